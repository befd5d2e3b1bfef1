package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads both states at emit time, so it always acts on their current values.
 */
class LoginStateCollector(
    private val navigator: WebViewController, // Used to trigger webview refresh
    private val loginResult: androidx.compose.runtime.State<WebLoginViewModel.WebAuthUiData?>, // Tracks the currently prepared login request
    private val webViewState: androidx.compose.runtime.State<WebViewState?>, // Retrieves the current WebView session state
) : FlowCollector<Unit> {
    /**
     * Observing current internet availability.
     *
     * While a login request exists, the web view is reloaded when there is no web view state yet or the
     * current state reports [WebViewState.hasError]. This covers the case where the login page failed to load
     * because no connectivity was available.
     */
    override suspend fun emit(value: Unit) {
        if (this.loginResult.value != null) {
            val currentState = this.webViewState.value

            // A page that loaded without error is left alone. Only a missing or failed load is
            // retried.
            if (currentState == null || currentState.hasError()) {
                navigator.requestReload()
            }
        }
    }
}
