/*
 * Reader helpers: copyTo streams characters into a Writer through a fixed buffer and returns the
 * count. readText collects a whole Reader into a String through that copy, using the default
 * buffer.
 */
package unnamed;

import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public abstract class IoStreamsKt {

    public static final long copyTo(Reader reader, Writer writer, int bufferSize) {
        try {
            Intrinsics.checkNotNullParameter(reader, "<this>");
            Intrinsics.checkNotNullParameter(writer, "out");
            char[] buffer = new char[bufferSize];
            int read = reader.read(buffer);
            long copied = 0;
            // Reader.read returns -1 at end of stream; each non-negative count is written out and
            // added to the total.
            while (read >= 0) {
                writer.write(buffer, 0, read);
                copied += (long) read;
                read = reader.read(buffer);
            }
            return copied;
        } catch (Throwable thrown) {
            // Rethrows whatever was thrown, including IOException, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public static long copyTo$default(Reader reader, Writer writer, int bufferSize, int mask, Object marker) {
        // Bit 2 of mask means no bufferSize was given, so 8192 is used.
        return copyTo(reader, writer, (mask & 2) != 0 ? 8192 : bufferSize);
    }

    public static final String readText(Reader reader) {
        Intrinsics.checkNotNullParameter(reader, "<this>");
        StringWriter stringWriter = new StringWriter();
        // Mask 2 selects the 8192 default, so the 0 passed here is ignored.
        copyTo$default(reader, stringWriter, 0, 2, null);
        String text = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
