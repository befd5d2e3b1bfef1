package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The car's handbrake (4 bits of C2PHighPrioMessageExtendedMLB). Sent as its ordinal.
 */
public enum HandbrakeStatus {
    INIT, RELEASED, APPLIED;

    public static List<HandbrakeStatus> getEntries() {
        return Arrays.asList(values());
    }
}
