/*
 * Singleton function that casts its argument to NavigationNode and returns ChannelCodec's channel
 * for it; other argument types cause ClassCastException.
 */
package unnamed;

public class ChannelMapper implements Function1 {
   public static final ChannelMapper INSTANCE;

   @Override
   public Object invoke(Object p1) {
      return ChannelCodec.toChannel((NavigationNode)p1);
   }

   static {
      ChannelMapper instance = new ChannelMapper();
      INSTANCE = instance;
   }
}
