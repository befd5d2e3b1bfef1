/*
 * Renders the drive activation screen, choosing between a park-in layout and a pull-out layout.
 * The stateful overload collects the view model's state flows and passes plain values and the view
 * model's start, stop and close functions to the stateless overload. The stateless overload fills
 * the two content slots of FuSiScaffold inside RpaScaffold. The first slot holds one of the two
 * private button composables, and the second holds an optional info text.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import unnamed.ActivationProgress as ActivationState
import kotlin.time.Duration

/**
 * Builds the park-in control. A press-and-hold style activationButton gets separate start, stop
 * and cancel callbacks, and an optional hint tooltip is placed behind it in the same Box.
 */
@Composable
private fun DriveActivationButtonParkingIn(
    modifier: Modifier,
    isConnected: Boolean,
    showButtonHint: Boolean,
    startActivation: () -> Unit,
    stopActivation: () -> Unit,
    cancelActivation: () -> Unit
) {
    Box {
        // The tooltip is added to the Box before the button, so the button is drawn on top of it.
        if (showButtonHint) {
            buttonHintTooltip(
                null,
                localizedString("drive_activation_park_in_button_hint_tooltip"),
                RpaColorStyle.Primary,
                HintAlignment.CENTER
            )
        }

        // The caller's modifier goes to the button, not to the Box. The horizontal padding here
        // therefore adds to any padding the caller already applied. The button is active only
        // while isConnected is true.
        activationButton(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = RpaTheme.sizes.medium),
            text = localizedString("drive_activation_park_in_button_text"),
            isActiveButton = isConnected,
            showButtonHint = showButtonHint,
            buttonColors = RpaTheme.colors.buttons.spinnerButtonColors,
            startButtonClick = startActivation,
            stopButtonClick = stopActivation,
            cancelButtonClick = cancelActivation
        )
    }
}

/**
 * Builds the pull-out control: a square engine start button pinned to the bottom centre of a Box
 * that uses the caller's modifier, plus a motor start hint drawn over it.
 */
@Composable
private fun DriveActivationButtonParkingOut(
    modifier: Modifier,
    isConnected: Boolean,
    activationState: ActivationState,
    activationDuration: Duration,
    startActivation: () -> Unit,
    stopActivation: () -> Unit
) {
    // Remembered across recompositions and false until the first effect runs. The hint therefore
    // never shows on the first frame.
    var showMotorStartHint by remember { mutableStateOf(false) }

    // The motor start hint is shown only while the activation stopped before its threshold was reached.
    LaunchedEffect(activationState) {
        showMotorStartHint = activationState == ActivationState.STOPPED_BUT_THRESHOLD_NOT_REACHED
    }

    Box(modifier) {
        // The button's height comes from the theme, and aspectRatio(1f, true) makes its width
        // match that height. The Boolean argument is true only when activationState is
        // SUCCESSFULLY_REQUESTED. The lambdas forward to the callbacks unchanged.
        engineStartButton(
            Modifier
                .height(RpaTheme.sizes.buttonHeight)
                .aspectRatio(1f, true)
                .align(Alignment.BottomCenter),
            isConnected,
            activationState == ActivationState.SUCCESSFULLY_REQUESTED,
            activationDuration,
            { startActivation() },
            { stopActivation() }
        )

        // Added after the button, so the tooltip is drawn above it, shifted by the negated
        // hintOffset.
        if (showMotorStartHint) {
            buttonHintTooltip(
                localizedString("drive_activation_motor_start_hint_title"),
                localizedString("drive_activation_motor_start_hint_description"),
                RpaColorStyle.Primary,
                HintAlignment.CENTER,
                -RpaTheme.sizes.hintOffset
            )
        }
    }
}

/**
 * Entry point that takes the view model and turns its flows into Compose state. Any emission on
 * any of them recomposes the screen.
 */
@Composable
fun DriveActivationScreen(
    modifier: Modifier,
    viewModel: DriveActivationViewModel
) {
    val parkingMode by viewModel.parkingMode.collectAsState()
    val isConnected by viewModel.isConnected.collectAsState()
    val pullOutAllowed by viewModel.isPullOutAllowed.collectAsState()
    val activationState by viewModel.activationState.collectAsState()
    val interruption by viewModel.interruption.collectAsState()
    val appStatusAlert by viewModel.appStatusAlert.collectAsState()
    val showButtonHint by viewModel.showButtonHint.collectAsState()
    val activationDuration by viewModel.activationDuration.collectAsState()
    val parkingOutOnly by viewModel.isParkingOutOnly.collectAsState()

    // Emitted in this composable's own scope, outside RpaScaffold, so it shows the interruption
    // and alert regardless of parking mode.
    DriveInfoView(interruption, appStatusAlert)

    // Any parking mode other than PARKING_IN selects the pull-out layout.
    DriveActivationScreen(
        modifier = modifier,
        isParkingIn = parkingMode == ParkingManeuverStatus.PARKING_IN,
        pullOutAllowed = pullOutAllowed,
        isConnected = isConnected,
        showButtonHint = showButtonHint,
        parkingOutOnly = parkingOutOnly,
        activationState = activationState,
        activationDuration = activationDuration,
        startActivation = viewModel::startActivation,
        stopActivation = viewModel::stopActivation,
        closeRPAModule = viewModel::closeRPAModule
    )
}

/**
 * Stateless overload. Everything it shows comes from its parameters, so it can be driven without a
 * view model.
 */
@Composable
fun DriveActivationScreen(
    modifier: Modifier,
    isParkingIn: Boolean,
    pullOutAllowed: Boolean,
    isConnected: Boolean,
    showButtonHint: Boolean,
    parkingOutOnly: Boolean,
    activationState: ActivationState,
    activationDuration: Duration,
    startActivation: () -> Unit,
    stopActivation: () -> Unit,
    closeRPAModule: () -> Unit
) {
    // The status bar style follows parkingOutOnly, while the title text key follows isParkingIn.
    RpaScaffold(
        modifier = modifier,
        title = localizedString("drive_activation_top_bar_title"),
        backgroundColor = RpaColorStyle.Primary,
        statusBarIsDark = parkingOutOnly,
        titleText = localizedString(
            if (isParkingIn) "drive_activation_title_park_in" else "drive_activation_title_pull_out"
        ),
        showCloseButton = true,
        navigationIcon = null,
        content = {
            FuSiScaffold(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                {
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // With fill set to false, the button may take up to the remaining column
                        // height but is not forced to fill it.
                        val buttonModifier = Modifier.weight(1f, false)
                        // The padding is applied before fillMaxWidth(0.8f), so the 0.8 fraction is
                        // taken of the width left after padding. For example, 360dp minus two 16dp
                        // paddings leaves 328dp, and 0.8 of that is about 262dp.
                        if (isParkingIn) {
                            // The stop action also serves as the button's cancel action.
                            DriveActivationButtonParkingIn(
                                buttonModifier
                                    .padding(
                                        horizontal = RpaTheme.sizes.medium,
                                        vertical = RpaTheme.sizes.medium
                                    )
                                    .fillMaxWidth(0.8f),
                                isConnected,
                                showButtonHint,
                                startActivation,
                                stopActivation,
                                stopActivation
                            )
                        } else {
                            // The pull-out button gets only the weighted modifier, with no extra
                            // padding or width fraction.
                            DriveActivationButtonParkingOut(
                                buttonModifier,
                                isConnected,
                                activationState,
                                activationDuration,
                                startActivation,
                                stopActivation
                            )
                        }
                    }
                },
                {
                    Column(
                        Modifier
                            .fillMaxSize()
                            .align(Alignment.TopCenter),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The info text appears only in the pull-out layout and only when pulling
                        // out is not allowed. In every other case this column stays empty.
                        if (!isParkingIn && !pullOutAllowed) {
                            htmlText(
                                text = localizedString("drive_activation_park_in_info_text"),
                                style = RpaTheme.typography.body.regular,
                                color = RpaTheme.colors.content.onSurface,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            )
        },
        closeRPAModule = closeRPAModule
    )
}
