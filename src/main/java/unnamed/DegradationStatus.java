package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * How far the car's function is degraded (3 bits of NormalPrioManeuverInfoMessage). Sent as its ordinal.
 */
public enum DegradationStatus {
    NONE, DEGRADED;

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, DegradationStatus> valuesByCode() {
        Map<Integer, DegradationStatus> codes = new HashMap<>();
        for (DegradationStatus value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
