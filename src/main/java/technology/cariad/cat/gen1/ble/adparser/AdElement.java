package technology.cariad.cat.gen1.ble.adparser;

/**
 * One advertising data structure: its type byte and the data bytes that follow it.
 */
public abstract class AdElement {
    private final int type;

    protected AdElement(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
