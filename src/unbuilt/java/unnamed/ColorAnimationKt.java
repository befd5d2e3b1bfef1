/*
 * Animates a packed color value as Compose state by converting it to a vector and handing it to a
 * generic value animation. animateColorAsState fills in omitted arguments from the bit mask in its
 * last parameter. It remembers a converter keyed on the color's vector form and passes regrouped
 * changed flags on to ValueAnimations.animateValue.
 */
package unnamed;

public abstract class ColorAnimationKt {
   public static final SpringSpec defaultSpec = MotionFactory.createSpringWithDefaults$default(0.0F, 0.0F, null, 7, null);

   public static final State animateColorAsState(long who, Job2 animationSpec, String shortLabel, Function1 verbose, Composer where, int function, int name) {
      // Bits 2, 4 and 8 of name mark arguments the caller left out. Each set bit swaps in the
      // shared spring default, the label ColorAnimation, or a null verbose callback.
      if ((name & 2) != 0) {
         animationSpec = defaultSpec;
      }

      if ((name & 4) != 0) {
         shortLabel = "ColorAnimation";
      }

      if ((name & 8) != 0) {
         verbose = null;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-451899108, function, -1, "androidx.compose.animation.animateColorAsState (SingleValueAnimation.kt:61)");
      }

      boolean changed = where.changed(Color2.toVector(who));
      Object cached = where.rememberedValue();
      // The converter is rebuilt only when the color's vector differs from the last composition or
      // nothing is remembered yet; otherwise the cached one is reused.
      if (changed || cached == Composer.Companion.getEmpty()) {
         cached = (TwoWayConverter)VectorConverters.getFactory(Color2.CONVERTER).invoke(Color2.toVector(who));
         where.updateRememberedValue(cached);
      }

      TwoWayConverter converter = (TwoWayConverter)cached;
      Color2 color = Color2.fromLong(who);
      // The caller's flags are shifted and masked into the slot layout that animateValue expects
      // for its own parameters.
      int shifted = function << 6;
      State state = ValueAnimations.animateValue(color, converter, animationSpec, null, shortLabel, verbose, where, function & 14 | function << 3 & 896 | 57344 & shifted | shifted & 458752, 8);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return state;
   }
}
