package unnamed

import java.io.OutputStream

val defaultItems: List<DefaultItem> = listOf(
    DefaultItem.first(),
    DefaultItem.second(),
)

/**
 * Writes the given [content] into the [stream] and closes the [stream] afterwards.
 */
suspend fun writeContent(
    content: StreamContent,
    stream: OutputStream,
    context: HJ?,
) {
    // use closes the stream even if writing throws; for Empty nothing is written but the stream is
    // still closed.
    stream.use {
        when (content) {
            is StreamContent.Bytes -> stream.write(content.bytes)
            is StreamContent.Source -> StreamCopier.copyLimited(
                content.source,
                stream,
            )

            is StreamContent.Empty -> Unit
        }
    }
}
