/*
 * Renders the profile screen: a top bar, a scrollable automatic-recognition section, an action
 * button and a link to an external profile page. ProfileScreen collects the view model's login and
 * combined state and re-runs the controller's checkLogin whenever the navigation state is Loading.
 * It also provides DialogManager through a composition local. Turning recognition on calls the
 * view model at once, while turning it off first shows a confirmation dialog. Both routes end in
 * handleSwitchResult, which shows a snackbar on success, registers an error on failure and
 * triggers a login check while the result is still Loading.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows a title above a tappable line whose text ends in an inline icon; a tap anywhere on that
 * line calls onRequestShowExternalProfileScreenPage.
 */
@Composable
fun ProfileManagement(
    modifier: Modifier,
    onRequestShowExternalProfileScreenPage: () -> Unit
) {
    val context = LocalContext.current
    val bodyTextStyle = DesignTokens.TextStyles.body
    // Remembered without keys, so the link text is read from resources only on first composition.
    val annotatedString = remember {
        val textRef = context.getString(ResourceIds3.profileManagementLink)
        // Link text followed by the "open_external" inline icon, all in the link colour
        buildAnnotatedString {
            withStyle(SpanStyle(DesignTokens.ColorPalette.teal)) {
                append(textRef)
                append(' ')
                // This id must equal the key of the inlineContent map below so Text can find the
                // icon to draw in its place.
                appendInlineContent("open_external")
            }
        }
    }
    val inlineContent = remember {
        // The placeholder is a square sized to the body font, e.g. 16.sp by 16.sp for a 16.sp body
        // style, centred on the line, so the icon scales with the text.
        val inlineTextContent = InlineTextContent(
            Placeholder(
                bodyTextStyle.fontSize,
                bodyTextStyle.fontSize,
                PlaceholderVerticalAlign.Center
            )
        ) {
            Icon(
                painter = painterResource(ResourceIds3.openExternalIcon),
                contentDescription = null,
                tint = DesignTokens.ColorPalette.teal
            )
        }
        mapOf(Pair("open_external", inlineTextContent))
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.sm)
    ) {
        Text(
            text = stringResource(ResourceIds3.profileManagementTitle),
            modifier = Modifier.fillMaxWidth(),
            style = DesignTokens.TextStyles.body
        )
        Text(
            modifier = Modifier.clickable(onClick = onRequestShowExternalProfileScreenPage),
            text = annotatedString,
            inlineContent = inlineContent
        )
    }
}

@Composable
fun ProfileScreen(
    modifier: Modifier,
    viewModel: LoginSwitchViewModel,
    onNavigateBack: () -> Unit,
    onRequestShowExternalProfileScreenPage: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val requestState = LocalLogoutController.current
    // Keyed on scope and requestState so the lambda is rebuilt if either changes; it is the
    // onLoading callback passed through the switch handlers.
    val switchCallback = remember(scope, requestState) {
        { launchStateCollection(scope, requestState) }
    }
    // The same DialogManager is provided below as the notification local and passed as the
    // MessageHost that receives switch errors.
    val dialogManager = remember { DialogManager }
    val loginState = viewModel.loginState.collectAsState()
    val combinedState = viewModel.combinedState.collectAsState()
    val navigationState = getNavigationState(combinedState)
    // Restarts whenever the combined state maps to a different navigation state, and asks for a
    // login check only when that state is Loading.
    LaunchedEffect(navigationState) {
        if (getNavigationState(combinedState) is Loading) {
            requestState.checkLogin()
        }
    }
    val recognitionStatus = automaticRecognitionStatusOf(getNavigationState(combinedState))
    CompositionLocalProvider(NotificationManagerLocalKt.getDefaultLocal() provides dialogManager) {
        Box(modifier = modifier) {
            HeaderBackground(Modifier.align(Alignment.TopCenter))
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                AppTopBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = { Text(text = stringResource(ResourceIds3.profileScreenTitle)) },
                    onNavigateBack = onNavigateBack
                )
                // weight(1f) gives the card all the height left below the top bar.
                ContentCard(Modifier.fillMaxWidth().weight(1f)) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.lg)
                    ) {
                        // Also weighted and scrollable, so long content scrolls inside the card
                        // while the button and link stay pinned below it.
                        AutomaticRecognitionSection(
                            Modifier
                                .padding(
                                    horizontal = DesignTokens.Sizes.lg,
                                    vertical = DesignTokens.Sizes.lg
                                )
                                .weight(1f)
                                .fillMaxWidth()
                                .verticalScroll(rememberScrollState()),
                            getUiState(loginState),
                            recognitionStatus,
                            { enabled: Boolean ->
                                if (enabled) {
                                    // Turning recognition on switches immediately with affirm =
                                    // true.
                                    showSwitchDialog(context, viewModel, true, dialogManager, switchCallback)
                                } else {
                                    // Turning it off asks for confirmation first; only the confirm
                                    // button goes on to switch with affirm = false.
                                    showProfileDialog(context, viewModel, dialogManager, switchCallback)
                                }
                            },
                            viewModel::requestRefresh
                        )
                        // observeVehicles runs in the composition's scope, so it is cancelled if
                        // the screen leaves composition.
                        ActionButton(
                            Modifier
                                .padding(horizontal = DesignTokens.Sizes.lg * 2)
                                .fillMaxWidth(),
                            { scope.launch { requestState.observeVehicles() } }
                        )
                        ProfileManagement(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = DesignTokens.Sizes.lg),
                            onRequestShowExternalProfileScreenPage
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns at once; checkLogin runs later in the given scope.
 */
private fun launchStateCollection(
    scope: CoroutineScope,
    handler: SuspendAction
) {
    scope.launch {
        handler.checkLogin()
    }
}

/**
 * Unchecked cast: a state value of any other type throws ClassCastException.
 */
private fun getUiState(state: State<*>): LoginService.UiState {
    return state.value as LoginService.UiState
}

private fun getNavigationState(state: State<*>): NavigationState {
    return state.value as NavigationState
}

/**
 * Shows the confirmation for turning recognition off; confirming requests the switch and closes
 * the dialog, dismissing only closes it.
 */
private fun showProfileDialog(
    context: Context,
    viewModel: LoginSwitchViewModel,
    messageHost: MessageHost,
    onLoading: () -> Unit
) {
    val titleRef = context.getString(ResourceIds3.disableRecognitionTitle)
    val descriptionRef = context.getString(ResourceIds3.disableRecognitionMessage)
    val affirmRef = context.getString(ResourceIds3.disableRecognitionConfirm)
    val cancelRef = context.getString(ResourceIds3.disableRecognitionDismiss)
    AppOverlay.showDialog(
        DialogModel.Confirmation(
            titleRef,
            descriptionRef,
            affirmRef,
            cancelRef,
            {
                // The switch is only requested here; its result arrives later through
                // handleSwitchResult, after the dialog is already gone.
                showSwitchDialog(context, viewModel, false, messageHost, onLoading)
                AppOverlay.dismissDialog()
            },
            {
                AppOverlay.dismissDialog()
            }
        )
    )
}

private fun showSwitchDialog(
    context: Context,
    viewModel: LoginSwitchViewModel,
    affirm: Boolean,
    messageHost: MessageHost,
    onLoading: () -> Unit
) {
    // The callback may be called with a Loading result and later with a Loaded result, and each
    // call is handled separately.
    viewModel.switchAutomaticRecognition(affirm) { result ->
        handleSwitchResult(onLoading, affirm, context, messageHost, result)
    }
}

/**
 * With affirm = true, Loaded(success) shows the enabled snackbar, Loaded(failure) registers the
 * enable error title and message, and Loading only calls onLoading.
 */
private fun handleSwitchResult(
    onLoading: () -> Unit,
    affirm: Boolean,
    context: Context,
    messageHost: MessageHost,
    switchResult: ResultValue
) {
    // Only Loading and Loaded are accepted; any other ResultValue throws.
    val state: ResultValue = when (switchResult) {
        is Loading -> {
            Loading()
        }
        is Loaded -> {
            // outcome carries either a success or an exception; the first pass handles only the
            // success side.
            val outcome = switchResult.value
            if (outcome.isSuccess) {
                val messageRes = if (affirm) ResourceIds3.recognitionEnabledMessage else ResourceIds3.recognitionDisabledMessage
                val messageString = context.getString(messageRes)
                AppOverlay.showSnackbar(messageString)
            }
            Loaded(outcome)
        }
        else -> throw NoWhenBranchMatchedException()
    }
    val finalState: ResultValue = when (state) {
        is Loading -> Loading()
        is Loaded -> {
            val outcome = state.value
            // The second pass reports failures, so at most one of the snackbar and the error
            // dialog appears for a single result.
            if (outcome.exceptionOrNull() != null) {
                val (titleRes, messageRes) = if (affirm) {
                    ResourceIds3.enableErrorTitle to ResourceIds3.enableErrorMessage
                } else {
                    ResourceIds3.disableErrorTitle to ResourceIds3.disableErrorMessage
                }
                // The message host shows the error; the error text is chosen by the direction of
                // the switch.
                messageHost.register(ErrorContentState(titleRes, messageRes))
            }
            Loaded(outcome)
        }
        else -> throw NoWhenBranchMatchedException()
    }
    // While the switch is still Loading, onLoading launches a login check so the screen state is
    // refreshed.
    if (finalState is Loading) {
        onLoading()
    }
}
