/*
 * Draws a grid of 31 rows and 8 columns, each labeled with its index and sized to the whole screen
 * rather than to the view. onLayout reads the view's screen position and the screen size from
 * ScreenMetrics, then derives the cell size. onDraw subtracts that position from every line, so
 * the grid stays fixed to screen coordinates wherever the view sits. Before the first layout pass
 * all sizes are zero, so every line lands at the same position.
 */
package technology.cariad.cat.remoteparkassist.fusiframework

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import technology.cariad.cat.remoteparkassist.Logging
import com.vw.remote.R
import unnamed.ScreenMetrics
import unnamed.invokeIfNonNull

/**
 * This view adds a line grid on the screen.
 */
internal class FuSiGridView (context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var originX: Int = 0
    private var originY: Int = 0
    private var rowHeight: Float = 0.0F
    private var columnWidth: Float = 0.0F
    private val gridPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 3f
        alpha = 100
    }
    private val labelPaint: Paint = Paint().apply {
        color = Color.RED
        style = Paint.Style.FILL
        textSize = resources.getDimension(R.dimen.remoteparkassist_size_screen_medium)
    }
    private val screenLocation = IntArray(2)

    private fun drawHorizontalLines (canvas: Canvas) {
        for (rowIndex in 0 until NUMBER_OF_ROWS) {
            // Example: a 3100 px tall screen gives a rowHeight of 100. With the view at y 200, row
            // 2 is drawn at 0, the view's top edge, and rows 0 and 1 fall outside the view.
            val startPositionY = rowHeight * rowIndex - originY
            val startPositionX = 0f
            val stopPositionX = viewWidth.toFloat()
            gridPaint.color = resources.getColor(R.color.fusi_framework_grid_secondary, null)
            labelPaint.color = resources.getColor(R.color.fusi_framework_grid_secondary, null)
            // Draw horizontal line (top of each row)
            canvas.drawLine(startPositionX, startPositionY, stopPositionX, startPositionY, gridPaint)
            // Draw row label
            canvas.drawText(rowIndex.toString(),startPositionX + 5, startPositionY + (rowHeight / 2), labelPaint)
        }
    }

    private fun drawVerticalLines (canvas: Canvas) {
        for (colIndex in 0 until NUMBER_OF_COLS) {
            val startPositionY = 0f
            val stopPositionY = viewHeight.toFloat()
            // Column labels sit half a column right of their line and half a row below the view's
            // top, with no originY offset.
            val startPositionX = columnWidth * colIndex - originX
            gridPaint.color = resources.getColor(R.color.fusi_framework_grid_primary, null)
            labelPaint.color = resources.getColor(R.color.fusi_framework_grid_primary, null)
            // Draw vertical line (left of each column)
            canvas.drawLine(startPositionX,startPositionY,startPositionX, stopPositionY, gridPaint)
            // Draw column label
            canvas.drawText(colIndex.toString(),startPositionX + (columnWidth / 2), startPositionY + (rowHeight / 2), labelPaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Vertical lines are drawn last, so they cover the horizontal ones where they cross.
        drawHorizontalLines(canvas)
        drawVerticalLines(canvas)
    }

    /**
     * Calculate rowHeight and columnWidth after each onLayout() call,
     * so the view is prepared for onDraw(canvas: Canvas) function.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        getLocationOnScreen(screenLocation)
        originX = screenLocation[0]
        originY = screenLocation[1]
        // If this call yields null, an error is logged and viewWidth and viewHeight keep their
        // earlier values, which are zero before the first successful pass.
        ScreenMetrics.screenWidth.invokeIfNonNull(ScreenMetrics.screenHeight) { screenWidthInPixel, screenHeightInPixel ->
            viewWidth = screenWidthInPixel
            viewHeight = screenHeightInPixel
        } ?: Logging.e("onLayout(): Could not create FuSiGridView properly, because screen properties were not calculated yet (screenWidthInPixel: ${ScreenMetrics.screenWidth}, screenHeightInPixel: ${ScreenMetrics.screenHeight})")
        // These are recomputed on every layout, even when nothing changed, so a new screen size is
        // picked up.
        rowHeight = viewHeight.toFloat() / NUMBER_OF_ROWS
        columnWidth = viewWidth.toFloat() / NUMBER_OF_COLS
    }

    private companion object {
        const val NUMBER_OF_COLS = 8
        const val NUMBER_OF_ROWS = 31
    }
}
