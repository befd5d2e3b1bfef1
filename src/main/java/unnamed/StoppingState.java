/*
 * Models a stopping state that records a stop reason, an optional cause, a requested flag and an
 * optional disconnect mode. Construction builds a StoppingStateFlowFactory around this state, and
 * that factory seeds its spec with a StoppingStateSnapshot copying the reason, cause and requested
 * flag. disconnect() turns the disconnect mode into a side-effect alert for the registered
 * callback. Equality looks only at reason and cause, while the nested snapshot also compares the
 * requested flag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

public final class StoppingState extends PpeStateMachineBase {
    public final DriveStopReason stoppingReason;
    public final Detail cause;
    public final boolean requested;
    public final DisconnectMode disconnectMode;
    public final Function1 transform;
    public final StateMachine stateHolder;

    public StoppingState(DriveStopReason stoppingReason, Detail cause, boolean requested, DisconnectMode disconnectMode) {
        Intrinsics.checkNotNullParameter(stoppingReason, "stoppingReasonStatus");
        this.stoppingReason = stoppingReason;
        this.cause = cause;
        this.requested = requested;
        this.disconnectMode = disconnectMode;
        // The action transform is fixed to NullActionTransform, so it yields null for every input.
        this.transform = NullActionTransform.INSTANCE;
        // This must stay after the field assignments, because the factory reads reason, cause and
        // requested from this partly built object. If it ran earlier, getStoppingReason() would
        // return null and the snapshot constructor's null check would throw.
        this.stateHolder = new StoppingStateFlowFactory(this);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public StoppingState(DriveStopReason stoppingReason, Detail cause, boolean requested, DisconnectMode disconnectMode, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 keeps the given reason, uses a null cause and sets requested to false.
        // disconnectMode has no mask bit and is always passed through.
        this((mask & 1) != 0 ? DriveStopReason.NO_REASON : stoppingReason, (mask & 2) != 0 ? null : cause, (mask & 4) != 0 ? false : requested, disconnectMode);
    }

    @Override
    public StateMachine getStateHolder() {
        return this.stateHolder;
    }

    @Override
    public boolean equals(Object other) {
        // Reason and cause are compared by reference. requested and disconnectMode are ignored, so
        // states that differ only in those are equal.
        return other instanceof StoppingState && ((StoppingState)other).stoppingReason == this.stoppingReason && ((StoppingState)other).cause == this.cause;
    }

    @Override
    public Function1 getTransform() {
        return this.transform;
    }

    @Override
    public void disconnect() {
        DisconnectMode mode = this.disconnectMode;
        // A null mode sends no side effect at all.
        if (mode != null) {
            switch (mode) {
                case DISCONNECT -> {
                    StateMachine.StateCallback callback = this.getCallback();
                    // With no callback registered, the alert is dropped without error.
                    if (callback != null) {
                        callback.onSideEffect(AlertCode.DISCONNECT);
                    }
                }
                case DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP -> {
                    StateMachine.StateCallback callback = this.getCallback();
                    if (callback != null) {
                        callback.onSideEffect(AlertCode.DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP);
                    }
                }
                // Any enum constant other than the two handled above throws.
                default -> {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash starts from the superclass hash, multiplies by 31 and adds the reason hash,
        // then multiplies by 31 again and adds the cause hash, or 0 when cause is null.
        int result = (super.hashCode() * 31 + this.stoppingReason.hashCode()) * 31;
        Detail cause = this.cause;
        return result + (cause != null ? cause.hashCode() : 0);
    }

    public final boolean isRequested() {
        return this.requested;
    }

    public final Detail getCause() {
        return this.cause;
    }

    public final DriveStopReason getStoppingReason() {
        return this.stoppingReason;
    }

    @Override
    public String toString() {
        // Only the stopping reason is printed, in the form SimpleName(errorState: reason).
        return Reflection.getOrCreateKotlinClass(StoppingState.class).getSimpleName() + '(' + "errorState: " + this.stoppingReason + ')';
    }

    /**
     * Value compared by the flow factory to decide whether a drive event produces a new state.
     */
    public static final class StoppingStateSnapshot extends AbstractState {
        public final DriveStopReason stoppingReason;
        public final Detail cause;
        public final boolean requested;
        public final Function1 transform;

        public StoppingStateSnapshot(DriveStopReason stoppingReason, Detail cause, boolean requested) {
            super();
            Intrinsics.checkNotNullParameter(stoppingReason, "stoppingReasonStatus");
            this.stoppingReason = stoppingReason;
            this.cause = cause;
            this.requested = requested;
            // The state transform is fixed to NullStateTransform, which returns null for every
            // input.
            this.transform = NullStateTransform.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            // Unlike StoppingState, this also compares requested, so a change in that flag alone
            // makes a new snapshot count as different.
            return other instanceof StoppingState.StoppingStateSnapshot && ((StoppingState.StoppingStateSnapshot)other).stoppingReason == this.stoppingReason && ((StoppingState.StoppingStateSnapshot)other).cause == this.cause && ((StoppingState.StoppingStateSnapshot)other).requested == this.requested;
        }

        @Override
        public Function1 getTransform() {
            return this.transform;
        }

        @Override
        public int hashCode() {
            int result = (super.hashCode() * 31 + this.stoppingReason.hashCode()) * 31;
            Detail cause = this.cause;
            result = (result + (cause != null ? cause.hashCode() : 0)) * 31 + Boolean.hashCode(this.requested);
            return result;
        }

        public final boolean isRequested() {
            return this.requested;
        }

        public final Detail getCause() {
            return this.cause;
        }

        public final DriveStopReason getStoppingReason() {
            return this.stoppingReason;
        }

        @Override
        public String toString() {
            return Reflection.getOrCreateKotlinClass(StoppingState.StoppingStateSnapshot.class).getSimpleName() + '(' + "errorState: " + this.stoppingReason + ')';
        }

    }
}
