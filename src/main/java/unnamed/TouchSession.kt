package unnamed

import android.view.MotionEvent

/*
 * The touch path of a parking session that TouchEventForwarder hands its events to;
 * AppStatus and P2CMessageController use it too.
 */

/** Something that takes a screen's touches before its views do. */
interface TouchInterceptor {
    interface Listener {
        fun isTouchEnabled(): Boolean = true

        fun onStateChanged(state: Boolean)

        fun dispatchTouchEvent(motionEvent: MotionEvent)
    }
}

/** The running parking session's touch sender, if any, and the touch cells of the screen shown. */
class TouchSession {
    @Volatile
    var touchSender: TouchSender? = null

    /** The cells that the session's touches are hit-tested against (TouchHitTesting): the drive control's, while it shows. */
    @Volatile
    var cells: List<TouchCell> = emptyList()

    companion object {
        val instance = TouchSession()
    }
}

/**
 * Hit-tests each touch against the screen's touch cells (TouchHitTesting) and sets the touched
 * cell in the app status, on the parking core's thread; a release leaves no cell touched. A
 * second finger is reported as a multi-touch until the touch ends.
 */
class TouchSender(
    private val cells: List<TouchCell>,
    private val appStatus: AppStatus,
    private val dispatcher: RpaTaskDispatcher,
) {
    private var multiTouch = false

    fun sendTouch(x: Short, y: Short, screenWidth: Short, screenHeight: Short, multiTouch: Boolean, released: Boolean) {
        val cell = if (released) TouchCell.empty() else TouchHitTesting.findTouchedItem(cells, Point2(x.toFloat(), y.toFloat()))
        val multiTouchNow = multiTouch && !released
        dispatcher.postToRpaThread(0) {
            if (multiTouchNow != this.multiTouch) {
                this.multiTouch = multiTouchNow
                appStatus.setUserAction(if (multiTouchNow) ActionKind.INTERNAL_MULTI_TOUCH_DETECTED else ActionKind.INTERNAL_MULTI_TOUCH_ENDED)
            }
            appStatus.setTouchCell(cell)
        }
    }
}
