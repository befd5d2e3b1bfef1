/*
 * Holds a Delegate while implementing ResultListener and Delegate, declaring no methods itself.
 */
package unnamed;

public final class ForwardingWrapper implements ResultListener, Delegate {
    public final Delegate delegate;

    public ForwardingWrapper(Delegate delegate) {
        this.delegate = delegate;
    }
}
