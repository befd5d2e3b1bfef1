/*
 * Serializes float arrays element by element on top of ArrayCollectionSerializer. Each untyped
 * override casts its argument and calls the typed method beside it; decoding appends each decoded
 * float to a FloatArrayAccumulator seeded from an existing array, and encoding writes elements
 * under this serializer's descriptor.
 */
package unnamed;

public final class FloatArrayValueSerializer extends ArrayCollectionSerializer implements ValueSerializer {
    public static final FloatArrayValueSerializer INSTANCE = new FloatArrayValueSerializer();

    public FloatArrayValueSerializer() {
        super(SerializerUtils.floatSerializer(FloatCompanion.INSTANCE));
    }

    public int sizeOf(float[] array) {
        ParamChecks.checkNotNull(array, "<this>");
        return array.length;
    }

    @Override
    public float[] empty() {
        return new float[0];
    }

    @Override
    public int collectionSize(Object obj) {
        return sizeOf((float[]) obj);
    }

    public void decodeInto(ElementDecoder decoder, int index, FloatArrayAccumulator builder, boolean checkIndex) {
        ParamChecks.checkNotNull(decoder, "decoder");
        ParamChecks.checkNotNull(builder, "builder");
        // Elements are appended in call order, so index only selects what the decoder reads, not
        // the slot in the builder.
        builder.append(decoder.decodeFloatElement(getDescriptor(), index));
    }

    public FloatArrayAccumulator newBuilder(float[] array) {
        ParamChecks.checkNotNull(array, "<this>");
        return new FloatArrayAccumulator(array);
    }

    @Override
    public void readElement(ElementDecoder decoder, int index, Object obj, boolean checkIndex) {
        decodeInto(decoder, index, (FloatArrayAccumulator) obj, checkIndex);
    }

    @Override
    public Object toBuilder(Object obj) {
        return newBuilder((float[]) obj);
    }

    @Override
    public void writeContent(ElementEncoder encoder, Object obj, int size) {
        encodeElements(encoder, (float[]) obj, size);
    }

    public void encodeElements(ElementEncoder encoder, float[] content, int size) {
        ParamChecks.checkNotNull(encoder, "encoder");
        ParamChecks.checkNotNull(content, "content");
        // Writes indices 0 to size - 1 only; with size 2 and content {1f, 2f, 3f} it writes 1f and
        // 2f, and a size above content.length throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            encoder.encodeFloatElement(getDescriptor(), i, content[i]);
        }
    }
}
