/*
 * Builds the MachineSpec for one UnlockStateMachine. The constructor registers the state and input
 * classes, picks the initial state from the machine's restartable flag, and installs a handler
 * bound to that machine. The handler asks SpecBase's default handler first. Only when that yields
 * nothing does it copy drive-state values onto the machine and notify the state callback.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.Set;

public final class MachineSpecFactory extends SpecBase {

    public final MachineSpec stateMachine;

    public MachineSpecFactory(UnlockStateMachine machine) {
        // Lists all six state classes plus SpecBase.DefaultTransition; accepted inputs are limited to
        // the three event types below.
        Set states = SetsKt.setOf(new KClass[]{
                Reflection.getOrCreateKotlinClass(UnlockStateMachine.RelockingState.class),
                Reflection.getOrCreateKotlinClass(UnlockStateMachine.LockedState.class),
                Reflection.getOrCreateKotlinClass(UnlockStateMachine.UnlockedState.class),
                Reflection.getOrCreateKotlinClass(UnlockStateMachine.UnlockPendingState.class),
                Reflection.getOrCreateKotlinClass(UnlockStateMachine.TouchTrackingState.class),
                Reflection.getOrCreateKotlinClass(UnlockStateMachine.UnlockingState.class),
                Reflection.getOrCreateKotlinClass(SpecBase.DefaultTransition.class)});
        Set inputs = SetsKt.setOf(new KClass[]{
                Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class),
                Reflection.getOrCreateKotlinClass(DataEvent.class),
                Reflection.getOrCreateKotlinClass(ConnectionEvent.class)});
        // The lambda captures the machine so processInput can read and replace its stateValues,
        // and every input is cast to DriveInput.
        Function1 handler = input -> processInput(machine, (DriveInput) input);
        // A restartable machine starts in LockedState; otherwise it starts in RelockingState,
        // which only moves on once a locked drive status arrives.
        UnlockStateMachine.TouchDiagnosisState initialState = UnlockStateMachine.isRestartable(machine)
                ? new UnlockStateMachine.LockedState()
                : new UnlockStateMachine.RelockingState();
        stateMachine = new MachineSpec(states, inputs, handler, initialState, SetsKt.emptySet());
    }

    // Publishes new state values whenever a drive state change alters them.
    private Transition2 processInput(UnlockStateMachine machine, DriveInput input) {
        // A non-null transition from the default handler wins and skips value tracking for that
        // input.
        Transition2 transition = (Transition2) getDefaultHandler().invoke(input);
        if (transition != null) {
            return transition;
        }

        if (input instanceof DriveStateChangedEvent) {
            MachineValues values = MachineValues.Companion.fromDriveStateChangedEvent((DriveStateChangedEvent) input);

            // Comparing first means repeated events with equal values store and notify once, and
            // the machine is updated before the callback runs.
            if (!Intrinsics.areEqual(machine.getStateValues(), values)) {
                UnlockStateMachine.setStateValues(machine, values);
                getStateCallback().onStateValuesChange(values);
            }
        }

        // Value changes never cause a transition here, so this path always answers null.
        return null;
    }

    @Override
    public MachineSpec getSpec() {
        return this.stateMachine;
    }
}
