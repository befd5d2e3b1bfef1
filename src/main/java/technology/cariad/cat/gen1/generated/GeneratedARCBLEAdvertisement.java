/*
 * Holds one advertisement's local name, manufacturer data, transmit power, custom data and service
 * UUIDs in final fields set by the constructor. The getters return the stored array and list
 * references themselves, so a caller that modifies them modifies this object.
 */
package technology.cariad.cat.gen1.generated;

import java.util.ArrayList;

public final class GeneratedARCBLEAdvertisement {

    final String localName;

    final byte[] manufacturerData;

    final byte txPower;

    final byte[] customData;

    final ArrayList<String> serviceUUIDs;

    public GeneratedARCBLEAdvertisement(
            String localName,
            byte[] manufacturerData,
            byte txPower,
            byte[] customData,
            ArrayList<String> serviceUUIDs) {
        this.localName = localName;
        this.manufacturerData = manufacturerData;
        this.txPower = txPower;
        this.customData = customData;
        this.serviceUUIDs = serviceUUIDs;
    }

    public byte[] getCustomData() {
        return customData;
    }

    public String getLocalName() {
        return localName;
    }

    public byte[] getManufacturerData() {
        return manufacturerData;
    }

    public ArrayList<String> getServiceUUIDs() {
        return serviceUUIDs;
    }

    public byte getTxPower() {
        return txPower;
    }

    @Override
    public String toString() {
        // The byte arrays are concatenated by reference, so the output shows their type and
        // identity hash rather than their bytes.
        return "GeneratedARCBLEAdvertisement{" +
                "localName=" + localName + "," +
                "manufacturerData=" + manufacturerData + "," +
                "txPower=" + txPower + "," +
                "customData=" + customData + "," +
                "serviceUUIDs=" + serviceUUIDs +
        "}";
    }

}
