/*
 * Supplies bearer access tokens for outgoing requests, using a refresh token kept in the keychain
 * and a token session cached in memory. fetchToken launches on the connector's scope and calls
 * loadAccessToken. Both loaders go through obtainToken, which runs on a one-thread dispatcher
 * behind a one-permit semaphore. obtainToken reads the refresh token under authMutex, returns the
 * cached session while it is still usable, and otherwise posts a refresh_token grant through
 * requestTokens. Keychain reads and writes of the refresh token report an assertion failure unless
 * authMutex is held.
 */
package unnamed

import io.ktor.http.HttpHeaders
import java.io.Closeable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success
import technology.cariad.cat.utility.result.convert

class AuthManager(
    private val connector: IdentityKitConnector,
    private val keychain: Keychain,
    private val assertionErrorHandler: (LoginResult) -> Unit,
) : AuthProvider, Closeable {

    /**
     * Guards refreshToken and session. readRefreshToken and writeRefreshToken check isLocked, so
     * callers must wrap them in withLock.
     */
    val authMutex = Mutex()

    // Only one token lookup/refresh may run at a time.
    private val refreshSemaphore = Semaphore(1)
    /**
     * In-memory copy of the keychain refresh token. While it is null, readRefreshToken goes to the
     * keychain again.
     */
    private var refreshToken: RefreshToken? = null
    /**
     * Last token response. obtainToken reuses it while its access token stays valid for at least
     * another 60 seconds.
     */
    private var session: TokenResponse? = null
    /**
     * Single named thread on which all of obtainToken's work runs.
     */
    private val dispatcher = NamedThreadPoolExecutor(1, 1, "IDKAuth").asCoroutineDispatcher()

    fun getConnector(): IdentityKitConnector = connector

    fun getKeychain(): Keychain = keychain

    override fun close() {
        dispatcher.close()
    }

    /**
     * The result arrives through the callback, from the connector's coroutine scope. On success
     * the token value becomes an Authorization header: a value "abc" gives "Bearer abc". Any
     * SdkError is wrapped in LoginResult.Failed.
     */
    override fun fetchToken(completion: (LoginResult) -> Unit) {
        connector.launch {
            when (val result = loadAccessToken()) {
                is Success -> {
                    val value = result.result.value
                    completion(
                        LoginResult.Authorized(
                            AuthCredentials.Headers(
                                mapOf(HttpHeaders.Authorization to "Bearer $value")
                            )
                        )
                    )
                }
                is Failure -> {
                    completion(LoginResult.Failed(result.error))
                }
            }
        }
    }

    /**
     * True only when the keychain read for the account succeeds and yields true. A read failure
     * counts as no stored credentials.
     */
    fun hasStoredCredentials(): Boolean =
        when (val r = keychain.read(connector.accountName())) {
            is Failure -> false
            is Success -> r.result
        }

    /**
     * Both loaders share obtainToken and pick out one field, so either may trigger a network
     * refresh.
     */
    suspend fun loadAccessToken(): Result<AccessToken, SdkError> {
        return when (val result = obtainToken()) {
            is Success -> Success(result.result.accessToken)
            is Failure -> Failure(result.error)
        }
    }

    suspend fun loadRefreshToken(): Result<RefreshToken?, SdkError> {
        return when (val result = obtainToken()) {
            is Success -> Success(result.result.refreshToken)
            is Failure -> Failure(result.error)
        }
    }

    /**
     * Each branch releases the semaphore itself before leaving the withContext block. The catch
     * releases it for exceptions and rethrows them. The initial Missing failure is replaced on
     * every branch.
     */
    suspend fun obtainToken(): Result<TokenResponse, SdkError> {
        var output: Result<TokenResponse, SdkError> =
            Failure(IdentityKitError.Missing("No token was available."))
        withContext(dispatcher) {
            refreshSemaphore.acquire()
            try {

            // The read happens inside authMutex because readRefreshToken rejects calls made
            // without the lock.
            when (val refreshTokenResult = authMutex.withLock { readRefreshToken() }) {
                is Success -> {
                    val refreshToken = refreshTokenResult.result
                    // With no stored refresh token there is nothing to refresh, so the call fails
                    // with Missing and makes no network request.
                    if (refreshToken == null) {
                        refreshSemaphore.release()
                        output = Failure(
                            IdentityKitError.Missing("refresh token was not found in the keychain.")
                        )
                        return@withContext
                    }

                    // Reuse the cached session while its access token is valid for at least another minute.
                    val session = authMutex.withLock {
                        // TimeUnit.MINUTES.toSeconds(1) is 60, so a session whose access token
                        // fails isValidFor(60) is dropped and refreshed.
                        getSession()?.takeIf {
                            it.accessToken.isValidFor(TimeUnit.MINUTES.toSeconds(1))
                        }
                    }
                    if (session != null) {
                        refreshSemaphore.release()
                        output = Success(session)
                        return@withContext
                    }

                    // The refresh runs while the semaphore is still held but authMutex is not.
                    // Concurrent callers therefore wait for this result instead of sending their
                    // own refresh.
                    when (val refreshedSession = refreshAccessToken(refreshToken)) {
                        is Success -> {
                            val newSession = refreshedSession.result
                            authMutex.withLock { setSession(newSession) }
                            refreshSemaphore.release()
                            output = Success(newSession)
                        }
                        is Failure -> {
                            // Only Unauthorized clears the stored refresh token and invokes the
                            // connector's session-invalid callback, if there is one. Other errors
                            // keep the token for a later attempt.
                            when (refreshedSession.error) {
                                is IdentityKitError.Unauthorized -> {
                                    clearSession()
                                    connector.onSessionInvalid()?.invoke()
                                }
                                else -> Unit
                            }
                            refreshSemaphore.release()
                            output = refreshedSession
                        }
                    }
                }
                is Failure -> {
                    refreshSemaphore.release()
                    // convert retypes the keychain failure as this function's result type.
                    output = refreshTokenResult.convert()
                }
            }
            } catch (e: Throwable) {
                refreshSemaphore.release()
                throw e
            }
        }
        return output
    }

    /**
     * The keychain is read only while the cached value is null, so after a deletion every call
     * looks it up again.
     */
    fun readRefreshToken(): Result<RefreshToken?, IdentityKitError> {
        if (!authMutex.isLocked) {
            return Failure(
                IdentityKitError.Assertion(
                    describeError(
                        ErrorDomain.AUTHENTICATION,
                        "'authMutex' was not locked while trying to read the refresh token from the keychain.",
                    )
                )
            )
        }
        if (refreshToken == null) {
            refreshToken = RefreshToken.read(connector.accountName(), keychain)
        }
        return Success(refreshToken)
    }

    fun writeRefreshToken(token: RefreshToken?): Result<*, IdentityKitError> {
        if (!authMutex.isLocked) {
            return Failure<Unit, IdentityKitError>(
                IdentityKitError.Assertion(
                    describeError(
                        ErrorDomain.AUTHENTICATION,
                        "'authMutex' was not locked while trying to write the refresh token to the keychain.",
                    )
                )
            )
        }
        // A non-null token is written and null deletes the keychain entry. The cache is updated
        // only on success, so a failed write keeps the previous value in memory.
        val result = token?.write(connector.accountName(), keychain)
            ?: RefreshToken.delete(connector.accountName(), keychain)
        if (result is Success) {
            refreshToken = token
        }
        return result
    }

    /**
     * Form parameters for a refresh_token grant that asks for both a token and an id_token.
     */
    private suspend fun refreshAccessToken(refreshToken: RefreshToken): Result<TokenResponse, SdkError> {
        return requestTokens(
            params = listOf(
                "client_id" to connector.clientId(),
                "grant_type" to "refresh_token",
                "refresh_token" to refreshToken.value,
                "response_type" to "token id_token",
            ),
            logResponse = true,
        )
    }

    /**
     * Takes the first value of connector.authState as the configuration, resets the connector, and
     * then sends the form pairs to the configured token endpoint through refreshSession, with
     * logResponse passed as updateSession. A configuration failure is converted and returned
     * without sending a request.
     */
    suspend fun requestTokens(
        params: List<Pair<String, String>>,
        logResponse: Boolean,
    ): Result<TokenResponse, SdkError> =
        when (val configResult = connector.authState().first()) {
            is Success -> {
                val config = configResult.result
                connector.reset()
                refreshSession(
                    this,
                    request = TokenRequest(
                        connector,
                        config.tokenEndpoint,
                        params.map { (name, value) -> FormPair(name, value) },
                        null,
                    ),
                    updateSession = logResponse,
                ) as Result<TokenResponse, SdkError>
            }
            is Failure -> configResult.convert()
        }

    /**
     * obtainToken calls these accessors only inside authMutex.withLock.
     */
    internal fun getSession(): TokenResponse? = session

    internal fun setSession(session: TokenResponse?) {
        this.session = session
    }

    /**
     * Under authMutex, clears the cached refresh token and deletes it from the keychain. Returns
     * the keychain error if the deletion fails, otherwise null.
     */
    suspend fun clearSession(): IdentityKitError? {
        var error: IdentityKitError? = null
        authMutex.withLock {
            refreshToken = null
            when (val result = writeRefreshToken(null)) {
                is Success -> Unit
                is Failure -> {
                    error = result.error
                }
            }
        }
        return error
    }
}
