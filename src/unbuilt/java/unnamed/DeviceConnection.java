package unnamed;

import android.content.Context;

import java.io.Closeable;

/**
 * Closeable connection. Methods taking a Continuation return Object, so their result may arrive
 * later through that continuation.
 */
public interface DeviceConnection extends Closeable {
   DeviceConnection.DeviceConnectionCompanion COMPANION = DeviceConnection.DeviceConnectionCompanion.INSTANCE;

   Object connect(Continuation continuation);

   StateStream getConnectionState();

   Object send(String value, Continuation continuation);

   Object disconnect(Continuation continuation);

   Object pair(PairingManager.PairingInfo pairingInfo, Continuation continuation);

   StateStream getEventFlow();

   void reset();

   ChannelHandle openChannel(String name, ChannelCallback callback);

   StateStream getStateFlow();

   public static final class DeviceConnectionCompanion {
      public static final DeviceConnection.DeviceConnectionCompanion INSTANCE = new DeviceConnection.DeviceConnectionCompanion();

      /**
       * Every argument except options goes through Intrinsics.h. options is passed on as given,
       * even if it is null.
       */
      public final DeviceConnection create(Context context, ConnectionConfiguration configuration, PairingManager pairingManager, ConnectionOptions options, IoDispatcher ioDispatcher) {
         Intrinsics.h(context, "context");
         Intrinsics.h(configuration, "configuration");
         Intrinsics.h(pairingManager, "pairingManager");
         Intrinsics.h(ioDispatcher, "ioDispatcher");
         return new RpaStarterManager(context, options, configuration, pairingManager, ioDispatcher, null, 32, null);
      }
   }
}
