/*
 * Looks up the legal screen's views in the inflated layout once, at construction. Each time a
 * loader is assigned, it points the four tab texts' clicks at that loader's select calls, so the
 * loader picks the document to show.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import android.widget.HorizontalScrollView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.vw.remote.R

/** The views of fragment_legal that LegalFragment binds; its tabs select the loader's document. */
class LegalFragmentBinding(root: View) : ViewDataBinding(root) {
    /**
     * requireViewById throws as soon as the binding is built if the layout lacks any of these ids,
     * so a missing view fails early, not on first use.
     */
    val webViewLegal: WebView = ViewCompat.requireViewById(root, R.id.webViewLegal)
    val progressBarLegal: ProgressBar = ViewCompat.requireViewById(root, R.id.progressBarLegal)
    val horizontalScrollViewLegal: HorizontalScrollView = ViewCompat.requireViewById(root, R.id.horizontalScrollViewLegal)
    val textViewTermsConditions: TextView = ViewCompat.requireViewById(root, R.id.textViewTermsConditions)
    val textViewPrivacyPolicy: TextView = ViewCompat.requireViewById(root, R.id.textViewPrivacyPolicy)
    val textViewLicence: TextView = ViewCompat.requireViewById(root, R.id.textViewLicence)
    val textViewDisclaimer: TextView = ViewCompat.requireViewById(root, R.id.textViewDisclaimer)
    val scrollviewContentLegal: ScrollView = ViewCompat.requireViewById(root, R.id.scrollviewContentLegal)
    val constraintLayoutDeveloperInformationShare: View = ViewCompat.requireViewById(root, R.id.constraintLayoutDeveloperInformationShare)
    val composeViewLegal: ComposeView = ViewCompat.requireViewById(root, R.id.composeViewLegal)

    var viewModel: LegalDocumentLoader? = null
        set(value) {
            // Each assignment replaces all four listeners. They capture this value, so assigning
            // null leaves tabs whose clicks do nothing.
            field = value
            textViewTermsConditions.setOnClickListener { value?.selectTermsOfUse() }
            textViewPrivacyPolicy.setOnClickListener { value?.selectDataPrivacy() }
            textViewLicence.setOnClickListener { value?.selectNoType() }
            textViewDisclaimer.setOnClickListener { value?.selectImprint() }
        }
}
