// What the login screen (LoginScreen, WebLoginViewModel, LoginStateCollector) calls:
// the web view host with its state and client base, the
// internet connection status, and the screen's small pieces.
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Network
import android.view.Window
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.ui.viewinterop.AndroidView
import com.vw.remote.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The loader the login page shows. */
enum class LoginPageLoading { LOADING_PAGE, FINALIZING_LOGIN }

sealed interface WebContent {
    data class Url(val url: String) : WebContent
}

/** The page a web view shows, and whether its last load failed. */
class WebViewState(val content: WebContent) {
    /**
     * Compose state, so a composable that reads hasError() recomposes when the client flips this
     * flag during a load.
     */
    internal var failed by mutableStateOf(false)

    fun hasError() = failed
}

/** The web view client base: it keeps the state's error of the page being loaded. */
open class WebViewClientBase : WebViewClient() {
    /**
     * WebViewHost sets this just before it calls loadUrl; while it is null, the callbacks below
     * change no state.
     */
    internal var state: WebViewState? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Cleared at each page start so that an error from an earlier load does not stay on the
        // state after a new load begins.
        state?.failed = false
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // The comparison with false makes a null request count as the main frame: for a null
        // request, isForMainFrame is null, null != false is true, and failed is set. Errors of
        // subresources such as images leave the flag alone.
        if (request?.isForMainFrame != false) state?.failed = true
    }
}

@Composable
fun rememberWebViewController(): WebViewController {
    val scope = rememberCoroutineScope()
    // Keyed on the composition's coroutine scope, so the same controller is kept across
    // recompositions for as long as that scope lives.
    return remember(scope) { WebViewController(scope) }
}

/** A web view that loads the state's page and reloads on the controller's requests. */
@Composable
fun WebViewHost(webViewState: WebViewState, navigator: WebViewController, onCreated: (WebView) -> Unit, client: WebViewClientBase, modifier: Modifier) {
    // Held in Compose state so that, once the factory has stored the view, a recomposition runs
    // the effects below with it.
    var webView by remember { mutableStateOf<WebView?>(null) }
    AndroidView(modifier = modifier, factory = { context ->
        WebView(context).also {
            // onCreated runs before the client is assigned, so a webViewClient set inside
            // onCreated is replaced by client.
            onCreated(it)
            it.webViewClient = client
            webView = it
        }
    })
    // Nothing is loaded until the factory has produced the view.
    webView?.let { view ->
        LaunchedEffect(view, webViewState) {
            // The state is attached before loadUrl so that onPageStarted of this load clears the
            // right state. The effect restarts, and the page is loaded again, whenever the view or
            // the state object changes.
            client.state = webViewState
            view.loadUrl((webViewState.content as WebContent.Url).url)
        }
        // Kept in its own effect, so a new navigator restarts only this effect and does not load
        // the page again.
        LaunchedEffect(view, navigator) { navigator.reloadWebView(view) }
    }
}

@Composable
fun BackNavigationButton(modifier: Modifier, onClick: () -> Unit) = Box(modifier) {
    Text(stringResource(R.string.login_back), Modifier.clickable(onClick = onClick).padding(DesignTokens.Sizes.md))
}

/** Tints the status bar of the screen's window. */
class NetworkEffectState(private val window: Window?) {
    fun update(statusBarColor: Color) {
        window?.statusBarColor = statusBarColor.toArgb()
    }
}

@Composable
fun rememberNetworkEffect(): NetworkEffectState {
    val context = LocalContext.current
    // When the context is not an Activity the window is null, and update then does nothing.
    return remember(context) { NetworkEffectState((context as? Activity)?.window) }
}

interface InternetConnectionStatusProvider {
    fun connectionStatus(): Flow<Status>

    enum class Status { INTERNET, NO_INTERNET }
}

/** The internet connection as the system's default network gives it. */
class ConnectivityStatusProvider(context: Context) : InternetConnectionStatusProvider {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    override fun connectionStatus(): Flow<InternetConnectionStatusProvider.Status> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(InternetConnectionStatusProvider.Status.INTERNET)
            }

            override fun onLost(network: Network) {
                trySend(InternetConnectionStatusProvider.Status.NO_INTERNET)
            }
        }
        // The current status is sent before the callback is registered, so a collector gets a
        // value at once. Any active network counts as INTERNET.
        trySend(if (connectivityManager.activeNetwork != null) InternetConnectionStatusProvider.Status.INTERNET else InternetConnectionStatusProvider.Status.NO_INTERNET)
        // Registering the default-network callback can report the same status again through
        // onAvailable; distinctUntilChanged drops such repeats.
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Keeps the flow open until the collector cancels, then unregisters the callback.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}

/** The internet connection as the screens show it. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
class NetworkViewModel(provider: InternetConnectionStatusProvider) {
    /**
     * Collection starts when the view model is built and, in GlobalScope, is never cancelled. The
     * state reads INTERNET until the provider sends its first status.
     */
    val networkState: StateFlow<NetworkState> = provider.connectionStatus()
        .map { if (it == InternetConnectionStatusProvider.Status.INTERNET) NetworkState.INTERNET else NetworkState.NO_INTERNET }
        .stateIn(GlobalScope, SharingStarted.Eagerly, NetworkState.INTERNET)

    enum class NetworkState { INTERNET, NO_INTERNET }
}

object FlowUtils {
    /** Each value with the one before it. */
    fun <T> pairwise(flow: Flow<T>): Flow<Pair<T, T>> = flow {
        // A list of zero or one items stands in for a nullable value, so a null T still counts as
        // a previous value. For 1, 2, 3 the flow emits (1, 2) and then (2, 3); a single value
        // emits nothing.
        var previous = emptyList<T>()
        flow.collect { value ->
            if (previous.isNotEmpty()) emit(previous[0] to value)
            previous = listOf(value)
        }
    }
}
