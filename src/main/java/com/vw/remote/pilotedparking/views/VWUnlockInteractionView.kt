/*
 * Turns touches on an unlock slider into calls on an UnlockTouchViewModel and passes them on to
 * the slider widget. The constructor inflates the layout, tints a drawable layer white and waits
 * for the container's first layout to record the slider's screen bounds. bind creates the view
 * model and attaches the touch listener, which needs those bounds to tell when a finger has
 * strayed off the slider.
 */
package com.vw.remote.pilotedparking.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import unnamed.UnlockInteractionBase
import unnamed.DimensionUtils
import unnamed.DrawableLoader
import unnamed.LockscreenPresenter
import unnamed.TouchDiagnosisViewModel
import unnamed.UnlockTouchViewModel

class VWUnlockInteractionView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : UnlockInteractionBase(context, attrs, defStyleAttr) {

	private val sliderContainer: View
	private val slider: VWUnlockSlider
	private val descriptionView: TextView
	/**
	 * Screen-space slider bounds, all zero until the first layout of sliderContainer fills them
	 * in.
	 */
	private var sliderWidth = 0
	private var sliderLeft = 0
	private var sliderTop = 0
	private var sliderRight = 0
	private var sliderBottom = 0

	companion object {
	}

	init {
		val ld = DrawableLoader.getDrawable(context, 2131165438) as LayerDrawable
		ld.findDrawableByLayerId(2131296636).setTint(Color.WHITE)
		val v = View.inflate(context, 2131492973, this)
		sliderContainer = findViewById(2131296859)
		slider = findViewById(2131297204)
		descriptionView = v.findViewById(2131297206)
		sliderContainer.addOnLayoutChangeListener(LayoutChangeListener())
	}

	inner class LayoutChangeListener : View.OnLayoutChangeListener {
		override fun onLayoutChange(
			view: View?,
			left: Int,
			top: Int,
			right: Int,
			bottom: Int,
			oldLeft: Int,
			oldTop: Int,
			oldRight: Int,
			oldBottom: Int
		) {
			// Removing itself means the bounds come from the first layout only; later moves or
			// resizes of the slider do not update them.
			sliderContainer.removeOnLayoutChangeListener(this)
			val location = IntArray(2)
			slider.getLocationOnScreen(location)
			sliderLeft = location[0]
			sliderTop = location[1]
			sliderWidth = slider.width
			sliderRight = sliderLeft + slider.width
			sliderBottom = sliderTop + slider.height
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	private fun setupUnlockSlider(viewModel: UnlockTouchViewModel) {
		val pTouchListener = UnlockTouchListener(viewModel)
		slider.setOnTouchListener(pTouchListener)
	}

	override fun bind(
		lockScreenViewModel: LockscreenPresenter,
		touchDiagnosisViewModel: TouchDiagnosisViewModel
	) {
		setupUnlockSlider(UnlockTouchViewModel(lockScreenViewModel, touchDiagnosisViewModel))
	}

	override fun setUnlockText(unlockText: String) {
		descriptionView.text = unlockText
	}

	override fun setUnlockViewEnabled(visible: Boolean) {
		// INVISIBLE hides the container but keeps its place in the layout.
		sliderContainer.visibility = if (visible) View.VISIBLE else View.INVISIBLE
		slider.invalidate()
		invalidate()
	}


	inner class UnlockTouchListener constructor(private val viewModel: UnlockTouchViewModel) : View.OnTouchListener {

		/**
		 * Divides by the step width passed in and truncates: with 100 px steps, x = 250 gives
		 * position 2.
		 */
		private fun toSliderPosition(delta: Int, sliderWidth: Float) = (delta / sliderWidth).toInt()

		// A touch counts as outside once it leaves the slider's screen bounds by more than a 24 margin.
		private fun isOutOfBounds(event: MotionEvent): kotlin.Boolean {
			val maxY = DimensionUtils.dpToPx(24, context)
			return (event.rawX + maxY < sliderLeft)
					|| event.rawX > (sliderRight + maxY)
					|| (event.rawY + maxY < sliderTop)
					|| event.rawY > (sliderBottom + maxY)
		}

		override fun onTouch(view: View, event: MotionEvent): Boolean {
			var fromChild = false
			// Splits the slider into five equal steps; event.x is relative to the slider because
			// this listener is attached to it.
			val sliderSteps = sliderWidth / 5F
			val sliderPosition = toSliderPosition(event.x.toInt(), sliderSteps)
			when (event.action) {
				MotionEvent.ACTION_DOWN -> viewModel.onTouchDown(sliderPosition)
				MotionEvent.ACTION_MOVE -> {
					if (isOutOfBounds(event)) {
						viewModel.onTouchLeftBounds()
						// Rewriting the action to cancel makes the seek bar end its drag; if it
						// does not consume the event, the same cancelled event is passed to it
						// again below.
						event.action = MotionEvent.ACTION_CANCEL
						fromChild = slider.onTouchEvent(event)
					}
					viewModel.onTouchMove(sliderPosition)
				}
				MotionEvent.ACTION_UP -> {
					// When released off the slider, fromChild is true, so the seek bar never
					// receives this up event.
					fromChild = isOutOfBounds(event)
					viewModel.onTouchUp(sliderPosition, isOutOfBounds(event))
					performClick()
				}
			}
			if (!fromChild) {
				fromChild = slider.onTouchEvent(event)
			}
			return fromChild
		}
	}
}
