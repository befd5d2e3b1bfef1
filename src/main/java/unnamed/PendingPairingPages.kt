package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// Pages of the pairing screen whose first-commit content is not in the build yet, under the names
// PairingScreen.kt calls: the Bluetooth pages (PairingViewModel), the online pages
// (IdkVehicleListKt, IdkPairingScreenKt with IdkVehicleViewModel) and the sign-in they need
// (LoginService: stays signed out), the QR-code flow (QrCodePairingFlowKt) and the failure page
// (PairingErrorScreenKt). Until the issues that bring them in, each is an empty page.

class PairingViewModel

class IdkVehicleViewModel

class LoginService {
    val authenticator: Flow<Authenticator> = flowOf(Authenticator())
}

class Authenticator {
    val loginState: Flow<LoginState> = flowOf(LoginState.LoggedOut)

    sealed interface LoginState {
        object LoggedIn : LoginState
        object LoggedOut : LoginState
    }
}

@Composable
fun PairingInstructionsPage(modifier: Modifier, onBack: () -> Unit, onNext: () -> Unit) = Box(modifier)

@Composable
fun BluetoothPairingPage(
    modifier: Modifier,
    pairingViewModel: PairingViewModel,
    showBottomSheet: (@Composable () -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
    onBack: () -> Unit,
    onPairingCompleted: () -> Unit,
) = Box(modifier)

@Composable
fun VehicleSelectionPage(modifier: Modifier, viewModel: IdkVehicleViewModel, onBack: () -> Unit, onSelect: (String, String) -> Unit) = Box(modifier)

@Composable
fun VehiclePairingPage(
    modifier: Modifier,
    vin: String,
    name: String,
    showBottomSheet: (@Composable () -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
    onBack: () -> Unit,
    onPairingCompleted: () -> Unit,
) = Box(modifier)

@Composable
fun GooglePrivacyConsentPage(
    modifier: Modifier,
    agreementGiven: Boolean,
    onNavigateToRevokeScreen: () -> Unit,
    onNavigateToUrl: (String) -> Unit,
    onRequestGiveAgreement: () -> Unit,
    onNavigateBack: () -> Unit,
    onClickOpenSettings: () -> Unit,
    onPairingCompleted: () -> Unit,
    onClose: () -> Unit,
    onClickLegal: () -> Unit,
) = Box(modifier)

@Composable
fun PairingFailedPage(modifier: Modifier, page: PairingPage.HeaderPairing, onNavigateBack: () -> Unit, onClose: () -> Unit, onRemovePairing: () -> Unit) = Box(modifier)
