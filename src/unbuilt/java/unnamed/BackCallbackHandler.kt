/*
 * Feeds back events into a buffered channel that onBackEvent consumes as a flow inside a coroutine
 * launched at construction. receive pushes events, hasPending closes the channel so the flow
 * completes, and cancel stops both channel and coroutine.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class BackCallbackHandler(
    coroutineScope: CoroutineScope,
    isInitiallyEnabled: Boolean,
    onBackEvent: suspend (Flow<BackEventCompat>) -> Unit,
    backCallback: BackCallbackBase,
) {

    val channel = Channel<BackEventCompat>(Channel.BUFFERED, BufferOverflow.SUSPEND)
    var enabled: Boolean = isInitiallyEnabled

    private val job =
        coroutineScope.launch {
            // If the callback is disabled at launch, nothing consumes the channel.
            if (!backCallback.isEnabled) return@launch

            var collectionFinished = false

            onBackEvent(
                channel.consumeAsFlow().onCompletion {
                    collectionFinished = true
                }
            )

            // Fails if onBackEvent returned without collecting the flow to completion.
            check(collectionFinished) { "You must collect the progress flow" }
        }

    /**
     * Closes the channel and returns true only for the call that closed it.
     */
    fun hasPending(): Boolean = channel.close()

    fun receive(backEventCompat: BackEventCompat) = channel.trySend(backEventCompat)

    fun cancel() {
        channel.cancel(CancellationException("onBack cancelled"))
        job.cancel()
    }
}
