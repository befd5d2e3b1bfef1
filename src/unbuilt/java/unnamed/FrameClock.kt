package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Frame clock without a real frame source: waits 16 ms on the main dispatcher
 * and passes the current [System.nanoTime] to the block.
 */
internal object FrameClock : ContextElement {

    /**
     * Waits for the next frame and returns the result
     * of the given [block].
     */
    override suspend fun <R> runWith(block: (Long) -> R): R =
        withContext(Dispatchers.Main) {
            // Fixed 16 ms, about one frame at 60 Hz.
            delay(16L)
            // The timestamp is taken after the delay, on the main thread.
            block(System.nanoTime())
        }
}
