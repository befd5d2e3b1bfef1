/*
 * Decides which camera-pairing screen to show and manages the camera runtime permission for it.
 * QrCodePairingFlow first calls checkCameraPermission. That call remembers a Boolean "requested"
 * flag and an Accompanist permission state, registers requestPermissionIfNeeded as a SideEffect,
 * and returns an error while the permission is denied. The flow then shows the privacy-policy
 * screen when its Boolean argument is false, an error page when the check returned an error, and
 * the QR pairing screen otherwise. Compose change flags are passed along to each call so that
 * unchanged children can be skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionStateKt;
import com.google.accompanist.permissions.PermissionStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class QrCodePairingFlowKt {
    /**
     * Must be called from composition at the same position each time, because it opens a replace
     * group and reads remembered slots. It returns PairingError.CAMERA_PERSMISSION_DENIED whenever
     * the status is Denied, including on the first pass before the dialog has been answered, and
     * null otherwise. The permission is only requested when z is true.
     */
    public static final PairingError checkCameraPermission(boolean z, Composer composer, int i) {
        composer.startReplaceGroup(-472983037);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-472983037, i, -1, "com.vw.remote.pairing.tabs.qrcodepairing.checkCameraPermission (QrCodePairingFlow.kt:97)");
        }
        Object[] inputs = new Object[0];
        composer.startReplaceGroup(1194189439);
        Object objRemembered = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The factory lambda is created once and cached in the slot table, so rememberSaveable
        // receives the same instance on every recomposition.
        if (objRemembered == companion.getEmpty()) {
            objRemembered = (Function0) () -> createRequestedState();
            composer.updateRememberedValue(objRemembered);
        }
        Function0 stateFactory = (Function0) objRemembered;
        composer.endReplaceGroup();
        // Holds the flag that requestPermissionIfNeeded reads and writes; it starts false from
        // createRequestedState.
        MutableState mutableBooleanStateC = (MutableState) RememberSaveableKt.rememberSaveable(inputs, null, null, stateFactory, composer, 3072, 6);
        PairingError pairingError = null;
        PermissionState listener = PermissionStateKt.rememberPermissionState("android.permission.CAMERA", null, composer, 6, 2);
        composer.startReplaceGroup(1194194380);
        // The effect lambda is rebuilt when z, the permission state or the flag holder changes.
        // For z's slot (i & 14), Uncertain (0) gives 0 ^ 6 = 6 > 4 and asks the composer.
        // Different (4) matches (i & 6) == 4 directly. Same (2) and Static (6) give 4 and 0, so z
        // alone causes no rebuild.
        boolean zQ = ((((i & 14) ^ 6) > 4 && composer.changed(z)) || (i & 6) == 4) | composer.changed(listener) | composer.changed(mutableBooleanStateC);
        Object objF = composer.rememberedValue();
        if (zQ || objF == companion.getEmpty()) {
            objF = (Function0) () -> requestPermissionIfNeeded(z, listener, mutableBooleanStateC);
            composer.updateRememberedValue(objF);
        }
        Function0 permissionEffect = (Function0) objF;
        composer.endReplaceGroup();
        // SideEffect runs the lambda after each successful composition, so the permission dialog
        // is never launched from inside composition itself.
        EffectsKt.SideEffect(permissionEffect, composer, 0);
        if (listener.getStatus() instanceof PermissionStatus.Denied) {
            pairingError = PairingError.CAMERA_PERSMISSION_DENIED;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return pairingError;
    }

    /**
     * Uses structural equality, so writing the value the state already holds does not invalidate
     * its readers.
     */
    public static final MutableState createRequestedState() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Expects the state to hold a non-null Boolean; any other content fails the cast or the
     * unboxing.
     */
    public static final boolean isRequested(MutableState mutableBooleanState) {
        return ((Boolean) mutableBooleanState.getValue()).booleanValue();
    }

    public static final void setRequested(MutableState mutableBooleanState, boolean z) {
        mutableBooleanState.setValue(z);
    }

    /**
     * Shows one of three screens. The argument order must match the bit slots in i: slot n
     * occupies bits 3n+1 to 3n+3 (modifier is slot 0, z slot 1, and so on up to onClickLegal in
     * slot 9), and bit 0 forces recomposition.
     */
    public static final void QrCodePairingFlow(Modifier modifier, boolean z, Function0 onNavigateToRevokeScreen, Function1 onNavigateToUrl, Function0 onRequestGiveAgreement, Function0 onNavigateBack, Function0 onClickOpenSettings, Function0 onPairingCompleted, Function0 onClose, Function0 onClickLegal, Composer composer, int i) {
        int i2;
        PairingError pairingErrorCheckCameraPermission;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onNavigateToRevokeScreen, "onNavigateToRevokeScreen");
        Intrinsics.checkNotNullParameter(onNavigateToUrl, "onNavigateToUrl");
        Intrinsics.checkNotNullParameter(onRequestGiveAgreement, "onRequestGiveAgreement");
        Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");
        Intrinsics.checkNotNullParameter(onClickOpenSettings, "onClickOpenSettings");
        Intrinsics.checkNotNullParameter(onPairingCompleted, "onPairingCompleted");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Intrinsics.checkNotNullParameter(onClickLegal, "onClickLegal");
        Composer composerP = composer.startRestartGroup(1479248046);
        // For each parameter whose caller-supplied slot is Uncertain (both low bits zero), the
        // composer compares it with the last value. It records Different (4 for modifier, 32 for
        // z) or Same (2 for modifier, 16 for z).
        if ((i & 6) == 0) {
            i2 = i | (composerP.changed(modifier) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerP.changed(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerP.changedInstance(onNavigateToRevokeScreen) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerP.changedInstance(onNavigateToUrl) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composerP.changedInstance(onRequestGiveAgreement) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composerP.changedInstance(onNavigateBack) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i2 |= composerP.changedInstance(onClickOpenSettings) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            i2 |= composerP.changedInstance(onPairingCompleted) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            i2 |= composerP.changedInstance(onClose) ? 67108864 : 33554432;
        }
        if ((805306368 & i) == 0) {
            i2 |= composerP.changedInstance(onClickLegal) ? 536870912 : 268435456;
        }
        // Skips only when every slot has its low Same bit set (meaning Same or Static), bit 0 is
        // clear, and skipping is allowed. For example, a new onClose instance leaves 67108864
        // (Different) in slot 8 with bit 25 clear, so the masked value misses 306783378 and the
        // body runs.
        if ((306783379 & i2) == 306783378 && composerP.getSkipping()) {
            composerP.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1479248046, i2, -1, "com.vw.remote.pairing.tabs.qrcodepairing.QrCodePairingFlow (QrCodePairingFlow.kt:46)");
            }
            // Shifting z's slot (bits 4-6) down by 3 moves it into the callee's slot 0; for
            // example, Different 32 becomes 4. The check runs before the branch, so the permission
            // state stays remembered even while the privacy screen is shown.
            pairingErrorCheckCameraPermission = checkCameraPermission(z, composerP, (i2 >> 3) & 14);
            // Each branch uses its own replace-group key, so switching screens discards the state
            // of the screen being left instead of reusing its slots.
            if (!z) {
                composerP.startReplaceGroup(-1419297646);
                // Flags are remapped to the callee's argument order. For example,
                // onRequestGiveAgreement moves from slot 4 (bits 13-15) to slot 1 via >> 9, and
                // onNavigateBack moves from slot 5 to slot 6 via << 3.
                PrivacyPolicyScreenKt.CameraPrivacyPolicyScreen(modifier, onRequestGiveAgreement, onNavigateToRevokeScreen, onNavigateToUrl, onClose, onClickLegal, onNavigateBack, composerP, (i2 & 14) | ((i2 >> 9) & 112) | (i2 & 896) | (i2 & 7168) | (57344 & (i2 >> 12)) | (458752 & (i2 >> 12)) | (3670016 & (i2 << 3)));
                composerP.endReplaceGroup();
            } else if (pairingErrorCheckCameraPermission != null) {
                composerP.startReplaceGroup(-1418765500);
                PairingScreenKt.PairingPageHeader(modifier, null, 3, Unit.INSTANCE, 2, 0L, 0L, onClose, onClickLegal, (Function3) ComposableLambdaKt.rememberComposableLambda(1261376185, true, new Function3() {
                    @Override
                    public Object invoke(Object obj, Object obj2, Object obj3) {
                        render((Unit) obj, (Composer) obj2, ((Number) obj3).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void render(Unit it, Composer composer2, int i3) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Skips when bit 0 (forced recomposition) is clear, bit 4 is set, and the
                        // composer allows skipping.
                        if ((i3 & 17) == 16 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1261376185, i3, -1, "com.vw.remote.pairing.tabs.qrcodepairing.QrCodePairingFlow.<anonymous> (QrCodePairingFlow.kt:72)");
                        }
                        // Shows the permission error at full size with a settings action and a
                        // back action; the error value and both callbacks are captured from the
                        // enclosing call.
                        PairingErrorKt.PairingErrorContent(androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f), pairingErrorCheckCameraPermission, ResourceIds3.permissionError, onClickOpenSettings, true, onNavigateBack, null, null, composer2, 24582, 192);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }, composerP, 54), composerP, (i2 & 14) | 805334400 | (29360128 & (i2 >> 3)) | ((i2 >> 3) & 234881024), 98);
                composerP.endReplaceGroup();
            } else {
                composerP.startReplaceGroup(-1418020136);
                QrCodePairingScreenKt.QrCodePairingScreen(modifier, onClose, onNavigateBack, onClickLegal, onPairingCompleted, composerP, (i2 & 14) | ((i2 >> 21) & 112) | ((i2 >> 9) & 896) | ((i2 >> 18) & 7168) | (57344 & (i2 >> 9)));
                composerP.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope only when this composition read state that can
        // invalidate it. The registered lambda lets Compose rerun just this function with the same
        // arguments.
        ScopeUpdateScope scopeUpdateW = composerP.endRestartGroup();
        if (scopeUpdateW != null) {
            scopeUpdateW.updateScope((obj, obj2) -> restartQrCodePairingFlow(modifier, z, onNavigateToRevokeScreen, onNavigateToUrl, onRequestGiveAgreement, onNavigateBack, onClickOpenSettings, onPairingCompleted, onClose, onClickLegal, i, (Composer) obj, (Integer) obj2));
        }
    }

    // Asks for the camera permission once while it is denied.
    public static final Unit requestPermissionIfNeeded(boolean z, PermissionState deviceListener, MutableState mutableBooleanState) {
        // The flag is set before launching, so a recomposition during the request sees it and does
        // not launch again. Nothing here resets the flag, so a second denial does not trigger
        // another request.
        if (z && (deviceListener.getStatus() instanceof PermissionStatus.Denied) && !isRequested(mutableBooleanState)) {
            setRequested(mutableBooleanState, true);
            deviceListener.launchPermissionRequest();
        }
        return Unit.INSTANCE;
    }

    public static final Unit restartQrCodePairingFlow(Modifier modifier, boolean z, Function0 clickAction, Function1 function1, Function0 clickAction2, Function0 clickAction3, Function0 clickAction4, Function0 clickAction5, Function0 clickAction6, Function0 clickAction7, int i, Composer composer, int i2) {
        // Bit 0 is added to the original flags so that the restarted call is forced to recompose
        // rather than skip.
        QrCodePairingFlow(modifier, z, clickAction, function1, clickAction2, clickAction3, clickAction4, clickAction5, clickAction6, clickAction7, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
