/*
 * Renders recomposeInternetUnavailableBanner inside an AnimatedVisibility scope, passing it a
 * modifier built from Modifier.Companion and a 64 dp value. When composition tracing is on, it
 * brackets the work with trace start and end events. invoke adapts the untyped Function3 call to
 * render.
 */
package unnamed;

public final class LoginSpacerLambda implements Function3 {
    public static final LoginSpacerLambda INSTANCE = new LoginSpacerLambda();

    public final void render(AnimatedVisibilityScope $this$AnimatedVisibility, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        // The trace key matches the one LoginScreenSingletons passes when it builds the lambda.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(442644170, $changed, -1, "com.example.remote.login.ui.ComposableSingletons$LoginScreenKt.lambda-1.<anonymous> (LoginScreen.kt:154)");
        }
        LoginScreenKt.recomposeInternetUnavailableBanner(androidx.compose.foundation.layout.g.g(androidx.compose.foundation.layout.g.f(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), DpUtils.dp(64)), $composer, 6);
        // The end event fires only when tracing is on, matching the start event above, so the two
        // always pair up.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object animatedVisibilityScope, Object composer, Object changed) {
        // Unboxes the change flags from a Number and returns Unit, as Function3 needs a result.
        render((AnimatedVisibilityScope) animatedVisibilityScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
