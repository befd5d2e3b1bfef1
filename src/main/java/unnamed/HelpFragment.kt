/*
 * Shows the app's help screen in a fragment through Jetpack Compose. onCreateView returns a
 * ComposeView whose content reads the view model's state and pairing text and gives each help
 * section a visible flag that is true only for the section matching that state. The client support
 * section picks its wording from the view model's support numbers and availability flag, and
 * tapping a number opens the dialer. onStart and onStop start and stop the view model with the
 * same observer instance, and create assigns the view model before the fragment is used.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import com.vw.remote.R
import com.vw.remote.VWRemoteApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.HelpViewModel.State

/**
 * Fragment whose whole UI is Compose content; it reports itself as retained through
 * RetainInstanceOwner and takes its view model from the create factory.
 */
class HelpFragment :
    BaseFragment<HelpViewModel>(),
    RetainInstanceOwner {

    /**
     * Reads the private retainInstance field, which is always true.
     */
    override val isRetainInstance: Boolean
        get() = retainInstance

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the parent container's context when there is one; otherwise requireContext, which
        // throws if the fragment is not attached.
        val context = container?.context ?: requireContext()
        return ComposeView(context).apply {
            // Lets fragment transitions treat the ComposeView as one unit instead of animating its
            // children.
            isTransitionGroup = true
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so the
            // composition ends with the fragment's view and not at window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                HelpFragmentContent()
            }
        }
    }

    @Composable
    private fun HelpFragmentContent() {
        // Coroutines started here are cancelled when this content leaves the composition.
        val scope = rememberCoroutineScope()
        // Sections get an empty string until the flow emits its first value.
        val removePairingInfo by viewModel.removePairingInfo.collectAsState("")
        // Read directly rather than collected, so sections reflect whatever value state has when
        // this function composes.
        val state = viewModel.state

        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .background(DesignTokens.ColorPalette.background)
        ) {
            // The back button pops the back stack; the logo starts a coroutine in the composition
            // scope.
            AppNavBar(
                modifier = Modifier.fillMaxWidth(),
                title = { HelpNavBarTitle() },
                onBackClick = ::popBackStack,
                onLogoClick = {
                    scope.launch {
                        // Rebuilds the terms menu with the application context, forcing a network
                        // refresh instead of cached data.
                        TermsFlow.buildMenu(context = VWRemoteApplication.app, forceNetworkRefresh = true)
                    }
                }
            )

            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .navigationBarsPadding()
            ) {
                // Each section compares state with its own value, so at most one flag is true at a
                // time, and none is true for a state not listed here.
                HelpSectionPreconditions(visible = state == State.PRECONDITIONS)
                HelpSectionPairing(visible = state == State.ADD_PAIRING)
                HelpSectionParkingIn(visible = state == State.PARKING_IN)
                HelpSectionParkingOut(visible = state == State.PARKING_OUT)
                // Arguments are positional: pairing text, visibility, a close callback, the
                // current composer and 0. The callback closes the app only while an activity is
                // attached.
                HelpSectionRemovePairingKt.HelpSectionRemovePairing(removePairingInfo, state == State.REMOVE_PAIRING, {
                    activity?.let { closeApp(it) }
                }, currentComposer, 0)
                HelpSectionVersionInformation(visible = state == State.VERSION_INFO)
                HelpSectionClientSupport(visible = state == State.CLIENT_SUPPORT)
            }
        }
    }

    /**
     * Preconditions section: six bulleted items followed by the requirements key point.
     */
    @Composable
    private fun HelpSectionPreconditions(visible: Boolean) {
        HelpSection(
            modifier = Modifier,
            topic = HelpTopic.Help1,
            title = stringResource(R.string.help_precondition_title),
            items = listOf(
                stringResource(R.string.help_remote_start_prereq_item1),
                stringResource(R.string.help_remote_start_prereq_item2),
                stringResource(R.string.help_remote_start_prereq_item3),
                stringResource(R.string.help_remote_start_prereq_item4),
                stringResource(R.string.help_remote_start_prereq_item5),
                stringResource(R.string.help_remote_start_prereq_item6)
            ),
            visible = visible,
            listStyle = HelpListStyle.Bulleted,
            keyPoint = stringResource(R.string.help_requirements)
        )
    }

    /**
     * Parking-in section: nine numbered steps with a key point.
     */
    @Composable
    private fun HelpSectionParkingIn(visible: Boolean) {
        HelpSection(
            topic = HelpTopic.Help3,
            title = stringResource(R.string.help_parking_in_title),
            items = listOf(
                stringResource(R.string.help_parking_in_item1),
                stringResource(R.string.help_parking_in_item2),
                stringResource(R.string.help_parking_in_item3),
                stringResource(R.string.help_parking_in_item4),
                stringResource(R.string.help_parking_in_item5),
                stringResource(R.string.help_parking_in_item6),
                stringResource(R.string.help_parking_in_item7),
                stringResource(R.string.help_parking_in_item8),
                stringResource(R.string.help_parking_in_item9)
            ),
            visible = visible,
            listStyle = HelpListStyle.Numbered,
            keyPoint = stringResource(R.string.help_parking_in_keypoint),
        )
    }

    /**
     * Parking-out section: ten numbered items, the last being the reminder to remove pairing, and
     * no key point.
     */
    @Composable
    private fun HelpSectionParkingOut(visible: Boolean) {
        HelpSection(
            topic = HelpTopic.Help4,
            title = stringResource(R.string.help_parking_out_title),
            items = listOf(
                stringResource(R.string.help_parking_out_item1),
                stringResource(R.string.help_parking_out_item2),
                stringResource(R.string.help_parking_out_item3),
                stringResource(R.string.help_parking_out_item4),
                stringResource(R.string.help_parking_out_item5),
                stringResource(R.string.help_parking_out_item6),
                stringResource(R.string.help_parking_out_item7),
                stringResource(R.string.help_parking_out_item8),
                stringResource(R.string.help_parking_out_item9),
                stringResource(R.string.key_points_dont_forget_to_remove_pairing)
            ),
            visible = visible,
            listStyle = HelpListStyle.Numbered,
            keyPoint = null
        )
    }

    /**
     * Support section whose body is built here from the view model's support numbers and
     * availability flag.
     */
    @Composable
    private fun HelpSectionClientSupport(
        visible: Boolean,
    ) {
        HelpSection(
            topic = HelpTopic.Help6,
            title = stringResource(R.string.help_get_support_title),
            visible = visible,
        ) {
            val number = viewModel.clientSupportNumbers
            // Headline choice, for example: unavailable gives no_info even when numbers exist;
            // available with numbers gives your_provider; available with no numbers gives
            // alternative_number.
            val clientSupport = if (!viewModel.isClientSupportAvailable) {
                R.string.client_support_no_info
            } else if (number != null) {
                R.string.client_support_your_provider
            } else {
                R.string.client_support_alternative_number
            }
            // The emergency description is used only when numbers exist and are flagged as
            // emergency; any other case gets the plus description.
            val clientSupportDescription =
                if (number != null && number.isEmergencyNumber) R.string.client_support_description_emergency else R.string.client_support_description_plus
            Column(modifier = Modifier
                .padding(bottom = DesignTokens.Sizes.lg)) {
                Text(stringResource(clientSupport))

                // The numbers are unpacked by position into emergency flag, primary number and
                // alternative number. Numbers that exist while support is unavailable show nothing
                // beyond the headline.
                viewModel.clientSupportNumbers?.let {
                    val (isEmergency, tel, text) = it

                    if (viewModel.isClientSupportAvailable) {
                        VerticalSpacer(DesignTokens.Sizes.lg)
                        Text(stringResource(clientSupportDescription), style = TextStyles.paragraph())
                        Text(
                            text = tel,
                            modifier = Modifier.clickable(true) { dialPhoneNumber(tel) },
                            style = TextStyles.paragraphPrimary()
                        )
                        // Only emergency numbers get the extra window note under the primary
                        // number.
                        if (isEmergency)
                            Text(
                                text = stringResource(R.string.abb_window),
                                style = TextStyles.paragraphSecondary()
                            )
                        // Alternative number block: its own description, a tappable number and a
                        // note on call costs.
                        VerticalSpacer(DesignTokens.Sizes.lg)
                        Text(stringResource(R.string.client_support_description_alternative), style = TextStyles.paragraph())
                        Text(
                            text = text,
                            modifier = Modifier.clickable(true) { dialPhoneNumber(text) },
                            style = TextStyles.paragraphPrimary()
                        )
                        Text(
                            text = stringResource(R.string.alternative_call_costs_may_apply),
                            style = TextStyles.paragraphSecondary()
                        )
                    }
                }
            }
        }
    }

    /**
     * Version section with custom VersionInformation content and footer explicitly null.
     */
    @Composable
    private fun HelpSectionVersionInformation(visible: Boolean) {
        HelpSection(
            topic = HelpTopic.Info,
            title = stringResource(R.string.help_version_information_title),
            visible = visible,
            content = { VersionInformation() },
            footer = null
        )
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call. The call
     * does nothing while the fragment has no activity.
     */
    private fun dialPhoneNumber(number: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        activity?.startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        // Each start gives the view model a new main-thread scope, together with the observer that
        // stop later receives.
        viewModel.start(CoroutineScope(Dispatchers.Main), lifecycleObserver)
    }

    override fun onStop() {
        // Stops the view model before super.onStop, the reverse of the order used in onStart.
        viewModel.stop(lifecycleObserver)
        super.onStop()
    }

    /**
     * Has no members; its single instance per fragment is passed to the view model's start and
     * stop.
     */
    inner class LifecycleObserver

    companion object {
        /**
         * Sets viewModel inside apply before returning, so it is assigned before any lifecycle
         * callback reads it.
         */
        fun create(helpViewModel: HelpViewModel): HelpFragment =
            HelpFragment().apply { viewModel = helpViewModel }
    }

    /**
     * Constant that backs isRetainInstance.
     */
    private val retainInstance = true
    /**
     * Created once per fragment, so start and stop receive the same object.
     */
    private val lifecycleObserver = LifecycleObserver()

}
