/*
 * Copies bytes to output, one head segment at a time, until the limit is reached or the source is
 * exhausted, and returns the number of bytes copied.
 */
package unnamed

import java.io.OutputStream

public suspend fun ByteSource.copyLimited(
  output: OutputStream,
  limit: Long = Long.MAX_VALUE,
): Long {
  require(limit >= 0L) { "Limit shouldn't be negative: $limit" }
  var total = 0L
  while (total < limit) {
    if (isExhausted()) break
    if (buffer().needsRequest()) request()
    val count = minOf(limit - total, buffer().head().size().toLong())
    buffer().head().transferSegment(output, count)
    total += count
  }
  return total
}
