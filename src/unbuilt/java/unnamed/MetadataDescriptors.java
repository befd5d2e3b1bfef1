/*
 * Builds a reflected function descriptor from the kotlin.Metadata annotation on a callback's
 * class. It returns null when the annotation is missing or d1 is empty. Otherwise it parses d1 and
 * d2 into a name resolver and a function proto, derives version info from mv and whether bit value
 * 8 of xi is set, deserializes with FunctionLoader.INSTANCE, and wraps the result in a
 * ViewModelOwner with Containers.EMPTY.
 */
package unnamed;

import kotlin.Metadata;

public abstract class MetadataDescriptors {
    public static final ReflectedFunction loadDescriptor(BaseCallback baseCallback) {
        NullChecks.checkParameter(baseCallback, "<this>");
        Metadata annotation = baseCallback.getClass().getAnnotation(Metadata.class);
        if (annotation == null) {
            return null;
        }
        String[] d1 = annotation.d1();
        // An empty d1 array is treated like a missing annotation.
        if (d1.length == 0) {
            d1 = null;
        }
        if (d1 == null) {
            return null;
        }
        ContentTypeHeader data = ProtoBufReader.readFunctionData(d1, annotation.d2());
        ProtoNameResolver nameResolver = (ProtoNameResolver) data.getFirst();
        FunctionProto proto = (FunctionProto) data.getSecond();
        MetadataVersionInfo metadataVersion = new MetadataVersionInfo(annotation.mv(), (annotation.xi() & 8) != 0);
        Class<?> cls = baseCallback.getClass();
        TypeTableProto typeTable = proto.getTypeTable();
        // Fails here if the proto has no type table, because Session needs one.
        NullChecks.checkExpression(typeTable, "getTypeTable(...)");
        return new ViewModelOwner(Containers.EMPTY, (LoadedFunction) DescriptorDeserializer.deserializeToDescriptor(cls, proto, nameResolver, new Session(typeTable), metadataVersion, FunctionLoader.INSTANCE));
    }
}
