package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The parking direction (2 bits of ParkingManeuverInfoMessage). Sent as its ordinal.
 */
public enum Phase {
    INIT, FORWARD, BACKWARD;

    public static List<Phase> getEntries() {
        return Arrays.asList(values());
    }

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, Phase> lookup() {
        Map<Integer, Phase> codes = new HashMap<>();
        for (Phase value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
