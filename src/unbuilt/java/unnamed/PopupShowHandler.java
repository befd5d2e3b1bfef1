package unnamed;

/**
 * Logs the popup request, then builds its button notification and reports the result to telemetry.
 */
public final class PopupShowHandler implements ResultCallback3 {
   public static final Object describeShowPopup(Popup popup, ClickCallback callback) {
      return "showPopup(" + popup + ") - callback: " + callback;
   }

   @Override
   public void onResult(Popup popup, ClickCallback callback) {
      Intrinsics.checkNotNullParameter(popup, "popup");
      Intrinsics.checkNotNullParameter(callback, "callback");
      // A supplier is passed, so the message string is only built when the logger invokes it.
      Logger2.info(() -> describeShowPopup(popup, callback));
      BottomSheetType result = ButtonNotificationsKt.buildButtonNotification(popup, callback);
      ButtonTelemetry.Tracker.show(result);
   }
}
