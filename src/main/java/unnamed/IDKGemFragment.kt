/*
 * Renders a Compose screen inside a Fragment for login-related developer settings: an
 * enhanced-error-messages switch, a stub switch, a backend picker and the current account details.
 * IDKGemUi collects six flows from the Koin-provided LoginViewModel into Compose state and passes
 * the values down through IDKGemBodyUi to its child composables. User actions travel back up as
 * callbacks bound to view model methods, so every displayed value changes only once the view model
 * emits it again. The companion factory builds the fragment and assigns its delegate.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.IdkAccount.AccountState
import unnamed.IdkAccount.UserInfo
import unnamed.ServerConfigurationProvider.Environment as DeploymentType
import com.vw.remote.R
import androidx.compose.foundation.layout.safeDrawingPadding

/**
 * Uses a ComposeView as its whole view. Build instances through create() so the delegate is
 * assigned.
 */
class IDKGemFragment : BaseFragment<PairingUiState>() {
    /**
     * Koin's viewModel delegate is lazy, so the view model is resolved on first access and scoped
     * to this fragment.
     */
    private val viewModel by viewModel<LoginViewModel>()

    /**
     * Takes the parent container's context when there is one and falls back to the fragment's own
     * context otherwise.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(container?.context ?: requireContext()).apply {
        // Makes fragment transitions animate the ComposeView as one unit instead of animating its
        // children separately.
        isTransitionGroup = true
        // Ties disposal to the view tree's lifecycle, so the composition is released with the
        // fragment's view even while the fragment stays on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The safe drawing padding keeps the screen out from under system bars and cutouts.
            IDKGemUi(
                modifier = Modifier.fillMaxSize().safeDrawingPadding(),
                viewModel = viewModel,
            )
        }
    }

    /**
     * Turns the view model flows into Compose state and binds the body's callbacks to view model
     * methods.
     */
    @Composable
    private fun IDKGemUi(
        modifier: Modifier,
        viewModel: LoginViewModel,
    ) {
        // These initial values show until the flows first emit: logged out with no data, no user
        // info and the PRODUCTION backend.
        val accountState by viewModel.loginServiceStatus.collectAsState(initial = AccountState.LoggedOut(null))
        val userInfo by viewModel.loginServiceDetails.collectAsState(initial = UserInfo.Absent)
        val deploymentType by viewModel.serverConfigurationState.collectAsState(initial = DeploymentType.PRODUCTION)
        // collectAsState without an initial value only exists for StateFlow, so these three
        // sources supply their own current value.
        val useStubs by viewModel.loginConfigurationState.collectAsState()
        val displayEnhancedErrorMessages by viewModel.idkEnabledState.collectAsState()
        val accountName by viewModel.loginStatusState.collectAsState()

        // The scaffold padding is applied before verticalScroll so the top bar inset stays outside
        // the scrolling area. The horizontal padding comes after it, so it scrolls with the
        // content.
        Scaffold(
            modifier = modifier,
            topBar = {
                AppTopBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = {
                        Text(
                            text = "IDK GEM",
                        )
                    },
                    onNavigateBack = { popBackStack() },
                )
            },
        ) { padding ->
            IDKGemBodyUi(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = DesignTokens.Sizes.md),
                accountState = accountState,
                useStubs = useStubs,
                accountName = accountName,
                userInfo = userInfo,
                displayEnhancedErrorMessages = displayEnhancedErrorMessages,
                onLogout = viewModel::logout,
                deploymentType = deploymentType,
                onDeploymentTypeChange = viewModel::setDeploymentType,
                onUseStubsChange = viewModel::updateLoginConfiguration,
                onDisplayEnhancedErrorMessagesChange = viewModel::setIdkSettings,
            )
        }
    }

    /**
     * Shows user details and a logout button while logged in, and a single message otherwise.
     */
    @Composable
    fun AccountUi(
        modifier: Modifier,
        accountState: AccountState,
        accountName: AccountName,
        userInfo: UserInfo,
        onLogout: () -> Unit,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.md),
        ) {
            when (accountState) {
                is AccountState.LoggedIn -> {
                    // A present user with a name gives the formatted name string. A present user
                    // without a name gives the "unknown" string. An absent user gives an empty
                    // line.
                    val userText = when (userInfo) {
                        is UserInfo.Present -> if (userInfo.name != null) {
                            stringResource(R.string.idk_gem_user_name, userInfo.name)
                        } else {
                            stringResource(R.string.idk_gem_user_unknown)
                        }

                        UserInfo.Absent -> ""
                    }

                    // SelectionContainer lets the text be selected and copied.
                    SelectionContainer {
                        Text(
                            text = userText,
                        )
                    }

                    SelectionContainer {
                        // Keyed on accountName, so the text is recomputed only when a different
                        // value arrives.
                        val text = remember(accountName) {
                            // Loading shows its toString. A successful Loaded shows its value, or
                            // an empty string when that value is null. A failed Loaded shows its
                            // own toString rather than the exception.
                            when (accountName) {
                                is Loading -> accountName.toString()
                                is Loaded -> if (accountName.result.isSuccess) {
                                    // getOrThrow cannot throw here because isSuccess was checked
                                    // just above.
                                    accountName.result.getOrThrow() ?: ""
                                } else {
                                    accountName.toString()
                                }
                            }
                        }

                        Text(
                            text = text,
                        )
                    }

                    // onLogout is bound to viewModel.logout by IDKGemUi.
                    Button(
                        onClick = onLogout,
                    ) {
                        Text(
                            text = "Logout",
                        )
                    }
                }

                is AccountState.LoggedOut -> Text(
                    text = stringResource(R.string.idk_gem_logged_out),
                )
            }
        }
    }

    /**
     * Shows the current backend's enum name and a button that opens a menu of every backend.
     */
    @Composable
    fun BackendSelection(
        modifier: Modifier,
        enabled: Boolean,
        deploymentType: DeploymentType,
        onSelect: (DeploymentType) -> Unit,
    ) {
        // Holds whether the dropdown is open. It survives recomposition and resets to closed when
        // this composable leaves the composition.
        val active: MutableState<Boolean> = remember { mutableStateOf(false) }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.md),
        ) {
            Text(
                text = deploymentType.name,
            )

            // Only the button is disabled, but that is the only way to open the menu, so a
            // disabled selection cannot change the backend.
            Button(
                onClick = { active.value = true },
                enabled = enabled,
            ) {
                Text(
                    text = "Change backend",
                )
            }

            // Tapping outside the menu or pressing back closes it without a selection.
            DropdownMenu(
                expanded = active.value,
                onDismissRequest = { active.value = false },
            ) {
                // Lists one item per enum constant in declaration order. A tap reports the choice
                // and closes the menu. The name above updates only after the new value flows back
                // through the view model.
                DeploymentType.values()
                    .forEach { type ->
                        DropdownMenuItem(
                            onClick = {
                                onSelect(type)
                                active.value = false
                            },
                        ) {
                            Text(
                                text = type.name,
                            )
                        }
                    }
            }
        }
    }

    /**
     * Lays out both switches, the backend selection and the account section, with dividers between
     * the groups.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    private fun IDKGemBodyUi(
        modifier: Modifier,
        useStubs: Boolean,
        accountState: AccountState,
        accountName: AccountName,
        userInfo: UserInfo,
        deploymentType: DeploymentType,
        displayEnhancedErrorMessages: Boolean,
        onDeploymentTypeChange: (DeploymentType) -> Unit,
        onLogout: () -> Unit,
        onUseStubsChange: (Boolean) -> Unit,
        onDisplayEnhancedErrorMessagesChange: (Boolean) -> Unit,
    ) {
        // Notifications need a runtime permission from Android 13 on
        val notificationPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Remembered across recompositions, and its status updates after the user answers the
            // system dialog.
            rememberPermissionState("android.permission.POST_NOTIFICATIONS")
        } else {
            // Older versions grant notifications without a runtime request, so null means there is
            // no permission to check.
            null
        }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.md),
        ) {
            // While the permission is missing, a toggle only launches the request and the change
            // is dropped. The user must toggle again after granting it. On older versions, or once
            // it is granted, the change goes straight to the callback.
            IdkDdaSwitch(
                modifier = Modifier.fillMaxWidth(),
                checked = displayEnhancedErrorMessages,
                label = R.string.idk_gem_display_enhanced_error_messages,
                onCheckedChange = { checked ->
                    if (notificationPermission != null && !notificationPermission.status.isGranted) {
                        notificationPermission.launchPermissionRequest()
                    } else {
                        onDisplayEnhancedErrorMessagesChange(checked)
                    }
                },
            )

            Divider()

            // The stub switch needs no permission, so its change is forwarded directly.
            IdkDdaSwitch(
                modifier = Modifier.fillMaxWidth(),
                checked = useStubs,
                label = R.string.idk_gem_use_stubs,
                onCheckedChange = onUseStubsChange,
            )

            // The backend only matters while the stubs are off
            BackendSelection(
                modifier = Modifier.fillMaxWidth(),
                enabled = !useStubs,
                deploymentType = deploymentType,
                onSelect = onDeploymentTypeChange,
            )

            Divider()

            AccountUi(
                modifier = Modifier.fillMaxWidth(),
                accountState = accountState,
                accountName = accountName,
                userInfo = userInfo,
                onLogout = onLogout,
            )
        }
    }

    /**
     * Shows a string-resource label above a switch. The switch is controlled, so it moves only
     * when the caller passes a new checked value.
     */
    @Composable
    private fun IdkDdaSwitch(
        modifier: Modifier,
        checked: Boolean,
        label: Int,
        onCheckedChange: (Boolean) -> Unit,
    ) {
        Column(
            modifier = modifier,
        ) {
            // label must be a valid string resource id, or stringResource throws.
            Text(
                text = stringResource(label),
            )

            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
            )
        }
    }

    companion object {
        /**
         * Returns a new fragment with a fresh PairingUiState as delegate, which matches the
         * BaseFragment type argument.
         */
        fun create() = IDKGemFragment()
            .apply {
                delegate = PairingUiState()
            }
    }
}
