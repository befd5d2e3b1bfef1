/*
 * A SharingStarted strategy that emits START once, when the subscriber count first becomes
 * positive, and never emits STOP. Each collection of the command flow creates its own StartFlag
 * and passes it, with the flow's collector, to a StartCollector that turns count updates into that
 * single START.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class SharingStartedLazily : SharingStarted {
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flow {
        val started = StartFlag()
        subscriptionCount.collect(StartCollector(started, this))
    }

    override fun toString(): String = "SharingStarted.Lazily"

    /** After the first subscriber appears, subscription never stops **/
    private class StartFlag(
        var started: Boolean = false
    )

    private class StartCollector(
        private val started: StartFlag, private val collector: FlowCollector<SharingCommand>
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            collectStart(value)
        }

        suspend fun collectStart(count: Int) {
            // For example, counts 0, 2, 0, 1 emit START only at 2; the later drop to 0 emits
            // nothing.
            if (count > 0 && !started.started) {
                started.started = true
                collector.emit(SharingCommand.START)
            }
        }
    }
}
