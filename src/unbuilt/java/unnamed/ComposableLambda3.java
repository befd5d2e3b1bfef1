/*
 * Keeps the arguments for a BottomSheetKt.showTypeInfo call as fields and, when invoked with a
 * composer and an integer, calls showTypeInfo again with those stored values.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableLambda3 implements Function2 {
   public final ClickAction changeUseStatusAction;
   public final TaggedText closedText;
   public final int defaultFlags;
   public final String disclaimerText;
   public final String disabledText;
   public final int noGoodBehavior;
   public final androidx.compose.ui.d modifier;
   public final String titleText;
   public final String legalNoticeText;
   public final ClickAction iconAction;

   public ComposableLambda3(androidx.compose.ui.d modifier, TaggedText contentText, String titleText, String detailsText, String overlayText, String subtitleText, ClickAction iconAction, ClickAction changeUseStatusAction, int noGoodBehavior, int defaultFlags) {
      super();
      this.modifier = modifier;
      // Fields are assigned in constructor-argument order, and invoke passes them in that same
      // order, so the call keeps the positional meaning even though several field names differ
      // from their parameter names.
      this.closedText = contentText;
      this.disclaimerText = titleText;
      this.titleText = detailsText;
      this.disabledText = overlayText;
      this.legalNoticeText = subtitleText;
      this.iconAction = iconAction;
      this.changeUseStatusAction = changeUseStatusAction;
      this.noGoodBehavior = noGoodBehavior;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // composer must be a ComposerHandle and changed an Integer, otherwise the casts throw
      // ClassCastException; the return value is whatever showTypeInfo returns.
      return BottomSheetKt.showTypeInfo(this.modifier, this.closedText, this.disclaimerText, this.titleText, this.disabledText, this.legalNoticeText, this.iconAction, this.changeUseStatusAction, this.noGoodBehavior, this.defaultFlags, (ComposerHandle)composer, (Integer)changed);
   }
}
