/*
 * Inflates a layout with drive, reverse and scenario-selection buttons and offers setters for
 * their text and enabled state. Touch reporting starts only after setTouchActionDelegate is
 * called. That call stores the delegate and gives each button a ButtonTouchListener tagged as the
 * primary, secondary or tertiary button. The listener turns touch events into pressed and released
 * calls, so the delegate learns how long a button is held. Scenario type changes are ignored.
 */
package technology.cariad.cat.remoteparkassist.screen.drive

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import unnamed.DriveControlBase
import com.vw.remote.R
import unnamed.ScenarioTypeModel
import unnamed.TouchActionDelegate
import unnamed.ViewVisibilityChecker

class DriveControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DriveControlBase(context, attrs, defStyleAttr) {

    /**
     * Each setter uses a safe call, so a button that was not found makes that setter do nothing.
     */
    private var driveButton: Button? = null
    private var reverseButton: Button? = null
    private var scenarioSelectionButton: Button? = null

    private var touchActionDelegate: TouchActionDelegate? = null

    init {
        val view = inflate(context, R.layout.drive_control_view, this)
        driveButton = view.findViewById(R.id.driveButton)
        reverseButton = view.findViewById(R.id.reverseButton)
        scenarioSelectionButton = view.findViewById(R.id.scenarioSelectionButton)
    }

    override fun onScenarioTypeChanged(newType: ScenarioTypeModel) {
        // The scenario type does not change this view.
    }

    override fun setDriveButtonEnabled(enabled: Boolean) {
        driveButton?.isEnabled = enabled
    }

    override fun setDriveButtonText(text: String) {
        driveButton?.text = text
    }

    override fun setReverseButtonEnabled(enabled: Boolean) {
        reverseButton?.isEnabled = enabled
    }

    override fun setReverseButtonText(text: String) {
        reverseButton?.text = text
    }

    override fun setScenarioSelectionButtonEnabled(enabled: Boolean) {
        scenarioSelectionButton?.isEnabled = enabled
    }

    override fun setScenarioSelectionButtonText(text: String) {
        scenarioSelectionButton?.text = text
    }

    /**
     * Calling this again replaces the delegate and installs fresh listeners. The listeners read
     * the field when events arrive, so they always report to the latest delegate.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setTouchActionDelegate(touchActiondelegate: TouchActionDelegate) {
        this.touchActionDelegate = touchActiondelegate
        driveButton?.setOnTouchListener(ButtonTouchListener(TouchActionDelegate.ButtonType.PRIMARY_BUTTON))
        reverseButton?.setOnTouchListener(ButtonTouchListener(TouchActionDelegate.ButtonType.SECONDARY_BUTTON))
        scenarioSelectionButton?.setOnTouchListener(
            ButtonTouchListener(
                TouchActionDelegate.ButtonType.TERTIARY_BUTTON
            )
        )
    }

    inner class ButtonTouchListener(private val buttonType: TouchActionDelegate.ButtonType) :
        OnTouchListener {

        override fun onTouch(view: View, event: MotionEvent): Boolean {

            // Only these exact action values are matched. Any other action falls through with no
            // delegate call.
            when (event.action) {

                MotionEvent.ACTION_DOWN -> {
                    touchActionDelegate?.onButtonPressed(buttonType)
                }
                MotionEvent.ACTION_UP -> {
                    touchActionDelegate?.onButtonReleased(buttonType)
                    view.performClick()
                }
                MotionEvent.ACTION_CANCEL -> {
                    touchActionDelegate?.onButtonReleased(buttonType)
                }
                // Raw coordinates are screen-based and truncated, for example rawX 240.8 and rawY
                // 611.2 give Point(240, 611). If that point is not visible on the button, release
                // is reported, and this repeats for each later move while outside.
                MotionEvent.ACTION_MOVE -> {
                    val point = Point(event.rawX.toInt(), event.rawY.toInt())
                    if (!ViewVisibilityChecker.INSTANCE.isPointVisible(view, point)) {
                        touchActionDelegate?.onButtonReleased(buttonType)
                    }
                }
            }

            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs.
            return false
        }
    }
}
