/*
 * Hooks two callbacks into a WebView's navigation. When a page finishes loading, the base class
 * handles it first and then the page-finished callback runs. A navigation request that carries a
 * URL is first offered to the override callback. That callback claims the URL by returning true;
 * otherwise the base class decides. Both callbacks are fixed at construction and checked non-null
 * there.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Web view client that lets a callback intercept URL loads and reports when a page has finished
 * loading.
 */
public final class PageLoadWebViewClient extends WebViewClientBase {

    /**
     * Returns true when the caller takes over the URL, which stops the WebView from loading it
     * itself.
     */
    public final Function1<Uri, Boolean> urlOverrideHandler;
    public final Function0<Unit> pageFinishedHandler;

    public PageLoadWebViewClient(final Function1<Uri, Boolean> shouldOverrideUrlLoading,
                                 final Function0<Unit> onPageFinished) {
        super();
        Intrinsics.checkNotNullParameter(shouldOverrideUrlLoading, "shouldOverrideUrlLoading");
        Intrinsics.checkNotNullParameter(onPageFinished, "onPageFinished");

        urlOverrideHandler = shouldOverrideUrlLoading;
        pageFinishedHandler = onPageFinished;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onPageFinished(view, url);

        // Runs after the superclass call, with no check of url, so every finished load reaches the
        // callback.
        pageFinishedHandler.invoke();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A null request or a request without a URL skips the callback and falls through to the
        // base class.
        if (request != null && request.getUrl() != null) {
            final var handler = urlOverrideHandler;
            final var url = request.getUrl();
            Intrinsics.checkNotNullExpressionValue(url, "getUrl(...)");

            final var overrideRequest = handler.invoke(url);
            // Only a true result short-circuits; false leaves the decision to the superclass.
            if (overrideRequest) {
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
