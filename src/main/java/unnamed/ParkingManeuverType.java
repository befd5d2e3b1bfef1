package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The kind of manoeuvre (3 bits of NormalPrioManeuverInfoMessage). Sent as its ordinal.
 */
public enum ParkingManeuverType {
    INIT, PARKING_IN, PARALLEL, PERPENDICULAR, TPA, CUSTOM_DRIVE;

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, ParkingManeuverType> valuesByCode() {
        Map<Integer, ParkingManeuverType> codes = new HashMap<>();
        for (ParkingManeuverType value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
