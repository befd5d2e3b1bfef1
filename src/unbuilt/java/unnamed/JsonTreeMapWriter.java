/*
 * Builds a JSON object from elements that arrive as alternating keys and values. putElement
 * ignores its key parameter and keeps the pairing in expectingKey and tag: an element in key
 * position sets tag, and the next element is stored under that tag.
 */
package unnamed;

import java.util.Map;

public final class JsonTreeMapWriter extends JsonTreeObjectWriter {
    public boolean expectingKey = true;
    public String tag;

    public JsonTreeMapWriter(JsonSerializer json, Ed0 nodeConsumer) {
        Ps0.h(json, "json");
        Ps0.h(nodeConsumer, "nodeConsumer");
        super(json, nodeConsumer);
    }

    @Override
    public PolymorphicBase getCurrent() {
        // A new JsonObjectWrapper is created around the current content map on every call.
        return new JsonObjectWrapper(getContent());
    }

    @Override
    public void putElement(String key, PolymorphicBase element) {
        Ps0.h(key, "key");
        Ps0.h(element, "element");
        String str = null;
        // In key position, only an Fw0 is accepted and its g() becomes the tag. An object as key
        // throws with the object descriptor, an array with the array descriptor, and anything else
        // throws G21.
        if (this.expectingKey) {
            if (element instanceof Fw0) {
                this.tag = ((Fw0) element).g();
                this.expectingKey = false;
            } else if (element instanceof JsonObjectWrapper) {
                throw JsonExceptions.keyKindException(ObjectSerializer.INSTANCE.getDescriptor());
            } else if (element instanceof Mv0) {
                throw JsonExceptions.keyKindException(ArraySerializer.INSTANCE.getDescriptor());
            } else {
                throw new G21();
            }
        } else {
            Map content = getContent();
            String str2 = this.tag;
            if (str2 == null) {
                Ps0.t("tag");
            } else {
                str = str2;
            }
            content.put(str, element);
            // Switching back to key position makes the next element a new key.
            this.expectingKey = true;
        }
    }
}
