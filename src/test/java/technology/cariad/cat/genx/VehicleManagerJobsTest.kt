/*
 * Runs VehicleManager against a CarStandIn car whose GATT side is served by ShadowCarGatt. It
 * covers registration, scanning and reachability, lost-beacon forwarding, the QR-code key
 * exchange, sending and receiving over a connection, a dropped link and coroutine failure
 * handling. The manager is built lazily after Bluetooth LE, permissions and the adapter are set
 * up, and it is closed after a test only if that test created it. Outcomes arrive through
 * callbacks into thread-safe lists. Each test polls them with awaitWhileAdvertising, which keeps
 * the car advertising and runs the main looper between polls.
 */
package technology.cariad.cat.genx

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlin.reflect.KType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.genx.CarStandIn
import stubs.genx.ShadowCarGatt
import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.genx.crypto.RemoteCredentials
import technology.cariad.cat.genx.protocol.Address
import technology.cariad.cat.genx.protocol.Message
import technology.cariad.cat.genx.protocol.Priority
import technology.cariad.cat.genx.protocol.data.LinkParameters
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success
import unnamed.Beacon
import unnamed.Car2PhonePairingRepository
import unnamed.CompletionHandler
import unnamed.PairingExceptionHandler
import unnamed.PairingManager
import unnamed.SecureStorage
import unnamed.WorkerCoroutineScope

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCarGatt::class])
class VehicleManagerJobsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private val car = CarStandIn(vin = "WVWZZZTESTVIN0001")
    /**
     * KeyPair() can return null, hence the !!. Its public key is what registerPairedCar makes the
     * car trust.
     */
    private val keyPair = EdDSASigning.KeyPair()!!
    /**
     * Backs the manager's secure storage, and the key exchange test reads it to see that
     * credentials were stored.
     */
    private val storage = MemorySecureStorage()
    /**
     * Runs each completion callback at once on the thread that completes it, so results land in
     * the lists without a dispatch step.
     */
    private val immediately = CompletionHandler { it() }
    /**
     * The system feature, the three permissions and the enabled adapter are all set before the
     * constructor runs, so the manager starts with Bluetooth LE usable.
     */
    private val managerCreation = lazy {
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
        )
        shadowOf(adapter).setEnabled(true)
        VehicleManager(
            context, keyPair, DeviceInformation("Phone", "App", "Maker", "Model", "15", "1.0"),
            LinkParameters.RequestValues(), immediately, storage,
        )
    }
    private val manager: VehicleManager by managerCreation

    @After
    fun close() {
        // A test that never reads manager, such as the beacon receiver test, leaves the lazy value
        // unset. Without this check, closing would build a manager only to close it.
        if (!managerCreation.isInitialized()) return
        // Runs work still queued on the main looper before the manager closes.
        shadowOf(Looper.getMainLooper()).idle()
        manager.close()
    }

    /** Waits for [done], while the car keeps advertising as a real one does (unless it is gone). */
    private fun <T> awaitWhileAdvertising(advertising: Boolean = true, done: () -> T?): T {
        // Polls up to 150 times with 100 ms sleeps, about 15 s in all. A non-null result from done
        // returns at once, before any further advertising.
        repeat(150) {
            done()?.let { return it }
            if (advertising) car.advertise(adapter)
            Thread.sleep(100)
            // The beacon scanner works on the main thread.
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("Timed out")
    }

    private fun registerPairedCar(): Vehicle {
        // The car holds paired phones as lowercase hex with two digits per byte of the phone's
        // public key; for example, bytes 0x0A, 0xFF give 0aff.
        car.pairedPhones.add(keyPair.publicKey.rawValue.joinToString("") { "%02x".format(it) })
        // The credentials are the car's public key, advertisement secret and lamSecret, paired
        // with its beacon major and minor.
        val antenna = Vehicle.AntennaInformation(
            RemoteCredentials(EdDSASigning.PublicKey(car.publicKey)!!, car.advertisementSecret, car.lamSecret), car.major, car.minor,
        )
        val registered = CopyOnWriteArrayList<GenXError?>()
        manager.registerVehicles(listOf(VehicleManager.VehicleInformation(car.vin, antenna, null)), immediately) { registered.add(it) }
        // Exactly one callback carrying a null error counts as a successful registration, and an
        // error in that callback fails the equality.
        assertEquals(listOf<GenXError?>(null), awaitWhileAdvertising { registered.takeIf { it.isNotEmpty() } })
        // The registered VIN is looked up together with the INNER antenna.
        return manager.vehicle(Vehicle.Identifier(car.vin, Antenna.INNER))
    }

    private fun startScanning() {
        val token = CopyOnWriteArrayList<Result<ScanningManager.ScanningToken, GenXError>>()
        manager.startScanningForClients(immediately) { token.add(it) }
        // Only the first result counts, and it must be a Success carrying a scanning token.
        assertTrue(awaitWhileAdvertising { token.firstOrNull() } is Success)
    }

    @Test
    fun scanningFindsTheRegisteredCarByItsAdvertisementAndLosesItWhenItStops() {
        val vehicle = registerPairedCar()
        startScanning()

        awaitWhileAdvertising { vehicle.connectionState.value.takeIf { it == ConnectionState.REACHABLE } }
        // A reachable vehicle reports functionActive, and once the vehicle is unreachable the mode
        // goes back to null.
        assertEquals(Car2PhoneMode.functionActive, vehicle.car2PhoneMode.value)

        // An antenna that has not advertised for five seconds is lost.
        awaitWhileAdvertising(advertising = false) { vehicle.connectionState.value.takeIf { it == ConnectionState.UNREACHABLE } }
        assertEquals(null, vehicle.car2PhoneMode.value)
    }

    @Test
    fun aBeaconThatTheScannerLostIsForwardedAsOutOfRange() {
        // Built from the standard beacon UUID and the car's major and minor. The test never reads
        // manager, so none is created.
        val beacon = Beacon(VehicleManager.standardBeaconUUID, car.major, car.minor)

        // The receiver is called directly with the scanner's lost action. It must rebroadcast
        // under ACTION_BEACON_OUT_OF_RANGE with the same beacon as extra.
        VehicleManagerBeaconReceiver().onReceive(
            context, Intent("technology.cariad.cat.beaconscanner.action.BEACON_LOST").putExtra("EXTRA_BEACON", beacon),
        )

        // last picks the newest broadcast with the forwarded action, so earlier intents do not
        // matter.
        val forwarded = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last { it.action == VehicleManager.ACTION_BEACON_OUT_OF_RANGE }
        assertEquals(VehicleManager.ACTION_BEACON_OUT_OF_RANGE, forwarded.action)
        assertEquals(beacon, forwarded.getParcelableExtra(VehicleManager.INTENT_EXTRAS_BEACON, Beacon::class.java))
    }

    /**
     * Puts either the success list or the error into one list, so the first element shows how the
     * exchange ended and tests cast it to match. onKeyExchangeStarted is ignored.
     */
    private class KeyExchangeResult : KeyExchangeDelegate {
        val outcome = CopyOnWriteArrayList<Any>()
        override fun onKeyExchangeStarted() {}
        override fun onKeyExchangeSucceeded(keyExchangeInformation: List<KeyExchangeInformation>) { outcome.add(keyExchangeInformation) }
        override fun onKeyExchangeFailed(vin: String, error: GenXError) { outcome.add(error) }
    }

    @Test
    fun theKeyExchangeFromTheQRCodePairsWithTheCarAndItsOuterAntenna() {
        // Pairing mode is switched on before the exchange; the failing test below never sets it.
        car.pairingMode = true
        val qrCode = (QRCode.parseFromString(car.pairingQrCode()) as Success).result
        val result = KeyExchangeResult()

        manager.startKeyExchange(qrCode, result)

        @Suppress("UNCHECKED_CAST")
        val information = awaitWhileAdvertising { result.outcome.firstOrNull() } as List<KeyExchangeInformation>
        // The inner antenna's information comes first and the outer one's second, each with its
        // own public key.
        assertEquals(listOf(Antenna.INNER, Antenna.OUTER), information.map { it.vehicleIdentifier.antenna })
        assertArrayEquals(car.publicKey, information[0].remotePublicSigningKey.rawValue)
        assertArrayEquals(car.outerPublicKey, information[1].remotePublicSigningKey.rawValue)
        assertArrayEquals(car.outerAdvertisementSecret, information[1].advertisementSecret)
        // The exchange also made the car record this phone.
        assertTrue(car.pairedPhones.isNotEmpty())
        // The session that the key exchange service opened left its credentials in the store.
        assertTrue(storage.values.isNotEmpty())
    }

    @Test
    fun aRepeatedKeyExchangeThatNeedsNoOuterKeysLeavesNoVehicleRegistered() {
        val qrCode = (QRCode.parseFromString(car.pairingQrCode()) as Success).result
        val first = KeyExchangeResult()
        car.pairingMode = true
        manager.startKeyExchange(qrCode, first)
        // The first exchange's outcome is awaited before the second starts, so the two never
        // overlap.
        awaitWhileAdvertising { first.outcome.firstOrNull() }

        // The car has handed this phone its outer keys already: the second exchange ends with the inner antenna.
        val second = KeyExchangeResult()
        car.pairingMode = true
        manager.startKeyExchange(qrCode, second)
        @Suppress("UNCHECKED_CAST")
        val information = awaitWhileAdvertising { second.outcome.firstOrNull() } as List<KeyExchangeInformation>
        assertEquals(listOf(Antenna.INNER), information.map { it.vehicleIdentifier.antenna })
        // The vehicle made for the exchange alone goes again.
        awaitWhileAdvertising { Unit.takeIf { !manager.isAnyVehicleRegistered } }
    }

    @Test
    fun aCarOutOfPairingModeFailsTheKeyExchange() {
        val qrCode = (QRCode.parseFromString(car.pairingQrCode()) as Success).result
        val result = KeyExchangeResult()

        manager.startKeyExchange(qrCode, result)

        // pairingMode is never set in this test. The exchange fails with a CoreGenX error whose
        // status is vehicleNotInPairingActive.
        val error = awaitWhileAdvertising { result.outcome.firstOrNull() } as GenXError.CoreGenX
        assertEquals(CoreGenXStatus.vehicleNotInPairingActive, error.status)
    }

    /**
     * Collects received messages and drop errors from the connection delegate into thread-safe
     * lists that the polling reads.
     */
    private class ConnectionEvents : Vehicle.Connection.Delegate {
        val received = CopyOnWriteArrayList<Message>()
        val dropped = CopyOnWriteArrayList<GenXError>()
        override fun onConnectionDropped(connection: Vehicle.Connection, error: GenXError) { dropped.add(error) }
        override fun onConnectionReceived(connection: Vehicle.Connection, message: Message) { received.add(message) }
    }

    /**
     * Scanning must run and the vehicle must be REACHABLE before connect is called. The connection
     * subscribes to vehicleDataResponse only, and a failed connect makes the Success cast throw.
     */
    private fun connect(vehicle: Vehicle, events: ConnectionEvents): Vehicle.Connection {
        startScanning()
        awaitWhileAdvertising { vehicle.connectionState.value.takeIf { it == ConnectionState.REACHABLE } }
        val connected = CopyOnWriteArrayList<Result<Vehicle.Connection, GenXError>>()
        vehicle.connect(events, setOf(Address.vehicleDataResponse), immediately) { connected.add(it) }
        return (awaitWhileAdvertising { connected.firstOrNull() } as Success).result
    }

    @Test
    fun aConnectionSendsToTheCarAndReceivesItsAnswerUntilDisconnected() {
        val vehicle = registerPairedCar()
        val events = ConnectionEvents()
        val connection = connect(vehicle, events)
        // On connecting, the link parameters were negotiated with the car.
        assertEquals(LinkParameters.RequestValues().intervalMaxFactor, runBlocking { vehicle.linkParameters.first() }.interval)

        val sent = CopyOnWriteArrayList<GenXError?>()
        // Sends "status" with HIGH priority to vehicleDataRequest, and the send callback receives
        // null on success.
        connection.send(Message(Address.vehicleDataRequest, Priority.HIGH, false, "status".toByteArray()), immediately) { sent.add(it) }

        val answer = awaitWhileAdvertising { events.received.firstOrNull() }
        assertEquals(listOf<GenXError?>(null), sent)
        assertEquals(Address.vehicleDataResponse, answer.address)
        // The car answers with its VIN followed by the sent payload, for example
        // WVWZZZTESTVIN0001status.
        assertEquals(car.vin + "status", String(answer.data))

        // The connection is closed and its state is awaited out of CONNECTED before the vehicle is
        // unregistered.
        connection.close()
        awaitWhileAdvertising { vehicle.connectionState.value.takeIf { it != ConnectionState.CONNECTED } }
        val unregistered = CopyOnWriteArrayList<GenXError?>()
        manager.unregisterVehicle(car.vin, immediately) { unregistered.add(it) }
        // Unregistering the only vehicle succeeds with null and leaves none registered.
        assertEquals(listOf<GenXError?>(null), awaitWhileAdvertising { unregistered.takeIf { it.isNotEmpty() } })
        assertEquals(false, manager.isAnyVehicleRegistered)
    }

    @Test
    fun aLostLinkDropsTheConnectionWithTheCoresError() {
        val vehicle = registerPairedCar()
        val events = ConnectionEvents()
        connect(vehicle, events)

        // The car ends the link from its side. The delegate's onConnectionDropped then receives a
        // CoreGenX error with status badConnection.
        car.dropConnection()

        val error = awaitWhileAdvertising { events.dropped.firstOrNull() } as GenXError.CoreGenX
        assertEquals(CoreGenXStatus.badConnection, error.status)
    }

    @Test
    fun aCoroutineThatFailsInTheManagersThePairingsOrTheWorkersScopeIsLoggedAndEndsNoThread() {
        // Built over the same storage and manager, and its PairingExceptionHandler serves the
        // second scope checked below.
        val pairingManager = PairingManager(Car2PhonePairingRepository(storage, "test", Dispatchers.IO), manager)
        // Three scopes are checked: the manager itself, a supervisor scope with the pairing
        // handler, and one on the worker context.
        for (scope in listOf(manager as CoroutineScope, CoroutineScope(SupervisorJob() + PairingExceptionHandler(pairingManager)), CoroutineScope(WorkerCoroutineScope.workerContext))) {
            val uncaught = CopyOnWriteArrayList<Throwable>()
            // Dispatchers.Unconfined starts the failing body at once on the new thread, so an
            // exception that the scope does not handle would reach that thread's uncaught handler.
            // The thread is created unstarted so the handler is set before it runs, and join waits
            // for it to end.
            thread(start = false) { scope.launch(Dispatchers.Unconfined) { error("failed") } }
                .apply { setUncaughtExceptionHandler { _, e -> uncaught.add(e) }; start(); join() }
            // An empty list means the scope's own handling took the exception.
            assertEquals(emptyList<Throwable>(), uncaught)
        }
        // The pairing manager registered its pairings: the beacon scanner's ranging update, which goes by the main
        // thread, ends before the manager closes on that thread.
        repeat(40) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The app's secure storage, in memory: typed values as JSON of their serializer. */
    private class MemorySecureStorage : SecureStorage {
        /**
         * Maps keys to JSON strings, and ConcurrentHashMap lets the manager's threads and the test
         * use it at the same time.
         */
        val values = java.util.concurrent.ConcurrentHashMap<String, String>()

        /**
         * Deleting always succeeds, whether or not the key was present.
         */
        override suspend fun delete(key: String) = kotlin.Result.success(Unit).also { values.remove(key) }

        /**
         * A missing key gives success with null here, unlike getTyped.
         */
        override suspend fun get(key: String) = kotlin.Result.success(values[key])

        @Suppress("UNCHECKED_CAST")
        override suspend fun put(key: String, value: Any, clazz: KType): kotlin.Result<Unit> {
            // The serializer is looked up from the runtime KType and cast to KSerializer<Any>, so
            // one map holds values of every type.
            values[key] = Json.encodeToString(serializer(clazz) as KSerializer<Any>, value)
            return kotlin.Result.success(Unit)
        }

        /**
         * A missing key fails with EntryNotFound, and a present one is decoded with the serializer
         * for typeInfo.
         */
        @Suppress("UNCHECKED_CAST")
        override suspend fun <T : Any> getTyped(key: String, typeInfo: KType): kotlin.Result<T?> =
            values[key]?.let { kotlin.Result.success(Json.decodeFromString(serializer(typeInfo) as KSerializer<T>, it)) }
                ?: kotlin.Result.failure(SecureStorage.StorageError.EntryNotFound(key))
    }
}
