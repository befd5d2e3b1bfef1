/*
 * Holds the terms screen's views: its root container, beta card, content group, title and two
 * description texts, two checkboxes and the accept button. inflate creates the layout and binds
 * the view it returns, and each lookup runs once in the constructor.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.vw.remote.R

/**
 * The views of fragment_terms that TermsFragment binds.
 */
class FragmentTermsBinding private constructor(val root: View) {
    /**
     * requireViewById throws IllegalArgumentException when an id is missing, so a layout lacking
     * any of these nine views fails at construction.
     */
    val compRoot: View = ViewCompat.requireViewById(root, R.id.compRoot)
    val cardBeta: View = ViewCompat.requireViewById(root, R.id.cardBeta)
    val layoutContent: ViewGroup = ViewCompat.requireViewById(root, R.id.layoutContent)
    val textViewTitleTermsAndConditions: TextView = ViewCompat.requireViewById(root, R.id.textViewTitleTermsAndConditions)
    val textViewDescriptionTermsAndConditions: TextView = ViewCompat.requireViewById(root, R.id.textViewDescriptionTermsAndConditions)
    val textViewDescriptionPrivacyPolicy: TextView = ViewCompat.requireViewById(root, R.id.textViewDescriptionPrivacyPolicy)
    val checkboxHipaa: CheckBox = ViewCompat.requireViewById(root, R.id.checkboxHipaa)
    val checkboxEmail: CheckBox = ViewCompat.requireViewById(root, R.id.checkboxEmail)
    val materialButtonAcceptTermsAndConditions: Button = ViewCompat.requireViewById(root, R.id.materialButtonAcceptTermsAndConditions)

    companion object {
        // LayoutInflater returns the inflated layout's own root when parent is null or
        // attachToParent is false, otherwise parent itself. The lookups search that view's tree.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTermsBinding =
            FragmentTermsBinding(inflater.inflate(R.layout.fragment_terms, parent, attachToParent))
    }
}
