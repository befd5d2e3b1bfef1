/*
 * Builds the machine specification for MlbTouchDiagnosisMachine: the five touch states plus the
 * generic idle state, the three accepted input types, a reducer, an initial state and an empty
 * set. The reducer first asks the inherited transition function for a next state. Only when that
 * returns null and the input is a drive state change does it turn the event into DriveStateValues.
 * If those differ from the machine's stored values, it stores them and notifies the state
 * callback. Value updates therefore happen only for inputs that cause no transition.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;
import kotlin.reflect.KClass;

public final class TouchDiagnosisDefinition extends StateMachineSpecBase {

    public final MachineSpec definition;

    /**
     * Reads startUnlocked while constructing, so the machine must set that flag before creating
     * this definition.
     */
    public TouchDiagnosisDefinition(MlbTouchDiagnosisMachine machine) {
        definition = new MachineSpec(
                SetsKt.setOf(new KClass[]{
                        Reflection.getOrCreateKotlinClass(MlbTouchDiagnosisMachine.TouchStartState.class),
                        Reflection.getOrCreateKotlinClass(MlbTouchDiagnosisMachine.TouchIdleState.class),
                        Reflection.getOrCreateKotlinClass(MlbTouchDiagnosisMachine.TouchUnlockState.class),
                        Reflection.getOrCreateKotlinClass(MlbTouchDiagnosisMachine.TouchPendingState.class),
                        Reflection.getOrCreateKotlinClass(MlbTouchDiagnosisMachine.TouchReleasedState.class),
                        Reflection.getOrCreateKotlinClass(StateMachineSpecBase.IdleState.class)
                }),
                SetsKt.setOf(new KClass[]{
                        Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class),
                        Reflection.getOrCreateKotlinClass(DataEvent.class),
                        Reflection.getOrCreateKotlinClass(ConnectionEvent.class)
                }),
                input -> reduce(this, machine, (DriveInput) input),
                MlbTouchDiagnosisMachine.isStartUnlocked(machine)
                        ? new MlbTouchDiagnosisMachine.TouchStartState()
                        : new MlbTouchDiagnosisMachine.TouchIdleState(),
                SetsKt.emptySet()
        );
    }

    @Override
    public MachineSpec getMachine() { return definition; }

    /**
     * Returns the found transition, or null after any value update.
     */
    public static final Transition2 reduce(
            TouchDiagnosisDefinition definition,
            MlbTouchDiagnosisMachine machine,
            DriveInput input
    ) {
        Intrinsics.checkNotNullParameter(input, "input");
        Transition2 t = (Transition2) definition.getTransitionFunction().invoke(input);
        if (t != null) return t;

        if (input instanceof DriveStateChangedEvent) {
            DriveStateValues changed = DriveStateValues.Companion.fromState((DriveStateChangedEvent) input);
            // Comparing before storing means repeated drive events with identical values trigger
            // no extra callback.
            if (!Intrinsics.areEqual(machine.getState(), changed)) {
                MlbTouchDiagnosisMachine.setState(machine, changed);
                definition.getStateCallback().onStateValuesChange(changed);
            }
        }
        return null;
    }
}
