/*
 * Shared singleton prefetch handle whose onReady and cancel calls have no effect.
 */
package unnamed;

public final class NoOpCallback implements LazyLayoutItems.PrefetchHandle {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public void onReady() {
    }

    @Override
    public void cancel() {
    }
}
