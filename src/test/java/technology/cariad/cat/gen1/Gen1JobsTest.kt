/*
 * Runs the Gen1 pairing and connection flow end to end against simulated cars: AndroidHost, Car
 * and the shadows act as the Bluetooth side, while the SDK's manager, DDAHandler and Vehicle run
 * for real. start() resets the ARCBLEManager singleton, builds the manager wrapper, and registers
 * an observer that turns callbacks into entries in events, pairingKey and pairingError. It then
 * starts scanning. Each test makes a car advertise and then drives pairing, deletion or a data
 * session; idle() runs main-looper work and await() polls for results that arrive on other
 * threads.
 */
package technology.cariad.cat.gen1

import android.os.Looper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import gen1.AndroidHost
import gen1.Car
import gen1.ShadowCarBluetoothDevice
import gen1.ShadowVehicle
import technology.cariad.cat.gen1.ble.ARCBLEManager
import technology.cariad.cat.gen1.generated.GeneratedBleSystemPairingState
import technology.cariad.cat.gen1.generated.GeneratedBluetoothState
import technology.cariad.cat.gen1.generated.GeneratedDDA
import technology.cariad.cat.gen1.generated.GeneratedDDAManagerWrapper
import technology.cariad.cat.gen1.generated.GeneratedDDAManagerWrapperObserver
import technology.cariad.cat.gen1.generated.GeneratedDeviceParameters
import technology.cariad.cat.gen1.generated.GeneratedManufacturerFilterPredicate
import technology.cariad.cat.gen1.generated.GeneratedPairingError
import technology.cariad.cat.gen1.util.DDAHandler
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCarBluetoothDevice::class])
class Gen1JobsTest {
    /**
     * Filled from observer callbacks that may run on other threads while the test reads it, hence
     * a copy-on-write list.
     */
    private val events = CopyOnWriteArrayList<String>()
    /**
     * Set by displayPairingKey; pair() waits for it and then answers the prompt.
     */
    private var pairingKey: String? = null
    /**
     * The error from the last ddaPairingCompleted call; null after a successful pairing.
     */
    private var pairingError: GeneratedPairingError? = null
    private lateinit var handler: DDAHandler

    @Before
    fun start() {
        // Each test is a new process: the SDK's singleton starts anew.
        ReflectionHelpers.setStaticField(ARCBLEManager::class.java, "instance", null)
        AndroidHost.start()
        // Creates the singleton again now that its static field is null.
        ARCBLEManager.getInstance(RuntimeEnvironment.getApplication())
        val manager = GeneratedDDAManagerWrapper.create(
            GeneratedDeviceParameters("Google", "Pixel", "15", 35), "", GeneratedManufacturerFilterPredicate.NOFILTER, false
        )
        handler = DDAHandler(manager)
        // Only four callbacks record anything; the others are left empty.
        handler.registerObserver(object : GeneratedDDAManagerWrapperObserver {
            override fun appUpdateNeeded() {}
            override fun bluetoothStateChanged(state: GeneratedBluetoothState) {}
            override fun ddaDeletionCompleted(success: Boolean, vin: String) { events.add("deleted $success $vin") }
            override fun ddaPairingCompleted(dda: GeneratedDDA, error: GeneratedPairingError?) {
                pairingError = error
                events.add("paired ${dda.deviceIdentifier()}")
            }
            override fun ddaStatesChanged() {}
            override fun ddasInRangeChanged() { events.add("in range") }
            override fun didDeletePairingDueToError(errorDescription: String) {}
            override fun displayPairingKey(key: String) { pairingKey = key }
        })
        // Idles before and after starting the scan, so that every test begins with the scan
        // already running.
        idle()
        manager.startScanningForDDAs()
        idle()
    }

    @Test
    fun findsVehiclesInRangeAndTellsWhyOneNotInPairingModeCantBePaired() {
        // The last argument is false: this car is not in pairing mode, which the error checked
        // below reports.
        Car("AA:BB:CC:00:00:01", "DDA-4711", "WAUZZZ4G1FN000001", false).advertise()
        idle()

        assertTrue(events.contains("in range"))
        val dda = handler.getDDAInRangeForIdentifier("DDA-4711")
        assertEquals("WAUZZZ4G1FN000001", dda.vin())
        assertEquals("Audi", dda.manufacturerName())
        assertFalse(handler.isVehiclePairable("DDA-4711"))

        // The failure is reported synchronously, so events.last() is checked without waiting.
        handler.pairToDDA(dda)
        assertEquals("paired DDA-4711", events.last())
        // The failure concerns pairing mode, not the phone's system pairing.
        assertEquals(GeneratedBleSystemPairingState.NOSYSTEMPAIRINGISSUE, pairingError!!.blePairingState())
        assertEquals("The vehicle is not in pairing mode", pairingError!!.errorDescription())
        assertFalse(handler.isVehiclePaired("DDA-4711"))
    }

    @Test
    fun pairsOverBluetoothAndDeletesThePairing() {
        // The last argument is true: this car is in pairing mode.
        pair(Car("AA:BB:CC:00:00:02", "DDA-0815", "WVWZZZ1KZ8W000002", true))
        assertTrue(handler.isVehiclePaired("DDA-0815"))

        // Deletion also completes synchronously, reporting success together with the VIN.
        handler.unpairDDA("DDA-0815")
        assertEquals("deleted true WVWZZZ1KZ8W000002", events.last())
        assertFalse(handler.isVehiclePaired("DDA-0815"))
    }

    @Test
    fun connectsToAPairedVehicleAndExchangesData() {
        pair(Car("AA:BB:CC:00:00:03", "DDA-1234", "WP0ZZZ99ZTS000003", true))
        val states = CopyOnWriteArrayList<Any>()
        val received = CopyOnWriteArrayList<ByteArray>()
        val vehicle = Vehicle("DDA-1234", object : VehicleDelegate {
            override fun onVehicleConnectionStateChanged(connectionState: ConnectionState) { states.add(connectionState) }
            // Appends the priority and the low byte of the address to the payload, so a single
            // array records all three values.
            override fun onVehicleDidReceiveData(address: Long, priority: Byte, data: ByteArray) { received.add(data + priority + address.toByte()) }
            override fun onVehicleSlidingWindowStateChanged(slidingWindowState: SlidingWindowState) { states.add(slidingWindowState) }
        })

        vehicle.connect()
        // Being connected is not yet enough to send; the test waits for the sliding window to
        // open.
        await { SlidingWindowState.AvailableForSending in states }
        assertEquals(listOf(ConnectionState.Connecting, ConnectionState.Connected), states.filterIsInstance<ConnectionState>())

        vehicle.send(0x42, 3, byteArrayOf(1, 2, 3))
        await { received.isNotEmpty() }
        // Payload 1, 2, 3 followed by priority 3 and address 0x42 as one byte: the received frame
        // carries what send() was given.
        assertArrayEquals(byteArrayOf(1, 2, 3, 3, 0x42), received.single())
        // After the exchange, the window is open for sending again.
        assertEquals(SlidingWindowState.AvailableForSending, states.last())

        vehicle.disconnect()
        idle()
        assertEquals(ConnectionState.Disconnected, states.last())
    }

    @Test
    @Config(shadows = [HandleReadingVehicle::class])
    fun finalizeDestroysTheNativeVehicleByItsHandle() {
        val vehicle = Vehicle("DDA-1234", object : VehicleDelegate {
            override fun onVehicleConnectionStateChanged(connectionState: ConnectionState) {}
            override fun onVehicleDidReceiveData(address: Long, priority: Byte, data: ByteArray) {}
            override fun onVehicleSlidingWindowStateChanged(slidingWindowState: SlidingWindowState) {}
        })
        // Read before finalize(), since finalize() leaves the reference invalid.
        val handle = vehicle.nativeReference

        // Called directly, not by the garbage collector, so the test decides when the native
        // object is destroyed.
        vehicle.finalize()
        assertEquals(handle, Shadow.extract<HandleReadingVehicle>(vehicle).handleAtDestroy)
        assertFalse(vehicle.isNativeReferenceValid())
    }

    /** The native destroy takes no argument: it reads the vehicle's handle, as this records. */
    @Implements(className = "technology.cariad.cat.gen1.Vehicle")
    class HandleReadingVehicle : ShadowVehicle() {
        /**
         * Robolectric injects the real Vehicle that this shadow belongs to.
         */
        @RealObject private lateinit var vehicle: Vehicle
        /**
         * Stays null until nativeDestroy runs.
         */
        var handleAtDestroy: Long? = null

        @Implementation
        override fun nativeDestroy() {
            // Recorded before the real destroy runs, while the handle is still set.
            handleAtDestroy = vehicle.nativeReference
            super.nativeDestroy()
        }
    }

    private fun pair(car: Car) {
        car.advertise()
        idle()
        // Looks the car up by its advertised name.
        handler.pairToDDA(handler.getPairableDDAInRangeForIdentifier(car.name))
        await { pairingKey != null }
        // The key shown to the user must be exactly six digits.
        assertTrue(pairingKey!!.matches(Regex("\\d{6}")))
        // Confirms the key as the user would; the test then waits for the pairing to complete.
        handler.handlePairingKeyUserResponse(true)
        await { "paired ${car.name}" in events }
        assertNull(pairingError)
        idle()
    }

    /**
     * Runs everything now due on the main looper without moving the clock on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(condition: () -> Boolean) {
        // Robolectric's clock stands still while the looper idles: the bound counts real sleeps (30 s).
        repeat(1500) {
            if (condition()) return
            idle()
            Thread.sleep(20)
        }
        // One last check after the final round, so a timeout fails with a message.
        assertTrue("timed out", condition())
    }
}
