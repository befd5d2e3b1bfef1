/*
 * Builds a web-based login screen. It turns the view model's login request into a web view state,
 * shows the login page with loaders over it, and reports success or failure once the web auth flow
 * returns a result. LoginScreen holds the loading flags and network status and passes them to
 * LoginUiBody, which picks between the web view and a spinner. ComposeWebView wires a page-load
 * client into the web view host. Each internet-status emission goes to a LoginStateCollector that
 * may reload the page, and a missing connection tints the status bar and shows a banner.
 */
package unnamed

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import unnamed.DesignTokens.ColorPalette
import unnamed.DesignTokens.Sizes
import unnamed.DesignTokens.TextStyles
import unnamed.LoginPageLoading as LoadingState
import unnamed.NetworkViewModel.NetworkState
import unnamed.WebAuthSession.WebAuthResult

@Composable
fun LoginScreen(
    modifier: Modifier,
    viewModel: WebLoginViewModel,
    onRequestNavigateBack: () -> Unit,
    onLoginError: (Throwable) -> Unit,
    onLoginSuccess: () -> Unit
) {
    val networkViewModel: NetworkViewModel = koinInject()
    val networkState by networkViewModel.networkState.collectAsState()

    // Kept as a State object, not only delegated, so the collector reads the latest request when
    // each status arrives; the initial null keeps the spinner up until a request exists.
    val loginResultState = viewModel.loginResult.collectAsState(initial = null)
    val loginResult by loginResultState
    val request = loginResult
    val webViewController = rememberWebViewController()

    // Keyed on the request, so a new request builds a new web view state, and a null request gives
    // a null state.
    val webViewState = remember(request) {
        derivedStateOf {
            request?.let { WebViewState(WebContent.Url(it.loginUrl.toString())) }
        }
    }

    // Set true only after the flow is ready; from then on, once the page has loaded, the web view
    // is removed and the plain spinner shows.
    val isFinalizingLogin = remember { mutableStateOf(false) }

    val state by webViewState

    // Reload the web view whenever the internet status emits.
    LaunchedEffect(
        request,
        state,
    ) {
        // The effect restarts whenever the request or web view state changes, cancelling the
        // previous collection before starting a new one with fresh references.
        viewModel.internetStatus.collect(
            LoginStateCollector(
                navigator = webViewController,
                loginResult = loginResultState,
                webViewState = webViewState
            )
        )
    }

    // Keyed on the request alone, so a new request cancels any await still running for the old
    // one.
    LaunchedEffect(request) {
        // Await the login result as soon as the request is created.
        request ?: return@LaunchedEffect

        // Wait until the login flow is ready.
        request.webAuthFlow.awaitReady()

        // Show loading indicator to signal that login is being finalized.
        isFinalizingLogin.value = true

        // Await the final login result from the web authentication component.
        when (val result = request.webAuthFlow.awaitResult()) {
            is WebAuthResult.Success -> onLoginSuccess() // Login was successful.
            is WebAuthResult.Failure -> onLoginError(result.error) // Login encountered an error.
        }
    }

    // Tracks whether the page is still loading (for showing a loader initially).
    val isLoadingPage = remember { mutableStateOf(true) }

    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier,
    ) {
        BackNavigationButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onRequestNavigateBack,
        )

        LoginUiBody(
            navigator = webViewController,
            webViewState = state,
            request = loginResult,
            loadingState = when {
                // Order matters: if finalizing starts before the first page finishes, the state
                // stays LOADING_PAGE and the web view stays visible until onPageFinished clears
                // the flag.
                isLoadingPage.value -> LoadingState.LOADING_PAGE // Webpage is actively loading
                isFinalizingLogin.value -> LoadingState.FINALIZING_LOGIN // Login is being finalized
                else -> null // No loader
            },
            modifier = Modifier.fillMaxWidth().weight(1f),
        ) {
            // Nothing in this function sets the flag back to true, so later reloads do not bring
            // back the page loader.
            isLoadingPage.value = false // The webpage has finished loading.
        }

        val networkEffect = rememberNetworkEffect()
        val isNoInternet = networkState == NetworkState.NO_INTERNET

        // Tint the system bar while the connection is missing and restore it afterwards.
        DisposableEffect(isNoInternet) {
            // When isNoInternet flips, the previous handle is disposed first and resets the bar to
            // transparent, then this update applies the new color; for example, going offline sets
            // the shadow tint.
            networkEffect.update(
                statusBarColor = if (isNoInternet) ColorPalette.shadow else Color.Transparent,
            )
            NetworkEffectHandle(networkEffect)
        }

        AnimatedVisibility(visible = isNoInternet) {
            InternetUnavailableBanner(modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
private fun LoginUiBody(
    modifier: Modifier,
    request: WebLoginViewModel.WebAuthUiData?,
    webViewState: WebViewState?,
    navigator: WebViewController,
    loadingState: LoadingState?,
    onPageFinished: () -> Unit,
) {
    Box(
        modifier = modifier,
    ) {
        // The web view must stay composed during LOADING_PAGE so the page can finish loading; it
        // is dropped only while finalizing.
        if (request != null && webViewState != null && loadingState != LoadingState.FINALIZING_LOGIN) {
            // Reloads each time a new request or web view state reaches this point.
            LaunchedEffect(request, webViewState) {
                navigator.requestReload()
            }

            ComposeWebView(
                modifier = Modifier.fillMaxSize(),
                navigator = navigator,
                webViewState = webViewState,
                shouldOverrideUrlLoading = request.webAuthFlow::shouldOverrideUrlLoading,
                onPageFinished = onPageFinished,
            )
        }

        // Drawn after the web view inside the Box, so during page loading the spinner sits on top
        // of it.
        if (
            loadingState != null || request == null || webViewState == null
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Large with a caption while the page loads; default size while finalizing or
                // while no request or state exists yet.
                CircularProgressIndicator(
                    modifier = if (loadingState == LoadingState.LOADING_PAGE) Modifier.size(64.dp) else Modifier,
                    color = ColorPalette.teal
                )
                if (loadingState == LoadingState.LOADING_PAGE) {
                    Text(
                        text = stringResource(StringIds.loadingLoginPage),
                        style = TextStyles.overlineSmall,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Renders the login WebView with JavaScript enabled.
 *
 * URL loading decisions are forwarded to [shouldOverrideUrlLoading], and [onPageFinished] is invoked
 * once a page has finished loading.
 */
@Composable
fun ComposeWebView(
    modifier: Modifier,
    navigator: WebViewController,
    webViewState: WebViewState,
    shouldOverrideUrlLoading: (Uri) -> Boolean,
    onPageFinished: () -> Unit,
) {
    // Remembered without keys, so the client keeps the callbacks from the first composition even
    // if later ones differ.
    val webViewClient = remember {
        PageLoadWebViewClient(
            shouldOverrideUrlLoading,
            onPageFinished
        )
    }

    // JavaScript is switched on once the web view is created, before it is used.
    WebViewHost(
        webViewState = webViewState,
        navigator = navigator,
        onCreated = {
            it.settings.javaScriptEnabled = true
        },
        client = webViewClient,
        modifier = modifier
    )
}

@Composable
private fun InternetUnavailableBanner(
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .background(ColorPalette.shadow),
    ) {
        Text(
            text = stringResource(StringIds.internetUnavailable),
            modifier = Modifier.align(Alignment.Center).padding(Sizes.md),
            textAlign = TextAlign.Center,
            style = TextStyles.buttonLabel,
        )
    }
}
