/*
 * Checks that the local key pair is created once and then reused. It reads the pair twice through
 * Koin's LocalKeyPairProvider, once through a newly built LocalKeyPairStore, and once from the
 * VehicleManager's private keyPair field, and expects all four reads to give the same pair.
 */
package unnamed

import gen1.AndroidKeyStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import technology.cariad.cat.genx.VehicleManager
import technology.cariad.cat.genx.VehicleManagerImpl
import technology.cariad.cat.utility.result.Success

@RunWith(RobolectricTestRunner::class)
class LocalKeyPairStoreTest {

    @Test
    fun theKeyPairIsMadeOnceKeptInTheKeychainAndHandedToTheVehicleManager() {
        // The keystore provider is installed before any provider or keychain is asked for the
        // pair.
        AndroidKeyStoreProvider.install()
        val koin = GlobalContext.get()
        // Waits for the first value of localKeyPair and unwraps it as Success, so a Failure ends
        // the test with a ClassCastException.
        val read = { provider: LocalKeyPairProvider -> runBlocking { (provider.localKeyPair.first() as Success<*, *>).result } }
        val first = read(koin.get<LocalKeyPairProvider>())
        assertEquals(first, read(koin.get<LocalKeyPairProvider>()))
        // After a restart a new store reads the same keychain entry.
        val restarted = LocalKeyPairStore(AppContainer(RuntimeEnvironment.getApplication()), Dispatchers.IO)
        assertEquals(first, read(restarted))
        val manager = koin.get<VehicleManager>()
        // The field is private, so it is read by reflection.
        assertEquals(first, VehicleManagerImpl::class.java.getDeclaredField("keyPair").apply { isAccessible = true }.get(manager))
        manager.close()
    }
}
