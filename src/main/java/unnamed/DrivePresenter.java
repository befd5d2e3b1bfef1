/*
 * Holds the drive screen's parking state and forwards changes to attached scenes. Three state
 * callbacks, one per tracked state machine type, and applyValues for vehicle values update the
 * fields through setters. Each setter dispatches to observers only when its value actually
 * changes. Trajectories are computed on the RPA thread and applied on the main thread. Every
 * update ends by rebuilding the path state from lastValues, paused and keyOutOfRange, while user
 * commands go through performUserAction, gated by parkAllowed or undoAllowed.
 */
package unnamed;

import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DrivePresenter extends ScreenController implements ViewModelController.DriveController {

    /**
     * Each of these fields mirrors what observers last received and changes only through its
     * setter so a change is dispatched; paused, keyOutOfRange, lastValues and trajectoryMode are
     * assigned directly and dispatch nothing themselves.
     */
    public ParkingState parkingState;
    public TrajectoryData target;
    public Interruptions.Interruption pathState;
    public boolean engineOn;
    public boolean undoAllowed;
    /**
     * The latest values given to applyValues, null until the first call; updateUndoFlag and the
     * path rebuild read it, so state callbacks arriving before any values yield a null path state
     * and leave undoAllowed unchanged.
     */
    public VehicleStatusErrorInterruptor lastValues;
    public boolean keyOutOfRange;
    public boolean paused;
    public boolean vehicleStopped;
    public boolean parkAllowed;
    public ParkingManeuverStatus gear;
    public AppStatusAlert stopReason;
    /**
     * Side taken from DriveStateValues in applyValues; computeTarget reads it on the RPA thread,
     * where STRAIGHT selects the straight calculation.
     */
    public ParkingSide trajectoryMode = ParkingSide.INIT;
    public final TrajectoryCalculator trajectoryCalculator;
    public final PresenterObservers observers;
    public final ScreenType driveType = ScreenType.DRIVE;

    /**
     * The three state machine classes reported by getScreenActions, one for each of onFirstState,
     * onSecondState and onThirdState.
     */
    public final Set trackedStateClasses = SetsKt
                    .setOf(
                    new KClass[]{
                        Reflection.getOrCreateKotlinClass(MebDriveStateMachine.class),
                        Reflection.getOrCreateKotlinClass(MlbDriveStateMachine.class),
                        Reflection.getOrCreateKotlinClass(ActivationState.class)
                    }
                );

    /**
     * Reported by getDefaultActions; these five are exactly the kinds this class passes to
     * performUserAction.
     */
    public final Set allowedCommands = SetsKt
                    .setOf(
                    new ActionKind[]{
                        ActionKind.DRIVE_START_PARKING,
                        ActionKind.DRIVE_STOP_PARKING,
                        ActionKind.DRIVE_START_UNDOING,
                        ActionKind.DRIVE_STOP_UNDOING,
                        ActionKind.STOP_ENGINE
                    }
            );

    /**
     * Enum fields get non-null starting values so the first change check in each setter compares
     * against a known state; booleans start false and pathState and target start null.
     */
    public DrivePresenter(ParkAssistDependencies dependencies, TrajectoryConfig trajectoryConfig) {
        super(dependencies);
        trajectoryCalculator = new TrajectoryCalculator(trajectoryConfig);
        observers = new PresenterObservers(dependencies.getDispatcher());
        parkingState = ParkingState.NONE;
        stopReason = AppStatusAlert.NONE;
        gear = ParkingManeuverStatus.INIT;
    }

    /**
     * Uses a null-safe equality check rather than != because the interruption is an object that
     * may be null or an equal but distinct instance.
     */
    private void setPathState(Interruptions.Interruption pathState) {
        if (!Intrinsics.areEqual(this.pathState, pathState)) {
            this.pathState = pathState;
            observers.dispatch(observer -> pushPathState(pathState, (ParkAssistScene) observer));
        }
    }

    private void setGear(ParkingManeuverStatus gear) {
        if (this.gear != gear) {
            this.gear = gear;
            observers.dispatch(observer -> pushGear(gear, (ParkAssistScene) observer));
        }
    }

    // Applies the default arguments selected by the bit mask.
    public static void refreshPath(DrivePresenter presenter, VehicleStatusErrorInterruptor values, boolean paused, boolean keyOutOfRange, int mask, Object obj) {
        // Bit 2 forces paused to false and bit 4 forces keyOutOfRange to false; for example
        // onFirstState passes mask 4, so keyOutOfRange arrives here as false while paused passes
        // through unchanged.
        if ((mask & 2) != 0) {
            paused = false;
        }
        if ((mask & 4) != 0) {
            keyOutOfRange = false;
        }
        presenter.updatePathFromValues(values, paused, keyOutOfRange);
    }

    /**
     * This and the push methods below are the per-observer actions given to dispatch: each
     * forwards one field to one scene setter and returns Unit to satisfy the Kotlin function type.
     */
    public static final Unit pushStopReason(final AppStatusAlert stopReason, final ParkAssistScene observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setStopReason(stopReason);
        return Unit.INSTANCE;
    }

    public static final Unit pushParkingState(final ParkingState parkingState, final ParkAssistScene observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setScene(parkingState);
        return Unit.INSTANCE;
    }

    public static final Unit pushEngineOn(final boolean engineOn, final ParkAssistScene observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setEnabled(engineOn);
        return Unit.INSTANCE;
    }

    public static final Unit pushParkAllowed(final boolean parkAllowed, final ParkAssistScene observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setSoundEnabled(parkAllowed);
        return Unit.INSTANCE;
    }

    public static final Unit pushUndoAllowed(final boolean undoAllowed, final ParkAssistScene observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setFullscreen(undoAllowed);
        return Unit.INSTANCE;
    }

    public static final Unit pushVehicleStopped(final boolean vehicleStopped, final ParkAssistScene observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setAnimated(vehicleStopped);
        return Unit.INSTANCE;
    }

    public static final Unit pushGear(final ParkingManeuverStatus gear, final ParkAssistScene observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setPreviewState(gear);
        return Unit.INSTANCE;
    }

    public static final Unit pushPathState(final Interruptions.Interruption pathState, final ParkAssistScene observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setBackground(pathState);
        return Unit.INSTANCE;
    }

    public static final Unit pushTarget(final TrajectoryData target, final ParkAssistScene observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setOverlayState(target);
        return Unit.INSTANCE;
    }

    public ParkingState getParkingState() {
        return parkingState;
    }

    public Interruptions.Interruption getPathState() {
        return pathState;
    }

    public TrajectoryData getTarget() {
        return target;
    }

    public boolean isEngineOn() {
        return engineOn;
    }

    public boolean isParkAllowed() {
        return parkAllowed;
    }

    public boolean isUndoAllowed() {
        return undoAllowed;
    }

    public boolean isVehicleStopped() {
        return vehicleStopped;
    }

    /**
     * Besides notifying observers, the UNDOING value makes computeTarget request the reverse
     * calculation.
     */
    public final void setParkingState(ParkingState parkingState) {
        if (this.parkingState != parkingState) {
            this.parkingState = parkingState;
            observers.dispatch(observer -> pushParkingState(parkingState, (ParkAssistScene) observer));
        }
    }

    public final void setEngineOn(boolean engineOn) {
        if (this.engineOn != engineOn) {
            this.engineOn = engineOn;
            observers.dispatch(observer -> pushEngineOn(engineOn, (ParkAssistScene) observer));
        }
    }

    public final void setParkAllowed(boolean parkAllowed) {
        if (this.parkAllowed != parkAllowed) {
            this.parkAllowed = parkAllowed;
            observers.dispatch(observer -> pushParkAllowed(parkAllowed, (ParkAssistScene) observer));
        }
    }

    public final void setUndoAllowed(boolean undoAllowed) {
        if (this.undoAllowed != undoAllowed) {
            this.undoAllowed = undoAllowed;
            observers.dispatch(observer -> pushUndoAllowed(undoAllowed, (ParkAssistScene) observer));
        }
    }

    public final void setVehicleStopped(boolean vehicleStopped) {
        if (this.vehicleStopped != vehicleStopped) {
            this.vehicleStopped = vehicleStopped;
            observers.dispatch(observer -> pushVehicleStopped(vehicleStopped, (ParkAssistScene) observer));
        }
    }

    /**
     * Reached only through applyTrajectory on the main thread, which filters out null, so once set
     * the target keeps its last non-null trajectory.
     */
    public final void setTarget(TrajectoryData trajectoryData) {
        if (!Intrinsics.areEqual(target, trajectoryData)) {
            target = trajectoryData;
            observers.dispatch(observer -> pushTarget(trajectoryData, (ParkAssistScene) observer));
        }
    }

    /**
     * A null result, from values without a trajectory target, leaves the previous target in place.
     */
    public static final Unit applyTrajectory(final TrajectoryData trajectoryData, final DrivePresenter presenter) {

        if (trajectoryData != null) {
            presenter.setTarget(trajectoryData);
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs on the RPA thread and is posted only from the DriveStateValues branch of applyValues,
     * which is what makes the cast hold. The result is then posted to the main thread with no
     * delay so that observers are notified there.
     */
    public static final Unit postTrajectory(final DrivePresenter presenter, final VehicleStatusErrorInterruptor values) {
        TrajectoryData trajectoryData = presenter.computeTarget(((DriveStateValues) values).getTarget());
        presenter.getDependencies().getDispatcher().postToMainThread(0L, () -> applyTrajectory(trajectoryData, presenter));
        return Unit.INSTANCE;
    }

    /**
     * The calculator is a shared, stateful object: calculate stores its result, and getTrajectory
     * reads it back. The two flags are read here on the RPA thread: reverse when parkingState is
     * UNDOING, straight when the side is STRAIGHT.
     */
    public final TrajectoryData computeTarget(C2PNormalPrioTrajectoryInfoMLB trajectoryTarget) {
        if (trajectoryTarget != null) {
            trajectoryCalculator.calculate(trajectoryTarget, getParkingState() == ParkingState.UNDOING, trajectoryMode == ParkingSide.STRAIGHT);
            return trajectoryCalculator.getTrajectory();
        } else {
            return null;
        }
    }

    @Override
    public Set getScreenActions() {
        return trackedStateClasses;
    }

    public final void stopEngineIfNeeded() {
        // The engine is kept running only when undo is allowed and the vehicle is stopped; for
        // example engineOn true, undoAllowed true and vehicleStopped false sends STOP_ENGINE.
        if (isEngineOn() && (!isUndoAllowed() || !isVehicleStopped())) {
            performUserAction(ActionKind.STOP_ENGINE);
        }
    }

    @Override
    public Set getDefaultActions() {
        return allowedCommands;
    }

    private void setStopReason(AppStatusAlert appStatusAlert) {
        if (stopReason != appStatusAlert) {
            stopReason = appStatusAlert;
            observers.dispatch(observer -> pushStopReason(appStatusAlert, (ParkAssistScene) observer));
        }
    }

    /**
     * Re-reads the undo flag from the latest values by their type, so that states which do not
     * force undo off restore it from vehicle data; a null lastValues or any other type leaves
     * undoAllowed unchanged.
     */
    public final void updateUndoFlag() {
        VehicleStatusErrorInterruptor values = lastValues;
        boolean isMebValues = values instanceof MebStateValues;
        MebStateValues mebValues = null;
        DriveStateValues driveValues = null;
        MachineValues machine = null;
        if (isMebValues) {
            if (values instanceof MebStateValues) {
                mebValues = (MebStateValues)values;
            }

            if (mebValues != null) {
                setUndoAllowed(mebValues.isUndoPossible());
            }
        } else if (values instanceof DriveStateValues) {
            if (values instanceof DriveStateValues) {
                driveValues = (DriveStateValues)values;
            }

            if (driveValues != null) {
                setUndoAllowed(driveValues.isUndoAllowed());
            }
        } else if (values instanceof MachineValues) {
            if (values instanceof MachineValues) {
                machine = (MachineValues)values;
            }

            if (machine != null) {
                setUndoAllowed(machine.isUndoPossible());
            }
        }
    }

    /**
     * Each value type sets gear and undo flag its own way. MEB and machine values always mark the
     * vehicle stopped, only MEB values re-check the engine and only drive values trigger a
     * trajectory. keyOutOfRange is only ever cleared here, never set.
     */
    @Override
    public void applyValues(final VehicleStatusErrorInterruptor values) {

        Intrinsics.checkNotNullParameter(values, "values");
        if (values instanceof MebStateValues) {
            MebStateValues mebValues = (MebStateValues)values;
            // Each value type carries its maneuver status in a different form, so each branch
            // converts it with its own mapper before the shared setter.
            setGear(ParkingModeMapper.toParkingManeuverStatus(mebValues.getParkingManeuverActiveStatus()));
            setUndoAllowed(mebValues.isUndoPossible());
            setVehicleStopped(true);
            stopEngineIfNeeded();
        } else if (values instanceof DriveStateValues) {
            DriveStateValues driveValues = (DriveStateValues) values;
            setGear(ParkingEnumMappingsKt.toParkingStep(driveValues.getParkingStep()));
            setUndoAllowed(driveValues.isUndoAllowed());
            DrivePresenter presenter = this;
            // Assigned before posting so the posted calculation uses this side instead of the
            // previous one.
            trajectoryMode = driveValues.getSide();
            // Trajectory calculation is deferred to the dispatcher. Because trajectoryMode is
            // assigned before posting, the posted work sees the new side.
            getDependencies().getDispatcher().postToRpaThread(0L, () -> postTrajectory(presenter, values));
            setVehicleStopped(driveValues.isVehicleStopped());

            // Only clears the flag; it becomes true through the FaultHandlingState and ReasonState
            // branches of the state callbacks.
            if (driveValues.getKeyRange() == KeyRange.KEY_IN_RANGE) {
                keyOutOfRange = false;
            }
        } else if (values instanceof MachineValues) {
            MachineValues machineValues = (MachineValues) values;
            setGear(machineValues.getParkingManeuverStatus());
            setUndoAllowed(machineValues.isUndoPossible());
            setVehicleStopped(true);

            if (machineValues.getKeyStatus() == KeyStatus.KEY_IN_RANGE) {
                keyOutOfRange = false;
            }
        }

        // Stored before the rebuild so that this call and later state callbacks and updateUndoFlag
        // all read these values.
        lastValues = values;
        updatePathFromValues(lastValues, paused, keyOutOfRange);
    }

    /**
     * With no values yet the path state becomes null; otherwise the values build the interruption
     * from the two flags, with null for the middle argument.
     */
    public final void updatePathFromValues(VehicleStatusErrorInterruptor values, boolean paused, boolean keyOutOfRange) {
        setPathState(values != null ? values.toVehicleStatusErrorInterruption(paused, null, keyOutOfRange) : null);
    }

    @Override
    public String getName() {
        return getTag();
    }

    /** The holder's update once it has attached: the screen appears (the base's hook). */
    @Override
    public void update() {
        stop();
    }

    @Override
    public ViewModelController getStateProvider() {
        return this;
    }

    @Override
    public ScreenType getState() {
        return driveType;
    }

    /**
     * Maps MEB drive states to screen state: idle gives NONE, resuming and starting give PARKING,
     * paused gives PAUSE_PARKING, undoing and paused drive give UNDOING, and parking start gives
     * PAUSE_PARKING with paused true. Undo start turns the engine on and touch states raise the
     * multitouch alert. Any other state changes only the path state.
     */
    @Override
    public void onFirstState(final DiagnosisStateBase newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");

        if (newState instanceof MebDriveStateMachine.IdleState) {
            setParkAllowed(true);
            setParkingState(ParkingState.NONE);
            setEngineOn(false);
            setStopReason(AppStatusAlert.NONE);
            paused = false;
            updateUndoFlag();
        } else if (!(newState instanceof MebDriveStateMachine.ResumingState) && !(newState instanceof MebDriveStateMachine.StartingState)) {
            if (newState instanceof MebDriveStateMachine.PausedState) {
                setParkAllowed(true);
                setParkingState(ParkingState.PAUSE_PARKING);
                setEngineOn(false);
                setStopReason(AppStatusAlert.NONE);
                paused = false;
                updateUndoFlag();
            } else if (!(newState instanceof MebDriveStateMachine.UndoingState) && !(newState instanceof MebDriveStateMachine.PausedDriveState)) {
                if (newState instanceof MebDriveStateMachine.ParkingStartState) {
                    setParkAllowed(true);
                    setParkingState(ParkingState.PAUSE_PARKING);
                    setEngineOn(false);
                    setStopReason(AppStatusAlert.NONE);
                    paused = true;
                    updateUndoFlag();
                } else if (newState instanceof MebDriveStateMachine.UndoStartState) {
                    setParkAllowed(false);
                    setParkingState(ParkingState.NONE);
                    // The engine is set on before the check, so stopEngineIfNeeded sees it
                    // running. Because updateUndoFlag comes after, the check uses the previous
                    // undoAllowed, and an earlier false immediately sends STOP_ENGINE.
                    setEngineOn(true);
                    setStopReason(AppStatusAlert.NONE);
                    paused = false;
                    stopEngineIfNeeded();
                    updateUndoFlag();
                } else if (newState instanceof StateMachineSpecBase.BaseTouchState) {
                    setParkAllowed(false);
                    setUndoAllowed(false);
                    setParkingState(ParkingState.NONE);
                    setEngineOn(false);
                    setStopReason(AppStatusAlert.MULTITOUCH_DETECTED);
                    paused = false;
                }
            } else {
                setParkAllowed(false);
                setParkingState(ParkingState.UNDOING);
                setEngineOn(false);
                setStopReason(AppStatusAlert.NONE);
                paused = false;
                updateUndoFlag();
            }
        } else {
            setParkAllowed(true);
            setParkingState(ParkingState.PARKING);
            setEngineOn(false);
            setStopReason(AppStatusAlert.NONE);
            paused = false;
            updateUndoFlag();
        }

        // Passes mask 4, so the path is built with keyOutOfRange false while the field itself
        // keeps its value.
        refreshPath(this, lastValues, paused, false, 4, null);
    }

    /**
     * Same pattern for MLB states but never touches the engine and sets keyOutOfRange per state.
     * FaultHandlingState is the only branch that sets it true, and stopping and pausing states go
     * to the final PARKING branch.
     */
    @Override
    public void onSecondState(final StateBase newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        if (newState instanceof MlbDriveStateMachine.ParkingStartState) {
            setParkAllowed(true);
            setParkingState(ParkingState.NONE);
            setStopReason(AppStatusAlert.NONE);
            paused = false;
            keyOutOfRange = false;
            updateUndoFlag();
        } else if (!(newState instanceof MlbDriveStateMachine.StoppingParkingState) && !(newState instanceof MlbDriveStateMachine.PausingState)) {
            if (newState instanceof MlbDriveStateMachine.FaultHandlingState) {
                setParkAllowed(true);
                setParkingState(ParkingState.PAUSE_PARKING);
                setStopReason(AppStatusAlert.NONE);
                paused = false;
                keyOutOfRange = true;
                updateUndoFlag();
            } else if (newState instanceof MlbDriveStateMachine.ConditionalParkingState) {
                setParkAllowed(true);
                setParkingState(ParkingState.PAUSE_PARKING);
                setStopReason(AppStatusAlert.NONE);
                paused = false;
                keyOutOfRange = false;
                updateUndoFlag();
            } else if (!(newState instanceof MlbDriveStateMachine.StoppingUndoingState) && !(newState instanceof MlbDriveStateMachine.PausedUndoingState)) {
                if (newState instanceof MlbDriveStateMachine.AbortedState) {
                    setParkAllowed(true);
                    setParkingState(ParkingState.PAUSE_PARKING);
                    setStopReason(AppStatusAlert.NONE);
                    paused = true;
                    keyOutOfRange = false;
                    updateUndoFlag();
                } else if (newState instanceof MlbDriveStateMachine.StartingState) {
                    // Unlike the other branches this one leaves stopReason unchanged, so an
                    // earlier multitouch alert stays visible.
                    setParkAllowed(false);
                    setUndoAllowed(false);
                    setParkingState(ParkingState.PAUSE_PARKING);
                    paused = false;
                    keyOutOfRange = false;
                } else if (newState instanceof StateMachineSpecBase.IdleState) {
                    setParkAllowed(false);
                    setUndoAllowed(false);
                    setParkingState(ParkingState.NONE);
                    setStopReason(AppStatusAlert.MULTITOUCH_DETECTED);
                    paused = false;
                    keyOutOfRange = false;
                }
            } else {
                setParkAllowed(false);
                setParkingState(ParkingState.UNDOING);
                setStopReason(AppStatusAlert.NONE);
                paused = false;
                keyOutOfRange = false;
                updateUndoFlag();
            }
        } else {
            setParkAllowed(true);
            setParkingState(ParkingState.PARKING);
            setStopReason(AppStatusAlert.NONE);
            paused = false;
            keyOutOfRange = false;
            updateUndoFlag();
        }
        // Uses the field values, so keyOutOfRange set above takes effect, unlike onFirstState.
        updatePathFromValues(lastValues, paused, keyOutOfRange);
    }

    /**
     * Mirrors onSecondState for activation states: starting drive gives NONE, stopping and active
     * give PARKING, reason gives PAUSE_PARKING with the key out of range, undoing states give
     * UNDOING, aborting sets paused, and the default transition raises the multitouch alert.
     */
    @Override
    public void onThirdState(final AbstractState newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        if (newState instanceof ActivationState.StartingDriveState) {
            setParkAllowed(true);
            setParkingState(ParkingState.NONE);
            setStopReason(AppStatusAlert.NONE);
            paused = false;
            keyOutOfRange = false;
            updateUndoFlag();
        } else if (!(newState instanceof ActivationState.StoppingState) && !(newState instanceof ActivationState.ActiveState)) {
            if (newState instanceof ActivationState.ReasonState) {
                setParkAllowed(true);
                setParkingState(ParkingState.PAUSE_PARKING);
                setStopReason(AppStatusAlert.NONE);
                paused = false;
                keyOutOfRange = true;
                updateUndoFlag();
            } else if (newState instanceof ActivationState.PausedState) {
                setParkAllowed(true);
                setParkingState(ParkingState.PAUSE_PARKING);
                setStopReason(AppStatusAlert.NONE);
                paused = false;
                keyOutOfRange = false;
                updateUndoFlag();
            } else if (!(newState instanceof ActivationState.UndoingState) && !(newState instanceof ActivationState.PausedUndoingState)) {
                if (newState instanceof ActivationState.AbortingState) {
                    setParkAllowed(true);
                    setParkingState(ParkingState.PAUSE_PARKING);
                    setStopReason(AppStatusAlert.NONE);
                    paused = true;
                    keyOutOfRange = false;
                    updateUndoFlag();
                } else if (newState instanceof ActivationState.ReadyState) {
                    // As in the MLB starting branch, stopReason is left as it was.
                    setParkAllowed(false);
                    setUndoAllowed(false);
                    setParkingState(ParkingState.PAUSE_PARKING);
                    paused = false;
                    keyOutOfRange = false;
                } else if (newState instanceof SpecBase.DefaultTransition) {
                    setParkAllowed(false);
                    setUndoAllowed(false);
                    setParkingState(ParkingState.NONE);
                    setStopReason(AppStatusAlert.MULTITOUCH_DETECTED);
                    paused = false;
                    keyOutOfRange = false;
                }
            } else {
                setParkAllowed(false);
                setParkingState(ParkingState.UNDOING);
                setStopReason(AppStatusAlert.NONE);
                paused = false;
                keyOutOfRange = false;
                updateUndoFlag();
            }
        } else {
            setParkAllowed(true);
            setParkingState(ParkingState.PARKING);
            setStopReason(AppStatusAlert.NONE);
            paused = false;
            keyOutOfRange = false;
            updateUndoFlag();
        }
        updatePathFromValues(lastValues, paused, keyOutOfRange);
    }

    @Override
    public void stopParking() {
        performUserAction(ActionKind.DRIVE_STOP_PARKING);
    }

    public ParkingManeuverStatus getGear() {
        return gear;
    }

    @Override
    public void startParking() {
        // Refuses the command while parking is not allowed; the logger call passes 2 as the
        // default-argument mask so the default tag is used.
        if (isParkAllowed()) {
            performUserAction(ActionKind.DRIVE_START_PARKING);
        } else {
            TaggedLogger.DefaultImpls.warnWithDefaultTag(getDependencies().getLogger(), "startParking() was called, but is currently not allowed!", null, 2, null);
        }
    }

    @Override
    public void stopEngine() {
        performUserAction(ActionKind.STOP_ENGINE);
    }

    @Override
    public void startUndoing() {
        // Undo is sent only while the flag from values or state allows it; otherwise the call logs
        // a warning and sends nothing.
        if (isUndoAllowed()) {
            performUserAction(ActionKind.DRIVE_START_UNDOING);
        } else {
            TaggedLogger.DefaultImpls.warnWithDefaultTag(getDependencies().getLogger(), "startUndoing() was called, but is currently not allowed!", null, 2, null);
        }
    }

    /**
     * Adds the observer first, so it receives later dispatches. With notifyCurrentState the
     * current values go only to this observer, called directly rather than through dispatch,
     * including a pathState or target that may still be null.
     */
    @Override
    public void attach(final ParkAssistScene driveObserver, boolean notifyCurrentState) {
        Intrinsics.checkNotNullParameter(driveObserver, "driveObserver");
        observers.add(driveObserver);
        if (notifyCurrentState) {
            driveObserver.setScene(getParkingState());
            driveObserver.setSoundEnabled(isParkAllowed());
            driveObserver.setFullscreen(isUndoAllowed());
            driveObserver.setEnabled(isEngineOn());
            driveObserver.setBackground(getPathState());
            driveObserver.setPreviewState(getGear());
            driveObserver.setOverlayState(getTarget());
            driveObserver.setAnimated(isVehicleStopped());
            driveObserver.setStopReason(stopReason);
        }
    }

    @Override
    public void stopUndoing() {
        performUserAction(ActionKind.DRIVE_STOP_UNDOING);
    }

    @Override
    public void detach(final ParkAssistScene driveObserver) {
        Intrinsics.checkNotNullParameter(driveObserver, "driveObserver");
        observers.remove(driveObserver);
    }
}
