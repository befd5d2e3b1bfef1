/*
 * Turns callbacks registered through PP1.k into calls of PP1.n on an IO coroutine, wired up only
 * on the first start(); a pending flag drops callbacks while one run is already queued.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object OneShotLauncher {
    private val pending = AtomicBoolean(false)

    private val started = AtomicBoolean(false)

    fun start() {
        if (started.compareAndSet(false, true)) {
            val channel = Channel<Unit>(1)
            CoroutineScope(AppDispatchers.IO).launch {
                channel.consumeEach {
                    // Cleared before PP1.n runs, so a callback arriving during that run queues
                    // exactly one more pass.
                    pending.set(false)
                    PP1.n()
                }
            }
            PP1.k {
                if (pending.compareAndSet(false, true)) {
                    channel.trySend(Unit)
                }
            }
        }
    }
}
