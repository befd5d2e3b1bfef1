/*
 * Decodes a JSON tree element into a value by choosing a tree decoder that matches the element's
 * kind. It also decodes objects with a given discriminator key.
 */
package unnamed;

public abstract class JsonDecodingKt {
    public static final Object decodeFromElement(JsonSerializer json, PolymorphicBase element, DeserializationStrategy deserializer) {
        AbstractJsonTreeDecoder jsonTreeListDecoder;
        if (element instanceof JsonObjectWrapper) {
            jsonTreeListDecoder = new JsonTreeMapDecoder(json, (JsonObjectWrapper) element, null, null, 12, null);
        } else if (element instanceof JsonArray) {
            jsonTreeListDecoder = new JsonTreeListDecoder(json, (JsonArray) element);
        } else {
            // Primitives and the null marker share the primitive decoder; any other element kind
            // throws NoWhenBranchMatchedException.
            if (!(element instanceof JsonPrimitive) && !Intrinsics.areEqual(element, NullMarker.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            jsonTreeListDecoder = new JsonTreePrimitiveDecoder(json, (JsonLiteral) element, null, 4, null);
        }
        return jsonTreeListDecoder.decodeSerializableValue(deserializer);
    }

    public static final Object decodePolymorphic(JsonSerializer jsonSerializer, String discriminator, JsonObjectWrapper element, DeserializationStrategy deserializer) {
        // Unlike decodeFromElement, this builds the map decoder with the discriminator name and
        // the deserializer's descriptor, and it accepts only an object element.
        return new JsonTreeMapDecoder(jsonSerializer, element, discriminator, deserializer.getDescriptor()).decodeSerializableValue(deserializer);
    }
}
