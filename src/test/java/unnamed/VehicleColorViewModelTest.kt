package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VehicleColorViewModelTest {
    private val koin = GlobalContext.get()
    private val host = Gen1Cars()

    @After
    fun stop() = host.stop()

    @Test
    fun theSavedColourIsTheSelectedVehiclesAndIsReadBack() {
        runBlocking { koin.get<SettingsApi>().updateSettings(SyncItem.QrPairedSession("WVWZZZ1KZ8W000002", "Golf", VehicleRecord.BLACK, false)) }
        val viewModel = koin.get<VehicleColorViewModel>()
        // The screen starts with the stored colour.
        host.await(viewModel.color) { it == VehicleRecord.BLACK }

        viewModel.setColor(VehicleRecord.MALBEC_RED)
        var saved = false
        viewModel.saveColor { saved = true }
        host.await { saved }

        host.await(koin.get<VehicleRepository>().getSelectedFlow()) { it?.color == VehicleRecord.MALBEC_RED }
        host.await(koin.get<VehicleColorViewModel>().color) { it == VehicleRecord.MALBEC_RED }
    }
}
