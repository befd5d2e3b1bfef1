/*
 * Reaches the credential store inside the app's Koin-provided VehicleManager through reflection on
 * its private credentialStore field. Session credentials stored through it must appear in the
 * app's secure storage under a key built from the local and remote identifiers. A retrieve must
 * hand them out once and then remove the entry.
 */
package unnamed

import gen1.AndroidKeyStoreProvider
import kotlin.reflect.typeOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import technology.cariad.cat.genx.CoreGenXStatus
import technology.cariad.cat.genx.VehicleManager
import technology.cariad.cat.genx.VehicleManagerImpl
import technology.cariad.cat.genx.crypto.CredentialStore
import technology.cariad.cat.genx.crypto.SessionCredentials

@RunWith(RobolectricTestRunner::class)
class VehicleManagerCredentialsTest {

    @Test
    fun theAppsVehicleManagerKeepsSessionCredentialsInTheKeychainAndHandsThemOutOnce() {
        AndroidKeyStoreProvider.install()
        val koin = GlobalContext.get()
        val manager = koin.get<VehicleManager>()
        // The store that VehicleManager(...) built over the app's SecureStorage, as the core uses it.
        val store = VehicleManagerImpl::class.java.getDeclaredField("credentialStore")
            .apply { isAccessible = true }.get(manager) as CredentialStore
        val local = byteArrayOf(1, 2)
        val remote = byteArrayOf(3, 4)
        val credentials = SessionCredentials(local, remote, byteArrayOf(5, 6, 7), byteArrayOf(8), byteArrayOf(9))

        val storage = koin.get<SecureStorageService>().repository
        // The key is the local bytes 01 02 and the remote bytes 03 04 written in hex, joined by
        // underscores, with a BLE suffix.
        val read = { runBlocking { storage.getTyped<SessionCredentials>("0102_0304_BLE", typeOf<SessionCredentials>()) } }

        // Storing answers with a core status code rather than throwing, so success is checked
        // against its raw value.
        assertEquals(CoreGenXStatus.success.rawValue, store.storeSessionCredentials(credentials, 0))
        assertEquals(credentials, read().getOrNull())
        assertEquals(credentials, store.retrieveSessionCredentials(local, remote, 0))
        // Read once, the entry is gone from the keychain.
        assertTrue(read().exceptionOrNull() is SecureStorage.StorageError.StorageFailure)
        // Once the entry is deleted, retrieve gives null rather than an error.
        assertNull(store.retrieveSessionCredentials(local, remote, 0))
        manager.close()
    }
}
