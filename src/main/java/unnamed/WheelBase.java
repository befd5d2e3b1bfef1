package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The car's wheel base (1 bit of NormalPrioVehicleInfoMessage). Sent as its ordinal.
 */
public enum WheelBase {
    NORMAL_WHEEL_BASE, LONG_WHEEL_BASE;

    public static List<WheelBase> getEntries() {
        return Arrays.asList(values());
    }
}
