package unnamed

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import com.vw.remote.R

// What PilotedParkingFragment (the parking-finished drawer with its press-and-hold close windows)
// calls.

/** Told of the parked car's states and of their visibility (the fragment's own states callback). */
interface FinishedStatesCallback {
    fun onStatesChanged(states: Map<FinishedStateKey, FinishedState>)
    fun onVisibleChanged(visible: Boolean)
}

/** The finished drawer's pictures: parking finished, parking with states still open, pull-out finished. */
object DrawableResources {
    @JvmField val parkingFinished = R.drawable.img_piloted_parking_finished
    @JvmField val parkingOpenStates = R.drawable.img_piloted_parking_open_states
    @JvmField val pulloutFinished = R.drawable.img_piloted_pullout_finished
}

/**
 * A drive button's container: with a big touch area it is at least 72dp square, and a touch
 * anywhere in it goes to its button.
 */
fun View.applyViewStyle(bigTouchArea: Boolean) {
    if (!bigTouchArea || this !is ViewGroup || childCount == 0) return
    val size = (72 * resources.displayMetrics.density).toInt()
    minimumWidth = size
    minimumHeight = size
    val button = getChildAt(0)
    addOnLayoutChangeListener { container, left, top, right, bottom, _, _, _, _ ->
        container.touchDelegate = TouchDelegate(Rect(0, 0, right - left, bottom - top), button)
    }
}
