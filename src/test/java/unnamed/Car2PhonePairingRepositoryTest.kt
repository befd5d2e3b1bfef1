/*
 * Seeds the secure storage with a legacy Set<PairingV0> under its old key and checks that
 * restoreLocalPairings converts it to the new Set<Pairing>. The offline entry's credentials and
 * its two unsigned values end up in one AntennaInformation, and its null field stays null.
 */
package unnamed

import gen1.AndroidKeyStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import technology.cariad.cat.genx.Vehicle
import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.genx.crypto.RemoteCredentials

@RunWith(RobolectricTestRunner::class)
class Car2PhonePairingRepositoryTest {

    @Test
    fun legacyPairingsMigrateToTheNewFormatWhichReadsBackAsStored() {
        AndroidKeyStoreProvider.install()
        val storage = GlobalContext.get().get<SecureStorageService>().repository
        val repository = Car2PhonePairingRepository(storage, "test", Dispatchers.IO)
        // The key pair only supplies a valid public key; the two byte arrays are arbitrary.
        val credentials = RemoteCredentials(EdDSASigning.KeyPair()!!.publicKey, byteArrayOf(1, 2), byteArrayOf(3))
        val legacy = setOf<PairingV0>(
            PairingV0.Offline("VIN1", credentials, null, 7u, 9u),
            // Without any antenna credentials a legacy pairing is dropped.
            PairingV0.Online("VIN2", null, null, 1u, 2u),
        )
        runBlocking { storage.store<Set<PairingV0>>("test_C2P_PAIRING_LOCAL_PAIRINGS", legacy) }
        // No local key pair was stored, so none is restored.
        assertNull(repository.restoreLocalKeyPair())

        val expected = setOf<Pairing>(Pairing.Offline("VIN1", Vehicle.AntennaInformation(credentials, 7u, 9u), null))
        assertEquals(expected, repository.restoreLocalPairings())
        // The migrated set is written under the new key before the migration returns; read back it is the same.
        assertEquals(expected, repository.restoreLocalPairings())
    }
}
