package unnamed

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import technology.cariad.cat.genx.Antenna
import technology.cariad.cat.genx.DeviceInformation
import technology.cariad.cat.genx.ScanningManager
import technology.cariad.cat.genx.Vehicle
import technology.cariad.cat.genx.VehicleManager
import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.genx.protocol.data.LinkParameters
import technology.cariad.cat.utility.result.Success

// Used by RpaPlugin and RpaStarterManager: the parking plugin's pairing manager on
// the genx link. It keeps the vehicles paired with this phone (the local pairings that the QR-code
// pairing stores, and the account's vehicles that the plugin hands in as antennas), registers them
// with its vehicle manager, scans for them and finds their vehicles.

/** The plugin's pairings with the genx vehicles, the phone's permissions and the scanning for them. */
interface PairingEvent {
    /** Whether every permission that scanning and connecting need is granted. */
    val eventFlow: StateFlow<Boolean>

    /** The VINs paired with this phone. */
    val stateFlow: StateFlow<Set<String>>

    /** Reads the pairings of [vin] again (after a pairing changed them). */
    suspend fun sendRequest(vin: String, antenna: Antenna)

    /** Starts scanning for the paired vehicles. */
    suspend fun execute()

    /** Registers the event's pairing, which the pairing manager that made it keeps. */
    suspend fun pair(event: Event)

    /** Reads all pairings again and registers them. */
    suspend fun readValue()

    /** Stops scanning. */
    fun disconnect()

    /** The paired vehicle of [vin] at the antenna, null when the VIN is not paired. */
    fun findVehicle(vin: String, antenna: Antenna): Vehicle?

    fun close()

    data class Event(val pairing: Pairing)

    interface PermissionHandler {
        fun onPermissionDenied(permission: Permission)

        suspend fun onRationaleRequired(permission: Permission): RationaleResult

        suspend fun onPermissionGranted(permission: Permission): PermissionResult

        fun shouldShowRationale(permission: Permission): Boolean

        enum class RationaleResult { ACCEPTED, DECLINED }

        enum class PermissionResult { GRANTED, DENIED }
    }

    /** The pairings that the app hands the plugin (the account's vehicles). */
    interface AntennaSource {
        val stateFlow: StateFlow<Set<Pairing>>

        fun clearState()
    }

    object Factory {
        fun create(
            activity: Activity,
            permissionHandler: PermissionHandler,
            storage: SecureStorage,
            identity: DeviceInformation,
            antennas: AntennaSource,
            id: String,
            localKeyPair: EdDSASigning.KeyPair,
        ): PairingEvent = GenXPairings(activity, permissionHandler, storage, identity, antennas, id, localKeyPair)
    }

    companion object {
        val factory = Factory
    }
}

private class GenXPairings(
    private val activity: Activity,
    permissionHandler: PairingEvent.PermissionHandler,
    storage: SecureStorage,
    identity: DeviceInformation,
    private val antennas: PairingEvent.AntennaSource,
    private val id: String,
    localKeyPair: EdDSASigning.KeyPair,
) : PairingEvent {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val repository = Car2PhonePairingRepository(storage, activity.packageName, Dispatchers.IO)
    private val vehicleManager = VehicleManager(activity.applicationContext, localKeyPair, identity, LinkParameters.RequestValues(), DefaultCompletionHandler, storage)
    private val permissions = PermissionChecker(activity)
    private val granted = MutableStateFlow(allGranted())
    private val pairings = MutableStateFlow<Set<Pairing>>(emptySet())
    private val paired = MutableStateFlow<Set<String>>(emptySet())
    private var scanning: ScanningManager.ScanningToken? = null
    @Volatile private var scanRequested = false
    private var starting = false
    private val resumeObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) scope.launch { if (scanRequested) execute() else granted.value = allGranted() }
    }

    override val eventFlow: StateFlow<Boolean> = granted.asStateFlow()
    override val stateFlow: StateFlow<Set<String>> = paired.asStateFlow()

    init {
        antennas.stateFlow.onEach { register() }.launchIn(scope)
        // The permission and Bluetooth screens pause and resume the activity: what they changed
        // is read again then, and a requested scan that could not start starts.
        scope.launch(Dispatchers.Main) {
            (activity as? LifecycleOwner)?.lifecycle?.addObserver(resumeObserver)
        }
    }

    private fun allGranted() = !permissions.hasMissingPermissions()

    /** The local pairings (with [added], whose write may still be under way) and the account's, registered with the vehicle manager. */
    private fun register(added: Pairing? = null) {
        val all = repository.restoreLocalPairings() + setOfNotNull(added) + antennas.stateFlow.value
        pairings.value = all
        vehicleManager.registerVehicles(
            all.groupBy { it.vin }.map { (vin, each) ->
                VehicleManager.VehicleInformation(vin, each.firstNotNullOfOrNull { it.innerAntennaInformation }, each.firstNotNullOfOrNull { it.outerAntennaInformation })
            },
        ) { error ->
            if (error != null) Logger.warn { "$id: registering the pairings failed: $error" }
            paired.value = all.map { it.vin }.toSet()
        }
    }

    override suspend fun sendRequest(vin: String, antenna: Antenna) = register()

    override suspend fun execute() {
        scanRequested = true
        granted.value = allGranted()
        synchronized(this) {
            if (!granted.value || scanning != null || starting) return
            starting = true
        }
        vehicleManager.startScanningForClients(DefaultCompletionHandler) { result ->
            synchronized(this@GenXPairings) {
                starting = false
                if (result is Success) {
                    if (scanRequested) scanning = result.result else result.result.close()
                } else Logger.warn { "$id: scanning failed: $result" }
            }
        }
    }

    override suspend fun pair(event: PairingEvent.Event) {
        register(event.pairing)
    }

    override suspend fun readValue() = register()

    override fun disconnect() {
        synchronized(this) {
            scanRequested = false
            scanning?.close()
            scanning = null
        }
    }

    override fun findVehicle(vin: String, antenna: Antenna): Vehicle? {
        val pairing = pairings.value.filter { it.vin == vin }
        val present = when (antenna) {
            Antenna.INNER -> pairing.any { it.innerAntennaInformation != null }
            Antenna.OUTER -> pairing.any { it.outerAntennaInformation != null }
        }
        return if (present && vin in paired.value) vehicleManager.vehicle(Vehicle.Identifier(vin, antenna)) else null
    }

    override fun close() {
        disconnect()
        scope.cancel()
        activity.runOnUiThread { (activity as? LifecycleOwner)?.lifecycle?.removeObserver(resumeObserver) }
        vehicleManager.close()
    }
}
