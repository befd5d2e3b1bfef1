/*
 * Encoder singleton for a three-field message. Its static block builds descriptors named
 * inferenceCommonLogEvent, options and imageInfo, each paired with a YD2 given the values 1, 2 and
 * 3 in that order.
 */
package unnamed;

public final class ImageInfoEncoder implements Y31 {
    public static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();

    static {
        o70.b descriptor = o70.a("inferenceCommonLogEvent");
        YD2 builder = new YD2();
        builder.a(1);
        descriptor.b(builder.b()).a();
        o70.b descriptor2 = o70.a("options");
        YD2 builder2 = new YD2();
        builder2.a(2);
        descriptor2.b(builder2.b()).a();
        o70.b descriptor3 = o70.a("imageInfo");
        YD2 builder3 = new YD2();
        builder3.a(3);
        descriptor3.b(builder3.b()).a();
    }

    @Override
    public final void a(Object o, Object o2) {
        F2.a(o);
        Z31 objectEncoderContext = (Z31) o2;
        throw null;
    }
}
