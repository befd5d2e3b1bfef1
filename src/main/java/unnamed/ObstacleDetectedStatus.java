package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether the car detects an obstacle (1 bit of NormalPrioManeuverInfoMessage). Sent as its ordinal.
 */
public enum ObstacleDetectedStatus {
    NOT_DETECTED, DETECTED;

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, ObstacleDetectedStatus> valuesByCode() {
        Map<Integer, ObstacleDetectedStatus> codes = new HashMap<>();
        for (ObstacleDetectedStatus value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
