// Hand-on classes under the obfuscated names that the app's decompiled Compose output in Java
// calls (padding, fillMaxWidth, size): their real members are mangled and not callable from Java.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ClassName")
object f {
    /** padding(start, top, end, bottom); bit n of mask leaves value n at 0. */
    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(
            start = (if (mask and 1 != 0) 0f else start).dp,
            top = (if (mask and 2 != 0) 0f else top).dp,
            end = (if (mask and 4 != 0) 0f else end).dp,
            bottom = (if (mask and 8 != 0) 0f else bottom).dp,
        )

    /** PaddingValues(horizontal, vertical). */
    @JvmStatic
    fun b(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
}

@Suppress("ClassName")
object g {
    /** fillMaxWidth(fraction); mask bit 1 leaves the fraction at 1. */
    @JvmStatic
    fun f(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

    /** fillMaxSize(fraction); mask bit 1 leaves the fraction at 1. */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

    /** height(height). */
    @JvmStatic
    fun g(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** width(width). */
    @JvmStatic
    fun p(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** size(size). */
    @JvmStatic
    fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}

@Suppress("ClassName")
object e {
    /** offset(x, y); bit n of mask leaves value n at 0. */
    @JvmStatic
    fun c(modifier: Modifier, x: Float, y: Float, mask: Int, marker: Any?): Modifier =
        modifier.offset((if (mask and 1 != 0) 0f else x).dp, (if (mask and 2 != 0) 0f else y).dp)
}
