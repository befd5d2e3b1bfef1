/*
 * Returns an image URL for a vehicle id and image options, reading it from a Preferences DataStore
 * cache when possible and otherwise fetching it. A fetch takes the first LoginService from the
 * provider's factory flow, gets an access token from its login flow, and calls the current HTTP
 * client with a bearer-authenticated request to the first sandboxFlow configuration's vehicle
 * images URI. Of the returned images it keeps the URL of the first one keyed "car_34view", and
 * getVehicleImageUrl writes that URL back to the cache only when it is a successful, non-null
 * result.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class VehicleImageStore(
    private val context: Context,
    private val httpClientProvider: HttpClientProvider,
    private val serverConfigurationProvider: ServerConfigurationProvider,
    private val loginServiceProvider: FactoryProvider<LoginService>,
) : ImageStore {

    /**
     * Reads one snapshot of the cache through first(), giving null when the key has no entry.
     */
    override suspend fun readCachedUrl(id: String, options: ImageOptions): String? {
        val key = cacheKey(id, options)
        return context.vehicleImageUrlCache.data.map { it[key] }.first()
    }

    private fun cacheKey(id: String, options: ImageOptions): Preferences.Key<String> {
        // Joins the id and options.identifier() with an underscore, so id "abc" with identifier
        // "x" gives the key "abc_x".
        return stringPreferencesKey(name = "${id}_${options.identifier()}")
    }

    // Serves the cached URL if present, otherwise fetches it and caches a non-null result.
    override suspend fun getVehicleImageUrl(id: String, type: ImageOptions): FlowState<String?> {
        // A cache hit returns at once, with no login or network call.
        readCachedUrl(id, type)?.let { return LoadedState(Result.success(it)) }
        return when (val result = fetchVehicleImageUrl(id, type)) {
            is FailedState -> FailedState()
            is LoadedState -> {
                // A null URL means no image matched and is not cached, so the next call for the
                // same key fetches again.
                result.result.onSuccess { url ->
                    url?.also { value ->
                        val key = cacheKey(id, type)
                        context.vehicleImageUrlCache.edit {
                            it[key] = value
                        }
                    }
                }
                LoadedState(result.result)
            }
        }
    }

    private suspend fun fetchVehicleImageUrl(id: String, type: ImageOptions): FlowState<String?> {
        val loginService = loginServiceProvider.factory.first()

        // A failed login stops here and no request is sent.
        val accessTokenResult = when (val loginResult = loginService.loginFlow().first()) {
            is LoadedState -> loginResult.result
            is FailedState -> return FailedState()
        }

        // Result.map runs the block only for a successful token, so a token failure becomes a
        // LoadedState carrying that failure rather than a FailedState.
        return accessTokenResult.map { accessToken ->
            val request = VehicleImageRequest(
                uri = serverConfigurationProvider.sandboxFlow.first().vehicleImagesUri,
                id = id,
                type = type,
                authenticationProvider = BearerAuthProvider(accessToken),
            )
            val response = httpClientProvider.clientFlow().first().call(request)
            when (val imagesResult = response.toKotlinResult().toFlowState()) {
                is LoadedState -> LoadedState(
                    imagesResult.result.map { images ->
                        images.firstOrNull {
                            it.key() == "car_34view"
                        }?.url()
                    },
                )
                is FailedState -> FailedState()
            }
        }.getOrElse { LoadedState(Result.failure(it)) }
    }

    companion object {
        // One store for the process: every instance reads and writes the same file through it.
        private val Context.vehicleImageUrlCache: DataStore<Preferences> by preferencesDataStore(name = "vehicle_image_url_cache")
    }
}
