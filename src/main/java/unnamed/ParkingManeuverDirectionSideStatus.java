package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The manoeuvre, direction and side the car offers or drives (5 bits of NormalPrioManeuverInfoMessage). Sent as its ordinal.
 */
public enum ParkingManeuverDirectionSideStatus {
    INIT, LEFT_PARALLEL_PARKING_IN, RIGHT_PARALLEL_PARKING_IN, LEFT_FORWARD_PARKING_IN, RIGHT_FORWARD_PARKING_IN, LEFT_BACKWARD_PARKING_IN, RIGHT_BACKWARD_PARKING_IN, STRAIGHT_FORWARD_PARKING_IN, STRAIGHT_BACKWARD_PARKING_IN, TRAINED_PARKING_IN,
    LEFT_PARALLEL_PARKING_OUT, RIGHT_PARALLEL_PARKING_OUT, LEFT_FORWARD_PARKING_OUT, RIGHT_FORWARD_PARKING_OUT, LEFT_BACKWARD_PARKING_OUT, RIGHT_BACKWARD_PARKING_OUT, STRAIGHT_FORWARD_PARKING_OUT, STRAIGHT_BACKWARD_PARKING_OUT, TRAINED_PARKING_OUT;

    /** Each constant by the code it is sent as (its ordinal). */
    public static Map<Integer, ParkingManeuverDirectionSideStatus> valuesByCode() {
        Map<Integer, ParkingManeuverDirectionSideStatus> codes = new HashMap<>();
        for (ParkingManeuverDirectionSideStatus value : values()) {
            codes.put(value.ordinal(), value);
        }
        return codes;
    }
}
