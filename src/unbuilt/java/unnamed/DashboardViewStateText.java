package unnamed;

import android.text.SpannableString;

import com.vw.remote.VWRemoteApplication;

/**
 * Singleton that maps each DashboardViewState to its status text, either as a formatted
 * SpannableString or as a plain String.
 */
public final class DashboardViewStateText {
    public static final DashboardViewStateText INSTANCE = new DashboardViewStateText();

    /**
     * Builds the status from a format resource plus one argument resource. Every constant needs a
     * case here and in getStatusText, because an unlisted constant reaches the default branch and
     * throws.
     */
    public final SpannableString getStatusSpannable(DashboardViewState dashboardViewState) {
        SpannableString result;
        SpannableString result2;
        SpannableString result3;
        SpannableString result4;
        SpannableString result5;
        SpannableString result6;
        SpannableString result7;
        SpannableString result8;
        SpannableString result9;
        SpannableString result10;
        SpannableString result11;
        SpannableString result12;
        SpannableString result13;
        SpannableString result14;
        Intrinsics.h(dashboardViewState, "dashboardViewState");
        switch (dashboardViewState) {
            case UNKNOWN:
                // UNKNOWN has no resources, so it yields an empty span rather than null, and
                // callers can still set it on a view.
                return new SpannableString("");
            case LOCATION_PERMISSION_DENIED:
                SpannableFormatter formatter = SpannableFormatter.INSTANCE;
                String string = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.locationPermissionDeniedFormat);
                Intrinsics.g(string, "getString(...)");
                String string2 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.locationPermissionDeniedFormatArg);
                // The trailing "null, 4" leaves the third parameter, the shade, at its default.
                // Only NO_PAIRED_VEHICLE passes a shade explicitly.
                result14 = SpannableFormatter.format$default(formatter, string, SingletonListFactory.e(string2), null, 4, null);
                return result14;
            case LOCATION_PERMISSION_BLOCKED:
                SpannableFormatter formatter2 = SpannableFormatter.INSTANCE;
                String string3 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.locationPermissionBlockedFormat);
                Intrinsics.g(string3, "getString(...)");
                String string4 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.locationPermissionBlockedFormatArg);
                result13 = SpannableFormatter.format$default(formatter2, string3, SingletonListFactory.e(string4), null, 4, null);
                return result13;
            case BLUETOOTH_PERMISSION_DENIED:
                SpannableFormatter formatter3 = SpannableFormatter.INSTANCE;
                String string5 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.bluetoothPermissionDeniedFormat);
                Intrinsics.g(string5, "getString(...)");
                String string6 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.bluetoothPermissionDeniedFormatArg);
                result12 = SpannableFormatter.format$default(formatter3, string5, SingletonListFactory.e(string6), null, 4, null);
                return result12;
            case BLUETOOTH_PERMISSION_BLOCKED:
                SpannableFormatter formatter4 = SpannableFormatter.INSTANCE;
                String string7 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.bluetoothPermissionBlockedFormat);
                Intrinsics.g(string7, "getString(...)");
                String string8 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.bluetoothPermissionBlockedFormatArg);
                result11 = SpannableFormatter.format$default(formatter4, string7, SingletonListFactory.e(string8), null, 4, null);
                return result11;
            case BLUETOOTH_DISABLED:
                SpannableFormatter formatter5 = SpannableFormatter.INSTANCE;
                String string9 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.bluetoothDisabledFormat);
                Intrinsics.g(string9, "getString(...)");
                String string10 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.bluetoothDisabledFormatArg);
                result9 = SpannableFormatter.format$default(formatter5, string9, SingletonListFactory.e(string10), null, 4, null);
                return result9;
            case LOCATION_DISABLED:
                SpannableFormatter formatter6 = SpannableFormatter.INSTANCE;
                String string11 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.locationDisabledFormat);
                Intrinsics.g(string11, "getString(...)");
                String string12 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.locationDisabledFormatArg);
                result8 = SpannableFormatter.format$default(formatter6, string11, SingletonListFactory.e(string12), null, 4, null);
                return result8;
            case VEHICLE_IN_PLAY_PROTECTION:
                SpannableFormatter formatter7 = SpannableFormatter.INSTANCE;
                String string13 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.vehicleInPlayProtectionFormat);
                Intrinsics.g(string13, "getString(...)");
                String string14 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.vehicleInPlayProtectionFormatArg);
                result7 = SpannableFormatter.format$default(formatter7, string13, SingletonListFactory.e(string14), null, 4, null);
                return result7;
            // All three in-range variants show the same text. To tell them apart, split them both
            // here and in getStatusText.
            case VEHICLE_IN_RANGE:
            case VEHICLE_IN_RANGE_PARKING:
            case VEHICLE_IN_RANGE_PULLOUT:
                SpannableFormatter formatter8 = SpannableFormatter.INSTANCE;
                String string15 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.vehicleInRangeFormat);
                Intrinsics.g(string15, "getString(...)");
                String string16 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.vehicleInRangeFormatArg);
                result6 = SpannableFormatter.format$default(formatter8, string15, SingletonListFactory.e(string16), null, 4, null);
                return result6;
            case VEHICLE_NOT_IN_RANGE:
                SpannableFormatter formatter9 = SpannableFormatter.INSTANCE;
                String string17 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.vehicleNotInRangeFormat);
                Intrinsics.g(string17, "getString(...)");
                String string18 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.vehicleNotInRangeFormatArg);
                result5 = SpannableFormatter.format$default(formatter9, string17, SingletonListFactory.e(string18), null, 4, null);
                return result5;
            case APP_UPDATE_NEEDED:
                SpannableFormatter formatter10 = SpannableFormatter.INSTANCE;
                String string19 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.appUpdateNeededFormat);
                Intrinsics.g(string19, "getString(...)");
                String string20 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.appUpdateNeededFormatArg);
                result4 = SpannableFormatter.format$default(formatter10, string19, SingletonListFactory.e(string20), null, 4, null);
                return result4;
            case DDA_UPDATE_NEEDED:
                SpannableFormatter formatter11 = SpannableFormatter.INSTANCE;
                String string21 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.ddaUpdateNeededFormat);
                Intrinsics.g(string21, "getString(...)");
                String string22 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.ddaUpdateNeededFormatArg);
                result3 = SpannableFormatter.format$default(formatter11, string21, SingletonListFactory.e(string22), null, 4, null);
                return result3;
            case NO_PAIRED_VEHICLE:
                SpannableFormatter formatter12 = SpannableFormatter.INSTANCE;
                String string23 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.noPairedVehicleFormat);
                Intrinsics.g(string23, "getString(...)");
                String string24 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.noPairedVehicleFormatArg);
                // This is the only state that sets a shade itself, DARK32, instead of taking the
                // default.
                result10 = formatter12.format(string23, SingletonListFactory.e(string24), SpannableFormatter.Shade.DARK32);
                return result10;
            case VEHICLE_PAIRING_IS_CORRUPTED:
                SpannableFormatter formatter13 = SpannableFormatter.INSTANCE;
                String string25 = VWRemoteApplication.Companion.getAppContext().getString(ResourceIds.vehiclePairingCorruptedFormatArg);
                // There is no format resource for this state. The "%1$s" pattern makes the single
                // argument the whole text, so the entire string is formatted as the argument span.
                result2 = SpannableFormatter.format$default(formatter13, "%1$s", SingletonListFactory.e(string25), null, 4, null);
                return result2;
            case BLE_IDENT_AGREEMENT_NOT_GIVEN:
                SpannableFormatter formatter14 = SpannableFormatter.INSTANCE;
                AppResources appResources = AppResources.INSTANCE;
                // Unlike the other branches, this one reads both strings through AppResources
                // rather than the application context.
                result = SpannableFormatter.format$default(formatter14, appResources.getString(ResourceIds.bleIdentAgreementNotGivenFormat), SingletonListFactory.e(appResources.getString(ResourceIds.bleIdentAgreementNotGivenFormatArg)), null, 4, null);
                return result;
            // This is reached only by a DashboardViewState constant without a case above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Plain-text form of the status. Its grouping must match getStatusSpannable, including the
     * three in-range states that share one text.
     */
    public final String getStatusText(DashboardViewState dashboardViewState) {
        Intrinsics.h(dashboardViewState, "dashboardViewState");
        switch (dashboardViewState) {
            case UNKNOWN:
                // UNKNOWN gives an empty string, matching the empty span from getStatusSpannable.
                return "";
            case LOCATION_PERMISSION_DENIED:
                return AppResources.INSTANCE.getString(ResourceIds.locationPermissionDeniedText);
            case LOCATION_PERMISSION_BLOCKED:
                return AppResources.INSTANCE.getString(ResourceIds.locationPermissionBlockedText);
            case BLUETOOTH_PERMISSION_DENIED:
                return AppResources.INSTANCE.getString(ResourceIds.bluetoothPermissionDeniedText);
            case BLUETOOTH_PERMISSION_BLOCKED:
                return AppResources.INSTANCE.getString(ResourceIds.bluetoothPermissionBlockedText);
            case BLUETOOTH_DISABLED:
                return AppResources.INSTANCE.getString(ResourceIds.bluetoothDisabledText);
            case LOCATION_DISABLED:
                return AppResources.INSTANCE.getString(ResourceIds.locationDisabledText);
            case VEHICLE_IN_PLAY_PROTECTION:
                return AppResources.INSTANCE.getString(ResourceIds.vehicleInPlayProtectionText);
            case VEHICLE_IN_RANGE:
            case VEHICLE_IN_RANGE_PARKING:
            case VEHICLE_IN_RANGE_PULLOUT:
                return AppResources.INSTANCE.getString(ResourceIds.vehicleInRangeText);
            case VEHICLE_NOT_IN_RANGE:
                return AppResources.INSTANCE.getString(ResourceIds.vehicleNotInRangeText);
            case APP_UPDATE_NEEDED:
                return AppResources.INSTANCE.getString(ResourceIds.appUpdateNeededText);
            case DDA_UPDATE_NEEDED:
                return AppResources.INSTANCE.getString(ResourceIds.ddaUpdateNeededText);
            case NO_PAIRED_VEHICLE:
                return AppResources.INSTANCE.getString(ResourceIds.noPairedVehicleText);
            case VEHICLE_PAIRING_IS_CORRUPTED:
                return AppResources.INSTANCE.getString(ResourceIds.vehiclePairingCorruptedText);
            case BLE_IDENT_AGREEMENT_NOT_GIVEN:
                return AppResources.INSTANCE.getString(ResourceIds.bleIdentAgreementNotGivenText);
            // As in getStatusSpannable, a constant without a case throws here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
