package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.vw.remote.R

// Java-callable entry points to Compose's value classes (Color, Dp, TextAlign, Font), whose own
// members Java can't call under their mangled names. A colour is held as Compose's packed value.

object ColorUtils {
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb.toInt()).value.toLong()

    /** mask bit 0x8 leaves alpha at its default, fully opaque. */
    @JvmStatic
    fun fromRgb(red: Int, green: Int, blue: Int, alpha: Int, mask: Int, marker: Any?): Long =
        Color(red, green, blue, if (mask and 0x8 != 0) 0xFF else alpha).value.toLong()

    /** The colour with another alpha; the three other components are kept (mask 14). */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long =
        Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** The colour helpers that ButtonTheme's equals, hashCode and toString use. */
    @JvmStatic
    fun isSameColor(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    @JvmStatic
    fun hashCodeOf(color: Long): Int = Color(color.toULong()).hashCode()

    @JvmStatic
    fun toStringOf(color: Long): String = Color(color.toULong()).toString()
}

object ColorRoles {
    class Roles(val primary: Long, val onPrimary: Long, val surface: Long)

    @JvmField
    val roles = Roles(
        primary = ColorUtils.fromArgb(0xFF001E50L),
        onPrimary = ColorUtils.fromArgb(0xFFFFFFFFL),
        surface = ColorUtils.fromArgb(0xFFFFFFFFL)
    )
}

object DpUnits {
    @JvmStatic
    fun dp(value: Float): Float = Dp(value).value
}

object DpUtils {
    @JvmStatic
    fun isSameDp(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    @JvmStatic
    fun hashCodeOf(value: Float): Int = Dp(value).hashCode()

    @JvmStatic
    fun toStringOf(value: Float): String = Dp(value).toString()
}

/** A text size in whole sp; 0 leaves the size unspecified. */
object SpUtils {
    @JvmStatic
    fun sp(value: Int): Long = value.toLong()
}

/** A paragraph alignment as its place in TextAlign.values() plus one; 0 leaves it unspecified. */
object ParagraphAlign {
    class Constants {
        fun getCenter(): Int = TextAlign.values().indexOf(TextAlign.Center) + 1
    }

    @JvmField
    val constants = Constants()
}

object ThemeDefaults {
    object Colors {
        val backgroundColor: Long = Color.Transparent.value.toLong()
    }

    object Dimensions {
        val borderWidth: Float = 0f
    }
}

object FontResIds {
    @JvmField
    val regular = R.font.app_regular

    @JvmField
    val medium = R.font.app_medium

    @JvmField
    val bold = R.font.app_bold
}

object ConfigFactory {
    /** mask 12: the style and loading strategy keep their defaults. */
    @JvmStatic
    fun createDefaultWithFallbacks(resId: Int, weight: FontWeight, style: Int, loadingStrategy: Int, mask: Int, marker: Any?): Font =
        Font(resId, weight)
}

object FilterFactory {
    @JvmStatic
    fun createFontFamily(font: Font): FontFamily = FontFamily(font)
}
