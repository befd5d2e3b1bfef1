/*
 * Builds the rule set for the drive correction machine and supplies its transition function. The
 * constructor packs the accepted state classes, the two accepted input types, a handler bound to
 * the owning machine, a DriveStartState seeded with the initial values and an empty set into one
 * MachineSpec, which getMachine returns. Each input goes through handleInput, which first asks the
 * base transition function and only inspects DriveStateChangedEvent itself when that yields null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;
import kotlin.reflect.KClass;

import java.util.Set;

public final class DriveStateMachineRules extends StateMachineSpecBase {
  public DriveStateMachineRules(DriveStateValues initialStateValues, final MlbDriveCorrectionMachine stateMachine) {
    super();
    // All seven drive states declared in MlbDriveCorrectionMachine plus the base IdleState.
    final Set validInputTransitions = SetsKt.setOf(new KClass[]{Reflection.getOrCreateKotlinClass(MlbDriveCorrectionMachine.DriveStartState.class), Reflection.getOrCreateKotlinClass(MlbDriveCorrectionMachine.AbortedState.class), Reflection.getOrCreateKotlinClass(MlbDriveCorrectionMachine.ParkingDriveState.class), Reflection.getOrCreateKotlinClass(MlbDriveCorrectionMachine.PausedState.class), Reflection.getOrCreateKotlinClass(MlbDriveCorrectionMachine.ActivatingState.class), Reflection.getOrCreateKotlinClass(MlbDriveCorrectionMachine.InProgressState.class), Reflection.getOrCreateKotlinClass(MlbDriveCorrectionMachine.CustomDriveState.class), Reflection.getOrCreateKotlinClass(StateMachineSpecBase.IdleState.class)});
    // These are the only two input types that any handler in MlbDriveCorrectionMachine branches
    // on.
    final Set validProtocolTransitions = SetsKt.setOf(new KClass[]{Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class), Reflection.getOrCreateKotlinClass(DataEvent.class)});
    // The lambda captures stateMachine so handleInput can reach checkActivationState on it later;
    // nothing is read from the machine at construction time.
    Function1 handler = input -> handleInput(this, stateMachine, (DriveInput) input);
    MlbDriveCorrectionMachine.DriveStartState initialState = new MlbDriveCorrectionMachine.DriveStartState(initialStateValues);
    Set emptyStates = SetsKt.emptySet();
    this.rules = new MachineSpec(validInputTransitions, validProtocolTransitions, handler, initialState, emptyStates);
  }

  // Falls back to the default handler first, then reacts to drive state changes.
  public static final Transition2 handleInput(DriveStateMachineRules definition, MlbDriveCorrectionMachine stateMachine, DriveInput input) {
    Intrinsics.checkNotNullParameter(input, "input");
    // A non-null result here wins outright, so none of the checks below run for that input.
    Transition2 transition = (Transition2) definition.getTransitionFunction().invoke(input);
    if (transition != null) {
      return transition;
    } else if (input instanceof DriveStateChangedEvent) {
      DriveStateChangedEvent event = (DriveStateChangedEvent) input;
      // This runs before the key-range test, so the activation alert can fire even when the event
      // then leads to ActivatingState.
      MlbDriveCorrectionMachine.checkActivation(stateMachine, definition, DriveStatusExtractor.getActionState(event));
      DriveStateValues values = DriveStateValues.Companion.fromState(event);
      // The ActivatingState guard stops an out-of-range key from re-creating ActivatingState while
      // already in it; taking this branch also skips the shouldStop check below.
      if (!(definition.getCurrentState() instanceof MlbDriveCorrectionMachine.ActivatingState) && values.isKeyOutOfRange()) {
        return (Transition2) (new MlbDriveCorrectionMachine.ActivatingState(values));
      } else {
        if (DriveChecker.shouldStop(values.getStoppingReasonStatus(), values.getObstacleStatus(), values.getKeyStatus())) {
          // The same alert code as checkActivation, so one event can raise it twice.
          definition.getStateCallback().onSideEffect(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
        }

        // The stop alert is only a side effect; the machine stays in its current state.
        return (Transition2) null;
      }
    } else {
      return (Transition2) null;
    }
  }

  @Override
  public MachineSpec getMachine() {
    return this.rules;
  }
  public final MachineSpec rules;

}
