/*
 * Draws a hold-to-start button whose progress ring fills linearly over `duration` while the
 * pointer is held down. Touch-down sets a local pressed flag and calls `onTouchDown`, and pointer
 * up or cancel clears it and calls `onFinishPress`. An effect keyed on that flag and `isLoading`
 * drives an `Animatable` whose value becomes the button's `animationProgress`. A `ProgressSpinner`
 * is drawn over the button while loading.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.time.Duration

@Composable
fun engineStartButton(
    modifier: Modifier,
    enabled: Boolean = true,
    isLoading: Boolean,
    duration: Duration,
    onTouchDown: () -> Unit,
    onFinishPress: () -> Unit
) {
    // Progress fraction, from 0f (empty) to 1f (full).
    val fraction = remember { Animatable(0f) }
    val isPressed = remember { mutableStateOf(false) }

    // Fills while pressed, holds at the target while loading, resets otherwise
    LaunchedEffect(isPressed.value, isLoading) {
        if (isPressed.value) {
            fraction.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = duration.inWholeMilliseconds.toInt(),
                    easing = LinearEasing
                )
            )
        } else if (isLoading) {
            // Jumps to the target last set by `animateTo` or `snapTo`, for example 1f after a
            // press, so the ring stays at that value while loading.
            fraction.snapTo(fraction.targetValue)
        } else {
            // Without a press or loading, the ring resets to empty at once, with no animation.
            fraction.snapTo(0f)
        }
    }

    BoxWithConstraints(
        modifier = modifier
    ) {
        val buttonSchem = AppTheme.colors.buttons.engineStart
        // The spinner size and padding scale with the width: at 120.dp, the spinner is 4.8.dp and
        // the padding is 12.dp.
        val spinnerSize = maxWidth * 0.04f

        drawProgressSpinnerButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            backgroundImage = ButtonIcon(
                null,
                painterResource(AppTheme.icons.engineStart),
                buttonSchem.icon.tint
            ),
            buttonColors = buttonSchem.spinner,
            showSpinnerCircle = true,
            animationProgress = fraction.value,
            halfSizeRatio = halfSizeRatio,
            onTouchDown = {
                isPressed.value = true
                onTouchDown()
            },
            onPointerUp = {
                isPressed.value = false
                onFinishPress.invoke()
            },
            onPointerCancel = {
                isPressed.value = false
                onFinishPress.invoke()
            }
        )

        if (isLoading) {
            ProgressSpinner(
                size = spinnerSize,
                progressColor = buttonSchem.spinner,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(maxWidth * 0.1f)
            )
        }
    }
}

val buttonSize = 120.dp

/**
 * Dividing one Dp by another gives a plain Float: 60.dp / 120.dp = 0.5f.
 */
private val halfSizeRatio = 60.dp / buttonSize
