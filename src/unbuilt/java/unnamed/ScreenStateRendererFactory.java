package unnamed;

public final class ScreenStateRendererFactory implements ScreenStateMapper {
    public static final Companion Companion = new Companion(null);
    public final ParkAssistDependencies dependencies;
    public final TrajectoryConfig trajectoryConfig;

    public static final class Companion {
        public Companion() {
        }

        public Companion(eO marker) {
            this();
        }
    }

    public ScreenStateRendererFactory(ParkAssistDependencies parkAssistDependencies, TrajectoryConfig trajectoryConfig) {
        Ps0.h(parkAssistDependencies, "dependencies");
        Ps0.h(trajectoryConfig, "trajectoryConfig");
        this.dependencies = parkAssistDependencies;
        this.trajectoryConfig = trajectoryConfig;
    }

    public BasePresenter createForState(StateMachineBase2 screenState) {
        Ps0.h(screenState, "screenState");
        StateEvent stateType = TypeFactory.classOf(screenState.getClass());
        StateEvent touchDiagnosisType = TypeFactory.classOf(DriveStateMachine.class);
        if (Ps0.c(stateType, touchDiagnosisType)) {
            return new TouchDiagnosisPresenter(this.dependencies);
        }
        if (Ps0.c(stateType, TypeFactory.classOf(DriveActivationState.class))) {
            ParkAssistDependencies parkAssistDependencies = this.dependencies;
            DiagnosisDurations diagnosisDurations = DiagnosisDurations.Companion;
            return new DriveActivationPresenter(parkAssistDependencies, new ActivationConfig(Delay.toDuration(diagnosisDurations.getShowDelay()), Delay.toDuration(diagnosisDurations.getHideDelay())));
        }
        if (Ps0.c(stateType, TypeFactory.classOf(DriveStateMachine2.class))) {
            return new DrivePresenter(this.dependencies, this.trajectoryConfig);
        }
        if (Ps0.c(stateType, TypeFactory.classOf(ScenarioSelectionState.class))) {
            return new ScenarioSelectionPresenter(this.dependencies);
        }
        if (Ps0.c(stateType, TypeFactory.classOf(ParkingSummaryState.class))) {
            return new ParkingSummaryPresenter(this.dependencies);
        }
        if (Ps0.c(stateType, TypeFactory.classOf(ParkingFailedState.class))) {
            return new ParkingFailedFeature(this.dependencies);
        }
        ParkAssistDependencies parkAssistDependencies2 = this.dependencies;
        Logger4.DefaultImpls.errorWithDefaultTag$default(parkAssistDependencies2.getLogger(), TypeFactory.classOf(ScreenStateRendererFactory.class).getSimpleName() + ": unimplemented screenState type: " + TypeFactory.classOf(screenState.getClass()).getSimpleName(), null, 2, null);
        return null;
    }

    @Override // unnamed.ScreenStateMapper
    public BasePresenter create(Transition2 state) {
        return createForState((StateMachineBase2) state);
    }
}
