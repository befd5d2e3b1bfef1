/*
 * Builds the state machine spec for a DriveStateMachine. It lists seven state classes and three
 * event classes as Kotlin class references, and wraps the inherited transition function in a
 * handler that casts each event to DriveInput. The spec starts in an InitialState that holds the
 * owner's values and ActionState.INIT.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;
import kotlin.reflect.KClass;

import java.util.Set;

public final class DriveMachineBuilder extends StateMachineSpecBase {
    @Override
    public MachineSpec getMachine() {
        return machine;
    }

    public final MachineSpec machine;

    public DriveMachineBuilder(final DriveStateMachine machine) {
        // BaseTouchState comes from StateMachineSpecBase, while the other six states are nested in
        // DriveStateMachine.
        Set allStates = SetsKt.setOf(new KClass[]{
                Reflection.getOrCreateKotlinClass(DriveStateMachine.InitialState.class),
                Reflection.getOrCreateKotlinClass(DriveStateMachine.ActiveState.class),
                Reflection.getOrCreateKotlinClass(DriveStateMachine.DetectingState.class),
                Reflection.getOrCreateKotlinClass(DriveStateMachine.StartWaitState.class),
                Reflection.getOrCreateKotlinClass(DriveStateMachine.ParkingWaitState.class),
                Reflection.getOrCreateKotlinClass(DriveStateMachine.ParkedState.class),
                Reflection.getOrCreateKotlinClass(StateMachineSpecBase.BaseTouchState.class)
        });

        Set events = SetsKt.setOf(new KClass[]{
                Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class),
                Reflection.getOrCreateKotlinClass(DataEvent.class),
                Reflection.getOrCreateKotlinClass(ConnectionEvent.class),
        });
        // The cast runs before the null check, so an event that is not a DriveInput throws
        // ClassCastException. The result is whatever the inherited transition function returns for
        // the input, cast to Transition2, and null is allowed.
        Function1 transitionHandler = (event) -> {
            DriveInput it = (DriveInput) event;
            Intrinsics.checkNotNullParameter(it, "it");
            return (Transition2) getTransitionFunction().invoke(it);
        };

        // The constructor parameter shadows this field. machine.getValues() is read here, so the
        // owner must assign its values before it constructs this builder. The last argument is an
        // empty set.
        this.machine = new MachineSpec(allStates, events, transitionHandler,
                new DriveStateMachine.InitialState(machine.getValues(),
                ActionState.INIT), SetsKt.emptySet());

    }


}
