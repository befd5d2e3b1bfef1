/*
 * Shows a full-screen loading indicator while it waits for the first non-null value from the view
 * model's settings flow, then reacts to that value and leaves the screen. The Compose screen is
 * static, and all behaviour lives in onViewCreated, which handles one value per CREATED lifecycle
 * pass. A Loading value calls the logout controller. A Loaded failure opens an error dialog whose
 * retry navigates to a fresh instance, and a Loaded success shows a message. The fragment then
 * pops itself off the back stack.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.vw.remote.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Creating the fragment through newInstance gives it a PairingUiState delegate.
 */
internal class EnableBleIdentAgreementFragment : BaseFragment<PairingUiState>() {
    private val viewModel: EnableBleIdentViewModel by viewModel()

    /**
     * Built with the fragment, from two Koin-resolved dependencies plus getString and popBackStack
     * as callbacks, so the controller can read strings and close this fragment.
     */
    private val logoutController = LogoutController(get(), get(), ::getString, ::popBackStack)

    @Composable
    private fun EnableBleIdentAgreementScreen() {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .safeDrawingPadding()
                    .background(DesignTokens.ColorPalette.background),
        ) {
            TopNavigationBar(
                modifier = Modifier.fillMaxWidth(),
                onBackClick = ::popBackStack,
            )
            // weight(1f) gives the box all the height left below the navigation bar, so the
            // centred column sits in the middle of the remaining space.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.md),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(DesignTokens.Sizes.xxl),
                        color = DesignTokens.ColorPalette.primary,
                    )
                    Text(
                        text = stringResource(R.string.enable_ble_ident_agreement_loading),
                        style = DesignTokens.TextStyles.body,
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Falls back to the fragment's own context when no parent container is supplied.
        val context = container?.context ?: requireContext()
        val composeView =
            ComposeView(context).apply {
                isTransitionGroup = true
                // Disposes the composition when the view tree's lifecycle owner is destroyed,
                // tying the UI to the fragment's view rather than to the fragment instance.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    EnableBleIdentAgreementScreen()
                }
            }
        return composeView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Runs the block each time the view lifecycle reaches CREATED and cancels it when the
            // lifecycle drops below, so each run handles exactly one state.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // filterNotNull skips null emissions and first suspends until a value arrives,
                // then stops collecting; while the flow emits only null, the spinner stays on
                // screen.
                val state = viewModel.settingsFlow().filterNotNull().first()
                if (state is Loading) {
                    logoutController.performLogout()
                }
                // Shows the error dialog when the loaded result failed
                val failureHandled =
                    when (state) {
                        is Loading -> Loading()
                        is Loaded -> {
                            // onFailure runs its block only when the Result holds an exception, so
                            // a successful load shows no dialog here.
                            state.result.onFailure {
                                // Retry dismisses the dialog and navigates to a new instance from
                                // newInstance, restarting the whole wait; cancel only dismisses
                                // the dialog.
                                DialogManager.show(
                                    DialogModel.Standard(
                                        title = getString(R.string.enable_ble_ident_agreement_error_title),
                                        message = getString(R.string.enable_ble_ident_agreement_error_message),
                                        icon = HelpTopic.Alert,
                                        primaryButtonText = getString(R.string.enable_ble_ident_agreement_error_retry),
                                        secondaryButtonText = getString(R.string.enable_ble_ident_agreement_error_cancel),
                                        primaryAction = {
                                            DialogManager.dismiss()
                                            Navigator.navigateTo(EnableBleIdentAgreementFragment.newInstance())
                                        },
                                        secondaryAction = {
                                            DialogManager.dismiss()
                                        },
                                    ),
                                )
                            }
                            Loaded(state.result)
                        }
                    }
                // Shows the confirmation message when the loaded result succeeded
                when (failureHandled) {
                    is Loading -> Loading()
                    is Loaded -> {
                        // onSuccess runs only for a successful Result, so failure and success
                        // messages never both appear for one state.
                        failureHandled.result.onSuccess {
                            DialogManager.showMessage(getString(R.string.enable_ble_ident_agreement_success))
                        }
                        Loaded(failureHandled.result)
                    }
                }
                // Reached for every state, including after a dialog or message has been shown, so
                // the fragment leaves the back stack whatever the outcome.
                popBackStack()
            }
        }
    }

    companion object {
        fun newInstance(): EnableBleIdentAgreementFragment =
            EnableBleIdentAgreementFragment().apply {
                // Each instance made here gets a fresh PairingUiState, so a retry never reuses the
                // previous attempt's state object.
                delegate = PairingUiState()
            }
    }
}
