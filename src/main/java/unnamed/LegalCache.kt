package unnamed

import org.koin.java.KoinJavaComponent

/**
 * Whether the legal documents (the terms and the privacy policy) have been accepted.
 */
class LegalCache {
    fun isAccepted(): Boolean = KoinJavaComponent.get<TermsViewModel>(TermsViewModel::class.java).activeAccounts.value

    companion object {
        val instance = LegalCache()
    }
}
