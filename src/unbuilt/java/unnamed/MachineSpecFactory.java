package unnamed;

import java.util.Set;

public final class MachineSpecFactory extends SpecBase {

    public final StateMachine stateMachine;

    public MachineSpecFactory(UnlockStateMachine machine) {
        // Lists all six state classes plus SpecBase.DefaultState; accepted inputs are limited to
        // the three event types below.
        Set states = FM1.h(new vy0[]{
                fy1.b(UnlockStateMachine.RelockingState.class),
                fy1.b(UnlockStateMachine.LockedState.class),
                fy1.b(UnlockStateMachine.UnlockedState.class),
                fy1.b(UnlockStateMachine.UnlockPendingState.class),
                fy1.b(UnlockStateMachine.TouchTrackingState.class),
                fy1.b(UnlockStateMachine.UnlockingState.class),
                fy1.b(SpecBase.DefaultState.class)});
        Set inputs = FM1.h(new vy0[]{
                fy1.b(DriveStateChangedEvent.class),
                fy1.b(DataEvent.class),
                fy1.b(ConnectionEvent.class)});
        Ed0 handler = input -> processInput(machine, (DriveInput) input);
        // Depends on the machine's restartable field, so it must already be assigned when this
        // constructor runs.
        UnlockStateMachine.TouchDiagnosisState initialState = UnlockStateMachine.isRestartable(machine)
                ? new UnlockStateMachine.LockedState()
                : new UnlockStateMachine.RelockingState();
        stateMachine = new StateMachine(states, inputs, handler, initialState, FM1.d());
    }

    // Publishes new state values whenever a drive state change alters them.
    private State processInput(UnlockStateMachine machine, DriveInput input) {
        // A transition from the default handler takes priority; state values are only refreshed
        // when it returns null.
        State transition = (State) defaultHandler().invoke(input);
        if (transition != null) {
            return transition;
        }

        if (input instanceof DriveStateChangedEvent) {
            MachineValues values = MachineValues.Companion.from((DriveStateChangedEvent) input);

            // Values for which Ps0.c holds are not re-published, so repeated identical drive
            // reports cause no listener call.
            if (!Ps0.c(machine.getStateValues(), values)) {
                UnlockStateMachine.setStateValues(machine, values);
                specListener().onStateValues(values);
            }
        }

        return null;
    }

    @Override
    public StateMachine stateMachine() {
        return this.stateMachine;
    }
}
