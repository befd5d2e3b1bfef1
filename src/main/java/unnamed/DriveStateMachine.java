/*
 * Models a drive-activation flow as nested state classes, each mapping an incoming DriveInput to a
 * new state object or to null. DriveStateMachine holds the shared MebStateValues, supplies a fixed
 * fallback handler and builds its spec through DriveMachineBuilder, which starts in InitialState.
 * Each state's transitionFunction first asks the inherited DriveStateHandler handler and applies
 * its own rules only when that returns null. Each new state gets the current values and usually
 * the current function status, so both carry forward from state to state. notifyListener pushes
 * the values to the callback when one is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;

public final class DriveStateMachine extends StateMachineBase {
    /**
     * Public and mutable. equals and hashCode both read this field, so reassigning it changes
     * equality and the hash of an existing machine.
     */
    public MebStateValues values;

    public final Function1 fallbackHandler;

    public final StateMachine stateMachine;

    public final MebStateValues getValues() {
        return values;
    }

    public DriveStateMachine(MebStateValues initialStateValues) {
        super();
        Intrinsics.checkNotNullParameter(initialStateValues, "initialStateValues");
        this.values = initialStateValues;
        this.fallbackHandler = NoOpHandler.INSTANCE;
        // values must already be assigned at this point, because the builder reads getValues() to
        // seed the InitialState.
        this.stateMachine = new DriveMachineBuilder(this);
    }

    @Override
    public StateMachine getStateMachine() {
        return this.stateMachine;
    }

    @Override
    public Function1 getFallbackHandler() {
        return fallbackHandler;
    }

    @Override
    public void notifyListener() {
        // The callback is read once into a local, so the null check and the call use the same
        // reference. When there is no callback, the change is dropped silently.
        StateMachine.StateCallback callback = getCallback();
        if (callback != null) {
            callback.onStateValuesChange(values);
        }
    }

    @Override
    public String toString() {
        // Gives text such as "DriveStateMachine(values: ...)", using the Kotlin simple class name.
        return Reflection.getOrCreateKotlinClass(DriveStateMachine.class).getSimpleName() + "(values: " + values + ")";
    }

    @Override
    public boolean equals(Object o) {
        // Compares only values, with a null-safe comparison through areEqual, and ignores any
        // state held by the base class.
        return o instanceof DriveStateMachine && Intrinsics.areEqual(((DriveStateMachine) o).values, this.values);
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier pattern, for example a base hash of 2 and a values hash of 5 give
        // 67. values must be non-null here, or hashCode throws.
        return super.hashCode() * 31 + values.hashCode();
    }

    /**
     * Entry state that reacts only to DriveStateChangedEvent.
     */
    public static final class InitialState extends DriveStateHandler {
        @Override
        public Function1 getHandler() {
            return transitionFunction;
        }

        public MebStateValues stateValues;

        public ActionState functionStatus;
        /**
         * The lambda reads functionStatus when it is invoked, not when it is created. It therefore
         * sees the value set by the constructor body and by any later setFunctionStatus call.
         */
        public final Function1 transitionFunction = (event) -> {
            DriveInput input = (DriveInput) event;
            Intrinsics.checkNotNullParameter(input, "input");
            // super here is DriveStateHandler, the superclass of the enclosing state. Any non-null
            // transition it returns overrides this state's own rules.
            Transition2 transition = (Transition2) super.getHandler().invoke(input);
            if (transition != null) {
                return transition;
            }
            if (!(input instanceof DriveStateChangedEvent)) {
                return null;
            }
            // The check uses the status held before the event. Only on success is a new status
            // parsed from the event, and ActiveState carries that parsed status instead of the old
            // one.
            if (FunctionStatusUtils.isActive(functionStatus)) {
                return new ActiveState(getState(),
                        TouchEventParser.toFunctionStatus((DriveStateChangedEvent) input));
            }
            return null;
        };

        @Override
        public MebStateValues getState() {
            return this.stateValues;
        }

        @Override
        public void setState(MebStateValues values) {
            Intrinsics.checkNotNullParameter(values, "<set-?>");
            this.stateValues = values;
        }

        public ActionState getFunctionStatus() {
            return this.functionStatus;
        }

        @Override
        public void setFunctionStatus(ActionState status) {
            // The Kotlin null-parameter check throws on null, so functionStatus stays non-null as
            // long as it is set only through this setter and the constructor.
            Intrinsics.checkNotNullParameter(status, "<set-?>");
            this.functionStatus = status;
        }

        /**
         * Both arguments are required to be non-null. The transitionFunction field initializer
         * runs before this body, which is safe because the lambda reads the fields only when
         * called.
         */
        public InitialState(MebStateValues values, ActionState currentFunctionStatus) {
            super();
            Intrinsics.checkNotNullParameter(values, "values");
            Intrinsics.checkNotNullParameter(currentFunctionStatus, "currentFunctionStatus");
            this.stateValues = values;
            this.functionStatus = currentFunctionStatus;
        }
    }

    /**
     * Leaves only on a DataEvent whose action kind is DRIVE_ACTIVATION_START. Every other input
     * returns null after the inherited handler.
     */
    public static final class ActiveState extends DriveStateHandler {
        @Override
        public Function1 getHandler() {
            return transitionFunction;
        }

        public MebStateValues stateValues;

        public ActionState functionStatus;
        public final Function1 transitionFunction = (event) -> {
            DriveInput input = (DriveInput) event;
            Intrinsics.checkNotNullParameter(input, "input");
            Transition2 transition = (Transition2) super.getHandler().invoke(input);
            if (transition != null) {
                return transition;
            }
            if (input instanceof DataEvent) {
                ActionKind action = ActionEvents.toActionKind((DataEvent) input);
                // Goes to DetectingState and keeps the current status unchanged.
                if (action == ActionKind.DRIVE_ACTIVATION_START) {
                    return new DetectingState(getState(),
                            getFunctionStatus());
                }
            }
            return null;
        };

        @Override
        public MebStateValues getState() {
            return this.stateValues;
        }

        @Override
        public void setState(MebStateValues values) {
            Intrinsics.checkNotNullParameter(values, "<set-?>");
            this.stateValues = values;
        }

        public ActionState getFunctionStatus() {
            return this.functionStatus;
        }

        @Override
        public void setFunctionStatus(ActionState status) {
            Intrinsics.checkNotNullParameter(status, "<set-?>");
            this.functionStatus = status;
        }

        public ActiveState(MebStateValues values, ActionState currentFunctionStatus) {
            super();
            Intrinsics.checkNotNullParameter(values, "values");
            Intrinsics.checkNotNullParameter(currentFunctionStatus, "currentFunctionStatus");
            this.stateValues = values;
            this.functionStatus = currentFunctionStatus;
        }
    }

    /**
     * Has three exits. A multi-touch data event returns to ActiveState, an activation-stop data
     * event moves to StartWaitState, and a connection event past a time threshold moves to
     * ParkingWaitState.
     */
    public static final class DetectingState extends DriveStateHandler {
        @Override
        public Function1 getHandler() {
            return transitionFunction;
        }

        public MebStateValues stateValues;

        public ActionState functionStatus;
        public final Function1 transitionFunction = (event) -> {
            DriveInput input = (DriveInput) event;
            Intrinsics.checkNotNullParameter(input, "input");
            Transition2 transition = (Transition2) super.getHandler().invoke(input);
            if (transition != null) {
                return transition;
            }
            if (input instanceof DataEvent) {
                ActionKind action = ActionEvents.toActionKind((DataEvent) input);
                // The two action kinds are tested in order, and any other data action leaves the
                // state in place.
                if (action == ActionKind.INTERNAL_MULTI_TOUCH_DETECTED) {
                    return new ActiveState(getState(),
                            getFunctionStatus());
                }
                if (action == ActionKind.DRIVE_ACTIVATION_STOP) {
                    return new StartWaitState(getState(),
                            getFunctionStatus());
                }
            } else if (input instanceof ConnectionEvent) {
                // The threshold depends on whether the maneuver is parking in
                long threshold;
                // Any status other than PARKING_IN, including null if the getter can return it,
                // uses the driving duration.
                if (getState().getParkingManeuverActiveStatus() == ParkingManeuverActiveStatus.PARKING_IN) {
                    threshold = DiagnosisDurations.Companion.parkingInDuration();
                } else {
                    threshold = DiagnosisDurations.Companion.drivingDuration();
                }

                // A result of 0 or more means the elapsed time has reached or passed the
                // threshold. For example, with a threshold of 5000 an elapsed time of 5000 already
                // triggers. The alert is sent only when a callback is set, but the transition to
                // ParkingWaitState happens either way.
                if (Long.compare(((ConnectionEvent) input).getElapsedTime(), threshold) >= 0) {
                    StateMachine.StateCallback callback = getStateCallback();
                    if (callback != null) {
                        callback.onSideEffect(AlertCode.INTERNAL_DRIVE_ACTIVATION_THRESHOLD_REACHED);
                    }

                    return new ParkingWaitState(getState(),
                            getFunctionStatus());
                }
            }

            return null;
        };

        @Override
        public MebStateValues getState() {
            return this.stateValues;
        }

        @Override
        public void setState(MebStateValues values) {
            Intrinsics.checkNotNullParameter(values, "<set-?>");
            this.stateValues = values;
        }

        public ActionState getFunctionStatus() {
            return this.functionStatus;
        }

        @Override
        public void setFunctionStatus(ActionState status) {
            Intrinsics.checkNotNullParameter(status, "<set-?>");
            this.functionStatus = status;
        }

        /**
         * Status and values are passed in unchanged from the state that created this one.
         */
        public DetectingState(MebStateValues values, ActionState currentFunctionStatus) {
            super();
            Intrinsics.checkNotNullParameter(values, "values");
            Intrinsics.checkNotNullParameter(currentFunctionStatus, "currentFunctionStatus");
            this.stateValues = values;
            this.functionStatus = currentFunctionStatus;
        }
    }

    /**
     * Waits after an activation stop. A new DRIVE_ACTIVATION_START data event sends it back to
     * DetectingState, and anything else returns null.
     */
    public static final class StartWaitState extends DriveStateHandler {
        @Override
        public Function1 getHandler() {
            return transitionFunction;
        }

        public MebStateValues stateValues;

        public ActionState functionStatus;
        public final Function1 transitionFunction = (event) -> {
            DriveInput input = (DriveInput) event;
            Intrinsics.checkNotNullParameter(input, "input");
            Transition2 transition = (Transition2) super.getHandler().invoke(input);
            if (transition != null) {
                return transition;
            }
            if (input instanceof DataEvent) {
                ActionKind action = ActionEvents.toActionKind((DataEvent) input);
                if (action == ActionKind.DRIVE_ACTIVATION_START) {
                    return new DetectingState(getState(),
                            getFunctionStatus());
                }
            }

            return null;
        };

        @Override
        public MebStateValues getState() {
            return this.stateValues;
        }

        @Override
        public void setState(MebStateValues values) {
            Intrinsics.checkNotNullParameter(values, "<set-?>");
            this.stateValues = values;
        }

        public ActionState getFunctionStatus() {
            return this.functionStatus;
        }

        @Override
        public void setFunctionStatus(ActionState status) {
            Intrinsics.checkNotNullParameter(status, "<set-?>");
            this.functionStatus = status;
        }

        public StartWaitState(MebStateValues values, ActionState currentFunctionStatus) {
            super();
            Intrinsics.checkNotNullParameter(values, "values");
            Intrinsics.checkNotNullParameter(currentFunctionStatus, "currentFunctionStatus");
            this.stateValues = values;
            this.functionStatus = currentFunctionStatus;
        }
    }

    /**
     * Leaves either on a drive-state change while the status is active, or after a connection
     * event that reaches the activation duration.
     */
    public static final class ParkingWaitState extends DriveStateHandler {
        @Override
        public Function1 getHandler() {
            return transitionFunction;
        }

        public MebStateValues stateValues;

        public ActionState functionStatus;
        public final Function1 transitionFunction = (event) -> {
            DriveInput input = (DriveInput) event;
            Intrinsics.checkNotNullParameter(input, "input");
            Transition2 transition = (Transition2) super.getHandler().invoke(input);
            if (transition != null) {
                return transition;
            }
            // Unlike InitialState, this keeps the stored status and does not parse a new one from
            // the event.
            if (input instanceof DriveStateChangedEvent) {
                if (FunctionStatusUtils.isActive(functionStatus)) {
                    return new ActiveState(getState(),
                            getFunctionStatus());
                }
            } else if (input instanceof ConnectionEvent) {
                // While the status is ENGINE_START_REQUESTED this branch never fires, however much
                // time has passed. Otherwise the target depends on the status: for example, an
                // active status goes to ActiveState and an inactive one to InitialState.
                if (Long.compare(((ConnectionEvent) input).getElapsedTime(), DiagnosisDurations.Companion.activationDuration()) >= 0
                        && getFunctionStatus() != ActionState.ENGINE_START_REQUESTED) {
                    return FunctionStatusUtils.isActive(getFunctionStatus()) ? new ActiveState(getState(), getFunctionStatus()) : new InitialState(getState(), getFunctionStatus());
                }
            }

            return null;
        };

        @Override
        public MebStateValues getState() {
            return this.stateValues;
        }

        @Override
        public void setState(MebStateValues values) {
            Intrinsics.checkNotNullParameter(values, "<set-?>");
            this.stateValues = values;
        }

        public ActionState getFunctionStatus() {
            return this.functionStatus;
        }

        @Override
        public void setFunctionStatus(ActionState status) {
            Intrinsics.checkNotNullParameter(status, "<set-?>");
            this.functionStatus = status;
        }

        /**
         * Created by DetectingState when its connection-time threshold is reached.
         */
        public ParkingWaitState(MebStateValues values, ActionState currentFunctionStatus) {
            super();
            Intrinsics.checkNotNullParameter(values, "values");
            Intrinsics.checkNotNullParameter(currentFunctionStatus, "currentFunctionStatus");
            this.stateValues = values;
            this.functionStatus = currentFunctionStatus;
        }
    }

    /**
     * Reacts only to DriveStateChangedEvent, and moves to ActiveState when the stored status
     * counts as active.
     */
    public static final class ParkedState extends DriveStateHandler {
        @Override
        public Function1 getHandler() {
            return transitionFunction;
        }

        public MebStateValues stateValues;

        public ActionState functionStatus;
        public final Function1 transitionFunction = (event) -> {
            DriveInput input = (DriveInput) event;
            Intrinsics.checkNotNullParameter(input, "input");
            Transition2 transition = (Transition2) super.getHandler().invoke(input);
            if (transition != null) {
                return transition;
            }
            if (!(input instanceof DriveStateChangedEvent)) {
                return null;
            }
            // Same rule as InitialState, except the existing status is kept instead of being
            // parsed from the event.
            if (FunctionStatusUtils.isActive(functionStatus)) {
                return new ActiveState(getState(),
                        getFunctionStatus());
            }
            return null;
        };


        @Override
        public MebStateValues getState() {
            return this.stateValues;
        }

        @Override
        public void setState(MebStateValues values) {
            Intrinsics.checkNotNullParameter(values, "<set-?>");
            this.stateValues = values;
        }

        public ActionState getFunctionStatus() {
            return this.functionStatus;
        }

        @Override
        public void setFunctionStatus(ActionState status) {
            Intrinsics.checkNotNullParameter(status, "<set-?>");
            this.functionStatus = status;
        }

        public ParkedState(MebStateValues values, ActionState currentFunctionStatus) {
            super();
            Intrinsics.checkNotNullParameter(values, "values");
            Intrinsics.checkNotNullParameter(currentFunctionStatus, "currentFunctionStatus");
            this.stateValues = values;
            this.functionStatus = currentFunctionStatus;
        }
    }
}
