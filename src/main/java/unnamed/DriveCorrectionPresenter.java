/*
 * Presents a drive-correction screen: it holds the move mode, flags saying whether a forward start
 * or an undo move may begin, an interruption derived from vehicle values, the maneuver phase and a
 * multitouch alert, and pushes each change to registered DriveCorrectionObserver instances through
 * PresenterObservers.dispatch. Two state-machine callbacks, onSecondState and onThirdState, map
 * the current machine state onto the flags and mode. applyValues takes vehicle values to set the
 * phase and rebuild the interruption. Every setter compares before assigning, so observers hear
 * only real changes. View commands go through performUserAction, and only the two start commands
 * are gated by their flags.
 */
package unnamed;

import java.util.Set;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DriveCorrectionPresenter extends ScreenController implements ViewModelController.RouteController {

    public final ScreenType type = ScreenType.DRIVE_CORRECTION;
    /**
     * Classes of the two state machines whose states onSecondState and onThirdState test for;
     * exposed through getScreenActions.
     */
    public final Set observedTypes = SetsKt.setOf(
            new KClass[]{
                    Reflection.getOrCreateKotlinClass(MlbDriveCorrectionMachine.class),
                    Reflection.getOrCreateKotlinClass(ValuesHolder.class)
            }
    );
    /**
     * Exactly the five actions this presenter passes to performUserAction; returned by
     * getDefaultActions.
     */
    public final Set allowedActions = SetsKt.setOf(
            new ActionKind[]{
                    ActionKind.DRIVE_START_PARKING,
                    ActionKind.DRIVE_START_UNDOING,
                    ActionKind.DRIVE_STOP_PARKING,
                    ActionKind.DRIVE_STOP_UNDOING,
                    ActionKind.STOP_ENGINE
            }
    );

    public final PresenterObservers observers;
    public ParkingState moveMode;
    /**
     * Both flags start false, so starts are refused until a state callback or
     * refreshCorrectionState grants them.
     */
    public boolean startAllowed;
    public boolean undoAllowed;
    /**
     * Null until publishState receives non-null values; refreshCorrectionState treats null like a
     * non-typed interruption and allows both moves.
     */
    public Interruptions.Interruption engineState;
    public AppStatusAlert multitouchState;
    public ParkingManeuverStatus parkingPhase;
    public TrajectoryData errorInfo;
    /**
     * Set true only when a machine enters its activating state; cleared by every other state, and
     * by applyValues when the key reports in range. It feeds the interruption built in
     * publishState.
     */
    public boolean pauseRequested;
    /**
     * Last values seen by applyValues, kept so the state callbacks can rebuild the interruption
     * with a new pauseRequested.
     */
    public VehicleStatusErrorInterruptor lastValues;

    /**
     * Phase starts at INIT, and mode and multitouch start at NONE; the observer list uses the
     * dependencies' dispatcher.
     */
    public DriveCorrectionPresenter(ParkAssistDependencies dependencies) {
        super(dependencies);
        observers = new PresenterObservers(dependencies.getDispatcher());
        moveMode = ParkingState.NONE;
        multitouchState = AppStatusAlert.NONE;
        parkingPhase = ParkingManeuverStatus.INIT;
    }

    /**
     * With sendCurrentState the new observer receives all seven current values at once, so a late
     * subscriber starts in sync; without it, the observer only hears later changes.
     */
    @Override
    public void addObserver(DriveCorrectionObserver driveCorrectionObserver, boolean sendCurrentState) {
        Intrinsics.checkNotNullParameter(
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
            driveCorrectionObserver.setMultitouchState(this.multitouchState);
        }

    }

    @Override
    public void removeObserver(DriveCorrectionObserver driveCorrectionObserver) {
        Intrinsics.checkNotNullParameter(
                driveCorrectionObserver,
                "driveCorrectionObserver"
        );
        observers.remove(driveCorrectionObserver);
    }

    /**
     * A refused start is not queued: it only logs a warning, and the caller must call again once
     * startAllowed has turned true.
     */
    @Override
    public void startForward() {
        if (this.isStartAllowed()) {
            this.performUserAction(ActionKind.DRIVE_START_PARKING);
        } else {
            TaggedLogger.DefaultImpls.warnWithDefaultTag(
                    this.getDependencies().getLogger(),
                    "startCorrectionMoveForward() was called, but is currently not allowed!",
                    null,
                    2,
                    null
            );
        }
    }

    /**
     * Same gate as startForward, but checked against undoAllowed.
     */
    @Override
    public void startBackward() {
        if (this.isUndoAllowed()) {
            this.performUserAction(ActionKind.DRIVE_START_UNDOING);
        } else {
            TaggedLogger.DefaultImpls.warnWithDefaultTag(
                    this.getDependencies().getLogger(),
                    "startCorrectionMoveBackward() was called, but is currently not allowed!",
                    null,
                    2,
                    null
            );
        }
    }

    /**
     * Stop requests are never gated, so a stop is forwarded whatever the flags say.
     */
    @Override
    public void stopParking() {
        this.performUserAction(ActionKind.DRIVE_STOP_PARKING);
    }

    @Override
    public void stopUndoing() {
        this.performUserAction(ActionKind.DRIVE_STOP_UNDOING);
    }

    @Override
    public void stopEngine() {
        this.performUserAction(ActionKind.STOP_ENGINE);
    }

    /**
     * Assigns and dispatches only on change. Example: the phase starts at INIT, so a first
     * setPhase(INIT) notifies nobody.
     */
    private void setPhase(ParkingManeuverStatus phase) {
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

    /**
     * A TypedState lets its severity decide both flags; anything else allows both moves, including
     * a null engineState, since instanceof is false for null.
     */
    public final void refreshCorrectionState() {
        Interruptions.Interruption engineStateValue = this.getEngineStateValue();
        if (engineStateValue instanceof Interruptions.TypedState) {
            applyVehicleState(((Interruptions.TypedState) engineStateValue).getType());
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

    /**
     * Interruption values are compared with Intrinsics.areEqual, which accepts null on either
     * side, so going from null to null counts as no change.
     */
    private void setEngineState(Interruptions.Interruption engineState) {
        if (!Intrinsics.areEqual(this.engineState, engineState)) {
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

    /**
     * Both flags follow the severity together. Any other severity throws
     * NoWhenBranchMatchedException, and a null state fails earlier with a NullPointerException
     * from the enum switch.
     */
    public final void applyVehicleState(AlertSeverity state) {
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
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Null values clear engineState to null; otherwise the interruption is rebuilt with the given
     * pauseRequested, so the same values can publish a different interruption after pauseRequested
     * flips.
     */
    public final void publishState(VehicleStatusErrorInterruptor values, boolean pauseRequested) {
        this.setEngineState(
                values != null
                        ? VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(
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

    /**
     * MebStateValues skip the phase update but, like any other values type, are still published.
     * The key check runs before publishState, so a key coming into range lifts the pause in this
     * same call. lastValues is stored last for the state callbacks to reuse.
     */
    @Override
    public void applyValues(VehicleStatusErrorInterruptor values) {
        Intrinsics.checkNotNullParameter(values, "values");
        if (!(values instanceof MebStateValues)) {
            if (values instanceof DriveStateValues) {
                DriveStateValues scenarioValues = (DriveStateValues) values;
                // Drive values carry a raw parking step that toParkingStep converts; the machine
                // values below already hold a ParkingManeuverStatus.
                this.setPhase(ParkingEnumMappingsKt.toParkingStep(scenarioValues.getParkingStep()));
                if (scenarioValues.getKeyRange() == KeyRange.KEY_IN_RANGE) {
                    this.pauseRequested = false;
                }
            } else if (values instanceof MachineValues) {
                MachineValues gearValues = (MachineValues) values;
                this.setPhase(gearValues.getParkingManeuverStatus());
                if (gearValues.getKeyStatus() == KeyStatus.KEY_IN_RANGE) {
                    this.pauseRequested = false;
                }
            }
        }

        this.publishState(values, pauseRequested);
        this.lastValues = values;
    }

    /**
     * Only the null check runs; diagnosis states leave the screen unchanged.
     */
    @Override
    public void onFirstState(DiagnosisStateBase newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
    }

    /**
     * Maps a MlbDriveCorrectionMachine state onto flags and mode, then republishes the
     * interruption from lastValues with the new pauseRequested. If no values have arrived yet,
     * lastValues is null and engineState becomes null.
     */
    @Override
    public void onSecondState(StateBase newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        // Start state: both moves allowed, no mode.
        if (newState instanceof MlbDriveCorrectionMachine.DriveStartState) {
            this.setStartAllowed(true);
            this.setUndoAllowed(true);
            this.setMoveMode(ParkingState.NONE);
            this.setMultitouchState(AppStatusAlert.NONE);
            this.pauseRequested = false;
        } else if (newState instanceof MlbDriveCorrectionMachine.ParkingDriveState ||
                newState instanceof MlbDriveCorrectionMachine.AbortedState
                ) {
            // Parking or aborted: only the forward start is allowed and undo is blocked.
            this.setStartAllowed(true);
            this.setUndoAllowed(false);
            this.setMoveMode(ParkingState.PARKING);
            this.setMultitouchState(AppStatusAlert.NONE);
            this.pauseRequested = false;
        } else if (newState instanceof MlbDriveCorrectionMachine.CustomDriveState ||
                newState instanceof MlbDriveCorrectionMachine.InProgressState
        ) {
            // Custom drive or in progress: the reverse case, where only undo may start.
            this.setStartAllowed(false);
            this.setUndoAllowed(true);
            this.setMoveMode(ParkingState.UNDOING);
            this.setMultitouchState(AppStatusAlert.NONE);
            this.pauseRequested = false;
        } else if (newState instanceof MlbDriveCorrectionMachine.PausedState) {
            // Flags come from refreshCorrectionState. It reads engineState before the publishState
            // at the end rebuilds it, so the flags follow the previously published interruption.
            this.setMoveMode(ParkingState.PAUSE_PARKING);
            this.refreshCorrectionState();
            this.setMultitouchState(AppStatusAlert.NONE);
            this.pauseRequested = false;
        } else if (newState instanceof MlbDriveCorrectionMachine.ActivatingState) {
            this.setMoveMode(ParkingState.PAUSE_PARKING);
            this.setMultitouchState(AppStatusAlert.NONE);
            this.refreshCorrectionState();
            // The activating state is the only one that sets pauseRequested, so the publish at the
            // end builds the interruption with the pause on.
            this.pauseRequested = true;
        } else if (newState instanceof StateMachineSpecBase.IdleState) {
            // The shared idle state raises the multitouch alert and blocks both moves.
            this.setStartAllowed(false);
            this.setUndoAllowed(false);
            this.setMoveMode(ParkingState.PAUSE_PARKING);
            this.setMultitouchState(AppStatusAlert.MULTITOUCH_DETECTED);
            this.pauseRequested = false;
        } else {
            // Any other state resets to no mode with both moves blocked.
            this.setMoveMode(ParkingState.NONE);
            this.setStartAllowed(false);
            this.setUndoAllowed(false);
            this.setMultitouchState(AppStatusAlert.NONE);
            this.pauseRequested = false;
        }

        this.publishState(this.lastValues, this.pauseRequested);
    }

    /**
     * Same mapping as onSecondState, for the ValuesHolder machine. Its IdleState is the start
     * case, ParkedState joins parking, ResultState and ActivationState behave as paused and
     * activating, and SpecBase.DefaultTransition raises the multitouch alert.
     */
    @Override
    public void onThirdState(AbstractState newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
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
        } else if (newState instanceof SpecBase.DefaultTransition) {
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

    // The screen's holder calls start() when the screen shows and stop() when it goes: the base's stop() and release()
    // (which log appearing and disappearing). The base's start() is the screen's close.
    @Override
    public void start() {
        super.stop();
    }

    @Override
    public void stop() {
        super.release();
    }

    @Override
    public ScreenType getState() {
        return this.type;
    }

    @Override
    public ViewModelController getStateProvider() {
        return this;
    }

    @Override
    public String getName() {
        return getTag();
    }

    /**
     * Returns the observed machine classes, not the allowed actions.
     */
    @Override
    public Set getScreenActions() {
        return this.observedTypes;
    }

    public ParkingManeuverStatus getPhase() {
        return this.parkingPhase;
    }

    public ParkingState getMoveMode() {
        return this.moveMode;
    }

    public Interruptions.Interruption getEngineStateValue() {
        return this.engineState;
    }

    public TrajectoryData getErrorInfo() {
        return this.errorInfo;
    }

    public boolean isUndoAllowed() {
        return this.undoAllowed;
    }

    public boolean isStartAllowed() {
        return this.startAllowed;
    }

    /**
     * Each static apply helper forwards one value to one observer and returns Unit.INSTANCE,
     * serving as the body of the dispatch lambdas above; a null observer fails the Intrinsics
     * check.
     */
    public static final Unit applyMultitouchState(AppStatusAlert multitouchState, DriveCorrectionObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "");
        observer.setMultitouchState(multitouchState);
        return Unit.INSTANCE;
    }

    public static final Unit applyMoveMode(ParkingState moveMode, DriveCorrectionObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "");
        observer.setMoveMode(moveMode);
        return Unit.INSTANCE;
    }

    public static final Unit applyUndoAllowed(boolean undoAllowed, DriveCorrectionObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "");
        observer.setUndoAllowed(undoAllowed);
        return Unit.INSTANCE;
    }

    public static final Unit applyStartAllowed(boolean startAllowed, DriveCorrectionObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "");
        observer.setStartAllowed(startAllowed);
        return Unit.INSTANCE;
    }

    public static final Unit applyPhase(ParkingManeuverStatus phase, DriveCorrectionObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "");
        observer.setPhase(phase);
        return Unit.INSTANCE;
    }

    public static final Unit applyEngineState(Interruptions.Interruption engineState, DriveCorrectionObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "");
        observer.setEngineState(engineState);
        return Unit.INSTANCE;
    }

}
