package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Whether a vehicle status is valid (2 bits of NormalPrioVehicleInfoMessage). Sent as its ordinal.
 */
public enum ValidityState {
    INVALID, VALID;

    public static List<ValidityState> getEntries() {
        return Arrays.asList(values());
    }
}
