/*
 * Marks the fragment's primary animation target done as soon as the animation ends, with no delay;
 * start and repeat callbacks do nothing.
 */
package unnamed

import android.view.animation.Animation

class FadeOutEndListener(private val fragment: VehicleDashboardFragment) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        fragment.primaryAnimationTarget.setAnimationDone(true)
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}
}
