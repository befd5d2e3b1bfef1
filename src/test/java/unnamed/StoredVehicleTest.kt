/*
 * Checks that each of the three stored-vehicle session kinds maps to its own connection type in
 * its request row. It then saves all three through the Koin-provided VehicleRepository and reads
 * them back from its vehicle flow.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.ConnectionInfo.ConnectionType

@RunWith(RobolectricTestRunner::class)
class StoredVehicleTest {

    /** A stored vehicle's row (toRequest) names its kind, so that each comes back from the vehicle table as it was stored. */
    @Test
    fun eachKindOfVehicleIsStoredAsItsTypesRowAndReadBackAsItWas() = runBlocking {
        val gen1 = StoredVehicle.Gen1Session("VIN1", "Polo", VehicleColor.MOONLIGHT, false, Gen1Data("VIN1", "DDA-1", "DDA-1"))
        val online = StoredVehicle.GenXOnlineSession("VIN2", "Golf", VehicleColor.BLACK, false, GenXOnlineVehicleData("VIN2", ByteArray(32) { 1 }, ByteArray(32) { 2 }, 3, 4, 5))
        val qr = StoredVehicle.QrPairedSession("VIN3", "ID.3", VehicleColor.MALBEC_RED, true)
        assertEquals(listOf(ConnectionType.GEN1, ConnectionType.GENX_ONLINE, ConnectionType.QR_PAIRED), listOf(gen1, online, qr).map { it.toRequest().type })

        val repository = GlobalContext.get().get<VehicleRepository>()
        repository.saveVehicles(listOf(gen1, online, qr))
        // Waiting for a list of size three skips earlier emissions, such as one taken before the
        // save lands. The timeout turns a missing row into a failure rather than a hang. Comparing
        // sets ignores the order the table returns.
        assertEquals(setOf(gen1, online, qr), withTimeout(10_000) { repository.getVehicleFlow().first { it.size == 3 } }.toSet())
    }
}
