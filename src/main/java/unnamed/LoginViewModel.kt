/*
 * Exposes login, server and IDK settings to a screen as hot flows, and turns the screen's actions
 * into coroutine calls on the backing services. Each property is started eagerly in
 * viewModelScope, so upstream collection begins when the ViewModel is built and lasts until it is
 * cleared. The login flows use flatMapLatest over the provider's factory flow, so they always
 * follow the newest repository it emits. Actions instead take first() at call time, acting on
 * whichever repository the factory yields then.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LoginViewModel(
    private val loginConfigurationService: LoginConfigurationService,
    private val loginServiceProvider: FactoryProvider<LoginRepository>,
    private val serverConfigurationProvider: ServerConfigurationProvider,
    private val idkSettingsService: IdkSettingsService,
) : ViewModel() {
    /**
     * When the factory emits a new repository, the old repository's status collection is
     * cancelled; replay = 1 gives late collectors the last status.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val loginServiceStatus = loginServiceProvider.factory
        .flatMapLatest { it.status }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    @OptIn(ExperimentalCoroutinesApi::class)
    val loginServiceDetails = loginServiceProvider.factory
        .flatMapLatest { it.details }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    // A loaded result is reduced to its status; loading stays loading.
    @OptIn(ExperimentalCoroutinesApi::class)
    val loginStatusState = loginServiceProvider.factory
        .flatMapLatest { it.loginStatus }
        .map { state ->
            when (state) {
                is Loaded -> Loaded(state.result.map { it.status })
                is Loading -> Loading()
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Loaded(Result.success(null)))

    /**
     * replay = 1 lets a screen that subscribes later still receive the current production
     * configuration.
     */
    val serverConfigurationState = serverConfigurationProvider.productionFlow
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    val loginConfigurationState = loginConfigurationService
        .mode
        .map {
            // Until the service's mode emits, stateIn holds false, the same as Disabled.
            when (it) {
                LoginConfigurationService.Mode.Disabled -> false
                LoginConfigurationService.Mode.Enabled -> true
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val idkEnabledState = idkSettingsService.enabled
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun collectLoginService() {
        viewModelScope.launch {
            // first() takes a single repository, so only that one is started; repositories the
            // factory emits later are not started here.
            loginServiceProvider.factory.first().let { loginService ->
                loginService.start()
            }
        }
    }

    fun setDeploymentType(deploymentType: ServerConfigurationProvider.Environment) {
        viewModelScope.launch {
            serverConfigurationProvider.updateEnvironment(deploymentType)
        }
    }

    /** Ends the account's session (the developer account screen's logout). */
    fun logout() {
        // Logs out of whichever repository the factory yields at call time.
        viewModelScope.launch { loginServiceProvider.factory.first().logout() }
    }

    fun setIdkSettings(enabled: Boolean) {
        viewModelScope.launch {
            idkSettingsService.setEnabled(enabled)
        }
    }

    fun updateLoginConfiguration(enabled: Boolean) {
        viewModelScope.launch {
            // This is the inverse of the Mode-to-Boolean mapping in loginConfigurationState.
            if (enabled) {
                loginConfigurationService.setMode(LoginConfigurationService.Mode.Enabled)
            } else {
                loginConfigurationService.setMode(LoginConfigurationService.Mode.Disabled)
            }
        }
    }
}
