/*
 * Base bound service that returns itself through an in-process binder and sets up the Bluetooth
 * manager and adapter whenever that binder is asked for the service. Its static helpers queue work
 * until a client's service reference is set: a callback runs at once if the reference is non-null,
 * otherwise it is stored in the caller's list, which invokeBindCallbacks later runs and clears.
 */
package de.ixmevex.gen1.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.List;

import unnamed.Logger;

public class BLEBaseService extends Service {

    // region Inner Types

    /**
     * Binder that initializes and returns the bound service instance.
     */
    public class LocalBinder extends Binder {
        public BLEBaseService getService() {
            // The boolean from initialize is ignored here, so the service is returned even when
            // Bluetooth is off or unavailable.
            initialize();
            return BLEBaseService.this;
        }
    }

    /**
     * Callback invoked once the service is bound.
     */
    public interface ServiceBindCallback {
        void serviceDidBind();
    }

    // endregion

    // region Fields

    protected final IBinder localBinder = new LocalBinder();

    protected BluetoothManager bluetoothManager;
    protected BluetoothAdapter bluetoothAdapter;

    // endregion

    // region Methods

    private static void addCallbackOrRun(List<ServiceBindCallback> bindCallbacks, ServiceBindCallback callback, boolean isAlreadyInitialized) {
        if(isAlreadyInitialized) {
            callback.serviceDidBind();
        } else {
            bindCallbacks.add(callback);
        }
    }

    public static void addServiceBindCallback(ServiceBindCallback callback, List<ServiceBindCallback> bindCallbacks, BLEBaseService service) {
        // Being bound is judged only by the client's reference being non-null.
        addCallbackOrRun(bindCallbacks, callback, service != null);
    }

    public static void invokeBindCallbacks(List<ServiceBindCallback> bindCallbacks) {
        for (ServiceBindCallback callback : bindCallbacks) {
            callback.serviceDidBind();
        }
        // Cleared after running so each queued callback fires once.
        bindCallbacks.clear();
    }

    /**
     * @return true, if bluetooth is on, false otherwise
     */
    public boolean bluetoothIsEnabled() {
        // Returns false until initialize has obtained an adapter.
        return bluetoothAdapter != null ? bluetoothAdapter.isEnabled() : false;
    }

    /**
     * Obtains the Bluetooth manager and adapter.
     *
     * @return {@link Boolean} was init successful and bluetooth enabled or not.
     */
    public boolean initialize() {
        boolean result = true;

        // The manager is looked up only once and then cached, while the adapter is read again on
        // every call.
        if(bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Logger.error("Unable to initialize BluetoothManager!");
                result = false;
            }
        }

        bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        if(bluetoothAdapter == null) {
            Logger.error("Unable to obtain a BluetoothAdapter!");
            result = false;
        }

        // Disabled Bluetooth makes the result false but leaves the manager and adapter fields set
        // for later use.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            Logger.error("Bluetooth is not enabled at the moment!");
            result = false;
        }

        return result;
    }

    /**
     * Every bind receives the same binder instance.
     */
    @Override
    public IBinder onBind(Intent intent) { return localBinder; }

    // endregion
}
