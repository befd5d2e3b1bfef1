/*
 * A zero-size view group holds Compose ViewLayer children but hides them from the framework's
 * ordinary child traversal. getChildCount reports no children unless drawingChildren is set, and
 * dispatchDraw sets it only around its call to super. drawChildLayer draws one child onto a
 * converted canvas.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewLayer

internal open class ViewLayerGroup(context: Context) : ViewGroup(context) {

    var drawingChildren = false

    init {
        // Turned off so children can draw beyond this group's zero-size bounds.
        clipChildren = false
        setTag(ViewTags.layerContainerTag, true)
    }

    fun drawChildLayer(canvas: LayerCanvas, child: View, drawingTime: Long) {
        super.drawChild(toNativeCanvas(canvas), child, drawingTime)
    }

    override fun getChildCount(): Int = if (drawingChildren) super.getChildCount() else 0

    override fun dispatchDraw(canvas: Canvas) {
        // Uses super because the override reports zero while drawingChildren is false.
        val count = super.getChildCount()

        var inLayerDrawing = false
        for (i in 0 until count) {
            // Casts every child to ViewLayer, so any other child type throws ClassCastException.
            if ((getChildAt(i) as ViewLayer).s()) {
                inLayerDrawing = true
                break
            }
        }

        if (inLayerDrawing) {
            drawingChildren = true
            try {
                super.dispatchDraw(canvas)
            } finally {
                // Reset in finally, so a draw that throws still leaves the children hidden again.
                drawingChildren = false
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    override fun requestLayout() {} // no-op
}
