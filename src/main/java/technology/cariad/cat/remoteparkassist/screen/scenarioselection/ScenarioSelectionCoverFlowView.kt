/*
 * A horizontally scrolling carousel that shows one view per adapter item in a single row and snaps
 * so the chosen item sits in the centre. When the adapter reports a change, the row is rebuilt,
 * the selection is reset to 0, listeners are told, and the selected child is marked. The first
 * layout records the first child's width as the width of every item and pads both ends of the row.
 * After that, an item's index maps to a scroll offset of index × item width. Dragging tracks the
 * nearest item, and releasing or tapping snaps to an item and notifies listeners.
 */
package technology.cariad.cat.remoteparkassist.screen.scenarioselection

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import kotlin.math.abs
import kotlin.math.floor
import technology.cariad.cat.remoteparkassist.Logging
import unnamed.ScenarioSelectionCoverFlowAdapter

class ScenarioSelectionCoverFlowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : HorizontalScrollView(context, attrs, defStyle) {

    private val innerLayout: LinearLayout
    /**
     * Added before flooring so the index rounds to the nearest item: with itemWidth 200, scrollX
     * 310 gives 1.55+0.5=2.05, so item 2, and scrollX 290 gives 1.95, so item 1.
     */
    private val snapOffset = 0.5
    private val listeners = arrayListOf<OnItemSelectedListener>()

    /**
     * Set on the first draw, so the initial scroll to selectedIndex runs once, after layout has
     * had a chance to set itemWidth.
     */
    private var initialized = false
    /**
     * Index of the centred item; changed by drags, taps and scrollToItem, and reset to 0 on every
     * adapter change.
     */
    private var selectedIndex = 0
    /**
     * Stride used for every item, taken once from the first child in onLayout; stays 0 until a
     * child has been laid out.
     */
    private var itemWidth = 0

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    init {
        isSmoothScrollingEnabled = true

        innerLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
        }
        addView(innerLayout)
    }

    /**
     * Items are built only in the observer's onChanged, so nothing shows until the adapter signals
     * a change; each call registers another observer.
     */
    fun setAdapter(adapter: ScenarioSelectionCoverFlowAdapter?) {
        adapter?.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                populateItems(adapter)
                super.onChanged()
            }
        })?: Logging.d("adapter is null")
    }

    fun addListener(listener: OnItemSelectedListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnItemSelectedListener) {
        listeners.remove(listener)
    }

    /**
     * Because of the end padding, item 0 is centred at scrollX 0, so index 3 with width 200
     * scrolls to 600. Listeners are not notified here.
     */
    fun scrollToItem(itemIndex: Int, updateStyleOfAllItems: Boolean) {
        selectedIndex = itemIndex
        smoothScrollTo(itemIndex * itemWidth, 0)
        if (updateStyleOfAllItems) updateSelectedStates()
    }

    /**
     * Only the child at selectedIndex is marked selected and all others are cleared, so item views
     * can restyle from their selected state.
     */
    private fun updateSelectedStates() {
        val numItems = innerLayout?.childCount ?: run {
            Logging.d("innerLayout is null")
            0
        }
        for (i in 0 until numItems) {
            val child = innerLayout?.getChildAt(i)
            val isSelected = i == selectedIndex
            (child as ViewGroup).isSelected = isSelected
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Deferred to the first draw because itemWidth is known only after layout.
        if (!initialized) {
            scrollToItem(selectedIndex, true)
            initialized = true
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val child = innerLayout?.getChildAt(0) ?: run {
            Logging.w("The CoverFlowView does not contain any item. Can't measure width of item!")
            null
        }

        if (child != null) {
            // Captured only once; later layouts keep the first value.
            if (itemWidth == 0) {
                itemWidth = child.width
            }

            if (changed) {
                // Pad both ends so the first and last items can be centred in the view
                val centerPadding = (r - l) / 2 - (itemWidth / 2)
                val absPadding = abs(child.left - centerPadding)
                innerLayout?.setPadding(absPadding, 0, absPadding, 0)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var intercepted = false
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // While dragging, only the index is tracked; listeners hear nothing until release.
                selectedIndex = floor(scrollX / itemWidth.toDouble() + snapOffset).toInt()
            }

            MotionEvent.ACTION_UP -> {
                scrollToItem(selectedIndex, true)
                notifyItemSelected()
                performClick()
                intercepted = true
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancel snaps to the tracked item without restyling or notifying.
                scrollToItem(selectedIndex, false)
                performClick()
                intercepted = true
            }
        }
        // Other actions, such as down and move, fall through so HorizontalScrollView still
        // scrolls.
        return if (intercepted) true else super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    /**
     * Children are recreated through getView with no recycled view, and each gets a touch listener
     * bound to its adapter position; null views are skipped.
     */
    private fun populateItems(adapter: ScenarioSelectionCoverFlowAdapter?) {
        selectedIndex = 0

        innerLayout?.let { layout ->
            layout.removeAllViews()
            adapter?.let {
                val numItems = adapter.count
                for (i in 0 until numItems) {
                    val view = adapter.getView(i, null, layout)
                    view?.let { nonNullView ->
                        nonNullView.setOnTouchListener(ItemTouchListener(i))
                        layout.addView(nonNullView)
                    }
                }
            } ?: Logging.d("adapter is null")
        } ?: Logging.d("innerLayout is null")

        // Listeners receive position 0 even when the row is empty.
        notifyItemSelected()

        updateSelectedStates()
    }

    private fun notifyItemSelected() {
        listeners.forEach { listener ->
            listener.onItemSelected(selectedIndex)
        }
    }

    private inner class ItemTouchListener(val position: Int) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            var handled = false
            // Other actions return false so the item view handles them as usual.
            if (event.action == MotionEvent.ACTION_UP) {
                scrollToItem(position, true)
                notifyItemSelected()
                v.performClick()
                handled = true
            }
            return handled
        }
    }
}
