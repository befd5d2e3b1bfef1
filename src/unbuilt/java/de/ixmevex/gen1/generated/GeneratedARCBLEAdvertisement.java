/*
 * Holds the fields of one received advertisement (name, manufacturer data, transmit power, custom
 * data and service UUIDs) and hands them back through getters; nothing in this class changes them
 * after construction.
 */
package de.ixmevex.gen1.generated;

import java.util.ArrayList;

/**
 * Data sent in an advertisement by a device
 */
public final class GeneratedARCBLEAdvertisement {
    /*package*/ final String localName;
    /*package*/ final byte[] manufacturerData;
    /*package*/ final byte txPower;
    /*package*/ final byte[] customData;
    /*package*/ final ArrayList<String> serviceUUIDs;

    /**
     * Stores the array and list references as given, so a caller that later changes them also
     * changes what the getters return.
     */
    public GeneratedARCBLEAdvertisement(String localName, byte[] manufacturerData, byte txPower, byte[] customData, ArrayList<String> serviceUUIDs) {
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

    /**
     * txPower is a signed byte, so it ranges from -128 to 127.
     */
    public byte getTxPower() {
        return txPower;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GeneratedARCBLEAdvertisement{");
        builder.append("localName=");
        builder.append(localName);
        builder.append(',');
        builder.append("manufacturerData=");
        // append(Object) on a byte array writes its type and hash code, not its bytes; customData
        // below is written the same way.
        builder.append(manufacturerData);
        builder.append(',');
        builder.append("txPower=");
        builder.append(txPower);
        builder.append(',');
        builder.append("customData=");
        builder.append(customData);
        builder.append(',');
        builder.append("serviceUUIDs=");
        builder.append(serviceUUIDs);
        builder.append('}');
        return builder.toString();
    }
}
