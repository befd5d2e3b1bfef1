/*
 * Draws an outlined drive button as a Compose function. It keeps a remembered pressed flag and
 * takes the icon and text color from the theme's drive-button colors for the current pressed and
 * enabled state. It then passes a circle painter, the title string and three touch callbacks to
 * ProgressSpinnerButton. The touch-down callback sets the flag true before calling onTouchDown,
 * and both release callbacks clear it before calling onTouchUp, so the color is recomputed on the
 * next composition. updateDriveButtonOutlined re-enters the function when its scope restarts.
 */
package unnamed;

public abstract class DriveButtonOutlinedKt {
   public static final void DriveButtonOutlined(final androidx.compose.ui.Modifier modifier, final int title, final boolean enabled, final ClickAction onTouchDown, final ClickAction onTouchUp, Composer $composer, final int $changed) {
      Intrinsics.checkNotNullParameter(modifier, "modifier");
      Intrinsics.checkNotNullParameter(onTouchDown, "onTouchDown");
      Intrinsics.checkNotNullParameter(onTouchUp, "onTouchUp");
      Composer composer = $composer.startRestartGroup(1662067200);
      // Collect which parameters changed since the last composition.
      int $dirty;
      // Each parameter owns a three-bit slot: modifier bits 1–3, title 4–6, enabled 7–9,
      // onTouchDown 10–12, onTouchUp 13–15. When the caller left a slot's two low bits at zero,
      // the composer compares the value and records the slot's higher bit for changed (4 for
      // modifier) or its lower bit for same (2).
      if ((6 & $changed) == 0) {
         $dirty = $changed | (composer.changed(modifier) ? 4 : 2);
      } else {
         $dirty = $changed;
      }

      if ((48 & $changed) == 0) {
         $dirty |= composer.changedInt(title) ? 32 : 16;
      }

      if ((384 & $changed) == 0) {
         $dirty |= composer.changedBoolean(enabled) ? 256 : 128;
      }

      if ((3072 & $changed) == 0) {
         $dirty |= composer.changedInstance(onTouchDown) ? 2048 : 1024;
      }

      if ((24576 & $changed) == 0) {
         $dirty |= composer.changedInstance(onTouchUp) ? 16384 : 8192;
      }

      // 9363 keeps bit 0 plus the 'same' bit of every slot (2+16+128+1024+8192 = 9362, plus 1).
      // The result equals 9362 only when all five parameters are unchanged and bit 0 is clear, and
      // only then, if the composer also allows skipping, is the body skipped.
      if (($dirty & 9363) != 9362 || !composer.getSkipping()) {
         if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(1662067200, $dirty, -1, "technology.cariad.cat.remoteparkassist.vwplugin.shareduicomponents.d6.pipa.D6DriveButtonOutlined (D6DriveButtonOutlined.kt:45)");
         }

         SpinnerButtonColors colors = PluginTheme.INSTANCE.getTheme(composer, 0).getComponentColors().getDriveButtonOutlined();
         composer.startReplaceGroup(-1246867336);
         Object pressedValue = composer.rememberedValue();
         Composer.Companion companion = Composer.Companion;
         // The remembered slot is empty only on first composition, so the pressed flag is created
         // once, starting false, and reused afterwards.
         if (pressedValue == companion.getEmpty()) {
            pressedValue = ComposeStateExtensions.mutableStateOfDefault(Boolean.FALSE, null, 2, null);
            composer.updateRememberedValue(pressedValue);
         }

         final MutableBooleanState pressed = (MutableBooleanState)pressedValue;
         composer.endReplaceGroup();
         Colors iconTint = colors.getIconTintAndText();
         boolean pressedNow = isPressed(pressed);
         // Shifting right by 3 moves title's slot into bits 1–3 (mask 14) and enabled's into bits
         // 4–6 (mask 112). These are the positions of a callee's first and second parameters,
         // which matches stringResource(title) and colorFor's enabled argument.
         int shiftedDirty = $dirty >> 3;
         int enabledFlags = shiftedDirty & 112;
         long iconAndTextColor = iconTint.colorFor(pressedNow, enabled, composer, enabledFlags);
         composer.startReplaceGroup(-1246860007);
         Object strokeFactoryValue = composer.rememberedValue();
         // The stroke factory captures nothing, so it is built once and never rebuilt.
         if (strokeFactoryValue == companion.getEmpty()) {
            strokeFactoryValue = (ValueAction) drawScope -> createCirclePainter((DrawScope)drawScope);
            composer.updateRememberedValue(strokeFactoryValue);
         }

         ValueAction strokeFactory = (ValueAction)strokeFactoryValue;
         composer.endReplaceGroup();
         ButtonPainter painter = CirclePainterKt.rememberCirclePainter(iconAndTextColor, strokeFactory, composer, 48, 0);
         boolean pressedForButton = isPressed(pressed);
         ButtonContent content = new ButtonContent(painter, ResourceStrings.stringResource(title, composer, shiftedDirty & 14), iconAndTextColor, null);
         ButtonStyle style = colors.getStyle();
         composer.startReplaceGroup(-1246842760);
         // 7168 isolates onTouchDown's slot, and 2048 means that callback changed. In that case
         // the cached lambda is rebuilt to capture the new callback; otherwise the stored one is
         // reused.
         boolean touchDownChanged = ($dirty & 7168) == 2048;
         Object touchDownValue = composer.rememberedValue();
         if (touchDownChanged || touchDownValue == companion.getEmpty()) {
            touchDownValue = (ClickAction) () -> pressAndNotify(onTouchDown, pressed);
            composer.updateRememberedValue(touchDownValue);
         }

         ClickAction touchDownAction = (ClickAction)touchDownValue;
         composer.endReplaceGroup();
         composer.startReplaceGroup(-1246839945);
         // Both release lambdas key on onTouchUp's slot (57344, changed = 16384), so each is
         // rebuilt whenever onTouchUp changes.
         int touchUpFlags = 57344 & $dirty;
         boolean touchUpChanged = touchUpFlags == 16384;
         Object touchUpValue = composer.rememberedValue();
         if (touchUpChanged || touchUpValue == companion.getEmpty()) {
            touchUpValue = (ClickAction) () -> releaseAndNotifyUp(onTouchUp, pressed);
            composer.updateRememberedValue(touchUpValue);
         }

         ClickAction touchUpAction = (ClickAction)touchUpValue;
         composer.endReplaceGroup();
         composer.startReplaceGroup(-1246836969);
         boolean releaseChanged = touchUpFlags == 16384;
         Object releaseValue = composer.rememberedValue();
         if (releaseChanged || releaseValue == companion.getEmpty()) {
            releaseValue = (ClickAction) () -> releaseAndNotify(onTouchUp, pressed);
            composer.updateRememberedValue(releaseValue);
         }

         ClickAction releaseAction = (ClickAction)releaseValue;
         composer.endReplaceGroup();
         // The flags pass modifier's slot and enabled's slot in place. 0x1b0000 sets the two low
         // bits of the slots for the constant null and 0.43F arguments.
         ProgressSpinnerButton.drawProgressSpinnerButton(modifier, enabled, content, style, pressedForButton, null, 0.43F, touchDownAction, touchUpAction, releaseAction, composer, 0x1b0000 | $dirty & 14 | enabledFlags);
         if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
         }
      } else {
         // Nothing changed and skipping is allowed, so the composer keeps this group's previous
         // output.
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      // When the composer returns a scope, the lambda re-invokes this function with the same
      // arguments if recomposition restarts the group.
      if (scope != null) {
         scope.updateScope((nextComposer, flags) -> updateDriveButtonOutlined(modifier, title, enabled, onTouchDown, onTouchUp, $changed, (Composer)nextComposer, (Integer)flags));
      }
   }

   public static final boolean isPressed(MutableBooleanState state) {
      return (Boolean)state.getValue();
   }

   public static final void setPressed(MutableBooleanState state, boolean value) {
      state.setValue(value);
   }

   public static final Painter2 createCirclePainter(DrawScope $this$rememberCirclePainter) {
      Intrinsics.checkNotNullParameter($this$rememberCirclePainter, "$this$rememberCirclePainter");
      // The stroke width is one twenty-fourth of the draw area's smaller side; for a 48 by 60
      // area, 48 × 0.041666668 gives 2.
      return new StrokeStyle(SizeUtils.minDimension($this$rememberCirclePainter.getSize()) * 0.041666668F, 0.0F, 0, 0, null, 30, null);
   }

   /**
    * Sets pressed before calling onTouchDown, so the state write makes readers of the flag, such
    * as the color lookup, recompute.
    */
   public static final KotlinUnit pressAndNotify(ClickAction $onTouchDown, MutableBooleanState $pressed$delegate) {
      setPressed($pressed$delegate, true);
      $onTouchDown.invoke();
      return KotlinUnit.INSTANCE;
   }

   public static final KotlinUnit releaseAndNotifyUp(ClickAction $onTouchUp, MutableBooleanState $pressed$delegate) {
      setPressed($pressed$delegate, false);
      $onTouchUp.invoke();
      return KotlinUnit.INSTANCE;
   }

   /**
    * Has the same body as releaseAndNotifyUp: it clears pressed, then calls onTouchUp.
    */
   public static final KotlinUnit releaseAndNotify(ClickAction $onTouchUp, MutableBooleanState $pressed$delegate) {
      setPressed($pressed$delegate, false);
      $onTouchUp.invoke();
      return KotlinUnit.INSTANCE;
   }

   public static final KotlinUnit updateDriveButtonOutlined(androidx.compose.ui.Modifier $modifier, int $title, boolean $enabled, ClickAction $onTouchDown, ClickAction $onTouchUp, int $changed, Composer nextComposer, int flags) {
      // Re-enters with the original $changed plus bit 0, converted by updateChangedFlags.
      DriveButtonOutlined($modifier, $title, $enabled, $onTouchDown, $onTouchUp, nextComposer, ChangedFlagsKt.updateChangedFlags($changed | 1));
      return KotlinUnit.INSTANCE;
   }
}
