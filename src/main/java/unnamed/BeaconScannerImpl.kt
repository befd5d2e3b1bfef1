/*
 * Scans for iBeacon-format beacons through the AltBeacon BeaconManager and turns ranging results
 * into proximity states and signal updates on shared flows. Callers pass the beacons to watch to
 * startRanging, which turns each Identifier into a monitored Region, and call startScanning, which
 * checks availability and permissions and starts monitoring. The library's monitor callbacks in
 * RegionMonitor start or stop ranging a region, and its range callbacks feed onBeaconsRanged,
 * which emits only changed values. The region sets and last-value maps are shared between the
 * Mutex-guarded suspend methods, which touch the manager on the main thread, and those callbacks.
 * close stops scanning, unregisters everything from the shared manager and cancels the scope.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.MonitorNotifier
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region
import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import technology.cariad.cat.lcclog.logWarn

/**
 * Wraps the log call in a LogRecord tagged "BeaconScanner", passing the message lambda uncalled
 * together with the class of the source object and the calling thread's name.
 */
private fun logMessage(
    level: LogLevel,
    source: Any,
    message: () -> Any
) {
    Logger.log(
        LogRecord(
            "BeaconScanner",
            level,
            message,
            null,
            source.correctedClassFromThisDoNotUse(),
            Thread.currentThread().name
        )
    )
}

/**
 * Acts as its own coroutine scope, so emits launched from the non-suspending library callbacks run
 * on the I/O dispatcher and end when close cancels the scope.
 */
internal class BeaconScannerImpl(
    context: Context,
    supervisorJob: Job,
    ioDispatcher: CoroutineDispatcher,
) : BeaconScanner, CoroutineScope {
    private val appContext = context
    /**
     * Looked up on each access; the library keeps one manager per application, so the parser and
     * notifiers registered here are shared with any other user of it.
     */
    val beaconManager: BeaconManager
        get() = BeaconManager.getInstanceForApplication(appContext)

    /**
     * Child of the passed job, so cancelling that job also cancels this scanner, while a failing
     * launched coroutine does not cancel its siblings.
     */
    private val job = SupervisorJob(supervisorJob)

    override val coroutineContext =
        job +
                ioDispatcher +
                CoroutineName("BeaconScanner") +
                CoroutineErrorHandler(this)

    /**
     * Catches exceptions thrown in coroutines started with launch on this scope and only logs them
     * as warnings instead of passing them further up.
     */
    private class CoroutineErrorHandler(private val beaconScanner: BeaconScannerImpl) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            beaconScanner.logWarn(
                loggingTag,
                exception
            ) {
                "handleException(): Uncaught exception occurred in coroutines"
            }
        }
    }

    companion object {
        private const val loggingTag: String = "BeaconScanner"

        private fun setMonitoredBeaconsLogMessage(beacons: List<Identifier>): String {
            val beaconIds = beacons.joinToString(prefix = "[", postfix = "]")
            return "setMonitoredBeacons(): beacons = $beaconIds"
        }

        private val startScanningLogMessage: String
            get() {
                return "startScanning()"
            }

        private val stopScanningLogMessage: String
            get() {
                return "stopScanning()"
            }

        private val closeLogMessage: String
            get() {
                return "close()"
            }

        private fun distanceChangedLogMessage(beacon: Beacon, distance: Double?): String {
            return "didRangeBeaconsInRegion(): The distance of $beacon changed to $distance."
        }

        private fun signalChangedLogMessage(beacon: Beacon, signal: Signal): String {
            return "didRangeBeaconsInRegion(): The signal of $beacon changed to $signal."
        }
    }

    private val lock = Mutex()

    /**
     * No replay and no buffer: emit suspends until every current subscriber has received the
     * value, and a value emitted while nobody is collecting is dropped.
     */
    private val distanceFlow =
        MutableSharedFlow<FoundBeacon>()
    override val statusFlow = distanceFlow.asSharedFlow()

    private val signalFlow =
        MutableSharedFlow<Signal>()
    private val signalUpdates = signalFlow.asSharedFlow()

    /**
     * Last published raw distance and signal per beacon, used to suppress repeats; entries are
     * removed when a region stops being monitored and cleared when scanning stops.
     */
    private val lastDistances = mutableMapOf<Identifier, Double?>()
    private val lastSignals = mutableMapOf<Identifier, Signal?>()

    /**
     * Regions built from the beacons last passed to startRanging; only these are monitored, ranged
     * or reported.
     */
    var monitoredRegions = emptySet<Region>()
        private set
    /**
     * Subset of the monitored regions the library is currently ranging, because monitoring
     * reported the device inside them; RegionMonitor also writes this set.
     */
    var rangedRegions = emptySet<Region>()
    private var scanning = false

    // iBeacon layout
    private val beaconParser = BeaconParser().setBeaconLayout(
        "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"
    )

    /**
     * Both notifiers are kept in fields so close can pass the same instances back to the manager
     * for removal.
     */
    private val regionMonitor = RegionMonitor(this)

    private val rangeNotifier = RangeNotifier { beacons, region ->
        onBeaconsRanged(beacons, region)
    }

    /**
     * Registration happens once per instance; close undoes each of these three steps.
     */
    init {
        beaconManager.beaconParsers.add(
            beaconParser
        )

        beaconManager.addMonitorNotifier(
            regionMonitor
        )

        beaconManager.addRangeNotifier(
            rangeNotifier
        )
    }

    override fun getRangedBeacons(): List<Identifier> = beacons

    /**
     * One identifier per monitored region, in set order, so the list is empty until startRanging
     * has been called with at least one beacon.
     */
    val beacons: List<Identifier>
        get() {
            return monitoredRegions.map { it.asCariadIdentifier }.toList()
        }

    /**
     * Returns an exception value instead of throwing; a second call while already scanning returns
     * null without repeating any of the checks.
     */
    override suspend fun startScanning(): BeaconScanner.ScannerException? {
        lock.withLock {

            if (scanning) return null

            logMessage(
                LogLevel.VerboseLevel,
                this
            ) { startScanningLogMessage }

            // Checks run in a fixed order and the first failure is returned, so a disabled scanner
            // is reported before any missing permission; on failure scanning stays false.
            val availability = BeaconScanner.getAvailability(appContext)
            if (availability != BeaconScanner.ScannerStatus.Enabled) {
                return BeaconScanner.ScannerException.InvalidStatusException(availability)
            }

            if (!BeaconScanner.hasLocationPermission(appContext)) {
                return BeaconScanner.ScannerException.LocationPermissionMissing
            }

            if (!BeaconScanner.hasScanPermission(appContext)) {
                return BeaconScanner.ScannerException.BluetoothScanPermissionMissing
            }

            // Monitoring starts on the main thread; if no beacons were set yet the set is empty,
            // and later startRanging calls start monitoring for new regions themselves.
            withContext(Dispatchers.Main) {
                monitoredRegions.forEach {
                    beaconManager.startMonitoring(it)
                }
            }

            scanning = true
        }
        return null
    }

    /**
     * Replaces the watched set by diffing old and new regions: removed ones are stopped and
     * reported Unknown if they were ranged, and added ones start monitoring only while isScanning
     * is true. Passing the same list again changes nothing.
     */
    override suspend fun startRanging(beacons: List<Identifier>) {
        lock.withLock {
            logMessage(
                LogLevel.VerboseLevel,
                this
            ) { setMonitoredBeaconsLogMessage(beacons) }

            // The monitored set is replaced before the diff, so range callbacks for removed
            // regions are already ignored by onBeaconsRanged.
            val previousRegions = monitoredRegions.toList()
            val newRegions = beacons.map { it.asRegion }.toSet()
            monitoredRegions = newRegions

            val removedRegions = (previousRegions - newRegions).toSet()
            // Swaps rangedRegions on the main thread, where RegionMonitor also changes it, and
            // keeps the old set to decide which removed regions need an Unknown event.
            val previouslyRangedRegions = withContext(Dispatchers.Main) {
                rangedRegions.also { rangedRegions = it - removedRegions }
            }

            removedRegions.forEach { region ->
                val identifier = region.asCariadIdentifier
                withContext(Dispatchers.Main) {
                    beaconManager.stopMonitoring(region)
                    beaconManager.stopRangingBeacons(region)
                    lastDistances.remove(identifier)
                    lastSignals.remove(identifier)
                }

                // A region that was being ranged is no longer tracked, so its distance becomes unknown
                if (previouslyRangedRegions.contains(region)) {
                    distanceFlow.emit(FoundBeacon.Unknown(identifier))
                }
            }

            (newRegions - previousRegions.toSet()).forEach { region ->
                if (isScanning()) {
                    // isScanning already sees the new monitored set here, so with a non-empty list
                    // this depends only on the scanning flag.
                    withContext(Dispatchers.Main) {
                        beaconManager.startMonitoring(region)
                    }
                }
            }
        }
    }

    /**
     * Ignores results for regions no longer monitored and empty result lists; otherwise it picks
     * the first beacon whose three ids equal the region's identifier, and publishes nothing if
     * none matches.
     */
    private fun onBeaconsRanged(
        beacons: Collection<Beacon>,
        region: Region
    ) {

        if (!monitoredRegions.contains(region))
            return

        if (beacons.isNotEmpty()) {
            val identifier = region.asCariadIdentifier

            val beacon = beacons.firstOrNull {
                it.id1 == identifier.beaconId1 &&
                        it.id2 == identifier.beaconId2 &&
                        it.id3 == identifier.beaconId3
            }

            if (beacon != null) {
                publishDistance(beacon, identifier)
                publishSignal(beacon, identifier)
            }
        }
    }

    /**
     * Infinite or NaN estimates become null, so they are neither published nor recorded as the
     * last distance.
     */
    private fun validDistance(beacon: Beacon): Double? {
        val distance = beacon.distance
        return if (distance.isInfinite() || distance.isNaN()) null else distance
    }

    /**
     * Branches are tried in order, so a boundary value goes to the first matching range: 0.5 gives
     * Immediate and 5.0 gives Near, while 5.01 gives Far and -1.0 gives Unknown.
     */
    private fun distanceState(distance: Double, identifier: Identifier): FoundBeacon {
        return when {
            distance < 0.0 -> FoundBeacon.Unknown(identifier)
            distance in 0.0..0.5 -> FoundBeacon.Immediate(identifier)
            distance in 0.5..5.0 -> FoundBeacon.Near(identifier)
            distance > 5.0 -> FoundBeacon.Far(identifier)
            else -> FoundBeacon.Unknown(identifier)
        }
    }

    /**
     * Compares the raw distance, not its state, so readings of 1.2 and then 1.3 both emit Near;
     * the first reading for a beacon always differs from the missing map entry.
     */
    private fun publishDistance(beacon: Beacon, identifier: Identifier) {
        val distance = validDistance(beacon)
        if (distance != null && distance != lastDistances[identifier]) {
            logMessage(
                LogLevel.VerboseLevel,
                this
            ) { distanceChangedLogMessage(beacon, distance) }

            lastDistances[identifier] = distance

            // Emitting is suspending and the callback is not, so the emit runs in a coroutine on
            // this scope and ends if the scope is cancelled.
            launch {
                distanceFlow.emit(distanceState(distance, identifier))
            }
        }
    }

    /**
     * Publishes only when the signal differs from the last one stored for the identifier; the
     * first signal for a beacon is always published.
     */
    private fun publishSignal(beacon: Beacon, identifier: Identifier) {
        val signal = beacon.signalOf(identifier)
        if (signal != lastSignals[identifier]) {
            logMessage(
                LogLevel.VerboseLevel,
                this
            ) { signalChangedLogMessage(beacon, signal) }

            lastSignals[identifier] = signal

            launch {
                signalFlow.emit(signal)
            }
        }
    }

    /**
     * Does nothing if not scanning; otherwise it first reports every ranged beacon as Unknown
     * while still holding the lock, then hands the library shutdown to the main thread.
     */
    override suspend fun stopScanning() {
        lock.withLock {
            if (!scanning) return

            logMessage(
                LogLevel.VerboseLevel,
                this
            ) { stopScanningLogMessage }

            // Set all beacons to 'Unknown'
            rangedRegions.forEach {
                distanceFlow.emit(FoundBeacon.Unknown(it.asCariadIdentifier))
            }
            // Monitoring and ranging stop on the main thread, where the callbacks also run.
            val stoppedRegions = monitoredRegions
            // The post does not wait: scanning becomes false before this block runs, and the block
            // works on the region set captured just above even if startRanging replaces it
            // meanwhile.
            Handler(Looper.getMainLooper()).post {
                stoppedRegions.forEach {
                    beaconManager.stopMonitoring(it)
                    beaconManager.stopRangingBeacons(it)
                }
                rangedRegions = emptySet()

                lastDistances.clear()
                lastSignals.clear()
            }

            scanning = false
        }
    }

    /**
     * False while no beacons are set, even after startScanning has succeeded.
     */
    override fun isScanning(): Boolean {
        return beacons.isNotEmpty() && scanning
    }

    /**
     * Reads the whole process's lifecycle; RegionMonitor only sends broadcasts when this is false.
     */
    fun isAppResumed(): Boolean {
        return ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.RESUMED
    }

    /**
     * Blocks the calling thread until stopScanning has finished, then removes the parser and
     * notifiers and cancels the scope, which also cancels emits still pending.
     */
    override fun close() {
        logMessage(
            LogLevel.VerboseLevel,
            this
        ) { closeLogMessage }

        runBlocking(coroutineContext) {
            stopScanning()
        }

        beaconManager.removeMonitorNotifier(regionMonitor)
        beaconManager.removeRangeNotifier(rangeNotifier)
        beaconManager.beaconParsers.remove(beaconParser)

        cancel("close()")
    }

    /**
     * Receives the library's monitoring callbacks and keeps rangedRegions in step with whether the
     * device is inside each monitored region.
     */
    class RegionMonitor(private val beaconScanner: BeaconScannerImpl) : MonitorNotifier {


        override fun didEnterRegion(
            region: Region
        ) {
            logMessage(
                LogLevel.VerboseLevel,
                this@RegionMonitor
            ) { enterRegionLogMessage(region) }

            startRanging(region)
        }

        override fun didExitRegion(region: Region) {
            logMessage(
                LogLevel.VerboseLevel,
                this@RegionMonitor
            ) { exitRegionLogMessage(region) }

            stopRanging(region)
        }

        /**
         * Any state other than INSIDE stops ranging; the guards in startRanging and stopRanging
         * make this harmless when didEnterRegion or didExitRegion already handled the region.
         */
        override fun didDetermineStateForRegion(
            state: Int,
            region: Region
        ) {
            logMessage(
                LogLevel.VerboseLevel,
                this@RegionMonitor
            ) {
                determineStateLogMessage(
                    region,
                    state
                )
            }

            if (state == MonitorNotifier.INSIDE)
                startRanging(region)
            else
                stopRanging(region)
        }

        // Private functions



        private fun startRanging(region: Region) {
            // Skips regions dropped by startRanging(beacons) and regions already ranged, so
            // repeated enter and state callbacks start ranging only once.
            if (!beaconScanner.monitoredRegions.contains(region))
                return

            if (beaconScanner.rangedRegions.contains(region))
                return

            logMessage(
                LogLevel.InfoLevel,
                this@RegionMonitor
            ) { addRegionLogMessage(region) }

            beaconScanner.beaconManager.startRangingBeacons(region)
            beaconScanner.rangedRegions = beaconScanner.rangedRegions + region

            // The lifecycle check runs on the main thread; when the app is not resumed, a found
            // event goes out as a broadcast in addition to the ranging started above.
            beaconScanner.launch(Dispatchers.Main) {
                if (!beaconScanner.isAppResumed()) {
                    logMessage(
                        LogLevel.VerboseLevel,
                        this
                    ) { "addRegionForRangingBeacons(): App not active. -> Send 'BEACON_FOUND' broadcast." }
                    broadcastBeaconEvent(
                        region.asCariadIdentifier,
                        false
                    )
                }
            }
        }

        /**
         * Only ranged regions are stopped; the Unknown emit and lost broadcast happen only if the
         * region is still monitored, because startRanging(beacons) already reports Unknown for
         * regions it removed.
         */
        private fun stopRanging(region: Region) {
            if (!beaconScanner.rangedRegions.contains(region)) return

            beaconScanner.beaconManager.stopRangingBeacons(region)
            beaconScanner.rangedRegions = beaconScanner.rangedRegions - region

            if (beaconScanner.monitoredRegions.contains(region)) {
                logMessage(
                    LogLevel.InfoLevel,
                    this@RegionMonitor
                ) { removeRegionLogMessage(region) }

                beaconScanner.launch {
                    beaconScanner.distanceFlow.emit(FoundBeacon.Unknown(region.asCariadIdentifier))
                }

                beaconScanner.launch(Dispatchers.Main) {
                    if (!beaconScanner.isAppResumed()) {
                        logMessage(
                            LogLevel.VerboseLevel,
                            this
                        ) { "removeRegionForRangingBeacons(): App not active. -> Send 'BEACON_LOST' broadcast." }
                        broadcastBeaconEvent(
                            region.asCariadIdentifier,
                            true
                        )
                    }
                }
            }
        }

        private fun broadcastBeaconEvent(
            beacon: Identifier,
            beaconLost: Boolean
        ) {
            // The flag selects between the lost and found actions; the beacon's Identifier travels
            // as the EXTRA_BEACON extra.
            val intent = when (beaconLost) {
                true -> Intent("technology.cariad.cat.beaconscanner.action.BEACON_LOST")
                false -> Intent("technology.cariad.cat.beaconscanner.action.BEACON_FOUND")
            }

            intent.putExtra("EXTRA_BEACON", beacon)
            // Receivers get the broadcast only if they hold the permission named by the app's
            // package name plus a fixed suffix.
            beaconScanner.appContext.sendBroadcast(
                intent,
                "${beaconScanner.appContext.packageName}.beaconscanner.permission.BEACONS"
            )
        }

        companion object {
            private fun addRegionLogMessage(region: Region): String {
                return "addRegionForRangingBeacons(): New region = $region found"
            }

            private fun removeRegionLogMessage(region: Region): String {
                return "removeRegionForRangingBeacons(): Region = $region lost"
            }

            private fun enterRegionLogMessage(region: Region): String {
                return "didEnterRegion(): region = $region"
            }

            private fun exitRegionLogMessage(region: Region): String {
                return "didExitRegion(): region = $region"
            }

            private fun determineStateLogMessage(region: Region, state: Int): String {
                return "didDetermineStateForRegion(): region = $region, state = $state"
            }
        }
    }
}
