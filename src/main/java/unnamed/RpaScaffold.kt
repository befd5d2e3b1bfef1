@file:JvmName("RpaScaffoldKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vw.remote.R
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.material.Text as MaterialText

// The parts of the parking screens that the endings' screens (VariantParkingFinishedScreenKt,
// ParkingFinishedScreenKt, TimeoutFinishedScreenKt, ParkingFailedScreenKt) call:
// the theme's values as the Kotlin screens read them, the scaffold
// (top bar, title, content, footer), the buttons, the status icon and the finished screens the
// status picks other than the detailed one. The screens' texts come through the session's translator.

/** The parking screens' theme as the Compose screens read it; RpaThemeKt.java's theme provides these values (RpaThemeParts.kt). */
object RpaTheme {
    class Spacing(val small: Dp, val medium: Dp, val large: Dp, val extraLarge: Dp)
    class StatusColors(val success: Color, val error: Color)
    class ProgressColors(val indicator: Color)
    class DividerColors(val primary: Color)
    class ButtonColorSet(val primary: ButtonColors, val secondary: ButtonColors) {
        /** The hold buttons' (the activation's), filled as the primary. */
        val spinnerButtonColors get() = primary
    }
    class ContentColors(val onSurface: Color)
    class Colors(val status: StatusColors, val progress: ProgressColors, val divider: DividerColors, val buttons: ButtonColorSet) {
        /** The content's colour on the parking screens' surface (the navy screen and the bars). */
        val content = ContentColors(Color.White)
    }
    class Sizes(val medium: Dp, val buttonHeight: Dp, val hintOffset: Dp)
    class Icons(val success: Int, val error: Int)
    class Body(val regular: TextStyle)
    class Label(val emphasized: TextStyle)
    class Typography(val body: Body) {
        /** The titles: the app's title style in the content's colour (mask -2 keeps all of the base but the colour). */
        val headline get() = Body(
            TextStyle.copy(
                AppTheme.TextStyles.titleStyle(), colors.content.onSurface.value.toLong(), 0L, null, null, null, null, null, 0L, null, null, null,
                0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, -2, null,
            ),
        )
        val label get() = Label(AppTheme.TextStyles.bodyStyle())
    }

    /** A button's look: the filled primary or the outlined secondary. */
    enum class ButtonColors { PRIMARY, SECONDARY }

    val spacing = Spacing(8.dp, 16.dp, 24.dp, 32.dp)
    val sizes = Sizes(16.dp, 56.dp, 8.dp)
    val colors = Colors(
        StatusColors(Color(0xFF2E7D32), Color(0xFFC62828)), ProgressColors(Color(0xFF0040C5)), DividerColors(Color(0xFFDFE4E8)),
        ButtonColorSet(ButtonColors.PRIMARY, ButtonColors.SECONDARY),
    )
    val icons = Icons(R.drawable.ic_check, R.drawable.pairing_error_image)
    val typography get() = Typography(Body(AppTheme.TextStyles.bodyStyle()))

    // The target reached screen's forms (TargetReachedScreens.java): its buttons' margins, in dp, and its text style.
    class ButtonSpacing(val horizontal: Float, val buttonTop: Float, val buttonGap: Float, val buttonBottom: Float)

    fun getSpacing(composer: Any?, changed: Int) = ButtonSpacing(spacing.medium.value, spacing.large.value, spacing.small.value, spacing.large.value)
    fun getTypography(composer: Any?, changed: Int) = typography
}

/** A parking screen's text of a key, through the session's translator. */
@Composable
fun localizedString(id: String) = StringResources.stringResource(id)

@Composable
fun HtmlText(text: String, style: TextStyle, modifier: Modifier = Modifier) = HtmlTextComposables.HtmlText(text, style, modifier)

/** A parking screen: the top bar with its title and close, the screen's title, its content and, at the bottom, its footer. */
@Composable
fun RpaScaffold(
    modifier: Modifier,
    title: String,
    variant: ButtonVariant,
    enabled: Boolean,
    body: String?,
    isLoading: Boolean = false,
    p6: Boolean = false,
    p7: Any? = null,
    content: @Composable ColumnScope.() -> Unit,
    footer: (@Composable ColumnScope.() -> Unit)? = null,
    p10: Any? = null,
    p11: Any? = null,
    onCloseClicked: () -> Unit,
) = Column(modifier.fillMaxSize()) {
    TopBarDefaults.TopBar(
        Modifier, title, variant, enabled, style = TopBarStyle.Default, arrangement = Arrangement.SpaceBetween,
        alignment = Alignment.Start, onClose = onCloseClicked,
    )
    Column(
        Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(RpaTheme.spacing.medium),
        Arrangement.spacedBy(RpaTheme.spacing.medium),
    ) {
        if (body != null) MaterialText(body, style = RpaTheme.typography.headline.regular.toStyle())
        if (isLoading) CircularProgressIndicator(color = RpaTheme.colors.progress.indicator)
        content()
    }
    footer?.invoke(this)
}

@Composable
fun D6Button(modifier: Modifier, text: String, colors: RpaTheme.ButtonColors, onClick: () -> Unit) = when (colors) {
    RpaTheme.ButtonColors.PRIMARY -> VWPrimaryButton(modifier, text = text, onClick = onClick)
    RpaTheme.ButtonColors.SECONDARY -> VWSecondaryButton(modifier, text = text, onClick = onClick)
}

/** A button held down, in the look of its colours (the primary's or the secondary's): pressing starts, releasing (or a cancelled press) stops. While loading it shows a spinner in place of its text. */
@Composable
fun D6HoldButton(
    modifier: Modifier, text: String, enabled: Boolean, colors: RpaTheme.ButtonColors,
    onPress: () -> Unit, onRelease: () -> Unit, onCancel: () -> Unit, loading: Boolean = false,
) {
    val theme = if (colors == RpaTheme.ButtonColors.PRIMARY) AppTheme.Buttons.primary() else AppTheme.Buttons.secondary()
    VWTextButton(
        modifier, onClick = {}, enabled = enabled,
        content = { if (loading) ProgressSpinner(Modifier.size(24.dp), getTextColor(false, enabled, theme)) else MaterialText(text, color = getTextColor(false, enabled, theme)) },
        colors = getBackgroundColor(false, theme), onPressedChanged = { pressed -> if (pressed) onPress() else onRelease() },
    )
}

enum class HintAlignment { START, CENTER, END }

/** A hint over a control. */
@Composable
fun OptionalHint(icon: Painter?, text: String, variant: ButtonVariant, alignment: HintAlignment) =
    MaterialText(text, Modifier.padding(RpaTheme.spacing.small), style = AppTheme.TextStyles.bodyStyle().toStyle())

@Composable
fun StatusIcon(modifier: Modifier, painter: Painter, tint: Color) = Icon(painter, null, modifier, tint)

@Composable
fun ProgressSpinner(modifier: Modifier, color: Color) = CircularProgressIndicator(modifier, color, 2.dp)

/** The windows' state as the finished screen shows it. */
enum class WindowsStatus { ALL_WINDOWS_CLOSED, OPEN_WINDOWS, IN_PROGRESS }

/** The parked car as the finished screen shows it: securely parked with the handbrake on, closed and locked, the windows closed. */
class ParkedVehicleState(val handbrakeOn: Boolean, val vehicleStatus: VehicleStatus, val windowsStatus: WindowsStatus) {
    val securelyParked get() = handbrakeOn && vehicleStatus == VehicleStatus.CLOSED_AND_LOCKED && windowsStatus == WindowsStatus.ALL_WINDOWS_CLOSED
}

/** A finished screen with its title, text and end button, for the states the car tells no details of. */
@Composable
private fun FinishedScreen(modifier: Modifier, title: String, body: String, showWindowsInfo: Boolean, onCloseClicked: () -> Unit) = RpaScaffold(
    modifier, title, ButtonVariant.Primary, showWindowsInfo, body,
    content = {},
    footer = {
        D6Button(Modifier.fillMaxWidth().padding(RpaTheme.spacing.extraLarge), localizedString("parking_finished_end_button"), RpaTheme.colors.buttons.secondary, onCloseClicked)
    },
    onCloseClicked = onCloseClicked,
)

/** Parking finished, the car's details unknown. */
@Composable
fun GenericParkingFinishedScreen(modifier: Modifier, showWindowsInfo: Boolean, onCloseClicked: () -> Unit) = FinishedScreen(
    modifier, localizedString("parking_finished_title"), localizedString("parking_finished_generic_body_title"), showWindowsInfo, onCloseClicked,
)

/** Pulling out finished. */
object RpaPullOutScreen {
    @Composable
    @JvmStatic
    fun show(modifier: Modifier, showWindowsInfo: Boolean, onCloseClicked: () -> Unit) = FinishedScreen(
        modifier, localizedString("pullout_finished_title"), localizedString("pullout_finished_body_title"), showWindowsInfo, onCloseClicked,
    )
}

/** The parking module finished on its own (the module's finish, which the finished state tells). */
object RpaModuleScreen {
    @Composable
    @JvmStatic
    fun show(modifier: Modifier, showWindowsInfo: Boolean, onCloseClicked: () -> Unit) = FinishedScreen(
        modifier, localizedString("parking_finished_title"), localizedString("parking_finished_module_body_title"), showWindowsInfo, onCloseClicked,
    )
}

/** A timeout screen: its title and text, the end button; closing the top bar takes [onCloseClick], the button [onEndClick]. */
object TimeoutFinishedContent {
    @Composable
    @JvmStatic
    fun show(
        modifier: Modifier, toolbarTitle: String, title: String, description: String, toolbarVisible: Boolean, buttonText: String,
        onCloseClick: () -> Unit, onEndClick: () -> Unit,
    ) = RpaScaffold(
        modifier, toolbarTitle, ButtonVariant.Primary, toolbarVisible, title,
        content = { HtmlText(description, RpaTheme.typography.body.regular) },
        footer = { D6Button(Modifier.fillMaxWidth().padding(RpaTheme.spacing.extraLarge), buttonText, RpaTheme.colors.buttons.primary, onEndClick) },
        onCloseClicked = onCloseClick,
    )
}

// The finished screen's values under the names the screen reads them, from the holder's flows (SessionEndScreens tells which is which).
private val ParkingFinishedViewModel.holder get() = this as ParkingViewModel
val ParkingFinishedViewModel.isSecurelyParked: StateFlow<Boolean> get() = holder.visibleFlow
val ParkingFinishedViewModel.canCloseWindows: StateFlow<Boolean> get() = holder.enabledFlow
val ParkingFinishedViewModel.handbrakeOn: StateFlow<Boolean?> get() = holder.dialogVisibleFlow
val ParkingFinishedViewModel.vehicleStatus: StateFlow<VehicleStatus> get() = holder.vehicleStatusFlow
val ParkingFinishedViewModel.windowsOpen: StateFlow<Boolean?> get() = holder.selectedIdFlow
val ParkingFinishedViewModel.windowsInProgress: StateFlow<Boolean> get() = holder.busyFlow
fun ParkingFinishedViewModel.startCloseWindows() = holder.startCloseWindows()
fun ParkingFinishedViewModel.stopCloseWindows() = holder.stopCloseWindows()
