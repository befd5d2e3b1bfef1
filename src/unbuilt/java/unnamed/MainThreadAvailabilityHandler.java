/*
 * On message code 1, asks the checker for the error code of the stored context and shows an error
 * notification only when the checker calls that code user-resolvable; any other code is logged as
 * a warning.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class MainThreadAvailabilityHandler extends MainThreadHandler {
   public final AvailabilityChecker checker;
   public final Context context;

   public MainThreadAvailabilityHandler(AvailabilityChecker checker, Context context) {
      // Uses the calling thread's looper and falls back to the main looper on threads that have
      // none.
      super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
      this.checker = checker;
      this.context = context.getApplicationContext();
   }

   @Override
   public final void handleMessage(Message msg) {
      switch (msg.what) {
         case 1:
            int errorCode = this.checker.getErrorCode(this.context);
            if (this.checker.isUserResolvable(errorCode)) {
               checker.showErrorNotification(context, errorCode);
            }

            return;
         default:
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + msg.what);
      }
   }
}
