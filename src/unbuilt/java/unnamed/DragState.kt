/*
 * Compose ScrollableState whose deltas all pass through transform before being reported as
 * consumed. scroll runs the caller's block under a MutatorMutex with dragHandler as scope and
 * keeps isScrollInProgress true while it runs. scrollBy records the direction of each transformed
 * delta.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

internal class DragState(
    val transform: (Float) -> Float
) : ScrollableState {
    private val dragHandler = object : ScrollScope {
        override fun scrollBy(pixels: Float): Float {
            // A NaN delta is reported as nothing consumed, without calling transform or touching
            // the direction flags.
            if (pixels.isNaN()) return 0f
            val delta = transform(pixels)
            isScrollingForward.value = delta > 0
            isScrollingBackward.value = delta < 0
            return delta
        }
    }

    override val isScrollInProgress: Boolean
        get() = isActive.value

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ): Unit = coroutineScope {
        dragMutex.mutateWith(dragHandler, scrollPriority) {
            isActive.value = true
            try {
                block()
            } finally {
                isActive.value = false
            }
        }
    }

    /**
     * Applies transform without the mutex or the direction flags.
     */
    override fun dispatchRawDelta(delta: Float): Float {
        return transform(delta)
    }

    private val dragMutex = MutatorMutex()
    private val isActive = mutableStateOf(false)
    private val isScrollingForward = mutableStateOf(false)
    private val isScrollingBackward = mutableStateOf(false)
}
