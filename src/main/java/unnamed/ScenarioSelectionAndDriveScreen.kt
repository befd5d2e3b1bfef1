/*
 * Builds the parking screen that shows either maneuver selection or the live drive view, depending
 * on the view model's screen mode. The public composable collects every view model flow as Compose
 * state, works out the trained-parking flag and whether the maneuver has changed, and passes only
 * plain values and callbacks to a private overload that reads no flows. That overload shows the
 * target-reached screen after the target is hit in drive mode. Otherwise it nests the drive
 * content in a stop-driving bottom-sheet host and a drive scaffold. The title and subtitle come
 * from the screen mode, the drive mode and the parking state.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.ParkingManeuverStatus as DriveMode

/**
 * Six maneuvers: the three forward ones, both parallel ones and plain backwards. TPA and the two
 * backward perpendicular maneuvers are left out.
 */
private val availableDirections = setOf(
    Maneuver.FORWARDS_LEFT_PERPENDICULAR,
    Maneuver.FORWARDS,
    Maneuver.FORWARDS_RIGHT_PERPENDICULAR,
    Maneuver.LEFT_PARALLEL,
    Maneuver.RIGHT_PARALLEL,
    Maneuver.BACKWARDS,
)

private val allDirections = setOf(
    Maneuver.TPA,
    Maneuver.FORWARDS,
    Maneuver.FORWARDS_LEFT_PERPENDICULAR,
    Maneuver.FORWARDS_RIGHT_PERPENDICULAR,
    Maneuver.LEFT_PARALLEL,
    Maneuver.RIGHT_PARALLEL,
    Maneuver.BACKWARDS,
    Maneuver.BACKWARDS_LEFT_PERPENDICULAR,
    Maneuver.BACKWARDS_RIGHT_PERPENDICULAR,
)

private val basicDirections = setOf(
    Maneuver.LEFT_PARALLEL,
    Maneuver.FORWARDS,
    Maneuver.RIGHT_PARALLEL,
    Maneuver.BACKWARDS,
)

private val parallelFirstDirections = setOf(
    Maneuver.LEFT_PARALLEL,
    Maneuver.FORWARDS,
    Maneuver.RIGHT_PARALLEL,
    Maneuver.BACKWARDS,
    Maneuver.FORWARDS_LEFT_PERPENDICULAR,
    Maneuver.FORWARDS_RIGHT_PERPENDICULAR,
)

@Suppress("FunctionName")
@Composable
fun ScenarioSelectionAndDriveScreen(
    modifier: Modifier,
    viewModel: ScenarioSelectionViewModel,
) {
    val screenMode by viewModel.screenMode.collectAsState()
    val driveMode by viewModel.driveMode.collectAsState()
    val isRightHandTraffic by viewModel.isRightHandTraffic.collectAsState()
    val isPositionCorrect by viewModel.isPositionCorrect.collectAsState()
    val isPositionCorrectionAvailable by viewModel.isPositionCorrectionAvailable.collectAsState()
    val parkingState by viewModel.parkingState.collectAsState()
    val isTargetReached by viewModel.isTargetReached.collectAsState()
    val driveStatus by viewModel.driveStatus.collectAsState()
    val dialogState by viewModel.dialogState.collectAsState()
    val selectedManeuver by viewModel.selectedManeuver.collectAsState()
    val showVerificationInfo by viewModel.showVerificationInfo.collectAsState()
    val isSelectionEnabled by viewModel.isSelectionEnabled.collectAsState()
    val availableManeuvers by viewModel.availableManeuvers.collectAsState()
    val suggestedManeuvers by viewModel.suggestedManeuvers.collectAsState()

    // Used as an expression, so this when must cover every DriveMode. A new enum value will not
    // compile until it is placed in one of these branches.
    val isTrainedParking = when (driveMode) {
        DriveMode.INIT, DriveMode.PARKING_IN, DriveMode.PARKING_OUT -> false
        DriveMode.TRAINED_PARKING_IN, DriveMode.TRAINED_PARKING_OUT -> true
    }
    // Composed on every pass before the screen content, whatever the screen mode, so status and
    // dialog handling do not depend on which screen is showing.
    DriveStatusHandler(driveStatus, dialogState)
    // Stays null until the first selection effect ran, then tells whether the maneuver changed since.
    var hasManeuverChanged by remember { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(selectedManeuver) {
        // Worked trace: the first run turns null into false. A later change of selectedManeuver
        // reruns the effect and turns false into true, and the value stays true from then on. It
        // starts again at null only if this composable leaves the composition.
        hasManeuverChanged = hasManeuverChanged != null
    }
    // Each callback wraps a single view model call, so the private overload never touches the view
    // model; note that onReset maps to stopEngine.
    ScenarioSelectionAndDriveScreen(
        modifier,
        screenMode = screenMode,
        driveMode = driveMode,
        parkingState = parkingState,
        showVerificationInfo = showVerificationInfo,
        isRightHandTraffic = isRightHandTraffic,
        isPositionCorrect = isPositionCorrect,
        isPositionCorrectionAvailable = isPositionCorrectionAvailable,
        isTargetReached = isTargetReached,
        availableManeuvers = availableManeuvers,
        suggestedManeuvers = suggestedManeuvers,
        isSelectionEnabled = isSelectionEnabled,
        selectedManeuver = selectedManeuver,
        hasManeuverChanged = hasManeuverChanged,
        isTrainedParking = isTrainedParking,
        onNavigateHome = { viewModel.navigateHome() },
        onNavigateToTrainedParking = { viewModel.navigateToTrainedParking() },
        onNavigateToPullout = { viewModel.navigateToPullout() },
        onReset = { viewModel.stopEngine() },
        onRedirectPosition = { viewModel.redirectPosition() },
        onDirectionSelected = { viewModel.selectManeuver(it) },
    )
}

@Suppress("LongMethod", "CyclomaticComplexMethod", "LongParameterList")
@Composable
private fun ScenarioSelectionAndDriveScreen(
    modifier: Modifier,
    screenMode: ScreenMode,
    driveMode: DriveMode,
    parkingState: ParkingState,
    showVerificationInfo: Boolean,
    isRightHandTraffic: Boolean,
    isPositionCorrect: Boolean,
    isPositionCorrectionAvailable: Boolean,
    isTargetReached: Boolean,
    availableManeuvers: Set<Maneuver>,
    suggestedManeuvers: Set<Maneuver>,
    isSelectionEnabled: Boolean,
    selectedManeuver: Maneuver?,
    hasManeuverChanged: Boolean?,
    isTrainedParking: Boolean,
    onNavigateHome: () -> Unit,
    onNavigateToTrainedParking: () -> Unit,
    onNavigateToPullout: () -> Unit,
    onReset: () -> Unit,
    onRedirectPosition: () -> Unit,
    onDirectionSelected: (Maneuver) -> Unit,
) {
    // Set only by the effect below and cleared only by the target-reached screen's dismiss
    // callback. The effect is keyed on isTargetReached, so after a dismissal the screen stays
    // hidden until the value turns false and then true again.
    var showParkingCompleteScreen by remember { mutableStateOf(false) }
    LaunchedEffect(isTargetReached) {
        if (isTargetReached) {
            showParkingCompleteScreen = true
        }
    }

    // In scenario selection the flag is ignored but not cleared, so returning to DRIVE while it is
    // still true shows the completion screen at once.
    if (screenMode == ScreenMode.DRIVE && showParkingCompleteScreen) {
        // INIT is grouped with the pull-out modes here, while the title below groups INIT with
        // parking in.
        val reverseParkingType = when (driveMode) {
            DriveMode.INIT,
            DriveMode.PARKING_OUT,
            DriveMode.TRAINED_PARKING_OUT,
                -> ReverseParkingType.REVERSE_PARKING_OUT

            DriveMode.PARKING_IN,
            DriveMode.TRAINED_PARKING_IN,
                -> ReverseParkingType.REVERSE_PARKING_IN
        }
        TargetReachedScreen(
            modifier,
            reverseParkingType,
            true,
            onNavigateHome,
        ) { showParkingCompleteScreen = false }

        // Returning early means the scaffold, the tooltips and the indicator are not composed
        // while the completion screen is up.
        return
    }

    // The scaffold hands its content lambda the stop-driving readiness flag and the callback that
    // opens the stop-driving sheet, both taken from the bottom-sheet host.
    ScenarioSelectionAndDriveScreenScaffold(
        modifier,
        screenMode = screenMode,
        driveMode = driveMode,
        parkingState = parkingState,
        showVerificationInfo = showVerificationInfo,
        onNavigateHome = onNavigateHome,
    ) { isReadyToStopDriving, onShowStopDriveBottomSheet ->
        DriveScreenContent(
            Modifier.fillMaxWidth(),
            isRightHandTraffic,
            isPositionCorrect,
            isPositionCorrectionAvailable,
            isTrainedParking,
            onShowStopDriveBottomSheet,
            onNavigateToTrainedParking,
            onNavigateToPullout,
            onReset,
            onRedirectPosition,
            {
                // First tooltip slot: the parking-button hint is shown only in drive mode, only
                // when the position is correct, and only while the stop-driving flow is not ready.
                when (screenMode) {
                    ScreenMode.DRIVE ->
                        if (isPositionCorrect && !isReadyToStopDriving) {
                            ParkingButtonTooltipPopup(
                                isDriveModeSelected = driveMode != DriveMode.INIT,
                                isTargetReached = isTargetReached,
                                parkingState = parkingState,
                            )
                        }

                    ScreenMode.SCENARIO_SELECTION -> Unit
                }
            },
            {
                // Second tooltip slot: the position-correction hint needs three things at once: a
                // wrong position, correction being available, and no parking activity under way.
                when (screenMode) {
                    ScreenMode.DRIVE ->
                        if (!isPositionCorrect &&
                            isPositionCorrectionAvailable &&
                            parkingState == ParkingState.NONE
                        ) {
                            TooltipPopup(
                                title = localizedString("drive_correct_position_hint_title"),
                                description = localizedString("drive_correct_position_hint_description"),
                                variant = ButtonVariant.Drive,
                                anchor = Anchor.START,
                                pointerPadding = 0.dp,
                            )
                        }

                    ScreenMode.SCENARIO_SELECTION -> Unit
                }
            },
        )
        if (screenMode == ScreenMode.SCENARIO_SELECTION) {
            // hasManeuverChanged == true turns the null from before the first selection effect
            // into false, so the selector sees a change only after a real reselection.
            DirectionSelection(
                Modifier.fillMaxWidth(),
                availableManeuvers,
                suggestedManeuvers,
                isSelectionEnabled,
                selectedManeuver,
                hasManeuverChanged == true,
                onDirectionSelected,
            )
        }
        if (isTrainedParking) {
            // Despite its name, this is one fifth of the screen height, used as bottom padding; an
            // 800 dp tall screen gives 160 dp. It lifts the indicator above the bottom of the
            // screen.
            val screenHeight = LocalConfiguration.current.screenHeightDp.dp / 5
            // Bottom arrangement with end alignment pushes the single indicator to the bottom-end
            // corner of the area the outer modifier gives.
            Column(
                modifier,
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.End,
            ) {
                RTPAIndicator(Modifier.padding(end = defaultPaddings().large, bottom = screenHeight))
            }
        }
    }
}

@Suppress("LongParameterList")
@Composable
private fun ScenarioSelectionAndDriveScreenScaffold(
    modifier: Modifier,
    screenMode: ScreenMode,
    driveMode: DriveMode,
    parkingState: ParkingState,
    showVerificationInfo: Boolean,
    onNavigateHome: () -> Unit,
    content: @Composable (Boolean, () -> Unit) -> Unit,
) {
    // The title depends on both modes: in drive mode, INIT and the two parking-in modes read as
    // parking, and the pull-out modes read as pullout.
    val title =
        when (screenMode) {
            ScreenMode.DRIVE ->
                when (driveMode) {
                    DriveMode.INIT,
                    DriveMode.PARKING_IN,
                    DriveMode.TRAINED_PARKING_IN,
                        ->
                        localizedString("drive_manoeuvre_parking_title")

                    DriveMode.PARKING_OUT,
                    DriveMode.TRAINED_PARKING_OUT,
                        ->
                        localizedString("drive_manoeuvre_pullout_title")
                }

            ScreenMode.SCENARIO_SELECTION -> localizedString("scenario_selection_top_bar_title")
        }

    // The host owns the stop-driving sheet. Its show callback goes both to DriveScaffold and on to
    // the content, so the scaffold and the drive content open the same sheet.
    StopDrivingBottomSheetHost(
        modifier,
        onNavigateHome,
    ) { isReadyToStopDriving, onShowStopDrivingBottomSheet ->
        DriveScaffold(
            Modifier.fillMaxWidth(),
            ButtonVariant.Drive,
            title,
            { backgroundTheme ->
                when (screenMode) {
                    // The subtitle lambda gets the scaffold's background theme, so the text color
                    // follows the variant that the scaffold chooses.
                    ScreenMode.DRIVE ->
                        DriveSubtitleContent(
                            modifier = Modifier,
                            parkingState = parkingState,
                            variant = backgroundTheme,
                        )

                    ScreenMode.SCENARIO_SELECTION ->
                        ScenarioSelectionSubtitleContent(
                            modifier = Modifier,
                            showVerificationInfo = showVerificationInfo,
                            variant = backgroundTheme,
                        )
                }
            },
            onShowStopDrivingBottomSheet,
        ) {
            // The sheet host's values are passed through unchanged, which lets the screen content
            // hide the parking tooltip once stopping is ready.
            content(isReadyToStopDriving, onShowStopDrivingBottomSheet)
        }
    }
}

@Composable
private fun ScenarioSelectionSubtitleContent(
    modifier: Modifier,
    showVerificationInfo: Boolean,
    variant: ButtonVariant,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When verification info is off the Row is empty but still composed, so the subtitle slot
        // keeps its place in the scaffold.
        if (showVerificationInfo) {
            AppDivider(
                modifier = Modifier.height(AppTheme.dimensions.dividerHeight),
                color = AppTheme.colors.divider.primary,
            )
            AppText(
                localizedString("scenario_selection_verification_info"),
                AppTheme.typography.body.regular,
                color = variant.textColor(),
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun DriveSubtitleContent(
    modifier: Modifier,
    parkingState: ParkingState,
    variant: ButtonVariant,
) {
    Box(
        modifier = modifier,
    ) {
        // The info text appears only while parking is active or being undone; in the other parking
        // states the Box stays empty.
        if (parkingState == ParkingState.PARKING || parkingState == ParkingState.UNDOING) {
            AppText(
                localizedString("drive_info_text"),
                AppTheme.typography.body.regular,
                color = variant.textColor(),
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun ParkingButtonTooltipPopup(
    isDriveModeSelected: Boolean,
    isTargetReached: Boolean,
    parkingState: ParkingState,
) {
    // Worked cases: if no drive mode is chosen (driveMode is INIT) and the target is not reached,
    // the result is a description with no title. If a mode is chosen, the state is NONE and the
    // target is not reached, both the continue title and description are set. Every other case,
    // including a reached target, gives null to null.
    val (title, description) =
        if (!isDriveModeSelected && !isTargetReached) {
            null to localizedString("drive_start_parking_hint_description")
        } else if (parkingState == ParkingState.NONE && !isTargetReached) {
            localizedString("drive_continue_parking_hint_title") to
                localizedString("drive_continue_parking_hint_description")
        } else {
            null to null
        }
    // Only the description controls visibility; the title may be null in the start-parking case.
    if (description != null) {
        TooltipPopup(
            title = title,
            description = description,
            variant = ButtonVariant.Drive,
            anchor = Anchor.CENTER,
            pointerPadding = 0.dp,
        )
    }
}

@Composable
private fun RTPAIndicator(modifier: Modifier) {
    // The square size plus CircleShape gives a circle. The background comes before the border in
    // the modifier chain, so the border is drawn over the fill.
    Box(
        modifier = modifier
            .size(defaultDimensions().indicatorSize, defaultDimensions().indicatorSize)
            .background(defaultColors().background.primary, CircleShape)
            .border(defaultDimensions().borderWidth, defaultColors().border.strong, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is centered by the Box's content alignment and takes no size of its own from
        // its modifier.
        AppIcon(Modifier, painterResource(AppTheme.icons.rtpa))
    }
}
