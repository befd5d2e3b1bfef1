package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.vw.remote.R
import kotlinx.coroutines.flow.first
import org.koin.android.ext.android.inject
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
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import technology.cariad.cat.genx.VehicleManager

// The screens that the dashboard opens. Adding a vehicle shows the pairing screen (PairingScreen.kt).
// The hints, the rename and the starting conditions are each in their plainest form.
// Changing the colour is EditVehicleColorFragment.

class AddVehicleFragment : AppFragment() {
    companion object { fun newInstance() = AddVehicleFragment() }

    private val pairingViewModel: PairingViewModel by viewModel()
    // A sign-in page's view model gives one sign-in's result: each sign-in (again after a logout) gets its own.
    private fun loginViewModel(signIn: Int) = viewModelForClass(WebLoginViewModel::class, key = "sign-in-$signIn").value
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
                // The online option while nobody is signed in: the sign-in page, then the online vehicle list. The
                // page's loading text and Back are drawn for the app's light background.
                if (signingIn) LoginScreen(
                    Modifier.fillMaxSize().background(DesignTokens.ColorPalette.background), remember(signIns) { loginViewModel(signIns) }, onRequestNavigateBack = { signingIn = false },
                    onLoginError = { signingIn = false },
                    onLoginSuccess = { signingIn = false; page = PairingPage.IdkVehicleList.INSTANCE },
                ) else PairingScreen(
                    // The online vehicle list is drawn for the app's light background (its title, the paired rows' names and VINs).
                    Modifier.fillMaxSize().then(if (page is PairingPage.IdkVehicleList) Modifier.background(DesignTokens.ColorPalette.background) else Modifier), pairingViewModel, vehicleListViewModel, page,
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

/** The selected vehicle's name, edited; saving renames it where the dashboard reads it, and goes back. */
class RenameVehicleFragment : AppFragment() {
    companion object { fun newInstance() = RenameVehicleFragment() }

    private val vehicles: VehicleStore by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        screen(R.string.edit_vehicle_menu_rename_vehicle) {
            var name by rememberSaveable { mutableStateOf<String?>(null) }
            LaunchedEffect(Unit) { if (name == null) name = vehicles.selectedVehicleFlow().first()?.name.orEmpty() }
            TextField(name.orEmpty(), { name = it }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(stringResource(R.string.rename_vehicle_name)) })
            VWPrimaryButton(Modifier.fillMaxWidth(), enabled = !name.isNullOrBlank(), text = stringResource(R.string.rename_vehicle_save)) {
                lifecycleScope.launch {
                    // The storage's rename of the selected vehicle (VehicleRepository.renameSelectedVehicle -> renameVehicle).
                    vehicles.renameSelectedVehicle(name!!.trim())
                    parentFragmentManager.popBackStack()
                }
            }
        }
}

/** What must be met before parking starts, for a vehicle out of range (the help's preconditions). */
class StartingConditionsFragment : AppFragment() {
    companion object { fun newInstance() = StartingConditionsFragment() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        screen(R.string.starting_conditions_title) {
            StartingConditions()
            VWSecondaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.mainscreen_button_cancel)) { parentFragmentManager.popBackStack() }
        }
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

/** Before parking starts: how the vehicle is moved from the phone; its confirm starts the session (the dashboard's [listener]). */
class StartHintFragment(val listener: HintListener? = null) : AppFragment() {
    companion object { fun newInstance(listener: HintListener) = StartHintFragment(listener) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        hint(R.string.start_hint_title, HintPreferences::setStartHintDisabled, listener) {
            Text(stringResource(R.string.start_hint_description), style = DesignTokens.TextStyles.body)
            Text(stringResource(R.string.help_parking_in_keypoint), style = DesignTokens.TextStyles.body)
        }
}

/** Before parking starts: the starting conditions; its confirm starts the session (the dashboard's [listener]). */
class ConditionsHintFragment(val listener: HintListener? = null) : AppFragment() {
    companion object { fun newInstance(listener: HintListener) = ConditionsHintFragment(listener) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        hint(R.string.starting_conditions_title, HintPreferences::setConditionsHintDisabled, listener) { StartingConditions() }
}

/** A dashboard screen: its title over its content, on the app's background; back goes back to the dashboard, as RpaFragment's back callback does. */
private fun AppFragment.screen(title: Int, content: @Composable ColumnScope.() -> Unit): View = ComposeView(requireContext()).apply {
    requireActivity().onBackPressedDispatcher.addCallback(this@screen) { parentFragmentManager.popBackStack() }
    setContent {
        Column(
            Modifier.fillMaxSize().background(DesignTokens.ColorPalette.background).verticalScroll(rememberScrollState())
                .padding(DesignTokens.Sizes.screenPadding),
            verticalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.md),
        ) {
            Text(stringResource(title), style = DesignTokens.TextStyles.titleLarge)
            content()
        }
    }
}

/** A hint before parking: its content, "don't show again" (kept by [disable]) and the confirm that leaves it and hands on to [listener]. */
private fun AppFragment.hint(title: Int, disable: (Boolean) -> Unit, listener: HintListener?, content: @Composable ColumnScope.() -> Unit) =
    screen(title) {
        content()
        var dontShow by rememberSaveable { mutableStateOf(false) }
        Row(Modifier.fillMaxWidth().toggleable(dontShow) { dontShow = it }, verticalAlignment = Alignment.CenterVertically) {
            // A plain box, filled when on (the JVM build of Compose material that the app uses draws its Checkbox with Skia).
            Box(Modifier.padding(end = DesignTokens.Sizes.sm).size(DesignTokens.Sizes.lg).border(DesignTokens.Sizes.borderWidth, DesignTokens.ColorPalette.border)
                .background(if (dontShow) DesignTokens.ColorPalette.primary else Color.Transparent))
            Text(stringResource(R.string.hint_dont_show_again), style = DesignTokens.TextStyles.body)
        }
        VWPrimaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.mainscreen_button_start_parking)) {
            disable(dontShow)
            // The hint goes once confirmed: the session's screen comes over the dashboard, and its end shows the dashboard.
            parentFragmentManager.popBackStack()
            listener?.onHintConfirmed()
        }
    }

/** The starting conditions, as the help's preconditions give them. */
@Composable
private fun StartingConditions() {
    listOf(
        R.string.help_remote_start_prereq_item1, R.string.help_remote_start_prereq_item2, R.string.help_remote_start_prereq_item3,
        R.string.help_remote_start_prereq_item4, R.string.help_remote_start_prereq_item5, R.string.help_remote_start_prereq_item6,
    ).forEach { Text("• " + stringResource(it), style = DesignTokens.TextStyles.body) }
    Text(stringResource(R.string.help_requirements), style = DesignTokens.TextStyles.body)
}

/**
 * The delete-vehicle screen (DeleteVehicleScreenKt). The dashboard showed it in its place, on the
 * back stack: leaving it, or removing the vehicle, pops back to the dashboard.
 */
private fun AppFragment.deleteVehicleScreen(viewModel: DeleteVehicleViewModel): View = ComposeView(requireContext()).apply {
    setContent {
        val toDashboard = { parentFragmentManager.popBackStack() }
        // On the app's light background, which its dark titles and the header's colours are drawn for.
        DeleteVehicleScreenKt.DeleteVehicleScreen(Modifier.fillMaxSize().background(DesignTokens.ColorPalette.background), viewModel, toDashboard, toDashboard,
            { lifecycleScope.launch { TermsFlow.buildMenu(requireContext(), forceNetworkRefresh = true) } }, currentComposer, 0)
    }
}
