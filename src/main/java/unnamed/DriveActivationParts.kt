package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration
import androidx.compose.material.Text as MaterialText

// What DriveActivationScreen.kt, DriveInfoViewKt.kt and the touch diagnosis screen call:
// the activation view model's values under the names the screen reads them (ViewModelStateHolder's
// flows, which the session's controller fills, SessionActivationScreens: allowed is connected, successful is
// visible (the button's hint shows once the activation succeeded), the electric vehicle is refreshing, the holder's
// ready, always true, is pull-out allowed), the scaffold in the form that names its arguments, the FuSi scaffold's
// Kotlin form, the hold buttons, the hint and the info view's state of the app's theme.

val DriveActivationViewModel.parkingMode: StateFlow<ParkingManeuverStatus> get() = phaseState
val DriveActivationViewModel.isConnected: StateFlow<Boolean> get() = connectedState
val DriveActivationViewModel.isPullOutAllowed: StateFlow<Boolean> get() = readyState
val DriveActivationViewModel.activationState: StateFlow<ActivationProgress> get() = statusState
val DriveActivationViewModel.interruption: StateFlow<Interruptions.Interruption?> get() = pendingErrorState
val DriveActivationViewModel.appStatusAlert: StateFlow<AppStatusAlert> get() = playbackState
val DriveActivationViewModel.showButtonHint: StateFlow<Boolean> get() = visibleState

@Suppress("UNCHECKED_CAST")
val DriveActivationViewModel.activationDuration: StateFlow<Duration> get() = durationState as StateFlow<Duration>
val DriveActivationViewModel.isParkingOutOnly: StateFlow<Boolean> get() = refreshingState
fun DriveActivationViewModel.startActivation() = requestActivation()
fun DriveActivationViewModel.stopActivation() = cancelActivation()

/** The colour style of a parking screen's bars and hints. */
enum class RpaColorStyle(val variant: ButtonVariant) { Primary(ButtonVariant.Primary) }

/**
 * A parking screen in the form that names its arguments: its bar's title and colour, the screen's title, its content
 * filling the rest of the screen (the FuSi screens lay out their regions in it, so it does not scroll); closing ends the module.
 */
@Composable
fun RpaScaffold(
    modifier: Modifier, title: String, backgroundColor: RpaColorStyle, statusBarIsDark: Boolean, titleText: String?,
    showCloseButton: Boolean, navigationIcon: Painter?, content: @Composable ColumnScope.() -> Unit, closeRPAModule: () -> Unit,
) = TopAppBarKt.TopAppBar(modifier, title, backgroundColor.variant, statusBarIsDark, titleText, showCloseButton, content = content, closeRPAModule = closeRPAModule)

/** The same parking screen in the form the Java screens call it by its top bar (the touch diagnosis), its arguments in the order of the named form. */
object TopAppBarKt {
    @Composable
    @JvmStatic
    fun TopAppBar(
        modifier: Modifier, title: String, backgroundColor: ButtonVariant, statusBarIsDark: Boolean, titleText: String?, showCloseButton: Boolean,
        p6: Boolean = false, navigationIcon: Painter? = null, content: @Composable ColumnScope.() -> Unit, p9: Any? = null, p10: Any? = null,
        p11: Any? = null, closeRPAModule: () -> Unit,
    ) = Column(modifier.fillMaxSize()) {
        TopBarDefaults.TopBar(
            Modifier, title, backgroundColor, statusBarIsDark, style = TopBarStyle.Default, arrangement = Arrangement.SpaceBetween,
            alignment = Alignment.Start, onClose = closeRPAModule,
        )
        // The screen's info views (its DriveInfoView's interruption and alert), as the drive screen shows them.
        InfoViews()
        Column(Modifier.weight(1f).fillMaxWidth().padding(RpaTheme.spacing.medium), Arrangement.spacedBy(RpaTheme.spacing.medium)) {
            if (titleText != null) MaterialText(titleText, style = RpaTheme.typography.headline.regular.toStyle())
            content()
        }
    }
}

/** The FuSi scaffold (FuSiScaffoldKt.java) as Kotlin calls it: the top and bottom regions' contents, handed on as the composable lambdas they are compiled to. */
@Composable
fun FuSiScaffold(modifier: Modifier, topContent: @Composable BoxScope.() -> Unit, bottomContent: @Composable BoxScope.() -> Unit) =
    FuSiScaffoldKt.Scaffold(modifier, compiled(topContent), compiled(bottomContent), currentComposer, 0, 0)

@Suppress("UNCHECKED_CAST")
private fun <T> compiled(content: Any): T = content as T

/** The activation screen's text: the scenario screen's AppText under the name this screen calls it by. */
@Composable
fun htmlText(text: String, style: TextStyle, color: Color, textAlign: TextAlign) = AppText(text, style, color, textAlign)

/** A hint by a button, above it as a tooltip: its title, if any, over its text, moved up or down by [offset]. */
@Composable
fun buttonHintTooltip(title: String?, text: String, style: RpaColorStyle, alignment: HintAlignment, offset: Dp = 0.dp) =
    Column(Modifier.aboveAnchor(offset)) {
        if (title != null) MaterialText(title, style = RpaTheme.typography.headline.regular.toStyle())
        OptionalHint(null, text, style.variant, alignment)
    }

/** The activation's hold button: pressing starts the activation, releasing stops it, a press taken away cancels it. */
@Composable
fun activationButton(
    modifier: Modifier, text: String, isActiveButton: Boolean, showButtonHint: Boolean, buttonColors: RpaTheme.ButtonColors,
    startButtonClick: () -> Unit, stopButtonClick: () -> Unit, cancelButtonClick: () -> Unit,
) = D6HoldButton(modifier, text, isActiveButton, buttonColors, startButtonClick, stopButtonClick, cancelButtonClick)

/** The engine start's hold button: its ring fills over the activation's duration while held, and empties on release. */
@Composable
fun engineStartButton(
    modifier: Modifier, isConnected: Boolean, isActive: Boolean, activationDuration: Duration,
    startActivation: () -> Unit, stopActivation: () -> Unit,
) = Box(modifier, contentAlignment = Alignment.Center) {
    var held by remember { mutableStateOf(false) }
    val progress by animateFloatAsState(if (held || isActive) 1f else 0f, tween(activationDuration.inWholeMilliseconds.toInt()), label = "engineStart")
    CircularProgressIndicator(progress, Modifier.fillMaxSize(), RpaTheme.colors.progress.indicator)
    D6HoldButton(
        Modifier, localizedString("drive_activation_engine_start_button_text"), isConnected, RpaTheme.colors.buttons.primary,
        { held = true; startActivation() }, { held = false; stopActivation() }, { held = false; stopActivation() },
    )
}

/** An info view's state from the car's interruption or the app's alert, in the app's theme (the theme's icon). */
fun toInfoViewState(
    colorScheme: ColorScheme, interruptions: Interruptions?, appStatusAlert: AppStatusAlert, translator: Translator,
    scenarioSelectionFailedInterruption: Boolean,
) = LocalInfoViewManagerKt.toInfoViewState(RpaIcons.get(), interruptions, appStatusAlert, translator, scenarioSelectionFailedInterruption)
