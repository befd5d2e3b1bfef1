package unnamed;

import java.util.Set;

/**
 * Lists every reachable state, including BaseTouchState, and the three accepted event types.
 */
public final class DriveMachineBuilder extends StateMachineSpecBase {
    @Override
    public MachineSpec getMachine() {
        return machine;
    }

    public final MachineSpec machine;

    public DriveMachineBuilder(final DriveStateMachine machine) {
        Set allStates = FM1.h(new vy0[]{
                fy1.b(DriveStateMachine.InitialState.class),
                fy1.b(DriveStateMachine.ActiveState.class),
                fy1.b(DriveStateMachine.DetectingState.class),
                fy1.b(DriveStateMachine.StartWaitState.class),
                fy1.b(DriveStateMachine.ParkingWaitState.class),
                fy1.b(DriveStateMachine.ParkedState.class),
                fy1.b(StateMachineSpecBase.BaseTouchState.class)
        });

        Set events = FM1.h(new vy0[]{
                fy1.b(DriveStateChangedEvent.class),
                fy1.b(DataEvent.class),
                fy1.b(ConnectionEvent.class),
        });
        // Delegates at call time, so the transition function in use when an event arrives decides
        // the result.
        Ed0 transitionHandler = (event) -> {
            DriveInput it = (DriveInput) event;
            Ps0.h(it, "it");
            return (Transition) getTransitionFunction().invoke(it);
        };

        // Every new machine starts in InitialState with INIT status and the machine's values at
        // build time.
        this.machine = new MachineSpec(allStates, events, transitionHandler,
                new DriveStateMachine.InitialState(machine.getValues(),
                FunctionStatus.INIT), FM1.d());

    }


}
