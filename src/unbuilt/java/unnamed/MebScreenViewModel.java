/*
 * Screen state machine for a parking flow: each DriveInput, delivered through
 * StateMachineInputHandler, is reduced by processNewlyProvidedStateMachineInput into a next
 * StateMachineBase or null. DriveEvent inputs only update the shared acceptanceState.
 * DriveStateChangedEvent inputs are checked for abort and timeout errors first, then either held
 * in TouchDiagnosisMachine while acceptance is UNACCEPTED or mapped by ScreenStateFactory from the
 * event's parking, vehicle and readiness data. The MachineSpec built in the constructor bundles
 * the allowed state classes from the static sample set, the four input classes and this reducer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class MebScreenViewModel extends StateMachine {
    /**
     * Captured once at construction and returned as is by getTimeout.
     */
    public final long creationTimestamp;
    /**
     * Starts UNACCEPTED and changes only when a DriveEvent carries an AppStatus; while UNACCEPTED,
     * state-change events never reach the factory.
     */
    public AcceptanceStatus acceptanceState;
    public final MachineSpec stateMachine;
    /**
     * Has no fields, so one static instance serves every view model.
     */
    public static final ScreenStateFactory factory = new ScreenStateFactory(null);

    /**
     * One sample instance per screen state class, filled in the static block.
     */
    public static final Set screenStates;
    /**
     * Class references taken from screenStates, passed to MachineSpec as its state types.
     */
    public static final Set screenStateTypes;

    // Kotlin default-argument constructor: bit 0 of the mask selects the default initial state.
    public MebScreenViewModel(StateMachineBase initialState, int mask, eO marker) {
        // The default is TouchDiagnosisMachine(false) with MebStateValues default values, for
        // example when mask is 1.
        this((mask & 1) != 0 ? new TouchDiagnosisMachine(false, MebStateValues.Companion.getDefault()) : initialState);
    }

    public MebScreenViewModel(StateMachineBase initialState) {
        super();
        this.creationTimestamp = DiagnosisDurations.DurationsCompanion.now();
        this.acceptanceState = AcceptanceStatus.UNACCEPTED;
        Ps0.h(initialState, "initialState");
        // The handler wraps this instance so its calls reach
        // processNewlyProvidedStateMachineInput; EM1.c wraps the ErrorScreenState class reference.
        stateMachine = new MachineSpec(screenStateTypes, inputTypes(), new StateMachineInputHandler(this), initialState, EM1.c(fy1.b(ErrorScreenState.class)));
    }

    /**
     * Static entry point used by StateMachineInputHandler.
     */
    public static final StateMachineBase reduceInput(MebScreenViewModel viewModel, DriveInput input) {
        return viewModel.processNewlyProvidedStateMachineInput(input);
    }

    @Override
    public MachineSpec getSpec() {
        return stateMachine;
    }

    @Override
    public long getTimeout() {
        return creationTimestamp;
    }

    /**
     * Builds the next screen from the event's four message parts plus the undo and finish flags
     * read from the current state.
     */
    public final StateMachineBase createScreenState(DriveStateChangedEvent event) {
        ParkingStatusMessage parkingStatus = TouchEventParser.getParkingStatus(event);
        ParkingManeuverInfo parkingInfo = TouchEventParser.getParkingInfo(event);
        VehicleInfoMessage vehicleInfo = TouchEventParser.getVehicleInfo(event);
        DriveReadinessInfo driveReadiness = TouchEventParser.getDriveReadiness(event);
        boolean canUndoParking = StateExtractor.isReversible(getCurrentState());
        boolean canFinishParking = StateExtractor.isResumable(getCurrentState());
        StateMachineBase nextScreenState = factory.createScreenState(parkingStatus, parkingInfo, vehicleInfo, driveReadiness, canUndoParking, canFinishParking, getLogger());
        replaceIfChanged(nextScreenState);
        return nextScreenState;
    }

    /**
     * These four classes are the inputs processNewlyProvidedStateMachineInput acts on; any other
     * input gets null.
     */
    public final Set inputTypes() {
        return FM1.h(new vy0[]{fy1.b(DriveStateChangedEvent.class), fy1.b(DataEvent.class), fy1.b(ConnectionEvent.class), fy1.b(DriveEvent.class)});
    }

    /**
     * Order matters: DriveEvent and DataEvent never reach the screen factory, and for state-change
     * events the abort and timeout errors are checked before acceptanceState, so an error screen
     * wins even while unaccepted.
     */
    public final StateMachineBase processNewlyProvidedStateMachineInput(DriveInput input) {
        if (input instanceof DriveEvent) {
            DriveEvent driveEvent = (DriveEvent) input;
            Object data = driveEvent.getData();
            // Only AppStatus data updates acceptance; other payloads leave it unchanged.
            AppStatus appStatus = (data instanceof AppStatus) ? (AppStatus) data : null;
            if (appStatus != null) {
                this.acceptanceState = appStatus.getSafetyInstructionStatus();
            }
            // The result is null whether or not acceptance changed.
            return null;
        }
        if (input instanceof DataEvent) {
            // STOP_ENGINE ends on a finished screen that keeps the current state's maneuver type
            // and reversible and resumable flags; other actions give null.
            if (ActionEvents.getActionKind((DataEvent) input) == ActionKind.STOP_ENGINE) {
                return new FinishedScreenState(StateExtractor.getManeuverType(getCurrentState()), StateExtractor.isReversible(getCurrentState()), StateExtractor.isResumable(getCurrentState()));
            }
            return null;
        } else if (input instanceof DriveStateChangedEvent) {
            // Events without VehicleStateData yield null before any phase is read.
            if (!(((DriveStateChangedEvent) input).getVehicleState() instanceof VehicleStateData)) {
                return null;
            }
            // Resumable abort: error screen with the status error code and no disconnect type.
            if (TouchEventParser.getPhase((DriveStateChangedEvent) input) == ParkingPhase.ABORTED_RESUMING_POSSIBLE) {
                return new ErrorScreenState(TouchEventParser.getParkingStatus((DriveStateChangedEvent) input).getErrorCode(), null, null, 2, null);
            }
            // Non-resumable abort also asks for a disconnect with previous function stop.
            if (TouchEventParser.getPhase((DriveStateChangedEvent) input) == ParkingPhase.ABORTED_RESUMING_NOT_POSSIBLE) {
                return new ErrorScreenState(TouchEventParser.getErrorCode((DriveStateChangedEvent) input), null, DisconnectType.DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP, 2, null);
            }
            // A touch-diagnosis timeout gives an error screen carrying that detail and a plain
            // disconnect.
            if (TouchEventParser.getDetail((DriveStateChangedEvent) input) == Detail.InternalTouchDiagnosisDidTimeout) {
                return new ErrorScreenState(TouchEventParser.getErrorCode((DriveStateChangedEvent) input), Detail.InternalTouchDiagnosisDidTimeout, DisconnectType.DISCONNECT);
            }
            // Unaccepted: stay in touch diagnosis with values from the event, or null when the
            // current state is already a TouchDiagnosisMachine.
            if (this.acceptanceState == AcceptanceStatus.UNACCEPTED) {
                StateMachineBase nextScreenState = new TouchDiagnosisMachine(false, MebStateValues.Companion.create((DriveStateChangedEvent) input));
                return replaceIfChanged(nextScreenState);
            }

            return createScreenState((DriveStateChangedEvent) input);
        }
        return null;
    }

    // Null when the next state is of the same class as the current one.
    public final StateMachineBase replaceIfChanged(StateMachineBase nextScreenState) {
        // For example, TouchDiagnosisMachine(true) following TouchDiagnosisMachine(false) gives
        // null, since values are not compared.
        return getCurrentState().getClass() == nextScreenState.getClass() ? null : nextScreenState;
    }

    /**
     * Maps parking, maneuver, vehicle and readiness data to one screen state.
     */
    public static final class ScreenStateFactory {
        public ScreenStateFactory(eO marker) {
            this();
        }

        public ScreenStateFactory() {
        }

        /**
         * Null messages or fields fall back to INIT, NO_ERROR, NON_DETECTED or false, so
         * parkingStatus, parkingManeuver, driveReadiness and logger may each be null.
         */
        public final StateMachineBase createScreenState(ParkingStatusMessage parkingStatus, ParkingManeuverInfo parkingManeuver, VehicleInfoMessage vehicleInfo, DriveReadinessInfo driveReadiness, boolean canUndoParking, boolean canFinishParking, StateLogger logger) {
            ParkingManeuverType parkingManeuverType;
            if (parkingManeuver == null || (parkingManeuverType = parkingManeuver.getManeuverType()) == null) {
                parkingManeuverType = ParkingManeuverType.INIT;
            }
            ParkingPhase phase;
            if (parkingStatus == null || (phase = parkingStatus.getPhase()) == null) {
                phase = ParkingPhase.INIT;
            }
            boolean touchDiagnosisActive = parkingStatus != null ? parkingStatus.isTouchDiagnosisActive() : false;
            ErrorCode errorCode;
            if (parkingStatus == null || (errorCode = parkingStatus.getErrorCode()) == null) {
                errorCode = ErrorCode.NO_ERROR;
            }
            GearStatus gearStatus;
            if (parkingStatus == null || (gearStatus = parkingStatus.getGearStatus()) == null) {
                gearStatus = GearStatus.INIT;
            }
            KeyStatus keyStatus;
            if (parkingStatus == null || (keyStatus = parkingStatus.getKeyStatus()) == null) {
                keyStatus = KeyStatus.INIT;
            }
            boolean isElectricalVehicle = parkingManeuver != null ? parkingManeuver.isElectricalVehicle() : false;
            ObstacleStatus obstacleStatus;
            if (parkingStatus == null || (obstacleStatus = parkingStatus.getObstacleStatus()) == null) {
                obstacleStatus = ObstacleStatus.NON_DETECTED;
            }
            // Shared by the touch diagnosis, drive, maneuver and scenario screens built below;
            // error and finished screens do not use it.
            MebStateValues mebState = new MebStateValues(errorCode, obstacleStatus, keyStatus, gearStatus, isElectricalVehicle, canUndoParking, canFinishParking, parkingManeuverType, driveReadiness != null ? driveReadiness.isMaxDriveDistanceReached() : false);
            StateMachineBase screenState;
            // Checks run in order, so a resumable abort beats an active touch diagnosis, which
            // beats every phase check below.
            if (phase == ParkingPhase.ABORTED_RESUMING_POSSIBLE) {
                screenState = new ErrorScreenState(errorCode, null, null, 2, null);
            } else if (touchDiagnosisActive) {
                screenState = new TouchDiagnosisMachine(true, mebState);
            } else if (phase == ParkingPhase.STARTING_UP) {
                if (logger != null) {
                    StateLogger.DefaultImpls.debug$default(logger,
                            "MEBStateMachine.createScreenState(" + phase
                            + "): MEBTouchDiagnosisState & parkingManeuverActiveState: " + parkingManeuverType + "!", null, 2, null);
                }
                screenState = new TouchDiagnosisMachine(false, mebState);
            } else if (FM1.h(new ParkingPhase[]{ParkingPhase.ENGINE_READY_TO_START, ParkingPhase.ENGINE_START_REQUESTED}).contains(phase)) {
                screenState = new DriveStateMachine(mebState);
            } else if (phase == ParkingPhase.READY_TO_START) {
                // PARKING_IN shows the maneuver screen and PARKING_OUT the scenario selection; an
                // unset type falls back to touch diagnosis with a warning.
                switch (parkingManeuverType) {
                    case PARKING_IN:
                        screenState = new ManeuverScreenState(mebState);
                        break;
                    case PARKING_OUT:
                        screenState = new ScenarioSelectionState(mebState);
                        break;
                    case INIT:
                        if (logger != null) {
                            StateLogger.DefaultImpls.warning$default(logger,
                                    "MEBStateMachine.createScreenState(" + phase
                                    + "): MEBTouchDiagnosisState because parkingManeuverActiveState: " + parkingManeuverType + "!", null,
                                    2, null);
                        }
                        screenState = new TouchDiagnosisMachine(false, mebState);
                        break;
                    default:
                        // Any other maneuver type throws G21.
                        throw new G21();
                }
            } else if (FM1.h(new ParkingPhase[]{ParkingPhase.PAUSED, ParkingPhase.IN_PROGRESS, ParkingPhase.CUSTOM_DRIVE}).contains(phase)) {
                screenState = new ManeuverScreenState(mebState);
            } else if (phase == ParkingPhase.FINISHED) {
                switch (parkingManeuverType) {
                    case PARKING_IN:
                    case PARKING_OUT:
                        // The result is built from the raw status and vehicle info, not from
                        // mebState.
                        screenState = new FinishedScreenState(ParkingManeuverResult.Companion.create(parkingStatus, vehicleInfo, canUndoParking, canFinishParking, parkingManeuverType));
                        break;
                    case INIT:
                        if (logger != null) {
                            StateLogger.DefaultImpls.warning$default(logger,
                                    "MEBStateMachine.createScreenState(" + phase
                                    + "): MEBTouchDiagnosisState because parkingManeuverActiveState: " + parkingManeuverType + "!", null,
                                    2, null);
                        }
                        screenState = new TouchDiagnosisMachine(false, mebState);
                        break;
                    default:
                        throw new G21();
                }
            } else {
                // Example: a null parkingStatus makes phase INIT, which matches no branch above
                // and lands here with a warning.
                if (logger != null) {
                    StateLogger.DefaultImpls.warning$default(logger,
                            "MEBStateMachine.createScreenState(" + phase
                            + "): default MEBTouchDiagnosisState because no other signals are valid!", null, 2, null);
                }
                screenState = new TouchDiagnosisMachine(false, mebState);
            }
            return screenState;
        }
    }

    static {
        // Samples use default values only; their classes are what feed screenStateTypes.
        MebStateValues.Companion companion = MebStateValues.Companion;
        screenStates = FM1.h(new StateMachineBase[]{
                new TouchDiagnosisMachine(false, companion.getDefault()),
                new DriveStateMachine(companion.getDefault()),
                new ScenarioSelectionState(companion.getDefault()),
                new ManeuverScreenState(companion.getDefault()),
                new FinishedScreenState(new
                ParkingManeuverResult(ParkingManeuverType.PARKING_IN, false, false, null, null, null, null, null, 248, null)),
                new ErrorScreenState(ErrorCode.MALFUNCTION, null, null, 2, null)
        });
        Iterable states = (Iterable) screenStates;
        Collection stateTypes = new ArrayList(DB.v(states, 10));
        for (Object item : states) {
            StateMachineBase state = (StateMachineBase) item;
            // Each sample contributes its runtime class through fy1.b, so the six samples give six
            // entries.
            stateTypes.add(fy1.b(state.getClass()));
        }
        screenStateTypes = KB.d1(stateTypes);
    }
}
