package unnamed

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.TypefaceSpan

/**
 * Formats a text whose placeholders take highlight texts, and sets each highlight in the given
 * weight.
 */
object StyledText {
    enum class Weight(val family: String, val style: Int, val sizeDp: Int) {
        LIGHT32("sans-serif-light", Typeface.NORMAL, 32),
        DARK32("sans-serif", Typeface.BOLD, 32)
    }

    @JvmOverloads
    fun format(template: String, highlights: List<String>, weight: Weight = Weight.LIGHT32): SpannableString {
        val text = SpannableString(String.format(template, *highlights.toTypedArray()))
        highlights.forEach { highlight ->
            val start = text.indexOf(highlight)
            if (start >= 0) {
                val end = start + highlight.length
                text.setSpan(TypefaceSpan(weight.family), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(AbsoluteSizeSpan(weight.sizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return text
    }
}
