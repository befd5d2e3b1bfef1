package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Whether a door is open (2 bits of NormalPrioVehicleInfoMessage). Sent as its ordinal.
 */
public enum DoorOpenStatus {
    INIT, CLOSED, OPEN, ERROR;

    public static List<DoorOpenStatus> getEntries() {
        return Arrays.asList(values());
    }
}
