/*
 * A status display with three text lines, whose views are bound in initView during construction,
 * so the lateinit fields are set before any setter runs. Primary visibility hides the whole
 * container, while the secondary and tertiary setters hide only their own text. The style and
 * level setters do nothing.
 */
package technology.cariad.cat.remoteparkassist.status

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import unnamed.BaseStatusView
import unnamed.IdResources
import unnamed.LayoutIds
import unnamed.StatusLevel
import technology.cariad.cat.remoteparkassist.generated.GeneratedStyle

class StatusView : BaseStatusView {
    private lateinit var container: ViewGroup
    private lateinit var primaryText: TextView
    private lateinit var secondaryText: TextView
    private lateinit var tertiaryText: TextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * No-op: this view ignores style, as it ignores both level setters.
     */
    override fun setStyle(style: GeneratedStyle) {}

    override fun setPrimaryText(text: String) {
        primaryText.text = text
    }

    override fun setPrimaryLevel(level: StatusLevel) {}

    override fun setPrimaryVisible(visible: Boolean) {
        // Applies to the whole container rather than the primary text alone; INVISIBLE keeps its
        // space.
        container.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun setSecondaryText(text: String) {
        secondaryText.text = text
    }

    override fun setSecondaryLevel(level: StatusLevel) {}

    override fun setSecondaryVisible(visible: Boolean) {
        // INVISIBLE keeps the line's space, so the layout does not shift.
        secondaryText.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun setTertiaryText(text: String) {
        tertiaryText.text = text
    }

    override fun setTertiaryVisible(visible: Boolean) {
        tertiaryText.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Must run before any setter, since the lateinit fields are read without checks.
     */
    private fun initView(context: Context) {
        inflate(context, LayoutIds.statusView, this)
        container = findViewById(IdResources.statusContainer)
        primaryText = findViewById(IdResources.statusPrimaryText)
        secondaryText = findViewById(IdResources.statusSecondaryText)
        tertiaryText = findViewById(IdResources.statusTertiaryText)
    }
}
