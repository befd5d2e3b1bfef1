package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The engine start button's fill: [progress] from 0 to 1 fills the view from the bottom.
 * EngineStartButton animates the property by name ("progress").
 */
class FillProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint().apply { color = 0x8000B0F0.toInt() }

    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, height * (1 - progress), width.toFloat(), height.toFloat(), paint)
    }
}
