// What the account's screens (LogoutController, the profile, the developer account screen, the
// BLE-ident consent) call.
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowCompat
import com.vw.remote.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withContext

/** What a screen's account actions run: the logout (confirmed while vehicles are stored) and the expired sign-in's sheet. */
interface SuspendAction {
    suspend fun observeVehicles()

    suspend fun checkLogin()
}

/** How the account screens' view models share their states: from the view model's start on. */
object SharingPolicies {
    val Default: SharingStarted = SharingStarted.Eagerly
}

/** The signed-in user's name as the profile reads it: not known before the login service's first state. */
sealed interface Username {
    object Empty : Username
    class Known(val name: String?) : Username
}

/**
 * The account screens' states of a value from the account (the profile's ResultValue and
 * NavigationState): loading (DataState's LoadingState), or a LoadResult.
 */
sealed interface AccountValue<out T>

typealias ResultValue = AccountValue<*>

/**
 * Loading, where the value needs a signed-in account (on it the profile shows the expired sign-in
 * and the BLE-ident consent logs out), or the result (Loaded):
 * the load states that the files also name AccountName.
 */
sealed interface LoadResult<out T> : AccountValue<T>

class Loading : LoadResult<Nothing>

/** A load's result, a success or a failure. */
class Loaded<out T>(val result: Result<T>) : LoadResult<T> {
    val value: Result<T> get() = result
}

typealias NavigationState = ResultValue

/**
 * The vehicles' automatic recognition of the phone (BLE identification), the signed-in user's setting
 * (OnlinePairingProvider.results()): kept on the phone, off until the user turns it on; while nobody
 * is signed in it can be neither read nor set (Loading).
 */
class AutomaticRecognition(context: Context, private val loginService: LoginService) {
    private val preferences = context.getSharedPreferences("automatic_recognition", Context.MODE_PRIVATE)
    private val enabled = MutableStateFlow(preferences.getBoolean("enabled", false))
    private val signedIn = loginService.authenticator.flatMapLatest { it.loginState }.map { it == Authenticator.LoginState.LoggedIn }

    fun statusFlow(): Flow<NavigationState> = combine(signedIn, enabled) { signedIn, enabled -> if (signedIn) Loaded(Result.success(enabled)) else Loading() }

    suspend fun setAutomaticRecognition(value: Boolean): LoadResult<Boolean> {
        if (!signedIn.first()) return Loading()
        withContext(Dispatchers.IO) { preferences.edit().putBoolean("enabled", value).commit() }
        enabled.value = value
        return Loaded(Result.success(value))
    }
}

/** The profile's account actions: its logout and expired sign-in (the profile's LogoutController). */
val LocalLogoutController = staticCompositionLocalOf<SuspendAction> { error("No logout controller set") }

/** The app's system bars over a full-screen page: light bars with dark icons. */
@Composable
fun applyVWSystemColors() {
    val view = LocalView.current
    SideEffect {
        val window = (view.context as? Activity)?.window ?: return@SideEffect
        window.statusBarColor = AppTheme.Colors.headerBackground.toArgb()
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
    }
}

/** The profile: its screen, whose account link opens the environment's profile management page. */
@Composable
fun ProfileContent(
    profileViewModel: LoginSwitchViewModel,
    navViewModel: LoginStateHolder,
    menuOpened: Boolean,
    onMenuOpenedChange: (Boolean) -> Unit,
    pop: () -> Unit,
) {
    // The profile has no menu to open, and
    // the back handler finds it closed.
    val context = LocalContext.current
    val profileUrl by navViewModel.serverConfig.collectAsState()
    ProfileScreen(Modifier.fillMaxSize(), profileViewModel, onNavigateBack = pop) {
        profileUrl?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }
}

/** The header's colour behind a page's top bar. */
@Composable
fun HeaderBackground(modifier: Modifier) =
    Box(modifier.fillMaxWidth().height(DesignTokens.Sizes.xxl * 2).background(AppTheme.Colors.headerBackground))

/** A page's top bar: back and the title. */
@Composable
fun AppTopBar(modifier: Modifier, title: @Composable () -> Unit, onNavigateBack: () -> Unit) =
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        TopNavigationBar(Modifier, onNavigateBack)
        title()
    }

/** A page's content on its card. */
@Composable
fun ContentCard(modifier: Modifier, content: @Composable () -> Unit) =
    Box(modifier.background(DesignTokens.ColorPalette.background).padding(vertical = DesignTokens.Sizes.lg)) { content() }

/** What the profile's automatic recognition switch shows. */
enum class AutomaticRecognitionStatus { LOADING, ON, OFF, UNAVAILABLE }

fun automaticRecognitionStatusOf(state: NavigationState): AutomaticRecognitionStatus = when (state) {
    is LoadingState -> AutomaticRecognitionStatus.LOADING
    is Loading -> AutomaticRecognitionStatus.UNAVAILABLE
    is Loaded -> state.result.fold({ if (it == true) AutomaticRecognitionStatus.ON else AutomaticRecognitionStatus.OFF }, { AutomaticRecognitionStatus.UNAVAILABLE })
}

/** The automatic recognition's switch (while signed in) or, where its setting can't be read, reload. */
@Composable
fun AutomaticRecognitionSection(
    modifier: Modifier,
    uiState: LoginService.UiState,
    status: AutomaticRecognitionStatus,
    onCheckedChange: (Boolean) -> Unit,
    onReload: () -> Unit,
) = Column(modifier, verticalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.sm)) {
    (uiState as? LoginService.LoginState.SignedIn)?.let { Text(stringResource(R.string.profile_recognition_signed_in, it.user), style = DesignTokens.TextStyles.body) }
    Text(stringResource(R.string.profile_recognition_title), style = DesignTokens.TextStyles.titleMedium)
    Text(stringResource(R.string.profile_recognition_description), style = DesignTokens.TextStyles.body)
    when (status) {
        AutomaticRecognitionStatus.LOADING -> CircularProgressIndicator(color = DesignTokens.ColorPalette.teal)
        AutomaticRecognitionStatus.UNAVAILABLE -> {
            Text(stringResource(R.string.profile_recognition_unavailable), style = DesignTokens.TextStyles.body)
            VWSecondaryButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.profile_recognition_reload), onClick = onReload)
        }
        else -> Switch(status == AutomaticRecognitionStatus.ON, onCheckedChange, enabled = uiState is LoginService.LoginState.SignedIn)
    }
}

/** The profile's logout button. */
@Composable
fun ActionButton(modifier: Modifier, onClick: () -> Unit) =
    VWSecondaryButton(modifier = modifier, text = stringResource(R.string.profile_logout), onClick = onClick)

/** The app's dialogs (its bottom sheets) and message bar as the profile shows them. */
object AppOverlay {
    fun showDialog(dialog: BottomSheetType) = DialogManager.show(dialog)

    fun dismissDialog() = DialogManager.dismiss()

    fun showSnackbar(text: String) = DialogManager.show(text)
}

/** The dialogs the account screens ask for, as the app's bottom sheets. */
object DialogModel {
    /** A question: confirm or dismiss. */
    fun Confirmation(title: String, description: String, confirm: String, dismiss: String, onConfirm: suspend () -> Unit, onDismiss: suspend () -> Unit) =
        BottomSheetType.BottomSheetTypeYesNo(title, description, confirm, dismiss, onConfirm, onDismiss)

    /** A message with its icon and two buttons. */
    fun Standard(
        title: String, message: String, icon: HelpTopic, primaryButtonText: String, secondaryButtonText: String,
        primaryAction: suspend () -> Unit, secondaryAction: suspend () -> Unit,
    ) = BottomSheetType.BottomSheetTypeError(title, message, icon, primaryButtonText, secondaryButtonText, primaryAction, secondaryAction)
}

/**
 * The BLE-ident consent's view model: it turns the automatic recognition on, once. Its state is
 * null until that is done, then the result; Loading where nobody is signed in (the consent then
 * logs out what is left of the account).
 */
class EnableBleIdentViewModel(onlinePairingProvider: OnlinePairingProvider) : ViewModel() {
    private val state = MutableStateFlow<LoadResult<Boolean>?>(null)

    init {
        viewModelScope.launch {
            state.value = try {
                onlinePairingProvider.results().first().setAutomaticRecognition(true)
            } catch (e: Exception) {
                Loaded(Result.failure(e))
            }
        }
    }

    fun settingsFlow(): Flow<LoadResult<Boolean>?> = state
}

/** The maker's account as the developer account screen (IDKGemFragment) shows it. */
object IdkAccount {
    sealed interface AccountState {
        object LoggedIn : AccountState
        class LoggedOut(val error: Throwable?) : AccountState
    }

    sealed interface UserInfo {
        class Present(val name: String?) : UserInfo
        object Absent : UserInfo
    }
}

/** The account's name as that screen shows it: loading, or the name (null where nobody is signed in). */
typealias AccountName = LoadResult<String?>

/** The signed-in account's login status: its user (the e-mail), null while nobody is signed in. */
class LoginStatus(val status: String?)

/** The account's login under a login configuration (LoginStateProvider hands out one per state). */
interface LoginRepository {
    val status: Flow<IdkAccount.AccountState>
    val details: Flow<IdkAccount.UserInfo>
    val loginStatus: Flow<LoadResult<LoginStatus>>

    suspend fun start()

    suspend fun logout()
}

/**
 * The account's login through the app's sign-in service (the Koin LoginService): signed in or out,
 * the user's name and e-mail; start loads the signed-in user's details at the identity kit.
 */
class IdkLoginRepository(
    scope: CoroutineScope,
    private val context: Context,
    httpClientProvider: HttpClientProvider,
    serverConfigurationProvider: ServerConfigurationProvider,
    idkSettingsService: IdkSettingsService,
    private val vehicleManager: VehicleStore,
) : LoginRepository, KoinComponent {
    private val loginService: LoginService = get()
    private val signedIn = loginService.authenticator.flatMapLatest { it.loginState }.map { it == Authenticator.LoginState.LoggedIn }

    override val status: Flow<IdkAccount.AccountState> = signedIn.map {
        if (it) IdkAccount.AccountState.LoggedIn else IdkAccount.AccountState.LoggedOut(null)
    }

    // The user's details as the identity kit last loaded them (start loads them).
    override val details: Flow<IdkAccount.UserInfo> = signedIn.flatMapLatest { signedIn ->
        if (!signedIn) flowOf(IdkAccount.UserInfo.Absent)
        else loginService.connector.userInfoFlow.state.map { info -> info?.let { IdkAccount.UserInfo.Present(it.name) } ?: IdkAccount.UserInfo.Absent }
    }
    override val loginStatus: Flow<LoadResult<LoginStatus>> = flow {
        emit(Loading())
        emitAll(loginService.userFlow().map { Loaded(Result.success(LoginStatus(it))) })
    }

    override suspend fun start() {
        loginService.connector.userInfoFlow.awaitValue()
    }

    override suspend fun logout() = LogoutController(loginService, vehicleManager, context::getString) {}.performLogout()
}

/** The account's login while the login configuration has none: logged out, with nothing to show. */
class LoggedOutRepository : LoginRepository {
    override val status: Flow<IdkAccount.AccountState> = flowOf(IdkAccount.AccountState.LoggedOut(null))
    override val details: Flow<IdkAccount.UserInfo> = flowOf(IdkAccount.UserInfo.Absent)
    override val loginStatus: Flow<LoadResult<LoginStatus>> = flowOf(Loaded(Result.success(LoginStatus(null))))

    override suspend fun start() {}

    override suspend fun logout() {}
}
