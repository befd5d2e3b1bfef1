/*
 * On animation end, waits 400 ms and then marks the secondary, primary and tertiary targets done;
 * start and repeat callbacks do nothing.
 */
package unnamed

import android.os.Handler
import android.view.animation.Animation

class DelayedAnimationEndListener(private val fragment: VehicleDashboardFragment) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        // The no-argument Handler uses the current thread's Looper, so the delayed block runs on
        // the thread that ended the animation.
        val handler = Handler()
        handler.postDelayed(
            {
                fragment.secondaryAnimationTarget.setAnimationDone(true)
                fragment.primaryAnimationTarget.setAnimationDone(true)
                fragment.tertiaryAnimationTarget.setAnimationDone(true)
            },
            400L,
        )
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}
}
