/*
 * Renders the parking-finished summary for a parked vehicle and lets the user hold a button to
 * close open windows. VariantParkingFinishedScreen collects the view model's flows. Once
 * handbrake, door and window state are all known, it folds them into a ParkedVehicleState and one
 * WindowsStatus for ParkingFinishedScreen; otherwise it shows GenericParkingFinishedScreen.
 * ParkingFinishedScreen builds the scaffold, tracks whether the window-closing controls and the
 * release hint are shown, and forwards press and release to the view model. ParkedVehicleStatus
 * lists handbrake, doors and windows as ComponentStatus rows, reusing WindowsStatus as a success,
 * error or busy marker.
 */
@file:JvmName("VariantParkingFinishedScreenKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Draws one status row: a success icon, an error icon or a spinner chosen from status, followed by
 * the localized text, which takes the remaining width through weight(1f).
 */
@Composable
private fun ComponentStatus(
    modifier: Modifier,
    text: String,
    status: WindowsStatus,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(RpaTheme.spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(RpaTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            when (status) {
                WindowsStatus.ALL_WINDOWS_CLOSED, WindowsStatus.OPEN_WINDOWS -> {
                    val (iconId, tint) = when (status) {
                        WindowsStatus.ALL_WINDOWS_CLOSED ->
                            RpaTheme.icons.success to RpaTheme.colors.status.success
                        WindowsStatus.OPEN_WINDOWS ->
                            RpaTheme.icons.error to RpaTheme.colors.status.error
                        // The outer branch already excludes IN_PROGRESS, so this arm only makes
                        // the inner when exhaustive and is never reached.
                        WindowsStatus.IN_PROGRESS -> throw IllegalStateException()
                    }

                    StatusIcon(
                        modifier = Modifier.size(RpaTheme.spacing.small),
                        painter = painterResource(iconId),
                        tint = tint,
                    )
                }
                WindowsStatus.IN_PROGRESS -> {
                    ProgressSpinner(
                        modifier = Modifier.size(RpaTheme.spacing.small),
                        color = RpaTheme.colors.progress.indicator,
                    )
                }
            }
            HtmlText(
                text = localizedString(text),
                style = RpaTheme.typography.body.regular,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * The start inset of medium * 2 + small equals the row padding (medium) plus the icon width
 * (small) plus the row spacing (medium), so the 1dp line begins under the row text rather than
 * under the icon.
 */
@Composable
private fun ComponentStatusDivider(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .padding(
                start = RpaTheme.spacing.medium * 2 + RpaTheme.spacing.small,
                end = RpaTheme.spacing.medium,
            )
            .fillMaxWidth()
            .height(1.dp)
            .background(color = RpaTheme.colors.divider.primary),
    )
}

/**
 * WindowsStatus here only picks the icon for each row, so ALL_WINDOWS_CLOSED stands for a good
 * state and OPEN_WINDOWS for a bad one, even for the handbrake and door rows.
 */
@Composable
private fun ParkedVehicleStatus(
    modifier: Modifier,
    vehicle: ParkedVehicleState,
    showWindowsInfo: Boolean,
) {
    Column(
        modifier = modifier,
    ) {
        ComponentStatus(
            modifier = Modifier.fillMaxWidth(),
            text = if (vehicle.handbrakeOn) "parking_finished_handbrake_on_info" else "parking_finished_handbrake_off_info",
            status = if (vehicle.handbrakeOn) WindowsStatus.ALL_WINDOWS_CLOSED else WindowsStatus.OPEN_WINDOWS,
        )

        ComponentStatusDivider()

        ComponentStatus(
            modifier = Modifier.fillMaxWidth(),
            text = when (vehicle.vehicleStatus) {
                // Only CLOSED_AND_LOCKED counts as good. UNKNOWN and open doors or flaps share the
                // open text, and CLOSED_BUT_UNLOCKED has its own text but the same error icon.
                VehicleStatus.CLOSED_AND_LOCKED -> "parking_finished_doors_closed_and_locked_info"
                VehicleStatus.UNKNOWN -> "parking_finished_doors_open_info"
                VehicleStatus.OPEN_DOORS_OR_FLAPS -> "parking_finished_doors_open_info"
                VehicleStatus.CLOSED_BUT_UNLOCKED -> "parking_finished_doors_closed_but_unlocked_info"
            },
            status = when (vehicle.vehicleStatus) {
                VehicleStatus.CLOSED_AND_LOCKED -> WindowsStatus.ALL_WINDOWS_CLOSED
                VehicleStatus.UNKNOWN -> WindowsStatus.OPEN_WINDOWS
                VehicleStatus.OPEN_DOORS_OR_FLAPS -> WindowsStatus.OPEN_WINDOWS
                VehicleStatus.CLOSED_BUT_UNLOCKED -> WindowsStatus.OPEN_WINDOWS
            },
        )

        if (showWindowsInfo) {
            ComponentStatusDivider()

            ComponentStatus(
                modifier = Modifier.fillMaxWidth(),
                text = when (vehicle.windowsStatus) {
                    WindowsStatus.ALL_WINDOWS_CLOSED -> "parking_finished_windows_closed_info"
                    WindowsStatus.OPEN_WINDOWS -> "parking_finished_windows_open_info"
                    // While closing is in progress the row keeps the open text but shows a
                    // spinner, because status is passed through unchanged.
                    WindowsStatus.IN_PROGRESS -> "parking_finished_windows_open_info"
                },
                status = vehicle.windowsStatus,
            )
        }
    }
}

/**
 * showWindowsInfo only drives the scaffold's enabled flag, while the window row and the hold
 * button follow isClosingWindows instead.
 */
@Composable
private fun ParkingFinishedScreen(
    modifier: Modifier,
    showWindowsInfo: Boolean,
    isSecurelyParked: Boolean,
    canCloseWindows: Boolean,
    vehicle: ParkedVehicleState,
    onStartCloseWindows: () -> Unit,
    onStopCloseWindows: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // remember has no key, so this is computed from the first vehicle value and stays fixed even
    // if securelyParked later changes.
    val showVehicleStatus = remember { !vehicle.securelyParked }
    // IN_PROGRESS also counts as open here, since only ALL_WINDOWS_CLOSED is excluded.
    val windowsOpen = vehicle.windowsStatus != WindowsStatus.ALL_WINDOWS_CLOSED
    // Starts true when the screen opens with windows not closed. The code here only ever sets it
    // to true, so once windows have been seen open, the window row and controls stay on screen
    // after they close.
    var isClosingWindows by remember {
        mutableStateOf(windowsOpen)
    }

    // Update the closing status if the windows state changes to open again.
    LaunchedEffect(windowsOpen) {
        if (windowsOpen) {
            isClosingWindows = true
        }
    }

    RpaScaffold(
        modifier = modifier,
        title = localizedString("parking_finished_title"),
        body = localizedString(
            if (vehicle.securelyParked) {
                "parking_finished_securely_parked_body_title"
            } else {
                "parking_finished_insecurely_parked_body_title"
            },
        ),
        enabled = showWindowsInfo,
        variant = ButtonVariant.Primary,
        isLoading = false,
        content = {
            if (vehicle.securelyParked) {
                HtmlText(
                    text = localizedString("parking_finished_securely_parked_info_text"),
                    style = RpaTheme.typography.body.regular,
                )
            }
        },
        footer = {
            if (showVehicleStatus) {
                // The window row is gated by isClosingWindows, not by the showWindowsInfo
                // parameter.
                ParkedVehicleStatus(
                    modifier = Modifier.fillMaxWidth(),
                    vehicle = vehicle,
                    showWindowsInfo = isClosingWindows,
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = RpaTheme.spacing.extraLarge,
                        vertical = RpaTheme.spacing.extraLarge,
                    ),
                verticalArrangement = Arrangement.spacedBy(RpaTheme.spacing.large),
            ) {
                if (isClosingWindows) {
                    // Held only while this branch is composed; it records that the button was
                    // released before the windows finished closing.
                    var isHintVisible by remember {
                        mutableStateOf(false)
                    }

                    // Keyed on canCloseWindows and onStopCloseWindows so the lambda reads their
                    // current values; without the keys it would keep the first ones. Letting go
                    // halfway, with closing still possible, shows the hint and then stops closing.
                    val onStopButtonClick = remember(canCloseWindows, onStopCloseWindows) {
                        {
                            if (canCloseWindows) {
                                isHintVisible = true
                            }

                            onStopCloseWindows.invoke()
                        }
                    }

                    // Reset the hint once the windows are no longer open.
                    LaunchedEffect(canCloseWindows) {
                        // Runs again each time canCloseWindows flips. When the windows report
                        // closed, canCloseWindows drops to false in the same composition where
                        // windowsOpen is false, so the hint disappears.
                        if (!windowsOpen) {
                            isHintVisible = false
                        }
                    }

                    // The hold button and its hint appear only when the view model reports the
                    // vehicle as securely parked.
                    if (isSecurelyParked) {
                        // The Box lets the hint draw over the hold button.
                        Box {
                            // Pressing starts closing the windows, releasing or cancelling stops it.
                            D6HoldButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = localizedString("parking_finished_close_windows_button"),
                                enabled = canCloseWindows,
                                colors = RpaTheme.colors.buttons.primary,
                                onPress = {
                                    isHintVisible = false
                                    onStartCloseWindows.invoke()
                                },
                                onRelease = { onStopButtonClick() },
                                onCancel = { onStopButtonClick() },
                            )

                            if (isHintVisible) {
                                OptionalHint(
                                    icon = null,
                                    text = localizedString("parking_finished_close_windows_press_button_hint_description"),
                                    variant = ButtonVariant.Primary,
                                    alignment = HintAlignment.CENTER,
                                )
                            }
                        }
                    }
                }
                // The end button is always shown and calls the same onCloseClicked as the
                // scaffold's close action.
                D6Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = localizedString("parking_finished_end_button"),
                    colors = RpaTheme.colors.buttons.secondary,
                    onClick = onCloseClicked,
                )
            }
        },
        onCloseClicked = onCloseClicked,
    )
}

/**
 * Collects the view model state with collectAsState and chooses between the detailed screen and
 * the generic fallback.
 */
@Composable
fun VariantParkingFinishedScreen(
    modifier: Modifier,
    viewModel: ParkingFinishedViewModel,
    showWindowsInfo: Boolean,
    onCloseClicked: () -> Unit,
) {
    val isSecurelyParked by viewModel.isSecurelyParked.collectAsState()
    val canCloseWindows by viewModel.canCloseWindows.collectAsState()
    val handbrakeOn by viewModel.handbrakeOn.collectAsState()
    val vehicleStatus by viewModel.vehicleStatus.collectAsState()
    val windowsOpen by viewModel.windowsOpen.collectAsState()
    val windowsInProgress by viewModel.windowsInProgress.collectAsState()

    // Falls back to the generic screen until handbrake and window state are non-null and the doors
    // are not UNKNOWN, so ParkingFinishedScreen never gets an UNKNOWN door status from here.
    if (handbrakeOn != null && vehicleStatus != VehicleStatus.UNKNOWN && windowsOpen != null) {
        val windowsStatus = when {
            // A running close wins over the open flag: windowsInProgress true with windowsOpen
            // false still yields IN_PROGRESS.
            windowsInProgress -> WindowsStatus.IN_PROGRESS
            windowsOpen == true -> WindowsStatus.OPEN_WINDOWS
            else -> WindowsStatus.ALL_WINDOWS_CLOSED
        }

        // canCloseWindows is forced false once windows are closed, which also hides the hint
        // through the effect keyed on it. handbrakeOn == true is needed because a delegated
        // property is not smart cast to Boolean after the null check.
        ParkingFinishedScreen(
            modifier = modifier,
            showWindowsInfo = showWindowsInfo,
            isSecurelyParked = isSecurelyParked,
            canCloseWindows = canCloseWindows && windowsStatus != WindowsStatus.ALL_WINDOWS_CLOSED,
            vehicle = ParkedVehicleState(
                handbrakeOn = handbrakeOn == true,
                vehicleStatus = vehicleStatus,
                windowsStatus = windowsStatus,
            ),
            onStartCloseWindows = viewModel::startCloseWindows,
            onStopCloseWindows = viewModel::stopCloseWindows,
            onCloseClicked = onCloseClicked,
        )
    } else {
        GenericParkingFinishedScreen(
            modifier = modifier,
            showWindowsInfo = showWindowsInfo,
            onCloseClicked = onCloseClicked,
        )
    }
}
