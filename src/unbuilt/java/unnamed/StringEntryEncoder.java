/*
 * Shared FieldEncoder that casts the value to String and the context to EncoderContext, then calls
 * StringEncoding.writeString. A value or context of another type throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class StringEntryEncoder implements FieldEncoder {
    public static final StringEntryEncoder instance = new StringEntryEncoder();

    public static FieldEncoder getInstance() {
        return instance;
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        StringEncoding.writeString((String) obj, (EncoderContext) obj2);
    }
}
