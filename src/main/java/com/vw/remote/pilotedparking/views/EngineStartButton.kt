/*
 * Draws a hold-to-start button whose progress view fills linearly over one second while the inner
 * image button is held, and drains back when it is released. Press changes from the inner button
 * go first to the external pressListener and then start the animations. Only one ObjectAnimator is
 * kept at a time, and each new animation cancels the one before it. hideButton hides the frame
 * with progress full; reset shows the frame again, cancels any animation and restores full
 * progress.
 */
package com.vw.remote.pilotedparking.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.concurrent.TimeUnit
import unnamed.EngineStartButtonBinding

class EngineStartButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * binding
   */
  private val binding: EngineStartButtonBinding = EngineStartButtonBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * animator
   */
  private var animator: ObjectAnimator? = null

  /**
   * duration
   */
  private var duration: Long = TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS)

  /**
   * pressListener
   */
  private var pressListener: ((Boolean) -> Unit)? = null

  init {
    binding.imageButton.setPressedListener { isPressed ->
      pressListener?.invoke(isPressed)
      // A release drains only while an animator is held, so a release right after reset (animator
      // null) leaves progress at 1.
      if (isPressed) {
        startPressAnimation()
      } else if (animator != null) {
        startReleaseAnimation()
      }
    }
  }

  /**
   * pressed listener
   */
  fun setPressedListener(pressedListener: (Boolean) -> Unit) {
    pressListener = pressedListener
  }

  /**
   * hide button
   */
  fun hideButton() {
    binding.buttonFrame.visibility = View.INVISIBLE
    binding.progressView.progress = 1f
  }

  private fun startPressAnimation() {
    animator?.cancel()
    // Every press starts filling from 0, whatever the current progress is.
    binding.progressView.progress = 0f
    val animator =
      ObjectAnimator.ofFloat(binding.progressView, "progress", 1f)
        .apply {
          duration = this@EngineStartButton.duration
          interpolator = LinearInterpolator()
        }
    animator.start()

    this.animator = animator
  }

  private fun startReleaseAnimation() {
    animator?.cancel()
    val animator =
      ObjectAnimator.ofFloat(binding.progressView, "progress", 0f)
        .apply {
          // Scaling by the current progress keeps the drain speed equal to the fill speed; for
          // example, progress 0.4 gives 1000 × 0.4 = 400 ms.
          duration = (this@EngineStartButton.duration * binding.progressView.progress).toLong()
          interpolator = LinearInterpolator()
        }
    animator.start()
    animator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animation: Animator) {
      }

      // Android also calls onAnimationEnd after a cancel, so a press that cancels this drain first
      // clears the field and zeroes progress, and only then installs its own animator.
      override fun onAnimationEnd(animation: Animator) {
        this@EngineStartButton.animator = null
        binding.progressView.progress = 0f
      }

      override fun onAnimationCancel(animation: Animator) {
      }

      override fun onAnimationStart(animation: Animator) {
      }
    })
    this.animator = animator
  }

  /**
   * setEnabled
   */
  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // The inner image button is the view that receives the touches, so it must share the enabled
    // state.
    binding.imageButton.isEnabled = enabled
  }

  /**
   * setMaxButtonHeight
   */
  fun setMaxButtonHeight(buttonHeight: Int) {
    // Uses the same value for both limits, which keeps the button square.
    binding.imageButton.apply {
      maxHeight = buttonHeight
      maxWidth = buttonHeight
    }
  }

  /**
   * reset
   */
  fun reset() {
    performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    binding.buttonFrame.visibility = View.VISIBLE
    animator?.cancel()
    // Set after the cancel, because cancelling a running drain fires its end listener, and that
    // listener would otherwise leave progress at 0.
    binding.progressView.progress = 1f
    animator = null
  }

  companion object
}
