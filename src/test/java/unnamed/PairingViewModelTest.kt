package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import gen1.Car
import gen1.ShadowCarBluetoothDevice
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.PairingViewModel.PairingState

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCarBluetoothDevice::class])
class PairingViewModelTest {
    /**
     * Of the two cars, only the first, built with true as its last argument, is expected among the
     * pairable DDAs ("DDA-0815").
     */
    private val cars = Gen1Cars(
        Car("AA:BB:CC:00:00:02", "DDA-0815", "WVWZZZ1KZ8W000002", true),
        Car("AA:BB:CC:00:00:03", "DDA-0816", "WVWZZZ1KZ8W000003", false),
    )
    /**
     * Created on first use inside the test body, not when the test instance is built.
     */
    private val viewModel by lazy { GlobalContext.get().get<PairingViewModel>() }
    /**
     * Its selected-vehicle flow gives null until a pairing stores and selects a vehicle.
     */
    private val vehicles = GlobalContext.get().get<VehicleRepository>()

    @After
    fun stop() = cars.stop()

    /** Scans, pairs the vehicle in pairing mode and answers its pairing key; the last state. */
    private fun pairTheVehicleInRange(acceptKey: Boolean): PairingState {
        // The flow is awaited until it gives a non-empty list; single() fails if the second car is
        // listed too.
        viewModel.enablePairingMode()
        val dda = cars.await(viewModel.pairableDdas) { it.isNotEmpty() }.single()
        assertEquals("DDA-0815", dda.deviceIdentifier())
        // The list keeps growing while the later awaits run, so states.last() is always the newest
        // state seen.
        val states = cars.values(viewModel.pairingResults(dda))
        cars.await { states.lastOrNull() is PairingState.DisplayPairingKey }
        // The key must be exactly six digits, e.g. "042917"; any other length or character fails.
        assertTrue((states.last() as PairingState.DisplayPairingKey).pairingKey.matches(Regex("\\d{6}")))
        (states.last() as PairingState.DisplayPairingKey).onAcknowledge(acceptKey)
        // Either end state stops the wait, so the caller can assert which one came.
        cars.await { states.last() is PairingState.Idle || states.last() is PairingState.CancelledWithError }
        return states.last()
    }

    @Test
    fun pairsAVehicleInRangeStoresAndSelectsIt() {
        // Idle as the last state means the pairing finished without an error.
        assertEquals(PairingState.Idle, pairTheVehicleInRange(acceptKey = true))

        // The cast fails if the selected vehicle is not a Gen1Session.
        val selected = cars.await(vehicles.getSelectedFlow()) { it != null } as StoredVehicle.Gen1Session
        // The first car's VIN and DDA identifier; the identifier fills both the second and the
        // third field.
        assertEquals(Gen1Data("WVWZZZ1KZ8W000002", "DDA-0815", "DDA-0815"), selected.gen1Data)
    }

    @Test
    fun aRejectedKeyCancelsWithThePairingError() {
        val state = pairTheVehicleInRange(acceptKey = false) as PairingState.CancelledWithError

        assertEquals("The pairing key was rejected", state.error.errorDescription())
        // { true } takes the first value the flow gives, and it must be null: a rejected key
        // selects nothing.
        assertNull(cars.await(vehicles.getSelectedFlow()) { true })
    }

    @Test
    fun saysSoWhenNoVehicleIsFoundWithinTheSearchTimeout() {
        // The cars advertise only while a test awaits: here none is found.
        viewModel.enablePairingMode()
        // The clock moves only by idleFor, so the timeout can be bracketed to the second.
        val looper = shadowOf(Looper.getMainLooper())

        looper.idleFor(Duration.ofSeconds(9))
        assertFalse(viewModel.searchTimedOut.value)
        // False at 9 s and true 2 s later, so the search timeout falls after 9 s and at or before
        // 11 s.
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(viewModel.searchTimedOut.value)
    }

    @Test
    fun theSearchWaitStartsWhenPairingModeIsEnabled() {
        val looper = shadowOf(Looper.getMainLooper())
        // Reading the property creates the view model before pairing mode is on; 11 s then pass,
        // more than the timeout.
        viewModel.searchTimedOut
        looper.idleFor(Duration.ofSeconds(11))

        viewModel.enablePairingMode()
        // idle() runs only what is due now and does not move the clock; the flag is still false,
        // so the 11 s before enablePairingMode did not count.
        looper.idle()
        assertFalse(viewModel.searchTimedOut.value)
    }

    @Test
    fun scansOnlyWhileBluetoothIsOn() {
        val context = RuntimeEnvironment.getApplication()
        // Both the adapter's enabled flag and the ACTION_STATE_CHANGED broadcast are set, so the
        // code under test sees the same state whichever one it reads.
        fun bluetooth(state: Int) {
            shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(state == BluetoothAdapter.STATE_ON)
            context.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
        }
        bluetooth(BluetoothAdapter.STATE_OFF)
        viewModel.enablePairingMode()
        // With Bluetooth off, the first value of pairableDdas is accepted whatever it holds; the
        // sleep and the second await then give a scan time to start before scanning() is checked.
        cars.await(viewModel.pairableDdas) { true }
        Thread.sleep(500)
        cars.await { true }
        assertFalse(cars.scanning())

        // Only the broadcast and the adapter change, with no second enablePairingMode call, so the
        // scan has to restart on its own for the car to appear.
        bluetooth(BluetoothAdapter.STATE_ON)
        cars.await(viewModel.pairableDdas) { it.isNotEmpty() }
    }
}
