package gen1;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for what Android does for the app here and Robolectric leaves out: creates a bound
 * service on BIND_AUTO_CREATE and hands its binder to the caller, and runs with Bluetooth on and
 * the Bluetooth permissions granted and a key store (AndroidKeyStoreProvider).
 */
public final class AndroidHost {
    private AndroidHost() {
    }

    /** Bluetooth on, the key store there, and both gen1 BLE services bindable. */
    public static void start() {
        bluetoothOn();
        AndroidKeyStoreProvider.install();
        bindable(technology.cariad.cat.gen1.ble.BLEScanService.class);
        bindable(technology.cariad.cat.gen1.ble.BLEDeviceConnectionService.class);
    }

    public static void bluetoothOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
    }

    public static <T extends Service> T bindable(Class<T> serviceClass) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, serviceClass);
        T service = Robolectric.buildService(serviceClass, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, serviceClass), service.onBind(intent));
        return service;
    }
}
