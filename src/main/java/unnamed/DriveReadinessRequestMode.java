package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The car's request for drive readiness (2 bits of NormalPrioManeuverInfoMessage). Sent as its ordinal.
 */
public enum DriveReadinessRequestMode {
    INIT, NOT_REQUESTED, REQUESTED;

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, DriveReadinessRequestMode> valuesByCode() {
        Map<Integer, DriveReadinessRequestMode> codes = new HashMap<>();
        for (DriveReadinessRequestMode value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
