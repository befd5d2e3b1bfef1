package technology.cariad.cat.gen1.ble.adparser;

/**
 * Manufacturer specific data (type 0xFF). The first two bytes are the company identifier, little
 * endian; they are kept in the bytes handed on.
 */
public class TypeManufacturerData extends AdElement {
    private final byte[] bytesWithIdentifier;

    public TypeManufacturerData(byte[] bytesWithIdentifier) {
        super(AdParser.TYPE_MANUFACTURER_DATA);
        this.bytesWithIdentifier = bytesWithIdentifier;
    }

    public byte[] getBytesWithIdentifier() {
        return bytesWithIdentifier;
    }
}
