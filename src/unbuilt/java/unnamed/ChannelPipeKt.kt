/*
 * Fans one byte channel out to two consumers. pipeBytes reads chunks into a pooled array within
 * the given scope and writes each chunk to two auto-flushing channels at once, while copyAndClose
 * reads packets on the IO dispatcher into caller-supplied channels as long as either still accepts
 * writes. A read or write failure is handed to the outputs as their cancel or close cause.
 */
package unnamed

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.core.copy
import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.writePacket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

fun ByteReadChannel.pipeBytes(coroutineScope: CoroutineScope): Pair<ByteReadChannel, ByteReadChannel> {
    val result1 = ByteChannel(true)
    val result2 = ByteChannel(true)

    coroutineScope.launch {
        val buffer = ByteArrayPool.borrow()

        try {
            while (!isClosedForRead) {
                val read = readAvailable(buffer)

                if (read > 0) {
                    val writeJobs = listOf(
                        async { buffer.chunkWriterPrimary(result1, read) },
                        async { buffer.chunkWriterSecondary(result2, read) }
                    )
                    // Both writes must finish before the shared buffer is refilled by the next
                    // read.
                    writeJobs.awaitAll()
                }
            }

            // A source closed with a cause is rethrown so the catch cancels the source and both
            // outputs.
            closedCause?.let { throw it }
        } catch (error: Throwable) {
            this@pipeBytes.cancel(error); result1.cancel(error); result2.cancel(error)
        } finally {
            ByteArrayPool.recycle(buffer)
            result1.close(); result2.close()
        }
    }.invokeOnCompletion { cause ->
        if (cause != null) {
            // Covers a job cancelled before its body ran, when neither the catch nor the finally
            // executes.
            result1.cancel(cause)
            result2.cancel(cause)
        }
    }

    return result1 to result2
}

/**
 * Used from the completion handler of copyAndClose; a null cause, meaning normal completion,
 * closes nothing.
 */
private fun closeBoth(first: ByteWriteChannel, second: ByteWriteChannel, cause: Throwable?) {
    cause?.let {
        first.close(it)
        second.close(it)
    }
}

fun ByteReadChannel.copyAndClose(first: ByteWriteChannel, second: ByteWriteChannel) {
    GlobalScope.launch(Dispatchers.IO) {
        try {
            // Copying continues while the source is readable and at least one target still accepts
            // writes.
            while (!isClosedForRead && (!first.isClosedForWrite || !second.isClosedForWrite)) {
                readRemaining(4096L).use { packet ->
                    try {
                        // Each target gets its own copy because writing consumes the packet; the
                        // original is released by use.
                        if (!first.isClosedForWrite) first.writePacket(packet.copy())
                        if (!second.isClosedForWrite) second.writePacket(packet.copy())
                    } catch (cause: Throwable) {
                        this@copyAndClose.cancel(cause)
                        first.close(cause)
                        second.close(cause)
                    }
                }
            }

            closedCause?.let { throw it }
        } catch (cause: Throwable) {
            first.close(cause)
            second.close(cause)
        } finally {
            first.flushAndClose()
            second.flushAndClose()
        }
    }.invokeOnCompletion {it.let { e -> closeBoth(first, second, e) }
    }
}
