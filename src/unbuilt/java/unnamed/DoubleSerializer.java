/*
 * Serializer for Kotlin Double values. It exposes one primitive descriptor, deserialize reads a
 * double from the decoder, and serialize converts any Number to double before writing it. A value
 * that is not a Number throws ClassCastException. INSTANCE is the shared copy.
 */
package unnamed;

public final class DoubleSerializer implements VehicleSerializer {

    public static final ElementDescriptor descriptor = new PrimitiveDescriptor("kotlin.Double", PrimitiveKindType.DoubleKind.INSTANCE);

    @Override
    public ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Double deserialize(ValueDecoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return decoder.decodeDouble();
    }

    public void writeDouble(Encoder3 encoder, double value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeDouble(value);
    }

    @Override
    public void serialize(Encoder3 encoder, Object value) {
        writeDouble(encoder, ((Number) value).doubleValue());
    }

    public static final DoubleSerializer INSTANCE = new DoubleSerializer();

}
