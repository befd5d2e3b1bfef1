package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The car's central locking (2 bits of NormalPrioVehicleInfoMessage). Sent as its ordinal.
 */
public enum CentralLockingStatus {
    INIT, ENTRIEGELT, VERRIEGELT, GESICHERT;

    public static List<CentralLockingStatus> getEntries() {
        return Arrays.asList(values());
    }
}
