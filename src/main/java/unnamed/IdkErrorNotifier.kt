/*
 * Turns errors into a debug notification. Three helpers format a string resource with an
 * HttpResult message, a throwable's message or free arguments, and then hand the text to
 * showIdkErrorNotification. That function reads the current setting, skips release builds, and
 * posts a notification whose tap opens IdkErrorActivity with the text. A missing notification
 * permission is only logged.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.vw.remote.R
import com.vw.remote.idk.IdkErrorActivity
import kotlinx.coroutines.flow.first

internal suspend fun Context.notifyWithResource(
    idkSettings: IdkSettingsService,
    @StringRes msg: Int,
    errorObj: HttpResult
) =
    showIdkErrorNotification(idkSettings, getString(msg, errorObj.toMessage()))

internal suspend fun Context.notifyWithThrowable(
    idkSettings: IdkSettingsService,
    @StringRes msg: Int,
    error: Throwable,
) =
    showIdkErrorNotification(idkSettings, getString(msg, error.message))

internal suspend fun Context.notifyWithArgs(
    idkSettings: IdkSettingsService,
    @StringRes msg: Int,
    vararg args: Any?
) =
    showIdkErrorNotification(idkSettings, getString(msg, *args))

internal suspend fun Context.showIdkErrorNotification(
    idkSettings: IdkSettingsService,
    msg: String
) {
    // first() takes the setting's current value once instead of observing later changes.
    if (idkSettings.errorNotificationsEnabled().first() && !AppBuildInfo.isRelease) {
        AppLogger.debug {
            "Showing idk error message: $msg"
        }
        // This one random value serves as both the pending intent's request code and the
        // notification id, so a new error usually gets its own notification rather than replacing
        // an earlier one.
        val idkErrorRequestCode = kotlin.random.Random.Default.nextInt()
        try {
            val idkErrorIntent = Intent(this, IdkErrorActivity::class.java).apply {
                putExtra(Intent.EXTRA_TEXT, msg)
            }
            NotificationManagerCompat.from(this).run {
                val notification =
                    NotificationCompat.Builder(this@showIdkErrorNotification, this@showIdkErrorNotification.getString(R.string.notification_channel_id))
                        .setContentTitle(this@showIdkErrorNotification.getString(R.string.error_idk_notification_title))
                        .setContentText(msg)
                        .setSmallIcon(R.drawable.ic_baseline_warning_24)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
                        .setContentIntent(
                            PendingIntent.getActivity(
                                this@showIdkErrorNotification,
                                idkErrorRequestCode,
                                idkErrorIntent,
                                PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                        .build()
                notify(
                    idkErrorRequestCode,
                    notification
                )
            }
        } catch (cantPop: SecurityException) {
            AppLogger.warnModuleThrowable(AppLogger.getDefaultModule(), cantPop) { "Could not pop notification because of a missing permission." }
        }
    }
}

/**
 * Keychain errors show their description, and any other SdkError falls back to toString().
 */
internal fun SdkError.toMessage() = if (this is KeychainError) description else this.toString()
