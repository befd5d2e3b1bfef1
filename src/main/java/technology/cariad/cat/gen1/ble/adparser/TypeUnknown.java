package technology.cariad.cat.gen1.ble.adparser;

/**
 * A structure of a type that the parser does not interpret; its data bytes are kept as they are.
 */
public class TypeUnknown extends AdElement {
    private final byte[] bytes;

    public TypeUnknown(int type, byte[] bytes) {
        super(type);
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
