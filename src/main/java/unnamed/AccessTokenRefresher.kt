/*
 * Reads the stored refresh token while holding the auth manager's mutex, then clears the session,
 * awaits alerts to get the revocation endpoint and sends a revocation request for that token. The
 * result is the first error met along that path, or null when every step returned none.
 */
package unnamed

import kotlinx.coroutines.sync.withLock
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

/**
 * A failed token read is returned as is, and nothing is cleared or revoked; otherwise the result
 * comes from requestAccessToken.
 */
suspend fun fetchRefreshedToken(
    authManager: AuthManager
): SdkError? {
    // Only reading the stored token is guarded by the mutex
    val savedTokenResult = authManager.authMutex.withLock {
        authManager.readRefreshToken()
    }
    return when (savedTokenResult) {
        is Failure -> savedTokenResult.error
        is Success -> requestAccessToken(authManager, savedTokenResult.result)
    }
}

private suspend fun requestAccessToken(
    authManager: AuthManager,
    refreshToken: RefreshToken?
): SdkError? {
    // A missing token returns before the session is cleared, so nothing is changed.
    if (refreshToken == null) {
        return HttpResult.Error("'refreshToken' was null.")
    }

    // An error from clearing the session does not stop revocation, but it wins over any later
    // error.
    var firstBadResult: SdkError? = authManager.clearSession()

    return when (val alertsResult = authManager.getConnector().alertsProvider.awaitAlerts()) {
        is Failure -> firstBadResult ?: alertsResult.error
        is Success -> {
            val request = RevocationRequest(
                connector = authManager.getConnector(),
                url = alertsResult.result.revocationEndpoint,
                refreshToken = refreshToken)

            val result = authManager.getConnector().sendRequest(
                request = request)

            // The request's outcome is kept only when clearing the session gave no error.
            if (firstBadResult == null) {
                firstBadResult = result
            }

            firstBadResult
        }
    }
}
