/*
 * Compose function that shows a secondary text button labelled with the logout string resource and
 * forwards clicks to onClickLogout. It follows the restartable-group protocol. The changed bits
 * say whether each argument differs from the last composition, the body is skipped when neither
 * argument changed, and a lambda stored on the scope re-runs the function on recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class IdkLogoutButtonKt {
    public static final void IdkLogoutButton(Modifier modifier, Function0 onClickLogout, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onClickLogout, "onClickLogout");
        Composer restartGroup = composer.startRestartGroup(227224377);
        int dirty;
        // Bits 1–2 describe modifier. When the caller supplied none, changed() compares the value
        // now and sets 4 for different or 2 for same.
        if ((changed & 6) == 0) {
            dirty = (restartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4–5 do the same for onClickLogout: 32 means different and 16 means same.
        if ((changed & 0x30) == 0) {
            dirty |= restartGroup.changedInstance(onClickLogout) ? 32 : 16;
        }
        // 0x13 == 18 means both "same" bits (1 and 4) are set and bit 0, the force flag, is clear.
        // Only then, and only if the composer allows skipping, is the body skipped.
        if ((dirty & 0x13) == 18 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(227224377, dirty, -1, "com.vw.remote.pairing.tabs.idkvehiclelist.IdkLogoutButton (IdkLogoutButton.kt:27)");
            }
            String strStringResource = StringResources_androidKt.stringResource(ResourceIds3.logout, restartGroup, 0);
            // modifier's flags stay in place (dirty & 0xe). onClickLogout's 3-bit slot is shifted
            // 12 bits from slot 1 to slot 5 (0x70000), which matches its sixth position in this
            // call.
            VWTextButtonKt.VWSecondaryButton(modifier, false, strStringResource, null, false, onClickLogout, restartGroup, dirty & 0xe | dirty << 12 & 0x70000, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            // The stored lambda re-runs this function with the original arguments whenever this
            // scope is recomposed.
            scope.updateScope((nextComposer, force) -> IdkLogoutButton$lambda$0(modifier, onClickLogout, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    public static final Unit IdkLogoutButton$lambda$0(Modifier modifier, Function0 onClickLogout, int changed, Composer composer, int force) {
        // OR-ing in 1 sets the force bit, so the rerun never takes the skip branch above.
        IdkLogoutButton(modifier, onClickLogout, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
