package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.zIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vw.remote.R
import androidx.compose.material.Text as MaterialText
import unnamed.LocalInfoViewManagerKt.LocalInfoViewManager

// The parts of the scenario selection and drive screen (ScenarioSelectionAndDriveScreen.kt,
// ScenarioSelectionScreenKt.java): the screen's
// scaffold with the stop-driving sheet, its theme values, texts and dividers, the tooltip's anchor,
// and the tooltip in its plain form.

/** The scenario buttons' and the trained parking indicator's look (the RPA theme's values that the screen reads). */
object ScenarioSelectionTheme {
    /** The indicator's padding (unnamed.Paddings is the four-edge inset interface). */
    class Paddings(val large: Dp)
    class Icons(
        val forwards: Int, val backwards: Int, val leftParallel: Int, val rightParallel: Int, val forwardsLeftPerpendicular: Int,
        val forwardsRightPerpendicular: Int, val backwardsLeftPerpendicular: Int, val backwardsRightPerpendicular: Int, val rtpa: Int,
    )

    val icons = Icons(
        R.drawable.ic_scenario_forwards, R.drawable.ic_scenario_backwards, R.drawable.ic_scenario_left_parallel,
        R.drawable.ic_scenario_right_parallel, R.drawable.ic_scenario_forwards_left, R.drawable.ic_scenario_forwards_right,
        R.drawable.ic_scenario_backwards_left, R.drawable.ic_scenario_backwards_right, R.drawable.ic_rtpa,
    )

    /** Selected: the palette's light blue filled, its icon in the page's navy; unselected: light blue outline and icon. */
    val colors = ScenarioSelectionIconButtonColors(AppResources.ColorPalette.blue, AppResources.ColorPalette.darkGreen, AppResources.ColorPalette.blue)
    val buttonSize = 64f
    val borderWidth = 2f
    val iconPadding = 12f
    val dividerHeight = 16.dp
    val indicatorSize = 48.dp

    // The drive controls' buttons (DriveControlComposables), in dp.
    val driveButtonSize = 64f
    val reverseButtonSize = 96f
    val actionButtonSize = 64f
}

val AppTheme.spacing get() = RpaTheme.spacing
val AppTheme.colors get() = RpaTheme.colors
val AppTheme.typography get() = RpaTheme.typography
val AppTheme.dimensions get() = ScenarioSelectionTheme
val AppTheme.icons get() = ScenarioSelectionTheme.icons

class BackgroundColors(val primary: Color)
class BorderColors(val strong: Color)
class IndicatorColors(val background: BackgroundColors, val border: BorderColors)
class IndicatorDimensions(val indicatorSize: Dp, val borderWidth: Dp)

fun defaultPaddings() = ScenarioSelectionTheme.Paddings(RpaTheme.spacing.large)
fun defaultColors() = IndicatorColors(BackgroundColors(Color.White), BorderColors(Color(0xFF0040C5)))
fun defaultDimensions() = IndicatorDimensions(ScenarioSelectionTheme.indicatorSize, ScenarioSelectionTheme.borderWidth.dp)

/** The text colour over a variant's bar. */
@Composable
fun ButtonVariant.textColor(): Color = Color.White

@Composable
fun AppText(text: String, style: TextStyle, color: Color, textAlign: TextAlign) =
    MaterialText(text, color = color, style = style.toStyle(), textAlign = textAlign)

@Composable
fun AppDivider(modifier: Modifier, color: Color) = Box(modifier.width(1.dp).background(color))

@Composable
fun AppIcon(modifier: Modifier, painter: Painter) = Icon(painter, null, modifier, Color(0xFF0040C5))

/** The maximum height of a BoxWithConstraints' content, in dp (its getter's name is mangled). */
object BoxConstraints {
    @JvmStatic
    fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value
}

/** Where a tooltip's pointer sits: at the start of its anchor or at its centre. */
enum class Anchor { START, CENTER }

/** The target reached screen's case (TargetReachedScreens' TargetPositionReachedCase): a correction, parking in, or pulling out. */
enum class ReverseParkingType { REVERSE_PARKING_IN, REVERSE_PARKING_OUT, CORRECTION }

/**
 * The driving screen's frame: the bar in the variant's colour with the title, its close (which asks to stop
 * driving) and the subtitle, then the content over the rest of the screen.
 */
@Composable
fun DriveScaffold(
    modifier: Modifier, variant: ButtonVariant, title: String, subtitle: @Composable (ButtonVariant) -> Unit,
    onClose: () -> Unit, content: @Composable () -> Unit,
) = Column(modifier.fillMaxSize()) {
    Column(Modifier.fillMaxWidth().background(Color(variant.resolveColor().toULong())), horizontalAlignment = Alignment.CenterHorizontally) {
        TopBarDefaults.TopBar(
            Modifier, title, variant, false, style = TopBarStyle.Default, arrangement = Arrangement.SpaceBetween,
            alignment = Alignment.Start, onClose = onClose,
        )
        subtitle(variant)
    }
    Box(Modifier.weight(1f).fillMaxWidth(), propagateMinConstraints = true) { content() }
}

/**
 * Hosts the stop-driving sheet over [content], which is handed whether the sheet is up (ready to stop
 * driving) and how to bring it up; confirming goes home, cancelling takes the sheet down.
 */
@Composable
fun StopDrivingBottomSheetHost(modifier: Modifier, onNavigateHome: () -> Unit, content: @Composable (Boolean, () -> Unit) -> Unit) {
    var sheetShown by remember { mutableStateOf(false) }
    Box(modifier.fillMaxSize()) {
        content(sheetShown) { sheetShown = true }
        if (sheetShown) {
            Column(
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(Color.White).padding(RpaTheme.spacing.medium),
                Arrangement.spacedBy(RpaTheme.spacing.small),
            ) {
                MaterialText(localizedString("drive_stop_sheet_title"), style = AppTheme.TextStyles.titleStyle().toStyle())
                VWPrimaryButton(Modifier.fillMaxWidth(), text = localizedString("drive_stop_sheet_confirm"), onClick = onNavigateHome)
                VWSecondaryButton(Modifier.fillMaxWidth(), text = localizedString("drive_stop_sheet_cancel")) { sheetShown = false }
            }
        }
    }
}

/** The car's interruption and the app's status alert while driving, as the other drive screens show them (DriveInfoView). */
@Composable
fun DriveStatusHandler(driveStatus: AppStatusAlert, dialogState: Interruptions.Interruption?) {
    DriveInfoView(dialogState, driveStatus)
    InfoViews()
}

/** The info views shown through the screen's info view manager (InfoViewManagerImpl holds them), the latest over the screen: its icon, title and text. */
@Composable
fun InfoViews() {
    val info = (LocalInfoViewManager.current as? InfoViewManagerImpl)?.infoViews?.lastOrNull() ?: return
    Row(
        Modifier.zIndex(1f).fillMaxWidth().background(Color.White).padding(RpaTheme.spacing.medium),
        Arrangement.spacedBy(RpaTheme.spacing.small),
    ) {
        Icon(painterResource(info.icon), null, tint = RpaTheme.colors.status.error)
        Column {
            MaterialText(info.title, style = AppTheme.TextStyles.titleStyle().toStyle())
            info.description?.let { MaterialText(it) }
        }
    }
}

/** The tooltip in its plain form: the hint's texts above their anchor. */
object TooltipPopupKt {
    @Composable
    @JvmStatic
    fun TooltipPopup(title: String?, description: String, backgroundTheme: ButtonVariant, tooltipAnchor: Anchor, offset: Float = 0f) =
        Column(Modifier.aboveAnchor(offset.dp).background(Color(backgroundTheme.resolveColor().toULong())).padding(RpaTheme.spacing.small)) {
            if (title != null) MaterialText(title, color = Color.White)
            MaterialText(description, color = Color.White)
        }
}

/** Lays a tooltip out above its anchor (the box it stands in, to whose height it adds nothing), moved down by [offset], as a popup is placed. */
fun Modifier.aboveAnchor(offset: Dp = 0.dp) = layout { measurable, constraints ->
    val tooltip = measurable.measure(constraints.copy(minHeight = 0))
    layout(tooltip.width, 0) { tooltip.place(0, offset.roundToPx() - tooltip.height) }
}

@Composable
fun TooltipPopup(title: String?, description: String, variant: ButtonVariant, anchor: Anchor, pointerPadding: Dp) =
    TooltipPopupKt.TooltipPopup(title, description, variant, anchor, pointerPadding.value)

/** The scenario buttons of the selection, over the drive content (ScenarioSelectionScreenKt). */
@Composable
fun DirectionSelection(
    modifier: Modifier, availableManeuvers: Set<Maneuver>, suggestedManeuvers: Set<Maneuver>, isSelectionEnabled: Boolean,
    selectedManeuver: Maneuver?, hideTooltipHint: Boolean, onDirectionSelected: (Maneuver) -> Unit,
) = ScenarioSelectionScreenKt.scenarioSelectionContentOverlay(
    modifier, availableManeuvers, suggestedManeuvers, isSelectionEnabled, selectedManeuver ?: Maneuver.INIT, hideTooltipHint, onDirectionSelected, currentComposer, 0,
)

/**
 * The drive controls (DriveControlComposables.driveControlContent) under the name and form the screen calls
 * them: its two tooltips are composable lambdas, which the Java form takes as the composer's Function2.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DriveScreenContent(
    modifier: Modifier, isRightHandTraffic: Boolean, isPositionCorrect: Boolean, isPositionCorrectionAvailable: Boolean,
    isTrainedParking: Boolean, onShowStopDriveBottomSheet: () -> Unit, onNavigateToTrainedParking: () -> Unit,
    onNavigateToPullout: () -> Unit, onReset: () -> Unit, onRedirectPosition: () -> Unit,
    parkingButtonTooltip: @Composable () -> Unit, correctionTooltip: @Composable () -> Unit,
) = DriveControlComposables.driveControlContent(
    modifier, isRightHandTraffic, isPositionCorrect, isPositionCorrectionAvailable, isTrainedParking, onShowStopDriveBottomSheet,
    onNavigateToTrainedParking, onNavigateToPullout, onReset, onRedirectPosition, parkingButtonTooltip as Function2<Composer, Int, Unit>,
    correctionTooltip as Function2<Composer, Int, Unit>, currentComposer, 0, 0,
)

/** The target reached screen (TargetReachedScreens.java) under the name and form the drive screen calls it. */
@Composable
fun TargetReachedScreen(modifier: Modifier, type: ReverseParkingType, enabled: Boolean, onCloseClicked: () -> Unit, onClickContinue: () -> Unit) =
    TargetReachedScreens.TargetReachedScreen(modifier, type, enabled, onCloseClicked, onClickContinue, currentComposer, 0)
