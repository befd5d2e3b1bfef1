/*
 * Applies the app's theme around a composable content lambda. It registers the color and
 * typography sets with ThemeRegistry, then provides six composition locals (dimensions, colors,
 * shapes, spacing, typography and icons) and renders content inside them. RpaTheme follows the
 * compiled Compose pattern of restart group, change flags and skip check. invokeRpaTheme is the
 * re-entry point the restart scope calls on recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class RpaThemeKt {

    public static final void RpaTheme(final Function2 content, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartComposer = composer.startRestartGroup(235063740);
        // When the caller's flags say nothing about content (bits 2 and 4 clear), the composer is
        // asked whether content changed, and dirty records 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Work is skipped only when the low two bits of dirty equal 2 and the composer allows
        // skipping; otherwise registration and provision run again.
        if ((dirty & 3) != 2 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(235063740, dirty, -1, "technology.cariad.cat.remoteparkassist.vwplugin.theme.vw.VwRpaTheme (VwRpaTheme.kt:28)");
            }
            // Registration runs before the locals are provided, and again on every composition
            // that is not skipped.
            ThemeRegistry.INSTANCE.register(RpaColors.get(), RpaTypography.get());
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{LocalRpaDimensions.getLocal().provides(RpaDimensions.get()), LocalRpaColors.getLocal().provides(RpaColors.get()), LocalRpaShapes.getLocal().provides(RpaShapes.get()), LocalRpaSpacing.getLocal().provides(RpaSpacing.get()), LocalRpaTypography.getLocal().provides(RpaTypography.get()), LocalRpaIcons.getLocal().provides(RpaIcons.get())}, (Function2) ComposableLambdaKt.rememberComposableLambda(678030972, true, new Function2() {
                public final void renderContent(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) != 2 || !innerComposer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(678030972, innerChanged, -1, "technology.cariad.cat.remoteparkassist.vwplugin.theme.vw.VwRpaTheme.<anonymous> (VwRpaTheme.kt:41)");
                        }
                        // Content is invoked with changed flags 0, so it gets no skip hints from
                        // this wrapper.
                        content.invoke(innerComposer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    innerComposer.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    renderContent((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // When a restart scope is returned, it receives a lambda that re-runs this function
        // through invokeRpaTheme with the original content and flags.
        ScopeUpdateScope restartScope = restartComposer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((scopeComposer, flags) -> invokeRpaTheme(content, changed, (Composer) scopeComposer, (Integer) flags));
        }
    }

    public static final Unit invokeRpaTheme(Function2 content, int changed, Composer composer, int flags) {
        // ORs 1 into changed before updateChangedFlags, which forces the re-run to recompose
        // instead of skipping.
        RpaTheme(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
