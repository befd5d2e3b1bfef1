/*
 * Protobuf-lite message holding a header, name and version strings and four repeated settings
 * lists. It uses one shared default instance created when the class loads. The lite runtime drives
 * it through dynamicMethod, which returns the cached initialization flag, message info, new
 * instances, builders or the default instance depending on the code passed. Accessors return the
 * stored lists directly.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage extends ProtoLiteMessage implements ConfigAware {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private ProtoHeader header;
    /**
     * Starts at 2, which differs from the 0 and 1 that dynamicMethod stores.
     */
    private byte memoizedIsInitialized = 2;
    private String name_ = "";
    private String version_ = "";
    private IndexedItemList settingsA_ = ProtoLiteMessage.emptyProtobufList();
    private IndexedItemList settingsB_ = ProtoLiteMessage.emptyProtobufList();
    private IndexedItemList settingsC_ = ProtoLiteMessage.emptyProtobufList();
    private IndexedItemList settingsD_ = ProtoLiteMessage.emptyProtobufList();
    private String label = "";

    public final ProtoHeader getHeader() {
        ProtoHeader protoHeader = this.header;
        // An unset header reads as ProtoHeader.getInstance(), never as null.
        return protoHeader == null ? ProtoHeader.getInstance() : protoHeader;
    }

    public final String getNameValue() {
        return this.name_;
    }

    public final String getVersionValue() {
        return this.version_;
    }

    public final List getEntriesD() {
        return this.settingsD_;
    }

    public final List getEntriesB() {
        return this.settingsB_;
    }

    public final List getEntriesA() {
        return this.settingsA_;
    }

    public final List getEntriesC() {
        return this.settingsC_;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Dispatches on methodToInvoke minus one. 0 returns the cached initialization flag. 1 and
        // unknown codes store it: 1 when arg0 is non-null, else 0. 2 builds the message info from
        // DEFAULT_INSTANCE, 3 a new empty message, 4 a builder and 5 the shared default instance.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return ProtoLiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", SettingsProto.class, "", SettingsEntry.class, "", "", ProtoValue.class, ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // The default instance is registered with ProtoLiteMessage when the class loads, before
        // any accessor can return it.
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoLiteMessage.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage getInstance() {
        return DEFAULT_INSTANCE;
    }
}
