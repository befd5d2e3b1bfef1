package unnamed

import com.vw.remote.VWRemoteApplication
import de.volkswagen.pap.R

/**
 * The dashboard's title and description for each DashboardState.
 */
object DashboardTexts {
    fun title(state: DashboardState): String = string(
        when (state) {
            DashboardState.NO_PAIRED_VEHICLE -> R.string.mainscreen_title_no_paired_vehicle
            DashboardState.APP_UPDATE_NEEDED, DashboardState.DDA_UPDATE_NEEDED -> R.string.mainscreen_title_update_needed
            DashboardState.VEHICLE_IN_RANGE, DashboardState.VEHICLE_IN_RANGE_PARKING,
            DashboardState.VEHICLE_IN_RANGE_PULLOUT -> R.string.mainscreen_title_ready
            else -> R.string.mainscreen_title_not_ready
        }
    )

    fun description(state: DashboardState): String = when (state) {
        DashboardState.UNKNOWN -> ""
        DashboardState.NO_PAIRED_VEHICLE -> string(R.string.mainscreen_description_no_paired_vehicle)
        DashboardState.APP_UPDATE_NEEDED -> string(R.string.mainscreen_description_app_update_needed)
        DashboardState.DDA_UPDATE_NEEDED -> string(R.string.mainscreen_description_dda_update_needed)
        DashboardState.VEHICLE_IN_PLAY_PROTECTION -> string(R.string.mainscreen_description_play_protection)
        DashboardState.BLUETOOTH_PERMISSION_DENIED, DashboardState.BLUETOOTH_PERMISSION_BLOCKED ->
            string(R.string.mainscreen_description_bluetooth_permission)
        DashboardState.LOCATION_PERMISSION_DENIED, DashboardState.LOCATION_PERMISSION_BLOCKED ->
            string(R.string.mainscreen_description_location_permission)
        DashboardState.BLUETOOTH_DISABLED -> string(R.string.mainscreen_description_bluetooth_disabled)
        DashboardState.LOCATION_DISABLED -> string(R.string.mainscreen_description_location_disabled)
        DashboardState.VEHICLE_IN_RANGE, DashboardState.VEHICLE_IN_RANGE_PARKING,
        DashboardState.VEHICLE_IN_RANGE_PULLOUT -> string(R.string.mainscreen_description_in_range)
        DashboardState.VEHICLE_NOT_IN_RANGE -> string(R.string.mainscreen_description_not_in_range)
        DashboardState.VEHICLE_PAIRING_IS_CORRUPTED -> string(R.string.mainscreen_broken_pairing_description)
        DashboardState.BLE_IDENT_AGREEMENT_NOT_GIVEN -> string(R.string.mainscreen_description_bleident_missing)
    }

    private fun string(id: Int): String = VWRemoteApplication.applicationContext.getString(id)
}
