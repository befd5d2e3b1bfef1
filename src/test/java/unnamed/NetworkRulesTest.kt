package unnamed

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.net.Uri
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import gen1.AndroidKeyStoreProvider
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {
    private val servers = GlobalContext.get().get<ServerConfigurationProvider>()
    private val discoveryUrl = runBlocking { servers.sandboxFlow.first() }.openIdConfigurationUri.toString()
    private val client = OkHttpClient.Builder().addNetworkInterceptor(RedirectInterceptor()).addInterceptor(HeaderOverrideInterceptor("Park Assist")).build()

    private fun get(url: String, vararg headers: Pair<String, String>) =
        client.newCall(Request.Builder().url(url).apply { headers.forEach { (name, value) -> header(name, value) } }.build()).execute()

    @Test
    fun statusCodesMapToTheSharedConstantsAndOthersCompareByCode() {
        assertSame(HttpStatus.NotFound, ModeLookup.fromCode(404))
        assertSame(HttpStatus.OK, ModeLookup.fromCode(200))
        val teapot = ModeLookup.fromCode(418)
        assertNotSame(teapot, ModeLookup.fromCode(418))
        assertEquals(HttpStatus(418), teapot)
        assertEquals(Header("content-type"), Header.ContentType)
    }

    @Test
    fun theChosenEnvironmentGivesTheAddresses() = runBlocking {
        assertEquals(ServerConfigRepository.PRODUCTION_CONFIG, servers.sandboxFlow.first())
        servers.updateEnvironment(ServerConfigurationProvider.Environment.SANDBOX)
        val sandbox = servers.sandboxFlow.first { it != ServerConfigRepository.PRODUCTION_CONFIG }
        assertEquals("https://sandbox.api.example/auth/v1/idk/oidc", JSONObject(get(sandbox.openIdConfigurationUri.toString()).body!!.string()).getString("issuer"))
    }

    @Test
    fun discoveryIsParsedAndARedirectIsHeldBackUnderNoRedirection() {
        val answer = get(discoveryUrl)
        val response = HttpResponse(Uri.parse(discoveryUrl), ModeLookup.fromCode(answer.code), mapOf(Header.ContentType to "Application/JSON; Charset=\"UTF-8\""), answer.body!!.bytes())
        assertEquals(ContentTypeHeader("application/json", "utf-8"), response.contentType)
        val configuration = OpenIdConfiguration(response.asJsonObject(), 0L)
        assertEquals("https://api.example/auth/v1/idk/oidc/token", configuration.tokenEndpoint.toString())
        assertEquals(listOf("S256"), configuration.codeChallengeMethodsSupported)

        val authorize = configuration.authorizationEndpoint.buildUpon().appendQueryParameter("client_id", "app")
            .appendQueryParameter("redirect_uri", "pap://authenticated").appendQueryParameter("response_type", "code").build()
        val held = get(authorize.toString(), RequestHeaders.getRedirectionPolicy().rawValue to "NO_REDIRECTION")
        assertEquals(200, held.code)
        assertEquals("302", held.header(RequestHeaders.getOriginalResponseCode().rawValue))
        assertTrue(held.header("Location")!!.startsWith("pap://authenticated?code="))
    }

    @Test
    fun tokensAndClaimsAreReadAndTheOriginalAuthorizationIsRestored() {
        val configuration = OpenIdConfiguration(JSONObject(get(discoveryUrl).body!!.string()), 0L)
        val code = get("${configuration.authorizationEndpoint}?client_id=app&redirect_uri=pap://authenticated&response_type=code")
            .header("Location")!!.substringAfter("code=")
        val form = okhttp3.FormBody.Builder().add("grant_type", "authorization_code").add("code", code).add("redirect_uri", "pap://authenticated").build()
        val token = JSONObject(client.newCall(Request.Builder().url(configuration.tokenEndpoint.toString()).post(form).build()).execute().body!!.string())

        val tokens = TokenResponse(token)
        assertTrue(tokens.accessToken.isValidFor(60) && tokens.refreshToken != null)
        val payload = TokenPayloadKt.bearerToPayload("Bearer " + tokens.accessToken.value)
        assertEquals(Success<String, Any>("4c1e2d90-7a43-4b6e-9d2f-3f0a8c5e1b77"), TokenPayloadKt.getSub(payload))
        assertTrue(TokenPayloadKt.getVin(payload) is Failure<*, *> && !TokenPayloadKt.hasRequiredClaims(payload))
        AndroidKeyStoreProvider.install()
        val keychain = KeyErrors.Factory.create(RuntimeEnvironment.getApplication())
        val credentials = ClientCredentials("app", tokens.refreshToken!!.value)
        assertTrue(credentials.save(keychain, "mbb.live") is Success<*, *>)
        assertEquals(Success<Any, Any>(credentials), ClientCredentials.Companion().load(keychain, "mbb.live"))

        assertEquals(401, get(configuration.userInfoEndpoint.toString()).code)
        val answer = get(configuration.userInfoEndpoint.toString(), RequestHeaders.getOriginalAuthorization().rawValue to "Bearer " + token.getString("access_token"))
        val userInfo = UserInfo(JSONObject(answer.body!!.string()))
        assertEquals("Alex Tester", userInfo.name)
        assertEquals("alex.tester@mail.example", userInfo.email)
    }

    @kotlinx.serialization.Serializable
    enum class Gear { PARK, DRIVE }

    @Test
    fun anUnknownEnumValueIsKeptAsInvalid() {
        val values = Json.decodeFromString(ListSerializer(EnumOrInvalid.serializer(Gear.serializer())), """["DRIVE","HOVER"]""")
        assertEquals(listOf(EnumOrInvalid.Valid(Gear.DRIVE), EnumOrInvalid.Invalid("HOVER")), values)
    }
}
