/*
 * Tracks at most one open PressInteraction for an InteractionTarget and makes sure each press is
 * later followed by a matching PressRelease. updateActive starts and ends presses. deliver sends
 * them either from a launched coroutine or at once through tryEmit. Changing the target first
 * releases any pending press to the old target.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

public class DeferredValueNode(target: InteractionTarget?) : androidx.compose.ui.d.c() {
    public var target: InteractionTarget? = target
        /**
         * flushPending runs before the field changes, so the release goes to the outgoing target,
         * not the new one; setting an equal target does nothing.
         */
        private set(value) {
            if (field != value) {
                flushPending()
                field = value
            }
        }

    override fun H1(): Boolean = active

    private var pending: PressInteraction? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    private var active: Boolean = false

    public fun deliver(target: InteractionTarget, interaction: Interaction2) {
        if (J1()) {
            // While attached, emit from the node's scope; if the scope's job completes first,
            // the completion handler emits the interaction without suspending.
            val job = C1().coroutineContext[Job]
            val completionHandle: DisposableHandle? = job?.invokeOnCompletion(CancelHandler(target, interaction))
            C1().launch {
                target.emit(interaction)
                // Disposing the handle after a successful emit stops CancelHandler from sending
                // the same interaction a second time when the job later completes.
                completionHandle?.dispose()
            }
        } else {
            target.tryEmit(interaction)
        }
    }

    /**
     * A true call releases any earlier press before it sends a new one, so repeated true calls
     * never leave two presses open. With a null target nothing is sent and pending stays
     * unchanged.
     */
    public fun updateActive(active: Boolean) {
        target?.let { target ->
            if (active) {
                pending?.let { priorPress ->
                    deliver(target, PressRelease(priorPress))
                    pending = null
                }

                val newPress = PressInteraction()
                deliver(target, newPress)
                pending = newPress
            } else {
                pending?.let { priorPress ->
                    deliver(target, PressRelease(priorPress))
                    pending = null
                }
            }
        }
    }

    public fun updateTarget(newTarget: InteractionTarget?) {
        target = newTarget
    }

    private fun flushPending() {
        target?.let { target ->
            pending?.let { priorPress ->
                target.tryEmit(PressRelease(priorPress))
            }
        }
        pending = null
    }

    // Emits the interaction without suspending once the job completes
    public class CancelHandler(
        private val target: InteractionTarget,
        private val interaction: Interaction2,
    ) : Function1<Throwable?, Unit> {
        override fun invoke(p1: Throwable?) {
            target.tryEmit(interaction)
        }
    }
}
