/*
 * Builds two UI-facing StateFlows. One follows the login service that the factory flow currently
 * supplies, and the other follows the sandbox server configuration. transformLatest cancels
 * collection of the previous service's observeState as soon as a new service arrives. Each chain
 * is built from small Flow wrappers whose collect wraps the downstream collector and maps each
 * value as it passes.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class LoginStateHolder(
    loginServiceProvider: FactoryProvider<LoginService>,
    serverConfigurationProvider: ServerConfigurationProvider,
) : ViewModel() {

    /**
     * Username reported by the latest login service, [Username.Empty] until the first state arrives.
     */
    val loginState: StateFlow<Username> = loginServiceProvider.factory
        .transformLatest { emitAll(it.observeState()) }
        .let(::LoginFlowMapper)
        .let(::UsernameFlowMapper)
        .stateIn(
            viewModelScope,
            SharingPolicies.Default,
            Username.Empty
        )

    /**
     * Holds null until the sandbox flow emits its first configuration.
     */
    val serverConfig: StateFlow<String?> = serverConfigurationProvider.sandboxFlow
        .let(::ServerUrlFlowMapper)
        .stateIn(
            viewModelScope,
            SharingPolicies.Default,
            null
        )

    /**
     * Converts each login state to a nullable username, one emission per upstream state.
     */
    private class LoginFlowMapper(
        private val flow: Flow<LoginService.State>
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            flow.collect(LoginResultCollector(collector))
        }

        private class LoginResultCollector(
            private val collector: FlowCollector<String?>
        ) : FlowCollector<LoginService.State> {
            override suspend fun emit(value: LoginService.State) {
                collector.emit(
                    when (value) {
                        is LoginService.State.Success -> value.username
                        // Idle becomes null, so loginState then reads Username.Known(null) rather
                        // than Username.Empty.
                        LoginService.State.Idle -> null
                    }
                )
            }
        }
    }

    private class UsernameFlowMapper(
        private val flow: Flow<String?>
    ) : Flow<Username> {
        override suspend fun collect(collector: FlowCollector<Username>) {
            flow.collect(UsernameWrapCollector(collector))
        }

        private class UsernameWrapCollector(
            private val collector: FlowCollector<Username>
        ) : FlowCollector<String?> {
            /**
             * Every value is wrapped, null included, so Username.Empty only appears as the stateIn
             * initial value.
             */
            override suspend fun emit(value: String?) {
                collector.emit(Username.Known(value))
            }
        }
    }

    private class ServerUrlFlowMapper(
        private val flow: Flow<ServerConfigurationProvider.EnvironmentConfig>
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            flow.collect(ServerUrlCollector(collector))
        }

        private class ServerUrlCollector(
            private val collector: FlowCollector<String?>
        ) : FlowCollector<ServerConfigurationProvider.EnvironmentConfig> {
            override suspend fun emit(value: ServerConfigurationProvider.EnvironmentConfig) {
                // Only the URL is passed on, so a new configuration with the same URL leaves
                // serverConfig unchanged, because StateFlow drops equal values.
                collector.emit(value.profileManagementUrl)
            }
        }
    }
}
