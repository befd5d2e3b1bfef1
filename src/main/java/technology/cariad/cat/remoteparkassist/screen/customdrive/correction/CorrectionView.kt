/*
 * Shows forward and backward buttons from the correction_view layout and turns their touches into
 * press and release callbacks on a DriveButtonDelegate. One shared touch listener sends
 * ACTION_DOWN to handleClick and ACTION_UP or ACTION_CANCEL to handleTouchRelease. Both methods
 * match the touched view against the two buttons. The overridden setters change the buttons'
 * enabled state and titles and set the delegate; until a delegate is set, the callbacks are
 * dropped.
 */
package technology.cariad.cat.remoteparkassist.screen.customdrive.correction

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import com.vw.remote.R
import unnamed.BaseCorrectionView
import unnamed.DriveButtonDelegate

open class CorrectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCorrectionView(context, attrs, defStyleAttr) {
    open var correctionViewDelegate: DriveButtonDelegate? = null
    private var forwardButton: Button? = null
    private var backwardButton: Button? = null

    // Reports presses and releases of the correction buttons to the delegate
    inner class CorrectionTouchListener : OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> handleClick(view)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handleTouchRelease(view)
            }
            // Returning false leaves the event unconsumed, so the button still runs its own touch
            // handling.
            return false
        }
    }

    /**
     * This must stay above the init block: initializers run in declaration order, and initViews
     * would otherwise attach a null listener.
     */
    val correctionControlTouchListener = CorrectionTouchListener()

    init {
        initViews()
    }

    open fun handleClick(view: View) {
        // Views other than the two buttons fall through with no callback.
        when (view) {
            forwardButton -> {
                correctionViewDelegate?.onForwardButtonPressed()
            }
            backwardButton -> {
                correctionViewDelegate?.onBackwardButtonPressed()
            }
        }
    }

    open fun handleTouchRelease(view: View) {
        when (view) {
            forwardButton -> {
                correctionViewDelegate?.onForwardButtonReleased()
                // performClick runs here only for a button that is not clickable.
                if (!view.isClickable) view.performClick()
            }
            backwardButton -> {
                correctionViewDelegate?.onBackwardButtonReleased()
                if (!view.isClickable) view.performClick()
            }
        }
    }

    open fun initViews() {
        inflate(context, R.layout.correction_view, this)

        forwardButton = findViewById(R.id.forward_button)
        backwardButton = findViewById(R.id.backward_button)
        forwardButton?.setOnTouchListener(correctionControlTouchListener)
        backwardButton?.setOnTouchListener(correctionControlTouchListener)
    }

    /**
     * This and the other setters do nothing if the layout lacked the matching button id.
     */
    override fun setBackwardButtonEnabled(newEnabled: Boolean) {
        backwardButton?.isEnabled = newEnabled
    }

    override fun setBackwardButtonTitle(backwardButtonTitle: String) {
        backwardButton?.text = backwardButtonTitle
    }

    override fun setDelegate(delegate: DriveButtonDelegate) {
        correctionViewDelegate = delegate
    }

    override fun setForwardButtonEnabled(newEnabled: Boolean) {
        forwardButton?.isEnabled = newEnabled
    }

    override fun setForwardButtonTitle(forwardButtonTitle: String) {
        forwardButton?.text = forwardButtonTitle
    }
}
