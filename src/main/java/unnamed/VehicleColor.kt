package unnamed

import com.vw.remote.R

/**
 * A vehicle's paint colour, stored by name in the vehicle table. The order is the legacy vehicle
 * file's: LegacyVehicleMigrator maps its ordinals onto these entries. colorRes and label are the
 * colour screen's swatch and name, imageRes the dashboard's picture of a vehicle in this colour.
 */
enum class VehicleColor(val colorRes: Int, val label: Int, val imageRes: Int) {
    PURE_WHITE(R.color.vehicle_color_pure_white, R.string.vehicle_color_pure_white, R.drawable.img_vehicle_pure_white),
    SILICIUM_GREY(R.color.vehicle_color_silicium_grey, R.string.vehicle_color_silicium_grey, R.drawable.img_vehicle_silicium_grey),
    ANTIMONIAL_SILVER(R.color.vehicle_color_antimonial_silver, R.string.vehicle_color_antimonial_silver, R.drawable.img_vehicle_antimonial_silver),
    ORYX_WHITE(R.color.vehicle_color_oryx_white, R.string.vehicle_color_oryx_white, R.drawable.img_vehicle_oryx_white),
    MOONLIGHT(R.color.vehicle_color_moonlight, R.string.vehicle_color_moonlight, R.drawable.img_vehicle_moonlight),
    AQUAMARINE(R.color.vehicle_color_aquamarine, R.string.vehicle_color_aquamarine, R.drawable.img_vehicle_aquamarine),
    BLACK(R.color.vehicle_color_black, R.string.vehicle_color_black, R.drawable.img_vehicle_black),
    SECHURA_BEIGE(R.color.vehicle_color_sechura_beige, R.string.vehicle_color_sechura_beige, R.drawable.img_vehicle_sechura_beige),
    DEEP_BLACK(R.color.vehicle_color_deep_black, R.string.vehicle_color_deep_black, R.drawable.img_vehicle_deep_black),
    JUNIPER_GREEN(R.color.vehicle_color_juniper_green, R.string.vehicle_color_juniper_green, R.drawable.img_vehicle_juniper_green),
    TAMARIND_BROWN(R.color.vehicle_color_tamarind_brown, R.string.vehicle_color_tamarind_brown, R.drawable.img_vehicle_tamarind_brown),
    MALBEC_RED(R.color.vehicle_color_malbec_red, R.string.vehicle_color_malbec_red, R.drawable.img_vehicle_malbec_red),
}
