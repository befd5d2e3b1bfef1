/*
 * Composable body for the dialog window that looks up the latest content from a shared State each
 * time it runs.
 */
package unnamed;

public final class DialogContentLambda extends FunctionBase implements Function2 {
    public final State contentState;

    public DialogContentLambda(State state) {
        super(2);
        this.contentState = state;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return KotlinUnit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        Function2 function2Invoke;
        // Skips only when the flags equal 2 (same, no force) and the composer allows skipping.
        // Otherwise it reads the State at this moment, so a content lambda swapped by Dialog runs
        // without rebuilding this wrapper, and calls it with flags 0.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-533674951, i, -1, "androidx.compose.ui.window.Dialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AndroidDialog.android.kt:188)");
            }
            function2Invoke = DialogKt.contentOf(this.contentState);
            function2Invoke.invoke(composer, 0);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
