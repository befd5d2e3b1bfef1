/*
 * Checks Google Play for an app update and starts the immediate update flow, or simulates both
 * steps when the fake setting is on. Every use of the manager getter reads the settings afresh and
 * returns either the Play manager or a fake it has just reconfigured. checkForUpdate gives the
 * update info to its callback only when an update is available. The caller then passes that info
 * and an activity to startUpdate, which either launches the flow or reports two seconds of fake
 * progress.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * InAppUpdater wraps the Google Play services in-app update API.
 */
class InAppUpdater(context: Context) {

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
    /**
     * A single instance held for the updater's lifetime; it is returned only while the fake
     * setting is enabled.
     */
    private val fakeManager: FakeAppUpdateManager = FakeAppUpdateManager(context)

    // Uses the fake manager when fake updates are enabled, otherwise the Play manager
    private val manager: AppUpdateManager
        get() {
            return if (InAppUpdateSettings.fakeEnabled()) {
                // Reset on every access. With forcing on, the fake offers an immediate update one
                // version code ahead: current code 41 makes it report 42. Otherwise it reports no
                // update.
                if (InAppUpdateSettings.fakeForced()) fakeManager.setUpdateAvailable((AppVersion.INSTANCE.versionCode + 1L).toInt(), AppUpdateType.IMMEDIATE) else fakeManager.setUpdateNotAvailable()
                fakeManager
            } else {
                appUpdateManager
            }
        }

    /**
     * Request an update check. The callback will be called if the update availability is "UPDATE_AVAILABLE".
     */
    fun checkForUpdate(updateAvailable: (AppUpdateInfo) -> Unit) {
        // The getter may reset the fake here, so the result reflects the settings at this call. A
        // failure is only logged, and the callback is not invoked.
        manager.appUpdateInfo
            .addOnFailureListener(::onUpdateCheckFailed)
            .addOnSuccessListener { handleUpdateInfo(updateAvailable, it) }
    }

    // Reports progress as running for two seconds, then as finished
    private fun showFakeProgress(showFakeProgress: (Boolean) -> Unit) {
        // Runs on the main thread so the callback can update UI. The scope is not stored, so
        // nothing here cancels the job.
        CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
            showFakeProgress(true)
            delay(2000)
            showFakeProgress(false)
        }
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, activity: Activity) {
        try {
            // Always requests the immediate type, the same type the fake is configured with. The
            // outcome is delivered to the activity's result callback under UPDATE_START_CODE.
            val started = manager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, UPDATE_START_CODE)
            // A false return means no flow was started; it is logged and not retried.
            if (!started) {
                AppLogger.warn { startFailedMessage() }
            }
        } catch (e: IntentSender.SendIntentException) {
            AppLogger.warn { sendIntentFailedMessage() }
            e.printStackTrace()
        }
    }

    /**
     * In fake mode the info and activity are ignored. Only the progress callback runs: first with
     * true, then with false two seconds later.
     */
    fun startUpdate(appUpdateInfo: AppUpdateInfo, activity: Activity, showFakeProgress: (Boolean) -> Unit) {
        if (InAppUpdateSettings.fakeEnabled()) {
            this.showFakeProgress(showFakeProgress)
        } else {
            startUpdateFlow(appUpdateInfo, activity)
        }
    }

    companion object {
        private const val UPDATE_START_CODE = 135792468

        private fun onUpdateCheckFailed(exception: Exception) {
            AppLogger.warn { updateCheckErrorMessage(exception) }
        }

        private fun updateCheckErrorMessage(e: Exception): Any {
            return "Failed to request update availability: [" + e.message + "]"
        }

        private fun handleUpdateInfo(updateAvailable: (AppUpdateInfo) -> Unit, updateInfo: AppUpdateInfo) {
            AppLogger.debug { describeUpdateInfo(updateInfo) }
            // Any other availability is logged at debug level and then dropped.
            if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                updateAvailable(updateInfo)
            }
        }

        private fun describeUpdateInfo(updateInfo: AppUpdateInfo): Any {
            return "New appUpdateInfo(" + updateInfo.updateAvailability() + ")"
        }

        private fun startFailedMessage(): Any {
            return "Failed to start update => startUpdateFlowForResult failed."
        }

        private fun sendIntentFailedMessage(): Any {
            return "Failed to start update => SendIntentException"
        }
    }
}
