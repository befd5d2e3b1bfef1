/*
 * A composable that gets a SystemUiController and passes the controller, together with a cached
 * effect lambda, to EffectsKt.a. That lambda calls createDisposableEffect, which passes the
 * palette's onPrimary colour to two of the controller's calls and returns a result whose dispose
 * does nothing. When the composer returns a restart scope, it is given a lambda that calls
 * applySystemColors again.
 */
package unnamed;

public abstract class ThemeSystemColorsKt {
    public static DisposableEffectResult disposableEffectLambda(SystemUiController systemUiController, DisposableEffectScope scope) {
        return createDisposableEffect(systemUiController, scope);
    }

    public static Unit restartLambda(int i, Composer composer, int force) {
        return recomposeSystemColors(i, composer, force);
    }

    public static final void applySystemColors(Composer composer, int i) {
        Composer restartComposer = composer.p(-723771411);
        if (i != 0 || !restartComposer.s()) {
            if (ComposerKt.H()) {
                ComposerKt.Q(-723771411, i, -1, "com.vw.remote.composeui.vw.ApplyVWSystemColors (VWTheme.kt:22)");
            }
            SystemUiController systemUiController = SystemUiControllerKt.e(null, restartComposer, 0, 1);
            restartComposer.R(-1368326037);
            boolean controllerChanged = restartComposer.Q(systemUiController);
            Object effect = restartComposer.f();
            // The lambda is rebuilt and stored only when Q reports a changed controller or the
            // cached slot holds the Composer.Companion.a() value.
            if (controllerChanged || effect == Composer.Companion.a()) {
                effect = (Function1) given -> disposableEffectLambda(systemUiController, (DisposableEffectScope) given);
                restartComposer.H(effect);
            }
            restartComposer.G();
            EffectsKt.a(systemUiController, (Function1) effect, restartComposer, 0);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        } else {
            restartComposer.z();
        }
        ScopeUpdateScope scopeUpdate = restartComposer.w();
        if (scopeUpdate != null) {
            scopeUpdate.a((given0, given1) -> restartLambda(i, (Composer) given0, (Integer) given1));
        }
    }

    public static final DisposableEffectResult createDisposableEffect(SystemUiController systemUiController, DisposableEffectScope DisposableEffect) {
        Intrinsics.h(DisposableEffect, "$this$DisposableEffect");
        AppResources.ColorPalette colorPalette = AppResources.ColorPalette.INSTANCE;
        SystemUiController.e(systemUiController, colorPalette.getOnPrimary(), false, null, 6, null);
        SystemUiController.a(systemUiController, colorPalette.getOnPrimary(), false, false, null, 14, null);
        return new NoOpDisposableEffectResult();
    }

    public static final Unit recomposeSystemColors(int i, Composer composer, int i2) {
        // The restart passes i with bit 1 set through updateChangedFlags before calling
        // applySystemColors again.
        applySystemColors(composer, ChangedFlagsKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
