/*
 * ClientBuilder builds a ClientImpl from the given connection parameters and derives the client
 * settings from those same parameters; the options argument is not used.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends ApiDefinition.Base {
   @Override
   public final ApiDefinition.Client createClient(Context context, Looper looper, ConnectionParams connectionParams, Object options, ApiConnection.Connected conn, ApiConnection.Failed configuration) {
      return new ClientImpl(context, looper, true, connectionParams, ClientImpl.clientSettings(connectionParams), conn, configuration);
   }
}
