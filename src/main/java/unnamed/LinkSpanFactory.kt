/*
 * Builds the underlined, colored clickable spans for link texts. Each click runs the given action.
 */
package unnamed

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.vw.remote.R

/**
 * Makes the clickable spans that SpanTextUtils.setTextWithLinks puts on link texts.
 */
class LinkSpanFactory {
    enum class LinkTextStyle(val colorRes: Int) {
        LABEL(R.color.link_label)
    }

    companion object {
        fun createLinkSpan(action: Function0<*>, context: Context, style: LinkTextStyle): ClickableSpan {
            // The color is resolved once, when the span is made, so a later theme or configuration
            // change leaves an existing span's color unchanged.
            val color = ContextCompat.getColor(context, style.colorRes)
            return object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = true
                }
            }
        }
    }
}
