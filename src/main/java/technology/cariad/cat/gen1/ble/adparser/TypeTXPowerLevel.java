package technology.cariad.cat.gen1.ble.adparser;

/**
 * TX power level (type 0x0A): one signed byte in dBm.
 */
public class TypeTXPowerLevel extends AdElement {
    private final byte txPowerLevel;

    public TypeTXPowerLevel(byte txPowerLevel) {
        super(AdParser.TYPE_TX_POWER_LEVEL);
        this.txPowerLevel = txPowerLevel;
    }

    public byte getTXPowerLevel() {
        return txPowerLevel;
    }
}
