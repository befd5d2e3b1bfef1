/*
 * Supplies an InfoViewManager to Compose content through a composition local, and turns parking
 * alerts into display state. LocalInfoViewManager has no usable default: reading it with no
 * provider above reaches defaultInfoViewManager, which throws. provideInfoViewManager remembers
 * one InfoViewManagerImpl at its place in the composition and provides it to the content lambda.
 * It registers a restart lambda that re-enters itself when that scope is recomposed.
 * toInfoViewState does not use the composition local; it only maps an icon, an alert and
 * translated strings into an InfoViewState.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocalInfoViewManagerKt {
   /**
    * Under the structural equality policy, a newly provided manager counts as a change only when
    * equals reports a difference, not merely when the reference differs.
    */
   public static final ProvidableCompositionLocal<InfoViewManager> LocalInfoViewManager = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), () -> defaultInfoViewManager());

   /**
    * Runs lazily as the local's default factory, so the exception appears only when a composable
    * reads the local outside any provider.
    */
   public static final InfoViewManager defaultInfoViewManager() {
      throw new IllegalStateException("No InfoViewManager provided!");
   }

   public static final void provideInfoViewManager(Function2 content, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter(content, "content");
      Composer composer = $composer.startRestartGroup(901191250);
      int dirty;
      // When the caller has not reported the state of content (the bits under mask 6 are clear),
      // content is compared by instance: 4 marks it as changed and 2 as unchanged.
      if (($changed & 6) == 0) {
         dirty = (composer.changedInstance(content) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      // The body is skipped only when the flags read exactly 2 under mask 3 (content unchanged,
      // bit 0 clear) and the composer allows skipping. The restart lambda below ORs 1 into the
      // flags it passes back.
      if ((dirty & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(901191250, dirty, -1, "technology.cariad.cat.remoteparkassist.vwplugin.shareduicomponents.infoview.ProvideInfoViewManager (LocalInfoViewManager.kt:68)");
         }

         composer.startReplaceGroup(1613641352);
         // Empty means nothing has been remembered at this position yet, so the manager is created
         // once and reused on every later recomposition. Without this, each recomposition would
         // provide a fresh instance.
         Object remembered = composer.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = new InfoViewManagerImpl();
            composer.updateRememberedValue(remembered);
         }

         InfoViewManagerImpl infoViewManager = (InfoViewManagerImpl)remembered;
         composer.endReplaceGroup();
         // Content runs inside the provider, so any lookup of LocalInfoViewManager beneath it gets
         // the remembered instance instead of reaching the throwing default.
         CompositionLocalKt.CompositionLocalProvider(getLocalInfoViewManager().provides(infoViewManager), (Function2) ComposableLambdaKt.rememberComposableLambda(-2104473198, true, (Function2)(new Function2() {
            public final void invoke(Composer innerComposer, int changed) {
               if ((changed & 3) == 2 && innerComposer.getSkipping()) {
                  innerComposer.skipToGroupEnd();
               } else {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-2104473198, changed, -1, "technology.cariad.cat.remoteparkassist.vwplugin.shareduicomponents.infoview.ProvideInfoViewManager.<anonymous> (LocalInfoViewManager.kt:72)");
                  }

                  content.invoke(innerComposer, 0);
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               }

            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((Composer)composerArg, ((Number)changedArg).intValue());
               return Unit.INSTANCE;
            }
         }), composer, 54), composer, ProvidedValue.$stable | 0x30);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // A non-null scope lets this call be restarted on its own; the registered lambda re-calls
      // provideInfoViewManager with the captured content and the original flags.
      ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
      if (scopeUpdateScope != null) {
         scopeUpdateScope.updateScope((composerArg, force) -> provideInfoViewManagerRestart$lambda$3(content, $changed, (Composer)composerArg, (Integer)force));
      }

   }

   public static final Unit provideInfoViewManagerRestart$lambda$3(Function2 content, int changed, Composer composer, int force) {
      // ORs bit 0 into the captured flags before passing them through updateChangedFlags, so the
      // re-entered call sees different flags from the first call.
      provideInfoViewManager(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * alertFor picks the ErrorText from interruptions and appStatusAlert, and interruptions is
    * passed on without the null check the other references get. The title is always translated;
    * the description is translated only when the alert has one and otherwise stays null.
    * isProcessActive is copied unchanged.
    */
   public static final InfoViewState toInfoViewState(RpaIcons rpaIcons, Interruptions interruptions, AppStatusAlert appStatusAlert, Translator translator, boolean isProcessActive) {
      Intrinsics.checkNotNullParameter(rpaIcons, "rpaIcons");
      Intrinsics.checkNotNullParameter(appStatusAlert, "appStatusAlert");
      Intrinsics.checkNotNullParameter(translator, "translator");
      ErrorText alertMessage = ParkingAlertsKt.alertFor(interruptions, appStatusAlert);
      int icon = rpaIcons.getIcon();
      String title = translator.translate(alertMessage.getTitleId());
      String descriptionKey = alertMessage.getDescription();
      String description = descriptionKey != null ? translator.translate(descriptionKey) : null;
      return new InfoViewState(icon, title, description, isProcessActive);
   }

   public static final ProvidableCompositionLocal<InfoViewManager> getLocalInfoViewManager() {
      return LocalInfoViewManager;
   }
}
