/*
 * Models a connection-error screen state from an error status and a retry flag. Its parent is a
 * sub-state machine whose spec lists the retry and fail action classes and the connection and
 * drive-state-changed event classes. The machine starts in a retry action only when the status is
 * retryable and retry is enabled, and in a fail action otherwise. The screen state itself never
 * yields a transition. Each action reacts to a ConnectionEvent by recomputing the status and retry
 * permission and returning a fresh retry or fail action.
 */
package unnamed;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ConnectionErrorSpec extends AbstractScreenState {
    public final ConnectionErrorStatus connectionErrorStatus;
    public final boolean retryEnabled;
    /**
     * Always NullResultFunction, so this state returns null for every DriveInput.
     */
    public final Function1 transitionFunction;
    public final StateMachine policy;

    public ConnectionErrorSpec(boolean retryEnabled, ConnectionErrorStatus connectionErrorStatus) {
        Intrinsics.checkNotNullParameter(connectionErrorStatus, "connectionErrorStatus");
        this.retryEnabled = retryEnabled;
        this.connectionErrorStatus = connectionErrorStatus;
        this.transitionFunction = NullResultFunction.INSTANCE;
        // The anonymous machine's field initializer reads this spec's getters, so both fields must
        // be assigned above before this line runs.
        this.policy = new RpaSubStateMachine() {
            // The initial action is chosen here: a retryable status with retryEnabled false still
            // starts in ConnectionErrorFailAction, and a non-retryable status always does.
            public final MachineSpec spec = new MachineSpec(
                    SetsKt.setOf(new KClass[]{Reflection.getOrCreateKotlinClass(ConnectionErrorRetryAction.class),
                            Reflection.getOrCreateKotlinClass(ConnectionErrorFailAction.class)}),
                    SetsKt.setOf(new KClass[]{Reflection.getOrCreateKotlinClass(ConnectionEvent.class),
                            Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class)}),
                    null,
                    ConnectionErrorStatusKt.isRetryable(ConnectionErrorSpec.this.getConnectionErrorStatus()) && ConnectionErrorSpec.this.isRetryEnabled() ?
                            new ConnectionErrorRetryAction(ConnectionErrorSpec.this.getConnectionErrorStatus()) :
                            new ConnectionErrorFailAction(ConnectionErrorSpec.this.getConnectionErrorStatus()),
                    SetsKt.emptySet()
            );

            @Override
            public MachineSpec getSpec() {
                return spec;
            }
        };
    }

    public final ConnectionErrorStatus getConnectionErrorStatus() {
        return connectionErrorStatus;
    }

    public final boolean isRetryEnabled() {
        return retryEnabled;
    }

    @Override
    public StateMachine getParent() {
        return policy;
    }

    @Override
    public Function1 getReaction() {
        return transitionFunction;
    }

    /**
     * Common base for the two actions; each one carries a status and reacts through
     * mapActionFromInput.
     */
    public abstract static class ConnectionErrorAction extends CommonState {

        /**
         * The input is cast to DriveInput, so any other type throws ClassCastException before the
         * mapping runs.
         */
        public final Function1 transitionFunction = input -> mapActionFromInput(this, (DriveInput) input);

        /**
         * Requires the same concrete class, so a retry action and a fail action with equal status
         * are not equal.
         */
        @Override
        public boolean equals(Object other) {
            return other != null && other.getClass() == getClass() &&
                    Intrinsics.areEqual(((ConnectionErrorAction)other).getConnectionErrorStatus(), this.getConnectionErrorStatus());
        }

        @Override
        public int hashCode() {
            return super.hashCode() * 31 + ((Object)this.getConnectionErrorStatus()).hashCode();
        }

        public abstract ConnectionErrorStatus getConnectionErrorStatus();

        @Override
        public Function1 getReaction() {
            return this.transitionFunction;
        }

        /**
         * Non-ConnectionEvent inputs, such as DriveStateChangedEvent, return null, meaning no new
         * action; the choice depends only on the event, not on the current action.
         */
        public static final Transition2 mapActionFromInput(ConnectionErrorAction action, DriveInput input) {
            Intrinsics.checkNotNullParameter(input, "input");
            if (input instanceof ConnectionEvent) {
                ConnectionErrorStatus connectionErrorStatusFromEvent = ConnectionEvents.getConnectionErrorStatus((ConnectionEvent) input);
                Boolean retryPossible = ConnectionEvents.isRetryPossible((ConnectionEvent) input);

                // An event with no status is treated as NoError.
                ConnectionErrorStatus errorStatus = connectionErrorStatusFromEvent != null ? connectionErrorStatusFromEvent : ConnectionErrorStatus.NoError.INSTANCE;
                // Both flags must be exactly Boolean.TRUE; null counts as false, e.g. possible
                // TRUE and permitted null gives false.
                boolean retryEnabled = Intrinsics.areEqual(retryPossible, Boolean.TRUE) && Intrinsics.areEqual(ConnectionEvents.isRetryPermitted((ConnectionEvent) input), Boolean.TRUE);

                // Example: a retryable status with retryEnabled true yields
                // ConnectionErrorRetryAction; if either is false the result is
                // ConnectionErrorFailAction with the same status.
                return ConnectionErrorStatusKt.isRetryable(errorStatus) && retryEnabled ?
                    new ConnectionErrorRetryAction(errorStatus)
                    :
                    new ConnectionErrorFailAction(errorStatus);
            }

            return null;
        }

        @Override
        public String toString() {
            // Uses the runtime class, so output reads ConnectionErrorRetryAction(connectionError:
            // ...) or ConnectionErrorFailAction(connectionError: ...).
            String className = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
            return className + "(connectionError: " + getConnectionErrorStatus() +  ")";
        }
    }

    /**
     * Action the machine moves to when the error can be retried; it rejects a null status.
     */
    public static final class ConnectionErrorRetryAction extends ConnectionErrorAction {
        public ConnectionErrorStatus connectionErrorStatus;
        public ConnectionErrorRetryAction(ConnectionErrorStatus errorStatus) {
            Intrinsics.checkNotNullParameter(errorStatus, "connectionErrorStatus");
            this.connectionErrorStatus = errorStatus;
        }

        @Override
        public ConnectionErrorStatus getConnectionErrorStatus() {
            return this.connectionErrorStatus;
        }
    }

    /**
     * Action the machine moves to when the error is not retryable or retry is not allowed; it
     * rejects a null status.
     */
    public static final class ConnectionErrorFailAction extends ConnectionErrorAction {
        public ConnectionErrorStatus connectionErrorStatus;
        public ConnectionErrorFailAction(ConnectionErrorStatus errorStatus) {
            Intrinsics.checkNotNullParameter(errorStatus, "connectionErrorStatus");
            this.connectionErrorStatus = errorStatus;
        }

        @Override
        public ConnectionErrorStatus getConnectionErrorStatus() {
            return this.connectionErrorStatus;

        }
    }

    @Override
    public boolean equals(Object other) {
        // Compares only the status, so two specs differing only in retryEnabled are equal.
        return other instanceof ConnectionErrorSpec &&
                Intrinsics.areEqual(((ConnectionErrorSpec)other).connectionErrorStatus, this.connectionErrorStatus);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + this.connectionErrorStatus.hashCode();
    }

    @Override
    public String toString() {
        // Uses the fixed class name rather than the runtime class.
        String className = Reflection.getOrCreateKotlinClass(ConnectionErrorSpec.class).getSimpleName();
        return className + "(connectionError: " + connectionErrorStatus +  ")";
    }
}
