package unnamed;

/**
 * Message class with a single default instance, which the static block creates and registers with
 * ProtoLiteMessage under this class. Its fields start as flag 0, an empty name and an empty item
 * list.
 */
public final class ProtoMessageImpl extends ProtoLiteMessage implements ConfigAware {

    private static final ProtoMessageImpl DEFAULT_INSTANCE;

    static {
        ProtoMessageImpl protoMessageImpl = new ProtoMessageImpl();
        DEFAULT_INSTANCE = protoMessageImpl;
        ProtoLiteMessage.registerDefaultInstance(ProtoMessageImpl.class, protoMessageImpl);
    }

    private int flags_;
    private String name_ = "";
    private IndexedItemList items_ = ProtoLiteMessage.emptyProtobufList();

    public static ProtoMessageImpl getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                Object[] objArr = {"", "", ""};
                return ProtoLiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessageImpl();
            case 4:
                return new ProtoMessageImplBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
        return null;
    }
}
