package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.Flow

/**
 * The maker's server environment the app talks to, and each environment's addresses
 * (ServerConfigRepository keeps the choice).
 */
interface ServerConfigurationProvider {
    /** The chosen environment. */
    val productionFlow: Flow<Environment>

    /** The addresses of the chosen environment. */
    val sandboxFlow: Flow<EnvironmentConfig>

    suspend fun updateEnvironment(environment: Environment)

    enum class Environment { PRODUCTION, SANDBOX }

    /** One environment's sign-in client and addresses, in ServerConfigRepository's order. */
    data class EnvironmentConfig(
        val openIdConfigurationUri: Uri,
        val clientId: String,
        val redirectUri: String,
        val baseUri: Uri,
        val mbbOAuthUri: Uri,
        val stage: String,
        val malUri: Uri,
        val profileManagementUrl: String,
        val vehicleImagesUri: Uri,
    )
}
