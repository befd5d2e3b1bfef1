/*
 * Drives the drive-activation screen by turning states from three state machines and incoming
 * vehicle values into eight display values, and pushing each change to the registered
 * DriveActivationObserver instances. The onFirstState, onSecondState and onThirdState callbacks
 * each set the same four values (activation allowed, successful, activation state and block
 * reason) from the type of the state. applyValues sets the other four: paused, drive mode,
 * threshold and last interruption. Every setter compares with the stored value and notifies
 * through the shared PresenterObservers only on a change, so a repeated state causes no repeated
 * callbacks. The user can stop activation at any time, but a start request is sent only while
 * activation is allowed.
 */
package unnamed;

import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Acts as its own state provider (getStateProvider returns this) and reports
 * ScreenType.DRIVE_ACTIVATION as its state.
 */
public final class DriveActivationPresenter extends ScreenController implements ViewModelController.ActivationController {

    /**
     * The three callbacks below match on states of these classes in turn: DriveStateMachine in
     * onFirstState, TouchState in onSecondState and VehicleStateMachine in onThirdState.
     */
    public final Set dependencyClasses;
    /**
     * The only two user actions this screen sends, through cancelActivation and requestActivation.
     */
    public final Set actionTypes;
    /**
     * Shared by every setter, addObserver and removeObserver. Notifications go through the
     * dependencies' dispatcher.
     */
    public final PresenterObservers observers;
    /**
     * Supplies the two thresholds that getThresholdFor chooses between.
     */
    public final ActivationConfig configuration;
    public final ScreenType feature;
    /**
     * Pushed to observers as setPlaybackState. It is MULTITOUCH_DETECTED only in the multi-touch
     * branches and NONE everywhere else.
     */
    public AppStatusAlert blockReason;
    public ActivationProgress activationState;
    public boolean activationAllowed;
    public boolean paused;
    public ParkingManeuverStatus driveMode;
    /**
     * Null until the first applyValues call. Pushed as setPendingError.
     */
    public Interruptions.Interruption lastPosition;
    /**
     * Stays 0 until the first applyValues call sets it from driveMode, even though driveMode
     * starts at INIT. Pushed as setDuration.
     */
    public long thresholdMillis;
    public boolean successful;

    public DriveActivationPresenter(ParkAssistDependencies dependencies, ActivationConfig configuration) {
        super(dependencies);

        // A null argument throws here.
        Intrinsics.checkNotNullParameter(dependencies, "dependencies");
        Intrinsics.checkNotNullParameter(configuration, "configuration");

        this.configuration = configuration;
        this.feature = ScreenType.DRIVE_ACTIVATION;

        this.dependencyClasses = SetsKt.setOf(new KClass[]{Reflection.getOrCreateKotlinClass(DriveStateMachine.class),
                Reflection.getOrCreateKotlinClass(TouchState.class), Reflection.getOrCreateKotlinClass(VehicleStateMachine.class)});
        this.actionTypes = SetsKt.setOf(new ActionKind[]{ActionKind.DRIVE_ACTIVATION_START, ActionKind.DRIVE_ACTIVATION_STOP});

        this.observers = new PresenterObservers(dependencies.getDispatcher());

        // The enum-typed display values get non-null starting states here. The booleans start
        // false, thresholdMillis starts at 0, and lastPosition starts null.
        this.activationState = ActivationProgress.NOT_STARTED;
        this.blockReason = AppStatusAlert.NONE;
        this.driveMode = ParkingManeuverStatus.INIT;
    }

    /**
     * Each static helper below forwards one display value to one observer method under a different
     * name, and returns Unit to fit the Kotlin function type. The pairs are: blockReason to
     * setPlaybackState, activationState to setStatus, activationAllowed to setConnected, paused to
     * setRefreshing, successful to setVisible, driveMode to setPhase, thresholdMillis to
     * setDuration, and lastPosition to setPendingError.
     */
    public static final Unit applyBlockReason$lambda(AppStatusAlert blockReason, DriveActivationObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setPlaybackState(blockReason);
        return Unit.INSTANCE;
    }

    public static final Unit applyActivationState$lambda(ActivationProgress activationState, DriveActivationObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setStatus(activationState);
        return Unit.INSTANCE;
    }

    public static final Unit applyActivationAllowed$lambda(boolean activationAllowed, DriveActivationObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setConnected(activationAllowed);
        return Unit.INSTANCE;
    }

    public static final Unit applyPaused$lambda(boolean paused, DriveActivationObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setRefreshing(paused);
        return Unit.INSTANCE;
    }

    public static final Unit applySuccessful$lambda(boolean successful, DriveActivationObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setVisible(successful);
        return Unit.INSTANCE;
    }

    public static final Unit applyDriveMode$lambda(ParkingManeuverStatus driveMode, DriveActivationObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setPhase(driveMode);
        return Unit.INSTANCE;
    }

    public static final Unit applyThresholdMillis$lambda(long thresholdMillis, DriveActivationObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setDuration(thresholdMillis);
        return Unit.INSTANCE;
    }

    public static final Unit applyLastPosition$lambda(Interruptions.Interruption lastPosition, DriveActivationObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setPendingError(lastPosition);
        return Unit.INSTANCE;
    }

    public boolean isSuccessful() {
        return this.successful;
    }

    /**
     * Every setter follows this pattern: when the value differs, store it, then notify each
     * observer with the captured new value. Equal values do nothing. For enums, != is an identity
     * check.
     */
    public final void setBlockReason(AppStatusAlert value) {
        if (this.blockReason != value) {
            this.blockReason = value;
            observers.notifyObservers(observer -> applyBlockReason$lambda(value, (DriveActivationObserver) observer));
        }
    }

    public final void setActivationState(ActivationProgress value) {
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
        // Unlike the other setters, this one compares with Intrinsics.areEqual instead of !=.
        if (!Intrinsics.areEqual(this.lastPosition, value)) {
            // Because areEqual treats two nulls as equal and otherwise uses equals, an equal but
            // distinct interruption object is neither stored nor sent.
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
     * Handles only these three value types; any other VehicleStatusErrorInterruptor leaves all
     * four values untouched. In each branch, paused takes the vehicle's electrical flag and
     * lastPosition is derived from the values themselves. driveMode comes from the maneuver
     * status, mapped by ParkingModeMapper for the first two types and taken as it is for
     * MachineValues.
     */
    @Override
    public void applyValues(VehicleStatusErrorInterruptor values) {
        boolean isElectricalVehicle;

        Intrinsics.checkNotNullParameter(values, "values");
        if (values instanceof MebStateValues) {
            setPaused(((MebStateValues) values).isElectricalVehicle());
            ParkingManeuverStatus mode = ParkingModeMapper.toParkingManeuverStatus(((MebStateValues) values).getParkingManeuverActiveStatus());
            setDriveMode(mode);
            // Must run after setDriveMode, because it reads the stored mode. For example,
            // PARKING_IN yields the configured parking-in threshold, and any other mode yields the
            // default threshold.
            setThresholdMillis(getThresholdFor(getDriveMode()));
            setLastPosition(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(values, false, null, false, 7, null));

        } else if (values instanceof DriveStateValues) {
            isElectricalVehicle = ((DriveStateValues) values).isElectricalVehicle();
            setPaused(isElectricalVehicle);
            ParkingManeuverStatus mode = ParkingModeMapper.toParkingManeuverStatus(((DriveStateValues) values).getParkingManeuverActiveStatus());
            setDriveMode(mode);
            setThresholdMillis(getThresholdFor(getDriveMode()));
            setLastPosition(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(values, false, null, false, 7, null));
        } else if (values instanceof MachineValues) {
            isElectricalVehicle = ((MachineValues) values).isElectricalVehicle();
            setPaused(isElectricalVehicle);
            ParkingManeuverStatus mode = ((MachineValues) values).getParkingManeuverStatus();
            setDriveMode(mode);
            setThresholdMillis(getThresholdFor(getDriveMode()));
            setLastPosition(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(values, false, null, false, 7, null));
        }
    }

    @Override
    public ViewModelController getStateProvider() {
        return this;
    }

    @Override
    public ScreenType getState() {
        return this.feature;
    }

    /**
     * Maps each DriveStateMachine state to the four activation values. The first matching
     * instanceof wins, and an unmatched state changes nothing. Every branch calls the setters in
     * the same order, so observers receive any changes as allowed, successful, status, then block
     * reason.
     */
    @Override
    public void onFirstState(DiagnosisStateBase newState) {

        Intrinsics.checkNotNullParameter(newState, "newState");

        if (newState instanceof DriveStateMachine.InitialState) {
            setActivationAllowed(false);
            setSuccessful(false);
            setActivationState(ActivationProgress.NOT_STARTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof DriveStateMachine.ActiveState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationProgress.NOT_STARTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof DriveStateMachine.DetectingState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationProgress.IN_PROGRESS);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof DriveStateMachine.StartWaitState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationProgress.STOPPED_BUT_THRESHOLD_NOT_REACHED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof DriveStateMachine.ParkingWaitState) {
            // In onFirstState, only ParkingWaitState sets successful to true. ParkedState keeps
            // SUCCESSFULLY_REQUESTED but clears successful.
            setActivationAllowed(true);
            setSuccessful(true);
            setActivationState(ActivationProgress.SUCCESSFULLY_REQUESTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof DriveStateMachine.ParkedState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationProgress.SUCCESSFULLY_REQUESTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof StateMachineSpecBase.BaseTouchState) {
            setActivationAllowed(false);
            setSuccessful(false);
            setActivationState(ActivationProgress.NOT_STARTED);
            setBlockReason(AppStatusAlert.MULTITOUCH_DETECTED);
        }
    }

    /**
     * Applies the same four-value mapping to TouchState states. ReadyState and StandbyState share
     * one branch, and RequestedState alone marks success.
     */
    @Override
    public void onSecondState(StateBase newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");

        if (newState instanceof TouchState.DisabledState) {
            setActivationAllowed(false);
            setSuccessful(false);
            setActivationState(ActivationProgress.NOT_STARTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof TouchState.ReadyState || newState instanceof TouchState.StandbyState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationProgress.NOT_STARTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof TouchState.InProgressState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationProgress.IN_PROGRESS);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof TouchState.ThresholdNotReachedState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationProgress.STOPPED_BUT_THRESHOLD_NOT_REACHED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof TouchState.RequestedState) {
            setActivationAllowed(true);
            setSuccessful(true);
            setActivationState(ActivationProgress.SUCCESSFULLY_REQUESTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof StateMachineSpecBase.IdleState) {
            // The MLB machines' multi-touch state is the MEB machines' (a first state, which onFirstState takes).
            setActivationAllowed(false);
            setSuccessful(false);
            setActivationState(ActivationProgress.NOT_STARTED);
            setBlockReason(AppStatusAlert.MULTITOUCH_DETECTED);
        }
    }

    /**
     * Applies the same mapping to VehicleStateMachine states. EngineReadyState disallows
     * activation, and ParkedState maps to threshold not reached. AbortedState is the only state
     * here that marks success. SpecBase.DefaultTransition reports multi-touch.
     */
    @Override
    public void onThirdState(AbstractState newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");

        if (newState instanceof VehicleStateMachine.EngineReadyState) {
            setActivationAllowed(false);
            setSuccessful(false);
            setActivationState(ActivationProgress.NOT_STARTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof VehicleStateMachine.StoppedState || newState instanceof VehicleStateMachine.ReadyState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationProgress.NOT_STARTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof VehicleStateMachine.ActivatingState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationProgress.IN_PROGRESS);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof VehicleStateMachine.ParkedState) {
            setActivationAllowed(true);
            setSuccessful(false);
            setActivationState(ActivationProgress.STOPPED_BUT_THRESHOLD_NOT_REACHED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof VehicleStateMachine.AbortedState) {
            setActivationAllowed(true);
            setSuccessful(true);
            setActivationState(ActivationProgress.SUCCESSFULLY_REQUESTED);
            setBlockReason(AppStatusAlert.NONE);
        } else if (newState instanceof SpecBase.DefaultTransition) {
            setActivationAllowed(false);
            setSuccessful(false);
            setActivationState(ActivationProgress.NOT_STARTED);
            setBlockReason(AppStatusAlert.MULTITOUCH_DETECTED);
        }
    }

    public ParkingManeuverStatus getDriveMode() {
        return this.driveMode;
    }

    /**
     * Sent regardless of activationAllowed, unlike requestActivation.
     */
    @Override
    public void cancelActivation() {
        performUserAction(ActionKind.DRIVE_ACTIVATION_STOP);
    }

    /**
     * Reads the allowed flag that the state callbacks keep current. When it is false, this only
     * logs a warning through the dependencies' logger and sends no action.
     */
    @Override
    public void requestActivation() {
        if (isActivationAllowed()) {
            performUserAction(ActionKind.DRIVE_ACTIVATION_START);
        } else {
            TaggedLogger.DefaultImpls.warnWithDefaultTag(getDependencies().getLogger(), "startActivationIfAllowed() was called, but is currently not allowed!", null, 2, null);
        }
    }

    @Override
    public void removeObserver(DriveActivationObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "driveActivationObserver");
        observers.remove(observer);
    }

    /**
     * Without updateOnce, the new observer sees only values that change after it is added, since
     * setters notify only on a change.
     */
    @Override
    public void addObserver(DriveActivationObserver driveActivationObserver, boolean updateOnce) {
        Intrinsics.checkNotNullParameter(driveActivationObserver, "driveActivationObserver");
        this.observers.add(driveActivationObserver);
        // Push the current values to the newly attached observer
        if (updateOnce) {
            driveActivationObserver.setConnected(isActivationAllowed());
            driveActivationObserver.setVisible(isSuccessful());
            driveActivationObserver.setPendingError(getLastPosition());
            driveActivationObserver.setPhase(getDriveMode());
            driveActivationObserver.setRefreshing(isPaused());
            driveActivationObserver.setStatus(this.activationState);
            driveActivationObserver.setPlaybackState(this.blockReason);
            driveActivationObserver.setDuration(this.thresholdMillis);
        }
    }

    /**
     * Only PARKING_IN selects the parking-in threshold; every other status, INIT included, gets
     * the default.
     */
    public final long getThresholdFor(ParkingManeuverStatus driveMode) {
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

    // The screen's holder calls start() when the screen shows and stop() when it goes: the base's stop() and release()
    // (which log appearing and disappearing). The base's start() is the screen's close (closeRPAModule). Its name is the tag.
    @Override
    public String getName() {
        return getTag();
    }

    @Override
    public void start() {
        super.stop();
    }

    @Override
    public void stop() {
        super.release();
    }

    @Override
    public void closeRPAModule() {
        super.start();
    }
}
