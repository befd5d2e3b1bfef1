package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The element that controls the car (2 bits of VehicleInfoMessage). Sent as its ordinal.
 */
public enum ActiveControlElement {
    INIT, NONE, PHONE, KEY;

    public static List<ActiveControlElement> getEntries() {
        return Arrays.asList(values());
    }

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, ActiveControlElement> lookup() {
        Map<Integer, ActiveControlElement> codes = new HashMap<>();
        for (ActiveControlElement value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
