// The identity kit's session and request framework that the sign-in classes (IdentityKitConnector,
// AuthManager, TokenRequest, TokenRequests, AuthorizationUtils) call.
package unnamed

import android.net.Uri
import android.util.Base64
import io.ktor.http.HttpMethod
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.OkHttpClient
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success

/** The scope the identity kit's work runs in, beside any screen. */
object AppScopes : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
}

/** The connector's settings beside its URLs. */
class ConnectorConfiguration

/** What the connector's owner does on a click of its notifications. */
interface ClickAction

/** What the connector hands onReset: the user info it holds. */
data class ConfigSnapshot(val value: UserInfo?)

/** The PKCE pair of an authorization request: the verifier and its S256 challenge. */
data class CodeChallenge(val codeVerifier: String?, val codeChallenge: String?)

/** Errors of the identity kit, each with its context. */
sealed class IdentityKitError(override val context: ErrorContext) : SdkError, ErrorInfo, RequestOutcome {
    class Missing(message: String) : IdentityKitError(ContextUtilsKt.messageContext(ScopeContext.DEFAULT, message))
    class Assertion(context: ErrorContext) : IdentityKitError(context)
    class KeychainFailed(val error: Keychain.KeychainResult) : IdentityKitError(ContextUtilsKt.messageContext(ScopeContext.DEFAULT, error.description))

    /** The sign-in service refused the token: the session has ended. */
    interface Unauthorized

    override fun toString() = "${javaClass.simpleName}(${ContextUtilsKt.getMessage(context)})"
}

/** Errors of the identity kit's requests. */
sealed class HttpResult(context: ErrorContext) : IdentityKitError(context) {
    class LoginRequired(context: ErrorContext) : HttpResult(context)
    class Error(context: ErrorContext) : HttpResult(context) {
        constructor(message: String) : this(ContextUtilsKt.messageContext(ErrorDomain.AUTHENTICATION, message))
    }
    class MissingParameter(context: ErrorContext, val url: Uri) : HttpResult(context)
    class Failure(context: ErrorContext) : HttpResult(context), Unauthorized
}

/** What a request's error parsing gives. */
interface RequestOutcome : SdkError

object ErrorDomain {
    @JvmField
    val AUTHENTICATION = ErrorContext.Factory("authentication")
}

fun describeError(domain: ErrorContext.Factory, message: String): ErrorContext = ContextUtilsKt.messageContext(domain, message)

/** A refresh token of the sign-in service (a token response's), kept in the keychain under the connector's account. */
typealias RefreshToken = Token

fun RefreshToken.write(account: String, keychain: Keychain): Result<*, IdentityKitError> =
    keychain.put(account, value) { JsonPrimitive(it) }?.let { Failure<Unit, IdentityKitError>(IdentityKitError.KeychainFailed(it)) } ?: Success(Unit)

fun Token.Companion.read(account: String, keychain: Keychain): RefreshToken? = (keychain.get(account) as? Success)?.result?.let(::RefreshToken)

fun Token.Companion.delete(account: String, keychain: Keychain): Result<*, IdentityKitError> = when (val result = keychain.delete(account)) {
    is Success -> Success<Boolean, IdentityKitError>(result.result)
    is Failure -> Failure<Boolean, IdentityKitError>(IdentityKitError.KeychainFailed(result.error))
}

/** The ID token as the authorization request hands it on. */
fun Token.value(): String = value

fun Keychain.read(account: String): Result<Boolean, Keychain.KeychainResult> = contains(account, Keychain.WhenUnlocked)

/** Hands out the authorization of requests. */
interface AuthProvider {
    fun fetchToken(completion: (LoginResult) -> Unit)
}

sealed class AuthCredentials {
    class Headers(val headers: Map<String, String>) : AuthCredentials()
}

/** A thread pool whose threads carry the given name. */
class NamedThreadPoolExecutor(corePoolSize: Int, maximumPoolSize: Int, name: String) :
    ThreadPoolExecutor(corePoolSize, maximumPoolSize, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue(), { Thread(it, name).apply { isDaemon = true } })

/** Sends the app's HttpRequests with an OkHttp client of OkHttpClientFactory. */
class HttpClient(private val client: OkHttpClient) {
    fun send(request: HttpRequest): HttpResponse {
        val factory = OkHttpClientFactory.instance
        client.newCall(factory.buildRequest(request)).execute().use { response ->
            return (factory.buildResult(request, response, response.body!!.bytes(), null) as Success<*, *>).result as HttpResponse
        }
    }
}

/** The status and error code of an error answer. */
class ErrorPayload(val status: HttpStatus, val errorCode: String?)

/** A request of the identity kit: how it is built, and how its answer and its errors are read. */
abstract class IdentityKitRequest<T>(val connector: IdentityKitConnector) {
    abstract fun getRequestName(): String
    abstract fun buildRequest(headers: Map<*, *>): HttpRequest
    @Throws(org.json.JSONException::class)
    abstract fun parseResponse(httpResponse: HttpResponse): T
    open suspend fun headers(): Map<Header, String> = emptyMap()
    open fun parseError(payload: Any?): RequestOutcome = parseErrorDefault(payload as ErrorPayload)

    fun getContext(): ErrorContext = ContextUtilsKt.messageContext(ErrorDomain.AUTHENTICATION, getRequestName())

    fun parseErrorDefault(payload: ErrorPayload): HttpResult = HttpResult.Error(
        ContextUtilsKt.withMessage(getContext(), "Received status ${payload.status.statusCode} with error code = ${payload.errorCode}."),
    )
}

/** Sends the request and reads its answer; an error answer goes through the request's error parsing. */
suspend fun <T> awaitResult(httpClient: HttpClient, decoder: IdentityKitRequest<T>): Result<T, SdkError> = try {
    val headers = decoder.headers()
    var response = httpClient.send(decoder.buildRequest(headers))
    // An access token that the service no longer takes: the session is refreshed and the call repeated once.
    if (response.status.statusCode == 401 && Header.Authorization in headers) {
        decoder.connector.authManager.clearAuthManager()
        response = httpClient.send(decoder.buildRequest(decoder.headers()))
    }
    if (response.status.statusCode in 200..299) {
        Success(decoder.parseResponse(response))
    } else {
        val code = runCatching { JsonUtils.getOptionalString(response.asJsonObject(), "error") }.getOrNull()
        Failure(decoder.parseError(ErrorPayload(response.status, code)))
    }
} catch (e: IOException) {
    Failure(HttpResult.Error(ContextUtilsKt.withMessage(decoder.getContext(), "The request failed: $e")))
}

suspend fun <T> awaitError(httpClient: HttpClient, decoder: IdentityKitRequest<T>): Result<T, SdkError> = awaitResult(httpClient, decoder)

private fun get(uri: Uri, headers: Map<*, *>) = HttpRequest(
    HttpMethod.Get, uri, null, null, BodyEncoding.URL, headers, null, setOf(ContentType.default), CharsetLabel.utf8(),
    RedirectPolicy.FOLLOW_REDIRECTION, false, false, false,
)

/** The sign-in service's OpenID discovery. */
class OpenIdConfigurationDecoder(connector: IdentityKitConnector) : IdentityKitRequest<OpenIdConfiguration>(connector) {
    override fun getRequestName() = "IdentityKitConnector.OpenIdConfiguration"
    override fun buildRequest(headers: Map<*, *>) = get(connector.openIDConfigurationURL, headers)
    override fun parseResponse(httpResponse: HttpResponse) = OpenIdConfiguration(httpResponse.asJsonObject(), 0L)
}

/** The signed-in user's info, asked for with the session's access token. */
class ConfigurationDecoder(connector: IdentityKitConnector, private val endpoint: Uri) : IdentityKitRequest<UserInfo>(connector) {
    override fun getRequestName() = "IdentityKitConnector.UserInfo"
    override fun buildRequest(headers: Map<*, *>) = get(endpoint, headers)
    override fun parseResponse(httpResponse: HttpResponse) = UserInfo(httpResponse.asJsonObject())
    override suspend fun headers(): Map<Header, String> =
        (connector.accessToken() as? Success)?.let { mapOf(Header.Authorization to "Bearer " + it.result.value) }.orEmpty()
}

class CancellationCause(message: String) : CancellationException(message)

class CancelSignal(val cause: CancellationCause)

/** A value that is loaded on first demand and kept; state shows the last loaded value. */
class LoadingHolder<T>(initialValue: T?, private val load: suspend (LoadingHolder<T>) -> Unit) {
    private val mutableState = MutableStateFlow(initialValue)
    private var result: Result<T, SdkError>? = initialValue?.let { Success(it) }
    private val mutex = Mutex()

    val state: StateFlow<T?> get() = mutableState

    fun currentValue(): T? = mutableState.value

    fun update(value: Result<T, SdkError>) {
        result = value
        if (value is Success) mutableState.value = value.result
    }

    /** The kept value, or a fresh load when there is none yet or the last load failed. */
    suspend fun awaitValue(): Result<T, SdkError> = mutex.withLock {
        result?.takeIf { it is Success } ?: run {
            load(this)
            result ?: Failure(IdentityKitError.Missing("Nothing was loaded."))
        }
    }

    fun cancel() {
        result = null
    }
}

class StateProxy<T>(val value: LoadingHolder<T>) {
    /** Drops the kept value, so the next demand loads again. */
    suspend fun cancelFlow(signal: CancelSignal) = value.cancel()
}

object AlertsStateFactory {
    fun <T> create(initialValue: T? = null, load: suspend (LoadingHolder<T>) -> Unit) = StateProxy(LoadingHolder(initialValue, load))
}

fun <T> updateHolder(result: Result<T, SdkError>, holder: LoadingHolder<T>) = holder.update(result)

/** Drives one authorization request of the login screen and reports its tokens. */
class IdkAuthenticator(
    val connector: IdentityKitConnector,
    val scopes: List<String>,
    val loginHint: String?,
    val promptUser: Boolean,
    val uiLocales: List<String>?,
    val usePkce: Boolean,
    val verifyLocal: Boolean,
) {
    private var callback: ((Result<TokenResponse?, SdkError>) -> Unit)? = null

    fun setCallback(callback: (Result<TokenResponse?, SdkError>) -> Unit) {
        this.callback = callback
    }
}

/** The ID token of a token response. */
typealias IdToken = Token

fun ByteArray.toBase64(flags: Int): String = Base64.encodeToString(this, flags)

fun ByteArray.sha256(): ByteArray = MessageDigest.getInstance("SHA-256").digest(this)

// Members of IdentityKitConnector that its callers use under these names.
val IdentityKitConnector.clientId: String get() = clientID
val IdentityKitConnector.redirectUri: String get() = redirectURI

fun IdentityKitConnector.clientId(): String = clientID

/** The keychain account that the refresh token is kept under. */
fun IdentityKitConnector.accountName(): String = keychainTokenKey

/** The OpenID configuration that token requests go to. */
fun IdentityKitConnector.authState(): Flow<Result<OpenIdConfiguration, SdkError>> = flow { emit(openIdConfigurationFlow.awaitValue()) }

private val sessionInvalidHooks = java.util.WeakHashMap<IdentityKitConnector, () -> Unit>()

/** Called when the sign-in service refused the session: the hook that the connector's owner registered. */
fun IdentityKitConnector.onSessionInvalid(): (() -> Unit)? = synchronized(sessionInvalidHooks) { sessionInvalidHooks[this] }

fun IdentityKitConnector.setOnSessionInvalid(hook: () -> Unit) = synchronized(sessionInvalidHooks) { sessionInvalidHooks[this] = hook }

/** Loads the OpenID configuration, which the requests need first. */
suspend fun IdentityKitConnector.connect() = openIdConfigurationFlow.awaitValue()

suspend fun IdentityKitConnector.requestToken(request: TokenRequest): Result<TokenResponse, SdkError> =
    withContext(Dispatchers.IO) { awaitResult(httpClient, request) }

fun IdentityKitConnector.redirectScheme(): String = Uri.parse(redirectURI).scheme.orEmpty()

/** The OpenID configuration, which the revocation of a session asks for. */
val IdentityKitConnector.alertsProvider get() = openIdConfigurationFlow

suspend fun <T> LoadingHolder<T>.awaitAlerts() = awaitValue()

/** Sends the request; the error, or null when it was answered. */
suspend fun IdentityKitConnector.sendRequest(request: IdentityKitRequest<*>): SdkError? =
    (withContext(Dispatchers.IO) { awaitResult(httpClient, request) } as? Failure)?.error

/** Revokes a refresh token at the sign-in service; the answer holds nothing. */
class RevocationRequest(connector: IdentityKitConnector, private val url: Uri, private val refreshToken: RefreshToken) :
    IdentityKitRequest<Unit>(connector) {
    override fun getRequestName() = "IdentityKitConnector.Revoke"
    override fun parseResponse(httpResponse: HttpResponse) = Unit
    override fun buildRequest(headers: Map<*, *>) = HttpRequest(
        HttpMethod.Post, url, null, listOf(FormPair("client_id", connector.clientID), FormPair("token", refreshToken.value)),
        BodyEncoding.URL_FORM, headers, null, setOf(ContentType.default), CharsetLabel.utf8(), RedirectPolicy.FOLLOW_REDIRECTION, false, false, false,
    )
}

/** Drops the kept session, so the next token comes from the sign-in service. */
internal fun AuthManager.clearAuthManager() = setSession(null)
