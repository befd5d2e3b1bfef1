package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs the popup request, then builds its button notification and shows it as a bottom sheet.
 */
public final class PopupShowHandler implements PopupResultCallback {
   public static final Object describeShowPopup(Popup popup, PopupActionHandler callback) {
      return "showPopup(" + popup + ") - callback: " + callback;
   }

   @Override
   public void onResult(Popup popup, PopupActionHandler callback) {
      Intrinsics.checkNotNullParameter(popup, "popup");
      Intrinsics.checkNotNullParameter(callback, "callback");
      // A supplier is passed, so the message string is only built when the logger invokes it.
      AppLogger.info(() -> describeShowPopup(popup, callback));
      BottomSheetType result = ButtonNotificationsKt.buildButtonNotification(popup, callback);
      DialogManager.INSTANCE.show(result);
   }
}
