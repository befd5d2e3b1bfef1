/*
 * Runs the sign-in chain end to end in one test: discovery through connect, a PKCE authorization
 * URL, a redirect from the sign-in page, the code exchange and the storage of a refresh token. It
 * continues with a refresh on a new connector, revocation, and a refresh the backend refuses.
 * signInPage acts as the browser: it requests the URL without following redirects and returns the
 * Location header. A second test covers redirect input that is null.
 */
package unnamed

import android.net.Uri
import gen1.AndroidKeyStoreProvider
import io.ktor.http.HttpMethod
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStandIn
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

// The sign-in chain (IdentityKitConnector, AuthorizationUtils, TokenRequests, AuthManager) against
// the backend stand-in at the addresses ServerConfigRepository gives.
@RunWith(RobolectricTestRunner::class)
class SignInChainTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The server addresses come from the first sandbox configuration in the Koin container.
     */
    private val servers = runBlocking { GlobalContext.get().get<ServerConfigurationProvider>().sandboxFlow.first() }
    /**
     * The client uses 30 s timeouts and a RedirectInterceptor; the other positional arguments are
     * passed as they stand.
     */
    private val httpClient = HttpClient(
        OkHttpClientFactory.instance.buildClient(
            app, 30, TimeUnit.SECONDS, 30, TimeUnit.SECONDS, 30, TimeUnit.SECONDS,
            true, false, "http", 1, "Park Assist", null, null, false, RedirectInterceptor(),
        ),
    )

    /**
     * Each call builds a new connector with the same arguments, including the idk.refreshToken
     * name, so a later connector finds what an earlier one stored.
     */
    private fun connector() = IdentityKitConnector(
        app, httpClient, servers.openIdConfigurationUri, servers.baseUri, ConnectorConfiguration(),
        servers.clientId, servers.redirectUri, "idk.refreshToken", emptyMap(), "en",
    )

    // What the sign-in page does: it answers the authorization URL with a redirect to the app.
    private fun signInPage(url: Uri): Uri = Uri.parse(
        httpClient.send(
            HttpRequest(HttpMethod.Get, url, null, null, BodyEncoding.URL, emptyMap<Header, String>(), null, setOf(ContentType.default),
                CharsetLabel.utf8(), RedirectPolicy.NO_REDIRECTION, false, false, false),
        ).headers[Header.Location] as String,
    )

    @Test
    fun theCodeIsExchangedWithPkceTheSessionIsRefreshedFromTheKeychainAndARevocationOrARefusedRefreshSignsOut() = runBlocking {
        // Installed before any connector is built, because storing credentials goes through the
        // key store.
        AndroidKeyStoreProvider.install()
        val connector = connector()
        val configuration = (connector.connect() as Success).result
        // The bytes passed are fixed, 0 to 31, rather than random.
        val pkce = connector.generatePkce(true, ByteArray(32) { it.toByte() })
        val (url, state) = connector.buildAuthorizationUrl(
            configuration.authorizationEndpoint, listOf("profile"), null, null, true, null, pkce.codeChallenge,
        )
        // Only profile is requested; the URL builder adds openid to the scope.
        assertEquals("profile openid", url.getQueryParameter("scope"))
        val redirect = signInPage(url)
        // A state other than the one issued is refused.
        assertTrue(parseAuthorizationResponse(redirect, "another state") is Failure)
        // An error parameter in the redirect maps to LoginRequired even though the state matches.
        assertTrue(parseAuthorizationResponse(Uri.parse("pap://authenticated?error=login_required"), state).let { it is Failure && it.error is HttpResult.LoginRequired })

        val tokens = (handleRedirectUri(connector, redirect, state, true, pkce.codeVerifier) as Success).result!!
        assertTrue(connector.hasStoredCredentials())
        assertEquals(tokens.accessToken, (connector.accessToken() as Success).result)
        // Exchanging the same code a second time fails, because an OAuth authorization code is
        // single-use.
        assertTrue(handleRedirectUri(connector, redirect, state, true, pkce.codeVerifier) is Failure)

        // Started again, the connector refreshes the session with the keychain's refresh token.
        val restarted = connector()
        // A different access token shows that the new connector refreshed the session rather than
        // reusing the old token.
        assertNotEquals(tokens.accessToken, (restarted.accessToken() as Success).result)
        assertEquals("Alex Tester", (restarted.userInfoFlow.awaitValue() as Success).result.name)

        assertTrue(restarted.matchesRedirectScheme(redirect))
        assertEquals(Success<Any?, SdkError>(null), processRedirect(restarted, redirect, state, true, false, ""))

        // The session's revocation removes the refresh token and ends it at the sign-in service.
        assertEquals(null, fetchRefreshedToken(restarted.authManager))
        assertFalse(restarted.hasStoredCredentials())
        // Signing in again leaves a stored refresh token for the refusal case below.
        handleRedirectUri(connector, signInPage(url), state, true, pkce.codeVerifier)
        // Once sessions have ended, the new connector's refresh is refused: it fails with
        // Unauthorized and its stored credentials are gone.
        BackendStandIn.endSessions()
        val refused = connector()
        assertTrue((refused.accessToken() as Failure).error is IdentityKitError.Unauthorized)
        assertFalse(refused.hasStoredCredentials())
    }

    @Test
    fun aMissingRedirectOrStateIsAFailure() = runBlocking {
        // A null redirect fails, and so does a null state alongside a well-formed redirect.
        assertTrue(processRedirect(connector(), null, "state", true, true, "") is Failure)
        assertTrue(processRedirect(connector(), Uri.parse("pap://authenticated?code=1&state=s"), null, true, false, "") is Failure)
    }
}
