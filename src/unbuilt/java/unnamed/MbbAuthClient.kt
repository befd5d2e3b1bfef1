/*
 * Obtains and caches OAuth access tokens for a client whose client ID and refresh token are kept
 * in a keychain under a key built from the prefix and stage identifier. authenticate2 queues work
 * on the executor, takes the single-permit auth semaphore, and answers from the in-memory token
 * cache when it can. Otherwise requestAccessToken exchanges the refresh token and releases the
 * permit before each result it delivers. On an unauthorized answer, the cache and the stored
 * refresh token are cleared, the optional tokenRefresher supplies new request parameters, and the
 * request is retried once. The monitor object guards the token cache and the credentials copy.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success
import technology.cariad.cat.utility.result.convert
import technology.cariad.cat.utility.result.getErrorOrNull

/**
 * tokenRefresher is launched on GlobalScope with the unauthorized error and a callback. It must
 * call that callback with new request parameters, or null, within timeoutSeconds; otherwise the
 * retry is dropped and the original error is delivered.
 */
class MbbAuthClient(
    private val context: Context,
    val httpClient: HttpRequestClient,
    val appInformation: AppInformation,
    val oAuthURL: Uri,
    val keychainTokenPrefix: String,
    private val stageIdentifier: String,
    val defaultOAuthScope: String = "sc2:fal",
    private val keychain: Keychain = Keychain.create(context),
    private val tokenRefresher: (suspend (AuthError, (AuthRequest?) -> Unit) -> Unit)?
) {

    /**
     * One permit: from the moment an authenticate2 runnable acquires it until requestAccessToken
     * or an early return releases it, only one token flow runs, so a later call finds the token
     * cached by an earlier one. The release can happen on the HTTP callback thread, which a
     * java.util.concurrent.Semaphore allows.
     */
    private val authSemaphore = Semaphore(1)
    /**
     * Runs the authenticate2 runnables; once it is shut down, authenticate2 fails at once instead
     * of queuing.
     */
    private val executor = NamedExecutor(1, 1, "MBBAuth")

    /**
     * Stage-specific keychain key; for example, prefix "auth" and stage "test" give "auth.test".
     * The bare prefix is the older key that loadCredentials migrates from.
     */
    private val keychainKey get() = "${keychainTokenPrefix}.${stageIdentifier}"
    /**
     * Lock for tokenCache and credentials; loadCredentials and storeCredentials do not lock
     * themselves, so every caller wraps them in synchronized(monitor).
     */
    private val monitor = Object()
    /**
     * Maps a cache key, either the scope or the scope plus "_" plus the VIN, to the last access
     * token received for it.
     */
    private val tokenCache = mutableMapOf<String, AccessToken>()
    /**
     * In-memory copy of the stored credentials; null means nothing has been loaded or nothing is
     * stored, so the next non-forced load reads the keychain again.
     */
    private var credentials: ClientCredentials? = null
    /**
     * Seconds that refreshCredentialsBlocking waits for the tokenRefresher callback.
     */
    private var timeoutSeconds = 30L

    /**
     * Read from the cached credentials, which are loaded from the keychain on first use; null when
     * nothing is stored or the read failed.
     */
    val clientId: String?
        get() = synchronized(monitor) {
            loadCredentials(false)?.clientId
        }

    val accessToken: String?
        get() = synchronized(monitor) {
            loadCredentials(false)?.accessToken
        }

    companion object {
        private fun shutdownMessage() =
            "checkAuthentication(): Already shutdown. -> Token can not be loaded."

        private fun submitFailedMessage() =
            "checkAuthentication(): Failed to submit auth runnable. -> Token can not be loaded."

        private fun invalidVinTokenMessage(token: AccessToken) =
            "requestAccessToken(): Access token is not a valid VIN token."

        private fun migrateFailedMessage(result: Failure<*>) =
            "readCredentialsFromKeychain(): Failed to migrate ClientCredentials to new keychainTokenKey: ${result.error}"

        private fun deleteMigratedFailedMessage(result: Failure<*>) =
            "readCredentialsFromKeychain(): Failed to delete migrated ClientCredentials: ${result.error}"

        private fun readOldKeyFailedMessage(result: Failure<*>) =
            "readCredentialsFromKeychain(): Failure while reading ClientCredentials from keychain with oldKeychainTokenKey: ${result.error}"

        private fun readKeyFailedMessage(result: Failure<*>) =
            "readCredentialsFromKeychain(): Failure while reading ClientCredentials from keychain: ${result.error}"

        private fun tokenExpiredSuccessMessage() =
            "tokenExpired(): Authenticate with new RequestParameters Success"

        private fun tokenExpiredFailedMessage(result: Failure<*>) =
            "tokenExpired(): Authenticate with new RequestParameters failed: ${result.error}"

        private fun storeCredentialsFailedMessage(error: Keychain.KeychainEntry) =
            "authenticate(): Unable to store client credentials to keychain : $error"

        /**
         * The two flags are complementary: with no cached token the message reads (true) then
         * (false), and with an expiring token the reverse.
         */
        private fun noAccessTokenMessage(
            token: AccessToken?,
            scope: String,
            vin: String?
        ) =
            "checkAuthentication(): No access token (${token == null}) or " +
                "expired access token (${token != null}) found " +
                "for scope $scope and vin ${vin}. -> Request new access token."
    }

    /**
     * Returns the cached credentials and reads the keychain only when none are cached or
     * forceFromKeychain is set. A failed read is logged and leaves the cache null, so the next
     * call tries again. If the stage-specific key holds nothing, credentials under the bare prefix
     * are copied to the new key; if that store fails, null is returned and the cached value is
     * left as it was.
     */
    private fun loadCredentials(forceFromKeychain: Boolean): ClientCredentials? {
        if (credentials == null || forceFromKeychain) {
            var loaded: ClientCredentials? = null
            when (val credentialsResult =
                keychain.objectOfType(keychainKey, type = ClientCredentials.keychainType())) {
                is Success -> {
                    val stored = credentialsResult.result as ClientCredentials?
                    if (stored == null) {
                        // Nothing stored under the stage specific key:
                        // migrate an entry stored under the old key.
                        val simpleEntryResult = keychain.stringOf(keychainTokenPrefix)
                        val simpleEntry = simpleEntryResult as? Success
                        // Migration is attempted only when the string lookup under the old key
                        // succeeds and its result is true.
                        if (simpleEntry != null && simpleEntry.result as Boolean) {
                            when (val oldEntryResult =
                                keychain.objectOfType(keychainTokenPrefix, type = ClientCredentials.keychainType())) {
                                is Success -> {
                                    val migrated = oldEntryResult.result as ClientCredentials?
                                    if (migrated != null) {
                                        val storeResult = migrated.store(keychain, keychainKey)
                                        if (storeResult != null) {
                                            if (storeResult is Failure) {
                                                // We weren't able to migrate the credentials
                                                Logger.error(LogCategory.Authentication, "mbbauth") {
                                                    migrateFailedMessage(storeResult)
                                                }
                                                return null
                                            }

                                            // Its result is checked only for Failure, which is
                                            // logged as a warning; the migrated credentials are
                                            // still used.
                                            val deleteResult = ClientCredentials.load(
                                                keychain,
                                                keychainTokenPrefix
                                            )

                                            if (deleteResult is Failure) {
                                                // We were able to migrate the credentials,
                                                // but not able to delete the old ones
                                                Logger.warning(LogCategory.Authentication, "mbbauth") {
                                                    deleteMigratedFailedMessage(deleteResult)
                                                }
                                            }
                                        }
                                    }
                                    loaded = migrated
                                }

                                is Failure -> Logger.error(LogCategory.Authentication, "mbbauth") {
                                    readOldKeyFailedMessage(oldEntryResult)
                                }
                            }
                        }
                    } else {
                        loaded = stored
                    }
                }

                is Failure -> Logger.error(LogCategory.Authentication, "mbbauth") {
                    readKeyFailedMessage(credentialsResult)
                }
            }
            // Overwrites the cache even with null, so a forced read that finds nothing, or that
            // fails, also drops the in-memory credentials.
            credentials = loaded
        }
        return credentials
    }

    /**
     * Delivers an access token for the scope and optional VIN through dispatcher. Each failure
     * before the request is delivered as a GenericError: a shut-down executor, a rejected submit,
     * or missing credentials or refresh token. The permit taken in the runnable is released on
     * every path: here before the early results, and in requestAccessToken otherwise.
     */
    fun authenticate2(
        scope: String,
        vin: String?,
        dispatcher: CallbackContext?,
        resultHandler: (Result<*>) -> Unit
    ) {
        if (executor.isShutdown) {
            Logger.warning(LogCategory.Authentication, "mbbauth") { shutdownMessage() }
            val failure = Failure(
                AuthError.GenericError(
                    ScopeContext.Root.contextFor(vin).withMessage("Already shutdown.")
                )
            )
            dispatcher.dispatch {
                resultHandler(failure)
            }
            return
        }

        try {
            executor.submit(Runnable {
                // Blocks until any earlier flow has delivered its result. The cache check below
                // comes after this, so a token just fetched by that flow is reused.
                authSemaphore.acquireUninterruptibly()

                // Check for existing credentials
                val credentials = synchronized(monitor) { loadCredentials(false) }

                // Check for refresh token
                if (credentials?.refreshToken == null) {
                    authSemaphore.release()
                    val failure = Failure(
                        AuthError.GenericError(
                            ScopeContext.Root.contextFor(vin)
                                .withMessage("Client credentials or refresh token are null.")
                        )
                    )
                    dispatcher.dispatch {
                        resultHandler(failure)
                    }
                    return@Runnable
                }

                // Check for cached scope-token
                var adjustedScope = scope
                // Example: scope "sc2:fal" with VIN "V1" gives the key "sc2:fal_V1"; a null or
                // blank VIN leaves the key as "sc2:fal".
                if (!vin.isNullOrBlank()) {
                    adjustedScope += "_$vin"
                }
                val cachedToken = synchronized(monitor) { tokenCache[adjustedScope] }
                // A cached token counts only if it stays valid for more than 60 seconds; one
                // expiring sooner is fetched again.
                if (
                    cachedToken != null &&
                    !cachedToken.expiresWithin(TimeUnit.MINUTES.toSeconds(1L))
                ) {
                    authSemaphore.release()
                    val cachedResult = Success(
                        AccessTokenResult(
                            cachedToken,
                            credentials.clientId
                        )
                    )
                    dispatcher.dispatch {
                        resultHandler(cachedResult)
                    }
                    return@Runnable
                }

                Logger.debug(LogCategory.Authentication, "mbbauth") {
                    noAccessTokenMessage(cachedToken, scope, vin)
                }

                // Send request
                requestAccessToken(
                    retryOnUnauthorized = true,
                    clientCredentials = credentials,
                    scope = scope,
                    vin = vin,
                    cacheKey = adjustedScope,
                    dispatcher = dispatcher,
                    resultHandler = resultHandler,
                )
            })
        } catch (e: Exception) {
            // submit threw, so the runnable never ran and the permit was never taken; only the
            // failure is delivered.
            Logger.warning(LogCategory.Authentication, "mbbauth", e) { submitFailedMessage() }
            val failure = Failure(
                AuthError.GenericError(
                    ScopeContext.Root.withCause(e).withVin(vin)
                        .withMessage("Failed to submit auth runnable.")
                )
            )
            dispatcher.dispatch {
                resultHandler(failure)
            }
        }
    }

    // Releases the auth semaphore before every call of resultHandler.
    fun requestAccessToken(
        retryOnUnauthorized: Boolean,
        clientCredentials: ClientCredentials,
        scope: String,
        vin: String?,
        cacheKey: String,
        dispatcher: CallbackContext?,
        resultHandler: (Result<*>) -> Unit,
    ) {
        // The exchange always uses DefaultCallbackContext; the caller's dispatcher is used only to
        // pass on the final result.
        requestRefreshedToken(
            clientCredentials,
            scope,
            vin,
            DefaultCallbackContext
        ) { result ->
            val processed = processAccessTokenResult(
                clientCredentials.clientId,
                vin,
                cacheKey,
                result
            )
            // Only UnauthorizedError leads to the clear-and-retry path; any other outcome, success
            // or failure, is delivered as processed.
            val error = processed.getErrorOrNull() as AuthError?
            if (error is AuthError.UnauthorizedError) {
                // Before any retry, all cached tokens and the stored refresh token are dropped, so
                // no later call reuses them.
                val clearError = clearCache()
                if (clearError != null) {
                    authSemaphore.release()
                    ResultDispatcher.failWith(clearError, dispatcher, resultHandler)
                    return@requestRefreshedToken
                }

                // The flag limits the flow to one retry: the nested call passes false, so its
                // unauthorized answer is delivered as it is.
                if (!retryOnUnauthorized) {
                    authSemaphore.release()
                    ResultDispatcher.deliverResult(processed, dispatcher, resultHandler)
                } else {
                    // Blocks this callback thread until the refresher answers or times out and the
                    // new parameters have been exchanged. Null means there is no refresher, the
                    // wait timed out, or the exchange failed; the original unauthorized result is
                    // then delivered.
                    val newCredentials = refreshCredentialsBlocking(
                        error,
                        clientCredentials.clientId
                    )
                    if (newCredentials != null) {
                        // This happens when the refresh exchange answered without a refresh token,
                        // which leaves the credentials that clearCache stored with a null refresh
                        // token.
                        if (newCredentials.refreshToken == null) {
                            authSemaphore.release()
                            ResultDispatcher.failWith(
                                AuthError.GenericError(
                                    ScopeContext.Root.contextFor(vin)
                                        .withMessage("No refresh token is available.")
                                ),
                                dispatcher,
                                resultHandler
                            )
                            return@requestRefreshedToken
                        }
                        // Another path, such as authenticateWithParameters, can have filled this
                        // key while the refresh ran; a fresh token found there is delivered
                        // without another request.
                        val known = synchronized(monitor) { tokenCache[cacheKey] }
                        if (
                            known != null &&
                            !known.expiresWithin(TimeUnit.MINUTES.toSeconds(1L))
                        ) {
                            authSemaphore.release()
                            ResultDispatcher.succeedWith(
                                AccessTokenResult(
                                    known,
                                    newCredentials.clientId
                                ),
                                dispatcher,
                                resultHandler
                            )
                        } else {
                            // The permit is still held here and is released by this nested call.
                            requestAccessToken(
                                retryOnUnauthorized = false,
                                clientCredentials = newCredentials,
                                scope = scope,
                                vin = vin,
                                cacheKey = cacheKey,
                                dispatcher = dispatcher,
                                resultHandler = resultHandler,
                            )
                        }
                    } else {
                        authSemaphore.release()
                        ResultDispatcher.deliverResult(processed, dispatcher, resultHandler)
                    }
                }
            } else {
                authSemaphore.release()
                ResultDispatcher.deliverResult(processed, dispatcher, resultHandler)
            }
        }
    }

    // Drops all cached access tokens and the stored refresh token, keeping the client ID.
    private fun clearCache(): AuthError? {
        // The forced keychain read takes the client ID from storage rather than from the cached
        // copy. If nothing is stored, only the token cache is cleared and null is returned.
        synchronized(monitor) {
            tokenCache.clear()
            val initial = loadCredentials(true)
            if (initial != null) {
                val storeError = storeCredentials(
                    ClientCredentials(initial.clientId, null)
                )
                if (storeError != null) {
                    return AuthError.StorageError(storeError)
                }
            }
        }
        return null
    }

    // Blocks until the token refresher has delivered new request parameters and
    // these have been exchanged for new credentials.
    private fun refreshCredentialsBlocking(
        error: AuthError,
        clientId: String
    ): ClientCredentials? {
        // Without a refresher, no retry is possible.
        val refresher = tokenRefresher ?: return null
        // The same zero-permit semaphore is used twice: first to wait for the refresher callback,
        // then to wait for the token exchange.
        val semaphore = Semaphore(0)
        var refreshedRequest: AuthRequest? = null
        val refreshResponseHandler: (AuthRequest?) -> Unit = { request ->
            refreshedRequest = request
            semaphore.release()
        }
        // The refresher is a suspend function, so it runs in a coroutine while this thread waits
        // on the semaphore.
        GlobalScope.launch {
            refresher(error, refreshResponseHandler)
        }
        // Example: with timeoutSeconds at 30, a refresher that has not called back after 30
        // seconds makes the request null, and the method returns null.
        if (!semaphore.tryAcquire(timeoutSeconds, TimeUnit.SECONDS)) {
            refreshedRequest = null
        }

        var newCredentials: ClientCredentials? = null
        val parameters = refreshedRequest?.toFormFields() ?: return null
        requestTokenWithParameters(
            clientId,
            parameters,
            DefaultCallbackContext
        ) { authResult ->
            when (authResult) {
                is Success -> {
                    Logger.debug(LogCategory.Authentication, "mbbauth") { tokenExpiredSuccessMessage() }
                    // requestTokenWithParameters has already stored any refresh token from the
                    // response, so this returns the updated credentials. Without one, it returns
                    // the credentials as clearCache left them.
                    newCredentials = synchronized(monitor) { loadCredentials(false) }
                }

                is Failure -> Logger.warning(LogCategory.Authentication, "mbbauth") {
                    tokenExpiredFailedMessage(authResult)
                }
            }
            semaphore.release()
        }

        // No timeout here: the wait lasts until the exchange callback runs.
        semaphore.acquireUninterruptibly()
        return newCredentials
    }

    /**
     * Must be called while holding monitor. The in-memory credentials change only after the
     * keychain write succeeds; a Failure is returned as its error and leaves them as before.
     */
    private fun storeCredentials(newCredentials: ClientCredentials?): Keychain.KeychainEntry? {
        val result = newCredentials?.store(keychain, keychainKey)
            ?: ClientCredentials.load(keychain, keychainKey)

        if (result is Failure) {
            return result.error as Keychain.KeychainEntry
        }
        credentials = newCredentials
        return null
    }

    /**
     * Shorthand for authenticate2 without a VIN; results go to DefaultCallbackContext unless
     * another dispatcher is given.
     */
    fun authenticateWithScope(
        scope: String,
        dispatcher: CallbackContext? = DefaultCallbackContext,
        resultHandler: (Result<*>) -> Unit
    ) = authenticate2(scope, null, dispatcher, resultHandler)

    /**
     * Exchanges caller-supplied parameters for a token without taking the auth semaphore or using
     * the executor. The token is cached under parameters.scope alone, with no VIN suffix.
     * Completion receives only the error, or null on success.
     */
    fun authenticateWithParameters(
        parameters: AuthRequest,
        clientName: String,
        dispatcher: CallbackContext?,
        completion: (Result<*>) -> Unit,
    ) = getOrRequestAccessToken(clientName) { clientIdResult ->
        when (clientIdResult) {
            is Success -> {
                // Requesting a new access token
                requestTokenWithParameters(
                    clientIdResult.result as String,
                    parameters.toFormFields(),
                    DefaultCallbackContext
                ) { authResult ->
                    if (authResult is Success) {
                        synchronized(monitor) {
                            tokenCache[parameters.scope] = authResult.result as AccessToken
                        }
                    }

                    val error = (authResult as? Failure)?.error as AuthError?
                    ResultDispatcher.completeWith(error, dispatcher, completion)
                }
            }

            is Failure -> ResultDispatcher.completeWith(
                clientIdResult.error, dispatcher, completion
            )
        }
    }

    /**
     * Sends the form fields through ClientCredentialsRequest. When the response carries a refresh
     * token, clientID and that token replace the stored credentials before the payload is
     * delivered. A keychain failure turns the whole result into a StorageError even though a token
     * was received. A response without a refresh token leaves the stored credentials unchanged.
     */
    fun requestTokenWithParameters(
        clientID: String,
        parameters: Map<String, String>,
        dispatcher: CallbackContext?,
        resultHandler: (Result<*>) -> Unit
    ) {
        requestToken(ClientCredentialsRequest(this, clientID, parameters)) { result ->
            when (result) {
                is Success -> {
                    val tokenResult = result.result as TokenResponse
                    val refreshToken = tokenResult.refreshToken()
                    if (refreshToken != null) {
                        val credentials = ClientCredentials(clientID, refreshToken)
                        val credentialsError = synchronized(monitor) {
                            storeCredentials(credentials)
                        }
                        if (credentialsError != null) {
                            Logger.error(LogCategory.Authentication, "mbbauth") {
                                storeCredentialsFailedMessage(credentialsError)
                            }

                            val error = AuthError.StorageError(credentialsError)
                            ResultDispatcher.failWith(error, dispatcher, resultHandler)
                            return@requestToken
                        }
                    }
                    ResultDispatcher.succeedWith(tokenResult.payload(), dispatcher, resultHandler)
                }

                is Failure -> ResultDispatcher.deliverResult(
                    result.convert(),
                    dispatcher,
                    resultHandler
                )
            }
        }
    }

    // Uses the stored client ID if there is one, else registers the client.
    private fun getOrRequestAccessToken(
        clientName: String,
        resultHandler: (Result<*>) -> Unit,
    ) {
        // Reads through the synchronized clientId property, which may load from the keychain.
        val cachedClientId = clientId
        if (cachedClientId != null) {
            // Called directly on the current thread, with no dispatcher.
            resultHandler(Success(cachedClientId))
            return
        }
        requestToken(AccessTokenRequest(this, clientName), resultHandler)
    }

    private fun requestToken(
        request: AuthErrorHandler,
        resultHandler: (Result<*>) -> Unit,
    ) = executeRequestDefault(request, resultHandler)

    private fun executeRequest(
        request: Decoder,
        dispatcher: CallbackContext?,
        resultHandler: (Result<*>) -> Unit,
    ) {
        httpClient.send(request, dispatcher, resultHandler)
    }

    private fun executeRequestDefault(
        request: Decoder,
        resultHandler: (Result<*>) -> Unit,
    ) = executeRequest(request, DefaultCallbackContext, resultHandler)

    // Exchanges the refresh token of the given credentials for new tokens.
    private fun requestRefreshedToken(
        clientCredentials: ClientCredentials,
        scope: String,
        vin: String?,
        dispatcher: CallbackContext?,
        resultHandler: (Result<*>) -> Unit,
    ) {
        val refreshToken = clientCredentials.refreshToken
        if (refreshToken != null) {
            // Example: token "r1", scope "sc2:fal" and VIN "V1" give grant_type=refresh_token,
            // token=r1, scope=sc2:fal and vin=V1; with no VIN, the vin field is left out.
            val map = mutableMapOf(
                "grant_type" to "refresh_token",
                "token" to refreshToken,
                "scope" to scope
            )

            if (!vin.isNullOrBlank()) {
                map["vin"] = vin
            }

            requestTokenWithParameters(
                clientID = clientCredentials.clientId,
                parameters = map.toMap(),
                dispatcher = dispatcher,
                resultHandler = resultHandler
            )
        } else {
            // Reached when the credentials carry no refresh token; no request is sent.
            ResultDispatcher.failWith(
                AuthError.GenericError(
                    ScopeContext.Root.contextFor(vin)
                        .withMessage("No refresh token is available.")
                ),
                dispatcher,
                resultHandler
            )
        }
    }

    // Caches a received access token; a token requested for a VIN must be a valid VIN token.
    private fun processAccessTokenResult(
        clientId: String,
        vin: String?,
        cacheKey: String,
        result: Result<*>,
    ): Result<*> {
        return when (result) {
            is Success -> {
                val accessToken = result.result as AccessToken

                // Only VIN requests are checked: a token whose payload cannot be read or lacks the
                // required claims is rejected and not cached.
                if (!vin.isNullOrBlank()) {
                    val payload = accessToken.toPayload()

                    if (payload == null || !payload.hasRequiredClaims()) {
                        Logger.warning(LogCategory.Authentication, "mbbauth") {
                            invalidVinTokenMessage(accessToken)
                        }
                        return Failure(
                            AuthError.InvalidTokenError(
                                ScopeContext.Root.contextFor(vin)
                                    .withMessage("Not a valid VIN token.")
                            )
                        )
                    }
                }

                // A valid token overwrites any earlier one under the same key.
                synchronized(monitor) {
                    tokenCache[cacheKey] = accessToken
                }

                Success(AccessTokenResult(accessToken, clientId))
            }

            is Failure -> result.convert()
        }
    }
}
