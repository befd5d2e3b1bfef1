/*
 * Turns a DashboardViewState into the dashboard's status text. getStatusSpannable returns it as a
 * styled SpannableString, and getStatusText returns it as a plain String. In the spannable path,
 * most states fetch a format resource and a matching argument resource from DashboardStatusIds and
 * pass both to StyledText.format, with the argument wrapped in a one-element list. The plain path
 * looks up a separate text resource for each state through AppResources. In both switches UNKNOWN
 * gives empty text, the three in-range states share one resource, and a state neither switch lists
 * ends in NoWhenBranchMatchedException.
 */
package unnamed;

import android.text.SpannableString;
import java.util.Collections;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import com.vw.remote.VWRemoteApplication;

public final class DashboardViewStateText {
    /**
     * Stateless singleton; both methods read only their argument and string resources.
     */
    public static final DashboardViewStateText INSTANCE = new DashboardViewStateText();

    /**
     * Every listed state except UNKNOWN and VEHICLE_PAIRING_IS_CORRUPTED looks up a format and an
     * argument; BLE_IDENT_AGREEMENT_NOT_GIVEN does so through AppResources, and the rest through
     * the application context.
     */
    public final SpannableString getStatusSpannable(DashboardViewState dashboardViewState) {
        // One result local per case; each is assigned and returned inside its own case, so no
        // value carries over between branches.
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
        // A null state fails here, before the switch dereferences it.
        Intrinsics.checkNotNullParameter(dashboardViewState, "dashboardViewState");
        switch (dashboardViewState) {
            // UNKNOWN needs no resources and yields an empty spannable, so nothing is shown.
            case UNKNOWN:
                return new SpannableString("");
            case LOCATION_PERMISSION_DENIED:
                StyledText formatter = StyledText.INSTANCE;
                String string = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.locationPermissionDeniedFormat);
                // Only the format string is null-checked; the argument looked up on the next line
                // goes to format as returned, and every case using the application context follows
                // this same pattern.
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.locationPermissionDeniedFormatArg);
                // Without a third argument the weight stays at its default. Only NO_PAIRED_VEHICLE
                // passes a weight explicitly.
                result14 = formatter.format(string, Collections.singletonList(string2));
                return result14;
            case LOCATION_PERMISSION_BLOCKED:
                StyledText formatter2 = StyledText.INSTANCE;
                String string3 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.locationPermissionBlockedFormat);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.locationPermissionBlockedFormatArg);
                result13 = formatter2.format(string3, Collections.singletonList(string4));
                return result13;
            case BLUETOOTH_PERMISSION_DENIED:
                StyledText formatter3 = StyledText.INSTANCE;
                String string5 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.bluetoothPermissionDeniedFormat);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                String string6 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.bluetoothPermissionDeniedFormatArg);
                result12 = formatter3.format(string5, Collections.singletonList(string6));
                return result12;
            case BLUETOOTH_PERMISSION_BLOCKED:
                StyledText formatter4 = StyledText.INSTANCE;
                String string7 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.bluetoothPermissionBlockedFormat);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                String string8 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.bluetoothPermissionBlockedFormatArg);
                result11 = formatter4.format(string7, Collections.singletonList(string8));
                return result11;
            case BLUETOOTH_DISABLED:
                StyledText formatter5 = StyledText.INSTANCE;
                String string9 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.bluetoothDisabledFormat);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                String string10 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.bluetoothDisabledFormatArg);
                result9 = formatter5.format(string9, Collections.singletonList(string10));
                return result9;
            case LOCATION_DISABLED:
                StyledText formatter6 = StyledText.INSTANCE;
                String string11 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.locationDisabledFormat);
                Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                String string12 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.locationDisabledFormatArg);
                result8 = formatter6.format(string11, Collections.singletonList(string12));
                return result8;
            case VEHICLE_IN_PLAY_PROTECTION:
                StyledText formatter7 = StyledText.INSTANCE;
                String string13 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.vehicleInPlayProtectionFormat);
                Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                String string14 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.vehicleInPlayProtectionFormatArg);
                result7 = formatter7.format(string13, Collections.singletonList(string14));
                return result7;
            // The plain, parking and pullout in-range states all show the same vehicleInRange
            // text. Showing them differently means splitting both this case and the matching one
            // in getStatusText.
            case VEHICLE_IN_RANGE:
            case VEHICLE_IN_RANGE_PARKING:
            case VEHICLE_IN_RANGE_PULLOUT:
                StyledText formatter8 = StyledText.INSTANCE;
                String string15 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.vehicleInRangeFormat);
                Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                String string16 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.vehicleInRangeFormatArg);
                result6 = formatter8.format(string15, Collections.singletonList(string16));
                return result6;
            case VEHICLE_NOT_IN_RANGE:
                StyledText formatter9 = StyledText.INSTANCE;
                String string17 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.vehicleNotInRangeFormat);
                Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
                String string18 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.vehicleNotInRangeFormatArg);
                result5 = formatter9.format(string17, Collections.singletonList(string18));
                return result5;
            case APP_UPDATE_NEEDED:
                StyledText formatter10 = StyledText.INSTANCE;
                String string19 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.appUpdateNeededFormat);
                Intrinsics.checkNotNullExpressionValue(string19, "getString(...)");
                String string20 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.appUpdateNeededFormatArg);
                result4 = formatter10.format(string19, Collections.singletonList(string20));
                return result4;
            case DDA_UPDATE_NEEDED:
                StyledText formatter11 = StyledText.INSTANCE;
                String string21 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.ddaUpdateNeededFormat);
                Intrinsics.checkNotNullExpressionValue(string21, "getString(...)");
                String string22 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.ddaUpdateNeededFormatArg);
                result3 = formatter11.format(string21, Collections.singletonList(string22));
                return result3;
            case NO_PAIRED_VEHICLE:
                StyledText formatter12 = StyledText.INSTANCE;
                String string23 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.noPairedVehicleFormat);
                Intrinsics.checkNotNullExpressionValue(string23, "getString(...)");
                String string24 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.noPairedVehicleFormatArg);
                // This is the only state that sets a weight itself, DARK32, instead of taking the
                // default.
                result10 = formatter12.format(string23, Collections.singletonList(string24), StyledText.Weight.DARK32);
                return result10;
            // This state has no format resource of its own, only an argument resource, and that
            // argument is not null-checked.
            case VEHICLE_PAIRING_IS_CORRUPTED:
                StyledText formatter13 = StyledText.INSTANCE;
                String string25 = VWRemoteApplication.Companion.appContext().getString(DashboardStatusIds.vehiclePairingCorruptedFormatArg);
                // The literal "%1$s" is used instead of a format resource: one positional
                // placeholder with no surrounding text, so the single argument fills it entirely.
                result2 = formatter13.format("%1$s", Collections.singletonList(string25));
                return result2;
            // Both strings here come through AppResources.getString rather than the application
            // context, and neither is passed through checkNotNullExpressionValue.
            case BLE_IDENT_AGREEMENT_NOT_GIVEN:
                StyledText formatter14 = StyledText.INSTANCE;
                AppResources appResources = AppResources.INSTANCE;
                result = formatter14.format(appResources.getString(DashboardStatusIds.bleIdentAgreementNotGivenFormat), Collections.singletonList(appResources.getString(DashboardStatusIds.bleIdentAgreementNotGivenFormatArg)));
                return result;
            // Reached only for a state that no case lists, for example a constant added to
            // DashboardViewState without a matching case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Plain-text counterpart of getStatusSpannable: one text resource per state, fetched through
     * AppResources, with no spans applied.
     */
    public final String getStatusText(DashboardViewState dashboardViewState) {
        Intrinsics.checkNotNullParameter(dashboardViewState, "dashboardViewState");
        switch (dashboardViewState) {
            case UNKNOWN:
                return "";
            case LOCATION_PERMISSION_DENIED:
                return AppResources.INSTANCE.getString(DashboardStatusIds.locationPermissionDeniedText);
            case LOCATION_PERMISSION_BLOCKED:
                return AppResources.INSTANCE.getString(DashboardStatusIds.locationPermissionBlockedText);
            case BLUETOOTH_PERMISSION_DENIED:
                return AppResources.INSTANCE.getString(DashboardStatusIds.bluetoothPermissionDeniedText);
            case BLUETOOTH_PERMISSION_BLOCKED:
                return AppResources.INSTANCE.getString(DashboardStatusIds.bluetoothPermissionBlockedText);
            case BLUETOOTH_DISABLED:
                return AppResources.INSTANCE.getString(DashboardStatusIds.bluetoothDisabledText);
            case LOCATION_DISABLED:
                return AppResources.INSTANCE.getString(DashboardStatusIds.locationDisabledText);
            case VEHICLE_IN_PLAY_PROTECTION:
                return AppResources.INSTANCE.getString(DashboardStatusIds.vehicleInPlayProtectionText);
            // These states share one text, as in the spannable path; both switches must change
            // together to keep the two forms consistent.
            case VEHICLE_IN_RANGE:
            case VEHICLE_IN_RANGE_PARKING:
            case VEHICLE_IN_RANGE_PULLOUT:
                return AppResources.INSTANCE.getString(DashboardStatusIds.vehicleInRangeText);
            case VEHICLE_NOT_IN_RANGE:
                return AppResources.INSTANCE.getString(DashboardStatusIds.vehicleNotInRangeText);
            case APP_UPDATE_NEEDED:
                return AppResources.INSTANCE.getString(DashboardStatusIds.appUpdateNeededText);
            case DDA_UPDATE_NEEDED:
                return AppResources.INSTANCE.getString(DashboardStatusIds.ddaUpdateNeededText);
            case NO_PAIRED_VEHICLE:
                return AppResources.INSTANCE.getString(DashboardStatusIds.noPairedVehicleText);
            // This state has its own text resource here, separate from the argument resource that
            // the spannable path shows.
            case VEHICLE_PAIRING_IS_CORRUPTED:
                return AppResources.INSTANCE.getString(DashboardStatusIds.vehiclePairingCorruptedText);
            case BLE_IDENT_AGREEMENT_NOT_GIVEN:
                return AppResources.INSTANCE.getString(DashboardStatusIds.bleIdentAgreementNotGivenText);
            // Same fallback as in getStatusSpannable.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
