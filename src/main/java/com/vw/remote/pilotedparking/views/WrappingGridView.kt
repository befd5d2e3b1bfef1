/*
 * Changes only the height constraint that GridView measurement receives, and passes other heights
 * through unchanged.
 */
package com.vw.remote.pilotedparking.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.GridView

class WrappingGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : GridView(context, attrs, defStyle) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // with wrap_content the grid is measured at its full height instead of scrolling
        super.onMeasure(
            widthMeasureSpec, if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // This is the largest size that fits beside the two mode bits of a MeasureSpec,
                // and AT_MOST lets the grid take as many rows as it needs.
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
            } else {
                heightMeasureSpec
            }
        )
    }
}
