/*
 * Two small function objects that capture their arguments at construction and make a static call
 * only when invoke runs. DeferredCall hands its repository, request and callback to
 * Repository.execute; DeferredIndexedCallback hands its host, index and source to
 * CallbackHost.invokeCallback.
 */
package unnamed;

public class DeferredCall implements Cd0 {

    public final Repository repository;
    public final Config request;
    public final Callback callback;

    public DeferredCall(Repository repository, Config request, Callback callback) {
        this.repository = repository;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        return Repository.execute(repository, request, callback);
    }
}

class DeferredIndexedCallback implements Function0 {

    public final ConfigSource source;

    public final int index;

    public final CallbackHost host;

    public DeferredIndexedCallback(CallbackHost host, int index, ConfigSource source) {
        this.host = host;
        this.index = index;
        this.source = source;
    }

    @Override
    public Object invoke() {
        return CallbackHost.invokeCallback(this.host, this.index, this.source);
    }
}
