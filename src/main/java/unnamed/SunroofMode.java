package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * How the sunroof opens (1 bit of VehicleInfoMessage). Sent as its ordinal.
 */
public enum SunroofMode {
    Sliding, Tilting;

    public static List<SunroofMode> getEntries() {
        return Arrays.asList(values());
    }

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, SunroofMode> lookup() {
        Map<Integer, SunroofMode> codes = new HashMap<>();
        for (SunroofMode value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
