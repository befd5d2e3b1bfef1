/*
 * Builds styled text in two ways. format fills a template's placeholders with highlight strings,
 * then spans each highlight's first match in one weight's font family, style and size. build joins
 * parts, each in its own Compose style, into an AnnotatedString.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * Formats a text whose placeholders take highlight texts, and sets each highlight in the given
 * weight.
 */
object StyledText {
    /**
     * Sizes are in dp, because the size span below is made with dip set to true.
     */
    enum class Weight(val family: String, val style: Int, val sizeDp: Int) {
        LIGHT32("sans-serif-light", Typeface.NORMAL, 32),
        DARK32("sans-serif", Typeface.BOLD, 32),
        DARK24("sans-serif", Typeface.BOLD, 24)
    }

    @JvmOverloads
    fun format(template: String, highlights: List<String>, weight: Weight = Weight.LIGHT32): SpannableString {
        // String.format throws if the template needs more arguments than highlights gives or has a
        // malformed placeholder.
        val text = SpannableString(String.format(template, *highlights.toTypedArray()))
        highlights.forEach { highlight ->
            val start = text.indexOf(highlight)
            // A highlight that is not found, such as one the template never places, gets no span.
            if (start >= 0) {
                val end = start + highlight.length
                text.setSpan(TypefaceSpan(weight.family), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(StyleSpan(weight.style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(AbsoluteSizeSpan(weight.sizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return text
    }

    /** One part of a text and its style. */
    class Part(val text: String, val style: SpanStyle) {
        constructor(text: String, spec: TextStyleSpec) : this(text, spec.spanStyle)
    }

    /** The parts one after the other, each in its style. */
    @JvmStatic
    fun build(first: Part, rest: List<Part>): AnnotatedString = buildAnnotatedString {
        (listOf(first) + rest).forEach { part -> withStyle(part.style) { append(part.text) } }
    }
}
