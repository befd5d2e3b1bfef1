/*
 * Holds one SuspendHandler obtained at construction and returns that same instance from every
 * getState call.
 */
package unnamed;

public final class StateHolder3 implements StateSource {
    public final SuspendHandler state;

    public StateHolder3() {
        this.state = m90.u();
    }

    @Override
    public SuspendHandler getState() {
        return this.state;
    }
}
