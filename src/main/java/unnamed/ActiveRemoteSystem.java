package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The remote system the car has active (2 bits of VehicleInfoMessage). Sent as its ordinal.
 */
public enum ActiveRemoteSystem {
    INIT, NONE, REMOTE_PARK_ASSIST;

    public static List<ActiveRemoteSystem> getEntries() {
        return Arrays.asList(values());
    }

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, ActiveRemoteSystem> lookup() {
        Map<Integer, ActiveRemoteSystem> codes = new HashMap<>();
        for (ActiveRemoteSystem value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
