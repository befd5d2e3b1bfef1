package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResetObserver(
    private val connector: IdentityKitConnector
) : FlowCollector<AlertsConfiguration?> {
    /**
     * Ignores the value; every emission, including null, triggers notifyConfigChanged.
     */
    override suspend fun emit(value: AlertsConfiguration?) {
        connector.notifyConfigChanged()
    }
}
