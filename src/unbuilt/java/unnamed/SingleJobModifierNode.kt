/*
 * Turns Enter and Exit pointer events on the Main pass into paired HoverEnter and HoverExit
 * dispatches, launched as coroutines on C1(). pendingJob holds at most one outstanding enter. N1,
 * onDetach and a dispatcher change each cancel that enter through the current dispatcher.
 */
package unnamed

import kotlinx.coroutines.launch

internal class SingleJobModifierNode(
    private var dispatcher: Dispatcher
) : androidx.compose.ui.d.c(), PointerInputModifier {
    private var pendingJob: HoverEnter? = null

    override fun N1() {
        cancelPendingJob()
    }

    override fun onPointerEvent(
        pointerEvent: PointerEventState,
        pass: Phase,
        size: IntSize
    ) {
        if (pass != Phase.Main) return

        when {
            pointerEvent.state == ConstraintMode.Enter -> {
                C1().launch { acquireJob() }
            }
            pointerEvent.state == ConstraintMode.Exit -> {
                C1().launch { releaseJob() }
            }
        }
    }

    private suspend fun acquireJob() {
        // A second Enter before any Exit dispatches nothing.
        if (pendingJob == null) {
            HoverEnter().also { job ->
                dispatcher.dispatch(job)
                pendingJob = job
            }
        }
    }

    private suspend fun releaseJob() {
        // An Exit with no pending enter is ignored, and the HoverExit wraps the stored enter so
        // the two pair up.
        pendingJob?.let { job ->
            HoverExit(job).also { tileJob ->
                dispatcher.dispatch(tileJob)
                pendingJob = null
            }
        }
    }

    fun setDispatcher(dispatcher: Dispatcher) {
        if (this.dispatcher != dispatcher) {
            // Cancelling before reassigning sends the exit to the dispatcher that received the
            // enter.
            cancelPendingJob()
            this.dispatcher = dispatcher
        }
    }

    // Emits the exit without suspending, for use outside a coroutine.
    private fun cancelPendingJob() {
        pendingJob?.let { job ->
            HoverExit(job).also { tileJob ->
                dispatcher.cancel(tileJob)
                pendingJob = null
            }
        }
    }

    override fun onDetach() {
        cancelPendingJob()
    }
}
