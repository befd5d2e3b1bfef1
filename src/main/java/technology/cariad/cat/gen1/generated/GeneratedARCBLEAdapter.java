/*
 * Lists the Bluetooth LE calls a platform adapter provides: state, scanning, connecting, reading,
 * writing and subscribing, with devices and characteristics named by strings. setAdapterDelegate
 * hands the adapter the GeneratedBLEConnectorDelegate whose callbacks correspond to these calls.
 */
package technology.cariad.cat.gen1.generated;

import java.util.ArrayList;

public interface GeneratedARCBLEAdapter {
    GeneratedARCBluetoothState bluetoothState();

    void connectToDeviceWithFilter(String deviceId, ArrayList<String> filterServiceID);

    void disconnectFromDevice(String deviceId);

    void readValueOfCharacteristic(String characteristicUUID, String deviceId);

    void sendDataToDevice(String deviceId, byte[] data, String characteristicUUID);

    void setAdapterDelegate(GeneratedBLEConnectorDelegate delegate);

    void startScanForServiceIDs(ArrayList<String> filterServiceIDs);

    void stopScan();

    void subscribeToCharacteristicUpdates(String characteristicUUID, String deviceId);

    void unsubscribeToCharacteristicUpdates(String characteristicUUID, String deviceId);
}
