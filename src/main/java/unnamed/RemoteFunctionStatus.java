package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The car's remote parking function (2 bits of NormalPrioManeuverInfoMessage). Sent as its ordinal.
 */
public enum RemoteFunctionStatus {
    NO_SYSTEM, AVAILABLE, ACTIVE;

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, RemoteFunctionStatus> valuesByCode() {
        Map<Integer, RemoteFunctionStatus> codes = new HashMap<>();
        for (RemoteFunctionStatus value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
