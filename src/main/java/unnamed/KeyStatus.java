package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the car finds the key (3 bits of NormalPrioManeuverInfoMessage). Sent as its ordinal.
 */
public enum KeyStatus {
    INIT, KEY_IN_RANGE, KEY_OUT_OF_RANGE,
    // As KeyRange, whose name each is read under (VehicleStateData.of).
    KEY_LEAVING_RANGE, KEY_INVALID;

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, KeyStatus> valuesByCode() {
        Map<Integer, KeyStatus> codes = new HashMap<>();
        for (KeyStatus value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
