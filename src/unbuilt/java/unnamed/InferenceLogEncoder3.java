/*
 * Singleton Y31 whose static initializer builds three o70 entries named "inferenceCommonLogEvent",
 * "options" and "imageInfo", paired in that order with YD2 values set through a(1), a(2) and a(3).
 */
package unnamed;

public final class InferenceLogEncoder3 implements Y31 {
    public static final InferenceLogEncoder3 INSTANCE = new InferenceLogEncoder3();

    static {
        o70.b inferenceCommonLogEventBuilder = o70.a("inferenceCommonLogEvent");
        YD2 inferenceCommonLogEventTag = new YD2();
        inferenceCommonLogEventTag.a(1);
        inferenceCommonLogEventBuilder.b(inferenceCommonLogEventTag.b()).a();

        o70.b optionsBuilder = o70.a("options");
        YD2 optionsTag = new YD2();
        optionsTag.a(2);
        optionsBuilder.b(optionsTag.b()).a();

        o70.b imageInfoBuilder = o70.a("imageInfo");
        YD2 imageInfoTag = new YD2();
        imageInfoTag.a(3);
        imageInfoBuilder.b(imageInfoTag.b()).a();
    }

    @Override
    public final void a(Object obj, Object obj2) {
        F2.a(obj);
        // F2.a(obj) runs first; a non-null obj2 that is not a Z31 then raises ClassCastException
        // before the throw is reached.
        Z31 context = (Z31) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
