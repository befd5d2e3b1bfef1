package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Why the car stopped driving (6 bits of C2PHighPrioMessageExtendedMLB). Sent as its ordinal; written from the
 * message that carries it.
 */
public enum DriveStopReason {
    NO_REASON, DOORS_AND_FLAPS, TRAFFIC_DETECTED, STANDBY_INCREASED_DRIVING_RESISTANCE, KAB_VOKO_VKM_ON, KAB_VOKO_VKM_OFF;

    public static List<DriveStopReason> getEntries() {
        return Arrays.asList(values());
    }
}
