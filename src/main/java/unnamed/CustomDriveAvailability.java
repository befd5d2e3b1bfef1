package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether custom drive is possible (1 bit of NormalPrioManeuverInfoMessage). Sent as its ordinal.
 */
public enum CustomDriveAvailability {
    NOT_POSSIBLE, POSSIBLE;

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, CustomDriveAvailability> valuesByCode() {
        Map<Integer, CustomDriveAvailability> codes = new HashMap<>();
        for (CustomDriveAvailability value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
