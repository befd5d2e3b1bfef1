package unnamed

/**
 * A vehicle's paint colour, stored by name in the vehicle table. The order is the legacy vehicle
 * file's: LegacyVehicleMigrator maps its ordinals onto these entries.
 */
enum class VehicleRecord {
    PURE_WHITE,
    SILICIUM_GREY,
    ANTIMONIAL_SILVER,
    ORYX_WHITE,
    MOONLIGHT,
    AQUAMARINE,
    BLACK,
    SECHURA_BEIGE,
    DEEP_BLACK,
    JUNIPER_GREEN,
    TAMARIND_BROWN,
    MALBEC_RED,
}
