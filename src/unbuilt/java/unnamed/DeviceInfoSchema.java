/*
 * Provides one shared ObjectEncoder instance; initializing the class builds two field descriptors,
 * deviceInfos with tag 1 and errorInfo with tag 2, each through its own TagBuilder.
 */
package unnamed;

public final class DeviceInfoSchema implements ObjectEncoder {

    public static final DeviceInfoSchema INSTANCE = new DeviceInfoSchema();

    static {
        FieldDescriptor.Builder deviceInfos = FieldDescriptor.a("deviceInfos");
        TagBuilder deviceInfosTag = new TagBuilder();
        deviceInfosTag.setTag(1);
        deviceInfos.b(deviceInfosTag.build()).a();
        FieldDescriptor.Builder errorInfo = FieldDescriptor.a("errorInfo");
        TagBuilder errorInfoTag = new TagBuilder();
        errorInfoTag.setTag(2);
        errorInfo.b(errorInfoTag.build()).a();
    }

    @Override
    public final void encode(Object value, Object context) {
        // The value goes to ListItemAdapter.castException before the context is cast to
        // EncoderContext.
        ListItemAdapter.castException(value);
        EncoderContext encoderContext = (EncoderContext) context;

        throw null;
    }
}
