/*
 * Serializer for HashMap built on MapSerializerBase from a key and a value serializer, with a map
 * descriptor made from their two descriptors. Decoding fills a HashMap builder, and build hands
 * back that same HashMap. Encoding walks entrySet and reports map.size() as the entry count. Each
 * Object-typed overload only casts and forwards to its typed counterpart.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class HashMapSerializer extends MapSerializerBase {
    public final ElementDescriptor descriptor;

    public HashMapSerializer(VehicleSerializer kSerializer, VehicleSerializer vSerializer) {
        Intrinsics.checkNotNullParameter(kSerializer, "kSerializer");
        Intrinsics.checkNotNullParameter(vSerializer, "vSerializer");
        super(kSerializer, vSerializer, (DefaultConstructorMarker)null);
        this.descriptor = new HashMapClassDescriptor(kSerializer.getDescriptor(), vSerializer.getDescriptor());
    }

    public int sizeOf(final Object map) {
        return this.sizeOf((HashMap) map);
    }

    public void writeHashMap(final Object map, final int index) {
        this.writeHashMap((HashMap) map, index);
    }

    public Iterator entryIterator(final Object map) {
        return this.entryIterator((Map) map);
    }

    public int entryCount(final Object map) {
        return this.entryCount((Map) map);
    }

    public ElementDescriptor getDescriptor() {
        return this.descriptor;
    }

    public Object toBuilder(final Object map) {
        return this.toHashMap((Map) map);
    }

    public Object build(final Object map) {
        return this.toMap((HashMap) map);
    }

    public HashMap newBuilder() {
        return new HashMap();
    }

    public int sizeOf(HashMap map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // Twice the entry count, two slots per entry; for example, 3 entries give 6.
        return map.size() * 2;
    }

    public void writeHashMap(HashMap map, int index) {
        Intrinsics.checkNotNullParameter(map, "<this>");
    }

    public Iterator entryIterator(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        return map.entrySet().iterator();
    }

    public int entryCount(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        return map.size();
    }

    public HashMap toHashMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // A HashMap input is reused as the builder, so later changes to the builder show in the
        // caller's map. Any other map is copied into a new HashMap.
        HashMap hashMap = map instanceof HashMap ? (HashMap) map : null;
        return hashMap == null ? new HashMap(map) : hashMap;
    }

    public Map toMap(HashMap map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // No copy is made: the builder itself becomes the result.
        return map;
    }
}
