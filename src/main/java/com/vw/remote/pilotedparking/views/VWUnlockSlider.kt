/*
 * A seek bar that accepts a press only near its start and springs back to zero when released. Down
 * events pass a bounds check that can reject them and raise progress by the touch position; other
 * events get stock SeekBar handling, and the listener animates the reset once tracking stops.
 */
package com.vw.remote.pilotedparking.views

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

class VWUnlockSlider @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

	private var seekLocked = false

	companion object {
	}

	init {
		setOnSeekBarChangeListener(SeekBarListener())
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent?): Boolean {
		return if (event == null || event.action != MotionEvent.ACTION_DOWN) super.onTouchEvent(event)
		else handleSliderTouch(event)
	}

	// A press only starts sliding inside the left 39% of the bar.
	private fun handleSliderTouch(event: MotionEvent): Boolean {
		val slideBounds = Rect(
			0, 0,
			(measuredWidth * 0.39).toInt(), thumb.bounds.bottom
		).contains(event.x.toInt(), event.y.toInt())
		if (!slideBounds) return false
		seekLocked = false
		// Fraction of the track left of the touch: with width 600, 50 px padding on each side and
		// x = 150, scale is 0.2 and progress rises by 20.
		val scale = (event.x - paddingLeft) / (width - paddingLeft - paddingRight)
		progress += (scale * 100).toInt()
		invalidate()
		return super.onTouchEvent(event)
	}

	class SeekBarListener : SeekBar.OnSeekBarChangeListener {

		override fun onStartTrackingTouch(seekBar: SeekBar?) {}

		override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

		override fun onStopTrackingTouch(pSlider: SeekBar?) {
			pSlider?.let {
				ValueAnimator.ofInt(it.progress, 0).apply {
					duration = 400L
					addUpdateListener { updatedAnimation ->
						it.progress = updatedAnimation.animatedValue as Int
					}
					// From progress 60 the value runs down to 0 over 400 ms; progress above 100 is
					// left where it is.
					if (it.progress <= 100) start()
				}
			}
		}
	}
}
