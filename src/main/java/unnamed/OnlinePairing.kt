// What the online vehicle list (IdkVehicleListKt, IdkVehicleViewModel,
// OnlinePairingListMultipleVehiclesKt) calls:
// the account's vehicles for online pairing, the way back to the sign-in, the screens'
// message host, the list's footer and empty page, and the identity kit's settings.
package unnamed

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vw.remote.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import com.vw.remote.VWRemoteApplication
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

/** The online pairing of the account's vehicles, and the vehicles' automatic recognition of the phone. */
class OnlinePairingProvider(private val service: OnlinePairingService, private val recognition: AutomaticRecognition) {
    fun pairingFlow(): Flow<OnlinePairingService> = flowOf(service)

    fun results(): Flow<AutomaticRecognition> = flowOf(recognition)
}

/**
 * Loads the account's vehicles from the backend (VehiclesRequest): loading, then the list or why it
 * failed; without a session it waits for a sign-in (PendingState).
 */
class OnlinePairingService(private val backend: VehicleStatusRepository) {
    fun stateFlow(): Flow<DataState<List<ImageRequestResult.Online>>> = flow {
        emit(LoadingState())
        val connector = backend.connector()
        when (val answer = connector.executeRequest(VehiclesRequest(connector))) {
            is Success -> emit(ResultState(Result.success(answer.result.map { ImageRequestResult.Online(it.nickname, it.vin) })))
            is Failure -> emit(
                if (answer.error is MobileApi.ApiError.NotSignedIn) PendingState()
                else ResultState(Result.failure(IllegalStateException("The vehicle list failed: ${answer.error}"))),
            )
        }
    }
}

/**
 * The online pages' way to the sign-in: invalidate is the logout (LogoutController: confirmed while
 * online vehicles are stored, which it removes), then the sign-in; enter shows it.
 */
class SignInNavigator(loginService: LoginService, private val showSignIn: () -> Unit) : KoinComponent {
    private val logoutController = LogoutController(loginService, get(), VWRemoteApplication.applicationContext::getString) { enter() }

    suspend fun invalidate() = logoutController.observeVehicles()

    fun enter() = showSignIn()
}

val LocalNotificationManager = staticCompositionLocalOf<SignInNavigator> { error("No sign-in navigator set") }

/** Keeps the messages of the screens that are shown (NotificationManagerLocalKt's local). */
interface MessageHost {
    fun register(message: ErrorContentState)

    fun unregister(message: ErrorContentState)
}

class ErrorContentState(@StringRes val title: Int, @StringRes val message: Int)

/** The pairing pages' footer: the way back to the page before, as the app's secondary button. */
object ProgressComponent {
    @Composable
    @JvmStatic
    fun Progress(modifier: Modifier, onClick: () -> Unit, label: String? = null, icon: Any? = null) =
        VWSecondaryButton(modifier, text = label ?: stringResource(R.string.pairing_back), onClick = onClick)
}

/** The list's page when the account holds no vehicle: which account it is, logout and back. */
@Composable
fun VehicleListEmptyBody(modifier: Modifier, accountName: String, onReload: () -> Unit, onBack: () -> Unit) =
    Column(modifier, verticalArrangement = Arrangement.spacedBy(AppResources.Sizes.lg.dp)) {
        SelectVehicleToConnectTitle(Modifier.fillMaxWidth())
        Text(stringResource(R.string.vehicle_list_empty, accountName), style = AppResources.TextStyles.body.toStyle())
        Spacer(Modifier.weight(1f))
        IdkLogoutButtonKt.IdkLogoutButton(Modifier.fillMaxWidth(), onReload, currentComposer, 0)
        ProgressComponent.Progress(Modifier.fillMaxWidth(), onBack)
    }

/** The identity kit's developer settings: whether its errors are posted as notifications (off unless set). */
class IdkSettingsService(context: Context) {
    private val preferences = context.getSharedPreferences("idk_settings", Context.MODE_PRIVATE)

    fun errorNotificationsEnabled(): Flow<Boolean> = flowOf(preferences.getBoolean("error_notifications", false))

    // The setting as the developer account screen reads and sets it (LoginViewModel).
    private val changes = kotlinx.coroutines.flow.MutableStateFlow(0)
    val enabled: Flow<Boolean> = changes.map { preferences.getBoolean("error_notifications", false) }

    suspend fun setEnabled(enabled: Boolean) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { preferences.edit().putBoolean("error_notifications", enabled).commit() }
        changes.value++
    }
}
