// The sign-in service of the maker's account as the app's login side calls it (WebLoginViewModel,
// LoginScreen, PairingScreen, UserSession), over the identity-kit chain (IdentityKitConnector,
// AuthorizationUtils, TokenRequests).
package unnamed

import android.net.Uri
import java.security.SecureRandom
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success

/** The account's sign-in: whether a session is kept in the keychain, and the web sign-in that starts one. */
class LoginService(val connector: IdentityKitConnector) {
    private val signedIn = MutableStateFlow(connector.hasStoredCredentials())

    init {
        // A refresh that the sign-in service refused has ended the session.
        connector.setOnSessionInvalid { signedIn.value = false }
    }

    val authenticator: Flow<Authenticator> = flowOf(
        Authenticator(signedIn.map { if (it) Authenticator.LoginState.LoggedIn else Authenticator.LoginState.LoggedOut }),
    )

    /** The signed-in user's e-mail, or null while nobody is signed in. */
    fun userFlow(): Flow<String?> = signedIn.map { if (it) (connector.userInfoFlow.awaitValue() as? Success)?.result?.email else null }

    /** Ends the session: its refresh token leaves the keychain and is revoked at the sign-in service. */
    suspend fun logout() {
        fetchRefreshedToken(connector.authManager)
        signedIn.value = false
    }

    /** The sign-in as the profile's automatic recognition section reads it (LoginSwitchViewModel). */
    sealed interface UiState

    sealed interface LoginState : UiState {
        object Initial : LoginState
        class SignedIn(val user: String) : LoginState
        object SignedOut : LoginState
    }

    fun loginState(): Flow<LoginState> = userFlow().map { if (it != null) LoginState.SignedIn(it) else LoginState.SignedOut }

    /** The signed-in user's name as the profile's LoginStateHolder reads it. */
    sealed interface State {
        class Success(val username: String?) : State
        object Idle : State
    }

    fun observeState(): Flow<State> = userFlow().map { if (it != null) State.Success(it) else State.Idle }

    /** The signed-in session as LogoutController ends it: this service. */
    fun session(): Flow<LoginService> = flowOf(this)

    /** The session counts as ended (after its logout, where the sign-in has expired). */
    fun invalidate() {
        signedIn.value = false
    }

    fun createWebAuthFlow() = WebAuthFlow(connector) { signedIn.value = connector.hasStoredCredentials() }

    /** The session's access token (refreshed when due), or why there is none (VehicleImageStore). */
    fun loginFlow(): Flow<FlowState<AccessToken>> = kotlinx.coroutines.flow.flow {
        emit(
            when (val token = connector.accessToken()) {
                is Success -> LoadedState(kotlin.Result.success(token.result))
                is Failure -> LoadedState(kotlin.Result.failure(LoginException(token.error)))
            },
        )
    }
}

/** Hands out the one login service. */
class LoginServiceProvider(loginService: LoginService) : FactoryProvider<LoginService> {
    override val factory: Flow<LoginService> = flowOf(loginService)
}

class Authenticator(val loginState: Flow<LoginState>) {
    sealed interface LoginState {
        object LoggedIn : LoginState
        object LoggedOut : LoginState
    }
}

/** The end of a web sign-in. */
object WebAuthSession {
    sealed interface WebAuthResult {
        object Success : WebAuthResult
        class Failure(val error: Throwable) : WebAuthResult
    }
}

/** A sign-in that could not be had, with the identity kit's error. */
class LoginException(val error: SdkError) : Exception(error.toString())

/**
 * One authorization request of the login page: its URL (with PKCE), then the redirect to the app's
 * redirect URI that the page answers with, whose code is exchanged for the session's tokens.
 */
class WebAuthFlow(private val connector: IdentityKitConnector, private val onSignedIn: () -> Unit) {
    private var state = ""
    private var codeVerifier: String? = null
    private val redirect = CompletableDeferred<Uri>()
    private val result = CompletableDeferred<WebAuthSession.WebAuthResult>()

    suspend fun fetchLoginUrl(): Result<Uri, SdkError> = when (val configuration = connector.connect()) {
        is Success -> {
            val pkce = connector.generatePkce(true, ByteArray(32).also { SecureRandom().nextBytes(it) })
            val (url, state) = connector.buildAuthorizationUrl(
                configuration.result.authorizationEndpoint, listOf("profile", "email"), null, null, true, null, pkce.codeChallenge,
            )
            this.state = state
            codeVerifier = pkce.codeVerifier
            Success(url)
        }
        is Failure -> Failure(configuration.error)
    }

    /** True for the redirect to the app, which the page must not load: its code is exchanged once. */
    fun shouldOverrideUrlLoading(uri: Uri): Boolean {
        if (uri.scheme == null || !connector.matchesRedirectScheme(uri)) return false
        if (redirect.complete(uri)) {
            connector.launch {
                result.complete(
                    when (val tokens = handleRedirectUri(connector, uri, state, true, codeVerifier)) {
                        is Success -> WebAuthSession.WebAuthResult.Success.also { onSignedIn() }
                        is Failure -> WebAuthSession.WebAuthResult.Failure(LoginException(tokens.error))
                    },
                )
            }
        }
        return true
    }

    suspend fun awaitReady() {
        redirect.await()
    }

    suspend fun awaitResult() = result.await()
}
