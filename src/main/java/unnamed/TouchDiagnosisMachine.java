/*
 * Runs a touch diagnosis as a set of inner state objects, each holding a Function1 that maps a
 * DriveInput to the next state (a Transition2) or to null to stay put. Every state first runs the
 * shared timeout listener from DiagnosisStateBase, which can raise an alert but always yields
 * null. The state then reacts to drive-state events, to data events decoded into action kinds, and
 * in one case to connection events. The states are inner instances, so each can build its sibling
 * states through TouchDiagnosisMachine.this. The machine passes itself to TouchDiagnosisSpec,
 * which picks the initial state from isTouchEnabled and replaces the shared state values that
 * notifyListener forwards.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * State machine for touch diagnosis.
 *
 */
public final class TouchDiagnosisMachine extends StateMachineBase {

    /**
     * Read by TouchDiagnosisSpec through isEnabled to choose the initial state: true starts in
     * ReleasedState, false in TouchedState.
     */
    public final boolean isTouchEnabled;

    /**
     * Latest drive state values. The spec replaces them through setState only when a drive-state
     * event produces values unequal to the current ones, and notifyListener pushes them to the
     * callback.
     */
    public MebStateValues state;

    /**
     * Returned as the fallback handler. EmptyHandler yields no transition for any input.
     */
    public final Function1 initialHandler;

    public final StateMachine transitionSpec;

    /**
     * Base state that reports an internal touch diagnosis timeout alert once the elapsed time
     * of a {@link ConnectionEvent} reaches the diagnosis timeout.
     */
    public abstract static class DiagnosisStateBase extends unnamed.DiagnosisStateBase {

        /**
         * Runs first in every subclass handler. On a ConnectionEvent whose elapsed time has
         * reached the diagnosis timeout, it emits INTERNAL_TOUCH_DIAGNOSIS_TIMEOUT. It returns
         * null in every case, so the concrete state still decides the transition.
         */
        public final Function1 timeoutListener = new Function1() {
            @Override
            public Object invoke(Object given0) {
                return handle((DriveInput) given0);
            }

            public final Void handle(DriveInput it) {
                Intrinsics.checkNotNullParameter(it, "input");
                if (it instanceof ConnectionEvent) {
                    ConnectionEvent connectionEvent = (ConnectionEvent) it;
                    if (DiagnosisStateBase.this.checkTimeout(connectionEvent, DiagnosisStateBase.this.getLogger())) {
                        StateMachine.StateCallback stateCallback = DiagnosisStateBase.this.getStateCallback();
                        // With no callback set, the timeout is only logged and no alert is sent.
                        if (stateCallback != null) {
                            stateCallback.onSideEffect(AlertCode.INTERNAL_TOUCH_DIAGNOSIS_TIMEOUT);
                        }
                    }
                }
                return null;
            }
        };

        /**
         * The comparison is inclusive. For example, with a timeout of 5000, an elapsed time of
         * 5000 logs the message and returns true, while 4999 returns false without logging. A null
         * logger still gives the boolean result.
         */
        private final boolean checkTimeout(ConnectionEvent event, TaggedLogger logger) {
            if (Long.compare(event.getElapsedTime(), DiagnosisDurations.Companion.getTimeout()) >= 0) {
                if (logger != null) {
                    TaggedLogger.DefaultImpls.debugWithDefaultTag(
                            logger,
                            "Timeout occurred during MEBTouchDiagnosisState. Finish the RPA process and " +
                            "inform the user.",
                            null, 2, null);
                }
                return true;
            }
            return false;
        }

        @Override
        public Function1 getHandler() {
            return this.timeoutListener;
        }
    }

    /**
     * Moves to {@link TouchedState} when the parsed drive state is not touched, or to an
     * {@link UnlockingState} when an unlock starts.
     */
    public final class ReleasedState extends DiagnosisStateBase {

        public final Function1 handler = new Function1() {
            @Override
            public Object invoke(Object given0) {
                return handle((DriveInput) given0);
            }

            public final Transition2 handle(DriveInput it) {
                Intrinsics.checkNotNullParameter(it, "input");
                // The base timeout handler runs before this state's rules. Any non-null result
                // from it would take priority over them.
                Transition2 transition = (Transition2) ReleasedState.super.getHandler().invoke(it);
                if (transition != null) {
                    return transition;
                }
                if (it instanceof DriveStateChangedEvent) {
                    // A touched drive state leaves this state unchanged. Connection events also
                    // return null here, apart from the alert the base handler may raise.
                    return !TouchEventParser.touchStatus((DriveStateChangedEvent) it).isTouched() ?
                            TouchDiagnosisMachine.this.new TouchedState() : null;
                } else if (it instanceof DataEvent) {
                    // Passing true marks the unlock as final. When it finishes, the machine goes
                    // to FinishedState rather than WaitState, and a cancel comes back to
                    // ReleasedState.
                    return ActionEvents.toActionKind((DataEvent) it) == ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK ?
                            TouchDiagnosisMachine.this.new UnlockingState(true) : null;
                } else {
                    return null;
                }
            }
        };

        @Override
        public Function1 getHandler() {
            return this.handler;
        }
    }

    /**
     * Moves to {@link ReleasedState} when the parsed drive state is touched, or to an
     * {@link UnlockingState} when an unlock starts.
     */
    public final class TouchedState extends DiagnosisStateBase {

        public final Function1 handler = new Function1() {
            @Override
            public Object invoke(Object given0) {
                return handle((DriveInput) given0);
            }

            public final Transition2 handle(DriveInput it) {
                Intrinsics.checkNotNullParameter(it, "input");
                Transition2 transition = (Transition2) TouchedState.super.getHandler().invoke(it);
                if (transition != null) {
                    return transition;
                }
                if (it instanceof DriveStateChangedEvent) {
                    // A not-touched drive state returns null, so this state persists until touch
                    // is reported.
                    return TouchEventParser.touchStatus((DriveStateChangedEvent) it).isTouched() ?
                            TouchDiagnosisMachine.this.new ReleasedState() : null;
                } else if (it instanceof DataEvent) {
                    // Passing false marks a non-final unlock. Finishing it leads to WaitState, and
                    // cancelling or multi-touch returns here to TouchedState.
                    return ActionEvents.toActionKind((DataEvent) it) == ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK ?
                            TouchDiagnosisMachine.this.new UnlockingState(false) : null;
                } else {
                    return null;
                }
            }
        };

        @Override
        public Function1 getHandler() {
            return this.handler;
        }
    }

    /**
     * Reports acceptance and moves to {@link FinishedState} or {@link WaitState} when the unlock
     * finishes; on cancel or multi-touch returns to {@link ReleasedState} or {@link TouchedState}.
     */
    public final class UnlockingState extends DiagnosisStateBase {

        /**
         * Indicates whether this is the final unlock action.
         */
        public final boolean isFinalUnlock;

        public final Function1 handler = new Function1() {
            @Override
            public Object invoke(Object given0) {
                return handle((DriveInput) given0);
            }

            public final Transition2 handle(DriveInput it) {
                Intrinsics.checkNotNullParameter(it, "input");
                Transition2 transition = (Transition2) UnlockingState.super.getHandler().invoke(it);
                if (transition != null) {
                    return transition;
                }
                if (it instanceof DriveStateChangedEvent) {
                    // Only a non-final unlock reacts to a touched drive state, by falling back to
                    // ReleasedState. In a final unlock, drive-state events fall through to the
                    // null return.
                    if (TouchEventParser.touchStatus((DriveStateChangedEvent) it).isTouched() && !UnlockingState.this.isFinalUnlock) {
                        return TouchDiagnosisMachine.this.new ReleasedState();
                    }
                } else if (it instanceof DataEvent) {
                    ActionKind actionKind = ActionEvents.toActionKind((DataEvent) it);
                    // ACCEPTED is reported before the transition is returned. For example, an
                    // unlock started from ReleasedState (final) ends in FinishedState, and one
                    // started from TouchedState ends in WaitState.
                    if (actionKind == ActionKind.TOUCH_DIAGNOSIS_FINISH_UNLOCK) {
                        StateMachine.StateCallback stateCallback = UnlockingState.this.getStateCallback();
                        if (stateCallback != null) {
                            stateCallback.onSafetyInstructionChanged(AcceptanceStatus.ACCEPTED);
                        }
                        return UnlockingState.this.isFinalUnlock ?
                                TouchDiagnosisMachine.this.new FinishedState() :
                                TouchDiagnosisMachine.this.new WaitState();
                    } else if (actionKind == ActionKind.TOUCH_DIAGNOSIS_CANCEL_UNLOCK ||
                            actionKind == ActionKind.INTERNAL_MULTI_TOUCH_DETECTED) {
                        // Cancel and multi-touch both return to the state that created the unlock:
                        // ReleasedState created the final unlocks, TouchedState the non-final
                        // ones.
                        return UnlockingState.this.isFinalUnlock ?
                                TouchDiagnosisMachine.this.new ReleasedState() :
                                TouchDiagnosisMachine.this.new TouchedState();
                    }
                }

                // Any input no branch above claims keeps the unlock in progress.
                return null;
            }
        };

        public UnlockingState(boolean isFinalUnlock) {
            this.isFinalUnlock = isFinalUnlock;
        }

        @Override
        public Function1 getHandler() {
            return this.handler;
        }
    }

    /**
     * Moves to {@link WaitState} when the parsed drive state is not touched, or back to
     * {@link ReleasedState} once the elapsed time reaches three times the unlock timeout.
     */
    public final class FinishedState extends DiagnosisStateBase {

        public final Function1 handler = new Function1() {
            @Override
            public Object invoke(Object given0) {
                return handle((DriveInput) given0);
            }

            public final Transition2 handle(DriveInput it) {
                Intrinsics.checkNotNullParameter(it, "input");
                Transition2 transition = (Transition2) FinishedState.super.getHandler().invoke(it);
                if (transition != null) {
                    return transition;
                }
                if (it instanceof DriveStateChangedEvent) {
                    // A not-touched drive state moves to WaitState, while a touched one keeps
                    // FinishedState.
                    return !TouchEventParser.touchStatus((DriveStateChangedEvent) it).isTouched() ?
                            TouchDiagnosisMachine.this.new WaitState() : null;
                } else if (it instanceof ConnectionEvent) {
                    // The limit is three times the unlock timeout, inclusive. With an unlock
                    // timeout of 2000, the machine returns to ReleasedState once elapsed time is
                    // 6000 or more. The base diagnosis-timeout alert is checked first and may fire
                    // earlier without changing the state.
                    return Long.compare(((ConnectionEvent) it).getElapsedTime(), DiagnosisDurations.Companion.getUnlockTimeout() * 3) >= 0 ?
                            TouchDiagnosisMachine.this.new ReleasedState() : null;
                } else {
                    return null;
                }
            }
        };

        @Override
        public Function1 getHandler() {
            return this.handler;
        }
    }

    /**
     * Returns to {@link ReleasedState} once the parsed drive state is touched.
     */
    public final class WaitState extends DiagnosisStateBase {

        public final Function1 handler = new Function1() {
            @Override
            public Object invoke(Object given0) {
                return handle((DriveInput) given0);
            }

            public final Transition2 handle(DriveInput it) {
                Intrinsics.checkNotNullParameter(it, "input");
                Transition2 transition = (Transition2) WaitState.super.getHandler().invoke(it);
                if (transition != null) {
                    return transition;
                }
                if (it instanceof DriveStateChangedEvent) {
                    // Only drive-state events can move this state. Connection events still pass
                    // through the base timeout check but return null.
                    return TouchEventParser.touchStatus((DriveStateChangedEvent) it).isTouched() ?
                            TouchDiagnosisMachine.this.new ReleasedState() : null;
                } else {
                    return null;
                }
            }
        };

        @Override
        public Function1 getHandler() {
            return this.handler;
        }
    }

    /**
     * The fallback handler is fixed to EmptyHandler whatever the arguments are.
     */
    public TouchDiagnosisMachine(boolean isTouchEnabled, MebStateValues initialStateValues) {
        Intrinsics.checkNotNullParameter(initialStateValues, "initialStateValues");
        this.isTouchEnabled = isTouchEnabled;
        this.state = initialStateValues;
        this.initialHandler = EmptyHandler.INSTANCE;
        // Must come after isTouchEnabled is assigned, because the spec's constructor reads it
        // through isEnabled to build the initial state.
        this.transitionSpec = new TouchDiagnosisSpec(this);
    }

    /**
     * Static accessors that let TouchDiagnosisSpec read isTouchEnabled and replace state from
     * outside an instance.
     */
    public static final boolean isEnabled(TouchDiagnosisMachine machine) {
        return machine.isTouchEnabled;
    }

    /**
     * Does not notify. The spec calls onStateValuesChange itself right after storing.
     */
    public static final void setState(TouchDiagnosisMachine machine, MebStateValues state) {
        machine.state = state;
    }

    @Override
    public StateMachine getStateMachine() {
        return this.transitionSpec;
    }

    @Override
    public Function1 getFallbackHandler() {
        return this.initialHandler;
    }

    @Override
    public void notifyListener() {
        // Nothing is sent when getCallback returns null.
        StateMachine.StateCallback stateCallback = this.getCallback();
        if (stateCallback != null) {
            stateCallback.onStateValuesChange(this.state);
        }
    }

    public final MebStateValues getState() {
        return this.state;
    }

}
