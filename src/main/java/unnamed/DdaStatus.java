package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The car's DDA (3 bits of C2PHighPrioMessageExtendedMLB). Sent as its ordinal.
 */
public enum DdaStatus {
    INIT, ACTIVE, ERROR;

    public static List<DdaStatus> getEntries() {
        return Arrays.asList(values());
    }
}
