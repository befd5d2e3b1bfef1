/*
 * Encodes a single value for one field at a time. setField picks the field and its nullability and
 * clears the encoded flag. Each write then passes the value, field and nullability to the writer.
 */
package unnamed;

import java.io.IOException;

public final class ValueEncoderContext implements Pe2 {
    public boolean encoded = false;
    public o70 fieldDescriptor;
    public boolean isNullable = false;
    public final ov2 writer;

    public ValueEncoderContext(ov2 objectEncoderContext) {
        this.writer = objectEncoderContext;
    }

    private void checkNotEncoded() {
        // A second write before the next setField throws s30, so each setField admits exactly one
        // value.
        if (encoded) {
            throw new s30("Cannot encode a second value in the ValueEncoderContext");
        }
        encoded = true;
    }

    public final void setField(o70 fieldDescriptor, boolean z) {
        this.encoded = false;
        this.fieldDescriptor = fieldDescriptor;
        this.isNullable = z;
    }

    @Override
    public final Pe2 b(String str) throws IOException {
        checkNotEncoded();
        this.writer.e(this.fieldDescriptor, str, this.isNullable);
        return this;
    }

    @Override
    public final Pe2 c(boolean z) throws IOException {
        checkNotEncoded();
        // Booleans reach the writer as 1 for true and 0 for false.
        this.writer.f(this.fieldDescriptor, z ? 1 : 0, this.isNullable);
        return this;
    }
}
