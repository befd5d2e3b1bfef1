/*
 * Encodes a value into a JSON element tree and classifies element descriptors. A JsonTreeWriter
 * runs the encoding, and its callback captures the finished element in a ScreenHolder. A
 * descriptor counts as JSON-nullable when its kind is a PrimitiveKinds or the VariantB kind.
 */
package unnamed;

public abstract class JsonEncoding {
    public static final boolean isJsonNull(ElementDescriptor elementDescriptor) {
        return isJsonNullable(elementDescriptor);
    }

    public static final KotlinUnit encodeToJsonElement$lambda$1(ScreenHolder screenHolder, PolymorphicBase polymorphicBase) {
        screenHolder.result = polymorphicBase;
        return KotlinUnit.INSTANCE;
    }

    public static final boolean isJsonNullable(ElementDescriptor elementDescriptor) {
        // The first check matches any PrimitiveKinds instance, while the second matches only the
        // single VariantB object.
        return (elementDescriptor.getKind() instanceof PrimitiveKinds) || elementDescriptor.getKind() == NamedVariant.VariantB.INSTANCE;
    }

    public static final PolymorphicBase encodeToJsonElement(JsonSerializer json, Object value, ValueSerializer serializer) {
        ScreenHolder screenHolder = new ScreenHolder();
        // the tree writer hands the finished element to the callback, which stores it in the holder
        new JsonTreeWriter(json, given -> encodeToJsonElement$lambda$1(screenHolder, (PolymorphicBase) given)).encodeSerializableValue(serializer, value);
        // The holder is read after encodeSerializableValue returns, so the result is whatever
        // element the callback stored last.
        return (PolymorphicBase) screenHolder.result;
    }
}
