/*
 * Keeps the touch-diagnosis screen's view state (fingerDown, unlockAllowed, gestureState,
 * diagnosisState and selectedTarget) and pushes each change to registered TouchDiagnosisObserver
 * instances through a PresenterObservers list. Three state-machine callbacks translate states of a
 * TouchDiagnosisMachine, an MlbTouchDiagnosisMachine or an UnlockStateMachine into the finger,
 * unlock and gesture values. applyValues derives the target and diagnosis state from vehicle
 * values. User requests flow the other way: startUnlock and finishUnlock forward an ActionKind to
 * performUserAction only while unlockAllowed is true. Every setter compares first, so observers
 * hear only about real changes.
 */
package unnamed;

import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TouchDiagnosisPresenter extends ScreenController implements ViewModelController.PanelController {
    /**
     * Starts false, like unlockAllowed, and only changes through setFingerDown, which notifies
     * observers on each real transition.
     */
    public boolean fingerDown;
    public final ScreenType feature = ScreenType.TOUCH_DIAGNOSIS;
    public AppStatusAlert gestureState;
    public ParkingManeuverStatus diagnosisState;
    public boolean unlockAllowed;
    /**
     * Starts null. applyValues recomputes it on every call, and the null-tolerant
     * Intrinsics.areEqual in setSelectedTarget makes the first non-null value count as a change.
     */
    public Interruptions.Interruption selectedTarget;
    /**
     * Returned by getScreenActions: the three machine classes whose nested states onFirstState,
     * onSecondState and onThirdState recognise, one class per callback.
     */
    public final Set stateClasses = SetsKt.setOf(new KClass[]{Reflection.getOrCreateKotlinClass(TouchDiagnosisMachine.class), Reflection.getOrCreateKotlinClass(MlbTouchDiagnosisMachine.class), Reflection.getOrCreateKotlinClass(UnlockStateMachine.class)});
    /**
     * Returned by getDefaultActions; these are exactly the three ActionKind values this presenter
     * passes to performUserAction.
     */
    public final Set unlockActions = SetsKt.setOf(new ActionKind[]{ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK, ActionKind.TOUCH_DIAGNOSIS_FINISH_UNLOCK, ActionKind.TOUCH_DIAGNOSIS_CANCEL_UNLOCK});
    public final PresenterObservers observerList;

    public TouchDiagnosisPresenter(ParkAssistDependencies dependencies) {
        super(dependencies);
        Intrinsics.checkNotNullParameter(dependencies, "dependencies");
        // Observers are kept with the dependencies' dispatcher, and every setter below notifies
        // through this list.
        this.observerList = new PresenterObservers(dependencies.getDispatcher());
        // Initial values are diagnosis INIT and gesture NONE. fingerDown and unlockAllowed begin
        // false and selectedTarget null, so unlock requests are refused until a machine state
        // enables them.
        this.diagnosisState = ParkingManeuverStatus.INIT;
        this.gestureState = AppStatusAlert.NONE;
    }

    /**
     * These helpers return Unit so they fit the callback shape that notifyObservers expects.
     */
    public static final Unit notifyGestureState(AppStatusAlert gestureState, TouchDiagnosisObserver it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.onGestureStateChanged(gestureState);
        return Unit.INSTANCE;
    }

    public static final Unit notifyUnlockAllowed(boolean unlockAllowed, TouchDiagnosisObserver it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.onUnlockAllowedChanged(unlockAllowed);
        return Unit.INSTANCE;
    }

    public static final Unit notifyFingerDown(boolean fingerDown, TouchDiagnosisObserver it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.onFingerDownChanged(fingerDown);
        return Unit.INSTANCE;
    }

    public static final Unit notifyDiagnosisState(ParkingManeuverStatus diagnosisState, TouchDiagnosisObserver it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.onDiagnosisStateChanged(diagnosisState);
        return Unit.INSTANCE;
    }

    public static final Unit notifySelectedTarget(Interruptions.Interruption selectedTarget, TouchDiagnosisObserver it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.onSelectedTargetChanged(selectedTarget);
        return Unit.INSTANCE;
    }

    /**
     * Enum states are compared by reference, and selectedTarget by Intrinsics.areEqual. Setting an unchanged
     * value sends no notification.
     */
    private void setGestureState(AppStatusAlert gestureState) {
        if (this.gestureState != gestureState) {
            this.gestureState = gestureState;
            this.observerList.notifyObservers(observer -> notifyGestureState(gestureState, (TouchDiagnosisObserver) observer));
        }
    }

    private void setDiagnosisState(ParkingManeuverStatus diagnosisState) {
        if (this.diagnosisState != diagnosisState) {
            this.diagnosisState = diagnosisState;
            this.observerList.notifyObservers(observer -> notifyDiagnosisState(diagnosisState, (TouchDiagnosisObserver) observer));
        }
    }

    private void setSelectedTarget(Interruptions.Interruption selectedTarget) {
        if (!Intrinsics.areEqual(this.selectedTarget, selectedTarget)) {
            this.selectedTarget = selectedTarget;
            this.observerList.notifyObservers(observer -> notifySelectedTarget(selectedTarget, (TouchDiagnosisObserver) observer));
        }
    }

    @Override
    public void cancelUnlock() {
        // Unlike start and finish, cancelling is not gated by unlockAllowed, so it is sent in
        // every state.
        performUserAction(ActionKind.TOUCH_DIAGNOSIS_CANCEL_UNLOCK);
    }

    @Override
    public void finishUnlock() {
        // When unlocking is not allowed, the request is only logged as a warning and no action
        // reaches performUserAction.
        if (isUnlockAllowed()) {
            performUserAction(ActionKind.TOUCH_DIAGNOSIS_FINISH_UNLOCK);
        } else {
            TaggedLogger.DefaultImpls.warnWithDefaultTag(getDependencies().getLogger(), "finishUnlock() was called, but is currently not allowed!", null, 2, null);
        }
    }

    @Override
    public void removeObserver(TouchDiagnosisObserver touchDiagnosisObserver) {
        Intrinsics.checkNotNullParameter(touchDiagnosisObserver, "touchDiagnosisObserver");
        this.observerList.remove(touchDiagnosisObserver);
    }

    @Override
    public void addObserver(TouchDiagnosisObserver touchDiagnosisObserver, boolean notifyCurrentState) {
        Intrinsics.checkNotNullParameter(touchDiagnosisObserver, "touchDiagnosisObserver");
        // With notifyCurrentState, the new observer gets the current finger, unlock, target and
        // diagnosis values at once. gestureState is not replayed and reaches the observer only on
        // its next change.
        this.observerList.add(touchDiagnosisObserver);
        if (notifyCurrentState) {
            touchDiagnosisObserver.onFingerDownChanged(isFingerDown());
            touchDiagnosisObserver.onUnlockAllowedChanged(isUnlockAllowed());
            touchDiagnosisObserver.onSelectedTargetChanged(getSelectedTarget());
            touchDiagnosisObserver.onDiagnosisStateChanged(getDiagnosisState());
        }
    }

    @Override
    public Set getScreenActions() {
        return this.stateClasses;
    }

    @Override
    public Set getDefaultActions() {
        return this.unlockActions;
    }

    @Override
    public void applyValues(VehicleStatusErrorInterruptor values) {
        Intrinsics.checkNotNullParameter(values, "values");
        // The target is recomputed on every call, using the defaults for all three optional
        // arguments (mask 7 sets bits 0 to 2). An equal result sends no notification.
        setSelectedTarget(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(values, false, null, false, 7, null));
        // The diagnosis state comes from whichever of three value types this is, each mapped its
        // own way. Any other type leaves diagnosisState as it was.
        if (values instanceof MebStateValues) {
            setDiagnosisState(ParkingModeMapper.toParkingManeuverStatus(((MebStateValues) values).getParkingManeuverActiveStatus()));
        } else if (values instanceof DriveStateValues) {
            setDiagnosisState(ParkingEnumMappingsKt.toParkingStep(((DriveStateValues) values).getParkingStep()));
        } else if (values instanceof MachineValues) {
            setDiagnosisState(((MachineValues) values).getParkingManeuverStatus());
        }
    }

    @Override
    public ViewModelController getStateProvider() {
        // The presenter is its own state provider, so getState reports its TOUCH_DIAGNOSIS screen
        // type.
        return this;
    }

    @Override
    public ScreenType getState() {
        return this.feature;
    }

    @Override
    public void onFirstState(DiagnosisStateBase newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        // Branches are tested top-down and the first match sets all three values; a state matching
        // none leaves the finger, unlock and gesture values unchanged. For example, entering
        // UnlockingState gives fingerDown true, unlockAllowed true and gesture NONE, so
        // finishUnlock is accepted.
        if (newState instanceof TouchDiagnosisMachine.TouchedState || newState instanceof TouchDiagnosisMachine.ReleasedState) {
            setFingerDown(false);
            setUnlockAllowed(true);
            setGestureState(AppStatusAlert.NONE);
        } else if (newState instanceof TouchDiagnosisMachine.UnlockingState) {
            setFingerDown(true);
            setUnlockAllowed(true);
            setGestureState(AppStatusAlert.NONE);
        } else if (newState instanceof TouchDiagnosisMachine.FinishedState || newState instanceof TouchDiagnosisMachine.WaitState) {
            setFingerDown(true);
            setUnlockAllowed(false);
            setGestureState(AppStatusAlert.NONE);
        } else if (newState instanceof StateMachineSpecBase.BaseTouchState) {
            setFingerDown(false);
            setUnlockAllowed(false);
            setGestureState(AppStatusAlert.MULTITOUCH_DETECTED);
        }
    }

    @Override
    public void onSecondState(StateBase newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        // Same pattern as onFirstState for the MLB machine's states. Idle or start allow unlocking
        // with the finger up, unlock has the finger down and unlocking allowed, and pending or
        // released has the finger down but blocks unlocking.
        if (newState instanceof MlbTouchDiagnosisMachine.TouchIdleState || newState instanceof MlbTouchDiagnosisMachine.TouchStartState) {
            setFingerDown(false);
            setUnlockAllowed(true);
            setGestureState(AppStatusAlert.NONE);
        } else if (newState instanceof MlbTouchDiagnosisMachine.TouchUnlockState) {
            setFingerDown(true);
            setUnlockAllowed(true);
            setGestureState(AppStatusAlert.NONE);
        } else if (newState instanceof MlbTouchDiagnosisMachine.TouchPendingState || newState instanceof MlbTouchDiagnosisMachine.TouchReleasedState) {
            setFingerDown(true);
            setUnlockAllowed(false);
            setGestureState(AppStatusAlert.NONE);
        } else if (newState instanceof StateMachineSpecBase.IdleState) {
            // The MLB machines' multi-touch state is the MEB machines' (a first state, which onFirstState takes).
            setFingerDown(false);
            setUnlockAllowed(false);
            setGestureState(AppStatusAlert.MULTITOUCH_DETECTED);
        }
    }

    @Override
    public void onThirdState(AbstractState newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        // Relocking is the one unlock-machine state with both flags false and no alert. Locked and
        // unlocked allow a new unlock with the finger up, pending keeps unlocking allowed while
        // the finger is down, and tracking or unlocking block it.
        if (newState instanceof UnlockStateMachine.RelockingState) {
            setFingerDown(false);
            setUnlockAllowed(false);
            setGestureState(AppStatusAlert.NONE);
        } else if (newState instanceof UnlockStateMachine.UnlockedState || newState instanceof UnlockStateMachine.LockedState) {
            setFingerDown(false);
            setUnlockAllowed(true);
            setGestureState(AppStatusAlert.NONE);
        } else if (newState instanceof UnlockStateMachine.UnlockPendingState) {
            setFingerDown(true);
            setUnlockAllowed(true);
            setGestureState(AppStatusAlert.NONE);
        } else if (newState instanceof UnlockStateMachine.TouchTrackingState || newState instanceof UnlockStateMachine.UnlockingState) {
            setFingerDown(true);
            setUnlockAllowed(false);
            setGestureState(AppStatusAlert.NONE);
        } else if (newState instanceof SpecBase.DefaultTransition) {
            setFingerDown(false);
            setUnlockAllowed(false);
            setGestureState(AppStatusAlert.MULTITOUCH_DETECTED);
        }
    }

    public ParkingManeuverStatus getDiagnosisState() {
        return this.diagnosisState;
    }

    public Interruptions.Interruption getSelectedTarget() {
        return this.selectedTarget;
    }

    public boolean isUnlockAllowed() {
        return this.unlockAllowed;
    }

    public boolean isFingerDown() {
        return this.fingerDown;
    }

    @Override
    public void startUnlock() {
        // Gated on the cached flag, so a call made before the first enabling machine state arrives
        // is logged and dropped.
        if (isUnlockAllowed()) {
            performUserAction(ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK);
        } else {
            TaggedLogger.DefaultImpls.warnWithDefaultTag(getDependencies().getLogger(), "startUnlock() was called, but is currently not allowed!", null, 2, null);
        }
    }

    /**
     * Public, unlike the other setters; like them, it notifies only when the value actually flips.
     */
    public final void setUnlockAllowed(boolean unlockAllowed) {
        if (this.unlockAllowed != unlockAllowed) {
            this.unlockAllowed = unlockAllowed;
            this.observerList.notifyObservers(observer -> notifyUnlockAllowed(unlockAllowed, (TouchDiagnosisObserver) observer));
        }
    }

    public final void setFingerDown(boolean fingerDown) {
        if (this.fingerDown != fingerDown) {
            this.fingerDown = fingerDown;
            this.observerList.notifyObservers(observer -> notifyFingerDown(fingerDown, (TouchDiagnosisObserver) observer));
        }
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
