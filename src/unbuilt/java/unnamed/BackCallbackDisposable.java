/*
 * Disposal handle returned by the back-handler effect. Disposing it calls remove on the
 * BackPressCallback it holds.
 */
package unnamed;

public final class BackCallbackDisposable implements DisposableEffectResult {
    public final BackPressCallback backPressCallback;

    public BackCallbackDisposable(BackPressCallback backPressCallback) {
        this.backPressCallback = backPressCallback;
    }

    @Override
    public void dispose() {
        this.backPressCallback.remove();
    }
}
