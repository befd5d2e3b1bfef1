package unnamed;

import java.util.Set;

/**
 * Turns three state machines and incoming vehicle values into drive-activation fields, and pushes
 * each field change to the attached DriveActivationObserver instances.
 */
public final class DriveActivationPresenter extends ScreenController implements ViewModelController.ActivationController {

    public final Set dependencyClasses;
    public final Set actionTypes;
    public final ObserverList2 observers;
    public final ActivationConfig configuration;
    public final FeatureType feature;
    public AppStatusAlert blockReason;
    public ActivationState activationState;
    public boolean activationAllowed;
    public boolean paused;
    public ParkingManeuverStatus driveMode;
    public Interruptions.Interruption lastPosition;
    public long thresholdMillis;
    public boolean successful;

    /**
     * Initial values are assigned directly, so no observer is notified. activationAllowed, paused
     * and successful start false, thresholdMillis starts at 0 and lastPosition starts as null
     * until the first applyValues call.
     */
    public DriveActivationPresenter(ParkAssistDependencies dependencies, ActivationConfig configuration) {
        super(dependencies);

        Ps0.h(dependencies, "dependencies");
        Ps0.h(configuration, "configuration");

        this.configuration = configuration;
        this.feature = FeatureType.DRIVE_ACTIVATION;

        this.dependencyClasses = CollectionsUtil.setOf(new ClassInfo[]{TypeFactory.getClassInfo(DriveStateMachine.class),
                TypeFactory.getClassInfo(TouchState.class), TypeFactory.getClassInfo(VehicleStateMachine.class)});
        this.actionTypes = CollectionsUtil.setOf(new ActionKind[]{ActionKind.DRIVE_ACTIVATION_START, ActionKind.DRIVE_ACTIVATION_STOP});

        this.observers = new ObserverList2(dependencies.getDispatcher());

        this.activationState = ActivationState.NOT_STARTED;
        this.blockReason = AppStatusAlert.NONE;
        this.driveMode = ParkingManeuverStatus.INIT;
    }

    public static final KotlinUnit applyBlockReason$lambda(AppStatusAlert blockReason, DriveActivationObserver observer) {
        Ps0.h(observer, "it");
        observer.onBlockReasonChanged(blockReason);
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit applyActivationState$lambda(ActivationState activationState, DriveActivationObserver observer) {
        Ps0.h(observer, "it");
        observer.onActivationStateChanged(activationState);
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit applyActivationAllowed$lambda(boolean activationAllowed, DriveActivationObserver observer) {
        Ps0.h(observer, "it");
        observer.onActivationAllowedChanged(activationAllowed);
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit applyPaused$lambda(boolean paused, DriveActivationObserver observer) {
        Ps0.h(observer, "it");
        observer.onPausedChanged(paused);
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit applySuccessful$lambda(boolean successful, DriveActivationObserver observer) {
        Ps0.h(observer, "it");
        observer.onSuccessfulChanged(successful);
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit applyDriveMode$lambda(ParkingManeuverStatus driveMode, DriveActivationObserver observer) {
        Ps0.h(observer, "it");
        observer.onDriveModeChanged(driveMode);
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit applyThresholdMillis$lambda(long thresholdMillis, DriveActivationObserver observer) {
        Ps0.h(observer, "it");
        observer.onThresholdChanged(thresholdMillis);
        return KotlinUnit.INSTANCE;
    }

    public static final KotlinUnit applyLastPosition$lambda(Interruptions.Interruption lastPosition, DriveActivationObserver observer) {
        Ps0.h(observer, "it");
        observer.onLastPositionChanged(lastPosition);
        return KotlinUnit.INSTANCE;
    }

    public boolean isSuccessful() {
        return this.successful;
    }

    /**
     * Every setter notifies only when the value really changes. Setting the same value again
     * produces no callback.
     */
    public final void setBlockReason(AppStatusAlert value) {
        if (this.blockReason != value) {
            this.blockReason = value;
            observers.notifyObservers(observer -> applyBlockReason$lambda(value, (DriveActivationObserver) observer));
        }
    }

    public final void setActivationState(ActivationState value) {
        if (this.activationState != value) {
            this.activationState = value;
            observers.notifyObservers(observer -> applyActivationState$lambda(value, (DriveActivationObserver) observer));
        }
    }

    public final void setActivationAllowed(boolean value) {
        if (this.activationAllowed != value) {
            this.activationAllowed = value;
            observers.notifyObservers(observer -> applyActivationAllowed$lambda(value, (DriveActivationObserver) observer));
        }
    }

    public final void setPaused(boolean value) {
        if (this.paused != value) {
            this.paused = value;
            observers.notifyObservers(observer -> applyPaused$lambda(value, (DriveActivationObserver) observer));
        }
    }

    public final void setDriveMode(ParkingManeuverStatus value) {
        if (this.driveMode != value) {
            this.driveMode = value;
            observers.notifyObservers(observer -> applyDriveMode$lambda(value, (DriveActivationObserver) observer));
        }
    }

    public final void setThresholdMillis(long value) {
        if (this.thresholdMillis != value) {
            this.thresholdMillis = value;
            observers.notifyObservers(observer -> applyThresholdMillis$lambda(value, (DriveActivationObserver) observer));
        }
    }

    public final void setLastPosition(Interruptions.Interruption value) {
        // Unlike the other setters, this one compares with Ps0.c instead of !=.
        if (!Ps0.c(this.lastPosition, value)) {
            this.lastPosition = value;
            observers.notifyObservers(observer -> applyLastPosition$lambda(value, (DriveActivationObserver) observer));
        }
    }

    public final void setSuccessful(boolean value) {
        if (this.successful != value) {
            this.successful = value;
            observers.notifyObservers(observer -> applySuccessful$lambda(value, (DriveActivationObserver) observer));
        }
    }

    @Override
    public Set getScreenActions() {
        return this.dependencyClasses;
    }

    @Override
    public Set getDefaultActions() {
        return this.actionTypes;
    }

    /**
     * Values of any other type are ignored and leave every field unchanged.
     */
    @Override
    public void applyValues(MachineValues values) {
        boolean isElectricalVehicle;

        Ps0.h(values, "values");
        if (values instanceof MebStateValues) {
            setPaused(((MebStateValues) values).isElectricalVehicle());
            ParkingManeuverStatus mode = ParkingModeMapper.toParkingManeuverStatus(((MebStateValues) values).getParkingManeuverActiveStatus());
            setDriveMode(mode);
            // The drive mode must be set first, because the threshold is computed from
            // getDriveMode(). Swapping the two lines would size the threshold from the previous
            // mode.
            setThresholdMillis(getThresholdFor(getDriveMode()));
            setLastPosition(MachineValues.DefaultImpls.toVehicleStatusErrorInterruption$default(values, false, null, false, 7, null));

        } else if (values instanceof DriveStateValues) {
            isElectricalVehicle = ((DriveStateValues) values).isElectricalVehicle();
            setPaused(isElectricalVehicle);
            ParkingManeuverStatus mode = DriveModeMapper.toParkingManeuverStatus(((DriveStateValues) values).getParkingManeuverActiveStatus());
            setDriveMode(mode);
            setThresholdMillis(getThresholdFor(getDriveMode()));
            setLastPosition(MachineValues.DefaultImpls.toVehicleStatusErrorInterruption$default(values, false, null, false, 7, null));
        } else if (values instanceof VehicleStateValues) {
            isElectricalVehicle = ((VehicleStateValues) values).isElectricalVehicle();
            setPaused(isElectricalVehicle);
            ParkingManeuverStatus mode = ((VehicleStateValues) values).getParkingManeuverStatus();
            setDriveMode(mode);
            setThresholdMillis(getThresholdFor(getDriveMode()));
            setLastPosition(MachineValues.DefaultImpls.toVehicleStatusErrorInterruption$default(values, false, null, false, 7, null));
        }
    }

    @Override
    public ViewModelController getStateProvider() {
        return this;
    }

    @Override
    public FeatureType getState() {
        return this.feature;
    }

    /**
     * Branches are tested in order, so a state that matches several types takes the first branch.
     * A state that matches none changes nothing. Each setter notifies on its own, so one
     * transition can reach observers as up to four separate callbacks, starting with the allowed
     * flag.
     */
    @Override
    public void onFirstState(DiagnosisStateBase newState) {

        Ps0.h(newState, "newState");

        if (newState instanceof DriveStateMachine.InitialState) {
            setActivationAllowed(false);
            setSuccessful(false);
            setActivationState(ActivationState.NOT_STARTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof DriveStateMachine.ActiveState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationState.NOT_STARTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof DriveStateMachine.DetectingState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationState.IN_PROGRESS);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof DriveStateMachine.StartWaitState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationState.STOPPED_BUT_THRESHOLD_NOT_REACHED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof DriveStateMachine.ParkingWaitState) {
            setActivationAllowed(true);
            // In this method successful is true only here. ParkedState reports the same activation
            // state but clears successful.
            setSuccessful(true);
            setActivationState(ActivationState.SUCCESSFULLY_REQUESTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof DriveStateMachine.ParkedState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationState.SUCCESSFULLY_REQUESTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof StateMachineSpecBase.BaseTouchState) {
            setActivationAllowed(false);
            setSuccessful(false);
            setActivationState(ActivationState.NOT_STARTED);
            setBlockReason(AppStatusAlert.MULTITOUCH_DETECTED);
        }
    }

    @Override
    public void onSecondState(StateBase newState) {
        Ps0.h(newState, "newState");

        // Branches are tested in order, and a state that matches none leaves all fields as they
        // were.
        if (newState instanceof TouchState.DisabledState) {
            setActivationAllowed(false);
            setSuccessful(false);
            setActivationState(ActivationState.NOT_STARTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof TouchState.ReadyState || newState instanceof TouchState.StandbyState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationState.NOT_STARTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof TouchState.InProgressState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationState.IN_PROGRESS);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof TouchState.ThresholdNotReachedState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationState.STOPPED_BUT_THRESHOLD_NOT_REACHED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof TouchState.RequestedState) {
            setActivationAllowed(true);
            setSuccessful(true);
            setActivationState(ActivationState.SUCCESSFULLY_REQUESTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof MachineDefinitionBase.IdleState) {
            setActivationAllowed(false);
            setSuccessful(false);
            setActivationState(ActivationState.NOT_STARTED);
            setBlockReason(AppStatusAlert.MULTITOUCH_DETECTED);
        }
    }

    @Override
    public void onThirdState(AbstractState newState) {
        Ps0.h(newState, "newState");

        // Branches are tested in order, and a state that matches none leaves all fields as they
        // were.
        if (newState instanceof VehicleStateMachine.EngineReadyState) {
            setActivationAllowed(false);
            setSuccessful(false);
            setActivationState(ActivationState.NOT_STARTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof VehicleStateMachine.StoppedState || newState instanceof VehicleStateMachine.ReadyState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationState.NOT_STARTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof VehicleStateMachine.ActivatingState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationState.IN_PROGRESS);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof VehicleStateMachine.ParkedState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationState.STOPPED_BUT_THRESHOLD_NOT_REACHED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof VehicleStateMachine.AbortedState) {
            // In this method AbortedState is the only state that sets successful to true.
            setActivationAllowed(true);
            setSuccessful(true);
            setActivationState(ActivationState.SUCCESSFULLY_REQUESTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof SpecBase.DefaultTransition) {
            setActivationAllowed(false);
            setSuccessful(false);
            setActivationState(ActivationState.NOT_STARTED);
            setBlockReason(AppStatusAlert.MULTITOUCH_DETECTED);
        }
    }

    public ParkingManeuverStatus getDriveMode() {
        return this.driveMode;
    }

    @Override
    public void stopActivation() {
        // Stop is dispatched unconditionally, whatever activationAllowed says.
        performUserAction(ActionKind.DRIVE_ACTIVATION_STOP);
    }

    @Override
    public void startActivation() {
        // Start is dispatched only while activationAllowed is true. Otherwise the call is only
        // logged as a warning and no action is sent.
        if (isActivationAllowed()) {
            performUserAction(ActionKind.DRIVE_ACTIVATION_START);
        } else {
            Logger4.DefaultImpls.warnWithDefaultTag(getDependencies().getLogger(), "startActivationIfAllowed() was called, but is currently not allowed!", null, 2, null);
        }
    }

    @Override
    public void removeObserver(DriveActivationObserver observer) {
        Ps0.h(observer, "driveActivationObserver");
        observers.remove(observer);
    }

    @Override
    public void attachObserver(DriveActivationObserver driveActivationObserver, boolean updateOnce) {
        Ps0.h(driveActivationObserver, "driveActivationObserver");
        this.observers.add(driveActivationObserver);
        // Push the current values to the newly attached observer
        if (updateOnce) {
            driveActivationObserver.onActivationAllowedChanged(isActivationAllowed());
            driveActivationObserver.onSuccessfulChanged(isSuccessful());
            driveActivationObserver.onLastPositionChanged(getLastPosition());
            driveActivationObserver.onDriveModeChanged(getDriveMode());
            driveActivationObserver.onPausedChanged(isPaused());
        }
    }

    public final long getThresholdFor(ParkingManeuverStatus driveMode) {
        // PARKING_IN uses the parking-in threshold. Every other mode, including the initial INIT,
        // uses the default threshold.
        return driveMode == ParkingManeuverStatus.PARKING_IN ? this.configuration.getParkingInThresholdMillis() : this.configuration.getDefaultThresholdMillis();
    }

    public Interruptions.Interruption getLastPosition() {
        return lastPosition;
    }

    public boolean isActivationAllowed() {
        return activationAllowed;
    }

    public boolean isPaused() {
        return paused;
    }
}
