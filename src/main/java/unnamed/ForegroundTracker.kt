package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps AppForegroundState up to date: the app is in the foreground from the moment an activity is
 * created or started until the last started activity stops.
 */
class ForegroundTracker : Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppForegroundState.INSTANCE.setAppInForeground(true)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        AppForegroundState.INSTANCE.setAppInForeground(true)
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        if (startedActivities <= 0) {
            startedActivities = 0
            AppForegroundState.INSTANCE.setAppInForeground(false)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
