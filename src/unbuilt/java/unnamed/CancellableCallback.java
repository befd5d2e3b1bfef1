/*
 * Queue task whose getTimeout runs the stored callback on every call and then returns -1.
 */
package unnamed;

public final class CancellableCallback extends QueueTask {

    public final Func0 callback;

    public CancellableCallback(String text, boolean cancelable, Func0 function0) {
        super(text, cancelable);
        this.callback = function0;
    }

    @Override
    public long getTimeout() {
        this.callback.invoke();
        return -1L;
    }
}
