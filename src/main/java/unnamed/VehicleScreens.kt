package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.koin.core.parameter.parametersOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import technology.cariad.cat.genx.VehicleManager

// The screens that the dashboard opens. Adding a vehicle shows the pairing screen (PairingScreen.kt).
// The others' first-commit content is not in the build yet (for one of them
// EnableBleIdentAgreementFragment in src/unbuilt looks like the same screen under another name);
// until the issues that bring them in, each is an empty screen. Changing the colour is
// EditVehicleColorFragment.

class AddVehicleFragment : AppFragment() {
    companion object { fun newInstance() = AddVehicleFragment() }

    private val pairingViewModel: PairingViewModel by viewModel()
    // A sign-in page's view model gives one sign-in's result: each sign-in (again after a logout) gets its own.
    private fun loginViewModel(signIn: Int) = viewModelForClass(LoginViewModel2::class, key = "sign-in-$signIn").value
    private val vehicleListViewModel: IdkVehicleViewModel by viewModel()

    // The pairing screen, from its start page; closing it or completing a pairing leads back to the
    // dashboard that opened it (the screen before it on the root controller's back stack). The sheets
    // it asks for (a pairing key to confirm, a failure) show over its page.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                var page by rememberSaveable { mutableStateOf<PairingPage>(PairingPage.SelectPairingOption.INSTANCE) }
                var signingIn by rememberSaveable { mutableStateOf(false) }
                var signIns by rememberSaveable { mutableStateOf(0) }
                var sheet by remember { mutableStateOf<(@Composable () -> Unit)?>(null) }
                val toDashboard = { (parentFragment as BaseFragment<*>).listener.popBackStack() }
                // The online option while nobody is signed in: the sign-in page, then the online vehicle list.
                if (signingIn) LoginScreen(
                    Modifier.fillMaxSize(), remember(signIns) { loginViewModel(signIns) }, onRequestNavigateBack = { signingIn = false },
                    onLoginError = { signingIn = false },
                    onLoginSuccess = { signingIn = false; page = PairingPage.IdkVehicleList.INSTANCE },
                ) else PairingScreen(
                    Modifier.fillMaxSize(), pairingViewModel, vehicleListViewModel, page,
                    showBottomSheet = { sheet = it }, hideBottomSheet = { sheet = null }, onRequestDisplayLoginScreen = { signIns++; signingIn = true },
                    onClose = toDashboard, onClickLegal = { lifecycleScope.launch { TermsFlow.buildMenu(requireContext(), forceNetworkRefresh = true) } },
                    onClickOpenSettings = { AppSettingsOpener.INSTANCE.openAppSettings(activity) },
                    onClickOpenRequirementsHelp = { Navigator.navigateTo(HelpViewModel.open(HelpViewModel.State.PRECONDITIONS)) }, onPairingCompleted = toDashboard,
                    onNavigateToGooglePrivacyPolicyRevokeScreen = {},
                    onNavigateToUrl = { url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
                    onRequestUpdateCurrentPage = { page = it },
                )
                sheet?.let { content ->
                    Box(Modifier.fillMaxSize().background(AppTheme.Colors.scrim), contentAlignment = Alignment.BottomCenter) {
                        Box(Modifier.fillMaxWidth().background(AppTheme.Colors.headerBackground).padding(DesignTokens.Sizes.lg)) { content() }
                    }
                }
            }
        }
}

class RenameVehicleFragment : AppFragment() {
    companion object { fun newInstance() = RenameVehicleFragment() }
}

class StartingConditionsFragment : AppFragment() {
    companion object { fun newInstance() = StartingConditionsFragment() }
}

class RemoveRemoteVehicleFragment : AppFragment() {
    companion object { fun newInstance() = RemoveRemoteVehicleFragment() }

    private val deleteViewModel: DeleteVehicleViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = deleteVehicleScreen(deleteViewModel)
}

class RemoveLocalVehicleDependencies(val vehicleRepository: VehicleRepository, val vehicleManager: VehicleManager)

class RemoveLocalVehicleFragment(val dependencies: RemoveLocalVehicleDependencies? = null) : AppFragment() {
    companion object { fun newInstance(dependencies: RemoveLocalVehicleDependencies) = RemoveLocalVehicleFragment(dependencies) }

    private val deleteViewModel: DeleteVehicleViewModel by viewModel { parametersOf(dependencies?.vehicleManager) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = deleteVehicleScreen(deleteViewModel)
}

class StartHintFragment(val listener: HintListener? = null) : AppFragment() {
    companion object { fun newInstance(listener: HintListener) = StartHintFragment(listener) }
}

class ConditionsHintFragment(val listener: HintListener? = null) : AppFragment() {
    companion object { fun newInstance(listener: HintListener) = ConditionsHintFragment(listener) }
}

/**
 * The delete-vehicle screen (DeleteVehicleScreenKt). The dashboard showed it in its place, on the
 * back stack: leaving it, or removing the vehicle, pops back to the dashboard.
 */
private fun AppFragment.deleteVehicleScreen(viewModel: DeleteVehicleViewModel): View = ComposeView(requireContext()).apply {
    setContent {
        val toDashboard = { parentFragmentManager.popBackStack() }
        DeleteVehicleScreenKt.DeleteVehicleScreen(Modifier.fillMaxSize(), viewModel, toDashboard, toDashboard,
            { lifecycleScope.launch { TermsFlow.buildMenu(requireContext(), forceNetworkRefresh = true) } }, currentComposer, 0)
    }
}
