package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Where the car finds the key (3 bits of C2PHighPrioMessageExtendedMLB). Sent as its ordinal; written from the
 * message that carries it.
 */
public enum KeyRange {
    INIT, KEY_IN_RANGE, KEY_OUT_OF_RANGE;

    public static List<KeyRange> getEntries() {
        return Arrays.asList(values());
    }
}
