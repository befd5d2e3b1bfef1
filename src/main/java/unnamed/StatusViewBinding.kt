/*
 * Binds the status line views: it inflates status_view into the given parent and looks up the two
 * status texts, the disclaimer and the indicator by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.vw.remote.R

/**
 * The views of status_view that VWStatusView binds.
 */
class StatusViewBinding private constructor(val root: View) {
    val statusText: TextView = ViewCompat.requireViewById(root, R.id.statusText)
    val detailStatusText: TextView = ViewCompat.requireViewById(root, R.id.detailStatusText)
    val disclaimerText: TextView = ViewCompat.requireViewById(root, R.id.disclaimerText)
    val statusIndicator: View = ViewCompat.requireViewById(root, R.id.statusIndicator)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): StatusViewBinding {
            inflater.inflate(R.layout.status_view, parent, attachToParent)
            // The binding's root is parent, not the inflated view, so the four lookups search the
            // parent's whole tree; requireViewById throws if an id is not found there.
            return StatusViewBinding(parent)
        }
    }
}
