/*
 * Sends the app's HttpRequest model through the OkHttp client that OkHttpClientFactory builds with
 * a RedirectInterceptor, to the addresses from the Koin ServerConfigurationProvider. A request
 * goes through buildRequest and is executed synchronously, and the answer is turned back into an
 * HttpResponse by buildResult. Helpers build on each other: get wraps send for GET requests,
 * configuration parses discovery with get, and signIn uses the parsed endpoints. Other tests cover
 * status and header constants, the environment switch, OpenID discovery, the redirect hold-back,
 * tokens and claims, keychain storage, the added User-Agent, the status override and EnumOrInvalid
 * decoding.
 */
package unnamed

import android.net.Uri
import gen1.AndroidKeyStoreProvider
import io.ktor.http.HttpMethod
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

// The app's request model sent by its OkHttp client (OkHttpClientFactory with its interceptors) to
// the backend stand-in at the addresses ServerConfigRepository gives.
@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {
    /**
     * GlobalContext.get() throws when Koin has not been started, so Koin has to be running before
     * this class is instantiated.
     */
    private val servers = GlobalContext.get().get<ServerConfigurationProvider>()
    /**
     * Takes the first configuration the flow emits; the environment test shows this is
     * PRODUCTION_CONFIG until updateEnvironment is called.
     */
    private val discoveryUri = runBlocking { servers.sandboxFlow.first() }.openIdConfigurationUri
    private val factory = OkHttpClientFactory.instance
    /**
     * Three 30-second timeouts; "Park Assist" is the User-Agent the client adds to a request that
     * has none or only a blank one, as the User-Agent test checks.
     */
    private val client = factory.buildClient(
        RuntimeEnvironment.getApplication(), 30, TimeUnit.SECONDS, 30, TimeUnit.SECONDS, 30, TimeUnit.SECONDS,
        true, false, "http", 1, "Park Assist", null, null, false, RedirectInterceptor(),
    )

    /**
     * The body is read in full before buildResult, and any non-Success result fails the test at
     * the cast.
     */
    private fun send(request: HttpRequest): HttpResponse {
        val response = client.newCall(factory.buildRequest(request)).execute()
        return (factory.buildResult(request, response, response.body!!.bytes(), null) as Success<*, *>).result as HttpResponse
    }

    /**
     * GET helper: a null parameters map leaves the query list null, and redirects are followed
     * unless the caller passes another policy.
     */
    private fun get(uri: Uri, headers: Map<Header, String> = emptyMap(), parameters: Map<String, String>? = null, redirects: RedirectPolicy = RedirectPolicy.FOLLOW_REDIRECTION) =
        send(HttpRequest(HttpMethod.Get, uri, null, parameters?.let(QueryStringBuilder::toParameterList), BodyEncoding.URL, headers, null, setOf(ContentType.default), CharsetLabel.utf8(), redirects, false, false, false))

    private fun configuration(uri: Uri = discoveryUri) = OpenIdConfiguration(get(uri).asJsonObject(), 0L)

    /**
     * Authorization code flow: the code comes from the query of the Location header in the
     * authorization answer, and it is exchanged at the token endpoint with the same redirect_uri.
     */
    private fun signIn(configuration: OpenIdConfiguration): TokenResponse {
        val authorize = mapOf("client_id" to "app", "redirect_uri" to "pap://authenticated", "response_type" to "code")
        val code = Uri.parse(get(configuration.authorizationEndpoint, parameters = authorize).headers[Header.Location] as String).getQueryParameter("code")!!
        val form = mapOf("grant_type" to "authorization_code", "code" to code, "redirect_uri" to "pap://authenticated")
        // The token request is a POST whose form is encoded with URL_FORM.
        return TokenResponse(send(HttpRequest(HttpMethod.Post, configuration.tokenEndpoint, null, QueryStringBuilder.toParameterList(form), BodyEncoding.URL_FORM, emptyMap<Header, String>(), null, setOf(ContentType.default), CharsetLabel.utf8(), RedirectPolicy.FOLLOW_REDIRECTION, false, false, false)).asJsonObject())
    }

    @Test
    fun statusCodesMapToTheSharedConstantsAndOthersCompareByCode() {
        // Known codes such as 404 and 200 map to the shared constants, so assertSame holds.
        assertSame(HttpStatus.NotFound, ModeLookup.fromCode(404))
        assertSame(HttpStatus.OK, ModeLookup.fromCode(200))
        // Code 418 has no constant, so each lookup returns a new instance that is still equal by
        // its code.
        val teapot = ModeLookup.fromCode(418)
        assertNotSame(teapot, ModeLookup.fromCode(418))
        assertEquals(HttpStatus(418), teapot)
        // A Header built from the name alone equals the shared constant.
        assertEquals(Header("content-type"), Header.ContentType)
    }

    @Test
    fun theChosenEnvironmentGivesTheAddresses() = runBlocking {
        assertEquals(ServerConfigRepository.PRODUCTION_CONFIG, servers.sandboxFlow.first())
        servers.updateEnvironment(ServerConfigurationProvider.Environment.SANDBOX)
        // first with a predicate suspends until the update has reached the flow, so a stale
        // production value is skipped rather than compared.
        val sandbox = servers.sandboxFlow.first { it != ServerConfigRepository.PRODUCTION_CONFIG }
        assertEquals("https://sandbox.api.example/auth/v1/idk/oidc", configuration(sandbox.openIdConfigurationUri).issuer.toString())
    }

    @Test
    fun discoveryIsParsedAndARedirectIsHeldBackUnderNoRedirection() {
        val discovery = get(discoveryUri)
        // The Content-Type header is parsed into its media type and its charset.
        assertEquals(ContentTypeHeader("application/json", "utf-8"), discovery.contentType)
        val configuration = OpenIdConfiguration(discovery.asJsonObject(), 0L)
        assertEquals("https://api.example/auth/v1/idk/oidc/token", configuration.tokenEndpoint.toString())
        assertEquals(listOf("S256"), configuration.codeChallengeMethodsSupported)

        val authorize = mapOf("client_id" to "app", "redirect_uri" to "pap://authenticated", "response_type" to "code")
        // Under NO_REDIRECTION the 302 comes back as 200 OK. The original code is kept in the
        // header that getOriginalResponseCode names, and the Location header still points at the
        // custom scheme.
        val held = get(configuration.authorizationEndpoint, parameters = authorize, redirects = RedirectPolicy.NO_REDIRECTION)
        assertEquals(HttpStatus.OK, held.status)
        assertEquals("302", held.headers[Header(RequestHeaders.getOriginalResponseCode().rawValue)])
        assertTrue((held.headers[Header.Location] as String).startsWith("pap://authenticated?code="))
    }

    @Test
    fun tokensAndClaimsAreReadAndKeptAndTheAuthorizationReachesUserInfo() {
        val configuration = configuration()
        val tokens = signIn(configuration)
        // The access token must still be valid 60 units ahead, and a refresh token must have been
        // issued.
        assertTrue(tokens.accessToken.isValidFor(60) && tokens.refreshToken != null)
        // bearerToPayload takes the header form, with its "Bearer " prefix.
        val payload = TokenPayloadKt.bearerToPayload("Bearer " + tokens.accessToken.value)
        assertEquals(Success<String, Any>("4c1e2d90-7a43-4b6e-9d2f-3f0a8c5e1b77"), TokenPayloadKt.getSub(payload))
        // The token carries a sub claim but no vin claim, so getVin fails and hasRequiredClaims is
        // false.
        assertTrue(TokenPayloadKt.getVin(payload) is Failure<*, *> && !TokenPayloadKt.hasRequiredClaims(payload))
        AndroidKeyStoreProvider.install()
        val keychain = Keychain.Factory.create(RuntimeEnvironment.getApplication())
        val credentials = ClientCredentials("app", tokens.refreshToken!!.value)
        // The credentials are saved and then loaded under the same key, and must come back equal.
        assertTrue(credentials.save(keychain, "mbb.live") is Success<*, *>)
        assertEquals(Success<Any, Any>(credentials), ClientCredentials.Companion().load(keychain, "mbb.live"))

        // Without an Authorization header the user info endpoint answers 401.
        assertEquals(HttpStatus.Unauthorized, get(configuration.userInfoEndpoint).status)
        val answer = get(configuration.userInfoEndpoint, mapOf(Header.Authorization to "Bearer " + tokens.accessToken.value))
        val userInfo = UserInfo(answer.asJsonObject())
        assertEquals("Alex Tester", userInfo.name)
        assertEquals("alex.tester@mail.example", userInfo.email)
    }

    @Test
    fun theUserAgentIsAddedUnlessGivenAndAStatusOverrideReplacesTheCode() {
        val agents = mutableListOf<String>()
        // A network interceptor sees the request with the headers the client added, so it records
        // the User-Agent that is actually sent. It then marks each answer with the status override
        // header set to 503.
        val overriding = client.newBuilder().addNetworkInterceptor { chain ->
            agents += chain.request().headers("User-Agent").joinToString()
            chain.proceed(chain.request()).newBuilder().header(RequestHeaders.statusOverride().rawValue, "503").build()
        }.build()
        // Three cases: no User-Agent, a custom one, and a blank one, which is treated like a
        // missing one.
        for (agent in listOf(null, "Own", " ")) {
            val request = okhttp3.Request.Builder().url(discoveryUri.toString()).apply { agent?.let { header("User-Agent", it) } }.build()
            overriding.newCall(request).execute().use {
                // The client replaces the real status with 503 and strips the override header
                // before the caller sees the response.
                assertEquals(503, it.code)
                assertEquals(null, it.header(RequestHeaders.statusOverride().rawValue))
            }
        }
        assertEquals(listOf("Park Assist", "Own", "Park Assist"), agents)
    }

    @kotlinx.serialization.Serializable
    enum class Gear { PARK, DRIVE }

    @Test
    fun anUnknownEnumValueIsKeptAsInvalid() {
        // The unknown "HOVER" does not make decoding fail; it is kept as Invalid with its raw
        // text, next to the valid DRIVE.
        val values = Json.decodeFromString(ListSerializer(EnumOrInvalid.serializer(Gear.serializer())), """["DRIVE","HOVER"]""")
        assertEquals(listOf(EnumOrInvalid.Valid(Gear.DRIVE), EnumOrInvalid.Invalid("HOVER")), values)
    }
}
