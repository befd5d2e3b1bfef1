/*
 * Builds the state machine specification for MlbDriveStateMachine. It lists the reachable state
 * classes, accepts only DriveStateChangedEvent and DataEvent inputs, and starts in
 * ParkingStartState. Each input goes through handleInput. handleInput first tries the inherited
 * transition function. When that gives null, it updates the owning machine's DriveStateValues from
 * drive state events, raising alerts and callbacks as it does. It may force a move into
 * FaultHandlingState.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;
import kotlin.reflect.KClass;

import java.util.Set;

public final class DriveTransitionGraph extends StateMachineSpecBase {
   public final MachineSpec spec;

   /**
    * Receives the owning machine so the transition lambda can later write its values back through
    * MlbDriveStateMachine.setValues and onActionState.
    */
   public DriveTransitionGraph(MlbDriveStateMachine machine) {
      // Holds every state class that the MlbDriveStateMachine transitions construct, plus the base
      // IdleState.
      Set states = SetsKt.setOf(new KClass[]{Reflection.getOrCreateKotlinClass(MlbDriveStateMachine.ParkingStartState.class), Reflection.getOrCreateKotlinClass(MlbDriveStateMachine.StoppingParkingState.class), Reflection.getOrCreateKotlinClass(MlbDriveStateMachine.PausingState.class), Reflection.getOrCreateKotlinClass(MlbDriveStateMachine.StoppingUndoingState.class),
            Reflection.getOrCreateKotlinClass(MlbDriveStateMachine.PausedUndoingState.class), Reflection.getOrCreateKotlinClass(MlbDriveStateMachine.AbortedState.class), Reflection.getOrCreateKotlinClass(MlbDriveStateMachine.ConditionalParkingState.class), Reflection.getOrCreateKotlinClass(MlbDriveStateMachine.FaultHandlingState.class), Reflection.getOrCreateKotlinClass(MlbDriveStateMachine.StartingState.class),
            Reflection.getOrCreateKotlinClass(StateMachineSpecBase.IdleState.class)});
      Set inputs = SetsKt.setOf(new KClass[]{Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class), Reflection.getOrCreateKotlinClass(DataEvent.class)});
      // Captures both this graph and the machine, so every input is resolved against the live
      // current state and the live values.
      Function1 transition = input -> handleInput(this, machine, (DriveInput)input);
      // A fresh ParkingStartState is the entry point; the state set above must contain its class,
      // which it does.
      MlbDriveStateMachine.ParkingStartState initialState = new MlbDriveStateMachine.ParkingStartState();
      Set extraStates = SetsKt.emptySet();
      this.spec = new MachineSpec(states, inputs, transition, initialState, extraStates);
   }

   // Applies the base transition first; otherwise tracks value changes from drive state events.
   public static final Transition2 handleInput(final DriveTransitionGraph graph, MlbDriveStateMachine machine, DriveInput input) {
      Transition2 result;
      resolve: {
         Intrinsics.checkNotNullParameter(input, "input");
         Transition2 baseResult = (Transition2)graph.getTransitionFunction().invoke(input);
         if (baseResult != null) {
            result = baseResult;
         } else {
            if (input instanceof DriveStateChangedEvent) {
               DriveStateChangedEvent event = (DriveStateChangedEvent)input;
               // Runs for every drive state event, even when the values below turn out unchanged,
               // so the driving-alert check is never skipped.
               MlbDriveStateMachine.onActionState(machine, graph, DriveStatusExtractor.getActionState(event));
               DriveStateValues newValues = DriveStateValues.Companion.fromState(event);
               // Only a real change in values triggers storing, the alert check and the callback;
               // an event producing equal values does none of them and yields null.
               if (!Intrinsics.areEqual(machine.getValues(), newValues)) {
                  MlbDriveStateMachine.setValues(machine, newValues);
                  // The stop check reads the values just stored, not the event, so it always sees
                  // the newest stopping, obstacle and key status.
                  if (DriveChecker.shouldStop(machine.getValues().getStoppingReasonStatus(), machine.getValues().getObstacleStatus(), machine.getValues().getKeyStatus())) {
                     graph.getStateCallback().onSideEffect(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
                  }

                  graph.getStateCallback().onStateValuesChange(newValues);
                  // Stays put when already fault handling, which avoids re-entering the same state
                  // on each event while the key remains out of range, or when the key is in range.
                  if (graph.getCurrentState() instanceof MlbDriveStateMachine.FaultHandlingState || !newValues.isKeyOutOfRange()) {
                     result = null;
                     break resolve;
                  }

                  // Returned directly from inside the labelled block, bypassing the shared result
                  // variable.
                  return new MlbDriveStateMachine.FaultHandlingState();
               }
            }

            result = null;
         }
      }

      return result;
   }

   @Override
   public MachineSpec getMachine() {
      return this.spec;
   }
}
