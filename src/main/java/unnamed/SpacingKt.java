/*
 * Draws a vertical gap of a given height as a Compose Spacer, written as a restartable composable.
 * verticalSpacer opens a restart group and works out from the changed flags whether it may skip.
 * If it may not, it draws the spacer, and it registers restartVerticalSpacer so the runtime can
 * run it again later with the same height.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public abstract class SpacingKt {
   public static final void verticalSpacer(float height, Composer composer, int changed) {
      composer = composer.startRestartGroup(2095610070);
      int dirty;
      // Bits 2 and 4 of changed (mask 6) carry the state of height. When both are clear the caller
      // gave none, so the composer compares height itself and records 4 for different or 2 for
      // same.
      if ((changed & 6) == 0) {
         int flag;
         if (composer.changed(height)) {
            flag = 4;
         } else {
            flag = 2;
         }

         dirty = flag | changed;
      } else {
         dirty = changed;
      }

      // (dirty & 3) == 2 means height is known unchanged and the force bit 1 is clear. For
      // example, changed 0 with an unchanged height gives dirty 2, which skips if the composer
      // allows skipping.
      if ((dirty & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2095610070, dirty, -1, "com.vw.remote.composeui.generic.VerticalSpacer (Spacing.kt:25)");
         }

         SpacerKt.Spacer(SizeKt.height(Modifier.Companion, height), composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      // A null scope means the runtime needs no way to restart this call, so nothing is
      // registered.
      if (scope != null) {
         // Re-runs this composable when its scope is invalidated
         scope.updateScope((nextComposer, nextChanged) -> restartVerticalSpacer(height, changed, (Composer)nextComposer, (Integer)nextChanged));
      }

   }

   public static final Unit restartVerticalSpacer(float height, int changed, Composer composer, int updatedFlags) {
      // changed | 1 sets the force bit, so the restarted call redraws instead of skipping.
      verticalSpacer(height, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }
}
