package technology.cariad.cat.gen1.ble.adparser;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Splits advertising data into its structures: a length byte, a type byte, then length - 1 data
 * bytes. A zero length or a structure running past the end stops the parse. Flags, service UUID
 * lists and names are read elsewhere (BLECppHelper, BluetoothDevice.getName) and are skipped here.
 */
public final class AdParser {
    static final int TYPE_TX_POWER_LEVEL = 0x0A;
    static final int TYPE_MANUFACTURER_DATA = 0xFF;

    private AdParser() {
    }

    public static ArrayList<AdElement> parseAdData(byte[] data) {
        ArrayList<AdElement> elements = new ArrayList<>();
        int position = 0;
        while (data != null && position + 1 < data.length) {
            int length = data[position] & 0xFF;
            if (length == 0 || position + 1 + length > data.length) {
                break;
            }
            int type = data[position + 1] & 0xFF;
            byte[] bytes = Arrays.copyOfRange(data, position + 2, position + 1 + length);
            if (type == TYPE_MANUFACTURER_DATA) {
                elements.add(new TypeManufacturerData(bytes));
            } else if (type == TYPE_TX_POWER_LEVEL && bytes.length == 1) {
                elements.add(new TypeTXPowerLevel(bytes[0]));
            } else if (type > 0x09) {
                elements.add(new TypeUnknown(type, bytes));
            }
            position += 1 + length;
        }
        return elements;
    }
}
