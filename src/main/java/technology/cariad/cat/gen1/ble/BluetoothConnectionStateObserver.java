/*
 * Callback that receives each mapped adapter state from BluetoothConnectionState.
 */
package technology.cariad.cat.gen1.ble;

import technology.cariad.cat.gen1.generated.GeneratedARCBluetoothState;

public interface BluetoothConnectionStateObserver {
	void onBluetoothStateDidChange(GeneratedARCBluetoothState state);
}
