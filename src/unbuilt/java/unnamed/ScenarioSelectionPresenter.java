package unnamed;

import java.util.Set;

/**
 * Mirrors one of three state machines into observable screen fields. Each setter notifies
 * observers only when the value really changes, so listeners see each transition once.
 */
public final class ScenarioSelectionPresenter extends ScreenController implements ViewModelController.ScenarioSelectionSource {

    public final ScreenType stateType = ScreenType.SCENARIO_SELECTION;

    public final Set handledStateClasses = CollectionsUtil.setOf(new StateEvent[]
            {
                    TypeFactory.getClassInfo(ScenarioSelectionState.class),
                    TypeFactory.getClassInfo(ScenarioSelectionMachine.class),
                    TypeFactory.getClassInfo(ScenarioStateMachine.class)


            }

    );


    public final Set actionTypes = CollectionsUtil.setOf(new ActionKind[]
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


    public final ObserverList2 scenarioStore;
    public boolean changeLocked;
    public boolean parkingAllowed;
    public Maneuver scenario;
    public Interruptions.Interruption selectedTrajectory;
    public boolean engineOn;
    public boolean parkingActive;
    public boolean valuesAvailable;
    public Set ignoredObjects;
    public Set highlightedObjects;
    public boolean keyInRange;
    public AppStatusAlert touchMode;


    private void setTouchMode(AppStatusAlert newTouchMode) {
        // Enum compared by reference, so observers are notified only on a real change.
        if (touchMode != newTouchMode) {
            touchMode = newTouchMode;
            scenarioStore.notifyObservers(observer -> applyTouchMode(newTouchMode, observer));
        }
    }

    private void setValuesAvailable(boolean available) {
        if (valuesAvailable != available) {
            valuesAvailable = available;
            scenarioStore.notifyObservers(observer -> applyValuesAvailable(available, observer));
        }
    }

    private void setSelectedTrajectory(Interruptions.Interruption interruption) {
        // Null-safe equality: two equal trajectories, or two nulls, send no notification.
        if (!Intrinsics.areEqual(selectedTrajectory, interruption)) {
            selectedTrajectory = interruption;
            scenarioStore.notifyObservers(observer -> applySelectedTrajectory(interruption, observer));
        }
    }

    /**
     * Static wrappers used by the notification lambdas. Each forwards to its matching ...To
     * method, which sets one field on one observer.
     */
    public static KotlinUnit applyTouchMode(AppStatusAlert alert, ScenarioSelectionObserver observer) {
        return applyTouchModeTo(alert, observer);

    }

    public static KotlinUnit applyScenario(Maneuver maneuver, ScenarioSelectionObserver observer) {
        return applyScenarioTo(maneuver, observer);

    }

    public static KotlinUnit applyEngineOn(boolean value, ScenarioSelectionObserver observer) {
        return applyEngineOnTo(value, observer);

    }

    public static KotlinUnit applyIgnoredObjects(Set set, ScenarioSelectionObserver observer) {
        return applyIgnoredObjectsTo(set, observer);

    }

    public static KotlinUnit applyChangeLocked(boolean value, ScenarioSelectionObserver observer) {
        return applyChangeLockedTo(value, observer);

    }

    public static KotlinUnit applyParkingActive(boolean value, ScenarioSelectionObserver observer) {
        return applyParkingActiveTo(value, observer);

    }

    public static KotlinUnit applyValuesAvailable(boolean value, ScenarioSelectionObserver observer) {
        return applyValuesAvailableTo(value, observer);

    }

    public static KotlinUnit applyParkingAllowed(boolean value, ScenarioSelectionObserver observer) {
        return applyParkingAllowedTo(value, observer);

    }

    public static KotlinUnit applyHighlightedObjects(Set set, ScenarioSelectionObserver observer) {
        return applyHighlightedObjectsTo(set, observer);

    }

    public static KotlinUnit applySelectedTrajectory(Interruptions.Interruption interruption, ScenarioSelectionObserver observer) {
        return applySelectedTrajectoryTo(interruption, observer);

    }

    public Set getHighlightedObjects() {
        return highlightedObjects;
    }


    public static final KotlinUnit applyTouchModeTo(AppStatusAlert alert, ScenarioSelectionObserver observer) {
        // The observer must not be null; the value itself is passed through unchecked and may be
        // null.
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setTouchMode(alert);
        return KotlinUnit.INSTANCE;

    }

    public static final KotlinUnit applyHighlightedObjectsTo(Set set, ScenarioSelectionObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setHighlightedObjects(set);
        return KotlinUnit.INSTANCE;

    }

    public static final KotlinUnit applyEngineOnTo(boolean value, ScenarioSelectionObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setEngineOn(value);
        return KotlinUnit.INSTANCE;


    }

    public static final KotlinUnit applyChangeLockedTo(boolean value, ScenarioSelectionObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setChangeLocked(value);
        return KotlinUnit.INSTANCE;

    }

    public static final KotlinUnit applyParkingAllowedTo(boolean value, ScenarioSelectionObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setParkingAllowed(value);
        return KotlinUnit.INSTANCE;

    }

    public static final KotlinUnit applyValuesAvailableTo(boolean value, ScenarioSelectionObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setValuesAvailable(value);
        return KotlinUnit.INSTANCE;

    }

    public static final KotlinUnit applyParkingActiveTo(boolean value, ScenarioSelectionObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setParkingActive(value);
        return KotlinUnit.INSTANCE;

    }

    public static final KotlinUnit applyScenarioTo(Maneuver maneuver, ScenarioSelectionObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setScenario(maneuver);
        return KotlinUnit.INSTANCE;

    }



    public static final KotlinUnit applyIgnoredObjectsTo(Set set, ScenarioSelectionObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setIgnoredObjects(set);
        return KotlinUnit.INSTANCE;

    }

    public Maneuver getScenario() {
        return scenario;
    }


    public static final KotlinUnit applySelectedTrajectoryTo(Interruptions.Interruption interruption, ScenarioSelectionObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.setSelectedTrajectory(interruption);
        return KotlinUnit.INSTANCE;

    }

    public Set getIgnoredObjects() {
        return ignoredObjects;
    }


    public Interruptions.Interruption getSelectedTrajectory() {
        return selectedTrajectory;
    }


    /**
     * Defaults used until the first state arrives: changes locked, parking allowed, scenario INIT,
     * no touch alert and empty object sets.
     */
    public ScenarioSelectionPresenter(ParkAssistDependencies dependencies) {
        super(dependencies);
        Intrinsics.checkNotNullParameter(dependencies, "dependencies");
        // Every setter notifies through this store, which is built with the dependencies'
        // dispatcher.
        this.scenarioStore = new ObserverList2(dependencies.getDispatcher());
        this.scenario = Maneuver.INIT;
        this.changeLocked = true;
        this.parkingAllowed = true;
        this.touchMode = AppStatusAlert.NONE;
        this.ignoredObjects = CollectionsUtil.emptySet();
        this.highlightedObjects = CollectionsUtil.emptySet();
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

    public final void setHighlightedObjects(Set set) {
        // Compared by equality, not identity, so passing a new but equal set does not notify
        // observers.
        if (!Intrinsics.areEqual(highlightedObjects, set)) {
            highlightedObjects = set;
            scenarioStore.notifyObservers(observer -> applyHighlightedObjects(set, observer));
        }
    }

    public final void setEngineOn(boolean value) {
        if (engineOn != value) {
            engineOn = value;
            scenarioStore.notifyObservers(observer -> applyEngineOn(value, observer));
        }
    }

    public final void setScenario(Maneuver maneuver) {
        if (scenario != maneuver) {
            scenario = maneuver;
            scenarioStore.notifyObservers(observer -> applyScenario(maneuver, observer));
        }
    }

    public final void setChangeLocked(boolean value) {
        if (changeLocked != value) {
            changeLocked = value;
            scenarioStore.notifyObservers(observer -> applyChangeLocked(value, observer));
        }
    }

    public final void setParkingAllowed(boolean value) {
        if (parkingAllowed != value) {
            parkingAllowed = value;
            scenarioStore.notifyObservers(observer -> applyParkingAllowed(value, observer));
        }
    }

    public final void setIgnoredObjects(Set set) {
        if (!Intrinsics.areEqual(ignoredObjects, set)) {
            ignoredObjects = set;
            scenarioStore.notifyObservers(observer -> applyIgnoredObjects(set, observer));
        }
    }

    public final void setParkingActive(boolean value) {
        if (parkingActive != value) {
            parkingActive = value;
            scenarioStore.notifyObservers(observer -> applyParkingActive(value, observer));
        }
    }


    @Override
    public Set onScreenActions() {
        return handledStateClasses;
    }

    @Override
    public Set getDefaultActions() {
        return actionTypes;
    }

    @Override
    public void applyValues(VehicleStatusErrorInterruptor values) {
        Intrinsics.checkNotNullParameter(values, "values");
        // Any value type other than DriveStateValues counts as values available.
        boolean isDriveStateValues = values instanceof DriveStateValues;
        if (isDriveStateValues && ((DriveStateValues) values).getKeyRange()== KeyRange.KEY_IN_RANGE) {
            keyInRange = false;
        }
        // Mask 3 (binary 011) defaults the first two trailing arguments and passes the third, so
        // keyInRange is the only value that takes effect.
        setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(values, false, null, keyInRange, 3, null));
        setValuesAvailable(isDriveStateValues ? ((DriveStateValues) values).isValuesAvailable() : true);
    }

    @Override
    public ViewModelController getStateProvider() {
        return this;
    }

    @Override
    public ScreenType getState() {
        return this.stateType;
    }


    @Override
    public void onFirstState(DiagnosisStateBase newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        if (newState instanceof ScenarioSelectionState.TerminalState) {
            setChangeLocked(false);
            setParkingAllowed(true);
            ScenarioSelectionState.TerminalState terminalState = (ScenarioSelectionState.TerminalState) newState;
            setIgnoredObjects(terminalState.getSupportedScenarios());
            setHighlightedObjects(terminalState.getSupportedScenarios());
            setScenario(terminalState.getCurrentScenario());
            setParkingActive(false);
            setEngineOn(false);
            // Mask 5 (binary 101) defaults the first and third arguments and keeps the second, so
            // only Boolean.TRUE is passed through.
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
            // Mask 7 (binary 111) makes all three trailing arguments take their defaults, so the
            // false, null and false written here are not used.
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(initialState.getValues(), false, null, false, 7, null));
            setTouchMode(AppStatusAlert.NONE);
        } else if (newState instanceof ScenarioSelectionState.ScenarioState) {
            // Must be read before setParkingActive(false) below. engineOn then shows whether
            // parking was active on entry; moving this read later would always give false.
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
        } else if (newState instanceof MultitouchEvents.BaseTouchState) {
            setChangeLocked(true);
            setParkingAllowed(false);
            setTouchMode(AppStatusAlert.MULTITOUCH_DETECTED);
            setParkingActive(false);
            setEngineOn(false);
            // A touch state that is not also a BaseState updates only the lock, touch and parking
            // flags. Scenario, objects and trajectory keep their previous values.
            ScenarioSelectionState.BaseState baseState = (newState instanceof ScenarioSelectionState.BaseState) ? (ScenarioSelectionState.BaseState) newState : null;
            if (baseState != null) {
                setIgnoredObjects(baseState.getSupportedScenarios());
                setHighlightedObjects(baseState.getSupportedScenarios());
                setScenario(baseState.getCurrentScenario());
                setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(baseState.getValues(), false, null, false, 7, null));
            }

        }
    }

    @Override
    public void subscribe(ScenarioSelectionObserver scenarioSelectionObserver, boolean emitCurrent) {
        Intrinsics.checkNotNullParameter(scenarioSelectionObserver, "scenarioSelectionObserver");
        scenarioStore.add(scenarioSelectionObserver);
        if (emitCurrent) {
            scenarioSelectionObserver.setScenario(getScenario());
            scenarioSelectionObserver.setChangeLocked(getChangeLocked());
            scenarioSelectionObserver.setParkingAllowed(getParkingAllowed());
            scenarioSelectionObserver.setSelectedTrajectory(getSelectedTrajectory());
            scenarioSelectionObserver.setParkingActive(getParkingActive());
            scenarioSelectionObserver.setEngineOn(getEngineOn());
            scenarioSelectionObserver.setIgnoredObjects(getIgnoredObjects());
            scenarioSelectionObserver.setHighlightedObjects(getHighlightedObjects());
            scenarioSelectionObserver.setValuesAvailable(getValuesAvailable());

        }
    }

    @Override
    public void onSecondState(StateBase stateBase) {
        Intrinsics.checkNotNullParameter(stateBase, "newState");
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
            // With mask 7 all three trailing arguments default, so the keyInRange passed here does
            // not reach the call.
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
            // Read before parkingActive is cleared, for the same reason as in the first-state
            // handler.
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
            setChangeLocked(false);
            setParkingAllowed(true);
            ScenarioSelectionMachine.InitialScenarioState initialState = (ScenarioSelectionMachine.InitialScenarioState) stateBase;
            setIgnoredObjects(initialState.getSupportedScenarios());
            setHighlightedObjects(initialState.getSupportedScenarios());
            setScenario(initialState.getCurrentScenario());
            setTouchMode(AppStatusAlert.NONE);
            setParkingActive(false);
            keyInRange = true;
            // Mask 3 passes keyInRange (just set to true) and defaults the other two arguments.
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(initialState.getValues(), false, null, keyInRange,3,null));
        } else if (stateBase instanceof BaseStage.IdleState) {
            setChangeLocked(true);
            setParkingAllowed(false);
            setTouchMode(AppStatusAlert.MULTITOUCH_DETECTED);
            setParkingActive(false);
            setEngineOn(false);
            keyInRange = false;
            // Only a BaseScenarioState carries scenario data. Any other idle stage changes just
            // the flags and keyInRange.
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
    public void unsubscribe(ScenarioSelectionObserver scenarioSelectionObserver) {
        // Removes the observer from the store, so later changes are no longer sent to it.
        Intrinsics.checkNotNullParameter(scenarioSelectionObserver, "scenarioSelectionObserver");
        scenarioStore.remove(scenarioSelectionObserver);
    }

    @Override
    public void onThirdState(AbstractState abstractState) {
        Intrinsics.checkNotNullParameter(abstractState, "newState");
        if(abstractState instanceof ScenarioStateMachine.ScenarioStateMachineDState) {
            setChangeLocked(false);
            setParkingAllowed(true);
            // In every branch of the third machine the ignored objects come from NoObjects, and
            // the highlighted objects come from the target scenario.
            setIgnoredObjects(ScenarioStateMachine.NoObjects.getIgnoredObjects());
            ScenarioStateMachine.ScenarioStateMachineDState state = (ScenarioStateMachine.ScenarioStateMachineDState) abstractState;
            setHighlightedObjects(state.getTargetScenario());
            setScenario(state.getCurrentScenario());
            setTouchMode(AppStatusAlert.NONE);
            setParkingActive(false);
            setEngineOn(false);
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(state.getValues(), false, Boolean.TRUE, false,5,null));
        }else if(abstractState instanceof ScenarioStateMachine.ScenarioStateMachineHState) {
            setChangeLocked(true);
            setParkingAllowed(false);
            setIgnoredObjects(ScenarioStateMachine.NoObjects.getIgnoredObjects());
            ScenarioStateMachine.ScenarioStateMachineHState state = (ScenarioStateMachine.ScenarioStateMachineHState) abstractState;
            setHighlightedObjects(state.getTargetScenario());
            setScenario(state.getSelectedScenario());
            setTouchMode(AppStatusAlert.NONE);
            setParkingActive(true);
            setEngineOn(false);
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(state.getValues(),false,null,false,7,null));
        }else if(abstractState instanceof ScenarioStateMachine.ScenarioStateMachineFState){
            setChangeLocked(true);
            setParkingAllowed(false);
            setIgnoredObjects(ScenarioStateMachine.NoObjects.getIgnoredObjects());
            ScenarioStateMachine.ScenarioStateMachineFState state = (ScenarioStateMachine.ScenarioStateMachineFState) abstractState;
            setHighlightedObjects(state.getTargetScenario());
            setScenario(state.getCurrentScenario());
            setTouchMode(AppStatusAlert.NONE);
            setParkingActive(false);
            setEngineOn(false);
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(state.getValues(),false,null,false,7,null));
        }else if(abstractState instanceof ScenarioStateMachine.ScenarioStateMachineEState) {
            // Captured before setParkingActive(false) so engineOn reflects the state being left.
            boolean wasParkingActive = getParkingActive();
            setChangeLocked(false);
            setParkingAllowed(true);
            setIgnoredObjects(ScenarioStateMachine.NoObjects.getIgnoredObjects());
            ScenarioStateMachine.ScenarioStateMachineEState state = (ScenarioStateMachine.ScenarioStateMachineEState) abstractState;
            setHighlightedObjects(state.getTargetScenario());
            setScenario(state.getCurrentScenario());
            setTouchMode(AppStatusAlert.NONE);
            setParkingActive(false);
            setEngineOn(wasParkingActive);
            setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(state.getValues(), false, null, false,7,null));
        }else if(abstractState instanceof SpecBase.DefaultTransition) {
            setChangeLocked(true);
            setParkingAllowed(false);
            setTouchMode(AppStatusAlert.MULTITOUCH_DETECTED);
            setParkingActive(false);
            setEngineOn(false);
            // If the transition is not a GState, only the flags and touch mode change and the
            // scenario fields stay as they were.
            ScenarioStateMachine.ScenarioStateMachineGState state = (abstractState instanceof ScenarioStateMachine.ScenarioStateMachineGState) ? (ScenarioStateMachine.ScenarioStateMachineGState) abstractState : null;
            if (state != null) {
                setIgnoredObjects(ScenarioStateMachine.NoObjects.getIgnoredObjects());
                setHighlightedObjects(state.getTargetScenario());
                setScenario(state.getCurrentScenario());
                setSelectedTrajectory(VehicleStatusErrorInterruptor.DefaultImpls.toVehicleStatusErrorInterruption$default(state.getValues(), false, null, false,7,null));
            }
        }
    }


    @Override
    public void stopParking() {
        performUserAction(ActionKind.SCENARIO_SELECTION_STOP_PARKING);
    }

    @Override
    public void changeScenario2(Maneuver newScenario) {
        Intrinsics.checkNotNullParameter(newScenario, "newScenario");
        // The lock is checked before the equality test, so a locked screen logs a warning even
        // when the same scenario is requested.
        if (getChangeLocked()) {
            Logger4.DefaultImpls.warnWithDefaultTag(getDependencies().getLogger(), "changeScenario(" + newScenario + ") was called, but is currently not allowed!", null, 2, null);
            return;
        }
        // Reselecting the current scenario sends no action and only logs at debug level.
        if (getScenario() == newScenario) {
            Logger4 logger = getDependencies().getLogger();
            Maneuver currentScenario = getScenario();
            Logger4.DefaultImpls.debugWithDefaultTag(logger, "changeScenario(" + newScenario + ") was called, but scenario (" + currentScenario + ") is already selected", null, 2, null);
            return;
        }
        switch (newScenario) {
            // INIT has no matching action, so asking for it returns silently.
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
            // Reached only by a Maneuver constant not listed above; it throws rather than ignoring
            // the request.
            default:
                throw new UnmatchedWhenBranchException();

        }
    }

    /**
     * Fixed value: this screen always reports PARKING_OUT.
     */
    public final ParkingManeuverStatus parkingDirection = ParkingManeuverStatus.PARKING_OUT;

    @Override
    public ParkingManeuverStatus getParkingDirection() {
        return this.parkingDirection;
    }


    @Override
    public void startParking2() {
        // Parking starts only while parkingAllowed is true; otherwise the call is logged and
        // dropped.
        if (getParkingAllowed()) {
            performUserAction(ActionKind.SCENARIO_SELECTION_START_PARKING);
            return;
        }
        Logger4.DefaultImpls.warnWithDefaultTag(getDependencies().getLogger(), "startParking() was called, but is currently not allowed!", null, 2, null);
    }


    @Override
    public void stopEngine() {
        performUserAction(ActionKind.STOP_ENGINE);
    }

}
