/*
 * Converts between text and LQ1 buffers with a CharsetDecoder or CharsetEncoder. Decoding presizes
 * a StringBuilder and passes the work to gy.a. Encoding fills a new fo through encodeIntoBuffer,
 * which calls gy.b repeatedly over a character range. Each main method has a variant that takes a
 * bit mask and replaces the masked arguments with full-range defaults.
 */
package unnamed;

import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

public abstract class CharsetCoding {
    public static final String decodeToString(final CharsetDecoder charsetDecoder, final LQ1 buffer, final int limit) {
        Ps0.h(charsetDecoder, "<this>");
        Ps0.h(buffer, "input");
        // The builder's capacity is the smaller of limit and buffer.f().k(); with the unlimited
        // limit Integer.MAX_VALUE and a k() of 10, the capacity is 10.
        final int bytes = (int) Math.min(limit, buffer.f().k());
        final StringBuilder sb = new StringBuilder(bytes);
        gy.a(charsetDecoder, buffer, sb, limit);
        final String result = sb.toString();
        Ps0.g(result, "toString(...)");
        return result;
    }

    // Default-argument variant: bit 0x2 of the mask selects an unlimited limit.
    public static String decodeToString(final CharsetDecoder charsetDecoder, final LQ1 buffer, final int limit, final int mask, final Object marker) {
        return decodeToString(charsetDecoder, buffer, (mask & 0x2) != 0x0 ? Integer.MAX_VALUE : limit);
    }

    /**
     * Encodes a character sequence [sequence] to a buffer.
     */
    public static final LQ1 encodeToBuffer(final CharsetEncoder charsetEncoder, final CharSequence sequence, final int startIndex, final int endIndex) {
        Ps0.h(charsetEncoder, "<this>");
        Ps0.h(sequence, "input");

        // The one fo instance serves both as the ZO1 destination that encodeIntoBuffer writes to
        // and as the LQ1 that is returned.
        final fo buffer = new fo();

        encodeIntoBuffer(charsetEncoder, buffer, sequence, startIndex, endIndex);

        return buffer;
    }

    // Default-argument variant: bit 0x2 selects the start of the sequence, bit 0x4 its end.
    public static LQ1 encodeToBuffer(final CharsetEncoder charsetEncoder, final CharSequence charSequence, final int startIndex, final int endIndex, final int mask, final Object marker) {
        // Mask 0x6 sets both bits, so the whole sequence is encoded, from 0 to length().
        return encodeToBuffer(charsetEncoder, charSequence, (mask & 0x2) != 0x0 ? 0 : startIndex, (mask & 0x4) != 0x0 ? charSequence.length() : endIndex);
    }

    public static final void encodeIntoBuffer(final CharsetEncoder charsetEncoder, final ZO1 destination, final CharSequence charSequence, final int startIndex, final int endIndex) {
        Ps0.h(charsetEncoder, "<this>");
        Ps0.h(destination, "destination");
        Ps0.h(charSequence, "input");

        // An empty or reversed range writes nothing to the destination.
        if (startIndex >= endIndex) {
            return;
        }

        int startIndex2 = startIndex;
        while (true) {
            // Each call reports how many characters it took from startIndex2. A negative count
            // fails the check, and the loop ends once the running index reaches endIndex; for
            // example, counts of 4 and then 3 cover a range from 0 to 7.
            final int consumed = gy.b(charsetEncoder, charSequence, startIndex2, endIndex, destination);

            if (!(consumed >= 0)) {
                throw new IllegalStateException("Check failed.");
            }

            startIndex2 += consumed;
            if (startIndex2 >= endIndex) {
                break;
            }
        }
    }
}
