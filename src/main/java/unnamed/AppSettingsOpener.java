/*
 * Opens the system app-details settings screen for the app that owns the given activity. When the
 * activity is null, or no activity can handle the request, it logs an error and starts nothing.
 * The two message methods supply the log text lazily, through lambdas passed to AppLogger.error.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public final class AppSettingsOpener {
    public static final AppSettingsOpener INSTANCE = new AppSettingsOpener();

    public static final Object activityNotFoundMessage() {
        return "error while opening app settings: Activity not found";
    }

    public static final Object nullActivityMessage() {
        return "error while opening app settings: activity is null";
    }

    public final void openAppSettings(Activity activity) {
        if (activity != null) {
            try {
                // The data URI has the form "package:" plus the activity's own package name, so
                // the details screen is for this app.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
                intent.addCategory("android.intent.category.DEFAULT");
                // 268435456 equals 0x10000000, the value of Intent.FLAG_ACTIVITY_NEW_TASK, so the
                // settings screen is started in a new task.
                intent.addFlags(268435456);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // The missing-handler case is logged and swallowed, so callers never see this
                // exception.
                AppLogger.error(() -> activityNotFoundMessage());
            }

        } else {
            AppLogger.error(() -> nullActivityMessage());
        }
    }
}
