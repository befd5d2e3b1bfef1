/*
 * Hosts a Compose screen inside a fragment. Injected login and vehicle services feed a
 * LogoutController, which ProfileContent receives through LocalLogoutController. A saveable
 * menuOpened flag is shared by the back handler and ProfileContent, which changes it through
 * onMenuOpenedChange. Both paths leave the screen through popBackStack.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BaseFragment<PairingUiState>() {

    /**
     * Koin resolves both services when the fragment is constructed, not when its view is created.
     */
    private val userSession: LoginService = get()
    private val vehicleManager: VehicleStore = get()

    companion object {
        fun newInstance() =
            ProfileFragment().apply {
                // The delegate is set right after construction, before the fragment is attached.
                delegate = PairingUiState()
            }
    }

    private val profileViewModel: LoginSwitchViewModel by viewModel()
    private val navViewModel: LoginStateHolder by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Falls back to requireContext when container is null, for example when the fragment has
        // no parent view group.
        val context = container?.context ?: requireContext()
        return ComposeView(context).apply {

            isTransitionGroup = true

            // The composition is disposed with the view's lifecycle, so it is rebuilt on each
            // onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                applyVWSystemColors()
                // Built once per composition, so each recreated view gets a new controller.
                val home = remember {
                    LogoutController(
                        userSession,
                        vehicleManager,
                        ::getString,
                        { popBackStack() }
                    )
                }
                // rememberSaveable keeps the menu open or closed across configuration changes.
                var menuOpened by rememberSaveable { mutableStateOf(false) }
                // Back closes the open menu first, otherwise leaves the screen
                BackHandler {
                    if (menuOpened) {
                        menuOpened = false
                    } else {
                        popBackStack()
                    }
                }
                CompositionLocalProvider(
                    LocalLogoutController provides home,
                ) {
                    ProfileContent(
                        profileViewModel = profileViewModel,
                        navViewModel = navViewModel,
                        menuOpened = menuOpened,
                        onMenuOpenedChange = { menuOpened = it },
                        pop = this@ProfileFragment::popBackStack,
                    )
                }
            }
        }
    }
}
