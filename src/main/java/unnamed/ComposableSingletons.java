/*
 * Holds three Compose lambdas as static fields, each built once when the class loads from a
 * stateless content singleton; the getters return those fields.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * The integer key matches the key that Lambda1Content passes to traceEventStart, and false
     * marks the lambda as not tracked; lambda2 and lambda3 follow the same pattern with their own
     * content objects.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(891942227, false, Lambda1Content.INSTANCE);
    public static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(1048773386, false, Lambda2Content.INSTANCE);
    public static Function3 lambda3 = ComposableLambdaKt.composableLambdaInstance(791835831, false, Lambda3Content.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda2() {
        return lambda2;
    }

    public final Function3 getLambda3() {
        return lambda3;
    }
}
