package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The car's gear (4 bits of C2PHighPrioMessageExtendedMLB). Sent as its ordinal.
 */
public enum GearStatus {
    INIT, PARK, REVERSE, NEUTRAL, DRIVE;

    public static List<GearStatus> getEntries() {
        return Arrays.asList(values());
    }
}
