package unnamed;

import java.util.Set;

public final class DriveCorrectionPresenter extends BasePresenter implements ControllerProvider.Presenter {

    public final FeatureType type = FeatureType.DRIVE_CORRECTION;
    public final Set observedTypes = FM1.h(
            new StateEvent[]{
                    ClassNameUtils.getClassInfo(DriveStateMachine3.class),
                    ClassNameUtils.getClassInfo(ValuesHolder.class)
            }
    );
    public final Set allowedActions = FM1.h(
            new ActivationAction[]{
                    ActivationAction.DRIVE_START_PARKING,
                    ActivationAction.DRIVE_START_UNDOING,
                    ActivationAction.DRIVE_STOP_PARKING,
                    ActivationAction.DRIVE_STOP_UNDOING,
                    ActivationAction.STOP_ENGINE
            }
    );

    public final ObserverList2 observers;
    public ParkingState moveMode;
    public boolean startAllowed;
    public boolean undoAllowed;
    public Interruptions.Interruption engineState;
    public AppStatusAlert multitouchState;
    public DriveMode parkingPhase;
    public TrajectorySource errorInfo;
    public boolean pauseRequested;
    public SensorValues lastValues;

    public DriveCorrectionPresenter(ParkAssistDependencies dependencies) {
        super(dependencies);
        observers = new ObserverList2(dependencies.getDispatcher());
        moveMode = ParkingState.NONE;
        multitouchState = AppStatusAlert.NONE;
        parkingPhase = DriveMode.INIT;
    }

    @Override
    public void addObserver(DriveCorrectionObserver driveCorrectionObserver, boolean sendCurrentState) {
        Ps0.h(
                driveCorrectionObserver,
                "driveCorrectionObserver"
        );
        observers.add(driveCorrectionObserver);
        if (sendCurrentState) {
            driveCorrectionObserver.setMoveMode(this.getMoveMode());
            driveCorrectionObserver.setStartAllowed(this.isStartAllowed());
            driveCorrectionObserver.setUndoAllowed(this.isUndoAllowed());
            driveCorrectionObserver.setEngineState(this.getEngineStateValue());
            driveCorrectionObserver.setPhase(this.getPhase());
            driveCorrectionObserver.setErrorInfo(this.getErrorInfo());
        }

    }

    @Override
    public void removeObserver(DriveCorrectionObserver driveCorrectionObserver) {
        Ps0.h(
                driveCorrectionObserver,
                "driveCorrectionObserver"
        );
        observers.remove(driveCorrectionObserver);
    }

    @Override
    public void startForward() {
        if (this.isStartAllowed()) {
            this.performUserAction(ActivationAction.DRIVE_START_PARKING);
        } else {
            Logger5.Companion.warnWithDefaultTag(
                    this.getDependencies().getLogger(),
                    "startCorrectionMoveForward() was called, but is currently not allowed!",
                    null,
                    2,
                    null
            );
        }
    }

    @Override
    public void startBackward() {
        if (this.isUndoAllowed()) {
            this.performUserAction(ActivationAction.DRIVE_START_UNDOING);
        } else {
            Logger5.Companion.warnWithDefaultTag(
                    this.getDependencies().getLogger(),
                    "startCorrectionMoveBackward() was called, but is currently not allowed!",
                    null,
                    2,
                    null
            );
        }
    }

    @Override
    public void stopParking() {
        this.performUserAction(ActivationAction.DRIVE_STOP_PARKING);
    }

    @Override
    public void stopUndoing() {
        this.performUserAction(ActivationAction.DRIVE_STOP_UNDOING);
    }

    @Override
    public void stopEngine() {
        this.performUserAction(ActivationAction.STOP_ENGINE);
    }

    private void setPhase(DriveMode phase) {
        if (this.parkingPhase != phase) {
            this.parkingPhase = phase;
            this.observers.dispatch(
                    (observer) -> applyPhase(phase, (DriveCorrectionObserver) observer)
            );
        }
    }

    private void setMoveMode(ParkingState moveMode) {
        if (this.moveMode != moveMode) {
            this.moveMode = moveMode;
            this.observers.dispatch(
                    (observer) -> this.applyMoveMode(
                            moveMode,
                            (DriveCorrectionObserver) observer
                    )
            );
        }
    }

    public final void refreshCorrectionState() {
        Interruptions.Interruption engineStateValue = this.getEngineStateValue();
        if (engineStateValue instanceof Interruptions.TypedState) {
            applyVehicleState(((Interruptions.TypedState) engineStateValue).getSeverity());
        } else {
            this.setStartAllowed(true);
            this.setUndoAllowed(true);
        }
    }

    public final void setStartAllowed(boolean startAllowed) {
        if (this.startAllowed != startAllowed) {
            this.startAllowed = startAllowed;
            this.observers.dispatch(
                    (observer) -> this.applyStartAllowed(
                            startAllowed,
                            (DriveCorrectionObserver) observer
                    )
            );
        }
    }

    public final void setUndoAllowed(boolean undoAllowed) {
        if (this.undoAllowed != undoAllowed) {
            this.undoAllowed = undoAllowed;
            this.observers.dispatch(
                    (observer) -> this.applyUndoAllowed(
                            undoAllowed,
                            (DriveCorrectionObserver) observer
                    )
            );
        }
    }

    private void setEngineState(Interruptions.Interruption engineState) {
        if (!Ps0.c(this.engineState, engineState)) {
            this.engineState = engineState;
            this.observers.dispatch(
                    (observer) -> this.applyEngineState(
                            engineState,
                            (DriveCorrectionObserver) observer
                    )
            );
        }
    }

    private void setMultitouchState(AppStatusAlert multitouchState) {
        if (this.multitouchState != multitouchState) {
            this.multitouchState = multitouchState;
            this.observers.dispatch(
                    (observer) -> this.applyMultitouchState(
                            multitouchState,
                            (DriveCorrectionObserver) observer
                    )
            );
        }
    }

    public final void applyVehicleState(VehicleStoppedState state) {
        switch (state) {
            case USER_ACTION_REQUIRED:
                this.setStartAllowed(true);
                this.setUndoAllowed(true);
                break;
            case WAITING_FOR_CHANGE_ON_VEHICLE:
                this.setStartAllowed(false);
                this.setUndoAllowed(false);
                break;
            default:
                throw new IllegalStateError();
        }
    }

    public final void publishState(SensorValues values, boolean pauseRequested) {
        this.setEngineState(
                values != null
                        ? SensorValues.DefaultImpls.toVehicleStatusErrorInterruption(
                        values,
                        false,
                        null,
                        pauseRequested,
                        3,
                        null
                )
                        : null
        );
    }

    @Override
    public Set getDefaultActions() {
        return allowedActions;
    }

    @Override
    public void applyValues(SensorValues values) {
        Ps0.h(values, "values");
        if (!(values instanceof ParkingSensorValues)) {
            if (values instanceof ScenarioValues) {
                ScenarioValues scenarioValues = (ScenarioValues) values;
                this.setPhase(ScenarioMapper.toParkingStep(scenarioValues.getParkingStep()));
                if (scenarioValues.getKeyRange() == KeyRange.KEY_IN_RANGE) {
                    this.pauseRequested = false;
                }
            } else if (values instanceof GearValues) {
                GearValues gearValues = (GearValues) values;
                this.setPhase(gearValues.getDriveMode());
                if (gearValues.getKeyState() == KeyState.KEY_IN_RANGE) {
                    this.pauseRequested = false;
                }
            }
        }

        this.publishState(values, pauseRequested);
        this.lastValues = values;
    }

    @Override
    public void onFirstState(DriveStateBase newState) {
        Ps0.h(newState, "newState");
    }

    @Override
    public void onSecondState(BaseErrorEvent newState) {
        Ps0.h(newState, "newState");
        if (newState instanceof DriveStateMachine3.DriveStartState) {
            this.setStartAllowed(true);
            this.setUndoAllowed(true);
            this.setMoveMode(ParkingState.NONE);
            this.setMultitouchState(AppStatusAlert.NONE);
            this.pauseRequested = false;
        } else if (newState instanceof DriveStateMachine3.ParkingDriveState ||
                newState instanceof DriveStateMachine3.AbortedState
                ) {
            this.setStartAllowed(true);
            this.setUndoAllowed(false);
            this.setMoveMode(ParkingState.PARKING);
            this.setMultitouchState(AppStatusAlert.NONE);
            this.pauseRequested = false;
        } else if (newState instanceof DriveStateMachine3.CustomDriveState ||
                newState instanceof DriveStateMachine3.InProgressState
        ) {
            this.setStartAllowed(false);
            this.setUndoAllowed(true);
            this.setMoveMode(ParkingState.UNDOING);
            this.setMultitouchState(AppStatusAlert.NONE);
            this.pauseRequested = false;
        } else if (newState instanceof DriveStateMachine3.PausedState) {
            this.setMoveMode(ParkingState.PAUSE_PARKING);
            this.refreshCorrectionState();
            this.setMultitouchState(AppStatusAlert.NONE);
            this.pauseRequested = false;
        } else if (newState instanceof DriveStateMachine3.ActivatingState) {
            this.setMoveMode(ParkingState.PAUSE_PARKING);
            this.setMultitouchState(AppStatusAlert.NONE);
            this.refreshCorrectionState();
            this.pauseRequested = true;
        } else if (newState instanceof DriveErrorStates.IdleState) {
            this.setStartAllowed(false);
            this.setUndoAllowed(false);
            this.setMoveMode(ParkingState.PAUSE_PARKING);
            this.setMultitouchState(AppStatusAlert.MULTITOUCH_DETECTED);
            this.pauseRequested = false;
        } else {
            this.setMoveMode(ParkingState.NONE);
            this.setStartAllowed(false);
            this.setUndoAllowed(false);
            this.setMultitouchState(AppStatusAlert.NONE);
            this.pauseRequested = false;
        }

        this.publishState(this.lastValues, this.pauseRequested);
    }

    @Override
    public void onThirdState(MotionStateBase newState) {
        Ps0.h(newState, "newState");
        if (newState instanceof ValuesHolder.IdleState) {
            this.setStartAllowed(true);
            this.setUndoAllowed(true);
            this.setMoveMode(ParkingState.NONE);
            this.setMultitouchState(AppStatusAlert.NONE);
            this.pauseRequested = false;
        } else if (newState instanceof ValuesHolder.ParkingDriveState ||
                newState instanceof ValuesHolder.ParkedState
                ) {
            this.setStartAllowed(true);
            this.setUndoAllowed(false);
            this.setMoveMode(ParkingState.PARKING);
            this.setMultitouchState(AppStatusAlert.NONE);
            this.pauseRequested = false;
        } else if (newState instanceof ValuesHolder.CustomDriveState ||
                newState instanceof ValuesHolder.InProgressState
        ) {
            this.setStartAllowed(false);
            this.setUndoAllowed(true);
            this.setMoveMode(ParkingState.UNDOING);
            this.setMultitouchState(AppStatusAlert.NONE);
            this.pauseRequested = false;
        } else if (newState instanceof ValuesHolder.ResultState) {
            this.setMoveMode(ParkingState.PAUSE_PARKING);
            this.refreshCorrectionState();
            this.setMultitouchState(AppStatusAlert.NONE);
            this.pauseRequested = false;
        } else if (newState instanceof ValuesHolder.ActivationState) {
            this.setMoveMode(ParkingState.PAUSE_PARKING);
            this.setMultitouchState(AppStatusAlert.NONE);
            this.refreshCorrectionState();
            this.pauseRequested = true;
        } else if (newState instanceof MotionErrorStates.DefaultTransition) {
            this.setStartAllowed(false);
            this.setUndoAllowed(false);
            this.setMoveMode(ParkingState.PAUSE_PARKING);
            this.setMultitouchState(AppStatusAlert.MULTITOUCH_DETECTED);
            this.pauseRequested = false;
        } else {
            this.setMoveMode(ParkingState.NONE);
            this.setStartAllowed(false);
            this.setUndoAllowed(false);
            this.setMultitouchState(AppStatusAlert.NONE);
            this.pauseRequested = false;
        }

        this.publishState(this.lastValues, this.pauseRequested);
    }

    @Override
    public FeatureType getState() {
        return this.type;
    }

    @Override
    public ControllerProvider getStateProvider() {
        return this;
    }

    @Override
    public Set getScreenActions() {
        return this.observedTypes;
    }

    public DriveMode getPhase() {
        return this.parkingPhase;
    }

    public ParkingState getMoveMode() {
        return this.moveMode;
    }

    public Interruptions.Interruption getEngineStateValue() {
        return this.engineState;
    }

    public TrajectorySource getErrorInfo() {
        return this.errorInfo;
    }

    public boolean isUndoAllowed() {
        return this.undoAllowed;
    }

    public boolean isStartAllowed() {
        return this.startAllowed;
    }

    public static final Z92 applyMultitouchState(AppStatusAlert multitouchState, DriveCorrectionObserver observer) {
        Ps0.h(observer, "");
        observer.setMultitouchState(multitouchState);
        return Z92.a;
    }

    public static final Z92 applyMoveMode(ParkingState moveMode, DriveCorrectionObserver observer) {
        Ps0.h(observer, "");
        observer.setMoveMode(moveMode);
        return Z92.a;
    }

    public static final Z92 applyUndoAllowed(boolean undoAllowed, DriveCorrectionObserver observer) {
        Ps0.h(observer, "");
        observer.setUndoAllowed(undoAllowed);
        return Z92.a;
    }

    public static final Z92 applyStartAllowed(boolean startAllowed, DriveCorrectionObserver observer) {
        Ps0.h(observer, "");
        observer.setStartAllowed(startAllowed);
        return Z92.a;
    }

    public static final Z92 applyPhase(DriveMode phase, DriveCorrectionObserver observer) {
        Ps0.h(observer, "");
        observer.setPhase(phase);
        return Z92.a;
    }

    public static final Z92 applyEngineState(Interruptions.Interruption engineState, DriveCorrectionObserver observer) {
        Ps0.h(observer, "");
        observer.setEngineState(engineState);
        return Z92.a;
    }

}
