package unnamed;

import java.util.Set;

/**
 * Turns states from three machines into five observable values. Observers are notified only when a
 * value actually changes.
 */
public final class TouchDiagnosisPresenter extends ScreenController implements IStateProvider.TouchDiagnosisProvider {
    public boolean fingerDown;
    public final ScreenType feature = ScreenType.TOUCH_DIAGNOSIS;
    public AppStatusAlert gestureState;
    public ParkingManeuverStatus diagnosisState;
    public boolean unlockAllowed;
    public Interruptions.Interruption selectedTarget;
    public final Set stateClasses = FM1.h(new vy0[]{fy1.b(TouchDiagnosisMachine.class), fy1.b(TouchDiagnosisMachine2.class), fy1.b(UnlockStateMachine.class)});
    public final Set unlockActions = FM1.h(new ActionKind[]{ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK, ActionKind.TOUCH_DIAGNOSIS_FINISH_UNLOCK, ActionKind.TOUCH_DIAGNOSIS_CANCEL_UNLOCK});
    public final ObserverList2 observerList;

    public TouchDiagnosisPresenter(ParkAssistDependencies dependencies) {
        Ps0.h(dependencies, "dependencies");
        super(dependencies);
        this.observerList = new ObserverList2(dependencies.getDispatcher());
        // fingerDown and unlockAllowed start false and selectedTarget starts null until the first
        // state or values arrive.
        this.diagnosisState = ParkingManeuverStatus.INIT;
        this.gestureState = AppStatusAlert.NONE;
    }

    /**
     * These helpers return Z92.a so they fit the callback shape that notifyObservers expects.
     */
    public static final Z92 notifyGestureState(AppStatusAlert gestureState, TouchDiagnosisObserver it) {
        Ps0.h(it, "it");
        it.onGestureStateChanged(gestureState);
        return Z92.a;
    }

    public static final Z92 notifyUnlockAllowed(boolean unlockAllowed, TouchDiagnosisObserver it) {
        Ps0.h(it, "it");
        it.onUnlockAllowedChanged(unlockAllowed);
        return Z92.a;
    }

    public static final Z92 notifyFingerDown(boolean fingerDown, TouchDiagnosisObserver it) {
        Ps0.h(it, "it");
        it.onFingerDownChanged(fingerDown);
        return Z92.a;
    }

    public static final Z92 notifyDiagnosisState(ParkingManeuverStatus diagnosisState, TouchDiagnosisObserver it) {
        Ps0.h(it, "it");
        it.onDiagnosisStateChanged(diagnosisState);
        return Z92.a;
    }

    public static final Z92 notifySelectedTarget(Interruptions.Interruption selectedTarget, TouchDiagnosisObserver it) {
        Ps0.h(it, "it");
        it.onSelectedTargetChanged(selectedTarget);
        return Z92.a;
    }

    /**
     * Enum states are compared by reference, and selectedTarget by Ps0.c. Setting an unchanged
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
        if (!Ps0.c(this.selectedTarget, selectedTarget)) {
            this.selectedTarget = selectedTarget;
            this.observerList.notifyObservers(observer -> notifySelectedTarget(selectedTarget, (TouchDiagnosisObserver) observer));
        }
    }

    @Override
    public void cancelUnlock() {
        performUserAction(ActionKind.TOUCH_DIAGNOSIS_CANCEL_UNLOCK);
    }

    @Override
    public void finishUnlock() {
        // If unlock is not allowed, this only logs a warning and no action is performed.
        // cancelUnlock has no such guard.
        if (isUnlockAllowed()) {
            performUserAction(ActionKind.TOUCH_DIAGNOSIS_FINISH_UNLOCK);
        } else {
            Logger4.DefaultImpls.W$default(getDependencies().getLogger(), "finishUnlock() was called, but is currently not allowed!", null, 2, null);
        }
    }

    @Override
    public void removeObserver(TouchDiagnosisObserver touchDiagnosisObserver) {
        Ps0.h(touchDiagnosisObserver, "touchDiagnosisObserver");
        this.observerList.remove(touchDiagnosisObserver);
    }

    @Override
    public void addObserver(TouchDiagnosisObserver touchDiagnosisObserver, boolean notifyCurrentState) {
        Ps0.h(touchDiagnosisObserver, "touchDiagnosisObserver");
        this.observerList.add(touchDiagnosisObserver);
        // The current finger, unlock, target and diagnosis values are replayed, in that order, to
        // the new observer only. Gesture state is not part of this replay.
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

    /**
     * The selected target is updated on every call. Mask 7 sets bits 0 to 2, so all three optional
     * arguments of the conversion take their defaults.
     */
    @Override
    public void applyValues(VehicleStatusErrorInterruptor values) {
        Ps0.h(values, "values");
        setSelectedTarget(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(values, false, null, false, 7, null));
        // Only these three value types update the diagnosis state. Any other type leaves it
        // unchanged.
        if (values instanceof MebStateValues) {
            setDiagnosisState(ParkingModeMapper.toParkingManeuverStatus(((MebStateValues) values).getParkingManeuverActiveStatus()));
        } else if (values instanceof DriveStateValues) {
            setDiagnosisState(ParkingEnumMappingsKt.toParkingStep(((DriveStateValues) values).getManeuverStatus()));
        } else if (values instanceof MachineValues) {
            setDiagnosisState(((MachineValues) values).getManeuverStatus());
        }
    }

    @Override
    public IStateProvider getStateProvider() {
        return this;
    }

    @Override
    public ScreenType getFeature() {
        return this.feature;
    }

    /**
     * Every matched branch sets finger, unlock and gesture state in that order, so observers get
     * notifications in that order. An unmatched state changes nothing.
     */
    @Override
    public void onFirstState(DiagnosisStateBase newState) {
        Ps0.h(newState, "newState");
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

    /**
     * Same pattern as onFirstState: each branch sets all three values, and IdleState is the
     * fallback that reports multitouch.
     */
    @Override
    public void onSecondState(StateBase newState) {
        Ps0.h(newState, "newState");
        if (newState instanceof TouchDiagnosisMachine2.TouchIdleState || newState instanceof TouchDiagnosisMachine2.TouchStartState) {
            setFingerDown(false);
            setUnlockAllowed(true);
            setGestureState(AppStatusAlert.NONE);
        } else if (newState instanceof TouchDiagnosisMachine2.TouchUnlockState) {
            setFingerDown(true);
            setUnlockAllowed(true);
            setGestureState(AppStatusAlert.NONE);
        } else if (newState instanceof TouchDiagnosisMachine2.TouchPendingState || newState instanceof TouchDiagnosisMachine2.TouchReleasedState) {
            setFingerDown(true);
            setUnlockAllowed(false);
            setGestureState(AppStatusAlert.NONE);
        } else if (newState instanceof MachineDefinitionBase.IdleState) {
            setFingerDown(false);
            setUnlockAllowed(false);
            setGestureState(AppStatusAlert.MULTITOUCH_DETECTED);
        }
    }

    /**
     * RelockingState clears both flags without any multitouch alert. The DefaultTransition check
     * comes last so the specific states take precedence.
     */
    @Override
    public void onThirdState(AbstractState newState) {
        Ps0.h(newState, "newState");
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
        if (isUnlockAllowed()) {
            performUserAction(ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK);
        } else {
            Logger4.DefaultImpls.W$default(getDependencies().getLogger(), "startUnlock() was called, but is currently not allowed!", null, 2, null);
        }
    }

    /**
     * Unlike the other setters this one is public. It still notifies observers only on change.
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
}
