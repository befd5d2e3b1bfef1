/*
 * Lets a press be awaited by pairing a mutex with released and cancelled flags. resetFlags locks
 * the mutex at the start of a press, release or cancel sets a flag and unlocks it, and
 * tryAwaitRelease suspends on the lock until then.
 */
package unnamed

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

class PressGestureDelegate(private val delegate: Density) : PressGestureScope, Density by delegate {

    private val signal = Mutex(false)
    private var released = false
    private var cancelled = false

    suspend fun resetFlags() {
        signal.lock()
        released = false
        cancelled = false
    }

    fun cancel() {
        cancelled = true
        // Must follow resetFlags, because unlocking a mutex that is not locked throws
        // IllegalStateException.
        signal.unlock()
    }

    fun release() {
        released = true
        signal.unlock()
    }

    override suspend fun tryAwaitRelease(): Boolean {
        if (!released && !cancelled) {
            // Suspends until release() or cancel() unlocks the signal.
            signal.lock()
            signal.unlock()
        }
        return released
    }

    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) throw GestureCancellationException("The press gesture was canceled.")
    }

}
