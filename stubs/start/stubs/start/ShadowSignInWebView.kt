// The host's part for the app's web views under Robolectric, whose WebView loads no page: it
// fetches an https page as a browser would and hands the page's redirect to the app's
// WebViewClient (shouldOverrideUrlLoading; a redirect that the client doesn't take is followed),
// then reports the page finished; without a network (the connectivity shadow's) the page fails. The login page of the backend stand-in answers with the
// redirect to the app's redirect URI that the sign-in service's page would give.
package stubs.start

import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

@Implements(WebView::class)
class ShadowSignInWebView : ShadowWebView() {
    @RealObject
    private lateinit var webView: WebView

    @Implementation
    override fun loadUrl(url: String) {
        super.loadUrl(url)
        open(url)
    }

    @Implementation
    override fun reload() {
        super.reload()
        lastLoadedUrl?.let(::open)
    }

    private fun open(url: String) {
        if (!url.startsWith("https://")) return
        // Without a network the page fails to load, as on a device.
        if (webView.context.getSystemService(ConnectivityManager::class.java).activeNetwork == null) {
            Handler(Looper.getMainLooper()).post {
                webViewClient?.onReceivedError(webView, request(Uri.parse(url), false), object : WebResourceError() {
                    override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
                    override fun getDescription() = "net::ERR_INTERNET_DISCONNECTED"
                })
                webViewClient?.onPageFinished(webView, url)
            }
            return
        }
        Thread {
            val location = runCatching {
                (URL(url).openConnection() as HttpURLConnection).run {
                    instanceFollowRedirects = false
                    try { if (responseCode in 300..399) getHeaderField("Location") else null } finally { disconnect() }
                }
            }.getOrNull()
            Handler(Looper.getMainLooper()).post {
                val client = webViewClient ?: return@post
                if (location != null && !client.shouldOverrideUrlLoading(webView, request(Uri.parse(location), true))) {
                    webView.loadUrl(location)
                } else {
                    client.onPageFinished(webView, url)
                }
            }
        }.apply { isDaemon = true }.start()
    }

    private fun request(uri: Uri, redirect: Boolean) = object : WebResourceRequest {
        override fun getUrl() = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = redirect
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
