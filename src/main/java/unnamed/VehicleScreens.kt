package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import org.koin.androidx.viewmodel.ext.android.viewModel
import technology.cariad.cat.genx.VehicleManager

// The screens that the dashboard opens. Adding a vehicle shows the pairing screen (PairingScreen.kt).
// The others' first-commit content is not in the build yet (for two of them
// EnableBleIdentAgreementFragment and EditVehicleColorFragment in src/unbuilt look like the same
// screens under other names); until the issues that bring them in, each is an empty screen.

class AddVehicleFragment : AppFragment() {
    companion object { fun newInstance() = AddVehicleFragment() }

    private val pairingViewModel: PairingViewModel by viewModel()

    // The pairing screen, from its start page; closing it or completing a pairing leads back to the
    // dashboard that opened it (the screen before it on the root controller's back stack).
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                var page by rememberSaveable { mutableStateOf<PairingPage>(PairingPage.SelectPairingOption.INSTANCE) }
                val toDashboard = { (parentFragment as BaseFragment<*>).listener.popBackStack() }
                PairingScreen(
                    Modifier.fillMaxSize(), pairingViewModel, IdkVehicleViewModel(), page,
                    showBottomSheet = {}, hideBottomSheet = {}, onRequestDisplayLoginScreen = {},
                    onClose = toDashboard, onClickLegal = {},
                    onClickOpenSettings = { SettingsIntents.openAppDetailsSettings(requireContext()) },
                    onClickOpenRequirementsHelp = {}, onPairingCompleted = toDashboard,
                    onNavigateToGooglePrivacyPolicyRevokeScreen = {},
                    onNavigateToUrl = { url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
                    onRequestUpdateCurrentPage = { page = it },
                )
            }
        }
}

class BleIdentAgreementFragment : AppFragment() {
    companion object { fun newInstance() = BleIdentAgreementFragment() }
}

class ChangeVehicleColorFragment : AppFragment() {
    companion object { fun newInstance() = ChangeVehicleColorFragment() }
}

class RenameVehicleFragment : AppFragment() {
    companion object { fun newInstance() = RenameVehicleFragment() }
}

class StartingConditionsFragment : AppFragment() {
    companion object { fun newInstance() = StartingConditionsFragment() }
}

class RemoveRemoteVehicleFragment : AppFragment() {
    companion object { fun newInstance() = RemoveRemoteVehicleFragment() }
}

class RemoveLocalVehicleDependencies(val vehicleRepository: VehicleRepository, val vehicleManager: VehicleManager)

class RemoveLocalVehicleFragment(val dependencies: RemoveLocalVehicleDependencies? = null) : AppFragment() {
    companion object { fun newInstance(dependencies: RemoveLocalVehicleDependencies) = RemoveLocalVehicleFragment(dependencies) }
}

class StartHintFragment(val listener: HintListener? = null) : AppFragment() {
    companion object { fun newInstance(listener: HintListener) = StartHintFragment(listener) }
}

class ConditionsHintFragment(val listener: HintListener? = null) : AppFragment() {
    companion object { fun newInstance(listener: HintListener) = ConditionsHintFragment(listener) }
}
