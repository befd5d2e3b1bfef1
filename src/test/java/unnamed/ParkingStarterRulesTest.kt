/*
 * Tests, under Robolectric, three rules of the parking start. The starter derives one status from
 * the vehicle's connection state, its car-to-phone mode, a disabled reason and a permission flow.
 * The trajectory engine's session goes from connecting to open to ended, and its finish callback
 * fires once. The communicator forwards bytes to a vehicle connection. The vehicles and the
 * connection are JDK dynamic proxies that answer by method name, so each test drives the code only
 * through shared state flows or direct callbacks, and it waits on flows because updates arrive on
 * other dispatchers.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import technology.cariad.cat.genx.Antenna
import technology.cariad.cat.genx.Car2PhoneMode
import technology.cariad.cat.genx.ConnectionState
import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.genx.Vehicle
import technology.cariad.cat.genx.protocol.Address
import technology.cariad.cat.genx.protocol.Message
import technology.cariad.cat.genx.protocol.Priority
import technology.cariad.cat.utility.result.Success

/** The rules the parking start rests on: the starter's status and the session's single end. */
@RunWith(RobolectricTestRunner::class)
class ParkingStarterRulesTest {

    /**
     * JUnit 4 makes a new instance for each test, so every test starts from REACHABLE and
     * functionActive, and both proxy vehicles read these same flows.
     */
    private val connectionState = MutableStateFlow(ConnectionState.REACHABLE)
    private val car2PhoneMode = MutableStateFlow<Car2PhoneMode?>(Car2PhoneMode.functionActive)

    /** The genx vehicle as the starter reads it. */
    private val vehicle = Proxy.newProxyInstance(Vehicle::class.java.classLoader, arrayOf(Vehicle::class.java)) { _, method, _ ->
        when (method.name) {
            "getIdentifier" -> Vehicle.Identifier("VIN1", Antenna.OUTER)
            "getConnectionState" -> connectionState
            "getCar2PhoneMode" -> car2PhoneMode
            "getVehicleErrors" -> MutableSharedFlow<GenXError>()
            else -> null
        }
    } as Vehicle

    /**
     * Suspends until the status flow emits the expected value; a status that never comes fails the
     * test with a timeout exception after 30 seconds instead of hanging.
     */
    private fun RpaStarterImpl.awaitStatus(expected: RpaStarter.Status) =
        runBlocking { withTimeout(30_000) { status.first { it == expected } } }

    @Test
    fun invalidationOutranksADisabledReasonWhichOutranksTheCarsMode() {
        val configuration = RpaConfiguration("app", "1", ParkAssistScreenCreator(ContextResources(org.robolectric.RuntimeEnvironment.getApplication()), Translator { it }), false, false)
        val starter = RpaStarterImpl(vehicle, configuration, RpaStarterConfiguration(null, true), WeakReference { _: String -> }, null, Dispatchers.IO)
        // Reachable and in functionActive mode, the starter reports Ready.
        starter.awaitStatus(RpaStarter.Status.Ready)
        // Ready needs a connection to be allowed.
        connectionState.value = ConnectionState.UNREACHABLE
        // Unreachable turns Ready into Unknown even though the mode is still functionActive.
        starter.awaitStatus(RpaStarter.Status.Unknown)
        car2PhoneMode.value = Car2PhoneMode.pairingActive
        // pairingActive gives ReadyForQrCodePairing while the car is still unreachable, so this
        // status does not need a connection.
        starter.awaitStatus(RpaStarter.Status.ReadyForQrCodePairing)

        val off = RpaStarter.Status.Disabled(RpaStarter.Status.Disabled.DisabledReason.BLUETOOTH_DISABLED)
        starter.updateDisabledStatus(off.reason)
        // The disabled reason now outranks the pairing mode.
        starter.awaitStatus(off)
        connectionState.value = ConnectionState.INVALIDATED
        // Invalidated in turn outranks the disabled reason set before it.
        starter.awaitStatus(RpaStarter.Status.Invalidated)
        starter.close()

        // Raw values 5 and 7 map to named kinds, and an unlisted value such as Int.MAX_VALUE maps
        // to UNKNOWN instead of failing.
        assertEquals(
            listOf(Car2PhoneModeKind.READY_FOR_PARKING_IN_OR_PARKING_OUT, Car2PhoneModeKind.PLAY_PROTECTION, Car2PhoneModeKind.UNKNOWN),
            listOf(5, 7, Int.MAX_VALUE).map { Car2PhoneModeKind.fromRawValue(it) },
        )
    }

    /**
     * Sends nothing and only records each call's name in order, so the test can check which link
     * operations the engine made and in what sequence.
     */
    private class Link : P2cCommunicating {
        val calls = mutableListOf<String>()
        override fun send(bytes: ByteArray, address: Long, rpaQoS: Byte) { calls += "send" }
        override fun connect() { calls += "connect" }
        override fun disconnect() { calls += "disconnect" }
        override fun close() { calls += "close" }
    }

    @Test
    fun aStarterStaysDisabledForMissingPermissionsWhenBluetoothComesBack() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Passed as the pairing events' event flow; the assertions below show that the starter
        // reads false as missing permissions.
        val permitted = MutableStateFlow(true)
        val pairings = object : PairingEvent {
            override val eventFlow = permitted
            override val stateFlow = MutableStateFlow(setOf("VIN1"))
            override suspend fun sendRequest(vin: String, antenna: Antenna) {}
            override suspend fun execute() {}
            override suspend fun pair(event: PairingEvent.Event) {}
            override suspend fun readValue() {}
            override fun disconnect() {}
            override fun findVehicle(vin: String, antenna: Antenna) = vehicle
            override fun close() {}
        }
        // Broadcasts the adapter's state change and idles the main looper, so receivers on the
        // main thread handle it before the test waits for a status.
        val bluetooth = { on: Boolean ->
            app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, if (on) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val configuration = RpaConfiguration("app", "1", ParkAssistScreenCreator(ContextResources(app), Translator { it }), false, false)
        val manager = RpaStarterManager(app, null, configuration, pairings, Dispatchers.IO)
        // The cast gives the implementation type that the awaitStatus extension needs.
        val starter = manager.subscribe("VIN1", RpaStarterConfiguration(null, true)) as RpaStarterImpl
        bluetooth(true)
        starter.awaitStatus(RpaStarter.Status.Ready)
        val missing = RpaStarter.Status.Disabled(RpaStarter.Status.Disabled.DisabledReason.MISSING_PERMISSIONS)
        permitted.value = false
        starter.awaitStatus(missing)
        bluetooth(false)
        // Bluetooth off replaces the missing-permissions reason with BLUETOOTH_DISABLED.
        starter.awaitStatus(RpaStarter.Status.Disabled(RpaStarter.Status.Disabled.DisabledReason.BLUETOOTH_DISABLED))
        // Bluetooth back on: the permissions are still missing.
        bluetooth(true)
        // Bluetooth back on restores the earlier reason and not Ready.
        starter.awaitStatus(missing)
        permitted.value = true
        // Ready returns only once the permission flow is true again.
        starter.awaitStatus(RpaStarter.Status.Ready)
        manager.close()
    }

    @Test
    fun aSessionEndsOnceWhenItsOpenLinkIsLostButNotWhileItConnects() {
        val link = Link()
        val engine = TrajectoryEngine(
            link, RemoteParkAssistDependencies(ThreadDispatcher(), ParkingCoreLogger.Default, false),
            TrajectoryConfig.Companion().defaultConfig(), VehiclePlatform.entries.toSet(), DebugConfig(),
        )
        var finished = 0
        // The finish callback counts how often the session ends; the count is checked below.
        engine.start({ }) { finished++ }
        // The vehicle's earlier state, reported while the link is being made.
        engine.onConnectionState(ConnectionStatus.DISCONNECTED)
        // A DISCONNECTED report before any connection leaves the session CONNECTING instead of
        // ending it.
        assertEquals(TrajectoryEngine.SessionState.CONNECTING, engine.sessionState)
        engine.onConnectionState(ConnectionStatus.CONNECTED)
        assertEquals(TrajectoryEngine.SessionState.OPEN, engine.sessionState)

        // Three end signals in a row (a lost link, a connection error and stop); the finish count
        // of 1 below shows that the session ends just once.
        engine.onConnectionState(ConnectionStatus.DISCONNECTED)
        engine.onConnectionError(ConnectionErrorStatus.Disconnected, "dropped")
        engine.stop()
        // Runs any work posted to the main looper before the final state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TrajectoryEngine.SessionState.ENDED, engine.sessionState)
        // Once connected, the MLB controller asks the car to start the session.
        assertEquals(listOf("connect", "send", "close"), link.calls)
        assertEquals(1, finished)
    }

    @Test
    fun theLinkSendsEachMessageWithThePriorityAndQueuingOfItsByteOnlyOnceConnected() {
        val sent = mutableListOf<Message>()
        // Keeps every Message passed to send; all other calls return null.
        val connection = Proxy.newProxyInstance(Vehicle.Connection::class.java.classLoader, arrayOf(Vehicle.Connection::class.java)) { _, method, args ->
            if (method.name == "send") sent += args[0] as Message
            null
        } as Vehicle.Connection
        // Flows for the remaining getters, so the communicator collects flows that never emit
        // instead of getting null.
        val flows = mapOf("getSendWindowState" to MutableSharedFlow<Any>(), "getSoftwareStackIncompatibility" to MutableSharedFlow<Any>(),
            "getLinkParameters" to MutableSharedFlow<Any>(), "getVehicleErrors" to MutableSharedFlow<Any>())
        // Its connect hands a successful connection to the callback at argument index 3 as soon as
        // the communicator asks for one.
        val linked = Proxy.newProxyInstance(Vehicle::class.java.classLoader, arrayOf(Vehicle::class.java)) { _, method, args ->
            when (method.name) {
                "getIdentifier" -> Vehicle.Identifier("VIN1", Antenna.OUTER)
                "getConnectionState" -> connectionState
                "getCar2PhoneMode" -> car2PhoneMode
                "connect" -> @Suppress("UNCHECKED_CAST") (args[3] as (Any) -> Unit)(Success<Vehicle.Connection, GenXError>(connection))
                else -> flows[method.name]
            }
        } as Vehicle
        val communicator = RpaCommunicator(linked, ThreadDispatcher(), false, null, Dispatchers.IO)
        val address = GenXMappingsKt.getPhoneAddressPa1(Address.Companion).rawValue

        communicator.send(byteArrayOf(1), address, 5)
        // A message sent before connecting never reaches the connection, and the list checked
        // below shows it is not kept for later either.
        assertEquals(emptyList<Message>(), sent)
        communicator.connect()
        communicator.send(byteArrayOf(2), address, 5)
        // QoS byte 5 gives HIGH priority with queuing; byte 2 gives MIDDLE without queuing, as the
        // assertion below checks.
        communicator.send(byteArrayOf(3), address, 2)
        // No priority has the byte 8: the message is dropped.
        communicator.send(byteArrayOf(4), address, 8)
        assertEquals(listOf(Priority.HIGH to true, Priority.MIDDLE to false), sent.map { it.priority to it.requiresQueuing })
        // Only payloads 2 and 3 arrive: byte 1 came before the connection and byte 4 carried an
        // unknown QoS.
        assertEquals(listOf(2, 3), sent.map { it.data.single().toInt() })
        communicator.close()
    }
}
