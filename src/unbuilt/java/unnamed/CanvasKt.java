/*
 * A composable that hands the modifier and the onDraw lambda, joined by a helper in the draw
 * package, to an empty layout. It follows the Compose restart pattern. Change flags decide whether
 * the body can be skipped, and a restart block is registered so that the call can run again with
 * the same arguments.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class CanvasKt {

    public static final void Canvas(final Modifier modifier, final Function1 onDraw, Composer composer, final int changed) {
        Composer restartComposer = composer.p(-932836462);
        int dirty = changed;
        // If the caller left the modifier's two flag bits at zero, they are set here to 4 or 2,
        // depending on a composer call on the modifier.
        if ((6 & changed) == 0) {
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        }

        // The same is done for onDraw in the next slot, using 32 or 16.
        if ((48 & changed) == 0) {
            dirty |= restartComposer.k(onDraw) ? 32 : 16;
        }

        // Mask 19 covers bits 1, 2 and 16. A result of 18 means both parameters carry the 2 or 16
        // value and bit 1 is clear; for example, 2|16 gives 18. Only in that case is the composer
        // asked whether the body can be skipped. A modifier flagged 4 gives 16, so the body runs.
        if ((19 & dirty) == 18 && restartComposer.s()) {
            restartComposer.z();
        } else {
            // Trace start and end are paired around the layout and are called only while a trace
            // is in progress.
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-932836462, dirty, -1, "androidx.compose.foundation.Canvas (Canvas.kt:42)");
            }

            EmptyLayoutKt.EmptyLayout(androidx.compose.ui.draw.a.b(modifier, onDraw), restartComposer, 0);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }

        class RecomposeBlock extends FunctionBase implements Function2 {
            RecomposeBlock() {
                super(2);
            }

            public final void recompose(Composer nextComposer, int nextChanged) {
                // The call runs again with the captured arguments, after bit 1 is set on the
                // original changed flags.
                CanvasKt.Canvas(modifier, onDraw, nextComposer, ChangedFlagsKt.updateChangedFlags(changed | 1));
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                this.recompose((Composer) composerArg, ((Number) changedArg).intValue());
                return KotlinUnit.INSTANCE;
            }
        }

        // The restart block is registered only when the composer returns a scope. On null, this
        // call is never rerun.
        ScopeUpdate scope = restartComposer.w();
        if (scope != null) {
            scope.updateScope(new RecomposeBlock());
        }
    }
}
