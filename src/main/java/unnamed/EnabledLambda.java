/*
 * A zero-argument Kotlin function that always returns true, shared as one instance built once in
 * the static initializer.
 */
package unnamed;

public final class EnabledLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final EnabledLambda Instance;

    @Override
    public final Boolean invoke() {
        return (boolean) true;
    }

    public EnabledLambda() {
        super(0);
    }

    static {
        EnabledLambda lambda = new EnabledLambda();
        Instance = lambda;
    }
}
