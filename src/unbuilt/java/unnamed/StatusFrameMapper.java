/*
 * Singleton function that casts its argument to DriveEventSource and returns FrameEncoder's
 * encoding of it; other argument types cause ClassCastException.
 */
package unnamed;

public class StatusFrameMapper implements Function1 {
   public static final StatusFrameMapper INSTANCE;

   @Override
   public Object invoke(Object p1) {
      return FrameEncoder.encode((DriveEventSource)p1);
   }

   static {
      StatusFrameMapper instance = new StatusFrameMapper();
      INSTANCE = instance;
   }
}
