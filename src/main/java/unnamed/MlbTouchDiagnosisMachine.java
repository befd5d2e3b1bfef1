/*
 * Runs a touch diagnosis flow as a state machine over drive inputs, where each state object's
 * handler maps an input to the next state or to null for no change. Every state first runs the
 * shared base handler, which reports a timeout side effect for long-running connection events and
 * returns null. It then reacts to drive state changes (touched or not), to data events carrying
 * unlock actions and, in the pending state, to elapsed time. The machine holds the latest
 * DriveStateValues, which TouchDiagnosisDefinition replaces when a drive state change produces no
 * transition, and notifyListener pushes them to the registered callback. The initial state is
 * TouchStartState when startUnlocked is set, otherwise TouchIdleState.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;
import kotlin.reflect.KClass;

public final class MlbTouchDiagnosisMachine extends StateMachineBase {

    /**
     * When true, the definition starts in TouchStartState rather than TouchIdleState.
     */
    public final boolean startUnlocked;

    /**
     * Returned by getFallbackHandler; NullInputHandler returns null for every non-null input, so
     * it never yields a transition.
     */
    public final Function1 nullHandler;

    public final StateMachine machine;

    /**
     * Latest drive state values; reduce replaces them through setState only when a new drive state
     * event produces different values.
     */
    public DriveStateValues state;

    /**
     * Waiting state: a touch moves to TouchStartState, and an unlock-start action moves to
     * TouchUnlockState(false), marking an unlock begun without a touch.
     */
    public static final class TouchIdleState extends TouchDiagnosisBaseState {

        public final Function1 handler = new Function1() {
            @Override
            public Object invoke(Object input) {
                DriveInput driveInput = (DriveInput) input;
                Intrinsics.checkNotNullParameter(driveInput, "input");
                // The base handler is the timeout check; it may raise a side effect but returns
                // null, so this state's own rules still run.
                Transition2 base = (Transition2) TouchIdleState.super.getHandler().invoke(driveInput);
                if (base != null) return base;
                if (driveInput instanceof DriveStateChangedEvent) {
                    DriveStateChangedEvent stateEvent = (DriveStateChangedEvent) driveInput;
                    if (DriveStatusExtractor.extract(stateEvent).isTouched()) return new TouchStartState();
                } else if (driveInput instanceof DataEvent) {
                    DataEvent dataEvent = (DataEvent) driveInput;
                    if (ActionEvents.toActionKind(dataEvent) == ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK) {
                        return new TouchUnlockState(false);
                    }
                }
                return null;
            }
        };

        public TouchIdleState() {
        }

        @Override
        public Function1 getHandler() {
            return handler;
        }
    }

    /**
     * Touch held: releasing returns to TouchIdleState, and an unlock-start action enters
     * TouchUnlockState(true), so a finished unlock later goes through TouchPendingState.
     */
    public static final class TouchStartState extends TouchDiagnosisBaseState {

        public final Function1 handler = new Function1() {
            @Override
            public Object invoke(Object input) {
                DriveInput driveInput = (DriveInput) input;
                Intrinsics.checkNotNullParameter(driveInput, "input");
                Transition2 base = (Transition2) TouchStartState.super.getHandler().invoke(driveInput);
                if (base != null) return base;
                if (driveInput instanceof DriveStateChangedEvent) {
                    DriveStateChangedEvent stateEvent = (DriveStateChangedEvent) driveInput;
                    if (!DriveStatusExtractor.extract(stateEvent).isTouched()) {
                        return new TouchIdleState();
                    }
                } else if (driveInput instanceof DataEvent) {
                    DataEvent dataEvent = (DataEvent) driveInput;
                    if (ActionEvents.toActionKind(dataEvent) == ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK) {
                        return new TouchUnlockState(true);
                    }
                }
                return null;
            }
        };

        public TouchStartState() {
        }

        @Override
        public Function1 getHandler() {
            return handler;
        }
    }

    /**
     * Unlock in progress; finishOnLock records whether the unlock began from TouchStartState
     * (true) or TouchIdleState (false) and selects the exits.
     */
    public static final class TouchUnlockState extends TouchDiagnosisBaseState {

        public final boolean finishOnLock;

        public final Function1 handler;

        public TouchUnlockState(boolean finishOnLock) {
            this.finishOnLock = finishOnLock;
            handler = new Function1() {
                @Override
                public Object invoke(Object input) {
                    DriveInput driveInput = (DriveInput) input;
                    Intrinsics.checkNotNullParameter(driveInput, "input");
                    Transition2 base = (Transition2) TouchUnlockState.super.getHandler().invoke(driveInput);
                    if (base != null) return base;
                    TouchDiagnosisBaseState nextState = null;
                    if (driveInput instanceof DriveStateChangedEvent) {
                        // A touch interrupts only an unlock started from idle; when finishOnLock
                        // is true the touch is expected and ignored.
                        if (DriveStatusExtractor.extract((DriveStateChangedEvent) driveInput).isTouched() && !finishOnLock) {
                            return new TouchStartState();
                        }
                    } else if (driveInput instanceof DataEvent) {
                        ActionKind action = ActionEvents.toActionKind((DataEvent) driveInput);
                        // Example: started from TouchStartState (true), finish goes to
                        // TouchPendingState and cancel or multi-touch returns to TouchStartState;
                        // started from idle (false), finish goes to TouchReleasedState and cancel
                        // goes to TouchIdleState.
                        if (action == ActionKind.TOUCH_DIAGNOSIS_FINISH_UNLOCK) {
                            nextState = finishOnLock ? new TouchPendingState() : new TouchReleasedState();
                        } else if (action == ActionKind.TOUCH_DIAGNOSIS_CANCEL_UNLOCK
                                || action == ActionKind.INTERNAL_MULTI_TOUCH_DETECTED) {
                            nextState = finishOnLock ? new TouchStartState() : new TouchIdleState();
                        }
                        // Data events with any other action return null here and keep the state;
                        // other input types fall through to the final null.
                        return nextState;
                    }
                    return null;
                }
            };
        }

        @Override
        public Function1 getHandler() {
            return handler;
        }
    }

    /**
     * Unlock finished while touched: waits for release to reach TouchReleasedState, or falls back
     * to TouchStartState when too much time has passed.
     */
    public static final class TouchPendingState extends TouchDiagnosisBaseState {

        public final Function1 handler = new Function1() {
            @Override
            public Object invoke(Object input) {
                DriveInput driveInput = (DriveInput) input;
                Intrinsics.checkNotNullParameter(driveInput, "input");
                Transition2 base = (Transition2) TouchPendingState.super.getHandler().invoke(driveInput);
                if (base != null) return base;
                if (driveInput instanceof DriveStateChangedEvent) {
                    DriveStateChangedEvent stateEvent = (DriveStateChangedEvent) driveInput;
                    if (!DriveStatusExtractor.extract(stateEvent).isTouched()) {
                        return new TouchReleasedState();
                    }
                } else if (driveInput instanceof ConnectionEvent) {
                    ConnectionEvent connectionEvent = (ConnectionEvent) driveInput;
                    // Falls back once elapsed time reaches three unlock timeouts. For example, an
                    // unlock timeout of 10000 needs an elapsed time of 30000 or more, and exactly
                    // 30000 counts because the check is >=.
                    if (Long.compare(connectionEvent.getElapsedTime(), DiagnosisDurations.Companion.getUnlockTimeout() * 3) >= 0) {
                        return new TouchStartState();
                    }
                }
                return null;
            }
        };

        public TouchPendingState() {
        }

        @Override
        public Function1 getHandler() {
            return handler;
        }
    }

    /**
     * Reached after a finished unlock and a release; only a new touch leaves it, moving to
     * TouchStartState.
     */
    public static final class TouchReleasedState extends TouchDiagnosisBaseState {

        public final Function1 handler = new Function1() {
            @Override
            public Object invoke(Object input) {
                DriveInput driveInput = (DriveInput) input;
                Intrinsics.checkNotNullParameter(driveInput, "input");
                Transition2 base = (Transition2) TouchReleasedState.super.getHandler().invoke(driveInput);
                if (base != null) return base;
                if (driveInput instanceof DriveStateChangedEvent) {
                    DriveStateChangedEvent stateEvent = (DriveStateChangedEvent) driveInput;
                    if (DriveStatusExtractor.extract(stateEvent).isTouched()) return new TouchStartState();
                }
                return null;
            }
        };

        public TouchReleasedState() {
        }

        @Override
        public Function1 getHandler() {
            return handler;
        }
    }

    /**
     * startUnlocked and state are assigned before the definition is built, because
     * TouchDiagnosisDefinition reads startUnlocked in its constructor to pick the initial state.
     */
    public MlbTouchDiagnosisMachine(DriveStateValues initialStateValues, boolean startUnlocked) {
        Intrinsics.checkNotNullParameter(initialStateValues, "initialStateValues");
        this.startUnlocked = startUnlocked;
        state = initialStateValues;
        nullHandler = NullInputHandler.INSTANCE;
        machine = new TouchDiagnosisDefinition(this);
    }

    /**
     * Static helpers TouchDiagnosisDefinition uses to read the start flag and to store new state
     * values in reduce.
     */
    public static final boolean isStartUnlocked(MlbTouchDiagnosisMachine machine) { return machine.startUnlocked; }
    public static final void setState(MlbTouchDiagnosisMachine machine, DriveStateValues stateValues) { machine.state = stateValues; }

    @Override
    public StateMachine getStateMachine() { return machine; }
    @Override
    public Function1 getFallbackHandler() { return nullHandler; }

    @Override
    public void notifyListener() {
        // Does nothing while no callback is registered; otherwise it reports the current stored
        // values.
        StateMachine.StateCallback listener = getCallback();
        if (listener != null) listener.onStateValuesChange(state);
    }

    public final DriveStateValues getState() { return state; }

    /**
     * Shared parent of all five touch states; its handler is the timeout check each subclass runs
     * before its own rules.
     */
    public abstract static class TouchDiagnosisBaseState extends StateBase {

        public final Function1 timeoutHandler = new Function1() {
            @Override
            public Object invoke(Object input) {
                DriveInput driveInput = (DriveInput) input;
                Intrinsics.checkNotNullParameter(driveInput, "input");
                if (driveInput instanceof ConnectionEvent) {
                    ConnectionEvent connectionEvent = (ConnectionEvent) driveInput;
                    TouchDiagnosisBaseState base = TouchDiagnosisBaseState.this;
                    // A timeout only raises the INTERNAL_TOUCH_DIAGNOSIS_TIMEOUT side effect; the
                    // handler still returns null, so the current state stays and the callback's
                    // owner decides what follows.
                    if (isTimedOut(connectionEvent, base.getLogger())) {
                        StateMachine.StateCallback listener = TouchDiagnosisBaseState.this.getStateCallback();
                        if (listener != null) listener.onSideEffect(AlertCode.INTERNAL_TOUCH_DIAGNOSIS_TIMEOUT);
                    }
                }
                return null;
            }
        };

        @Override
        public Function1 getHandler() { return timeoutHandler; }

        private boolean isTimedOut(ConnectionEvent event, TaggedLogger logger) {
            // Elapsed time equal to the timeout already counts as timed out; logging is skipped
            // without a logger, but the result is the same.
            if (Long.compare(event.getElapsedTime(), DiagnosisDurations.Companion.getTimeout()) >= 0) {
                if (logger != null) TaggedLogger.DefaultImpls.debugWithDefaultTag(logger,
                        "Timeout occurred during MLBTouchDiagnosisState. Finish the RPA process and inform the user.",
                        null, 2, null);
                return true;
            }
            return false;
        }
    }
}
