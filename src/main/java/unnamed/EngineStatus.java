package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The car's engine (2 bits of C2PHighPrioMessageExtendedMLB). Sent as its ordinal.
 */
public enum EngineStatus {
    NOT_RUNNING, RUNNING;

    public static List<EngineStatus> getEntries() {
        return Arrays.asList(values());
    }
}
