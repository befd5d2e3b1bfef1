package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether the manoeuvre can be reversed (1 bit of NormalPrioManeuverInfoMessage). Sent as its ordinal.
 */
public enum ParkingReversibleAvailability {
    NOT_REVERSIBLE, REVERSIBLE;

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, ParkingReversibleAvailability> valuesByCode() {
        Map<Integer, ParkingReversibleAvailability> codes = new HashMap<>();
        for (ParkingReversibleAvailability value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
