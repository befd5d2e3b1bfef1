/*
 * Opens Android system screens by building an Intent for a settings or Bluetooth action and
 * starting it from static helpers. The Bluetooth and location helpers catch
 * ActivityNotFoundException and pass it to AppLogger.warnThrowable with a lambda that returns a
 * fixed message, so a missing screen is logged instead of thrown. openAppDetailsSettings goes
 * through launchSettingsAction, which targets this app by a package URI and lets a start failure
 * reach the caller. requestEnableBluetooth checks BluetoothPermissions first, and when the status
 * is not GRANTED it logs a warning instead of starting anything.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class SettingsIntents {
    public static final void openAppDetailsSettings(final Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        launchSettingsAction(context, "android.settings.APPLICATION_DETAILS_SETTINGS");
    }

    public static final void openBluetoothSettings(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        try {
            Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
            // The same flag value is set here and in the other settings helpers; setFlags replaces
            // any flags the Intent already held, while launchSettingsAction adds the value with
            // addFlags.
            intent.setFlags(268435456);
            activity.startActivity(intent);
        } catch (final ActivityNotFoundException ex) {
            AppLogger.warnThrowable(ex, () -> SettingsIntents.bluetoothSettingsErrorMessage());
        }
    }

    public static final Object bluetoothSettingsErrorMessage() {
        return "openBluetoothSettings: An exception occurred";
    }

    public static final void openLocationSourceSettings(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        try {
            Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            intent.setFlags(268435456);
            activity.startActivity(intent);
        } catch (final ActivityNotFoundException ex) {
            AppLogger.warnThrowable(ex, () -> SettingsIntents.locationSettingsErrorMessage());
        }
    }

    public static final Object locationSettingsErrorMessage() {
        return "openLocationSourceSettings: An exception occurred";
    }

    public static final void launchSettingsAction(final Context context, final String intentAction) {
        // The data URI is "package:" followed by this app's package name, so a package "a.b" gives
        // "package:a.b" and the screen opens for this app.
        Intent intent = new Intent(intentAction, Uri.parse("package:" + context.getPackageName()));
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(268435456);
        ContextCompat.startActivity(context, intent, null);
    }

    public static final void requestEnableBluetooth(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        try {
            // Any status other than GRANTED logs and returns before the request Intent is built;
            // that Intent carries no flags and is started from the Activity itself.
            if (BluetoothPermissions.Companion.check(activity) != PermissionState.Status.GRANTED) {
                AppLogger.warn(() -> SettingsIntents.bluetoothPermissionMessage());
                return;
            }
            activity.startActivity(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
        } catch (final ActivityNotFoundException ex) {
            AppLogger.warnThrowable(ex, () -> SettingsIntents.enableBluetoothErrorMessage());
        }
    }

    public static final Object bluetoothPermissionMessage() {
        return "requestToEnableBluetooth() is not possible because of missing bluetooth permissions";
    }

    public static final Object enableBluetoothErrorMessage() {
        return "requestToEnableBluetooth: An exception occurred";
    }
}
