/*
 * Builds OpenID Connect authorization request URLs and turns the redirect that comes back into a
 * token response. buildAuthorizationUrl returns the URL together with a fresh random state. The
 * caller must keep that state and pass it to parseAuthorizationResponse, which rejects redirects
 * carrying an error, no code or a different state. handleRedirectUri runs that check and then
 * exchanges the code through the connector's authManager. createAuthorizationRequest connects the
 * connector and wraps an IdkAuthenticator so that its callback delivers only the IdToken.
 */
package unnamed

import android.net.Uri
import java.util.UUID
import kotlinx.coroutines.runBlocking
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success
import technology.cariad.cat.utility.result.convert
import unnamed.ContextUtilsKt.messageContext

fun IdentityKitConnector.buildAuthorizationUrl(
    authorizationEndpoint: Uri,
    scopes: List<String>,
    loginHint: String?,
    loginHintToken: IdToken?,
    promptUser: Boolean,
    uiLocales: List<String>?,
    codeChallenge: String?,
): Pair<Uri, String> {
    // The state is returned to the caller for matching against the redirect, while the nonce is
    // only sent in the URL and is not returned.
    val state = UUID.randomUUID().toString()
    val nonce = UUID.randomUUID().toString()

    val requestedScopes = scopes.toMutableList()
    // For example, ["profile"] becomes "profile openid"; a list that already holds "openid" is
    // sent unchanged, including any duplicates it contains.
    if (!requestedScopes.contains("openid")) {
        requestedScopes.add("openid")
    }

    // mutableMapOf keeps insertion order, so these parameters come first in the query and the
    // optional ones follow in the order they are added below.
    val queryParameters = mutableMapOf(
        "response_type" to "code",
        "client_id" to clientId,
        "redirect_uri" to redirectUri,
        "scope" to requestedScopes.joinToString(" "),
        "state" to state,
        "nonce" to nonce,
        "prompt" to if (promptUser) "login" else "none",
    )

    if (codeChallenge != null) {
        queryParameters["code_challenge"] = codeChallenge
        // The method is fixed to S256, so codeChallenge must already be the S256 form of the
        // verifier later passed to handleRedirectUri.
        queryParameters["code_challenge_method"] = "S256"
    }

    if (loginHint != null) {
        queryParameters["login_hint"] = loginHint
    }

    // The hint is added only when both the token and its value are non-null.
    loginHintToken?.value()?.let {
        queryParameters["id_token_hint"] = it
    }

    if (uiLocales != null) {
        // An empty list still adds the parameter, with an empty value.
        queryParameters["ui_locales"] = uiLocales.joinToString(" ")
    }

    val uri = appendQueryParameters(authorizationEndpoint, queryParameters)

    return uri to state
}

/**
 * Uri.Builder appends each pair and encodes it, so a key already in url's query stays and gains a
 * second value.
 */
fun appendQueryParameters(
    url: Uri,
    queries: Map<String, String>,
): Uri = url.buildUpon().apply {
    queries.forEach { (key, value) ->
        appendQueryParameter(key, value)
    }
}.build()

fun IdentityKitConnector.createAuthorizationRequest(
    scopes: List<String> = listOf(),
    loginHint: String? = null,
    uiLocales: List<String>? = null,
    idkTokenHandler: (Result<IdToken?, SdkError>) -> Unit,
): IdkAuthenticator {

    // Blocks until the connector has finished connecting.
    runBlocking(AppScopes.coroutineContext) {
        // The calling thread waits while connect runs in the AppScopes context, so the
        // authenticator below is only built after connect returns.
        this@createAuthorizationRequest.connect()
    }

    return IdkAuthenticator(
        this,
        scopes,
        loginHint,
        promptUser = true,
        uiLocales,
        usePkce = true,
        verifyLocal = true,
    ).apply {
        // A successful result is narrowed to its idToken, which is null when the result itself is
        // null; a failure's error is passed through unchanged.
        setCallback { result ->
            idkTokenHandler(
                when (result) {
                    is Success -> Success(result.result?.idToken)
                    is Failure -> Failure(result.error)
                },
            )
        }
    }
}

/**
 * Checks run in a fixed order: error, then code, then state. An error parameter therefore wins
 * even when a code is also present.
 */
fun parseAuthorizationResponse(
    redirectURL: Uri,
    matchingState: String,
): Result<String, SdkError> {
    redirectURL.getQueryParameter("error")?.let {
        // Only "login_required" maps to LoginRequired; every other error value becomes a generic
        // Error.
        if (it == "login_required") {
            return Failure(
                HttpResult.LoginRequired(
                    messageContext(ErrorContext.AUTHORIZATION, "Received 'error' query parameter '$it'."),
                ),
            )
        } else {
            return Failure(
                HttpResult.Error(
                    messageContext(ErrorContext.AUTHORIZATION, "Received 'error' query parameter '$it'."),
                ),
            )
        }
    }

    val code = redirectURL.getQueryParameter("code")
    if (code == null) {
        return Failure(
            HttpResult.MissingParameter(
                messageContext(ErrorContext.AUTHORIZATION, "'code' parameter is missing."),
                redirectURL,
            ),
        )
    }

    val stateQueryParameters = redirectURL.getQueryParameters("state")
    // Every state value is checked, so "?state=x&state=abc" passes when matchingState is "abc",
    // while a missing parameter gives null and fails.
    if (stateQueryParameters?.find { it == matchingState } == null) {
        return Failure(
            HttpResult.Error(
                messageContext(
                    ErrorContext.AUTHORIZATION,
                    "'state' does not match. Expected '$matchingState' but received '" +
                        "$stateQueryParameters'.",
                ),
            ),
        )
    }

    return Success(code)
}

suspend fun handleRedirectUri(
    connector: IdentityKitConnector,
    uri: Uri,
    state: String,
    shouldRememberSession: Boolean,
    codeVerifier: String?,
): Result<TokenResponse?, SdkError> {
    val authorizationCode = parseAuthorizationResponse(uri, state)
    // A parse failure is converted into the token result type; otherwise the code goes to the
    // exchange.
    when (authorizationCode) {
        is Failure -> return authorizationCode.convert()
        is Success -> {
            val tokenResponse = exchangeAuthorizationCode(
                connector.authManager,
                authorizationCode.result,
                shouldRememberSession,
                codeVerifier,
            )
            // The cast widens the exchange result to the nullable TokenResponse result type.
            return tokenResponse as Result<TokenResponse?, SdkError>
        }
    }
}
