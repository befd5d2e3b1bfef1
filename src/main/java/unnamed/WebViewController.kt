/*
 * Passes reload requests from any caller to a web view. requestReload emits an event into a shared
 * flow from the supplied scope, and reloadWebView collects that flow on the main thread and
 * reloads through ReloadCollector. The refresh and error flags are Compose state for the UI to
 * observe.
 */
package unnamed

import android.webkit.WebView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebViewController(private val coroutineScope: CoroutineScope) {
    /**
     * Replay of one lets a request emitted before collection starts still reach the web view, and
     * hands the last request to each new collector.
     */
    private val eventChannel = MutableSharedFlow<ReloadEvent>(replay = 1)

    var isRefreshing: Boolean by mutableStateOf(false)
    var hasError: Boolean by mutableStateOf(false)

    // Collects reload requests on the main thread for the given web view; never returns.
    suspend fun reloadWebView(webView: WebView): Nothing {
        withContext(Dispatchers.Main) {
            eventChannel.collect(ReloadCollector(webView))
        }
    }

    fun requestReload() {
        coroutineScope.launch {
            eventChannel.emit(ReloadEvent.ReloadRequested)
        }
    }
}
