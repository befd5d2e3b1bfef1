/*
 * Stores one boolean consent flag in a Preferences DataStore and exposes it as a Flow that reads
 * false until a value has been written.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class CameraPrivacyStorage(private val context: Context) :
    PrivacyStorage {
    private val Context.datastore by preferencesDataStore("camera_privacy_storage")

    override val agreementFlow: Flow<Boolean> =
        context.datastore.data.map {
            // A missing key, as before any edit, maps to false, so the flow never emits null.
            it[agreementKey] ?: false
        }

    override suspend fun setAgreementGiven(agreementGiven: Boolean) {
        context.datastore.edit {
            // edit applies the change as one atomic read-modify-write and suspends until it is
            // persisted.
            it[agreementKey] = agreementGiven
        }
    }

    companion object {
        private val agreementKey = booleanPreferencesKey("is_agreement_given")
    }
}
