package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The parking manoeuvre (2 bits of ParkingManeuverInfoMessage). Sent as its ordinal.
 */
public enum ParkingPhase {
    INIT, PARKING, PULLOUT, CUSTOM_DRIVE;

    public static List<ParkingPhase> getEntries() {
        return Arrays.asList(values());
    }

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, ParkingPhase> lookup() {
        Map<Integer, ParkingPhase> codes = new HashMap<>();
        for (ParkingPhase value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
