/*
 * Wraps a StateDelegate built by StateDelegates from a TelemetryConfig; computeState queries that
 * delegate's state and value.
 */
package unnamed;

public final class StateHolder {
    public final StateDelegate delegate;

    public StateHolder(TelemetryConfig telemetryConfig) {
        this.delegate = StateDelegates.create(telemetryConfig);
    }

    public StateResult computeState() {
        this.delegate.getState();
        this.delegate.getValue();
        throw null;
    }
}
