/*
 * Pill-shaped text buttons that draw their own press feedback. VWPrimaryButton and
 * VWSecondaryButton each keep a remembered pressed flag. They pass a callback to VWTextButton,
 * whose tap detector flips that flag. Each flip recomposes the caller, so getBackgroundColor,
 * getTextColor and getBorderStroke are re-run with the new flag and the button's colors follow the
 * pointer. The theme's getters supply every color and the border width; the helpers only choose
 * among them by pressed and enabled.
 */
@file:JvmName("VWTextButtonKt")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/**
 * Shared label for both button variants: padding and text style come from the TextButtonStyle, and
 * only the color varies with the button's state.
 */
@Composable
private fun ButtonTextCell(
    text: String,
    style: TextButtonStyle,
    color: Color,
) {
    Text(
        text = text,
        modifier = Modifier.padding(style.padding),
        color = color,
        style = style.textStyle,
    )
}

@Composable
fun VWPrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    style: TextButtonStyle = TextButtonStyles.defaultStyle(),
    onClick: () -> Unit,
) {
    val theme = AppTheme.Buttons.primary()
    // Remembered per call site, so each button instance tracks its own press; it is written only
    // by the onPressedChanged callback below.
    var primaryPressed by remember { mutableStateOf(false) }
    // Gives a pressed or active color while enabled; VWTextButton picks the theme's inactive color
    // through ButtonColors when enabled is false.
    val backgroundColor = getBackgroundColor(
        pressed = primaryPressed,
        theme = theme,
    )
    val textColor = getTextColor(
        pressed = primaryPressed,
        enabled = enabled,
        theme = theme,
    )
    VWTextButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        content = {
            ButtonTextCell(
                text = text,
                style = style,
                color = textColor,
            )
        },
        colors = backgroundColor,
        onPressedChanged = { pressed ->
            primaryPressed = pressed
        },
    )
}

@Composable
fun VWSecondaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    style: TextButtonStyle = TextButtonStyles.defaultStyle(),
    hasBorder: Boolean = true,
    onClick: () -> Unit,
) {
    val theme = AppTheme.Buttons.secondary()
    var secondaryPressed by remember { mutableStateOf(false) }
    val textColor = getTextColor(
        pressed = secondaryPressed,
        enabled = enabled,
        theme = theme,
    )
    // With hasBorder false the stroke is null and VWTextButton adds no border modifier at all.
    val borderStroke = if (hasBorder) {
        getBorderStroke(
            pressed = secondaryPressed,
            enabled = enabled,
            theme = theme,
        )
    } else {
        null
    }
    // Enabled and disabled backgrounds are the same theme color, so a disabled secondary button
    // differs only in text and border color.
    val backgroundColor = ButtonDefaults.buttonColors(
        backgroundColor = Color(theme.getBackgroundColor().toULong()),
        disabledBackgroundColor = Color(theme.getBackgroundColor().toULong()),
    )
    VWTextButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        content = {
            ButtonTextCell(
                text = text,
                style = style,
                color = textColor,
            )
        },
        colors = backgroundColor,
        border = borderStroke,
        onPressedChanged = { pressed ->
            secondaryPressed = pressed
        },
    )
}

/*
* Pill-shaped text button. The press state is reported through onPressedChanged
* while the pointer is held down; onClick runs once the press is released.
*/
@Composable
fun VWTextButton(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit = {},
    colors: ButtonColors = ButtonDefaults.buttonColors(backgroundColor = Color.Green),
    border: BorderStroke? = null,
    onPressedChanged: (Boolean) -> Unit = {},
) {
    // Percent-based corners: 50 on each corner rounds the short sides fully, giving a pill at any
    // size.
    val shape = RoundedCornerShape(50)
    // Clip runs before background and border, so the fill is cut to the pill shape as well.
    Box(
        modifier = modifier
            .clip(shape)
            .background(colors.backgroundColor(enabled).value)
            .then(
                if (border != null) {
                    Modifier.border(border, shape)
                } else {
                    Modifier
                },
            )
            .pointerInput(enabled) {
                // Keyed on enabled, so the gesture detector restarts with the current value
                // whenever it changes.
                detectTapGestures(
                    onPress = {
                        if (enabled) {
                            // When disabled, a press is ignored entirely: the press state never
                            // changes and onClick never runs.
                            onPressedChanged(true)
                            // The press state stays true until tryAwaitRelease returns, whether
                            // the pointer was lifted or the gesture was cancelled. onClick runs
                            // only when the pointer was lifted, before the state is reset to false.
                            if (tryAwaitRelease()) {
                                onClick()
                            }
                            onPressedChanged(false)
                        }
                    },
                )
            },
    ) {
        // Only content that does not pass its own style uses this; ButtonTextCell passes
        // style.textStyle explicitly, which takes precedence.
        ProvideTextStyle(AppTheme.Typography.button()) {
            // The minimum size keeps short labels at Material button dimensions, and the Row stays
            // centered in the Box when the modifier makes it larger.
            Row(
                modifier = Modifier
                    .defaultMinSize(
                        minWidth = ButtonDefaults.MinWidth,
                        minHeight = ButtonDefaults.MinHeight,
                    )
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content,
            )
        }
    }
}

/**
 * Marked composable because ButtonDefaults.buttonColors is composable. Pressed only matters in the
 * enabled color; the disabled color ignores it.
 */
@Composable
fun getBackgroundColor(
    pressed: Boolean,
    theme: ButtonTheme,
): ButtonColors {
    return ButtonDefaults.buttonColors(
        backgroundColor = if (pressed) {
            // The theme value becomes a ULong and goes to Color's ULong constructor, which takes
            // Compose's packed color value rather than an ARGB Int.
            Color(theme.getPressedColor().toULong())
        } else {
            Color(theme.getActiveColor().toULong())
        },
        disabledBackgroundColor = Color(theme.getInactiveColor().toULong()),
    )
}

/**
 * Not composable, so it can be called outside composition. The width is the theme's number taken
 * as dp, so a value of 2 gives a 2.dp stroke.
 */
fun getBorderStroke(
    pressed: Boolean,
    enabled: Boolean,
    theme: ButtonTheme,
): BorderStroke {
    return BorderStroke(
        width = theme.getBorderWidth().dp,
        color = if (enabled) {
            if (pressed) {
                Color(theme.getPressedColor().toULong())
            } else {
                Color(theme.getActiveColor().toULong())
            }
        } else {
            Color(theme.getInactiveColor().toULong())
        },
    )
}

/**
 * A disabled button always gets the inactive text color, even if pressed is true.
 */
fun getTextColor(
    pressed: Boolean,
    enabled: Boolean,
    theme: ButtonTheme,
): Color {
    return if (enabled) {
        if (pressed) {
            Color(theme.getPressedTextColor().toULong())
        } else {
            Color(theme.getDefaultTextColor().toULong())
        }
    } else {
        Color(theme.getInactiveTextColor().toULong())
    }
}
