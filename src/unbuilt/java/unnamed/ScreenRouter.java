package unnamed;

public final class ScreenRouter implements ScreenStateMapper {
    public final ParkAssistDependencies dependencies;
    public final TrajectoryConfig trajectoryConfig;

    public ScreenRouter(ParkAssistDependencies dependencies, TrajectoryConfig trajectoryConfig) {
        Intrinsics.checkNotNullParameter(dependencies, "dependencies");
        Intrinsics.checkNotNullParameter(trajectoryConfig, "trajectoryConfig");
        this.dependencies = dependencies;
        this.trajectoryConfig = trajectoryConfig;
    }

    @Override
    public ScreenController route(ScreenState screenState) {
        return createPresenter((StateHolder) screenState);
    }

    /**
     * Chooses a presenter by the exact runtime class of the state. Subclasses of these states do
     * not match and fall through to the logged null.
     */
    public ScreenController createPresenter(StateHolder stateHolder) {
        Intrinsics.checkNotNullParameter(stateHolder, "screenState");
        StateEvent stateClass = TypeFactory.getClassInfo(stateHolder.getClass());
        ScreenController screenController = null;
        ParkingManeuverState parkingState = null;
        if (Intrinsics.areEqual(stateClass, TypeFactory.getClassInfo(UnlockStateMachine.class))) {
            return new TouchDiagnosisPresenter(this.dependencies);
        }
        if (Intrinsics.areEqual(stateClass, TypeFactory.getClassInfo(VehicleStateMachine.class))) {
            ActivationTimings timings = ActivationTimings.INSTANCE;
            // The delays are read from the shared ActivationTimings instance each time this screen
            // is routed.
            return new DriveActivationPresenter(this.dependencies, new ActivationConfig(Delay.of(timings.getStartDelay()), Delay.of(timings.getEndDelay())));
        }
        if (Intrinsics.areEqual(stateClass, TypeFactory.getClassInfo(ActivationState.class))) {
            return new DrivePresenter(this.dependencies, this.trajectoryConfig);
        }
        if (Intrinsics.areEqual(stateClass, TypeFactory.getClassInfo(ValuesHolder.class))) {
            return new DriveCorrectionPresenter(this.dependencies);
        }
        if (Intrinsics.areEqual(stateClass, TypeFactory.getClassInfo(ScenarioStateMachine.class))) {
            return new ScenarioSelectionPresenter(this.dependencies);
        }
        if (Intrinsics.areEqual(stateClass, TypeFactory.getClassInfo(ParkingManeuverState.class))) {
            ParkingManeuverPresenter presenter = new ParkingManeuverPresenter(this.dependencies);
            if (stateHolder instanceof ParkingManeuverState) {
                parkingState = (ParkingManeuverState) stateHolder;
            }
            DriveMode driveMode;
            // When the state carries no maneuver status, the presenter starts in DriveMode.INIT.
            if (parkingState == null || (driveMode = parkingState.getParkingManeuverStatus()) == null) {
                driveMode = DriveMode.INIT;
            }
            presenter.setState(driveMode);
            return presenter;
        } else if (Intrinsics.areEqual(stateClass, TypeFactory.getClassInfo(StoppingState.class))) {
            return new ParkingFailedFeature(this.dependencies);
        } else {
            // Unknown state classes are logged and produce null, so callers must handle a missing
            // presenter.
            LoggerUtils.INSTANCE.errorWithDefaultTag(this.dependencies.getLogger(), TypeFactory.getClassInfo(ScreenRouter.class).getName() + ": unimplemented screenState type: " + TypeFactory.getClassInfo(stateHolder.getClass()).getName(), null, 2, null);
            return screenController;
        }
    }
}
