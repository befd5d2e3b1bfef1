/*
 * Turns the login configuration flow into a flow of managers: each LoggedIn emission yields the
 * one BleIdentKeyManager built in the constructor, and each LoggedOut emission yields a new
 * LoggedOutManager. The mapped flow is passed to m90.K together with the other arguments, and
 * state holds its result.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginStateHolder2(
    context: Context, loginConfigurationService: LoginConfigurationService, loginServiceProvider: FactoryProvider,
    vumConnector: VumConnector, mbbAuthManagerProvider: ServerConfigHolder,
    idkSettingsService: IdkSettingsService, vehicleManager: VehicleStore,
    bleIdentServiceProvider: BleIdentServiceProvider) : LoginStateSource {
    /**
     * This one instance is created eagerly and reused for every LoggedIn emission.
     */
    val loginManager: BleIdentKeyManager = BleIdentKeyManager(context, vumConnector, loginServiceProvider, bleIdentServiceProvider, mbbAuthManagerProvider, idkSettingsService, vehicleManager)

    // Maps each login state to the manager that serves it.
    override val state: Flow<Any> = m90.K(loginConfigurationService.loginFlow().let { f ->
        object : Flow<Any> {
            override suspend fun collect(collector: FlowCollector<Any>) {
                f.collect(object : FlowCollector<LoginConfigurationService.State> {
                    override suspend fun emit(value: LoginConfigurationService.State) {
                        val loginState = value
                        // The when expression has to cover every State value, so a new state needs
                        // a branch here.
                        val manager = when (loginState) {
                            LoginConfigurationService.State.LoggedIn -> loginManager
                            // A new instance is made on each logged-out emission, so no logged-out
                            // state is kept.
                            LoginConfigurationService.State.LoggedOut -> LoggedOutManager()
                        }
                        collector.emit(manager)
                    }
                })
            }
        }
    }, Yf0.b, FN1.a_5.c(), 1)
}
