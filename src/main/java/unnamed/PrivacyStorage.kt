package unnamed

import kotlinx.coroutines.flow.Flow

/** Whether the user agreed to a privacy policy (the legal screen's agreement switch). */
interface PrivacyStorage {
    val agreementFlow: Flow<Boolean>

    suspend fun setAgreementGiven(agreementGiven: Boolean)
}
