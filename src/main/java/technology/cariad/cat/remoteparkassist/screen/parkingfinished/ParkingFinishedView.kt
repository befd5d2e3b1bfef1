/*
 * Builds the parking-finished screen, with a close-windows button, a start-pullout button and a
 * FinishedStatesView, all inflated by setupViews during construction. Setters show or hide the
 * buttons, change their texts and pass the state map and visibility on to the states view. The
 * close-windows button reports press and release through a touch listener. The start-pullout
 * button reports a plain click. Both go to one optional ParkingFinishedDelegate set by
 * setDelegate.
 */
package technology.cariad.cat.remoteparkassist.screen.parkingfinished

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import java.util.HashMap
import unnamed.FinishedState
import unnamed.FinishedStatesView
import unnamed.IdResources
import unnamed.LayoutIds
import unnamed.ParkingFinishedBase
import unnamed.ParkingFinishedDelegate
import unnamed.FinishedStateKey

open class ParkingFinishedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ParkingFinishedBase(context, attrs, defStyleAttr) {

    private var closeWindowsButton: Button? = null
    private var startPulloutButton: Button? = null
    private var finishedStatesView: FinishedStatesView? = null

    private var delegate: ParkingFinishedDelegate? = null

    override fun setCloseWindowsVisible(visible: Boolean) {
        closeWindowsButton?.let {
            // GONE rather than INVISIBLE, so a hidden button takes no layout space.
            it.visibility = if (visible) VISIBLE else GONE
        }
    }

    override fun setFinishedStatesVisible(visible: Boolean) {
        finishedStatesView?.setStatesVisible(visible)
    }

    override fun setStartPulloutVisible(visible: Boolean) {
        startPulloutButton?.let {
            it.visibility = if (visible) VISIBLE else GONE
        }
    }

    open fun setupViews() {
        inflate(context, LayoutIds.parkingFinishedView, this)

        closeWindowsButton = findViewById(IdResources.closeWindowsButton)
        startPulloutButton = findViewById(IdResources.startPulloutButton)
        finishedStatesView = findViewById(IdResources.finishedStatesView)

        closeWindowsButton?.setOnTouchListener(ParkingTouchListener())
        startPulloutButton?.setOnClickListener { delegate?.onStartPullout() }
        finishedStatesView?.setExpanded(true)
    }

    override fun setCloseWindowsButtonText(newText: String) {
        closeWindowsButton?.text = newText
    }

    override fun setStartPulloutButtonText(newText: String) {
        startPulloutButton?.text = newText
    }

    override fun setFinishedStates(newStates: HashMap<FinishedStateKey, FinishedState>) {
        finishedStatesView?.setStates(newStates)
    }

    override fun setDelegate(delegate: ParkingFinishedDelegate) {
        this.delegate = delegate
    }

    inner class ParkingTouchListener : OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {

            when (event.action) {
                MotionEvent.ACTION_DOWN -> delegate?.onStartPulloutPressed()
                // Up and cancel both report release, so an aborted gesture still ends a press that
                // began with down.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    delegate?.onStartPulloutReleased()
                    view.performClick()
                }
                else -> return false
            }

            // Handled actions return true and consume the event; other actions, such as move,
            // return false.
            return true
        }
    }

    /**
     * This init block sits after the property declarations, so their null initializers run first
     * and do not overwrite the views assigned by setupViews. Moving it above them would reset the
     * view fields to null.
     */
    init {
        setupViews()
    }
}
