/*
 * Two suspend helpers fetch tokens through AuthManager and, when updateSession is true, store the
 * outcome under authMutex. refreshSession sends a prebuilt TokenRequest through the connector and
 * saves only the returned refresh token. exchangeAuthorizationCode builds authorization-code form
 * fields, calls requestTokens, and stores the whole TokenResponse as the session. A failed request
 * is returned without touching stored state.
 */
package unnamed

import kotlinx.coroutines.sync.withLock
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success
import technology.cariad.cat.utility.result.convert

suspend fun refreshSession(
    authManager: AuthManager,
    request: TokenRequest,
    updateSession: Boolean,
): Result<*, SdkError> {
    val requestToken = authManager.getConnector().requestToken(
        request = request,
    )

    // Any result that is neither Success nor Failure throws IllegalStateException.
    if (requestToken !is Success) {
        return when (requestToken) {
            is Failure -> requestToken
            else -> throw IllegalStateException()
        }
    }

    if (updateSession) {
        // The cast requires the success payload to be a TokenResponse, or it throws
        // ClassCastException.
        val refreshToken = (requestToken.result as TokenResponse).refreshToken
        if (refreshToken != null) {
            authManager.authMutex.withLock {
                val refreshResult = authManager.writeRefreshToken(RefreshToken(refreshToken.value))

                when (refreshResult) {
                    is Failure -> {
                        // This non-local return leaves withLock, which still releases the mutex.
                        // The caller then gets the write failure even though the token request
                        // itself succeeded.
                        return refreshResult.convert<Any?, IdentityKitError>()
                    }
                    else -> {}
                }
            }
        }
    }

    return requestToken
}

suspend fun exchangeAuthorizationCode(
    authManager: AuthManager,
    code: String,
    updateSession: Boolean,
    codeVerifier: String?,
): Result<*, SdkError> {
    // listOfNotNull drops the code_verifier entry when codeVerifier is null, giving five fields
    // instead of six.
    val formParameters = listOfNotNull(
        FormPair(
            name = "client_id",
            value = authManager.getConnector().clientId,
        ),
        FormPair(
            name = "grant_type",
            value = "authorization_code",
        ),
        FormPair(
            name = "code",
            value = code,
        ),
        FormPair(
            name = "redirect_uri",
            value = authManager.getConnector().redirectUri,
        ),
        FormPair(
            name = "response_type",
            value = "token id_token",
        ),
        codeVerifier?.let {
            FormPair(
                name = "code_verifier",
                value = it,
            )
        },
    )

    val requestTokens = authManager.requestTokens(
        params = formParameters.map { it.name to it.value!! },
        logResponse = updateSession,
    )

    if (requestTokens !is Success) {
        return requestTokens
    }

    if (updateSession) {
        authManager.authMutex.withLock {
            authManager.setSession(
                session = requestTokens.result as TokenResponse
            )
        }
    }

    return requestTokens
}
