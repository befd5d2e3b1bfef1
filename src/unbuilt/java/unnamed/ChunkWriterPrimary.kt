/*
 * Writes the first size bytes of the array fully into the channel.
 */
package unnamed

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.writeFully

internal suspend fun ByteArray.chunkWriterPrimary (channel: ByteChannel, size: Int) {
    channel.writeFully(this, 0, size)
}
