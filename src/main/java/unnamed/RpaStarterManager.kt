/*
 * Keeps one weakly held starter per vehicle identifier and keeps each starter's disabled status in
 * line with two boolean flows: permission grant from the pairing manager and Bluetooth state.
 * subscribe builds a starter for a vehicle the pairing manager finds and sets its status from the
 * current flow values. Collectors started in init push later changes to starters, and a change to
 * the paired set closes starters whose identifier left it. sendRequest, execute, pair, readValue
 * and disconnect forward straight to the pairing manager, and close() shuts down starters, the
 * Bluetooth manager and this scope.
 */
package unnamed

import android.content.Context
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import technology.cariad.cat.genx.Antenna
import unnamed.RpaStarter.Status.Disabled

class RpaStarterManager constructor(
    context: Context,
    private val starterDependencies: Job?,
    private val rpaConfiguration: RpaConfiguration,
    private val pairingManager: PairingEvent,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val bluetoothStateManager: BluetoothStateManager = BluetoothStateManager.create(
        context
    ),
) : DeviceConnection, CoroutineScope {

    // Whether close() also closes the pairing manager.
    var ownsPairingManager: Boolean = false

    /**
     * The collectors started in init are launched in this context, so they stop when close()
     * cancels it.
     */
    override val coroutineContext: CoroutineContext = CoroutineContextFactory.create(
        scopeName = "RPAPlugin",
        additionalContext = ioDispatcher,
        parentJob = starterDependencies,
    )

    override val connectionState: StateFlow<Boolean>
        get() = bluetoothStateManager.bluetoothState

    override val eventFlow: StateFlow<Boolean>
        get() = pairingManager.eventFlow

    /**
     * Values are weak, so an entry may hold a cleared reference; every pass skips those through
     * mapNotNull, and they leave the map only when subscribe overwrites them, removeStartersNotIn
     * drops them, or close() clears the map.
     */
    private val requestedStarters: ConcurrentHashMap<String, WeakReference<RpaStarterImpl>> =
        ConcurrentHashMap()

    // Held here, as the starters hold it weakly: a closed starter leaves requestedStarters, and the next subscribe builds a new one.
    private val removeStarter: (String) -> Unit = { vinToRemove -> requestedStarters.remove(vinToRemove) }

    init {
        pairingManager.eventFlow
            .onEach { permissionsGranted ->
                RemoteParkAssistLog.logDebug(this) {
                    "areAllRequirePermissionsGrantedCollectJob: permissionsGranted = $permissionsGranted"
                }
                if (permissionsGranted) {
                    // A granted permission lifts only its own reason: with Bluetooth still off,
                    // affected starters move to BLUETOOTH_DISABLED, otherwise to a null reason.
                    applyMatchingState(Disabled.DisabledReason.MISSING_PERMISSIONS)
                } else {
                    // A lost permission overrides every live starter, whatever reason it currently
                    // shows.
                    applyStateToAll(Disabled.DisabledReason.MISSING_PERMISSIONS)
                }

            }.launchIn(this)

        bluetoothStateManager.bluetoothState
            .onEach { isBluetoothEnabled ->
                RemoteParkAssistLog.logDebug(this) {
                    "isBluetoothEnabledCollectJob: isBluetoothEnabled = $isBluetoothEnabled"
                }
                if (isBluetoothEnabled) {
                    applyMatchingState(Disabled.DisabledReason.BLUETOOTH_DISABLED)
                } else {
                    applyStateToAll(Disabled.DisabledReason.BLUETOOTH_DISABLED)
                }

            }.launchIn(this)

        pairingManager.stateFlow
            .onEach { pairedVINs ->
                RemoteParkAssistLog.logDebug(this) { "pairedVINsCollectJob: pairedVINs = $pairedVINs" }
                removeStartersNotIn(pairedVINs)
            }.launchIn(this)
    }

    override val stateFlow: StateFlow<Set<String>>
        get() = pairingManager.stateFlow

    /**
     * Updates starters disabled for exactly this reason, or not currently showing a disabled
     * status, to the reason that still holds, if any; one disabled for another reason keeps its
     * status.
     */
    private fun applyMatchingState(state: Disabled.DisabledReason) {
        requestedStarters.values.asSequence()
            .mapNotNull { it.get() }
            .filter { rpaStar ->
                val value = rpaStar.status.value
                value !is Disabled || value.reason == state
            }
            .forEach { rpaStar ->
                rpaStar.updateDisabledStatus(remainingDisabledReason())
            }
    }

    /**
     * Permissions are checked first, so when both permissions and Bluetooth are off the result is
     * MISSING_PERMISSIONS; null means nothing disables the starters.
     */
    private fun remainingDisabledReason(): Disabled.DisabledReason? = when {
        !pairingManager.eventFlow.value -> Disabled.DisabledReason.MISSING_PERMISSIONS
        !bluetoothStateManager.bluetoothState.value -> Disabled.DisabledReason.BLUETOOTH_DISABLED
        else -> null
    }

    private fun applyStateToAll(state: Disabled.DisabledReason) {
        requestedStarters.values.asSequence()
            .mapNotNull { it.get() }
            .forEach { rpaStar ->
                rpaStar.updateDisabledStatus(state)
            }
    }

    /**
     * Uses the same OUTER antenna that subscribe uses when it looks up the vehicle.
     */
    override suspend fun sendRequest(vin: String) {
        pairingManager.sendRequest(vin, Antenna.OUTER)
    }

    override fun close() {
        RemoteParkAssistLog.logDebug(this) { "close()" }

        val startersToClose =
            requestedStarters.values.mapNotNull { starter -> starter.get() }

        // The map is cleared before the starters close, so any removal they trigger through
        // onClose finds nothing. The list built above holds strong references, so no starter is
        // collected partway through the loop.
        requestedStarters.clear()
        startersToClose.forEach { starter -> starter.close() }

        bluetoothStateManager.close()
        // ownsPairingManager defaults to false, and in that case the pairing manager stays open
        // after close().
        if (ownsPairingManager) {
            pairingManager.close()
        }
        // Cancelling last stops the three collectors. After this, the scope cannot launch new
        // work.
        cancel("close()")
    }

    override suspend fun execute() {
        pairingManager.execute()
    }

    override suspend fun pair(event: PairingEvent.Event) {
        pairingManager.pair(event)

    }

    override suspend fun readValue() {
        pairingManager.readValue()
    }

    override fun disconnect() {
        pairingManager.disconnect()
    }

    override fun subscribe(
        vin: String,
        rpaStarterConfiguration: RpaStarterConfiguration,
    ): RpaStarter? {
        RemoteParkAssistLog.logDebug(this) {
            "rpaStarterFor(): vin = $vin (already requestedStarters = $requestedStarters)"
        }
        // A live starter is returned as is, and the rpaStarterConfiguration passed in this call is
        // ignored.
        requestedStarters[vin]?.get()?.let { starter ->
            return starter
        }

        val vehicle = pairingManager.findVehicle(vin, Antenna.OUTER)
        // An unknown vehicle yields null and stores nothing, so a later call with the same VIN
        // looks the vehicle up again.
        if (vehicle == null) {
            RemoteParkAssistLog.logWarn(this) {
                "rpaStarterFor(): Vehicle with VIN = '$vin' not found."
            }
            return null
        }

        val starter: RpaStarterImpl = RpaStarterImpl(
            vehicle = vehicle,
            rpaConfiguration = rpaConfiguration,
            rpaStarterConfiguration = rpaStarterConfiguration,
            onClose = WeakReference(removeStarter),
            parentJob = starterDependencies,
            ioDispatcher = ioDispatcher
        )
        requestedStarters[vin] = WeakReference(starter)
        // The collectors above only see changes: a starter made while permissions are missing or
        // Bluetooth is off starts disabled.
        if (!pairingManager.eventFlow.value) starter.updateDisabledStatus(Disabled.DisabledReason.MISSING_PERMISSIONS)
        if (!bluetoothStateManager.bluetoothState.value) starter.updateDisabledStatus(Disabled.DisabledReason.BLUETOOTH_DISABLED)
        return starter
    }

    private fun removeStartersNotIn(pairedVINs: Set<String>) {
        // The keys are copied so that removing entries does not change the set being iterated. For
        // example, keys {A, B} with paired set {B} leave {A}, so A is removed and closed; an empty
        // paired set closes every starter.
        val keysNotPaired = HashSet(requestedStarters.keys)
        keysNotPaired.removeAll(pairedVINs)
        keysNotPaired.forEach { vin ->
            RemoteParkAssistLog.logInfo(this) { "removeRPAStarterIfNotPairedAnymore(): remove and close $vin" }
            val starter = requestedStarters.remove(vin)
            // A cleared reference is only dropped from the map, since there is no starter left to
            // close.
            starter?.get()?.close()
        }
    }
}
