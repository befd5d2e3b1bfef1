package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Whether the car detects an obstacle (1 bit of C2PHighPrioMessageExtendedMLB). Sent as its ordinal.
 */
public enum ObstacleStatus {
    NOT_DETECTED, DETECTED;

    public static List<ObstacleStatus> getEntries() {
        return Arrays.asList(values());
    }
}
