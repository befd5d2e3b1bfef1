/*
 * Presents the scenario-selection screen by turning state objects from three state machines, plus
 * incoming vehicle values, into ten observable fields that are pushed to registered
 * ScenarioSelectionListener instances through scenarioStore. onFirstState, onSecondState and
 * onThirdState each pick a branch by instanceof and then call the setters in a fixed order. Every
 * setter writes its field and notifies observers only when the new value differs from the stored
 * one. attach can replay the current field values to a newly added listener. User calls such as
 * selectScenario and startParking are gated by changeLocked and parkingAllowed before being turned
 * into ActionKind values for performUserAction.
 */
package unnamed;

import java.util.Set;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ScenarioSelectionPresenter extends ScreenController implements ViewModelController.ScenarioSelectionController {

    /**
     * Constant screen type returned by getState.
     */
    public final ScreenType stateType = ScreenType.SCENARIO_SELECTION;

    /**
     * The three state-machine types handled by onFirstState, onSecondState and onThirdState,
     * stored as Kotlin class references; getScreenActions returns this set.
     */
    public final Set handledStateClasses = SetsKt.setOf(new KClass[]
            {
                    Reflection.getOrCreateKotlinClass(ScenarioSelectionState.class),
                    Reflection.getOrCreateKotlinClass(ScenarioSelectionMachine.class),
                    Reflection.getOrCreateKotlinClass(ScenarioStateMachine.class)


            }

    );


    /**
     * The twelve ActionKind values this presenter can issue, returned by getDefaultActions; every
     * performUserAction call in this class uses one of them.
     */
    public final Set actionTypes = SetsKt.setOf(new ActionKind[]
            {
                    ActionKind.SCENARIO_SELECTION_CHANGE_TPA,
                    ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS,
                    ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS,
                    ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL,
                    ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PARALLEL,
                    ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_LEFT_PERPENDICULAR,
                    ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_RIGHT_PERPENDICULAR,
                    ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS_LEFT_PERPENDICULAR,
                    ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS_RIGHT_PERPENDICULAR,
                    ActionKind.SCENARIO_SELECTION_START_PARKING,
                    ActionKind.SCENARIO_SELECTION_STOP_PARKING,
                    ActionKind.STOP_ENGINE

            }

    );


    /**
     * Observer registry built from the dependencies' dispatcher; attach adds to it, detach removes
     * from it, and every setter change is broadcast through it.
     */
    public final PresenterObservers scenarioStore;
    /**
     * When true, selectScenario refuses to change the scenario. Observers receive it through
     * setPaused. It starts true and stays locked until a state handler clears it.
     */
    public boolean changeLocked;
    /**
     * Gates startParking; observers receive it through setReady.
     */
    public boolean parkingAllowed;
    /**
     * Currently shown maneuver, starting at INIT. It is compared by reference in both setScenario
     * and selectScenario.
     */
    public Maneuver scenario;
    /**
     * Interruption derived from the latest state or values, delivered to observers through
     * setBackground. It is null until the first state or values arrive.
     */
    public Interruptions.Interruption selectedTrajectory;
    /**
     * Delivered through setEmergency. It becomes true only when a handler finds parkingActive was
     * true just before resetting it.
     */
    public boolean engineOn;
    /**
     * Delivered through setRunning. It is true only in the Transition and Driving style branches.
     */
    public boolean parkingActive;
    /**
     * Delivered through setVisible. Only applyValues changes it.
     */
    public boolean valuesAvailable;
    /**
     * Delivered through setSupportedScenarios. Setters replace the whole set and never mutate it.
     */
    public Set ignoredObjects;
    /**
     * Delivered through setEnabledScenarios; it is replaced together with ignoredObjects in every
     * state branch.
     */
    public Set highlightedObjects;
    /**
     * Never sent to listeners. It is only fed into the interruption computation; onSecondState
     * branches set it, and applyValues clears it on a KEY_IN_RANGE reading.
     */
    public boolean keyInRange;
    /**
     * Delivered through setStatus. It is MULTITOUCH_DETECTED only after a touch, idle or
     * default-transition branch, and NONE otherwise.
     */
    public AppStatusAlert touchMode;


    private void setTouchMode(AppStatusAlert newTouchMode) {
        // The enum is compared by reference, so setting the same mode again sends nothing to
        // observers.
        if (touchMode != newTouchMode) {
            touchMode = newTouchMode;
            // The lambda captures the new value rather than reading the field, so each observer
            // gets exactly this value even if the field is reassigned before the lambda runs.
            scenarioStore.notifyObservers(observer -> applyTouchMode(newTouchMode, (ScenarioSelectionListener) observer));
        }
    }

    private void setValuesAvailable(boolean available) {
        if (valuesAvailable != available) {
            valuesAvailable = available;
            scenarioStore.notifyObservers(observer -> applyValuesAvailable(available, (ScenarioSelectionListener) observer));
        }
    }

    private void setSelectedTrajectory(Interruptions.Interruption interruption) {
        // Intrinsics.areEqual is a null-safe equals: null to null counts as no change, and an
        // equal but distinct interruption is not re-sent.
        if (!Intrinsics.areEqual(selectedTrajectory, interruption)) {
            selectedTrajectory = interruption;
            scenarioStore.notifyObservers(observer -> applySelectedTrajectory(interruption, (ScenarioSelectionListener) observer));
        }
    }

    /**
     * The static apply helpers from here down are the targets of the notification lambdas. Each
     * one only delegates to its matching ...To method.
     */
    public static Unit applyTouchMode(AppStatusAlert alert, ScenarioSelectionListener observer) {
        return applyTouchModeTo(alert, observer);

    }

    public static Unit applyScenario(Maneuver maneuver, ScenarioSelectionListener observer) {
        return applyScenarioTo(maneuver, observer);

    }

    public static Unit applyEngineOn(boolean value, ScenarioSelectionListener observer) {
        return applyEngineOnTo(value, observer);

    }

    public static Unit applyIgnoredObjects(Set set, ScenarioSelectionListener observer) {
        return applyIgnoredObjectsTo(set, observer);

    }

    public static Unit applyChangeLocked(boolean value, ScenarioSelectionListener observer) {
        return applyChangeLockedTo(value, observer);

    }

    public static Unit applyParkingActive(boolean value, ScenarioSelectionListener observer) {
        return applyParkingActiveTo(value, observer);

    }

    public static Unit applyValuesAvailable(boolean value, ScenarioSelectionListener observer) {
        return applyValuesAvailableTo(value, observer);

    }

    public static Unit applyParkingAllowed(boolean value, ScenarioSelectionListener observer) {
        return applyParkingAllowedTo(value, observer);

    }

    public static Unit applyHighlightedObjects(Set set, ScenarioSelectionListener observer) {
        return applyHighlightedObjectsTo(set, observer);

    }

    public static Unit applySelectedTrajectory(Interruptions.Interruption interruption, ScenarioSelectionListener observer) {
        return applySelectedTrajectoryTo(interruption, observer);

    }

    public Set getHighlightedObjects() {
        return highlightedObjects;
    }


    /**
     * Each ...To method rejects a null observer with Kotlin's parameter check under the name "it",
     * calls exactly one listener setter and returns Unit so it can serve as a Kotlin function
     * result.
     */
    public static final Unit applyTouchModeTo(AppStatusAlert alert, ScenarioSelectionListener observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setStatus(alert);
        return Unit.INSTANCE;

    }

    /**
     * highlightedObjects is delivered through setEnabledScenarios.
     */
    public static final Unit applyHighlightedObjectsTo(Set set, ScenarioSelectionListener observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setEnabledScenarios(set);
        return Unit.INSTANCE;

    }

    /**
     * engineOn is delivered through the listener's setEmergency.
     */
    public static final Unit applyEngineOnTo(boolean value, ScenarioSelectionListener observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setEmergency(value);
        return Unit.INSTANCE;


    }

    /**
     * changeLocked is delivered through setPaused.
     */
    public static final Unit applyChangeLockedTo(boolean value, ScenarioSelectionListener observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setPaused(value);
        return Unit.INSTANCE;

    }

    /**
     * parkingAllowed is delivered through setReady.
     */
    public static final Unit applyParkingAllowedTo(boolean value, ScenarioSelectionListener observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setReady(value);
        return Unit.INSTANCE;

    }

    /**
     * valuesAvailable is delivered through setVisible.
     */
    public static final Unit applyValuesAvailableTo(boolean value, ScenarioSelectionListener observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setVisible(value);
        return Unit.INSTANCE;

    }

    /**
     * parkingActive is delivered through setRunning.
     */
    public static final Unit applyParkingActiveTo(boolean value, ScenarioSelectionListener observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setRunning(value);
        return Unit.INSTANCE;

    }

    public static final Unit applyScenarioTo(Maneuver maneuver, ScenarioSelectionListener observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setScenario(maneuver);
        return Unit.INSTANCE;

    }



    /**
     * ignoredObjects is delivered through setSupportedScenarios.
     */
    public static final Unit applyIgnoredObjectsTo(Set set, ScenarioSelectionListener observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setSupportedScenarios(set);
        return Unit.INSTANCE;

    }

    public Maneuver getScenario() {
        return scenario;
    }


    /**
     * selectedTrajectory is delivered through setBackground.
     */
    public static final Unit applySelectedTrajectoryTo(Interruptions.Interruption interruption, ScenarioSelectionListener observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setBackground(interruption);
        return Unit.INSTANCE;

    }

    public Set getIgnoredObjects() {
        return ignoredObjects;
    }


    public Interruptions.Interruption getSelectedTrajectory() {
        return selectedTrajectory;
    }


    /**
     * Seeds the state that attach replays before any state arrives: locked, parkingAllowed true,
     * scenario INIT, touch mode NONE and empty sets. engineOn, parkingActive, valuesAvailable and
     * keyInRange start false, and selectedTrajectory starts null. The fields are written directly,
     * so no notifications are sent.
     */
    public ScenarioSelectionPresenter(ParkAssistDependencies dependencies) {
        super(dependencies);
        Intrinsics.checkNotNullParameter(dependencies, "dependencies");
        this.scenarioStore = new PresenterObservers(dependencies.getDispatcher());
        this.scenario = Maneuver.INIT;
        this.changeLocked = true;
        this.parkingAllowed = true;
        this.touchMode = AppStatusAlert.NONE;
        this.ignoredObjects = SetsKt.emptySet();
        this.highlightedObjects = SetsKt.emptySet();
    }


    public boolean getEngineOn() {
        return engineOn;
    }

    public boolean getChangeLocked() {
        return changeLocked;
    }





    public boolean getParkingAllowed() {
        return parkingAllowed;
    }

    public boolean getValuesAvailable() {
        return valuesAvailable;
    }

    public boolean getParkingActive() {
        return parkingActive;
    }

    /**
     * Sets use equals, so a new set with the same elements does not notify. The same
     * compare-then-notify pattern holds for every public setter below.
     */
    public final void setHighlightedObjects(Set set) {
        if (!Intrinsics.areEqual(highlightedObjects, set)) {
            highlightedObjects = set;
            scenarioStore.notifyObservers(observer -> applyHighlightedObjects(set, (ScenarioSelectionListener) observer));
        }
    }

    public final void setEngineOn(boolean value) {
        if (engineOn != value) {
            engineOn = value;
            scenarioStore.notifyObservers(observer -> applyEngineOn(value, (ScenarioSelectionListener) observer));
        }
    }

    public final void setScenario(Maneuver maneuver) {
        // Reference comparison; passing the stored maneuver again is a no-op.
        if (scenario != maneuver) {
            scenario = maneuver;
            scenarioStore.notifyObservers(observer -> applyScenario(maneuver, (ScenarioSelectionListener) observer));
        }
    }

    public final void setChangeLocked(boolean value) {
        if (changeLocked != value) {
            changeLocked = value;
            scenarioStore.notifyObservers(observer -> applyChangeLocked(value, (ScenarioSelectionListener) observer));
        }
    }

    public final void setParkingAllowed(boolean value) {
        if (parkingAllowed != value) {
            parkingAllowed = value;
            scenarioStore.notifyObservers(observer -> applyParkingAllowed(value, (ScenarioSelectionListener) observer));
        }
    }

    public final void setIgnoredObjects(Set set) {
        if (!Intrinsics.areEqual(ignoredObjects, set)) {
            ignoredObjects = set;
            scenarioStore.notifyObservers(observer -> applyIgnoredObjects(set, (ScenarioSelectionListener) observer));
        }
    }

    public final void setParkingActive(boolean value) {
        if (parkingActive != value) {
            parkingActive = value;
            scenarioStore.notifyObservers(observer -> applyParkingActive(value, (ScenarioSelectionListener) observer));
        }
    }


    /**
     * Returns the state-class set above, not the ActionKind set.
     */
    @Override
    public Set getScreenActions() {
        return handledStateClasses;
    }

    @Override
    public Set getDefaultActions() {
        return actionTypes;
    }

    /**
     * Runs on each values update. It recomputes the interruption and the availability flag, and
     * observers hear only about the ones that changed.
     */
    @Override
    public void applyValues(VehicleStatusErrorInterruptor values) {
        Intrinsics.checkNotNullParameter(values, "values");
        // Only DriveStateValues carry a key range and an availability flag, so this test decides
        // both steps below.
        boolean isDriveStateValues = values instanceof DriveStateValues;
        // A KEY_IN_RANGE reading clears keyInRange before it is used below. Any other reading
        // leaves the flag as the last onSecondState branch set it.
        if (isDriveStateValues && ((DriveStateValues) values).getKeyRange()== KeyRange.KEY_IN_RANGE) {
            keyInRange = false;
        }
        setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(values, false, null, keyInRange, 3, null));
        // Values of any other type count as available, so a non-DriveStateValues update always
        // sets valuesAvailable to true.
        setValuesAvailable(isDriveStateValues ? ((DriveStateValues) values).isValuesAvailable() : true);
    }

    @Override
    public ViewModelController getStateProvider() {
        // The presenter acts as its own ViewModelController.
        return this;
    }

    @Override
    public String getName() {
        return getTag();
    }

    /** The screen's holder calls its appearing (ScreenController.stop) update. */
    @Override
    public void update() {
        stop();
    }

    @Override
    public ScreenType getState() {
        return this.stateType;
    }


    /**
     * Branches are tested in order, and the first matching instanceof wins. The setter order
     * inside a branch is the order in which observers receive changes. A state matching no branch
     * changes nothing.
     */
    @Override
    public void onFirstState(DiagnosisStateBase newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        // Terminal: unlocked, parking allowed, nothing running. Unlike the other branches here,
        // its interruption is built with Boolean.TRUE.
        if (newState instanceof ScenarioSelectionState.TerminalState) {
            setChangeLocked(false);
            setParkingAllowed(true);
            ScenarioSelectionState.TerminalState terminalState = (ScenarioSelectionState.TerminalState) newState;
            setIgnoredObjects(terminalState.getSupportedScenarios());
            setHighlightedObjects(terminalState.getSupportedScenarios());
            setScenario(terminalState.getCurrentScenario());
            setParkingActive(false);
            setEngineOn(false);
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(terminalState.getValues(), false, Boolean.TRUE, false, 5, null));
            setTouchMode(AppStatusAlert.NONE);
        } else if (newState instanceof ScenarioSelectionState.InitialState) {
            setChangeLocked(false);
            setParkingAllowed(false);
            ScenarioSelectionState.InitialState initialState = (ScenarioSelectionState.InitialState) newState;
            setIgnoredObjects(initialState.getSupportedScenarios());
            setHighlightedObjects(initialState.getSupportedScenarios());
            setScenario(initialState.getCurrentScenario());
            setParkingActive(false);
            setEngineOn(false);
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(initialState.getValues(), false, null, false, 7, null));
            setTouchMode(AppStatusAlert.NONE);
        } else if (newState instanceof ScenarioSelectionState.ScenarioState) {
            // Read before setParkingActive(false) below overwrites it. Example: a TransitionState
            // sets parkingActive to true; a following ScenarioState sees wasParkingActive true,
            // clears parkingActive and sets engineOn to true. A second ScenarioState then sees
            // false and clears engineOn.
            boolean wasParkingActive = getParkingActive();
            setChangeLocked(false);
            setParkingAllowed(true);
            ScenarioSelectionState.ScenarioState scenarioState = (ScenarioSelectionState.ScenarioState) newState;
            setIgnoredObjects(scenarioState.getSupportedScenarios());
            setHighlightedObjects(scenarioState.getSupportedScenarios());
            setScenario(scenarioState.getCurrentScenario());
            setParkingActive(false);
            setEngineOn(wasParkingActive);
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(scenarioState.getValues(), false, null,false,7,null));
            setTouchMode(AppStatusAlert.NONE);
        } else if (newState instanceof ScenarioSelectionState.TransitionState) {
            setChangeLocked(false);
            setParkingAllowed(false);
            ScenarioSelectionState.TransitionState transitionState = (ScenarioSelectionState.TransitionState) newState;
            setIgnoredObjects(transitionState.getSupportedScenarios());
            setHighlightedObjects(transitionState.getSupportedScenarios());
            setScenario(transitionState.getTargetScenario());
            setParkingActive(true);
            setEngineOn(false);
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(transitionState.getValues(), false, null, false, 7, null));
            setTouchMode(AppStatusAlert.NONE);
        } else if (newState instanceof StateMachineSpecBase.BaseTouchState) {
            setChangeLocked(true);
            setParkingAllowed(false);
            setTouchMode(AppStatusAlert.MULTITOUCH_DETECTED);
            setParkingActive(false);
            setEngineOn(false);
            ScenarioSelectionState.BaseState baseState = (newState instanceof ScenarioSelectionState.BaseState) ? (ScenarioSelectionState.BaseState) newState : null;
            if (baseState != null) {
                setIgnoredObjects(baseState.getSupportedScenarios());
                setHighlightedObjects(baseState.getSupportedScenarios());
                setScenario(baseState.getCurrentScenario());
                setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(baseState.getValues(), false, null, false, 7, null));
            }

        }
    }

    /**
     * Registers the listener first and then, if emitCurrent is set, replays all ten current values
     * directly to this listener alone. It uses the same field-to-setter mapping as the
     * notification helpers.
     */
    @Override
    public void attach(ScenarioSelectionListener scenarioSelectionObserver, boolean emitCurrent) {
        Intrinsics.checkNotNullParameter(scenarioSelectionObserver, "scenarioSelectionObserver");
        scenarioStore.add(scenarioSelectionObserver);
        if (emitCurrent) {
            scenarioSelectionObserver.setScenario(getScenario());
            scenarioSelectionObserver.setPaused(getChangeLocked());
            scenarioSelectionObserver.setReady(getParkingAllowed());
            scenarioSelectionObserver.setBackground(getSelectedTrajectory());
            scenarioSelectionObserver.setRunning(getParkingActive());
            scenarioSelectionObserver.setEmergency(getEngineOn());
            scenarioSelectionObserver.setSupportedScenarios(getIgnoredObjects());
            scenarioSelectionObserver.setEnabledScenarios(getHighlightedObjects());
            scenarioSelectionObserver.setVisible(getValuesAvailable());
            scenarioSelectionObserver.setStatus(touchMode);

        }
    }

    /**
     * Same shape as onFirstState, for the second machine. Each branch also writes keyInRange
     * before building the interruption, which later applyValues calls reuse.
     */
    @Override
    public void onSecondState(StateBase stateBase) {
        Intrinsics.checkNotNullParameter(stateBase, "newState");
        // Idle scenario: unlocked and parking allowed. This branch never sets touchMode, so a
        // MULTITOUCH_DETECTED left by an earlier state stays shown.
        if (stateBase instanceof ScenarioSelectionMachine.IdleScenarioState) {
            setChangeLocked(false);
            setParkingAllowed(true);
            ScenarioSelectionMachine.IdleScenarioState idleState = (ScenarioSelectionMachine.IdleScenarioState) stateBase;
            setIgnoredObjects(idleState.getSupportedScenarios());
            setHighlightedObjects(idleState.getSupportedScenarios());
            setScenario(idleState.getCurrentScenario());
            setParkingActive(false);
            setEngineOn(false);
            keyInRange = false;
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(idleState.getValues(), false, Boolean.TRUE, false,5,null));
        } else if (stateBase instanceof ScenarioSelectionMachine.DrivingScenarioState) {
            setChangeLocked(true);
            setParkingAllowed(false);
            ScenarioSelectionMachine.DrivingScenarioState drivingState = (ScenarioSelectionMachine.DrivingScenarioState) stateBase;
            setIgnoredObjects(drivingState.getSupportedScenarios());
            setHighlightedObjects(drivingState.getSupportedScenarios());
            setScenario(drivingState.getTargetScenario());
            setTouchMode(AppStatusAlert.NONE);
            setParkingActive(true);
            setEngineOn(false);
            keyInRange = false;
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(drivingState.getValues(), false, null, keyInRange,7,null));
        } else if (stateBase instanceof ScenarioSelectionMachine.ReadyScenarioState) {
            setChangeLocked(true);
            setParkingAllowed(false);
            ScenarioSelectionMachine.ReadyScenarioState readyState = (ScenarioSelectionMachine.ReadyScenarioState) stateBase;
            setIgnoredObjects(readyState.getSupportedScenarios());
            setHighlightedObjects(readyState.getSupportedScenarios());
            setScenario(readyState.getCurrentScenario());
            setTouchMode(AppStatusAlert.NONE);
            setParkingActive(false);
            setEngineOn(false);
            keyInRange = false;
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(readyState.getValues(), false, null,keyInRange,7,null));
        } else if (stateBase instanceof ScenarioSelectionMachine.PausedScenarioState) {
            // Captured before the reset below, as in onFirstState, so engineOn reflects whether
            // the previous state, such as DrivingScenarioState, had parking active.
            boolean wasParkingActive = getParkingActive();
            setChangeLocked(false);
            setParkingAllowed(true);
            ScenarioSelectionMachine.PausedScenarioState pausedState = (ScenarioSelectionMachine.PausedScenarioState) stateBase;
            setIgnoredObjects(pausedState.getSupportedScenarios());
            setHighlightedObjects(pausedState.getSupportedScenarios());
            setScenario(pausedState.getCurrentScenario());
            setTouchMode(AppStatusAlert.NONE);
            setParkingActive(false);
            setEngineOn(wasParkingActive);
            keyInRange = false;
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(pausedState.getValues(), false, null, keyInRange,7,null));
        } else if (stateBase instanceof ScenarioSelectionMachine.InitialScenarioState) {
            // InitialScenarioState is the only branch that sets keyInRange to true, and it leaves
            // engineOn unchanged.
            setChangeLocked(false);
            setParkingAllowed(true);
            ScenarioSelectionMachine.InitialScenarioState initialState = (ScenarioSelectionMachine.InitialScenarioState) stateBase;
            setIgnoredObjects(initialState.getSupportedScenarios());
            setHighlightedObjects(initialState.getSupportedScenarios());
            setScenario(initialState.getCurrentScenario());
            setTouchMode(AppStatusAlert.NONE);
            setParkingActive(false);
            keyInRange = true;
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(initialState.getValues(), false, null, keyInRange,3,null));
        } else if (stateBase instanceof StateMachineSpecBase.IdleState) {
            // Generic idle state reached after the specific scenario states above: locked with
            // MULTITOUCH_DETECTED. The scenario fields update only when the state is also a
            // BaseScenarioState.
            setChangeLocked(true);
            setParkingAllowed(false);
            setTouchMode(AppStatusAlert.MULTITOUCH_DETECTED);
            setParkingActive(false);
            setEngineOn(false);
            keyInRange = false;
            ScenarioSelectionMachine.BaseScenarioState baseState = (stateBase instanceof ScenarioSelectionMachine.BaseScenarioState) ? (ScenarioSelectionMachine.BaseScenarioState) stateBase : null;
            if (baseState != null) {
                setIgnoredObjects(baseState.getSupportedScenarios());
                setHighlightedObjects(baseState.getSupportedScenarios());
                setScenario(baseState.getCurrentScenario());
                setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(baseState.getValues(), false, null,keyInRange,7,null));
            }
        }
    }

    @Override
    public void detach(ScenarioSelectionListener scenarioSelectionObserver) {
        // Removing the listener stops further notifications to it; the presenter's fields are
        // unchanged.
        Intrinsics.checkNotNullParameter(scenarioSelectionObserver, "scenarioSelectionObserver");
        scenarioStore.remove(scenarioSelectionObserver);
    }

    @Override
    public void onThirdState(AbstractState abstractState) {
        Intrinsics.checkNotNullParameter(abstractState, "newState");
        if(abstractState instanceof ScenarioStateMachine.Stopped) {
            setChangeLocked(false);
            setParkingAllowed(true);
            // In every branch of the third machine the ignored objects are all its scenario
            // maneuvers, and the highlighted objects the state's enabled scenarios.
            setIgnoredObjects(ScenarioStateMachine.getScenarioManeuvers());
            ScenarioStateMachine.Stopped state = (ScenarioStateMachine.Stopped) abstractState;
            setHighlightedObjects(state.getEnabledScenarios());
            setScenario(state.getCurrentScenario());
            setTouchMode(AppStatusAlert.NONE);
            setParkingActive(false);
            setEngineOn(false);
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(state.getValues(), false, Boolean.TRUE, false,5,null));
        }else if(abstractState instanceof ScenarioStateMachine.Driving) {
            setChangeLocked(true);
            setParkingAllowed(false);
            setIgnoredObjects(ScenarioStateMachine.getScenarioManeuvers());
            ScenarioStateMachine.Driving state = (ScenarioStateMachine.Driving) abstractState;
            setHighlightedObjects(state.getEnabledScenarios());
            setScenario(state.getTargetScenario());
            setTouchMode(AppStatusAlert.NONE);
            setParkingActive(true);
            setEngineOn(false);
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(state.getValues(),false,null,false,7,null));
        }else if(abstractState instanceof ScenarioStateMachine.Resuming){
            setChangeLocked(true);
            setParkingAllowed(false);
            setIgnoredObjects(ScenarioStateMachine.getScenarioManeuvers());
            ScenarioStateMachine.Resuming state = (ScenarioStateMachine.Resuming) abstractState;
            setHighlightedObjects(state.getEnabledScenarios());
            setScenario(state.getCurrentScenario());
            setTouchMode(AppStatusAlert.NONE);
            setParkingActive(false);
            setEngineOn(false);
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(state.getValues(),false,null,false,7,null));
        }else if(abstractState instanceof ScenarioStateMachine.Active) {
            // Captured before setParkingActive(false) below; after a Driving state this makes
            // engineOn true.
            boolean wasParkingActive = getParkingActive();
            setChangeLocked(false);
            setParkingAllowed(true);
            setIgnoredObjects(ScenarioStateMachine.getScenarioManeuvers());
            ScenarioStateMachine.Active state = (ScenarioStateMachine.Active) abstractState;
            setHighlightedObjects(state.getEnabledScenarios());
            setScenario(state.getCurrentScenario());
            setTouchMode(AppStatusAlert.NONE);
            setParkingActive(false);
            setEngineOn(wasParkingActive);
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(state.getValues(), false, null, false,7,null));
        }else if(abstractState instanceof SpecBase.DefaultTransition) {
            // Locks changes and raises MULTITOUCH_DETECTED for any default transition, with or
            // without scenario data.
            setChangeLocked(true);
            setParkingAllowed(false);
            setTouchMode(AppStatusAlert.MULTITOUCH_DETECTED);
            setParkingActive(false);
            setEngineOn(false);
            // If the transition is not a ScenarioState, only the flags and touch mode change and the
            // scenario fields stay as they were.
            ScenarioStateMachine.ScenarioState state = (abstractState instanceof ScenarioStateMachine.ScenarioState) ? (ScenarioStateMachine.ScenarioState) abstractState : null;
            if (state != null) {
                setIgnoredObjects(ScenarioStateMachine.getScenarioManeuvers());
                setHighlightedObjects(state.getEnabledScenarios());
                setScenario(state.getCurrentScenario());
                setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(state.getValues(), false, null, false,7,null));
            }
        }
    }


    @Override
    public void stopParking() {
        // Sent without any check of the current flags.
        performUserAction(ActionKind.SCENARIO_SELECTION_STOP_PARKING);
    }

    /**
     * The lock check comes first, so while locked even re-selecting the current scenario logs a
     * warning rather than the debug message.
     */
    @Override
    public void selectScenario(Maneuver newScenario) {
        Intrinsics.checkNotNullParameter(newScenario, "newScenario");
        if (getChangeLocked()) {
            TaggedLogger.DefaultImpls.warnWithDefaultTag(getDependencies().getLogger(), "changeScenario(" + newScenario + ") was called, but is currently not allowed!", null, 2, null);
            return;
        }
        // Reference comparison against the stored maneuver; re-selecting it only logs at debug
        // level and sends no action.
        if (getScenario() == newScenario) {
            TaggedLogger logger = getDependencies().getLogger();
            Maneuver currentScenario = getScenario();
            TaggedLogger.DefaultImpls.debugWithDefaultTag(logger, "changeScenario(" + newScenario + ") was called, but scenario (" + currentScenario + ") is already selected", null, 2, null);
            return;
        }
        switch (newScenario) {
            // INIT has no matching action, so selecting it silently does nothing.
            case INIT:

                return;
            case TPA:
                performUserAction(ActionKind.SCENARIO_SELECTION_CHANGE_TPA);
                return;
            case FORWARDS:
                performUserAction(ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS);
                return;
            case BACKWARDS:
                performUserAction(ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS);
                return;
            case LEFT_PARALLEL:
                performUserAction(ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL);
                return;
            case RIGHT_PARALLEL:
                performUserAction(ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PARALLEL);
                return;
            case FORWARDS_LEFT_PERPENDICULAR:
                performUserAction(ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_LEFT_PERPENDICULAR);
                return;
            case FORWARDS_RIGHT_PERPENDICULAR:
                performUserAction(ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_RIGHT_PERPENDICULAR);
                return;
            case BACKWARDS_LEFT_PERPENDICULAR:
                performUserAction(ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS_LEFT_PERPENDICULAR);
                return;
            case BACKWARDS_RIGHT_PERPENDICULAR:
                performUserAction(ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS_RIGHT_PERPENDICULAR);
                return;
            // Any Maneuver constant not listed above throws instead of being ignored.
            default:
                throw new NoWhenBranchMatchedException();

        }
    }

    /**
     * Fixed value; getConnectionStatus always returns PARKING_OUT.
     */
    public final ParkingManeuverStatus parkingDirection = ParkingManeuverStatus.PARKING_OUT;

    @Override
    public ParkingManeuverStatus getConnectionStatus() {
        return this.parkingDirection;
    }


    @Override
    public void startParking() {
        // The action is sent only while parkingAllowed is true; otherwise the request is logged as
        // a warning and dropped.
        if (getParkingAllowed()) {
            performUserAction(ActionKind.SCENARIO_SELECTION_START_PARKING);
            return;
        }
        TaggedLogger.DefaultImpls.warnWithDefaultTag(getDependencies().getLogger(), "startParking() was called, but is currently not allowed!", null, 2, null);
    }


    @Override
    public void stopEngine() {
        // Sent unconditionally, without checking engineOn.
        performUserAction(ActionKind.STOP_ENGINE);
    }

}
