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
    fun open(fragment: AppFragment) = notifyAll { (it as FragmentController).navigate(fragment, true, false) }

    /** The toolbar's action icon: the legal menu. */
    suspend fun resolveActionHelper(context: Context) = buildMenu(context)

    companion object {
        val instance = TermsFlow()

        /**
         * The legal menu that the legal icons open (the vehicle list's, the help's, the pairing and
         * delete-vehicle screens'): the legal screen with its documents' tabs, from the terms of use;
         * forceNetworkRefresh downloads the documents again even when the kept copies are fresh.
         */
        suspend fun buildMenu(context: Context, forceNetworkRefresh: Boolean = false) =
            instance.open(LegalFragment.create(LegalDocuments(LegalType.TERMS_CONDITION, forceNetworkRefresh)))
    }
}
