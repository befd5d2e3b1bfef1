package unnamed

import android.net.Uri
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success

/**
 * Prüft ob Redirect URL zum erwarteten Scheme passt
 */
fun IdentityKitConnector.matchesRedirectScheme(redirectURL: Uri): Boolean {
    // The URL scheme has to equal the expected scheme, so expected "app.auth" does not
    // match a URL with scheme "app".
    val expectedScheme = redirectScheme()
    return redirectURL.scheme?.equals(expectedScheme, ignoreCase = true) == true
}

/**
 * Verarbeitet eine Redirect URI
 *
 * @param um IdentityKitConnector Instanz
 * @param uri Redirect URI (kann null sein, dann Failure)
 * @param expectedState Erwarteter State Parameter (kann null sein, dann Failure)
 * @param redirectOption wird unverändert an handleRedirectUri weitergegeben
 * @param isDirectResponse true: Verarbeitung über handleRedirectUri, false: nur Authorization Response parsen
 * @param codeVerifier Code Verifier
 * @return Result
 */
suspend fun processRedirect(
    um: IdentityKitConnector,
    uri: Uri?,
    expectedState: String?,
    redirectOption: Boolean,
    isDirectResponse: Boolean,
    codeVerifier: String
): Result<*, SdkError> {
    if (uri == null || expectedState == null) {
        return Failure<Any?, SdkError>(IdentityKitError.Missing("The redirect uri or its state is missing."))
    }

    // Direct responses go through the full redirect handling; both results are rewrapped with the
    // same payload or error.
    if (isDirectResponse) {
        return when (val result = handleRedirectUri(
            um, uri, expectedState, redirectOption, codeVerifier
        )) {
            is Success -> Success(result.result)
            is Failure -> Failure<Any?, SdkError>(result.error)
        }
    }

    // Bei Erfolg wird das geparste Ergebnis verworfen
    return when (val result = parseAuthorizationResponse(uri, expectedState)) {
        is Success -> Success(null)
        is Failure -> Failure<Any?, SdkError>(result.error)
    }
}
