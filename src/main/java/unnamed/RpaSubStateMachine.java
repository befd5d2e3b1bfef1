/*
 * Base state machine that reads its timeout from TimeoutConfig once, at construction, and returns
 * that same value from every getTimeout call.
 */
package unnamed;

public abstract class RpaSubStateMachine extends StateMachine {
    public final long creationNanos = TimeoutConfig.INSTANCE.getTimeout();

    @Override
    public long getTimeout() {
        return this.creationNanos;
    }

    @Override
    public String toString() {
        return "RPASubStateMachine";
    }
}
