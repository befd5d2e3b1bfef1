/*
 * Turns a flow of scanner managers into a shared signal that scanning is active: each new manager
 * value starts scanning, emits one Unit, and keeps scanning until a newer value or the loss of
 * subscribers cancels it, which then stops scanning with that same value and the start result.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

object ScanningFlows {
    fun <T, R> createScanningFlow(
        scope: CoroutineScope,
        scannerManager: Flow<T?>,
        startScanning: suspend (T?) -> R,
        stopScanning: suspend (T?, R) -> Unit
    ): SharedFlow<Unit> = scannerManager.transformLatest {
        emitAll(channelFlow {
            val result = startScanning(it)

            send(Unit)
            try {
                // Suspends until transformLatest or shareIn cancels this block, so every start
                // that returned is paired with a stop in finally.
                awaitCancellation()
            } finally {
                stopScanning(it, result)
            }
        })
    }.shareIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(1.seconds, Duration.ZERO),
        replay = 1
    )
}
