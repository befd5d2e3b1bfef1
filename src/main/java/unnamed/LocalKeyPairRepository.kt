/*
 * Picks the key pair source from the login configuration: Primary reads from a LocalKeyPairStore
 * over secure storage, and Secondary reads from a SigningKeyProvider. transformLatest drops the
 * previous source each time the configuration flow emits, so getLocalKeyPair follows the latest
 * configuration.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal class LocalKeyPairRepository(
    loginConfigurationService: LoginConfigurationService,
    private val secureStorageService:SecureStorageService,
    private val ioDispatcher: CoroutineDispatcher
):LocalKeyPairProvider {

    /**
     * Both stores are built once and kept, so switching back to a configuration reuses the same
     * instance.
     */
    private val keyStore = LocalKeyPairStore(secureStorageService,ioDispatcher)
    private val sessionStore = SigningKeyProvider()

    private val localKeyPair: Flow<Any?> =  loginConfigurationService.configuration.transformLatest { configuration ->

        Logger.debug { "localKeyPair:creation -> fetching localKeyPair with configuration=${configuration::class.java.simpleName}" }

        val provider: LocalKeyPairProvider = when (configuration) {
            LoginConfigurationService.Configuration.Primary -> keyStore
            LoginConfigurationService.Configuration.Secondary -> sessionStore
        }
        emitAll(provider.localKeyPair)
    }

    override fun getLocalKeyPair() = localKeyPair

}
