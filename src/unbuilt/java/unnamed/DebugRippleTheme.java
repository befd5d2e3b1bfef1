/*
 * Ripple theme reached through one shared instance, whose color and alpha both come from the
 * default ripple values for the base color with the flag set to true. Each method wraps its work
 * in a replaceable Compose group. Trace start and end events are emitted only while tracing is in
 * progress.
 */
package unnamed;

public final class DebugRippleTheme implements RippleTheme {
   public static final DebugRippleTheme instance = new DebugRippleTheme();

   @Override
   public long defaultColor(Composer $composer, int $changed) {
      $composer.startReplaceableGroup(2042140174);
      if (ComposerTracing.isTraceInProgress()) {
         ComposerTracing.traceEventStart(2042140174, $changed, -1, "androidx.compose.material.ripple.DebugRippleTheme.defaultColor (RippleTheme.kt:214)");
      }

      long color = RippleTheme.Companion.defaultRippleColor(Color2.Companion.getBaseColor(), true);
      if (ComposerTracing.isTraceInProgress()) {
         ComposerTracing.traceEventEnd();
      }

      // Closes the group opened at the top of the method; each start must pair with an end for the
      // composer's group structure to stay balanced.
      $composer.endReplaceableGroup();
      return color;
   }

   @Override
   public RippleAlpha rippleAlpha(Composer $composer, int $changed) {
      $composer.startReplaceableGroup(-1629816343);
      if (ComposerTracing.isTraceInProgress()) {
         ComposerTracing.traceEventStart(-1629816343, $changed, -1, "androidx.compose.material.ripple.DebugRippleTheme.rippleAlpha (RippleTheme.kt:217)");
      }

      RippleAlpha alpha = RippleTheme.Companion.defaultRippleAlpha(Color2.Companion.getBaseColor(), true);
      if (ComposerTracing.isTraceInProgress()) {
         ComposerTracing.traceEventEnd();
      }

      $composer.endReplaceableGroup();
      return alpha;
   }
}
