/*
 * Forwards every user-info emission to the connector's change notification, ignoring the value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResetObserver(
    private val connector: IdentityKitConnector
) : FlowCollector<UserInfo?> {
    override suspend fun emit(value: UserInfo?) {
        connector.notifyConfigChanged()
    }
}
