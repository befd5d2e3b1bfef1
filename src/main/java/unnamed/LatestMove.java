package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Whether the trajectory ends at a turning point or is the last move (1 bit of C2PNormalPrioTrajectoryInfoMLB). Sent as its ordinal.
 */
public enum LatestMove {
    TURNING_POINT, LAST_MOVE;

    public static List<LatestMove> getEntries() {
        return Arrays.asList(values());
    }

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, LatestMove> codeMap() {
        Map<Integer, LatestMove> codes = new HashMap<>();
        for (LatestMove value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
