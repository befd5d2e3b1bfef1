package unnamed;

/**
 * Captures host, index and source so that the callback runs only when invoke is called.
 */
public class DeferredCall implements Function0 {

    public final ConfigSource source;

    public final int index;

    public final CallbackHost host;

    public DeferredCall(CallbackHost host, int index, ConfigSource source) {
        this.host = host;
        this.index = index;
        this.source = source;
    }

    @Override
    public Object invoke() {
        return CallbackHost.invokeCallback(this.host, this.index, this.source);
    }
}
