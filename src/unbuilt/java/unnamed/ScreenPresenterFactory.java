package unnamed;

public final class ScreenPresenterFactory implements ScreenStateMapper {
    public final ParkAssistDependencies dependencies;
    public final TrajectoryConfig trajectoryConfig;

    public ScreenPresenterFactory(ParkAssistDependencies dependencies, TrajectoryConfig trajectoryConfig) {
        Intrinsics.checkNotNullParameter(dependencies, "dependencies");
        Intrinsics.checkNotNullParameter(trajectoryConfig, "trajectoryConfig");
        this.dependencies = dependencies;
        this.trajectoryConfig = trajectoryConfig;
    }

    @Override
    public ScreenController map(Transition2 screenState) {
        return createScreenPresenter((StateMachineBase) screenState);
    }

    /**
     * Matching compares exact runtime classes, so a subclass of a listed state gets no presenter.
     * Unmatched types are logged and give null, which callers must handle.
     */
    public ScreenController createScreenPresenter(StateMachineBase screenState) {
        ScreenController presenter;
        Intrinsics.checkNotNullParameter(screenState, "screenState");
        StateEvent classInfo = TypeFactory.getClassInfo(screenState.getClass());
        if (Intrinsics.areEqual(classInfo, TypeFactory.getClassInfo(TouchDiagnosisMachine2.class))) {
            presenter = new TouchDiagnosisPresenter(this.dependencies);
        } else if (Intrinsics.areEqual(classInfo, TypeFactory.getClassInfo(TouchState.class))) {
            ThresholdConstants.Companion thresholds;
            // The activation and deactivation delays are read from ThresholdConstants each time a
            // presenter is built.
            presenter = new DriveActivationPresenter(this.dependencies, new ActivationConfig(Delay.toDuration((thresholds = ThresholdConstants.Companion).getActivationDelay()), Delay.toDuration(thresholds.getDeactivationDelay())));
        } else if (Intrinsics.areEqual(classInfo, TypeFactory.getClassInfo(DriveStateMachine4.class))) {
            presenter = new DrivePresenter(this.dependencies, this.trajectoryConfig);
        } else if (Intrinsics.areEqual(classInfo, TypeFactory.getClassInfo(DriveStateMachine3.class))) {
            presenter = new DriveCorrectionPresenter(this.dependencies);
        } else if (Intrinsics.areEqual(classInfo, TypeFactory.getClassInfo(ScenarioSelectionMachine.class))) {
            presenter = new ScenarioSelectionPresenter(this.dependencies);
        } else if (Intrinsics.areEqual(classInfo, TypeFactory.getClassInfo(ParkingScreenState.class))) {
            ParkingManeuverPresenter parkingManeuverPresenter = new ParkingManeuverPresenter(this.dependencies);
            // The presenter always gets a step, falling back to INIT when the phase is missing or
            // has no mapping.
            ParkingScreenState parkingScreenState = screenState instanceof ParkingScreenState ? (ParkingScreenState) screenState : null;
            ParkingPhase parkingPhase;
            ParkingStep parkingStep;
            // Fall back to the initial step when no phase or mapping is available
            if (parkingScreenState == null || (parkingPhase = parkingScreenState.getParkingPhase()) == null || (parkingStep = ParkingEnumMappingsKt.toParkingStep(parkingPhase)) == null) {
                parkingStep = ParkingStep.INIT;
            }
            parkingManeuverPresenter.setState(parkingStep);
            presenter = parkingManeuverPresenter;
        } else if (Intrinsics.areEqual(classInfo, TypeFactory.getClassInfo(ConnectionErrorState.class))) {
            presenter = new ParkingFailedFeature(this.dependencies);
        } else {
            Logger4.DefaultImpls.errorWithDefaultTag(this.dependencies.getLogger(), TypeFactory.getClassInfo(ScreenPresenterFactory.class).getSimpleName() + ": unimplemented screenState type: " + TypeFactory.getClassInfo(screenState.getClass()).getSimpleName(), null, 2, null);
            presenter = null;
        }
        return presenter;
    }
}
