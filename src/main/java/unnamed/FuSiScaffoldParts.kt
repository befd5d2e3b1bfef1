package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// What FuSiScaffoldKt.java (the parking screens' functional-safety scaffold) calls:
// the screen's two regions, its empty default contents, and the Dp and size
// conversions whose Compose members are mangled and not callable from Java.

/**
 * The FuSi screen's regions, in pixels of the screen's height: the top region over the upper rows of the
 * FuSi grid (the grid of 31 rows that the touch cells lie in, FuSiGridView), the bottom region over the rest.
 */
class ScreenGuides {
    companion object {
        /** The grid's rows, and the row at which the bottom region starts. */
        const val ROWS = 31
        const val BOTTOM_REGION_ROW = 16

        fun topRegionStart(screenHeight: Float) = 0f
        fun topRegionEnd(screenHeight: Float) = screenHeight * BOTTOM_REGION_ROW / ROWS
        fun bottomRegionStart(screenHeight: Float) = topRegionEnd(screenHeight)
        fun bottomRegionEnd(screenHeight: Float) = screenHeight
    }
}

/** The scaffold's contents when a caller leaves one out: nothing. */
object FuSiScaffoldSingletons {
    fun defaultTopContent(): Function3<BoxScope, Composer, Int, Unit> = { _, _, _ -> }
    fun defaultBottomContent(): Function3<BoxScope, Composer, Int, Unit> = { _, _, _ -> }
}

object FuSiUnits {
    /** A width and height in pixels, packed as one value. */
    @JvmStatic
    fun size(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun width(size: Long): Float = (size shr 32).toInt().toFloat()

    @JvmStatic
    fun height(size: Long): Float = size.toInt().toFloat()

    @JvmStatic
    fun toPx(density: Density, dp: Int): Float = with(density) { dp.dp.toPx() }

    /** Pixels as a Dp's value. */
    @JvmStatic
    fun toDp(density: Density, px: Float): Float = with(density) { px.toDp().value }
}
