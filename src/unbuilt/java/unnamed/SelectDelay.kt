/*
 * Makes a select clause that wins once the timeout, in milliseconds, has passed. A timeout of zero
 * or less selects during registration. Otherwise a DelayCompletion is scheduled on the context's
 * Delay and tries to select when it fires. The scheduled handle is disposed when the select
 * completes, so a clause that loses to another branch cancels its timer.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.SelectClause0
import kotlinx.coroutines.selects.SelectClause0Impl
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

class SelectDelay(private val timeout: Long) {
    /**
     * A new clause object is built on each read. Passing this as the clause object lets trySelect
     * match it later.
     */
    val createClause: SelectClause0
        get() = SelectClause0Impl(
            clauseObject = this,
            regFunc = SelectDelay::register as Function3<Any, SelectInstance<*>, Any?, Unit>
        )

    // Selects at once when no time is left, otherwise schedules the selection on the context's delay.
    fun register(select: SelectInstance<*>, ignoredParam: Any?) {
        if (timeout <= 0L) {
            select.selectInRegistrationPhase(Unit)
            return
        }

        val completion = DelayCompletion(select, this)
        val instance = select as SelectImplementation<*>
        // The handle from invokeOnTimeout is released when the select finishes, whichever clause
        // wins.
        instance.disposeOnCompletion(
            instance.context.delay.invokeOnTimeout(timeout, completion, instance.context)
        )
    }

    private class DelayCompletion(
        private val select: SelectInstance<*>,
        private val selectDelay: SelectDelay
    ) : Runnable {
        override fun run() {
            // The Boolean result is ignored. If another clause has already won, this attempt has
            // no effect.
            select.trySelect(selectDelay, Unit)
        }
    }
}
