/*
 * Backs the piloted-parking toolbar with a data-bound layout and applies a gradient background
 * style once, when the view is created. ToolbarView callers toggle the navigation icon and the
 * right action item. setOnToolbarClickListener forwards taps on these to the listener's
 * onBackClick and onActionClick through two static helpers.
 */
package com.vw.remote.pilotedparking.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.vw.remote.R
import unnamed.ToolbarBinding
import unnamed.ToolbarView
import unnamed.ToolbarView.OnToolbarClickListener
import unnamed.applyBackgroundStyle

class VWPilotedParkingToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ToolbarView {
    private val binding = DataBindingUtil.inflate<ToolbarBinding>(
        LayoutInflater.from(context), R.layout.vw_piloted_parking_toolbar, this, true
    )

    init {
        binding.constraintLayoutContainerVwRpaToolbar.applyBackgroundStyle(gradientVisible = true)
    }

    override fun setNavigationIconVisibility(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        binding.navigationIcon.visibility = if (isVisible) VISIBLE else INVISIBLE
    }

    /**
     * This is ignored, so the right item's text never changes through this call.
     */
    override fun setActionItemRightText(text: String) = Unit

    override fun setActionItemRightVisibility(isVisible: Boolean) {
        binding.actionItemRight.visibility = if (isVisible) VISIBLE else INVISIBLE
    }

    override fun setActionItemRightEnable(isEnable: Boolean) {
        binding.actionItemRight.isEnabled = isEnable
    }

    override fun setOnToolbarClickListener(listener: OnToolbarClickListener) {
        // view listeners for click events from toolbar
        with(binding) {
            // Each call replaces the previous click listeners, and the tapped view is passed along
            // but not used.
            navigationIcon.setOnClickListener { onNavigationIconClick(listener, it) }
            actionItemRight.setOnClickListener { onActionItemClick(listener, it) }
        }
    }

    /**
     * This is not part of ToolbarView, so callers need this concrete type to set the title.
     */
    fun setTitle(title: String) = binding.toolbarTitle.setText(title)

    companion object {

        @JvmStatic
        private fun onNavigationIconClick(l: OnToolbarClickListener, ignore: View): Unit = l.onBackClick()

        @JvmStatic
        private fun onActionItemClick(l: OnToolbarClickListener, ignore: View): Unit = l.onActionClick()

    }
}
