package unnamed;

public final class ConnectionErrorSpec extends AbstractScreenState {
    public final ConnectionErrorStatus connectionErrorStatus;
    public final boolean retryEnabled;
    public final Ed0 transitionFunction;
    public final StateMachine policy;

    public ConnectionErrorSpec(boolean retryEnabled, ConnectionErrorStatus connectionErrorStatus) {
        Ps0.h(connectionErrorStatus, "connectionErrorStatus");
        this.retryEnabled = retryEnabled;
        this.connectionErrorStatus = connectionErrorStatus;
        this.transitionFunction = NullResultFunction.INSTANCE;
        this.policy = new RpaSubStateMachine() {
            public final MachineSpec spec = new MachineSpec(
                    FM1.h(new vy0[]{fy1.b(ConnectionErrorRetryAction.class),
                            fy1.b(ConnectionErrorFailAction.class)}),
                    FM1.h(new vy0[]{fy1.b(ConnectionEvent.class),
                            fy1.b(DriveStateChangedEvent.class)}),
                    null,
                    ConnectionErrorStatusKt.isRetryable(ConnectionErrorSpec.this.getConnectionErrorStatus()) && ConnectionErrorSpec.this.isRetryEnabled() ?
                            new ConnectionErrorRetryAction(ConnectionErrorSpec.this.getConnectionErrorStatus()) :
                            new ConnectionErrorFailAction(ConnectionErrorSpec.this.getConnectionErrorStatus()),
                    FM1.d()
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
    public StateMachine getPolicy() {
        return policy;
    }

    @Override
    public Ed0 getTransitionFunction() {
        return transitionFunction;
    }

    public abstract static class ConnectionErrorAction extends AbstractActionState {

        public final Ed0 transitionFunction = input -> mapActionFromInput(this, (DriveInput) input);

        @Override
        public boolean equals(Object other) {
            return other instanceof ConnectionErrorFailAction &&
                    Ps0.c(((ConnectionErrorFailAction)other).getConnectionErrorStatus(), this.getConnectionErrorStatus());
        }

        @Override
        public int hashCode() {
            return super.hashCode() * 31 + ((Object)this.getConnectionErrorStatus()).hashCode();
        }

        public abstract ConnectionErrorStatus getConnectionErrorStatus();

        @Override
        public Ed0 getTransitionFunction() {
            return this.transitionFunction;
        }

        public static final MachineState mapActionFromInput(ConnectionErrorAction action, DriveInput input) {
            Ps0.h(input, "input");
            if (input instanceof ConnectionEvent) {
                ConnectionErrorStatus connectionErrorStatusFromEvent = ConnectionEvents.getConnectionErrorStatus((ConnectionEvent) input);
                Boolean retryPossible = ConnectionEvents.isRetryPossible((ConnectionEvent) input);

                ConnectionErrorStatus errorStatus = connectionErrorStatusFromEvent != null ? connectionErrorStatusFromEvent : ConnectionErrorStatus.Unspecified.INSTANCE;
                boolean retryEnabled = Ps0.c(retryPossible, Boolean.TRUE) && Ps0.c(ConnectionEvents.isRetryPermitted((ConnectionEvent) input), Boolean.TRUE);

                return ConnectionErrorStatusKt.isRetryable(errorStatus) && retryEnabled ?
                    new ConnectionErrorRetryAction(action.getConnectionErrorStatus())
                    :
                    new ConnectionErrorFailAction(action.getConnectionErrorStatus());
            }

            return null;
        }

        @Override
        public String toString() {
            String className = fy1.b(getClass()).j();
            return className + "(connectionError: " + getConnectionErrorStatus() +  ")";
        }
    }

    public static final class ConnectionErrorRetryAction extends ConnectionErrorAction {
        public ConnectionErrorStatus connectionErrorStatus;
        public ConnectionErrorRetryAction(ConnectionErrorStatus errorStatus) {
            Ps0.h(errorStatus, "connectionErrorStatus");
            this.connectionErrorStatus = errorStatus;
        }

        @Override
        public ConnectionErrorStatus getConnectionErrorStatus() {
            return this.connectionErrorStatus;
        }
    }

    public static final class ConnectionErrorFailAction extends ConnectionErrorAction {
        public ConnectionErrorStatus connectionErrorStatus;
        public ConnectionErrorFailAction(ConnectionErrorStatus errorStatus) {
            Ps0.h(errorStatus, "connectionErrorStatus");
            this.connectionErrorStatus = errorStatus;
        }

        @Override
        public ConnectionErrorStatus getConnectionErrorStatus() {
            return this.connectionErrorStatus;

        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConnectionErrorSpec &&
                Ps0.c(((ConnectionErrorSpec)other).connectionErrorStatus, this.connectionErrorStatus);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + this.connectionErrorStatus.hashCode();
    }

    @Override
    public String toString() {
        String className = fy1.b(ConnectionErrorSpec.class).j();
        return className + "(connectionError: " + connectionErrorStatus +  ")";
    }
}
