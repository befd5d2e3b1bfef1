/*
 * Composable helper that keeps one CirclePainter per colour and draw callback across
 * recompositions. If no callback is given, a remembered lambda that returns DrawResult.EMPTY is
 * used. The painter is rebuilt only when the colour counts as changed or nothing is remembered
 * yet. Optional trace calls bracket the work.
 */
package unnamed;

public abstract class CirclePainterKt {

    public static final ButtonIcon rememberCirclePainter(long color, Function1 onDraw, Composer composer, int changedFlags, int defaultFlags) {
        composer.startReplaceableGroup(775132600);
        // Bit 1 of defaultFlags marks onDraw as omitted; the fallback lambda is remembered so
        // later compositions reuse the same instance.
        if ((defaultFlags & 2) != 0) {
            composer.startReplaceableGroup(1977913064);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function1) scope -> emptyScope((DrawScope) scope);
                composer.updateRememberedValue(rememberedValue);
            }
            onDraw = (Function1) rememberedValue;
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(775132600, changedFlags, -1, "com.example.remoteparkassist.plugin.shareduicomponents.d6.rememberCirclePainter (CirclePainter.kt:30)");
        }
        composer.startReplaceableGroup(1977914159);
        // The colour's change state sits in bits 1-3: slot 0 or bit 3 set asks the composer, 4
        // means changed, 2 means unchanged; e.g. slot 4 forces a new painter and slot 2 reuses the
        // old one.
        boolean changed = (((changedFlags & 14) ^ 6) > 4 && composer.changed(color)) || (changedFlags & 6) == 4;
        Object rememberedValue2 = composer.rememberedValue();
        if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new CirclePainter(color, onDraw, null);
            composer.updateRememberedValue(rememberedValue2);
        }
        CirclePainter painter = (CirclePainter) rememberedValue2;
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Default draw body: draws nothing and returns DrawResult.EMPTY.
     */
    public static final DrawResult emptyScope(DrawScope drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "<this>");
        return DrawResult.EMPTY;
    }
}
