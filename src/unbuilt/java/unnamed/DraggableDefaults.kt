/*
 * Attaches drag handling to a Modifier by chaining a DraggableElement built from the given state,
 * orientation and callbacks, with no-op coroutine lambdas as the default stop and delta callbacks.
 * Helpers pick the component of an Offset or Velocity along a drag orientation and replace NaN
 * velocity components with zero.
 */
package unnamed

import androidx.compose.foundation.gestures.DraggableElement
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

/**
 * No-op default for the stop callback; draggable names it as unnamed.onDragStopped because its own
 * parameter of the same name shadows it.
 */
val onDragStopped: suspend CoroutineScope.(Offset) -> Unit = { offset ->
    Unit
}
val onDragDelta: suspend CoroutineScope.(Float) -> Unit = { px ->
    Unit
}

/**
 * Vertical picks y and any other orientation picks x, so Offset(3f, 7f) with Vertical gives 7f.
 */
private fun Offset.mainAxisOffset(orientation: Orientation): Float =
    if (orientation === Orientation.Vertical) y else x

fun Velocity.mainAxisVelocity(orientation: Orientation): Float =
    if (orientation === Orientation.Vertical) y else x

// Replaces NaN components with zero
val Velocity.safeVelocity: Velocity
    get() {
        // For example, Velocity(NaN, 5f) becomes Velocity(0f, 5f).
        val safeX = if (x.isNaN()) 0.0F else x
        val safeY = if (y.isNaN()) 0.0F else y

        return Velocity(safeX, safeY)
    }

fun Modifier.draggable(
    state: DraggableState,
    orientation: Orientation,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    startDragImmediately: Boolean = false,
    onDragStopped: suspend CoroutineScope.(Offset) -> Unit = unnamed.onDragStopped,
    onDragDelta: suspend CoroutineScope.(Float) -> Unit = unnamed.onDragDelta,
    reverseDirection: Boolean = false
): Modifier {
    // Arguments go to DraggableElement by position, so their order must match its constructor.
    return this.then(
        DraggableElement(
            state,
            orientation,
            enabled,
            interactionSource,
            startDragImmediately,
            onDragStopped,
            onDragDelta,
            reverseDirection
        )
    )
}
