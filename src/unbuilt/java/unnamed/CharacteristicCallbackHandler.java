/*
 * Forwards changed characteristic values from a Bluetooth device to one registered callback,
 * running each call through the supplied executor. reset and onConnectionLost clear the callback
 * and the pending count. setCallback returns the handler so calls can be chained.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

public class CharacteristicCallbackHandler {
    public static final String TAG = "He2";
    public ValueCallback callback;
    public int pendingCount = 0;
    public CallbackExecutor executor;

    /**
     * Catches anything the callback throws and logs it, so the failure does not escape into the
     * executor.
     */
    public static void invokeCallback(ValueCallback callback, BluetoothDevice device, CharacteristicValue value) {
        try {
            callback.onValue(device, value);
        } catch (Throwable e) {
            Log.e(TAG, "Exception in Value callback", e);
        }
    }

    public CharacteristicCallbackHandler(CallbackExecutor executor) {
        this.executor = executor;
    }

    public final void reset() {
        this.callback = null;
        this.pendingCount = 0;
    }

    /**
     * Accepts every value.
     */
    public boolean accepts(byte[] value) {
        return true;
    }

    public void onConnectionLost() {
        reset();
    }

    public void onValueChanged(BluetoothDevice device, byte[] value) {
        // Reads the field once so the task uses the callback seen on arrival even if it is later
        // cleared or replaced. Values that arrive with no callback are dropped.
        final ValueCallback capturedCallback = callback;
        if (capturedCallback == null) return;

        final CharacteristicValue capturedValue = new CharacteristicValue(value);
        executor.execute(() -> invokeCallback(capturedCallback, device, capturedValue));
    }

    public CharacteristicCallbackHandler setCallback(ValueCallback callback) {
        this.callback = callback;
        return this;
    }
}
