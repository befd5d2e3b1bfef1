/*
 * Models the parking-maneuver phase of a drive state machine. The outer state keeps the active
 * maneuver and the values derived from drive events, and it owns a ParkingStateDefinition that
 * runs five nested window-closing states. The outer handler only refreshes values and always
 * returns null. In the nested states, an active maneuver moves ClosingWindows or Ready to
 * Starting. Window-closing action events alternate Starting and Stopping, an inactive maneuver
 * sends those two to Ready, and a disconnect sends any non-final state to Finished after a
 * DISCONNECT side effect.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ParkingManeuverState extends PpeStateMachineBase {
    public final ParkingManeuverStatus parkingManeuverStatus;
    /**
     * Mutable: handleInput replaces it when a drive event yields different values. It is pushed to
     * the state callback each time it changes and each time the state is entered.
     */
    public ParkingManeuverValues values;
    /**
     * Built once per instance, so getTransform always returns the same function bound to this
     * state.
     */
    public final Function1 inputHandler;
    /**
     * Nested machine returned by getStateHolder. Each outer state instance builds its own
     * definition, whose spec starts from a new ClosingWindowsState.
     */
    public final StateMachine listener;

    public ParkingManeuverState(ParkingManeuverStatus parkingManeuverStatus, ParkingManeuverValues parkingManeuverValues) {
        Intrinsics.checkNotNullParameter(parkingManeuverStatus, "parkingManeuverStatus");
        Intrinsics.checkNotNullParameter(parkingManeuverValues, "values");
        this.parkingManeuverStatus = parkingManeuverStatus;
        this.values = parkingManeuverValues;
        this.inputHandler = input -> handleInput(this, (DriveInput) input);
        this.listener = new ParkingStateDefinition();
    }

    public /* synthetic */ ParkingManeuverState(ParkingManeuverStatus parkingManeuverStatus, ParkingManeuverValues parkingManeuverValues, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Kotlin default-argument bridge: bit 2 of mask replaces the given values with a
        // default-built ParkingManeuverValues. The status is always the one passed in.
        this(parkingManeuverStatus, (mask & 2) != 0 ? new ParkingManeuverValues(null, null, null, false, null, null, false,false, 255, null) : parkingManeuverValues);
    }

    @Override
    public StateMachine getStateHolder() {
        return this.listener;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ParkingManeuverState)) {
            return false;
        }
        ParkingManeuverState parkingManeuverState = (ParkingManeuverState) obj;
        // Status is compared by reference and values with equals; the nested listener is not
        // compared.
        return parkingManeuverState.parkingManeuverStatus == this.parkingManeuverStatus && Intrinsics.areEqual(parkingManeuverState.values, this.values);
    }

    @Override
    public Function1 getTransform() {
        return this.inputHandler;
    }

    @Override
    public void onEnter() {
        // super.onEnter runs first. The current values are then pushed, so a newly entered state
        // reports its values before any drive event changes them; if no callback is set, this step
        // is skipped.
        super.onEnter();
        StateMachine.StateCallback stateCallback = getStateCallback();
        if (stateCallback != null) {
            stateCallback.onStateValuesChange(this.values);
        }
    }

    @Override
    public int hashCode() {
        return ((super.hashCode() * 31) + this.parkingManeuverStatus.hashCode()) * 31 + this.values.hashCode();
    }

    public final ParkingManeuverStatus getParkingManeuverStatus() {
        return this.parkingManeuverStatus;
    }

    public static final Transition2 handleInput(ParkingManeuverState parkingManeuverState, DriveInput driveInput) {
        Intrinsics.checkNotNullParameter(driveInput, "input");
        if (driveInput instanceof DriveStateChangedEvent) {
            ParkingManeuverValues.Companion companion = ParkingManeuverValues.Companion;
            DriveStateChangedEvent driveStateChangedEvent = (DriveStateChangedEvent) driveInput;
            // The new values come from the event's maneuver and parking space, while lastKnown is
            // carried over from the current values so it survives the rebuild.
            ParkingManeuverValues parkingManeuverValuesCreate = companion.create(ManeuverStatusUtils.getParkingManeuver(driveStateChangedEvent), ManeuverStatusUtils.getParkingSpace(driveStateChangedEvent), parkingManeuverState.values.getLastKnown());
            // Only a real change is stored and reported, so repeated identical drive events raise
            // no callback. For example, two events with the same maneuver and space leave values
            // untouched and fall through to the status check below.
            if (!Intrinsics.areEqual(parkingManeuverState.values, parkingManeuverValuesCreate)) {
                parkingManeuverState.values = parkingManeuverValuesCreate;
                StateMachine.StateCallback stateCallback = parkingManeuverState.getStateCallback();
                if (stateCallback != null) {
                    stateCallback.onStateValuesChange(parkingManeuverValuesCreate);
                }
            } else if (parkingManeuverState.parkingManeuverStatus != ManeuverStatusUtils.getManeuverStatus(driveStateChangedEvent)) {
                TaggedLogger logger = parkingManeuverState.getLogger();
                if (logger != null) {
                    TaggedLogger.DefaultImpls.errorWithDefaultTag(logger, "Received a new different active parking maneuver in ParkingFinished", null, 2, null);
                }
            }
        }
        // The outer state never hands back a new state from here; the nested transitions come from
        // the ParkingStateDefinition in listener.
        return null;
    }

    @Override
    public String toString() {
        return Reflection.getOrCreateKotlinClass(ParkingManeuverState.class).getSimpleName() + "(activeParkingManeuver: " + this.parkingManeuverStatus.name() + ", values: " + this.values + ")";
    }

    public static final class ClosingWindowsState extends AbstractState implements DisconnectAware {
        /**
         * Wraps the static handler so that the lambda passes this instance as the state argument.
         */
        public final Function1 inputHandler = input -> handleInput(this, (DriveInput) input);

        @Override
        public Function1 getTransform() {
            return this.inputHandler;
        }

        /**
         * Waits for a maneuver to become active. Inactive drive events, data events and
         * connections that need no disconnect all return null.
         */
        public static final AbstractState handleInput(ClosingWindowsState closingWindowsState, DriveInput driveInput) {
            Intrinsics.checkNotNullParameter(driveInput, "input");
            if (driveInput instanceof DriveStateChangedEvent) {
                if (ManeuverStatusUtils.isManeuverActive((DriveStateChangedEvent) driveInput)) {
                    return new StartingState();
                }
            } else if ((driveInput instanceof ConnectionEvent) && closingWindowsState.isDisconnectRequired((ConnectionEvent) driveInput, closingWindowsState.getLogger())) {
                StateMachine.StateCallback stateCallback = closingWindowsState.getStateCallback();
                if (stateCallback != null) {
                    // The DISCONNECT side effect is raised before FinishedState is returned. With
                    // no callback, FinishedState is still returned without any side effect.
                    stateCallback.onSideEffect(AlertCode.DISCONNECT);
                }
                return new FinishedState();
            }
            return null;
        }

        @Override
        public boolean isDisconnectRequired(ConnectionEvent connectionEvent, TaggedLogger logger) {
            return DisconnectAware.DefaultImpls.isDisconnectRequired(this, connectionEvent, logger);
        }
    }

    public static final class FinishedState extends AbstractState {
        @Override
        public Function1 getTransform() {
            // Terminal state: the shared NoOpTransition returns null for every input.
            return NoOpTransition.INSTANCE;
        }
    }

    public static final class StartingState extends AbstractState implements DisconnectAware {
        public final Function1 inputHandler = input -> handleInput(this, (DriveInput) input);

        @Override
        public Function1 getTransform() {
            return this.inputHandler;
        }

        /**
         * Moves to StoppingState when the start-closing action finishes, to ReadyState when the
         * maneuver stops, and to FinishedState on a required disconnect.
         */
        public static final AbstractState handleInput(StartingState startingState, DriveInput driveInput) {
            Intrinsics.checkNotNullParameter(driveInput, "input");
            if (driveInput instanceof DataEvent) {
                // Only FINISH_START_CLOSE_WINDOWS counts here; any other action kind, including
                // the stop action, returns null.
                ActionKind actionKind = ActionEvents.toActionKind((DataEvent) driveInput);
                if (actionKind == ActionKind.FINISH_START_CLOSE_WINDOWS) {
                    return new StoppingState();
                }
            } else if (driveInput instanceof DriveStateChangedEvent) {
                if (!ManeuverStatusUtils.isManeuverActive((DriveStateChangedEvent) driveInput)) {
                    return new ReadyState();
                }
            } else if ((driveInput instanceof ConnectionEvent) && startingState.isDisconnectRequired((ConnectionEvent) driveInput, startingState.getLogger())) {
                StateMachine.StateCallback stateCallback = startingState.getStateCallback();
                if (stateCallback != null) {
                    stateCallback.onSideEffect(AlertCode.DISCONNECT);
                }
                return new FinishedState();
            }
            return null;
        }

        @Override
        public boolean isDisconnectRequired(ConnectionEvent connectionEvent, TaggedLogger logger) {
            return DisconnectAware.DefaultImpls.isDisconnectRequired(this, connectionEvent, logger);
        }
    }

    public static final class ReadyState extends AbstractState implements DisconnectAware {
        public final Function1 inputHandler = input -> handleInput(this, (DriveInput) input);

        @Override
        public Function1 getTransform() {
            return this.inputHandler;
        }

        /**
         * Follows the same rule as ClosingWindowsState: only an active maneuver or a required
         * disconnect produces a new state.
         */
        public static final AbstractState handleInput(ReadyState readyState, DriveInput driveInput) {
            Intrinsics.checkNotNullParameter(driveInput, "input");
            if (driveInput instanceof DriveStateChangedEvent) {
                if (ManeuverStatusUtils.isManeuverActive((DriveStateChangedEvent) driveInput)) {
                    return new StartingState();
                }
            } else if ((driveInput instanceof ConnectionEvent) && readyState.isDisconnectRequired((ConnectionEvent) driveInput, readyState.getLogger())) {
                StateMachine.StateCallback stateCallback = readyState.getStateCallback();
                if (stateCallback != null) {
                    stateCallback.onSideEffect(AlertCode.DISCONNECT);
                }
                return new FinishedState();
            }
            return null;
        }

        @Override
        public boolean isDisconnectRequired(ConnectionEvent connectionEvent, TaggedLogger logger) {
            return DisconnectAware.DefaultImpls.isDisconnectRequired(this, connectionEvent, logger);
        }
    }

    public static final class StoppingState extends AbstractState implements DisconnectAware {
        public final Function1 inputHandler = input -> handleInput(this, (DriveInput) input);

        @Override
        public Function1 getTransform() {
            return this.inputHandler;
        }

        /**
         * Mirrors StartingState: FINISH_STOP_CLOSE_WINDOWS returns to StartingState, so the two
         * states alternate as each window-closing action completes. For example, Starting receives
         * the finish-start action and moves to Stopping, and Stopping then receives the
         * finish-stop action and moves back to Starting.
         */
        public static final AbstractState handleInput(StoppingState stoppingState, DriveInput driveInput) {
            Intrinsics.checkNotNullParameter(driveInput, "input");
            if (driveInput instanceof DataEvent) {
                if (ActionEvents.toActionKind((DataEvent) driveInput) == ActionKind.FINISH_STOP_CLOSE_WINDOWS) {
                    return new StartingState();
                }
            } else if (driveInput instanceof DriveStateChangedEvent) {
                if (!ManeuverStatusUtils.isManeuverActive((DriveStateChangedEvent) driveInput)) {
                    return new ReadyState();
                }
            } else if ((driveInput instanceof ConnectionEvent) && stoppingState.isDisconnectRequired((ConnectionEvent) driveInput, stoppingState.getLogger())) {
                StateMachine.StateCallback stateCallback = stoppingState.getStateCallback();
                if (stateCallback != null) {
                    stateCallback.onSideEffect(AlertCode.DISCONNECT);
                }
                return new FinishedState();
            }
            return null;
        }

        @Override
        public boolean isDisconnectRequired(ConnectionEvent connectionEvent, TaggedLogger logger) {
            return DisconnectAware.DefaultImpls.isDisconnectRequired(this, connectionEvent, logger);
        }
    }
}
