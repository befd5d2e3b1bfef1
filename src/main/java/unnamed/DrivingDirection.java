package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The direction the car drives its trajectory in (1 bit of C2PNormalPrioTrajectoryInfoMLB). Sent as its ordinal.
 */
public enum DrivingDirection {
    FORWARD, BACKWARD;

    public static List<DrivingDirection> getEntries() {
        return Arrays.asList(values());
    }

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, DrivingDirection> codeMap() {
        Map<Integer, DrivingDirection> codes = new HashMap<>();
        for (DrivingDirection value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
