/*
 * Gives a source's subscription as an RxSubscription, falling back to RxSubscription.EMPTY.
 */
package unnamed;

public abstract class RxUtils {
   public static final RxSubscription asRx(ReactiveSource source) {
      Intrinsics.checkNotNullParameter(source, "<this>");
      Subscription subscription = source.getSubscription();
      RxSubscription rxSubscription;
      // instanceof is false for null, so a missing subscription and one of another type both end
      // up as EMPTY.
      if (subscription instanceof RxSubscription) {
         rxSubscription = (RxSubscription)subscription;
      } else {
         rxSubscription = null;
      }

      RxSubscription result;
      if (rxSubscription == null) {
         result = RxSubscription.EMPTY;
      } else {
         result = rxSubscription;
      }

      return result;
   }
}
