/*
 * Checks how VehicleRepository picks its selected vehicle. With no stored choice it falls back to
 * the first saved vehicle. A stored id wins and is read again by a fresh repository. Deleting the
 * selected vehicle falls back to the first one again.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VehicleRepositoryTest {

    @Test
    fun selectionFallsBackToTheFirstVehicleAndKeepsTheStoredOne() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // SupervisorJob keeps one failed child from cancelling the rest. The scope is cancelled at
        // the end so the repositories' work stops with the test.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // The app's one database (Koin's LegacyVehicleMigrator), as the app's repository uses it.
        val database = GlobalContext.get().get<LegacyVehicleMigrator>()
        val repository = VehicleRepository(context, database, scope)
        fun vehicle(vin: String) = StoredVehicle.QrPairedSession(vin, vin, VehicleColor.BLACK, false)
        suspend fun awaitSelected(vin: String) = withTimeout(10_000) { repository.getSelectedFlow().first { it?.id == vin } }

        // Both rows come in one transaction, so the list is never seen with only one of them.
        repository.saveVehicles(listOf(vehicle("VIN1"), vehicle("VIN2")))
        awaitSelected("VIN1")

        repository.storeSelectedId("VIN2")
        awaitSelected("VIN2")
        // A second repository over the same database and scope also sees VIN2, so the choice is
        // persisted rather than held in memory.
        withTimeout(10_000) { VehicleRepository(context, database, scope).getSelectedFlow().first { it?.id == "VIN2" } }

        repository.deleteVehicle(vehicle("VIN2"))
        awaitSelected("VIN1")
        scope.cancel()
    }
}
