package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.vw.remote.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// Pages of the pairing screen under the names PairingScreen.kt calls, and the button row of the
// camera privacy statement (PrivacyPolicyScreenKt). The Bluetooth instructions page is in its
// plainest form. The online pairing page is IdkPairingScreenKt's, its sheets shown as the app's BottomSheet.

/** Before Bluetooth pairing: how the vehicle is put in pairing mode, as the QR option's instructions page tells for its option. */
@Composable
fun PairingInstructionsPage(modifier: Modifier, onBack: () -> Unit, onNext: () -> Unit) =
    Column(modifier, verticalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.lg)) {
        Text(stringResource(R.string.pairing_bluetooth_instructions_title), style = DesignTokens.TextStyles.titleLarge)
        Text(stringResource(R.string.pairing_bluetooth_instructions), style = DesignTokens.TextStyles.body)
        VWPrimaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.pairing_next), onClick = onNext)
    }

@Composable
fun VehiclePairingPage(
    modifier: Modifier,
    vin: String,
    name: String,
    showBottomSheet: (@Composable () -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
    onBack: () -> Unit,
    onPairingCompleted: () -> Unit,
) = IdkPairingScreen(modifier, vin, name, { type -> showBottomSheet { BottomSheet(viewModel = type) } }, hideBottomSheet, onBack, onPairingCompleted)

/** The camera privacy statement's buttons (PrivacyPolicyScreenKt): back, and the confirm with the given label. */
object PairingPageButtons {
    @Composable
    @JvmStatic
    fun BackAndConfirm(modifier: Modifier, onBack: () -> Unit, onConfirm: () -> Unit, confirmText: Int) =
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.md)) {
            VWSecondaryButton(Modifier.weight(1f), text = stringResource(R.string.pairing_back), onClick = onBack)
            VWPrimaryButton(Modifier.weight(1f), text = stringResource(confirmText), onClick = onConfirm)
        }
}

/** The failure page, PairingErrorScreenKt's PairingErrorScreen, as its Kotlin callers call it: on the light background it is drawn for. */
@Composable
fun PairingErrorScreen(modifier: Modifier, page: PairingPage.HeaderPairing, onNavigateBack: () -> Unit, onClose: () -> Unit, onClickFaq: () -> Unit) =
    PairingErrorScreenKt.PairingErrorScreen(modifier.background(DesignTokens.ColorPalette.background), page, onNavigateBack, onClose, onClickFaq, currentComposer, 0)

/** The app's primary and secondary buttons in the form the failure page calls them. */
object Buttons {
    @Composable
    @JvmStatic
    fun PrimaryButton(modifier: Modifier, enabled: Boolean = true, text: String, style: TextButtonStyle? = null, onClick: () -> Unit) =
        VWPrimaryButton(modifier, enabled, text, style ?: TextButtonStyles.defaultStyle(), onClick)

    @Composable
    @JvmStatic
    fun SecondaryButton(modifier: Modifier, enabled: Boolean = true, text: String, style: TextButtonStyle? = null, hasBorder: Boolean = true, onClick: () -> Unit) =
        VWSecondaryButton(modifier, enabled, text, style ?: TextButtonStyles.defaultStyle(), hasBorder, onClick)
}

/** The app's routes: the remove-pairing help that the failure page links to. */
object Destinations {
    enum class Route { REMOVE_PAIRING }
}

object AppNavigator {
    fun navigate(route: Destinations.Route, replaceCurrent: Boolean) = when (route) {
        Destinations.Route.REMOVE_PAIRING -> Navigator.navigateTo(HelpViewModel.open(HelpViewModel.State.REMOVE_PAIRING), replaceCurrent)
    }
}
