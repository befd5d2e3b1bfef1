/*
 * Opens the legal documents from the terms screen's links and checks the HTML that LegalFragment
 * loads into its WebView. BackendStandIn.reachable is switched off for the first link so the
 * bundled copy is shown, then back on so the served versions follow. shownHtml polls for a marker
 * in the WebView's last loadDataWithBaseURL data, and tapLink triggers a link's span directly.
 */
package unnamed

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.vw.remote.MainActivity
import com.vw.remote.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class LegalFragmentTest {

    private fun shownHtml(activity: MainActivity, expected: String): String {
        var html = ""
        repeat(400) {
            AppScreens.settle()
            // The safe-call chain yields an empty string while another screen is in front or
            // nothing has been loaded yet.
            html = (AppScreens.shown(activity) as? LegalFragment)?.view?.findViewById<WebView>(R.id.webViewLegal)
                ?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } ?: ""
            if (expected in html) return html
            Thread.sleep(50)
        }
        // If the marker never appears, the last HTML read is returned, so the caller's assertion
        // fails on it.
        return html
    }

    private fun tapLink(activity: MainActivity, id: Int) {
        val text = activity.requireViewById<TextView>(id)
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single().onClick(text)
    }

    /** The documents come from the consent texts server; while it can't be reached, from the app's own copies. */
    @Test
    fun theTermsScreensLinksShowTheServedDocumentsOrTheBundledOnesWhileTheServerIsUnreachable() {
        val activity = AppScreens.start()
        AppScreens.settle()
        BackendStandIn.reachable = false
        try {
            tapLink(activity, R.id.textViewDescriptionPrivacyPolicy)
            assertTrue(shownHtml(activity, "Privacy policy</h1>").contains("which data the remote parking app processes"))
        } finally {
            // The reset in finally lets the later links, and later tests, reach the server again.
            BackendStandIn.reachable = true
        }
        tapLink(activity, R.id.textViewDescriptionTermsAndConditions)
        // "Version 2 of the terms" only occurs in the served document, so the wait ends once it
        // arrives.
        assertTrue(shownHtml(activity, "Version 2 of the terms").contains("<h1>Terms of use</h1>"))
        // From the legal screen itself, its own privacy-policy link has to load the served privacy
        // policy.
        AppScreens.shown(activity)!!.requireView().findViewById<TextView>(R.id.textViewPrivacyPolicy).performClick()
        assertTrue(shownHtml(activity, "Version 2 of the privacy policy").contains("<h1>Privacy policy</h1>"))
    }
}
