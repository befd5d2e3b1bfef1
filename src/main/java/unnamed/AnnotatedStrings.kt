package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.core.text.HtmlCompat

/** A bold title over its body text, as the selection screens' summary shows them. */
object AnnotatedStrings {
    fun build(title: String, body: CharSequence): CharSequence = SpannableStringBuilder(title).apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        append("\n").append(body)
    }

    /** A piece of text and its style: a TextStyleSpec, or a TaggedStyle that also tags the range. */
    class StyledSegment(val text: String, val style: Any)

    class TaggedStyle(val spec: TextStyleSpec, val tag: String?)

    fun build(first: StyledSegment, rest: List<StyledSegment>): TaggedText = buildTaggedText(first, rest)
}

/** A resource text with simple HTML markup, as styled text. */
object HtmlFormatter {
    fun parse(html: String): CharSequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    fun format(html: String): CharSequence = parse(html)
}
