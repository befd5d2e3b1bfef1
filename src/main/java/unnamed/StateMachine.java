/*
 * Runs one state at a time and routes each DriveInput through three steps in order: the spec's
 * state-independent transition, then the current state's own reaction, then the parent machine of
 * the current state. start installs the dependencies and callback, enters the spec's initial state
 * and begins a tick chain. Each tick turns a pending timeout into a ConnectionEvent input. reset
 * goes back to idle, which stops the ticks and restores the logging callback. processInput, start
 * and reset are synchronized on the machine, and updateState2 is the single place where
 * currentState, previousState and pendingTimeout change.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.time.TimeSource;

/**
 * Basic state machine: holds the current state, forwards inputs to it and provides start and reset.
 */
public abstract class StateMachine {

    /**
     * Set by start and cleared by reset. getScope and getLogger both read through it, so logging,
     * tick scheduling and timeout creation all stop while it is null.
     */
    public ParkAssistDependencies context;
    /**
     * Replaced on every state change: a fresh Timeout from the time source for a non-idle state,
     * otherwise null. dispatchTimeout reads it on each tick.
     */
    public Timeout pendingTimeout;

    // Used while the state machine is not started; only logs the calls.
    public final StateCallback defaultCallback = new StateCallback() {
        @Override
        public void onStateValuesChange(VehicleStatusErrorInterruptor values) {
            // The logger comes from context, so nothing is logged while context is null.
            TaggedLogger logger = StateMachine.this.getLogger();
            if (logger != null) {
                TaggedLogger.DefaultImpls.debugWithDefaultTag(logger, StateMachine.this + ".onStateValuesChange(" + values + ") before StateMachine.start() was called", null, 2, null);
            }
        }

        @Override
        public void onSideEffect(Object sideEffect) {
            TaggedLogger logger = StateMachine.this.getLogger();
            if (logger != null) {
                TaggedLogger.DefaultImpls.debugWithDefaultTag(logger, StateMachine.this + ".onSideEffect(" + sideEffect + ") before StateMachine.start() was called", null, 2, null);
            }
        }

        @Override
        public void onStateChange(StateChangeInformation stateChangeInformation) {
            TaggedLogger logger = StateMachine.this.getLogger();
            if (logger != null) {
                TaggedLogger.DefaultImpls.debugWithDefaultTag(logger, StateMachine.this + ".onStateChange(" + stateChangeInformation + ") before StateMachine.start() was called", null, 2, null);
            }
        }

        @Override
        public void onSafetyInstructionChanged(AcceptanceStatus safetyInstructionStatus) {
            TaggedLogger logger = StateMachine.this.getLogger();
            if (logger != null) {
                TaggedLogger.DefaultImpls.debugWithDefaultTag(logger, StateMachine.this + ".onSafetyInstructionChanged(" + safetyInstructionStatus + ") before StateMachine.start() was called", null, 2, null);
            }
        }
    };
    /**
     * start replaces this with the caller's callback, and reset puts it back after the idle
     * transition has been reported.
     */
    public StateCallback stateCallback = defaultCallback;
    /**
     * Both states begin idle, so processInput refuses input until start runs.
     */
    public Transition2 previousState = new IdleTransition();
    public Transition2 currentState = new IdleTransition();

    /**
     * Delivers any pending timeout first, then schedules the next tick. The chain goes on as long
     * as getScope returns a dispatcher. Returns Unit so it fits the scheduler's lambda.
     */
    public static final Unit tick(StateMachine stateMachine) {
        stateMachine.dispatchTimeout();
        stateMachine.scheduleTick();
        return Unit.INSTANCE;
    }

    public final boolean currentStateReactToInput(DriveInput input, Transition2 currentState) {
        // The input's runtime class must appear in the spec's supported inputs, extended with
        // StateMachineInput's class; otherwise the state is not asked at all.
        if (!SetsKt.plus(getSpec().getSupportedInputs(), Reflection.getOrCreateKotlinClass(StateMachineInput.class)).contains(Reflection.getOrCreateKotlinClass(input.getClass()))) {
            return false;
        }
        // A null reaction means the state ignores the input. That gives false here and may lead to
        // delegation to the parent.
        Transition2 newState = (Transition2) currentState.getReaction().invoke(input);
        if (newState != null) {
            // A returned state outside getSupportedStates is logged and dropped, and the current
            // state stays as it is.
            if (!getSpec().getSupportedStates().contains(Reflection.getOrCreateKotlinClass(newState.getClass()))) {
                TaggedLogger logger = getLogger();
                if (logger != null) {
                    TaggedLogger.DefaultImpls.warnWithDefaultTag(logger, this + ".currentStateReactToInput(" + input + ") new state: " + newState + " is not supported in this state machine!", null, 2, null);
                }
                return false;
            }
            return updateState2(newState, input);
        }
        return false;
    }

    public final boolean delegateToParent(DriveInput input, Transition2 currentState) {
        // The parent comes from the current state, so the nesting can differ per state. With no
        // parent the input is simply unhandled.
        StateMachine parent = currentState.getParent();
        return parent != null ? parent.processInput(input) : false;
    }

    public final Transition2 getCurrentState() {
        return this.currentState;
    }

    public abstract MachineSpec getSpec();

    public final RpaTaskDispatcher getScope() {
        ParkAssistDependencies deps = this.context;
        return deps != null ? deps.getDispatcher() : null;
    }

    public final TaggedLogger getLogger() {
        ParkAssistDependencies deps = this.context;
        return deps != null ? deps.getLogger() : null;
    }

    public final StateCallback getStateCallback() {
        return this.stateCallback;
    }

    public abstract long getTimeout();

    public final boolean isFinalState() {
        // Compares the exact runtime class of currentState.
        return getSpec().getFinalStates().contains(Reflection.getOrCreateKotlinClass(currentState.getClass()));
    }

    public final synchronized boolean processInput(DriveInput input) {
        Transition2 currentState = this.currentState;
        // Idle means the machine was never started or has been reset, and input is refused.
        if (currentState instanceof IdleTransition) {
            return false;
        }

        // The state-independent transition takes precedence: the current state is only asked when
        // it handled nothing.
        boolean inputProcessed = processStateIndependentTransition(input);
        if (!inputProcessed) {
            inputProcessed = currentStateReactToInput(input, currentState);
        }

        // Only unhandled inputs reach the parent. ConnectionEvent, which dispatchTimeout uses for
        // timeouts, is never delegated, so a machine's timeout stays with that machine.
        return !inputProcessed && !(input instanceof ConnectionEvent) ? delegateToParent(input, currentState) : inputProcessed;
    }

    public final void scheduleTick() {
        RpaTaskDispatcher scope = getScope();
        if (scope != null) {
            StateMachine stateMachine = this;
            // The lambda captures this machine, and getTimeout() is passed along as the interval
            // for tick.
            Scheduler.schedule(scope, getTimeout(), () -> tick(stateMachine));
        }
    }

    public final synchronized void start(ParkAssistDependencies deps, StateCallback stateCallback) {
        // context and stateCallback are set before the initial state is entered. This lets
        // updateState2 build a timeout from the time source and gives the initial state's onEnter
        // both values.
        this.context = deps;
        this.stateCallback = stateCallback;
        updateState2(getSpec().getInitialState(), new StartInput());
        // The tick chain starts only after the initial state is in place.
        scheduleTick();
    }

    public final boolean processStateIndependentTransition(DriveInput input) {
        // Uses the same input-class filter as currentStateReactToInput. A spec without a
        // state-independent transition handles nothing here.
        if (!SetsKt.plus(getSpec().getSupportedInputs(), Reflection.getOrCreateKotlinClass(StateMachineInput.class)).contains(Reflection.getOrCreateKotlinClass(input.getClass()))) {
            return false;
        }
        Function1 transition = getSpec().getStateIndependentTransition();
        if (transition != null) {
            Transition2 newState = (Transition2) transition.invoke(input);
            if (newState != null) {
                if (!getSpec().getSupportedStates().contains(Reflection.getOrCreateKotlinClass(newState.getClass()))) {
                    TaggedLogger logger = getLogger();
                    if (logger != null) {
                        TaggedLogger.DefaultImpls.warnWithDefaultTag(logger, this + ".stateIndependentTransitionReactToInput(" + input + ") new state: " + newState + " is not supported in this state machine!", null, 2, null);
                    }
                    return false;
                }
                return updateState2(newState, input);
            }
        }
        return false;
    }

    public final synchronized void reset() {
        Transition2 currentState = this.currentState;
        if (!(currentState instanceof IdleTransition)) {
            // context is cleared first, so the idle transition logs nothing, creates no timeout
            // and passes null to onEnter. It also ends the tick chain, because getScope now
            // returns null.
            this.context = null;
            // The caller's callback still receives this state change before it is replaced.
            updateState2(new IdleTransition(), new ResetInput());
            this.stateCallback = defaultCallback;
        }
    }

    public final void dispatchTimeout() {
        // Nothing is dispatched while no timeout is pending, which is the case in idle states and
        // when there is no time source.
        Timeout timeout = this.pendingTimeout;
        if (timeout != null) {
            long timeoutNanos = timeout.getDuration();
            // The timeout goes through processInput as an ordinary input, so the same spec checks
            // and reactions apply to it.
            processInput(new ConnectionEvent(timeoutNanos, null));
        }
    }

    public final boolean updateState2(Transition2 newState, DriveInput inputCausingChange) {
        // An equal state counts as no change: the method returns false with no exit, enter,
        // callback or timeout reset.
        if (!Intrinsics.areEqual(this.currentState, newState)) {
            boolean finalState = isFinalState();
            Timeout timeout = null;
            // Once the current state is final, only idle or another final state may follow; any
            // other target is logged and refused. Because idle is always allowed, reset can always
            // leave a final state.
            if (finalState && !(newState instanceof IdleTransition) && !getSpec().getFinalStates().contains(Reflection.getOrCreateKotlinClass(newState.getClass()))) {
                TaggedLogger logger = getLogger();
                if (logger != null) {
                    String inputName = Reflection.getOrCreateKotlinClass(inputCausingChange.getClass()).getSimpleName();
                    Transition2 current = this.currentState;
                    TaggedLogger.DefaultImpls.warnWithDefaultTag(logger, this + ".updateState(" + newState + ", " + inputName + "): failed. Current state(" + current + ") is final!", null, 2, null);
                }
                return false;
            }
            TaggedLogger logger = getLogger();
            if (logger != null) {
                String inputName = Reflection.getOrCreateKotlinClass(inputCausingChange.getClass()).getSimpleName();
                String fromName = Reflection.getOrCreateKotlinClass(this.currentState.getClass()).getSimpleName();
                String toName = Reflection.getOrCreateKotlinClass(newState.getClass()).getSimpleName();
                TaggedLogger.DefaultImpls.infoWithDefaultTag(logger, this + ".updateState(" + inputName + "): " + fromName + " -> " + toName, null, 2, null);
            }
            // An idle target, or a missing context or time source, leaves timeout null, which
            // clears any pending timeout.
            if (!(newState instanceof IdleTransition)) {
                ParkAssistDependencies deps = this.context;
                if (deps != null) {
                    TimeSource timeSource = deps.getTimeSource();
                    if (timeSource != null) {
                        timeout = TimeSource2.getTimeout(timeSource);
                    }
                }
            }
            this.pendingTimeout = timeout;
            // The order is deliberate. The old state exits, the swap happens, and listeners learn
            // of the change with previousState as the origin. previousState then catches up, and
            // only after that does the new state run onEnter with the current context and
            // callback.
            this.currentState.onExit();
            this.currentState = newState;
            this.stateCallback.onStateChange(new StateChangeInformation(this.previousState, newState, inputCausingChange));
            this.previousState = this.currentState;
            newState.onEnter(this.context, this.stateCallback, inputCausingChange);
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // Falls back to StateMachine when the Kotlin class has no simple name, as with anonymous
        // classes.
        String name = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        return name == null ? "StateMachine" : name;
    }

    /**
     * updateState2 calls onStateChange on every transition. States get this same callback through
     * onEnter.
     */
    public interface StateCallback {
        void onStateValuesChange(VehicleStatusErrorInterruptor values);

        void onSideEffect(Object sideEffect);

        void onStateChange(StateChangeInformation stateChangeInformation);

        void onSafetyInstructionChanged(AcceptanceStatus safetyInstructionStatus);
    }

    /**
     * Its class is added to every spec's supported inputs in both input checks.
     */
    public abstract static class StateMachineInput extends DriveInput {
    }
}
