/*
 * Lite message type with four int fields and one shared default instance, which is registered with
 * the message runtime when the class loads; dynamicMethod answers the runtime's requests by
 * number.
 */
package unnamed;

public final class ConfigMessage extends ProtoLiteMessage implements ConfigAware {
    private static final ConfigMessage DEFAULT_INSTANCE;
    // The message runtime finds these fields reflectively by name.
    private int zzd;
    private int zze;
    private int zzg;
    /**
     * Starts at 100, while the other fields start at the int default of zero.
     */
    private int zzf = 100;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        ProtoLiteMessage.register(ConfigMessage.class, configMessage);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object input, Object extra) {
        // Case 4 builds a fresh instance, case 5 a new builder and case 6 returns the shared
        // default; unlisted numbers such as 2 or 7 return null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objArr = {"", "", ConfigFieldNames.FIELD_NAMES, "", ""};
                return ProtoLiteMessage.newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objArr);

            case 4:
                return new ConfigMessage();
            case 5:
                return new ConfigMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
