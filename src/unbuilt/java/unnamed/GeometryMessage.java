/*
 * Protobuf-lite style message that holds vertex and index lists. One shared default instance is
 * registered with ProtoLiteMessage when the class loads, and builders and fresh instances come
 * from dynamicMethod.
 */
package unnamed;

public final class GeometryMessage extends ProtoLiteMessage<GeometryMessage, ProtoRequestBuilder> implements ConfigAware {

    /**
     * Presence bits: 1 once vertices is set, 2 once indices is set.
     */
    private int bitField0;
    private VertexList vertices;
    private IndexList indices;
    private CoroutineContexts2 extras;
    private static final GeometryMessage DEFAULT_INSTANCE = new GeometryMessage();

    static {
        ProtoLiteMessage.registerDefaultInstance(GeometryMessage.class, DEFAULT_INSTANCE);

    }
    public static ProtoRequestBuilder newBuilder() {
        return (ProtoRequestBuilder)DEFAULT_INSTANCE.newMutableInstance();
    }
    public static GeometryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setVertices(GeometryMessage message, VertexList value) {
        // getClass throws NullPointerException on a null value before any field changes.
        value.getClass();
        message.vertices = value;
        message.bitField0 |= 1;
    }

    public static void setIndices(GeometryMessage message, IndexList value) {
        value.getClass();
        message.indices = value;
        message.bitField0 |= 2;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // Codes are shifted down by one. Code 1 returns the byte 1, 3 the message info, 4 a new
        // message, 5 a builder and 6 the default instance; any other code returns null.
        switch (methodToInvoke - 1) {
            default:
                return null;
            case 0:
                return (byte)1;
            case 2:
                return ProtoLiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new GeometryMessage();
            case 4:
                return new ProtoRequestBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

}
