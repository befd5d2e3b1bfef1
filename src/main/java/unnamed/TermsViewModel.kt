package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the user has accepted the terms and the privacy policy; resolve() records the acceptance
 * so that later starts skip the terms screen.
 */
class TermsViewModel(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val accepted = MutableStateFlow(preferences.getBoolean(KEY_ACCEPTED, false))

    val activeAccounts: StateFlow<Boolean> = accepted

    suspend fun resolve() {
        preferences.edit().putBoolean(KEY_ACCEPTED, true).apply()
        accepted.value = true
    }

    private companion object {
        const val PREFERENCES = "terms"
        const val KEY_ACCEPTED = "terms_accepted"
    }
}
