package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The car's engine type (2 bits of NormalPrioVehicleInfoMessage). Sent as its ordinal.
 */
public enum EngineType {
    COMBUSTION, ELECTRIC, HYBRID;

    public static List<EngineType> getEntries() {
        return Arrays.asList(values());
    }
}
