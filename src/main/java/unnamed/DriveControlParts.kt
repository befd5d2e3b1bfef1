package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// What the drive controls (DriveControlComposables.java) call:
// the grid row of three cells, the buttons' labels, the drive ("reverse") and the stop ("action") buttons,
// the labels' fixed cells and the tooltip box's measured size. The buttons are plain discs,
// each named by its label; the drive correction's controls (DriveCorrectionControlKt.java) call
// the same row, label and stop button as DriveControlGridRow, DriveControlLabel and ActionButton.

private val enabledColor = Color(AppResources.ColorPalette.blue.toULong())
private val disabledColor = Color(0xFFB0B8C1)

/**
 * A drive control's disc: filled or outlined (the page showing through), greyed while disabled. A finger put on it calls [onTouchDown],
 * lifting it (or leaving) calls [onTouchUp]; disabled it takes no touch.
 */
@Composable
private fun DriveControlDisc(modifier: Modifier, word: String, filled: Boolean, enabled: Boolean, onTouchDown: () -> Unit, onTouchUp: () -> Unit) {
    val color = if (enabled) enabledColor else disabledColor
    Box(
        modifier.clip(CircleShape).background(if (filled) color else Color.Transparent, CircleShape).border(2.dp, color, CircleShape)
            .semantics { contentDescription = word }
            .pointerInput(enabled, onTouchDown, onTouchUp) {
                if (enabled) detectTapGestures(onPress = { onTouchDown(); tryAwaitRelease(); onTouchUp() })
            },
    )
}

object DriveButtonKt {
    /** Three cells of equal width side by side, each centring its content. */
    @Composable
    @JvmStatic
    fun DriveControlGridRow(
        modifier: Modifier, first: @Composable BoxScope.() -> Unit, second: @Composable BoxScope.() -> Unit, third: @Composable BoxScope.() -> Unit,
    ) = Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        for (cell in listOf(first, second, third)) Box(Modifier.weight(1f), contentAlignment = Alignment.Center) { cell() }
    }

    /** A button's word under it, greyed while the button is disabled. */
    @Composable
    @JvmStatic
    fun driveButtonLabel(key: String, enabled: Boolean) =
        Text(localizedString(key), color = if (enabled) enabledColor else disabledColor, textAlign = TextAlign.Center)
}

object ReverseButtonKt {
    /**
     * The drive button: held, it drives (touch down), released it stops (touch up); [highlighted] fills it. Its bounds
     * in the window are the drive control's touch cell while it shows (TouchSession), where the session's touches drive.
     */
    @Composable
    @JvmStatic
    fun reverseButton(modifier: Modifier, enabled: Boolean, highlighted: Boolean, onTouchDown: () -> Unit, onTouchUp: () -> Unit) {
        DisposableEffect(Unit) { onDispose { TouchSession.instance.cells = emptyList() } }
        val cell = Modifier.onGloballyPositioned { TouchSession.instance.cells = listOf(it.boundsInWindow().let { b -> TouchCell(1, Point2(b.left, b.top), Point2(b.right, b.bottom)) }) }
        DriveControlDisc(modifier.then(cell), localizedString("drive_button"), highlighted, enabled, onTouchDown, onTouchUp)
    }
}

object ActionButtonKt {
    /** The stop button: a tap calls [onClick]. */
    @Composable
    @JvmStatic
    fun actionButton(modifier: Modifier, enabled: Boolean = true, onClick: () -> Unit) =
        DriveControlDisc(modifier, localizedString("drive_stop_button"), true, enabled, {}, onClick)
}

/**
 * DriveButtonOutlinedKt.java's outlined button in its plain form: a button in [color], held as the drive button.
 */
object DriveButtonOutlinedKt {
    @Composable
    @JvmStatic
    fun DriveButtonOutlined(modifier: Modifier, color: Long, enabled: Boolean, onTouchDown: () -> Unit, onTouchUp: () -> Unit) =
        DriveControlDisc(modifier, localizedString("drive_reverse_button"), false, enabled, onTouchDown, onTouchUp)
}

/** The labels' fixed cells: the drive button's word and the stop button's. */
@Suppress("ClassName")
object `ComposableSingletons$DriveControlKt` {
    val lambda1: @Composable BoxScope.() -> Unit = { DriveButtonKt.driveButtonLabel("drive_button", true) }
    val lambda2: @Composable BoxScope.() -> Unit = { DriveButtonKt.driveButtonLabel("drive_stop_button", true) }
}

/** A measured size in pixels (width in the high half, height in the low half), boxed for a state. */
class TooltipOffset private constructor(private val packed: Long) {
    fun unboxImpl() = packed
    override fun equals(other: Any?) = other is TooltipOffset && other.packed == packed
    override fun hashCode() = packed.hashCode()

    companion object {
        val zero = 0L

        @JvmStatic
        fun box(packed: Long) = TooltipOffset(packed)

        @JvmStatic
        fun equalsImpl0(first: Long, second: Long) = first == second

        /** Tells [onSize] each size the modifier's element is measured at. */
        @JvmStatic
        fun onSizeChanged(modifier: Modifier, onSize: (TooltipOffset) -> Unit) =
            modifier.onSizeChanged { onSize(box((it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL))) }
    }
}

/** The drive correction's fixed cell (DriveCorrectionControlKt.java): the stop button's word between the two labels. */
object DriveCorrectionControlSingletons {
    val middleSlot: @Composable BoxScope.() -> Unit = { DriveButtonKt.driveButtonLabel("drive_stop_button", true) }
}

/** The drive correction row's restart: composes the row again with the call's own change bits. */
class DriveCorrectionControlRowUpdate(
    private val modifier: Modifier, private val canGoForward: Boolean, private val canGoBackward: Boolean, private val onClickStop: () -> Unit,
    private val onTouchDownForward: () -> Unit, private val onTouchUpForward: () -> Unit, private val onTouchDownBackward: () -> Unit,
    private val onTouchUpBackward: () -> Unit, private val changed: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, force: Int) {
        DriveCorrectionControlKt.driveCorrectionControlRowBridge(
            modifier, canGoForward, canGoBackward, onClickStop, onTouchDownForward, onTouchUpForward, onTouchDownBackward, onTouchUpBackward, changed, composer, force,
        )
    }
}
