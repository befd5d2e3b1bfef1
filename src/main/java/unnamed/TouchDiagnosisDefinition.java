package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;
import kotlin.reflect.KClass;

public final class TouchDiagnosisDefinition extends StateMachineSpecBase {

    public final MachineSpec definition;

    public TouchDiagnosisDefinition(TouchDiagnosisMachine2 machine) {
        // Declares the states, the accepted input types and the reducer. The first state is Start
        // when the machine was created unlocked, otherwise Idle.
        definition = new MachineSpec(
                SetsKt.setOf(new KClass[]{
                        Reflection.getOrCreateKotlinClass(TouchDiagnosisMachine2.TouchStartState.class),
                        Reflection.getOrCreateKotlinClass(TouchDiagnosisMachine2.TouchIdleState.class),
                        Reflection.getOrCreateKotlinClass(TouchDiagnosisMachine2.TouchUnlockState.class),
                        Reflection.getOrCreateKotlinClass(TouchDiagnosisMachine2.TouchPendingState.class),
                        Reflection.getOrCreateKotlinClass(TouchDiagnosisMachine2.TouchReleasedState.class),
                        Reflection.getOrCreateKotlinClass(StateMachineSpecBase.IdleState.class)
                }),
                SetsKt.setOf(new KClass[]{
                        Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class),
                        Reflection.getOrCreateKotlinClass(DataEvent.class),
                        Reflection.getOrCreateKotlinClass(ConnectionEvent.class)
                }),
                input -> reduce(this, machine, (DriveInput) input),
                TouchDiagnosisMachine2.isStartUnlocked(machine)
                        ? new TouchDiagnosisMachine2.TouchStartState()
                        : new TouchDiagnosisMachine2.TouchIdleState(),
                SetsKt.emptySet()
        );
    }

    @Override
    public MachineSpec getMachine() { return definition; }

    /**
     * Transitions from the definition's own handler take precedence. Otherwise a
     * DriveStateChangedEvent updates the stored values and notifies the callback only when they
     * differ, so repeated equal events stay silent. This path never returns a transition.
     */
    public static final Transition2 reduce(
            TouchDiagnosisDefinition definition,
            TouchDiagnosisMachine2 machine,
            DriveInput input
    ) {
        Intrinsics.checkNotNullParameter(input, "input");
        Transition2 t = (Transition2) definition.getTransitionFunction().invoke(input);
        if (t != null) return t;

        if (input instanceof DriveStateChangedEvent) {
            DriveStateValues changed = DriveStateValues.Companion.fromState((DriveStateChangedEvent) input);
            if (!Intrinsics.areEqual(machine.getState(), changed)) {
                TouchDiagnosisMachine2.setState(machine, changed);
                definition.getStateCallback().onStateValuesChange(changed);
            }
        }
        return null;
    }
}
