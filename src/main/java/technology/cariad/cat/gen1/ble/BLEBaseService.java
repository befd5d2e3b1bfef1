/*
 * Provides a base bound service that hands itself out through a local binder, setting up Bluetooth
 * access each time it is fetched. It also has static helpers that run work at once when a service
 * is bound, or queue it until the bind. Callers keep their own callback list and pass in their
 * current service reference; a null reference means the bind has not happened yet.
 */
package technology.cariad.cat.gen1.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.List;

import unnamed.AppLogger;

public class BLEBaseService extends Service {
    protected final IBinder localBinder = new LocalBinder();
    protected BluetoothManager bluetoothManager;
    protected BluetoothAdapter bluetoothAdapter;

    /**
     * Returns false if the manager cannot be obtained, there is no adapter, or Bluetooth is off.
     * The manager is cached once found, but the adapter is fetched again on each call.
     */
    public boolean initialize() {
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                AppLogger.errorMessage("Unable to initialize BluetoothManager!");
                return false;
            }
        }

        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            AppLogger.errorMessage("Unable to obtain a BluetoothAdapter!");
            return false;
        }

        if (!bluetoothAdapter.isEnabled()) {
            AppLogger.errorMessage("Bluetooth is not enabled at the moment!");
            return false;
        }

        return true;
    }

    /**
     * Stays false until initialize has found an adapter.
     */
    public boolean bluetoothIsEnabled() {
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isEnabled();
        }

        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return localBinder;
    }

    /**
     * Runs the callback at once on the caller's thread if the given service is non-null; otherwise
     * appends it to the list for invokeBindCallbacks.
     */
    public static void addServiceBindCallback(ServiceBindCallback serviceBindCallback,
                                              List<ServiceBindCallback> bindCallbacks, BLEBaseService bleScanService) {
        boolean serviceDidBind = bleScanService != null;
        addCallbackToList(bindCallbacks, serviceBindCallback, serviceDidBind);
    }

    private static void addCallbackToList(List<ServiceBindCallback> bindCallbacks,
                                          ServiceBindCallback serviceBindCallback, boolean serviceDidBind) {
        if (serviceDidBind) {
            serviceBindCallback.serviceDidBind();
        } else {
            bindCallbacks.add(serviceBindCallback);
        }
    }

    /**
     * Runs queued callbacks in insertion order, then empties the list so none runs twice.
     */
    public static void invokeBindCallbacks(List<ServiceBindCallback> bindCallbacks) {
        for (ServiceBindCallback callback : bindCallbacks) {
            callback.serviceDidBind();
        }

        bindCallbacks.clear();
    }

    public interface ServiceBindCallback {
        void serviceDidBind();
    }

    public class LocalBinder extends Binder {

        /**
         * The result of initialize is ignored, so the service is returned even when Bluetooth is
         * off or unavailable.
         */
        public BLEBaseService getService() {
            initialize();
            return BLEBaseService.this;
        }
    }
}
