/*
 * Fetches a login URL for web sign-in and shares it as UI data. A fetch runs once on start, and
 * again when refreshTrigger fires or the connection returns after being lost. Each fetch takes the
 * first factory from the provider, creates a new web auth flow and asks it for the URL. A failure
 * throws LoginException, so the chain waits a second and restarts, onStart included. Only the
 * first successful result passes; the chain then ends, and its replayed value reaches every later
 * collector.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformWhile
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

class WebLoginViewModel(
    loginServiceProvider: FactoryProvider<LoginService>,
    internetConnectionStatusProvider: InternetConnectionStatusProvider
) : ViewModel() {

    /**
     * Keeps loginUrl together with the webAuthFlow instance that fetched it.
     */
    data class WebAuthUiData(
        val webAuthFlow: WebAuthFlow,
        val loginUrl: Uri
    )

    /**
     * One buffered slot lets a refresh be emitted while the fetch collector is still busy.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Each pair is read below as (previous, new) connection status.
     */
    private val internetFlow = FlowUtils.pairwise(internetConnectionStatusProvider.connectionStatus())

    // Emits whenever the connection comes back after being lost
    private val statusFlow = flow {
        internetFlow.collect {
            val previousStatus = it.first
            val newStatus = it.second

            if (previousStatus == InternetConnectionStatusProvider.Status.NO_INTERNET &&
                newStatus == InternetConnectionStatusProvider.Status.INTERNET
            ) {
                emit(Unit)
            }
        }
    }
    /**
     * Eager start watches the connection from construction; with no replay, a reconnect reaches
     * only collectors present at that moment.
     */
    val internetStatus = statusFlow.shareIn(viewModelScope, SharingStarted.Eagerly)

    val loginResult = merge(refreshTrigger, internetStatus)
                    .onStart {
                        // Fires the first fetch at once, and again on each retry, since retryWhen
                        // resubscribes from here.
                        emit(Unit)
                    }
                .map {
                    // Suspends until the provider yields a factory, so each attempt builds its own
                    // web auth flow.
                    val loginService = loginServiceProvider.factory.first()
                    val webAuthFlow = loginService.createWebAuthFlow()

                    webAuthFlow.fetchLoginUrl().let {
                        when (it) {
                            is Success -> {
                                WebAuthUiData(
                                    webAuthFlow = webAuthFlow,
                                    loginUrl = it.result
                                )
                            }

                            is Failure -> {
                                // Thrown so retryWhen below restarts the fetch instead of emitting
                                // a value.
                                throw LoginException(it.error)
                            }
                        }
                    }
                }
            .retryWhen { cause, attempt ->
                // Retry after a second while the login URL can't be obtained
                when (cause) {
                    is LoginException -> {
                        // There is no attempt limit: for example, three failures cost about three
                        // seconds before the fourth fetch. Other exceptions are not retried.
                        delay(1.seconds)
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        .transformWhile {
            // Pass on the first result only
            emit(it)
            // Returning false stops collection after this value, so later reconnects or refreshes
            // no longer start a fetch.
            false
        }
        .shareIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        replay = 1
    )
}
