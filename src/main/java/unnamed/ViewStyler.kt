package unnamed

import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.WindowInsetsCompat
import com.vw.remote.R

/**
 * The app's look applied to plain views.
 */
object ViewStyler {
    /**
     * Gives the view the app background; with applyInsets it also keeps its content clear of the
     * system bars.
     */
    fun styleView(view: View, applyInsets: Boolean) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.screen_background))
        if (applyInsets) {
            val initial = InitialViewState(view)
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(
                    initial.padding.left + bars.left,
                    initial.padding.top + bars.top,
                    initial.padding.right + bars.right,
                    initial.padding.bottom + bars.bottom
                )
                insets
            }
        }
    }

    /** Keeps the view clear of the system bars on the sides asked for, by adding their insets to its padding. */
    fun applyInsets(view: View, bottom: Boolean = false) {
        val initial = InitialViewState(view)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(initial.padding.left, initial.padding.top, initial.padding.right, initial.padding.bottom + if (bottom) bars.bottom else 0)
            insets
        }
    }
}

/**
 * disableHyphenate stops words from being split at line ends; isSecondary gives a button the
 * secondary colours (enabled and disabled differ).
 */
fun TextView.applyStyle(disableHyphenate: Boolean = false, isSecondary: Boolean = false) {
    if (disableHyphenate) {
        hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
    }
    if (isSecondary) {
        setTextColor(context.getColorStateList(R.color.button_secondary_text))
        backgroundTintList = context.getColorStateList(R.color.button_secondary_background)
    }
}

/**
 * Gives a text view the app's text colour; with iterative, every text inside a view group too.
 */
fun View.style(iterative: Boolean = false) {
    if (this is TextView) {
        setTextColor(ContextCompat.getColor(context, R.color.text_on_screen))
    }
    if (iterative && this is ViewGroup) {
        children.forEach { it.style(iterative) }
    }
}
