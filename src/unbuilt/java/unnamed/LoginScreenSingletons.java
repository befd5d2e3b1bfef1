/*
 * Keeps one composable lambda, built once at class load from LoginSpacerLambda under key
 * 442644170, and hands it out through a getter.
 */
package unnamed;

public final class LoginScreenSingletons {
    public static final LoginScreenSingletons INSTANCE = new LoginScreenSingletons();

    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(442644170, false, LoginSpacerLambda.INSTANCE);

    public final Function3 getLoginSpacerLambda() {
        return lambda1;
    }
}
