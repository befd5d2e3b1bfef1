/*
 * Encoder singleton for a three-field message. Its static block builds descriptors named
 * logEventKey, eventCount and inferenceDurationStats, each paired with a YD2 given the values 1, 2
 * and 3 in that order.
 */
package unnamed;

public final class InferenceLogEncoder implements Y31 {
    public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

    static {
        o70.b builder = o70.a("logEventKey");
        YD2 builder2 = new YD2();
        builder2.a(1);
        builder.b(builder2.b()).a();
        o70.b builder3 = o70.a("eventCount");
        YD2 builder4 = new YD2();
        builder4.a(2);
        builder3.b(builder4.b()).a();
        o70.b builder5 = o70.a("inferenceDurationStats");
        YD2 builder6 = new YD2();
        builder6.a(3);
        builder5.b(builder6.b()).a();
    }

    @Override
    public final void a(Object o, Object o2) {
        F2.a(o);
        Z31 objectEncoderContext = (Z31) o2;
        throw null;
    }
}
