/*
 * Loads an OpenID configuration and then user info from the endpoint it names, each held in a
 * state proxy whose loader calls updateHolder. The user-info proxy starts from the persisted
 * snapshot's value when one is given. A coroutine launched at construction collects user-info
 * state through ResetObserver, so each emitted value hands a fresh snapshot to onReset. Token
 * loading and stored-credential checks go to a lazily built AuthManager. Requests run on the IO
 * dispatcher, and shutdown takes both reset and cancelProxies.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success
import kotlin.coroutines.CoroutineContext

class IdentityKitConnector(
    private val context: Context,
    val httpClient: HttpClient,
    val openIDConfigurationURL: Uri,
    private val bffUrl: Uri,
    val configuration: ConnectorConfiguration,
    val clientID: String,
    val redirectURI: String,
    val keychainTokenKey: String,
    private val microserviceBaseURLs: Map<String, String>,
    private val defaultLanguage: String,
    val callbacks: Callbacks? = null,
    private val onReset: ((
        ConfigSnapshot
    ) -> Unit)? = null,
    persisted: ConfigSnapshot? = null,
    private val keychain: Keychain = Keychain.Factory.create(context),
    val clickAction: ClickAction? = null
) : CoroutineScope {

    private val scope = AppScopes

    /**
     * Coroutines launched on this connector run in the AppScopes context rather than a scope owned
     * by this instance.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Built on first access because it receives this connector, which would not be fully
     * constructed yet during initialization.
     */
    val authManager: AuthManager by lazy {
        AuthManager(
            connector = this@IdentityKitConnector,
            keychain = keychain,
            assertionErrorHandler = {}
        )
    }

    private val openIdConfigurationProxy = AlertsStateFactory.create<OpenIdConfiguration> {
        updateHolder(loadOpenIdConfiguration(), it)
    }

    /**
     * Seeding with the persisted value lets collectors see the last known user info before any
     * load finishes.
     */
    private val userInfoProxy = AlertsStateFactory.create(
        initialValue = persisted?.value
    ) {
        updateHolder(loadUserInfo(), it)
    }

    val openIdConfigurationFlow get() = openIdConfigurationProxy.value
    val userInfoFlow get() = userInfoProxy.value

    private val userInfoObserver: Job

    init {
        // The Job is kept so that reset can stop this collection.
        userInfoObserver = scope.launch {
            userInfoFlow.state.collect(
                ResetObserver(this@IdentityKitConnector)
            )
        }
    }

    fun snapshot() = ConfigSnapshot(userInfoFlow.currentValue())
    fun notifyConfigChanged() {
        onReset?.invoke(snapshot())
    }

    fun reset() {
        // Cancelling the observer first means later user-info changes no longer reach onReset
        // while credentials are cleared.
        userInfoObserver.cancel()
        authManager.clearAuthManager()
    }

    /**
     * reset does not call this, so the proxies keep running until this is awaited separately.
     */
    suspend fun cancelProxies() {
        openIdConfigurationProxy.cancelFlow(
            CancelSignal(
                CancellationCause(
                    "cancelling openIDConfigurationProxy" +
                            " on IdentityKitConnector reset"
                )
            )
        )

        userInfoProxy.cancelFlow(
            CancelSignal(
                CancellationCause(
                    "cancelling userInfoProxy" +
                            " on IdentityKitConnector reset"
                )
            )
        )
    }

    suspend fun accessToken() = authManager.loadAccessToken()
    suspend fun refreshToken() = authManager.loadRefreshToken()

    /**
     * Moves the blocking HTTP work off the caller's dispatcher onto IO.
     */
    suspend fun <T> fetchResult(decoder: IdentityKitRequest<T>) =
        withContext(Dispatchers.IO) {
            awaitResult(
                httpClient = httpClient,
                decoder = decoder
            )
        }

    suspend fun <T> fetchError(decoder: IdentityKitRequest<T>) =
        withContext(Dispatchers.IO) {
            awaitError(
                httpClient = httpClient,
                decoder = decoder
            )
        }

    private fun handleError(
        error: Callbacks.Callback
    ): Boolean {
        return false
    }

    private suspend fun loadOpenIdConfiguration() = fetchError(
        OpenIdConfigurationDecoder(this)
    )

    /**
     * Waits for the OpenID configuration first. A Failure is passed through without a request, and
     * a Success sends the user-info request to its userInfoEndpoint.
     */
    private suspend fun loadUserInfo() = when (
        val openIdConfiguration =
            openIdConfigurationFlow.awaitValue()) {
        is Success -> fetchError(
            ConfigurationDecoder(
                connector = this,
                endpoint = openIdConfiguration.result.userInfoEndpoint
            )
        )

        is Failure -> Failure(openIdConfiguration.error)
    }

    fun hasStoredCredentials() = authManager.hasStoredCredentials()

    fun generatePkce(
        withCodeChallenge: Boolean,
        randomBytes: ByteArray
    ): CodeChallenge {
        // When false, the verifier and challenge are both null, so no PKCE values are produced.
        return if (withCodeChallenge) {
            // The verifier is the encoded random bytes, so its length and randomness depend on
            // what the caller passes in.
            val codeVerifier = randomBytes.toBase64(11)

            // The challenge is the encoded SHA-256 digest of the verifier
            val codeChallenge = codeVerifier
                .toByteArray()
                .sha256()
                .toBase64(11)

            CodeChallenge(
                codeVerifier = codeVerifier,
                codeChallenge = codeChallenge
            )
        } else {
            CodeChallenge(
                codeVerifier = null,
                codeChallenge = null
            )
        }
    }
}
