/*
 * Builds an abstract full-screen selection screen with a summary line, a list of integer items, a
 * checkbox and a confirm button, where subclasses supply every text and the item list.
 * createContentView inflates the layout, fills in the texts and attaches an ItemAdapter that reads
 * the subclass's items. Pressing confirm calls notifyResume, then passes the checkbox state to
 * onCheckedChanged, and finally notifies the registered SelectionListener, if any.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class BaseSelectionFragment : BaseViewModelFragment<ThemeIconsState>(), RetainInstanceOwner, ScreenOptions {

    var listener2: SelectionListener? = null

    val fullScreen: Boolean = true

    override fun getDefaultTitle(): String = ""

    abstract fun getTitleText(): String
    abstract fun getSummaryKey(): String
    abstract fun getActionLabel(): String
    abstract fun getFooterText(): String
    /**
     * Each value is passed to AppResources.getString2 when its row is bound, and the list size
     * sets the row count.
     */
    abstract val items: List<Int>

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.selectionFragment, container, false) as FragmentBinding
        binding.summaryText.text = AnnotatedStrings.build(
            getTitleText(),
            HtmlFormatter.parse(getSummaryKey())
        )

        binding.itemList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ItemAdapter()
        }

        binding.checkBox.text = getActionLabel()
        binding.confirmButton.text = getFooterText()
        // The subclass gets the checkbox state before the listener's onConfirmed runs; with no
        // listener set, confirm only calls notifyResume and onCheckedChanged.
        binding.confirmButton.setOnClickListener {
            notifyResume()
            onCheckedChanged(binding.checkBox.isChecked)
            listener2?.onConfirmed()
        }
        // Only the bottom inset is applied; the other flags keep their defaults.
        ViewStyler.applyInsets(binding.confirmButton, bottom = true)

        return binding.root
    }

    abstract fun onCheckedChanged(isChecked: Boolean)

    /**
     * Passing null removes the listener, so later confirms notify nobody.
     */
    fun setSelectionListener(listener: SelectionListener?) {
        listener2 = listener
    }

    inner class ItemAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            if (position < 0 || position > items.size) return
            holder.bindValue(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), LayoutIds.selectionItem, parent, false) as ItemBinding
            return ItemViewHolder(binding)
        }
    }

    inner class ItemViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindValue(value: Int) {
            binding.valueText.text = AppResources.getString2(value)
        }
    }

    /**
     * Returns the fixed fullScreen field, so every subclass reports true.
     */
    override fun isFullScreen(): Boolean = fullScreen
}
