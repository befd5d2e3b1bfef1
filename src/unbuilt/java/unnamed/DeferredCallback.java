/*
 * Holds a CallbackHost and a DeferredRequest so that a later invoke runs CallbackHost.runDeferred
 * with both and returns its result.
 */
package unnamed;

public class DeferredCallback implements Function0 {
    public final CallbackHost host;
    public final DeferredRequest request;

    public DeferredCallback(CallbackHost host, DeferredRequest request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public Object invoke() {
        return CallbackHost.runDeferred(this.host, this.request);
    }
}
