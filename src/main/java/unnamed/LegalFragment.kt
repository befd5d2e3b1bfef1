/*
 * Shows legal documents in a WebView and keeps a horizontal tab strip in step with the view
 * model's legalType observable. When the view is created, the view model loads its content, and
 * the HTML for the current type is wrapped in a full page that links a bundled stylesheet. Each
 * later change of legalType blanks the WebView, shows the progress bar, centers the selected tab
 * and loads the new document. A Compose section reads and writes privacy consent through
 * PrivacyStorage. Every callback registered on legalType is kept in a list so onDestroyView can
 * remove them all, and the view model then no longer calls into a destroyed binding.
 */
package unnamed

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.HorizontalScrollView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.vw.remote.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import unnamed.DesignSystem.ColorScheme
import unnamed.DesignSystem.Sizes
import unnamed.DesignSystem.TextStyles

class LegalFragment : BaseViewModelFragment<LegalDocuments>(), RetainInstanceOwner {

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    /**
     * Filled by createContentView with each callback it adds to viewModel.legalType; onDestroyView
     * unregisters and clears them, so a recreated view starts with none attached.
     */
    private val legalTypeCallbacks = mutableListOf<Observable.OnPropertyChangedCallback>()
    override val isRetainInstance: Boolean = true
    /**
     * Taken from the Koin container when the fragment is constructed, before any view exists.
     */
    private val privacyConsent: PrivacyStorage = get()

    override fun defaultTitle() = DesignSystem.getString2(StringIds.legalTitle)

    override fun actionButtonVisibleState() = ObservableBoolean(false)

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: LegalFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_legal, container, false)
        binding.viewModel = viewModel

        webView = binding.webViewLegal
        progressBar = binding.progressBarLegal

        // Picks the tab to reveal on first layout. LICENCE is matched with is because it carries
        // data such as showDeveloperInformation, while the other types are compared by equality;
        // any other value falls back to the terms and conditions tab.
        val initial = when (viewModel.legalType.get()) {
            LegalType.TERMS_CONDITION -> binding.textViewTermsConditions
            LegalType.PRIVACY_POLICY -> binding.textViewPrivacyPolicy
            is LegalType.LICENCE -> binding.textViewLicence
            LegalType.DISCLAIMER -> binding.textViewDisclaimer
            else -> binding.textViewTermsConditions
        }
        // A tab's left offset is only valid after layout, so the scroll waits for a global layout
        // pass instead of running here.
        binding.horizontalScrollViewLegal.viewTreeObserver.addOnGlobalLayoutListener(ScrollOnLayoutListener(binding.horizontalScrollViewLegal, initial))

        // The old page is blanked and the progress bar shown before the new content is requested,
        // so the previous document never stays visible under the new tab; loadHtmlContent hides
        // the bar again.
        viewModel.legalType.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                webView.loadUrl("about:blank")
                progressBar.visibility = View.VISIBLE
                scrollToSelectedTab(binding)
                loadLegalContent()
            }
        }.also { legalTypeCallbacks.add(it) })

        binding.scrollviewContentLegal.setCanScrollVerticallyNotInEditMode(autoScroll = true)

        // A second callback on the same field chooses which view gets the vertical scroll setting:
        // the developer information container for a licence, the WebView for every other type.
        viewModel.legalType.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The cast relies on sender being the legalType field this callback is registered
                // on.
                val type = (sender as ObservableField<LegalType>).get()
                when (type) {
                    is LegalType.LICENCE -> {
                        binding.constraintLayoutDeveloperInformationShare.setCanScrollVerticallyNotInEditMode(autoScroll = true)
                    }

                    else -> {
                        binding.webViewLegal.setCanScrollVerticallyNotInEditMode(autoScroll = true)
                    }
                }
            }
        }.also { legalTypeCallbacks.add(it) })

        binding.composeViewLegal.apply {
            setContent {
                GooglePrivacyPolicyAgreementSection(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Sizes.contentPadding)
                )
            }
        }

        // Once a page finishes loading, a licence opened with showDeveloperInformation scrolls the
        // outer scroll view so the developer information block sits at the top. post defers the
        // scroll until the pending layout is done, so top holds its final position.
        binding.webViewLegal.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                val type = viewModel.legalType.get()
                if (type is LegalType.LICENCE && type.showDeveloperInformation) {
                    binding.scrollviewContentLegal.post {
                        binding.scrollviewContentLegal.let {
                            it.scrollTo(0, binding.constraintLayoutDeveloperInformationShare.top)
                        }
                    }
                }
            }
        }

        // repeatOnLifecycle runs this block again each time the lifecycle reaches STARTED, so the
        // same jump to developer information also happens when the screen returns to the
        // foreground.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val type = viewModel.legalType.get()
                if (type is LegalType.LICENCE && type.showDeveloperInformation) {
                    binding.scrollviewContentLegal.post {
                        binding.scrollviewContentLegal.let {
                            it.scrollTo(0, binding.constraintLayoutDeveloperInformationShare.top)
                        }
                    }
                }
            }
        }

        this.activity?.window?.decorView?.updateSystemBars()
        return binding.root
    }

    /**
     * Reads consent from agreementFlow, showing false until the flow emits, and collects it only
     * while the lifecycle is active. The switch shows the stored value, not local state, so after
     * a tap it flips only once storage emits the new value; the confirmation row appears only
     * while consent is true.
     */
    @Composable
    fun GooglePrivacyPolicyAgreementSection(modifier: Modifier) {
        val coroutineScope = rememberCoroutineScope()

        val hasAgreed by privacyConsent.agreementFlow.collectAsStateWithLifecycle(initialValue = false)

        Column(modifier = modifier) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Sizes.contentPadding),
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = stringResource(StringIds.googlePrivacyPolicyAgreement),
                    modifier = Modifier
                        .weight(1f),
                    style = TextStyles.defaultStyle
                )
                Switch(
                    checked = hasAgreed,
                    onCheckedChange = { checked ->
                        coroutineScope.launch {
                            // Runs in the composition's scope, so the write is cancelled if the
                            // section leaves the composition before it completes.
                            privacyConsent.setAgreementGiven(checked)
                        }
                    },
                    modifier = Modifier,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = ColorScheme.switchThumb,
                        checkedTrackColor = ColorScheme.switchTrackChecked,
                        uncheckedThumbColor = ColorScheme.switchThumb,
                        uncheckedTrackColor = ColorScheme.switchTrackUnchecked
                    )
                )
            }

            if (hasAgreed) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Sizes.md),
                    horizontalArrangement = Arrangement.spacedBy(Sizes.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(StringIds.googlePrivacyPolicyAgreed),
                        color = ColorScheme.disabled,
                        style = TextStyles.defaultStyle
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_agreed),
                        contentDescription = null,
                        tint = ColorScheme.disabled
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Callbacks are removed before super.onDestroyView, while viewModel is still reachable.
        legalTypeCallbacks.forEach { viewModel.legalType.removeOnPropertyChangedCallback(it) }
        legalTypeCallbacks.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs in the view's lifecycle scope, so it is cancelled with the view; with no attached
        // context nothing is loaded. loadLegalContent comes after loadContent so the HTML it asks
        // for has been loaded.
        viewLifecycleOwner.lifecycleScope.launch {
            val context = this@LegalFragment.context ?: return@launch
            viewModel.loadContent(context)
            loadLegalContent()
        }
    }

    /**
     * Centers the tab of the selected legal type in the horizontal tab strip.
     */
    fun scrollToSelectedTab(binding: LegalFragmentBinding) {
        val view = when (viewModel.legalType.get()) {
            LegalType.TERMS_CONDITION -> binding.textViewTermsConditions
            is LegalType.LICENCE -> binding.textViewLicence
            LegalType.PRIVACY_POLICY -> binding.textViewPrivacyPolicy
            LegalType.DISCLAIMER -> binding.textViewDisclaimer
            else -> return
        }

        // Centers the tab: with left 300, right 500 and a strip 400 wide, scrollX is 300 + 100 -
        // 200 = 200, which puts the tab's midpoint 400 at the strip's center.
        val scrollX = view.left + (view.right - view.left) / 2 - binding.horizontalScrollViewLegal.width / 2
        binding.horizontalScrollViewLegal.smoothScrollTo(scrollX, 0)
    }

    fun loadLegalContent() {
        safeLet(viewModel.htmlContent(viewModel.legalType.get()), context) { htmlContent, context ->
            loadHtmlContent(htmlContent, context)
        }
    }

    private fun loadHtmlContent(htmlContent: String, context: Context) {
        // The dir attribute comes from the view model's textDirection, so right-to-left languages
        // render correctly, and the stylesheet is read from the app's bundled assets.
        val completeHtmlContent = "<!DOCTYPE html><html dir=\"" + viewModel.textDirection(context) + "\"><head><link rel='stylesheet' href='file:///android_asset/assets/legal_files/vw_styles.css' type='text/css'/></head><body>" + htmlContent + "</body></html>"

        // The base URL is the same assets folder, so relative links inside the document resolve
        // against the bundled legal files.
        webView.loadDataWithBaseURL("file:///android_asset/assets/legal_files/", completeHtmlContent, "text/html", "UTF-8", null)
        // The bar is hidden as soon as the data is handed to the WebView, not when the page has
        // finished rendering.
        progressBar.visibility = View.GONE
    }

    companion object {
        /**
         * Sets the view model directly on the new instance, so callers must use this factory for
         * viewModel to be available in createContentView.
         */
        fun create(legalViewModel: LegalDocuments): LegalFragment {
            return LegalFragment().also {
                it.viewModel = legalViewModel
            }
        }

    }

    /**
     * Scrolls the tab strip once, after the first layout: it removes itself straight away, then
     * waits 250 ms and animates scrollX to the tab's left edge over 1000 ms. Unlike
     * scrollToSelectedTab, it aligns the tab's left edge rather than centering the tab.
     */
    private class ScrollOnLayoutListener(private val scrollView: HorizontalScrollView, private val textView: TextView) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            GlobalScope.launch(Dispatchers.Main) {
                delay(250)
                ObjectAnimator.ofInt(scrollView, "scrollX", textView.left).setDuration(1000).start()
            }
            scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
