package unnamed

import android.app.Activity
import android.content.Context

/** An app update that the store offers. */
class UpdateInfo

/**
 * Asks the app store for a newer version of the app and starts its update. No app store runs here,
 * so no update is ever found and none is started.
 */
class InAppUpdateHelper(private val context: Context) {
    fun checkForUpdate(onUpdateAvailable: (UpdateInfo) -> Unit) {}

    fun startUpdate(updateInfo: UpdateInfo, activity: Activity, onDone: () -> Unit) {}
}
