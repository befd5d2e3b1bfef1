/*
 * Builds a DdaKeyPairRepository from the latest server configuration and the latest value of the
 * config holder. The result is shared in SharedCoroutineScope with a replay of one, so a late
 * collector gets the newest repository without a rebuild.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn

class ServerIdentProvider(
    context: Context,
    serverConfigurationProvider: ServerConfigurationProvider,
    mbbAuthManagerProvider: ServerConfigHolder,
    genXKeyPairProvider: KeyPairProvider,
) : IdentProvider {

    /**
     * combine waits until both sources have emitted once; after that, each emission from either
     * source creates a new repository.
     */
    override val identFlow: Flow<DdaKeyPairRepository> =
        combine(
                serverConfigurationProvider.serverConfigurations(),
                mbbAuthManagerProvider.configFlow,
            ) { serverConfiguration, mbbAuthManager ->
                return@combine DdaKeyPairRepository(
                    context,
                    mbbAuthManager,
                    serverConfiguration.environment(),
                    genXKeyPairProvider,
                    "de.quartett-mobile.vw.remote.BLEIdent",
                )
            }
            .shareIn(SharedCoroutineScope.scope, SharingStarted.c(), 1)

    companion object
}
