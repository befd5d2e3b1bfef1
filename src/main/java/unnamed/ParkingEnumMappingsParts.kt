package unnamed

/*
 * The parking enums that ParkingEnumMappingsKt maps from and into
 * (their constants are the ones it names, in its order).
 */

/** The car's gear state (the 4-bit gear field's sixteen states; the MLB message's gear is read as GearStatus). */
enum class GearState {
    IN_BETWEEN, INIT, UNDEFINED_1, UNDEFINED_2, UNDEFINED_3, P, R, N, D, S, EFFICIENCY, UNDEFINED_4, UNDEFINED_5,
    TIPPING_S, TIPPING_D, ERROR,
}

/** The maneuver's direction (the maneuver info's Phase). */
enum class ParkingDirection { INIT, FORWARD, BACKWARD }

/** The parking space's kind (the maneuver info's Mode). */
enum class ParkingSpaceType { INIT, PARALLEL, PERPENDICULAR, GARAGE, BASIC, CUSTOM_DRIVE }

/** The direction of a trajectory's move, as the trajectory planner reads it (ParkingEnumMappingsKt.toDriveDirection). */
enum class DriveDirectionState { FORWARD, BACKWARD }
