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

    /**
     * Repository.execute runs only when invoke is called, not when the object is constructed.
     */
    @Override
    public Object invoke() {
        return Repository.execute(repository, request, callback);
    }
}
