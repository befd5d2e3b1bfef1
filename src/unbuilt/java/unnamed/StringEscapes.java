/*
 * Turns text or byte sequences into escaped strings. A String is first encoded as UTF-8, then
 * wrapped as a ByteSource that escapeByteSource walks byte by byte. The anonymous adapter reads
 * size and bytes from the given ByteSequence on demand.
 */
package unnamed;

public abstract class StringEscapes {
    public static String escapeString(String str) {
        return escapeBytes(ByteSequence.fromUtf8(str));
    }

    public static String escapeBytes(final ByteSequence bytes) {
        return escapeByteSource(new ByteSource() {
            @Override
            public int size() {
                return bytes.size();
            }

            @Override
            public byte byteAt(int i) {
                return bytes.byteAt(i);
            }
        });
    }

    // Printable ASCII is copied as is, other bytes become C-style or three-digit octal escapes.
    public static String escapeByteSource(ByteSource byteSource) {
        StringBuilder sb = new StringBuilder(byteSource.size());
        for (int i = 0; i < byteSource.size(); i++) {
            byte value = byteSource.byteAt(i);
            // Quote, apostrophe and backslash get a backslash prefix, and bytes 7 to 13 get named
            // escapes; all of these are checked before the printable-range test.
            if (value == 34) {
                sb.append("\\\"");
            } else if (value != 39) {
                if (value == 92) {
                    sb.append("\\\\");
                } else if (value == 7) {
                    sb.append("\\a");
                } else if (value == 8) {
                    sb.append("\\b");
                } else if (value == 9) {
                    sb.append("\\t");
                } else if (value == 10) {
                    sb.append("\\n");
                } else if (value == 11) {
                    sb.append("\\v");
                } else if (value == 12) {
                    sb.append("\\f");
                } else if (value != 13) {
                    // Java bytes are signed, so any byte above 0x7F is negative and lands in this
                    // branch as well.
                    if (value < 32 || value > 126) {
                        sb.append('\\');
                        // Emits three octal digits from bits 7-6, 5-3 and 2-0. For example, byte
                        // 27 gives \033, and byte 0xFF (-1) gives \377 because the masks drop the
                        // sign extension.
                        sb.append((char) (((value >>> 6) & 3) + 48));
                        sb.append((char) (((value >>> 3) & 7) + 48));
                        sb.append((char) ((value & 7) + 48));
                    } else {
                        sb.append((char) value);
                    }
                } else {
                    sb.append("\\r");
                }
            } else {
                sb.append("\\'");
            }
        }
        return sb.toString();
    }

    public interface ByteSource {
        byte byteAt(int i);

        int size();
    }
}
