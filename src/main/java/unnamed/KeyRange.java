package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Where the car finds the key (3 bits of C2PHighPrioMessageExtendedMLB). Sent as its ordinal.
 */
public enum KeyRange {
    INIT, KEY_IN_RANGE, KEY_OUT_OF_RANGE,
    // The leaving and invalid states that ParkingEnumMappingsKt.isKeyOutOfRange maps, after the codes above.
    KEY_LEAVING_RANGE, KEY_INVALID;

    public static List<KeyRange> getEntries() {
        return Arrays.asList(values());
    }
}
