package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The parking side (2 bits of ParkingManeuverInfoMessage). Sent as its ordinal.
 */
public enum Side {
    INIT, LEFT, RIGHT, STRAIGHT;

    public static List<Side> getEntries() {
        return Arrays.asList(values());
    }

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, Side> lookup() {
        Map<Integer, Side> codes = new HashMap<>();
        for (Side value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
