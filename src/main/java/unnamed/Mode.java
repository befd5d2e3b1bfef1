package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The parking scenario (3 bits of ParkingManeuverInfoMessage). Sent as its ordinal.
 */
public enum Mode {
    INIT, PARALLEL, PERPENDICULAR,
    // The garage, basic and custom drive modes that ParkingEnumMappingsKt.toParkingType maps.
    GARAGE, BASIC, CUSTOM_DRIVE;

    public static List<Mode> getEntries() {
        return Arrays.asList(values());
    }

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, Mode> lookup() {
        Map<Integer, Mode> codes = new HashMap<>();
        for (Mode value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
