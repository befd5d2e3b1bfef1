/*
 * Composable helper that builds a permission state for one permission and wires it to a launcher
 * that requests the permission. It first keeps an LZ0 made from the permission, the Context and a
 * PermissionHelper. It then keeps a callback that calls the state's b() before the caller's
 * listener, and creates a launcher from a PermissionRequestContract and that callback. Finally, a
 * disposable effect passes the launcher to the state's c and returns a
 * PermissionObserverDisposable that passes null to c again.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class MutablePermissionStates {
    public static final LZ0 rememberMutablePermissionState(
            String permission,
            Ed0 onPermissionResult
            , TE composer , int changes,
            int defaults
    ) {
        Ps0.h(permission, "permission");
        composer.e(1424240517);

        // Bit 2 of defaults means the caller left out onPermissionResult, which is then replaced
        // by the shared no-op callback.
        if ((defaults & 2) != 0) {
            onPermissionResult = PermissionResultNoOp.INSTANCE;
        }

        if (XE.H()) {
            XE.Q(
                    1424240517,
                    changes,
                    -1,
                    "com.google.accompanist.permissions.rememberMutablePermissionState (MutablePermissionState.kt:47)"
            );
        }

        Context context = (Context)composer.y(AndroidCompositionLocals_androidKt.g());
        composer.e(-1903070007);
        // The state is rebuilt on a changed permission or when composer.f() yields the TE.a_5.a()
        // marker. Example: changes&14 of 0 gives 0^6=6>4, so composer.Q(permission) decides; 4
        // gives 2, but (changes&6)==4 forces true; 2 gives neither, so false.
        boolean invalid = (changes & 14 ^ 6) > 4 && composer.Q(permission) || (changes & 6) == 4;
        Object remembered = composer.f();
        if (invalid || remembered == TE.a_5.a()) {
            remembered = new LZ0(
                    permission,
                    context,
                    PermissionHelper.fromContext(context)
            );
            composer.H(remembered);
        }
        LZ0 permissionState = (LZ0)remembered;
        composer.M();
        PermissionHelper.observe(permissionState,null,composer,0,2);
        PermissionRequestContract contract = new PermissionRequestContract();

        composer.e(-1903069605);
        // The state is always checked for changes; the callback only when the change flags require it.
        invalid = composer.Q(permissionState) | ((changes & 112 ^ 48) > 32 && composer.k(onPermissionResult) ||
                (changes & 48) == 32);

        remembered = composer.f();

        Ed0 listener;
        Ed0 permissionCallback;

        // The callback is rebuilt under the same rule, using bits 112 and 48. The copy into
        // listener is needed because onPermissionResult may be reassigned above, so the anonymous
        // class cannot capture it directly.
        if (invalid || remembered == TE.a_5.a()) {
            listener = onPermissionResult;
            remembered = new Ed0() {

                public final void onResult(boolean permission) {
                    permissionState.b();
                    listener.invoke(permission);
                }

                @Override
                public Object invoke(Object result) {
                    this.onResult((Boolean)result);
                    return Z92.a;
                }
            };
            composer.H(remembered);
        }

        permissionCallback = (Ed0)remembered;
        composer.M();


        PermissionLauncher launcher =
                LauncherFactory.createLauncher(contract,permissionCallback,composer, 8);


        // The effect receives permissionState and launcher. Its body passes the launcher to
        // permissionState.c and returns the disposable that later calls c with null.
        EffectScopes.disposableEffect(
                permissionState,
                launcher,
                new Ed0() {
                    public final tV effect(uV $this$DisposableEffect) {
                        Ps0.h($this$DisposableEffect, "$this$DisposableEffect");
                        permissionState.c(launcher);
                        return new PermissionObserverDisposable(permissionState);
                    }

                    @Override
                    public Object invoke(Object scope) {
                        return this.effect((uV) scope);
                    }
                },
                composer,
                PermissionLauncher.BITS << 3
        );

        if (XE.H()) {
            XE.P();
        }

        composer.M();
        return permissionState;

    }

}
