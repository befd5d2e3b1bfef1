/*
 * Keeps the chosen server environment in a Preferences DataStore and exposes it both as a flow of
 * the enum and as a flow of the matching EnvironmentConfig. updateEnvironment writes the enum
 * name. productionFlow reads that name back, defaulting to PRODUCTION when nothing is stored, and
 * sandboxFlow maps each value onto one of the two fixed configurations.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
class ServerConfigRepository(private val context: Context) : ServerConfigurationProvider {

    companion object {

        /**
         * Returned by sandboxFlow for PRODUCTION, which is also what an empty store yields.
         */
        val PRODUCTION_CONFIG = ServerConfigurationProvider.EnvironmentConfig(
            Uri.parse("https://api.example/auth/v1/idk/oidc/openid-configuration"),
            "<PRODUCTION_CLIENT_ID>",
            "pap://authenticated",
            Uri.parse("https://api.example"),
            Uri.parse("https://oauth.example/mbbcoauth"),
            "live",
            Uri.parse("https://mal.example/api/"),
            "https://id.example/myaccount",
            Uri.parse("https://api.example/media/v2/vehicle-images/")
        )

        /**
         * Returned by sandboxFlow for SANDBOX.
         */
        val SANDBOX_CONFIG = ServerConfigurationProvider.EnvironmentConfig(
            Uri.parse("https://sandbox.api.example/auth/v1/idk/oidc/openid-configuration"),
            "<SANDBOX_CLIENT_ID>",
            "pap://authenticated",
            Uri.parse("https://sandbox.api.example"),
            Uri.parse("https://sandbox.oauth.example/mbbcoauth"),
            "testAndIntegration",
            Uri.parse("https://sandbox.mal.example/api/"),
            "https://sandbox.id.example/myaccount",
            Uri.parse("https://sandbox.api.example/media/v2/vehicle-images/")
        )

        /**
         * Holds Environment.name, which is read back with valueOf, so the stored text must match a
         * constant name exactly.
         */
        private val DEPLOYMENT_TYPE_KEY = stringPreferencesKey("deployment_type")
    }

    private val Context.serverConfigurationDataStore: DataStore<Preferences> by preferencesDataStore("server_configuration")

    /**
     * shareIn with Eagerly starts reading the store as soon as the repository is built and keeps
     * running in GlobalScope for the life of the process; replay 1 hands the latest value to each
     * new collector.
     */
    override val productionFlow: Flow<ServerConfigurationProvider.Environment> =
        context.serverConfigurationDataStore.data.map { preferences ->
            preferences[DEPLOYMENT_TYPE_KEY]?.let {
                ServerConfigurationProvider.Environment.valueOf(
                    it
                )
            }
                ?: ServerConfigurationProvider.Environment.PRODUCTION
        }
            .shareIn(GlobalScope, SharingStarted.Eagerly, 1)

    override val sandboxFlow: Flow<ServerConfigurationProvider.EnvironmentConfig> =
        productionFlow.map {
            when (it) {
                ServerConfigurationProvider.Environment.PRODUCTION -> PRODUCTION_CONFIG
                ServerConfigurationProvider.Environment.SANDBOX -> SANDBOX_CONFIG
            }
        }

    /**
     * Once the edit is written the store emits new data, so productionFlow and sandboxFlow deliver
     * the new environment to their collectors.
     */
    override suspend fun updateEnvironment(environment: ServerConfigurationProvider.Environment) {
        context.serverConfigurationDataStore.edit { preferences ->
            preferences[DEPLOYMENT_TYPE_KEY] = environment.name
        }
    }

}
