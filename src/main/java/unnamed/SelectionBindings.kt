/*
 * Binds the selection screen's views and a list row's text view by id when the binding is built,
 * so each view is looked up once and then read from a field.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.vw.remote.R

/** The views of fragment_selection that BaseSelectionFragment binds. */
class FragmentBinding(root: View) : ViewDataBinding(root) {
    /**
     * requireViewById throws if the layout lacks the id, so a missing view fails when the binding
     * is built rather than later as a null.
     */
    val summaryText: TextView = ViewCompat.requireViewById(root, R.id.summaryText)
    val itemList: RecyclerView = ViewCompat.requireViewById(root, R.id.itemList)
    val checkBox: CheckBox = ViewCompat.requireViewById(root, R.id.checkBox)
    val confirmButton: Button = ViewCompat.requireViewById(root, R.id.confirmButton)
}

/** The view of item_selection, one line of a selection list. */
class ItemBinding(root: View) : ViewDataBinding(root) {
    val valueText: TextView = ViewCompat.requireViewById(root, R.id.valueText)
}
