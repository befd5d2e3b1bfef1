/*
 * Maps each dashboard status to three string resources: a title format, the resource filled into
 * it, and a description. Many states reuse one format, such as needed, blocked, off or to park,
 * and differ only in the argument.
 */
package unnamed;

import com.vw.remote.R;

/**
 * String resource ids of the dashboard's status texts (DashboardViewStateText): per state a title
 * format, the highlighted part it takes, and the plain text.
 */
public abstract class DashboardStatusIds {
    /**
     * Denied and blocked location permission share the argument and the description; only the
     * format differs, needed versus blocked.
     */
    public static int locationPermissionDeniedFormat = R.string.mainscreen_status_needed;
    public static int locationPermissionDeniedFormatArg = R.string.mainscreen_status_location_permission;
    public static int locationPermissionDeniedText = R.string.mainscreen_description_location_permission;
    public static int locationPermissionBlockedFormat = R.string.mainscreen_status_blocked;
    public static int locationPermissionBlockedFormatArg = R.string.mainscreen_status_location_permission;
    public static int locationPermissionBlockedText = R.string.mainscreen_description_location_permission;
    /**
     * Bluetooth permission follows the same pattern as location, with the Bluetooth argument and
     * text.
     */
    public static int bluetoothPermissionDeniedFormat = R.string.mainscreen_status_needed;
    public static int bluetoothPermissionDeniedFormatArg = R.string.mainscreen_status_bluetooth_permission;
    public static int bluetoothPermissionDeniedText = R.string.mainscreen_description_bluetooth_permission;
    public static int bluetoothPermissionBlockedFormat = R.string.mainscreen_status_blocked;
    public static int bluetoothPermissionBlockedFormatArg = R.string.mainscreen_status_bluetooth_permission;
    public static int bluetoothPermissionBlockedText = R.string.mainscreen_description_bluetooth_permission;
    /**
     * Disabled Bluetooth and disabled location both use the off format.
     */
    public static int bluetoothDisabledFormat = R.string.mainscreen_status_off;
    public static int bluetoothDisabledFormatArg = R.string.mainscreen_status_bluetooth;
    public static int bluetoothDisabledText = R.string.mainscreen_description_bluetooth_disabled;
    public static int locationDisabledFormat = R.string.mainscreen_status_off;
    public static int locationDisabledFormatArg = R.string.mainscreen_status_location;
    public static int locationDisabledText = R.string.mainscreen_description_location_disabled;
    /**
     * Play protection is the only state that uses the in format.
     */
    public static int vehicleInPlayProtectionFormat = R.string.mainscreen_status_in;
    public static int vehicleInPlayProtectionFormatArg = R.string.mainscreen_status_play_protection;
    public static int vehicleInPlayProtectionText = R.string.mainscreen_description_play_protection;
    /**
     * In range and not in range share the to-park format; the argument, ready or not ready, and
     * the description tell them apart.
     */
    public static int vehicleInRangeFormat = R.string.mainscreen_status_to_park;
    public static int vehicleInRangeFormatArg = R.string.mainscreen_status_ready;
    public static int vehicleInRangeText = R.string.mainscreen_description_in_range;
    public static int vehicleNotInRangeFormat = R.string.mainscreen_status_to_park;
    public static int vehicleNotInRangeFormatArg = R.string.mainscreen_status_not_ready;
    public static int vehicleNotInRangeText = R.string.mainscreen_description_not_in_range;
    /**
     * App and vehicle updates use the needed format, as denied permissions do, each with its own
     * argument.
     */
    public static int appUpdateNeededFormat = R.string.mainscreen_status_needed;
    public static int appUpdateNeededFormatArg = R.string.mainscreen_status_app_update;
    public static int appUpdateNeededText = R.string.mainscreen_description_app_update_needed;
    public static int ddaUpdateNeededFormat = R.string.mainscreen_status_needed;
    public static int ddaUpdateNeededFormatArg = R.string.mainscreen_status_vehicle_update;
    public static int ddaUpdateNeededText = R.string.mainscreen_description_dda_update_needed;
    /**
     * No paired vehicle is the only state that uses the yet format.
     */
    public static int noPairedVehicleFormat = R.string.mainscreen_status_yet;
    public static int noPairedVehicleFormatArg = R.string.mainscreen_status_no_vehicle;
    public static int noPairedVehicleText = R.string.mainscreen_description_no_paired_vehicle;
    /**
     * Corrupted pairing has no format field, only an argument and a text, both taken from the
     * broken pairing bottom sheet resources.
     */
    public static int vehiclePairingCorruptedFormatArg = R.string.mainscreen_broken_pairing_bottom_sheet_header;
    public static int vehiclePairingCorruptedText = R.string.mainscreen_broken_pairing_description;
    /**
     * The missing format appears only here, for the identification agreement.
     */
    public static int bleIdentAgreementNotGivenFormat = R.string.mainscreen_status_missing;
    public static int bleIdentAgreementNotGivenFormatArg = R.string.mainscreen_status_identification;
    public static int bleIdentAgreementNotGivenText = R.string.mainscreen_description_bleident_missing;
}
