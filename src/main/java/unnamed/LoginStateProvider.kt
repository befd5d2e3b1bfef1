/*
 * Turns each login state into a LoginRepository and shares it as the factory flow. Authenticated
 * builds an IdkLoginRepository bound to a scope that lasts while that state is current, and
 * Unauthenticated builds a LoggedOutRepository. transformLatest cancels the previous state's block
 * when a new state arrives, which cancels that repository's scope. shareIn runs the upstream only
 * while there are subscribers and replays the latest repository to each new collector.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

class LoginStateProvider(
    private val context: Context,
    loginConfigurationService: LoginConfigurationService,
    httpClientProvider: HttpClientProvider,
    serverConfigurationProvider: ServerConfigurationProvider,
    idkSettingsService: IdkSettingsService,
    vehicleManager: VehicleStore,
) : FactoryProvider<LoginRepository> {
    private val stateFlow = loginConfigurationService.loginStates().transformLatest { state ->
        // Scope that lives as long as the current login state is active.
        val scope = CoroutineScope(coroutineContext)
        emit(
            when (state) {
                LoginConfigurationService.State.Authenticated -> {
                    IdkLoginRepository(
                        scope,
                        context,
                        httpClientProvider,
                        serverConfigurationProvider,
                        idkSettingsService,
                        vehicleManager,
                    )
                }

                LoginConfigurationService.State.Unauthenticated -> {
                    LoggedOutRepository()
                }
            },
        )
        // Suspending here keeps the scope alive until the next state arrives or sharing stops; the
        // finally block then cancels it.
        try {
            awaitCancellation()
        } finally {
            scope.cancel()
        }
    }.shareIn(
        scope = GlobalScope,
        started = SharingStarted.WhileSubscribed(),
        replay = 1,
    )

    override val factory: Flow<LoginRepository>
        get() = stateFlow
}
