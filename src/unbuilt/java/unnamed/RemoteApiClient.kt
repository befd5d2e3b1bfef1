/*
 * Calls a remote HTTP API rooted at baseURL and attaches bearer tokens from an injected suspend
 * provider. The authenticator turns the provider's Result into an Authorization header or a
 * TokenFailure and reports it through a callback. fetchAccessToken sends a RemoteApiRequest for a
 * VIN on the IO dispatcher, and createTokenRequest wraps that call as a reusable suspend function.
 * RequestFailure sorts errors into BFF, connection or token failures.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success

class RemoteApiClient(
    internal val httpClient: HttpRequestClient,
    internal val baseURL: Uri,
    internal val accessTokenProvider: suspend () -> Result<String, AuthenticationError>
) {

    internal val json = Json { configureJson(this) }

    // Supplies a bearer token from the access token provider to each request.
    internal val authenticator: Authenticator = object : Authenticator {
        override fun authenticate(completion: (AuthenticationResult) -> Unit) {
            // The callback API cannot suspend, so the provider runs in ApplicationScope and
            // completion is called later from that coroutine.
            ApplicationScope.launch {
                val authenticationResult = when (val result = accessTokenProvider()) {
                    is Success -> AuthenticationResult.Authenticated(
                        Credentials.Headers(mapOf(HttpHeader.Authorization.key to "Bearer ${result.result}"))
                    )
                    is Failure -> AuthenticationResult.Failed(
                        RequestFailure.TokenFailure(ScopeContext.fromError(result.error))
                    )
                }
                completion(authenticationResult)
            }
        }
    }

    private fun configureJson(builder: JsonBuilder) {
        builder.d(false)
        builder.e(true)
    }

    /**
     * Each call of the returned lambda fetches for one VIN and rewraps the result, widening the
     * success type to Any?.
     */
    fun createTokenRequest(): suspend (String) -> Result<Any?, RequestFailure> = { vin ->
        when (val result = fetchAccessToken(vin)) {
            is Success -> Success(result.result)
            is Failure -> Failure(result.error)
        }
    }

    /**
     * BffFailure folds its BFF error into the context through withError, while the other failures
     * keep the given context unchanged.
     */
    sealed class RequestFailure(override val context: ScopeContext) : KeychainError, ErrorEvent {
        class BffFailure(val bffError: BFFError, context: ScopeContext) :
            RequestFailure(withError(context, bffError))

        class ConnectionFailure(context: ScopeContext) : RequestFailure(context)

        class TokenFailure(context: ScopeContext) : RequestFailure(context)
    }

    /**
     * Moves the blocking send onto the IO dispatcher, and the request is built with this client.
     */
    suspend fun fetchAccessToken(vin: String) = withContext(Dispatchers.IO) {
        httpClient.send(RemoteApiRequest(this@RemoteApiClient, vin))
    }

}
