package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Whether the manoeuvre can be reversed (1 bit of ParkingManeuverInfoMessage). Sent as its ordinal.
 */
public enum ParkingReversible {
    NOT_REVERSIBLE, REVERSIBLE;

    public static List<ParkingReversible> getEntries() {
        return Arrays.asList(values());
    }

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, ParkingReversible> lookup() {
        Map<Integer, ParkingReversible> codes = new HashMap<>();
        for (ParkingReversible value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
