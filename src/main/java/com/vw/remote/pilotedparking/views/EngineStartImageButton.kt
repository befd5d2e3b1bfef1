/*
 * An image view that passes every pressed-state change to one optional listener, and accepts
 * clicks and focus only while a listener is set.
 */
package com.vw.remote.pilotedparking.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class EngineStartImageButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
  /**
   * pressed listener
   */
  private var pressedListener: Function1<Boolean, Unit>? = null

  init {
    setScaleType(ImageView.ScaleType.CENTER_INSIDE)
  }

  /**
   * setPressedListener
   */
  fun setPressedListener(pressedListener: Function1<Boolean, Unit>?) {
    this.pressedListener = pressedListener
    // Clearing the listener with null also makes the view non-clickable and non-focusable.
    setClickable(pressedListener != null)
    setFocusable(pressedListener != null)
  }

  /**
   * setPressed
   */
  override fun setPressed(pressed: Boolean) {
    super.setPressed(pressed)
    // Runs after super, so the view's own pressed state already matches the value the listener
    // receives.
    pressedListener?.invoke(pressed)
  }
}
