/*
 * Holds the seven text attributes the app uses and converts them into a Compose TextStyle. The
 * long constructor and copy accept Compose's full argument list but keep only those seven, and the
 * other arguments are dropped. Zero or null marks an unset value, and toStyle() turns each one
 * into Compose's Unspecified.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle as ComposeTextStyle

/**
 * A text style of the app's design system in the form AppResources builds it: Compose's TextStyle
 * arguments in order, where a set bit i of mask leaves argument i at its default (for copy: at the
 * base style's value). The app sets colour, size, weight, family, decoration, alignment and line
 * height; its other arguments are always Compose's defaults. toStyle() gives the Compose style.
 */
class TextStyle private constructor(
    val color: Long?,
    val fontSize: Long,
    val fontWeight: FontWeight?,
    val fontFamily: FontFamily?,
    val textDecoration: TextDecoration?,
    val textAlign: Int,
    val lineHeight: Long
) {
    /**
     * The mask bit positions follow the argument order: bit 0 colour, 1 size, 2 weight, 5 family,
     * 12 decoration, 15 alignment and 17 line height. For example, mask 2 stores fontSize 0
     * whatever size was passed, and toStyle() then reads that 0 as unspecified.
     */
    constructor(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
        fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
        textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: TextDecoration?,
        shadow: Any?, drawStyle: Any?, textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: Any?,
        platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Int, hyphens: Int, textMotion: Any?,
        mask: Int, marker: Any?
    ) : this(
        if (mask and (1 shl 0) != 0) null else color,
        if (mask and (1 shl 1) != 0) 0L else fontSize,
        if (mask and (1 shl 2) != 0) null else fontWeight,
        if (mask and (1 shl 5) != 0) null else fontFamily,
        if (mask and (1 shl 12) != 0) null else textDecoration,
        if (mask and (1 shl 15) != 0) 0 else textAlign,
        if (mask and (1 shl 17) != 0) 0L else lineHeight
    )

    /**
     * A null colour becomes Color.Unspecified; otherwise its Long bits are used as the packed
     * colour. A size or line height of 0 becomes unspecified, and any other value is narrowed to
     * Int and read as sp. Alignment is stored one above its index in TextAlign.values(), so 0
     * means unspecified and 1 picks the first value; a code above the value count or below 0
     * throws.
     */
    fun toStyle(): ComposeTextStyle = ComposeTextStyle(
        color = color?.let { Color(it.toULong()) } ?: Color.Unspecified,
        fontSize = if (fontSize == 0L) TextUnit.Unspecified else fontSize.toInt().sp,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textDecoration = textDecoration,
        textAlign = if (textAlign == 0) TextAlign.Unspecified else TextAlign.values()[textAlign - 1],
        lineHeight = if (lineHeight == 0L) TextUnit.Unspecified else lineHeight.toInt().sp
    )

    companion object {
        // Each of the seven attributes comes from base when its mask bit is set and from the
        // passed argument otherwise, so mask 0 ignores base entirely. For example, mask 1 with
        // colour 5 keeps base's colour and takes the other six attributes from the arguments.
        @JvmStatic
        fun copy(
            base: TextStyle,
            color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
            fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
            textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: TextDecoration?,
            shadow: Any?, drawStyle: Any?, textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: Any?,
            platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Int, hyphens: Int, textMotion: Any?,
            mask: Int, marker: Any?
        ): TextStyle = TextStyle(
            if (mask and (1 shl 0) != 0) base.color else color,
            if (mask and (1 shl 1) != 0) base.fontSize else fontSize,
            if (mask and (1 shl 2) != 0) base.fontWeight else fontWeight,
            if (mask and (1 shl 5) != 0) base.fontFamily else fontFamily,
            if (mask and (1 shl 12) != 0) base.textDecoration else textDecoration,
            if (mask and (1 shl 15) != 0) base.textAlign else textAlign,
            if (mask and (1 shl 17) != 0) base.lineHeight else lineHeight
        )
    }
}
