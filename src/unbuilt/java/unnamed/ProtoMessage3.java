/*
 * A message class on GC2 with a bit field and a Yt2 payload. Its single default instance is
 * created and registered with GC2.y when the class loads.
 */
package unnamed;

public final class ProtoMessage3 extends GC2 implements HE2 {
    private int bitField;
    private Yt2 payload;
    private static final ProtoMessage3 DEFAULT_INSTANCE;

    public static ProtoMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object G(int i, Object obj, Object obj2) {
        // The switch works on i - 1. Case 1 returns the byte 1, 3 the result of GC2.v for the
        // default instance, 4 a new instance, 5 an MW2 and 6 the default instance. Any other
        // value, including 2, returns null.
        switch (i - 1) {
            case 0:
                byte b = (byte) 1;
                return b;
            case 2:
                Object[] objects = {"", ""};
                return GC2.v(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage3();
            case 4:
                return new MW2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoMessage3 instance = new ProtoMessage3();
        DEFAULT_INSTANCE = instance;
        GC2.y(ProtoMessage3.class, instance);
    }
}
