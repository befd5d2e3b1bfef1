/*
 * Receives Android service binding callbacks and logs each one through the owning connector's
 * logger. It then posts a task to the owner's Handler, so connect and disconnect handling runs on
 * that handler's thread instead of inside the callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * <p>
 *   ServiceConnectionImpl.
 *   Implementation of ServiceConnection interface, to handle the connection events.
 * </p>
 */
public final class ServiceConnectionImpl implements ServiceConnection {
  public final ServiceConnector owner;

  public ServiceConnectionImpl(final ServiceConnector serviceConnector, final ServiceCallbacks callbacks) {
    this.owner = serviceConnector;
  }

  @Override
  public final void onServiceConnected(final ComponentName name, final IBinder binder) {
    ServiceConnector.getLogger(this.owner).debug("ServiceConnectionImpl.onServiceConnected(%s)", name);
    final ServiceConnector serviceConnector = this.owner;
    // The binder is handed to the task so it is still available when the task runs later on the
    // handler.
    serviceConnector.getHandler().post(new ServiceConnectedTask(this, binder));
  }

  @Override
  public final void onServiceDisconnected(final ComponentName name) {
    ServiceConnector.getLogger(this.owner).debug("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
    final ServiceConnector serviceConnector = this.owner;
    serviceConnector.getHandler().post(new ServiceDisconnectedTask(this));
  }
}
