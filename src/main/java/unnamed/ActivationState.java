/*
 * Holds the machine-wide values (MachineValues) for the activation feature, together with the
 * nested states it can move through. Each nested state maps a DriveInput to the next state, or to
 * null, which leaves the state unchanged. Only DriveStateChangedEvent and DataEvent inputs are
 * acted on; any other input yields null. The TransitionHandler built in the constructor supplies
 * the machine spec, whose initial state is StartingDriveState. The handler also replaces values
 * through setValues when a drive event brings new values, and onEnter reports the current values
 * to the callback.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** State Machine for the activation state */
public final class ActivationState extends PpeStateMachineBase {
    /**
     * Mutable: TransitionHandler swaps it in through setValues. equals, hashCode and toString all
     * read it, so their results change when it is replaced.
     */
    public MachineValues values;
    /**
     * The outer state has no transitions of its own, so its transform returns null for every
     * input.
     */
    public final Function1 noOpFactory = NoOpFactory.INSTANCE;
    /**
     * Created once per instance with this passed in, so the handler's transition function can read
     * and replace this object's values.
     */
    public final StateMachine transitions;

    @Override
    public StateMachine getStateHolder() {
        return this.transitions;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActivationState && Intrinsics.areEqual(((ActivationState)other).values, this.values);
    }

    public ActivationState(MachineValues initialStateValues) {
        super();
        Intrinsics.checkNotNullParameter(initialStateValues, "initialStateValues");
        this.values = initialStateValues;
        // values is assigned on the line before, so it is already non-null when the handler is
        // built around this instance.
        this.transitions = new TransitionHandler(this);
    }

    /**
     * Static setter used by TransitionHandler.handleInput. Unlike the constructor, it does no null
     * check.
     */
    public static final void setValues(ActivationState state, MachineValues values) {
        state.values = values;
    }

    @Override
    public Function1 getTransform() {
        return this.noOpFactory;
    }

    @Override
    public void onEnter() {
        // With no callback attached, entering the state reports nothing.
        StateMachine.StateCallback callbacks = this.getCallback();
        if (callbacks != null) {
            callbacks.onStateValuesChange(this.values);
        }

    }

    @Override
    public int hashCode() {
        // Mixes the base class hash with the current values. Replacing values therefore changes
        // the hash.
        return super.hashCode() * 31 + this.values.hashCode();
    }

    public final MachineValues getValues() {
        return this.values;
    }

    @Override
    public String toString() {
        // Gives, for example, "ActivationState(values: " followed by the values' own toString and
        // a closing parenthesis.
        return Reflection.getOrCreateKotlinClass(ActivationState.class).getSimpleName() + "(values: " + this.values + ")";
    }

    public static final class ReadyState extends AbstractState {
        public final Function1 factory;

        public ReadyState() {
            this.factory = input -> nextState((DriveInput)input);
        }

        @Override
        public Function1 getTransform() {
            return this.factory;
        }

        /**
         * A status of IN_PROGRESS resumes into ActiveState and PAUSED moves to a PausedState that
         * is not undoing. Every other status, and every DataEvent, keeps the state as it is.
         */
        public static final AbstractState nextState(DriveInput input) {
            Intrinsics.checkNotNullParameter(input, "input");
            if (input instanceof DriveStateChangedEvent) {
                switch (ManeuverStatusUtils.getFunctionStatus((DriveStateChangedEvent)input)) {
                    case IN_PROGRESS:
                        return new ActivationState.ActiveState();
                    case PAUSED:
                        // Mask bit 0 is set, so undoing takes its default of false whatever the
                        // first argument is.
                        return new ActivationState.PausedState(false,1, null);
                    default:
                        break;
                }
            }

            return null;
        }
    }

    public static final class StartingDriveState extends AbstractState {
        public final Function1 factory;
        /**
         * Drive events move on only when the status is IN_PROGRESS. Data events that map to a
         * parking start go to StoppingState, and those that map to an undoing start go to
         * UndoingState. Every other input returns null.
         */
        private static final AbstractState nextState(DriveInput input) {
            Intrinsics.checkNotNullParameter(input, "input");
            if (input instanceof DriveStateChangedEvent) {
                if (ManeuverStatusUtils.getFunctionStatus((DriveStateChangedEvent)input) == ActionState.IN_PROGRESS) {
                    return new ActivationState.ActiveState();
                }
            } else if (input instanceof DataEvent) {
                ActionKind kind = ActionEvents.toActionKind((DataEvent)input);
                if (kind == ActionKind.DRIVE_START_PARKING) {
                    return new ActivationState.StoppingState();
                }

                if (kind == ActionKind.DRIVE_START_UNDOING) {
                    return new ActivationState.UndoingState();
                }
            }

            return null;
        }

        @Override
        public Function1 getTransform() {
            return this.factory;
        }

        public StartingDriveState() {
            this.factory = input -> nextState((DriveInput)input);
        }
    }

    public static final class ActiveState extends AbstractState {
        public final Function1 factory;
        /**
         * The switch has no default, so a drive event with any status other than PAUSED or
         * ABORTED_RESUMING_POSSIBLE falls through to null. A detected multi-touch and a parking
         * stop both pause the drive.
         */
        private static final AbstractState nextState(DriveInput input) {
            Intrinsics.checkNotNullParameter(input, "input");
            if (input instanceof DriveStateChangedEvent) {
                switch (ManeuverStatusUtils.getFunctionStatus((DriveStateChangedEvent)input)) {
                    case PAUSED:
                        return new ActivationState.PausedState(false,1, null);
                    case ABORTED_RESUMING_POSSIBLE:
                        return new ActivationState.ReadyState();
                }
            } else if (input instanceof DataEvent) {
                ActionKind kind = ActionEvents.toActionKind((DataEvent)input);
                if (kind == ActionKind.INTERNAL_MULTI_TOUCH_DETECTED || kind == ActionKind.DRIVE_STOP_PARKING) {
                    return new ActivationState.PausedState(false,1, null);
                }
            }

            return null;
        }

        @Override
        public Function1 getTransform() {
            return this.factory;
        }

        public ActiveState() {
            this.factory = input -> nextState((DriveInput)input);
        }
    }

    public static final class PausedState extends AbstractState {
        public final Function1 factory;
        /**
         * The availability test runs before the status test. With undoing true and the function
         * unavailable, the result is AbortingState even when the status is IN_PROGRESS. With
         * undoing false, an unavailable function falls through to the status check.
         */
        public static final AbstractState nextState(boolean undoing, DriveInput input) {
            Intrinsics.checkNotNullParameter(input, "input");
            if (input instanceof DriveStateChangedEvent) {
                if (!ManeuverStatusUtils.isFunctionAvailable((DriveStateChangedEvent)input) && undoing) {
                    return new ActivationState.AbortingState();
                }

                if (ManeuverStatusUtils.getFunctionStatus((DriveStateChangedEvent)input) == ActionState.IN_PROGRESS) {
                    return new ActivationState.ActiveState();
                }
            } else if (input instanceof DataEvent) {
                ActionKind kind = ActionEvents.toActionKind((DataEvent)input);
                if (kind == ActionKind.DRIVE_START_PARKING) {
                    return new ActivationState.StoppingState();
                }

                if (kind == ActionKind.DRIVE_START_UNDOING) {
                    return new ActivationState.UndoingState();
                }
            }

            return null;
        }

        @Override
        public Function1 getTransform() {
            return this.factory;
        }

        public PausedState(final boolean undoing) {
            // The lambda captures undoing, so each PausedState instance keeps its own flag. In the
            // code shown, only PausedUndoingState creates one with true.
            this.factory = input -> nextState(undoing, (DriveInput)input);
        }

        /** Bit 0 of {@code mask} selects the default value {@code false} for {@code undoing}. */
        public PausedState(boolean undoing, int mask, DefaultConstructorMarker marker) {
            // Example: PausedState(true, 1, null) still ends with undoing false, while a mask of 0
            // keeps the first argument.
            this((mask & 1) != 0 ? false : undoing);
        }
    }

    public static final class ReasonState extends AbstractState {
        public final Function1 factory;
        /**
         * Any stopping reason other than NO_REASON pauses the drive. TransitionHandler enters this
         * state when the new values carry a reason.
         */
        private static final AbstractState nextState(DriveInput input) {
            Intrinsics.checkNotNullParameter(input, "input");
            if (input instanceof DriveStateChangedEvent) {
                if (ManeuverStatusUtils.getStateReason((DriveStateChangedEvent)input) != DriveStopReason.NO_REASON) {
                    return new ActivationState.PausedState(false,1, null);
                }
            } else if (input instanceof DataEvent) {
                ActionKind kind = ActionEvents.toActionKind((DataEvent)input);
                if (kind == ActionKind.DRIVE_START_PARKING) {
                    return new ActivationState.StoppingState();
                }

                if (kind == ActionKind.DRIVE_START_UNDOING) {
                    return new ActivationState.UndoingState();
                }
            }

            return null;
        }

        @Override
        public Function1 getTransform() {
            return this.factory;
        }

        public ReasonState() {
            this.factory = input -> nextState((DriveInput)input);
        }
    }

    public static final class AbortingState extends AbstractState {
        public final Function1 factory;
        /**
         * Only ABORTED_RESUMING_POSSIBLE leads back to ReadyState. Of the data events, only a
         * parking start is honoured; undoing requests are ignored here.
         */
        private static final AbstractState nextState(DriveInput input) {
            Intrinsics.checkNotNullParameter(input, "input");
            if (input instanceof DriveStateChangedEvent) {
                switch (ManeuverStatusUtils.getFunctionStatus((DriveStateChangedEvent)input)) {
                    case ABORTED_RESUMING_POSSIBLE:
                        return new ActivationState.ReadyState();
                    default:
                        break;
                }
            } else if (input instanceof DataEvent) {
                ActionKind kind = ActionEvents.toActionKind((DataEvent)input);
                if (kind == ActionKind.DRIVE_START_PARKING) {
                    return new ActivationState.StoppingState();
                }
            }

            return null;
        }

        @Override
        public Function1 getTransform() {
            return this.factory;
        }

        @Override
        public void onEnter() {
            // Base entry handling runs first, and then the stop alert is sent as a side effect.
            // This happens every time the state is entered, provided a callback is set.
            super.onEnter();
            StateMachine.StateCallback callbacks = this.getCallback();
            if (callbacks != null) {
                callbacks.onSideEffect(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
            }

        }

        public AbortingState() {
            this.factory = input -> nextState((DriveInput)input);
        }
    }

    public static final class StoppingState extends AbstractState {
        public final Function1 factory;
        /**
         * IN_PROGRESS returns to ActiveState and ABORTED_RESUMING_POSSIBLE returns to ReadyState.
         * A parking stop pauses the drive with undoing false.
         */
        private static final AbstractState nextState(DriveInput input) {
            Intrinsics.checkNotNullParameter(input, "input");
            if (input instanceof DriveStateChangedEvent) {
                switch (ManeuverStatusUtils.getFunctionStatus((DriveStateChangedEvent)input)) {
                    case IN_PROGRESS:
                        return new ActivationState.ActiveState();
                    case ABORTED_RESUMING_POSSIBLE:
                        return new ActivationState.ReadyState();
                    default:
                        break;
                }
            } else if (input instanceof DataEvent) {
                ActionKind kind = ActionEvents.toActionKind((DataEvent)input);
                if (kind == ActionKind.DRIVE_STOP_PARKING) {
                    return new ActivationState.PausedState(false,1, null);
                }
            }

            return null;
        }

        @Override
        public Function1 getTransform() {
            return this.factory;
        }

        public StoppingState() {
            this.factory = input -> nextState((DriveInput)input);
        }
    }

    public static final class UndoingState extends AbstractState {
        public final Function1 factory;
        private static final AbstractState nextState(DriveInput input) {
            Intrinsics.checkNotNullParameter(input, "input");
            if (input instanceof DriveStateChangedEvent) {
                // This check comes before the status switch, so an unavailable function aborts
                // whatever the status is.
                if (!ManeuverStatusUtils.isFunctionAvailable((DriveStateChangedEvent)input)) {
                    return new ActivationState.AbortingState();
                }

                switch (ManeuverStatusUtils.getFunctionStatus((DriveStateChangedEvent)input)) {
                    case IN_PROGRESS:
                        // IN_PROGRESS while undoing moves to PausedUndoingState, not to
                        // ActiveState.
                        return new ActivationState.PausedUndoingState();
                    case ABORTED_RESUMING_POSSIBLE:
                        return new ActivationState.ReadyState();
                    default:
                        break;
                }
            } else if (input instanceof DataEvent) {
                ActionKind kind = ActionEvents.toActionKind((DataEvent)input);
                if (kind == ActionKind.DRIVE_STOP_UNDOING) {
                    return new ActivationState.PausedState(false,1, null);
                }
            }

            return null;
        }

        @Override
        public Function1 getTransform() {
            return this.factory;
        }

        public UndoingState() {
            this.factory = input -> nextState((DriveInput)input);
        }
    }

    public static final class PausedUndoingState extends AbstractState {
        public final Function1 factory;
        private static final AbstractState nextState(DriveInput input) {
            Intrinsics.checkNotNullParameter(input, "input");
            if (input instanceof DriveStateChangedEvent) {
                // As in UndoingState, an unavailable function aborts before the status is looked
                // at.
                if (!ManeuverStatusUtils.isFunctionAvailable((DriveStateChangedEvent)input)) {
                    return new ActivationState.AbortingState();
                }

                switch (ManeuverStatusUtils.getFunctionStatus((DriveStateChangedEvent)input)) {
                    case PAUSED:
                        // Passing true makes the resulting PausedState abort if the function later
                        // becomes unavailable.
                        return new ActivationState.PausedState(true);
                    case ABORTED_RESUMING_POSSIBLE:
                        return new ActivationState.ReadyState();
                    default:
                        break;
                }
            } else if (input instanceof DataEvent) {
                ActionKind kind = ActionEvents.toActionKind((DataEvent)input);
                if (kind == ActionKind.DRIVE_STOP_UNDOING) {
                    // An explicit undoing stop pauses with undoing false, so a later unavailable
                    // function does not abort from that PausedState.
                    return new ActivationState.PausedState(false,1, null);
                }
            }

            return null;
        }

        @Override
        public Function1 getTransform() {
            return this.factory;
        }

        public PausedUndoingState() {
            this.factory = input -> nextState((DriveInput)input);
        }
    }
}
