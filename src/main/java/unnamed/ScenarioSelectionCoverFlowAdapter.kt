/*
 * Base adapter that shows scenario entries in a cover flow. Subclasses supply the type order,
 * layout, view ids, resources and image binding. updateItems stores a copy of the entries sorted
 * by where each scenario type appears in the subclass's list, then notifies observers. getView
 * inflates a row or reuses one through a view holder kept in the view's tag, binds the icon and
 * optional label, and attaches the shared touch listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import technology.cariad.cat.remoteparkassist.Logging

/**
 * The context may be null; getView then returns convertView without binding.
 */
abstract class ScenarioSelectionCoverFlowAdapter(private val context: Context?) : BaseAdapter() {

    /**
     * Replaced as a whole by updateItems and never changed in place.
     */
    private var items = emptyList<ScenarioListEntry>()
    private var touchListener: View.OnTouchListener? = null

    open fun getTouchListener(): View.OnTouchListener? {
        return touchListener
    }

    open fun setTouchListener(
        touchListener: View.OnTouchListener?
    ) {
        this.touchListener = touchListener
    }

    // Returns the index of the last entry with the same scenario type, or -1.
    fun indexOfItem(scenarioListEntryViewModel: ScenarioListEntry): Int {
        // Example: for types [A, B, A], searching for A returns 2, because the loop never stops
        // early.
        var index = -1
        items.forEachIndexed { i, item ->
            if (item.scenarioType == scenarioListEntryViewModel.scenarioType) {
                index = i
            }
        }
        return index
    }

    fun updateItems(scenarioListEntryViewModels: List<ScenarioListEntry>) {
        val preOrderedList = getPreOrderedList()

        // sortedWith is stable, so entries of equal rank keep their input order. Example: order
        // [B, A] and entries [A, C, B] give [C, B, A], since C's index of -1 sorts first.
        items = scenarioListEntryViewModels.sortedWith { g: ScenarioListEntry, g1: ScenarioListEntry ->
            compareByPreOrder(preOrderedList, g, g1)
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.count()

    /**
     * Positions out of range return null instead of throwing.
     */
    override fun getItem(position: Int): ScenarioListEntry? = items.getOrNull(position)

    /**
     * Ids follow position, so they change whenever updateItems reorders the entries.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val context = context ?: run {Logging.d("Context is null! Maybe your are initializing some members to early")
            return convertView
        }

        val viewHolder: ScenarioSelectionViewHolder
        var viewMutable = convertView

        if (viewMutable == null) {
            // Inflated against parent for layout params without attaching; the holder is cached in
            // the tag so reused views skip findViewById.
            viewMutable = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false)
            viewHolder = ScenarioSelectionViewHolder()
            viewHolder.imageView = viewMutable.findViewById(getImageViewId())
            viewHolder.textView = viewMutable.findViewById(getTextViewId())
            viewMutable.tag = viewHolder
        } else {
            viewHolder = viewMutable.tag as ScenarioSelectionViewHolder
        }

        // bind Icon
        getItem(position)?.scenarioType?.let { scenarioType ->
            getImageResId(scenarioType)?.let { resId ->
                if (resId > 0) {
                    // bindImage runs only after a positive resource id is set, so a subclass can
                    // adjust the image it has just loaded.
                    viewHolder.imageView?.setImageResource(resId)
                    this.bindImage(viewHolder.imageView, position)
                }
            }
            // optional Label Text
            getTextResId(scenarioType)?.let { resId ->
                if (resId > 0) {
                    // The default getTextResId returns -1, so a label is set only when a subclass
                    // supplies a positive id.
                    viewHolder.textView?.text = context.getString(resId)
                }
            }
        }

        // Set only when a listener exists, so a reused view keeps whatever listener it already
        // had.
        getTouchListener()?.let { viewMutable?.setOnTouchListener(it) }

        return viewMutable
    }

    abstract fun getPreOrderedList(): List<ScenarioTypeModel>

    abstract fun getImageResId(type: ScenarioTypeModel) : Int?

    open fun  getTextResId(type: ScenarioTypeModel): Int? = -1

    abstract fun getLayoutResId() : Int

    /**
     * -1 is View.NO_ID, for which findViewById returns null, so textView stays null and no label
     * is bound.
     */
    open fun getTextViewId() : Int = -1

    abstract  fun getImageViewId(): Int

    abstract fun bindImage(imageView: ImageView?, position: Int)

    class ScenarioSelectionViewHolder {
        var imageView: ImageView? = null
        var textView: TextView? = null
    }

    companion object {
        /**
         * Ranks by index in preOrderedList. Two types that are both missing, or equal, give 0; a
         * missing type ranks -1, before all listed ones.
         */
        fun compareByPreOrder(
            preOrderedList: List<ScenarioTypeModel>,
            g: ScenarioListEntry,
            g1: ScenarioListEntry
        ): Int {
            return when {
                preOrderedList.indexOf(g.scenarioType) > preOrderedList.indexOf(g1.scenarioType) -> 1
                preOrderedList.indexOf(g.scenarioType) < preOrderedList.indexOf(g1.scenarioType) -> -1
                else -> 0
            }
        }
    }
}
