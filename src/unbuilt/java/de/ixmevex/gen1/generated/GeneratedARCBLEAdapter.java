package de.ixmevex.gen1.generated;

import java.util.ArrayList;

/**
 * Interface to the native BLE Manager
 */
public interface GeneratedARCBLEAdapter {

    /**
     * Provides the current BLE state.
     */
    GeneratedARCBluetoothState bluetoothState();

    /**
     * Connect to a device
     * @param deviceIdentifier Identifier of the device to connect to
     * @param serviceIDs Service IDs used to filter advertisements
     */
    void connectToDeviceWithFilter(String deviceIdentifier, ArrayList<String> serviceIDs);

    /**
     * Disconnect from a device
     * @param deviceIdentifier Identifier of the device to disconnect from
     */
    void disconnectFromDevice(String deviceIdentifier);

    /**
     * Read a value from a characteristic
     * @param deviceIdentifier Identifier of the devive to read the value from
     * @param characteristicIdentifier Identifier of the characteristic to read the value from
     */
    void readValueOfCharacteristic(String deviceIdentifier, String characteristicIdentifier);

    /**
     * Send a value to a characteristic
     * @param deviceIdentifier Identifier of the devive to send the value to
     * @param value Arbitrary data to send to the device
     * @param characteristicIdentifier Identifier of the characteristic to send the value to
     */
    void sendDataToDevice(String deviceIdentifier, byte[] value, String characteristicIdentifier);

    /**
     * Subscribe to changes of the value of a characteristic
     * @param deviceIdentifier Identifier of the devive to subscribe to
     * @param characteristicIdentifier Identifier of the characteristic to subscribe to
     */
    void subscribeToCharacteristicUpdates(String deviceIdentifier, String characteristicIdentifier);

    /**
     * Unsubscribe from changes of the value of a characteristic
     * @param deviceIdentifier Identifier of the devive to unsubscribe from
     * @param characteristicIdentifier Identifier of the characteristic to unsubscribe from
     */
    void unsubscribeToCharacteristicUpdates(String deviceIdentifier, String characteristicIdentifier);

    /**
     * Starts a scan limited to the given service IDs. Scanned advertisements are conveyed through
     * the delegate given to setAdapterDelegate.
     */
    void startScanForServiceIDs(ArrayList<String> serviceIDs);
    /**
     * Ends scanning started by startScanForServiceIDs.
     */
    void stopScan();

    /**
     * Provides a specific BLEConnectorDelegate
     * @param adapterDelegate Delegate to receive callbacks
     */
    void setAdapterDelegate(GeneratedBLEConnectorDelegate adapterDelegate);
}
