/*
 * Protocol-buffer-lite style message holding a label, a byte payload and a list of ValueEntry
 * values, with one shared default instance. The base class calls dispatch with an operation code
 * to get the memoized flag, the schema info, a new instance, a ViewModelHost or the default
 * instance.
 */
package unnamed;

import java.util.List;

public final class BinaryMessage extends ProtoLiteMessage implements ConfigAware {
    private int count;
    private byte memoizedIsInitialized = 2;
    private String label_ = "";
    private ByteData payload_ = ByteData.EMPTY;
    private IndexedItemList values_ = ProtoLiteMessage.emptyList();
    private int flags;
    private static final BinaryMessage DEFAULT_INSTANCE;


    @Override
    public Object dispatch(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case 1: {
                return this.memoizedIsInitialized;
            }
            case 3: {
                Object[] objects0 = new Object[] {"", "", ValueEntry.class, "", FlagsVerifier.INSTANCE, "", ""};
                return ProtoLiteMessage.newMessageInfo(BinaryMessage.DEFAULT_INSTANCE, "", objects0);
            }
            case 4: {
                return new BinaryMessage();
            }
            case 5: {
                return new ViewModelHost(null);
            }
            case 6: {
                return BinaryMessage.DEFAULT_INSTANCE;
            }
        }
        // Every code other than 1 and 3 to 6 ends here and records arg0: null stores 0 and
        // anything else stores 1. The call then returns null.
        this.memoizedIsInitialized = arg0 == null ? (byte)0 : 1;
        return null;
    }

    public static BinaryMessage getDefaultInstance() {
        return BinaryMessage.DEFAULT_INSTANCE;
    }

    public static BinaryMessage parseFrom(byte[] data, ParseRegistry extensionRegistry) throws MessageParseException {
        // Parsing uses the shared default instance as its prototype.
        return (BinaryMessage)ProtoLiteMessage.parseMessage(BinaryMessage.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public List<ValueEntry> getValues() {
        return this.values_;
    }

    static {
        // Created and registered when the class loads, so getDefaultInstance, parseFrom and
        // dispatch code 3 can rely on it.
        DEFAULT_INSTANCE = new BinaryMessage();
        ProtoLiteMessage.registerDefaultInstance(BinaryMessage.class, BinaryMessage.DEFAULT_INSTANCE);
    }
}
