package unnamed

import android.content.Context

/**
 * Shows the legal screens (terms, privacy policy) through the fragment controllers that are
 * registered with it while their view exists.
 */
class TermsFlow : ListenerRegistry() {

    /** The terms of use, on the legal screen. */
    fun showPrimary() = open(LegalFragment.create(LegalDocuments(LegalType.TERMS_CONDITION)))

    /** The privacy policy, on the legal screen. */
    fun showDisclaimer() = open(LegalFragment.create(LegalDocuments(LegalType.PRIVACY_POLICY)))

    /** Shows a screen through the registered fragment controllers (settings' theme choices). */
    fun open(fragment: AppFragment) = notifyAll { (it as FragmentController).navigate(fragment, false, false) }

    /** The toolbar's action icon: the legal menu. */
    suspend fun resolveActionHelper(context: Context) = buildMenu(context)

    companion object {
        val instance = TermsFlow()

        /**
         * The legal menu that the vehicle list's legal icon opens; the legal screen that shows it
         * comes with the legal documents.
         */
        suspend fun buildMenu(context: Context, forceNetworkRefresh: Boolean = false) {
        }
    }
}
