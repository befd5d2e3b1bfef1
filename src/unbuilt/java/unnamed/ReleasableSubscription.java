/*
 * A subscription whose release state lives in a TaskQueue. Release completes the queue, isReleased
 * reports whether it is complete, and onRelease adds each handler to the queue as a
 * default-priority listener.
 */
package unnamed;

public final class ReleasableSubscription extends Subscription {
    public final TaskQueue queue = new TaskQueue();

    @Override
    public final boolean isReleased() {
        return this.queue.isComplete();
    }

    @Override
    public final Subscription onRelease(Callback handler) {
        ReleaseHandler item = new ReleaseHandler(this, handler);
        this.queue.addListener(Priority.DEFAULT, item);
        // Returns itself, so onRelease calls can be chained.
        return this;
    }

    public final void release() {
        this.queue.complete((Object)null);
    }
}
