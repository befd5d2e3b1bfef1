/*
 * Shows an engine start button that reports a press-and-hold to the presenter: a touch-down calls
 * startEngineTouchDown, and lifting, cancelling or sliding off the visible button calls
 * startEngineTouchUp. The touch listener is attached only in onLayoutReady, after onCreateView has
 * stored the views and set the label from the presenter's electrical status. Override hooks then
 * switch the button's enabled state, show or hide the progress bar, resize the button and show
 * toasts.
 */
package unnamed

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout

open class EngineStartFragment2 : BaseButtonFragment() {
    companion object {
        fun newInstance(): EngineStartFragment2 {
            val f = EngineStartFragment2()
            // newInstance gives each fragment a fresh EngineStartState.
            f.state = EngineStartState()
            return f
        }
    }

    private var progressBar: ProgressBar? = null
    private var engineStartButton: View? = null
    /**
     * Keeps startEngineTouchUp to one call per press: after a synthetic cancel clears this flag, a
     * later ACTION_UP changes only the pressed state.
     */
    private var engineTouchActive = false

    private fun onEngineTouch(view: View, event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.isPressed = true
                engineTouchActive = true
                presenter?.startEngineTouchDown()
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // Leaving the button area cancels the touch
                if (engineTouchActive && !ViewVisibilityChecker.INSTANCE.isPointVisible(view, Point(event.rawX.toInt(), event.rawY.toInt()))) {
                    // While the view is enabled, this cancel comes back through the same touch
                    // listener as ACTION_CANCEL, so ending the press stays in one branch.
                    view.dispatchTouchEvent(
                        MotionEvent.obtain(
                            event.downTime,
                            event.eventTime,
                            MotionEvent.ACTION_CANCEL,
                            event.x,
                            event.y,
                            event.metaState,
                        )
                    )
                }
                // Returning false lets the view's own touch handling still process moves.
                false
            }
            // ACTION_OUTSIDE ends a press exactly like a cancel.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                view.isPressed = false
                if (engineTouchActive) {
                    engineTouchActive = false
                    presenter?.startEngineTouchUp()
                }
                true
            }
            MotionEvent.ACTION_UP -> {
                view.isPressed = false
                if (engineTouchActive) {
                    engineTouchActive = false
                    presenter?.startEngineTouchUp()
                }
                true
            }
            else -> false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(LayoutIds.engineStartFragment, container, false)
        enableButtonLayout(true)

        engineStartButton = v.findViewById(IdResources.idEngineStartButton)
        progressBar = v.findViewById(IdResources.idProgressBar) // Kann null sein

        // Button-Label basierend auf Elektrik-Status setzen
        val labelTextView = engineStartButton?.findViewById<Button>(IdResources.idEngineStartLabel)
        labelTextView?.let {
            // The local copy allows the smart cast; with no presenter, the label keeps the text
            // from the layout.
            val presenter = presenter
            if (presenter != null) {
                val isElectrical = presenter.statusPresenter.isElectrical
                it.text = if (isElectrical) "Start Engine (Electrical)" else "Start Engine"
            }
        }

        return v
    }

    override fun onLayoutReady() {
        engineStartButton?.setOnTouchListener { view, event ->
            onEngineTouch(view, event)
        }
    }

    override fun engineStartButtonEnabledDidChange(isEnabled: Boolean) {
        engineStartButton?.isEnabled = isEnabled
    }

    override fun activityIndicatorVisibleDidChange(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        progressBar?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onButtonSizeChanged(buttonHeightInPixel: Int?, buttonBottomMarginInPixel: Int?) {
        // Update button layout constraints
        val layoutParams = engineStartButton?.layoutParams as ConstraintLayout.LayoutParams
        // A null argument leaves that value unchanged, so callers can update height and bottom
        // margin separately.
        buttonHeightInPixel?.let { layoutParams.height = it }
        buttonBottomMarginInPixel?.let { layoutParams.bottomMargin = it }
        // Assigning layoutParams again makes the view lay out with the new values.
        engineStartButton?.layoutParams = layoutParams
    }

    override fun didRequestEngineStart() {
        // Feedback: Start-Auslösung bestätigt
        Toast.makeText(context, "Motor wird gestartet ...", Toast.LENGTH_LONG).show()
    }

    override fun startEngineTouchDownDurationInsufficient() {
        // Feedback: Hold-Zeit zu kurz
        Toast.makeText(context, "Bitte den Motorstart Button länger gedrückt halten", Toast.LENGTH_LONG).show()
    }
}
