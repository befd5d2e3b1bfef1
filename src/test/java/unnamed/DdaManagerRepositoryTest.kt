/*
 * Checks that the DDA manager provider swaps its manager each time the stored filter setting
 * changes, judged by which DDAs in range each manager reports. Gen1Cars provides two advertising
 * gen1 cars. The provider is fetched from the Koin global context. inRange follows the provider's
 * settings state and maps each reported DDA to its device identifier. Each test changes settings
 * through updateSettings and then waits with cars.await, which advertises and idles the main
 * looper between checks. After each test, Gen1Cars' collecting scope is cancelled.
 */
package unnamed

import gen1.Car
import gen1.ShadowCarBluetoothDevice
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import technology.cariad.cat.gen1.generated.GeneratedManufacturerFilterPredicate
import unnamed.DdaManagerProvider.FilterState

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCarBluetoothDevice::class])
class DdaManagerRepositoryTest {
    private val cars = Gen1Cars(
        Car("AA:BB:CC:00:00:01", "DDA-4711", "WAUZZZ4G1FN000001", true),
        Car("AA:BB:CC:00:00:02", "DDA-0815", "WVWZZZ1KZ8W000002", true),
    )
    private val provider = GlobalContext.get().get<DdaManagerProvider>()
    /**
     * flatMapLatest drops the previous manager's DDA stream when the settings change, so each
     * value lists only what the current manager sees. Every cars.await call collects this flow
     * anew from that moment.
     */
    private val inRange = provider.settingsState.flatMapLatest { it.observeDdas() }.map { ddas -> ddas.map { it.deviceIdentifier() } }

    @After
    fun stop() = cars.stop()

    @Test
    fun eachStoredFilterMakesItsManager() {
        // Nothing stored: the native manager with the VW filter.
        assertEquals(listOf("DDA-0815"), cars.await(inRange) { it.isNotEmpty() })

        // The Audi filter should leave only the car with identifier DDA-4711 in range. The wait
        // ends when the list is exactly that one element.
        runBlocking { provider.updateSettings(FilterState.Enabled(GeneratedManufacturerFilterPredicate.AUDI, false, FilterState.Enabled.ConnectionSettings.Default)) }
        cars.await(inRange) { it == listOf("DDA-4711") }

        runBlocking { provider.updateSettings(FilterState.Disabled) }
        // With the filter disabled, every reported identifier must start with "StubDDA0", so
        // neither advertised car may appear.
        cars.await(inRange) { it.isNotEmpty() && it.all { id -> id.startsWith("StubDDA0") } }
        // The native manager is gone with its scan.
        cars.await { !cars.scanning() }
    }

    @Test
    fun theDdasInRangeReachAnObserverThatCameAfterThePairedList() {
        // The paired list is observed first, and the scan is on; the DDAs in range are asked for after.
        cars.values(provider.settingsState.flatMapLatest { it.observeDdaList() })
        // The paired-list observer must already have started the scan before inRange is collected.
        // This is the order the test name describes.
        cars.await { cars.scanning() }
        assertEquals(listOf("DDA-0815"), cars.await(inRange) { it.isNotEmpty() })
    }
}
