/*
 * Routes a TypefaceLoader result to a FontFetcher callback, running onFetched or onFailed on the
 * supplied executor rather than the caller's thread.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.concurrent.Executor;

public class FontCallbackDispatcher {

    public final Executor executor;

    public final FontFetcher.Callback callback;

    public FontCallbackDispatcher(FontFetcher.Callback callback, Executor executor) {
        this.executor = executor;
        this.callback = callback;
    }

    /**
     * Success is decided by result.isSuccess() and carries result.typeface; otherwise
     * result.errorCode becomes the failure reason.
     */
    public void dispatchResult(TypefaceLoader.Result result) {
        if (result.isSuccess()) {
            dispatchSuccess(result.typeface);
        } else {
            dispatchFailure(result.errorCode);
        }
    }

    public final void dispatchFailure(final int reason) {
        // Captures the callback in a local so the posted lambda uses it.
        final FontFetcher.Callback localCallback = callback;
        executor.execute(() -> localCallback.onFailed(reason));
    }

    public final void dispatchSuccess(final Typeface typeface) {
        final FontFetcher.Callback localCallback = callback;
        executor.execute(() -> localCallback.onFetched(typeface));
    }
}
