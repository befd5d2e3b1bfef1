package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.vw.remote.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// Pages of the pairing screen whose first-commit content is not in the build yet, under the names
// PairingScreen.kt calls: the camera privacy statement
// (PrivacyPolicyScreenKt). Until the issues that bring them in, each is an empty page or shows only
// its title; the Bluetooth instructions page only its button on. The online pairing page is
// IdkPairingScreenKt's, its sheets shown as the app's BottomSheet.

@Composable
fun PairingInstructionsPage(modifier: Modifier, onBack: () -> Unit, onNext: () -> Unit) =
    Box(modifier) { VWTextButton(Modifier.fillMaxWidth(), onNext, content = { Text(stringResource(R.string.pairing_next)) }) }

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

/**
 * The camera privacy statement before QR-code pairing (PrivacyPolicyScreenKt, decompiled Java that
 * stays out): here its title and the button that gives the agreement.
 */
@Composable
fun PrivacyPolicyScreen(
    modifier: Modifier,
    onRequestGiveAgreement: () -> Unit,
    onNavigateToRevokeScreen: () -> Unit,
    onNavigateToUrl: (String) -> Unit,
    onClose: () -> Unit,
    onClickLegal: () -> Unit,
    onNavigateBack: () -> Unit,
) = Column(modifier) {
    Text(stringResource(R.string.camera_privacy_title))
    VWTextButton(Modifier.fillMaxWidth(), onRequestGiveAgreement, content = { Text(stringResource(R.string.camera_privacy_agree)) })
}

/** The failure page, PairingErrorScreenKt's PairingErrorScreen, as its Kotlin callers call it. */
@Composable
fun PairingErrorScreen(modifier: Modifier, page: PairingPage.HeaderPairing, onNavigateBack: () -> Unit, onClose: () -> Unit, onClickFaq: () -> Unit) =
    PairingErrorScreenKt.PairingErrorScreen(modifier, page, onNavigateBack, onClose, onClickFaq, currentComposer, 0)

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
