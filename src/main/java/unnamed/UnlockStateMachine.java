/*
 * Models an unlock flow as nested state classes whose transitions follow drive lock status and
 * touch-diagnosis action events. Each concrete state first runs TouchDiagnosisState's timeout
 * handler, which may report a timeout alert but returns null on every path. The state then applies
 * its own rules and returns the next state, or null when none match. The machine holds the current
 * MachineValues, which MachineSpecFactory replaces through setStateValues and onEnter republishes.
 * The factory also reads the restartable flag to choose the starting state.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class UnlockStateMachine extends PpeStateMachineBase {

    public final boolean restartable;
    /**
     * Replaced by MachineSpecFactory whenever a drive state event carries different values.
     */
    public MachineValues stateValues;
    public final Function1 handler;
    public final StateMachine spec;

    public UnlockStateMachine(MachineValues initialStateValues, boolean restartable) {
        super();
        this.restartable = restartable;
        this.stateValues = initialStateValues;
        this.handler = NoOpHandler.INSTANCE;
        // The factory reads restartable through isRestartable(this) while it is being built, so
        // restartable must be assigned before this line.
        this.spec = new MachineSpecFactory(this);
    }

    public static final boolean isRestartable(UnlockStateMachine machine) {
        return machine.restartable;
    }

    public static final void setStateValues(UnlockStateMachine machine, MachineValues values) {
        machine.stateValues = values;
    }

    @Override
    public StateMachine getStateHolder() {
        return this.spec;
    }

    @Override
    public Function1 getTransform() {
        return this.handler;
    }

    @Override
    public void onEnter() {
        // When no callback is set, entering publishes nothing.
        StateMachine.StateCallback listener = getCallback();
        if (listener != null) {
            listener.onStateValuesChange(this.stateValues);
        }
    }

    public final MachineValues getStateValues() {
        return this.stateValues;
    }

    public static final class LockedState extends TouchDiagnosisState {

        public final Function1 transitions = input -> next((DriveInput) input);

        /**
         * From a locked drive, an unlocked status goes to UnlockedState, and a start-unlock action
         * goes to UnlockPendingState(true) so the pending state knows it began locked. A locked
         * status or any other input returns null.
         */
        private Transition2 next(DriveInput it) {
            // super.getTransform() is the inherited timeout handler, which always returns null, so
            // the checks below always run after it; the other states follow the same pattern.
            Transition2 transition = (Transition2) super.getTransform().invoke(it);
            if (transition != null) {
                return transition;
            }

            if (it instanceof DriveStateChangedEvent) {
                if (!DriveEvents.status((DriveStateChangedEvent) it).isLocked()) {
                    return new UnlockedState();
                }
            } else if (it instanceof DataEvent &&
                    ActionEvents.toActionKind((DataEvent) it) == ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK) {
                return new UnlockPendingState(true);
            }

            return null;
        }

        @Override
        public Function1 getTransform() {
            return this.transitions;
        }
    }

    public static final class UnlockedState extends TouchDiagnosisState {

        public final Function1 transitions = input -> next((DriveInput) input);

        /**
         * Mirror of LockedState: a locked status returns to LockedState, and a start-unlock action
         * enters UnlockPendingState(false).
         */
        private Transition2 next(DriveInput it) {
            Transition2 transition = (Transition2) super.getTransform().invoke(it);
            if (transition != null) {
                return transition;
            }

            if (it instanceof DriveStateChangedEvent) {
                if (DriveEvents.status((DriveStateChangedEvent) it).isLocked()) {
                    return new LockedState();
                }
            } else if (it instanceof DataEvent &&
                    ActionEvents.toActionKind((DataEvent) it) == ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK) {
                return new UnlockPendingState(false);
            }

            return null;
        }

        @Override
        public Function1 getTransform() {
            return this.transitions;
        }
    }

    /**
     * Base of every state here; subclasses call super.getTransform() first so the timeout check
     * sees each input before their own rules.
     */
    public abstract static class TouchDiagnosisState extends AbstractState {

        // Reports a timeout to the listener; never causes a transition itself.
        public final Function1 timeoutHandler = new Function1() {
            public final Void handle(DriveInput it) {
                if (it instanceof ConnectionEvent) {
                    if (isTimedOut((ConnectionEvent) it, getLogger())) {
                        StateMachine.StateCallback listener = getStateCallback();
                        // Without a callback the timeout is still logged, but no alert is sent.
                        if (listener != null) {
                            listener.onSideEffect(AlertCode.INTERNAL_TOUCH_DIAGNOSIS_TIMEOUT);
                        }
                    }
                }

                return null;
            }

            @Override
            public Object invoke(Object o) {
                return handle((DriveInput) o);
            }
        };

        private final boolean isTimedOut(ConnectionEvent event, TaggedLogger logger) {
            // The bound is inclusive: with a timeout of 30000, an elapsed time of 30000 already
            // counts as timed out. The limit is read from DiagnosisDurations on each check.
            if (Long.compare(event.getElapsedTime(), DiagnosisDurations.Companion.getTimeout()) >= 0) {
                // A null logger only skips the log line; the method still returns true.
                if (logger != null) {
                    TaggedLogger.DefaultImpls.infoWithDefaultTag(
                            logger,
                            "Timeout occurred during PPETouchDiagnosisState. Finish the RPA process and inform the user.",
                            null,
                            2,
                            null
                    );
                }
                return true;
            }

            return false;
        }

        @Override
        public Function1 getTransform() {
            return this.timeoutHandler;
        }
    }

    public static final class UnlockPendingState extends TouchDiagnosisState {

        /**
         * Set from the constructor argument: LockedState passes true and UnlockedState passes
         * false, and the flag decides where finish, cancel and a locked status lead.
         */
        public final boolean finishOnUnlock;
        public final Function1 transitions;

        public UnlockPendingState(boolean restartable) {
            this.finishOnUnlock = restartable;
            this.transitions = input -> next((DriveInput) input);
        }

        private Transition2 next(DriveInput it) {
            Transition2 transition = (Transition2) super.getTransform().invoke(it);
            if (transition != null) {
                return transition;
            }

            TouchDiagnosisState touchDiagnosisState = null;
            if (it instanceof DriveStateChangedEvent) {
                // A locked status only ends the pending unlock when it began unlocked; one that
                // began locked ignores it.
                if (DriveEvents.status((DriveStateChangedEvent) it).isLocked() && !finishOnUnlock) {
                    return new LockedState();
                }
            } else if (it instanceof DataEvent) {
                ActionKind action = ActionEvents.toActionKind((DataEvent) it);
                // A DataEvent with no recognized action, or with any other kind, leaves
                // touchDiagnosisState null, so no transition occurs.
                if (action != null) {
                    switch (action) {
                        // Finishing from a locked start moves to TouchTrackingState until the
                        // drive reports unlocked; from an unlocked start it goes straight to
                        // UnlockingState.
                        case TOUCH_DIAGNOSIS_FINISH_UNLOCK:
                            // Unlock finished.
                            touchDiagnosisState = finishOnUnlock ? new TouchTrackingState() : new UnlockingState();
                            break;
                        case TOUCH_DIAGNOSIS_CANCEL_UNLOCK:
                        // Cancel and multi-touch both return to the state the unlock started from.
                        case INTERNAL_MULTI_TOUCH_DETECTED:
                            // The unlock was canceled.
                            touchDiagnosisState = finishOnUnlock ? new LockedState() : new UnlockedState();
                            break;
                        default:
                            break;
                    }
                }
            }

            return touchDiagnosisState;
        }

        @Override
        public Function1 getTransform() {
            return this.transitions;
        }
    }

    public static final class TouchTrackingState extends TouchDiagnosisState {

        public final Function1 transitions = input -> next((DriveInput) input);

        /**
         * An unlocked status leads to UnlockingState; otherwise the state falls back to
         * LockedState once elapsed time reaches three times the unlock timeout.
         */
        private Transition2 next(DriveInput it) {
            Transition2 transition = (Transition2) super.getTransform().invoke(it);
            if (transition != null) {
                return transition;
            }

            if (it instanceof DriveStateChangedEvent) {
                if (!DriveEvents.status((DriveStateChangedEvent) it).isLocked()) {
                    return new UnlockingState();
                }
            } else if ((it instanceof ConnectionEvent)
                    && Long.compare(((ConnectionEvent) it).getElapsedTime(), DiagnosisDurations.Companion.getUnlockTimeout() * 3) >= 0) {
                // Timeout occurred.
                return new LockedState();
            }

            return null;
        }

        @Override
        public Function1 getTransform() {
            return this.transitions;
        }
    }

    public static final class UnlockingState extends TouchDiagnosisState {

        public final Function1 transitions = input -> next((DriveInput) input);

        /**
         * Only a locked status moves on, back to LockedState; every other input returns null.
         */
        private Transition2 next(DriveInput it) {
            Transition2 transition = (Transition2) super.getTransform().invoke(it);
            if (transition != null) {
                return transition;
            }

            if (it instanceof DriveStateChangedEvent
                    && DriveEvents.status((DriveStateChangedEvent) it).isLocked()) {
                return new LockedState();
            }

            return null;
        }

        @Override
        public Function1 getTransform() {
            return this.transitions;
        }
    }

    public static final class RelockingState extends TouchDiagnosisState {

        public final Function1 transitions = input -> next((DriveInput) input);

        /**
         * Same rule as UnlockingState; as a start state it holds until the drive reports locked.
         */
        private Transition2 next(DriveInput it) {
            Transition2 transition = (Transition2) super.getTransform().invoke(it);
            if (transition != null) {
                return transition;
            }

            if (it instanceof DriveStateChangedEvent
                    && DriveEvents.status((DriveStateChangedEvent) it).isLocked()) {
                return new LockedState();
            }

            return null;
        }

        @Override
        public Function1 getTransform() {
            return this.transitions;
        }
    }
}
