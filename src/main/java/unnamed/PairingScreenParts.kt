package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.vw.remote.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// The parts of the pairing screen (PairingScreen.kt):
// its frame (top bar, stepper, background), the checks it runs before pairing and the choices of
// the start page (ChoosePairingOptionKt).

/** The vehicle types of the start page and how each one pairs. */
enum class VehicleType(val titleRes: Int, val subtitleRes: Int?, val pairingMethod: PairingMethod) {
    VW_COLLECTION_1(R.string.pairing_type_bluetooth, R.string.pairing_type_bluetooth_subtitle, PairingMethod.BLUETOOTH_PAIRING),
    VW_COLLECTION_2(R.string.pairing_type_bluetooth, null, PairingMethod.BLUETOOTH_PAIRING),
    VW_COLLECTION_3(R.string.pairing_type_qr_code, R.string.pairing_type_qr_code_subtitle, PairingMethod.QR_CODE_PAIRING),
    VW_COLLECTION_4(R.string.pairing_type_online, null, PairingMethod.ONLINE_PAIRING),
}

enum class PairingMethod { ONLINE_PAIRING, BLUETOOTH_PAIRING, QR_CODE_PAIRING }

/** Why pairing can't go on; each shows its text on the pairing screen's error page. */
enum class PairingError(val messageRes: Int) {
    LOCATION_PERMISSION_DENIED(R.string.pairing_error_location_permission),
    BT_PERMISSION_DENIED_ANDROID_S(R.string.pairing_error_bluetooth_permission),
    BT_DISABLED(R.string.pairing_error_bluetooth_disabled),
    GPS_DISABLED(R.string.pairing_error_gps_disabled),
    CAMERA_PERSMISSION_DENIED(R.string.pairing_error_camera_permission),
}

/** Whether location (GPS) is on, kept current from the location providers' broadcasts. */
class GpsStateProvider(context: Context) {
    enum class GpsState { ENABLED, DISABLED }

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val current = MutableStateFlow(current())
    val state: StateFlow<GpsState> = current.asStateFlow()

    init {
        ContextCompat.registerReceiver(context, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { current.value = current() }
        }, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun current() = if (locationManager.isLocationEnabled) GpsState.ENABLED else GpsState.DISABLED
}

/** The app's usage events, written to the log. */
object Tracking {
    fun track(action: TrackingEvent.Action, value: Boolean) = AppLogger.debug { "track(): $action, $value" }
}

object TrackingEvent {
    enum class Action { REMOVE_PAIRING }
}

/** The pairing in progress, which the pairing screen ends before a pairing is removed; it keeps no state of its own here. */
object PairingSession {
    fun reset() = Unit
}

/** Shared by the pages of one pairing screen. */
class PairingPageController

val LocalPairingPageController = staticCompositionLocalOf { PairingPageController() }

/** The system bars keep the activity's colours while the pairing screen shows. */
@Composable
fun PairingSystemBars() = Unit

@Composable
fun PairingBackground(modifier: Modifier) {
    Box(modifier.fillMaxWidth().height(AppResources.Sizes.massive.dp).background(Color(AppResources.ColorPalette.offWhite.toULong())))
}

/**
 * The frame of a page that scrolls its own content (ChoosePairingOption's body): it bounds the page's height, on the
 * app's light background that the pages in it (the start page, the failure page) are drawn for.
 */
@Composable
fun ScrollablePageContainer(modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier.background(DesignTokens.ColorPalette.background)) { content() }
}

/** The title with the legal and close buttons. */
@Composable
fun PairingTopBar(
    modifier: Modifier,
    backgroundColor: Color,
    contentColor: Color,
    title: @Composable () -> Unit,
    onClose: () -> Unit,
    onClickLegal: () -> Unit,
) {
    CompositionLocalProvider(androidx.compose.material.LocalContentColor provides contentColor) {
        Row(modifier.background(backgroundColor).padding(vertical = AppTheme.Dimensions.pageTopPadding), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { title() }
            Text(stringResource(R.string.pairing_legal), Modifier.clickable(onClick = onClickLegal).padding(8.dp))
            Text(stringResource(R.string.pairing_close), Modifier.clickable(onClick = onClose).padding(8.dp))
        }
    }
}

/** One dot a step, the current one filled, above the page. */
@Composable
fun <T> PairingStepperLayout(modifier: Modifier, stepCount: Int, page: T, currentStep: Int, color: Color, content: @Composable (T) -> Unit) {
    Column(modifier) {
        Row(Modifier.fillMaxWidth().background(color).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)) {
            (1..stepCount).forEach { step ->
                val dot = if (step == currentStep) DesignTokens.ColorPalette.accent else DesignTokens.ColorPalette.divider
                Box(Modifier.size(10.dp).background(dot, CircleShape))
            }
        }
        content(page)
    }
}

/** The reason that pairing can't start, on the start page. */
@Composable
fun PermissionErrorPage(modifier: Modifier, error: PairingError) {
    Column(modifier.padding(AppTheme.Dimensions.pageHorizontalPadding)) {
        Text(stringResource(R.string.pairing_error_title), style = DesignTokens.TextStyles.titleLarge)
        Text(stringResource(error.messageRes), style = DesignTokens.TextStyles.body)
    }
}

/** How QR-code pairing goes, before the camera opens. */
@Composable
fun GoogleServicesInfoPage(modifier: Modifier, onBack: () -> Unit, onNext: () -> Unit) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.lg)) {
        Text(stringResource(R.string.pairing_qr_code_instructions_title), style = DesignTokens.TextStyles.titleLarge)
        Text(stringResource(R.string.pairing_qr_code_instructions), style = DesignTokens.TextStyles.body)
        VWPrimaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.pairing_next), onClick = onNext)
    }
}

enum class TopBarStyle { Default, Plain }

/** The top bar over a page with its step dots (Default) or without them (Plain). */
@Composable
fun <T> PairingTopBar(
    modifier: Modifier,
    title: String,
    stepCount: Int,
    page: T,
    currentStep: Int,
    backgroundColor: Color,
    contentColor: Color,
    onClose: () -> Unit,
    onClickLegal: () -> Unit,
    style: TopBarStyle,
) {
    Column(modifier.background(backgroundColor)) {
        PairingTopBar(Modifier.fillMaxWidth(), Color.Transparent, contentColor, { Text(title, color = contentColor) }, onClose, onClickLegal)
        if (style == TopBarStyle.Default) {
            PairingStepperLayout(Modifier.fillMaxWidth(), stepCount, page, currentStep, Color.Transparent) {}
        }
    }
}

/** The close button under the camera picture. */
@Composable
fun CloseButton(modifier: Modifier, onClose: () -> Unit) {
    VWSecondaryButton(modifier, text = stringResource(R.string.pairing_close), onClick = onClose)
}
