package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Compose's composable lambdas as the decompiled callers take them: typed as the FunctionN that
 * the receiving parameter expects (ComposableLambda implements them all with Object results).
 */
public final class ComposableLambdas {
    @SuppressWarnings("unchecked")
    public static <T> T remember(int key, boolean tracked, Object block, Composer composer, int changed) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }

    @SuppressWarnings("unchecked")
    public static <T> T instance(int key, boolean tracked, Object block) {
        return (T) ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }
}
