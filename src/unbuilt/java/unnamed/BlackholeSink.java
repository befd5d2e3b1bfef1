/*
 * Implements DataSink by skipping byteCount bytes from the source buffer; close and flush do
 * nothing, and timeout returns Timeout.NONE.
 */
package unnamed;

// Discards everything written to it.
public final class BlackholeSink implements DataSink {
    @Override
    public void write(Buffer2 source, long byteCount) {
        Intrinsics.h(source, "source");
        source.skip(byteCount);
    }

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }
}
