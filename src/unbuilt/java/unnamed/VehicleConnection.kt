/*
 * Builds the per-vehicle connection: it creates a fixed set of monitors, hands their action ids to
 * a RefreshController, and pushes the action list fetched through the connector into every monitor
 * that provides actions. During init, monitors that are PredictiveMaintenanceSource get a
 * coroutine that forwards their configuration updates to handleEvent, and selected monitors get an
 * Acknowledged attached. dispatchUpdates is the shared refresh path, used both by the
 * RefreshController callback and by sendActions. The class is its own CoroutineScope through
 * AppScopes, so every launch here runs in that shared scope.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success
import unnamed.MobileApi.ApiClientConfig
import unnamed.MobileApi.ApiError

/**
 * Represents the connection to the vehicle identified by [vin].
 * It holds the monitors of the vehicle and keeps their actions up to date through [connector].
 */
class VehicleConnection internal constructor(
    val vin: String,
    val connector: ApiClientConfig,
    /**
     * Optional handler that receives the extras of incoming notifications as a [Bundle].
     */
    private val notificationHandler: ((Bundle) -> Unit)? = null,
    options: ConnectionOptions? = null,
) : CoroutineScope by AppScopes {

    private val tag = "connectedvehicle: ${VehicleConnection::class.simpleName}"

    sealed class ConnectionOptions {
    }

    /**
     * Adapts handleNotification to a (Context, Bundle) callback shape; the Context is ignored.
     */
    private val notificationReceiver = { _: Context, notificationExtras: Bundle -> handleNotification(notificationExtras) }

    private val sink = DataSink()
    // All monitors associated with the connection.
    private val statusMonitor
            = StatusMonitor(this, null)
    private val alarmMonitor
            = AntiTheftAlertImpl(this, null)
    private val seatMonitor
            = AuxiliaryHeating(this, null)
    private val doorMonitor
            = AuxiliaryHeatingTimers(this, null)
    private val tripMonitor
            = TripMonitor(this, null)
    private val fuelMonitor
            = ClimatisationTimers(this, null)
    private val locationMonitor
            = ChargingTimers(this, null)
    private val chargeMonitor
            = ChargingProfiles(this, null)
    private val engineMonitor
            = EngineMonitor(this, null)
    private val lockMonitor
            = Climatisation(this, null)
    private val climateMonitor
            = DepartureTimers(this, null)
    private val remoteMonitor
            = RemoteMonitor(this,)
    internal val tracker
            = EngineControl(this, null)
    private val diagnostics
            = Lights(this, null)
    private val profileMonitor
            = MobileDevicePairing(this, )
    private val keyMonitor
            = SpeedAlert(this, null)
    private val wakeMonitor
            = ValetAlert(this, null)
    private val scheduler
            = Scheduler(this, null, null, null)
    private val geofence
            = Geofence(this, null)
    private val hornMonitor
            = VehicleHealthInspection(this, null)
    private val lightMonitor
            = PredictiveMaintenance(this, null, null, null)
    private val windowMonitor
            = Measurements(this, null)
    private val valetMonitor
            = OilLevel(this, null)
    private val sleepMonitor
            = SleepMonitor(this,)
    private val wifiMonitor
            = RemoteDiagnostics(this, null)
    private val healthMonitor
            = VehicleStateHolderImpl(this,)
    internal val telemetry
            = UserCapabilities(this, null)
    private val otaMonitor
            = OtaMonitor(this,)
    private val serviceMonitor
            = ServiceMonitor(this,)
    private val geoMonitor
            = GeoMonitor(this,)
    private val ecoMonitor
            = VehicleHealthWarnings(this, null)
    private val routeMonitor
            = SoftwareStatus(this, null)

    /**
     * Each monitor field above appears here once. The list order is the order of the
     * filterIsInstance results below, so it sets both the order of supported action ids and the
     * order in which monitors receive updateActions.
     */
    private val monitors: List<AlertsSource> = listOf(
        statusMonitor,
        alarmMonitor,
        seatMonitor,
        doorMonitor,
        tripMonitor,
        engineMonitor,
        chargeMonitor,
        locationMonitor,
        lockMonitor,
        fuelMonitor,
        climateMonitor,
        remoteMonitor,
        tracker,
        healthMonitor,
        diagnostics,
        windowMonitor,
        profileMonitor,
        valetMonitor,
        routeMonitor,
        sleepMonitor,
        telemetry,
        keyMonitor,
        scheduler,
        geofence,
        lightMonitor,
        wifiMonitor,
        wakeMonitor,
        hornMonitor,
        geoMonitor,
        ecoMonitor,
        otaMonitor,
        serviceMonitor,
    )

    /**
     * A simple flow counter that holds the remaining count of actions to be taken.
     */
    val actionsCounter = RemainingActionsCounter().apply { setCount(null) }

    private val onEvent = { l: AlertsConfiguration -> handleEvent(l) }

    /**
     * Assigned in init, because its action ids come from the monitors.
     */
    private val sessionConfig: RefreshController

    // Jobs collecting the configuration updates of the alert sources.
    private val jobs = mutableListOf<Job>()

    /**
     * Property initializers and init blocks run in textual order, so monitors, actionsCounter and
     * jobs already exist here; moving jobs below this block would leave it null when jobs.add
     * runs.
     */
    init {
        val actionProviders = monitors.filterIsInstance<VehicleActionsProvider>()
        // One action id per action provider, in monitors order.
        val supportedActions = actionProviders.map { it.actionController.actionId }
        sessionConfig = RefreshController(
            supportedActions,
            connector.capabilities,
            // Reloads the actions of all monitors, taking capabilities into account.
            reloadActionStatus =  {
            dispatchUpdates()
        })

        // Collection starts during construction, so an update may reach handleEvent before the
        // Acknowledged attachments below are made.
        monitors
            .filterIsInstance<PredictiveMaintenanceSource>()
            .forEach {
            jobs.add(
                launch {
                    // The qualified this is needed because inside launch, this is the coroutine's
                    // own scope.
                    it.alertsController.configuration.updates.collect(ActionEventCollector(this@VehicleConnection))
                    }
            )
        }

        // 18 of the 32 monitors each get a fresh Acknowledged; the rest, such as alarmMonitor and
        // scheduler, get none here.
        statusMonitor.actionController.attach(Acknowledged())
        seatMonitor.actionController.attach(Acknowledged())
        doorMonitor.actionController.attach(Acknowledged())
        tripMonitor.actionController.attach(Acknowledged())
        engineMonitor.actionController.attach(Acknowledged())
        lockMonitor.actionController.attach(Acknowledged())
        fuelMonitor.actionController.attach(Acknowledged())
        locationMonitor.actionController.attach(Acknowledged())
        chargeMonitor.actionController.attach(Acknowledged())
        climateMonitor.actionController.attach(Acknowledged())
        tracker.actionController.attach(Acknowledged())
        geofence.actionController.attach(Acknowledged())
        healthMonitor.actionController.attach(Acknowledged())
        profileMonitor.actionController.attach(Acknowledged())
        telemetry.actionController.attach(Acknowledged())
        wakeMonitor.actionController.attach(Acknowledged())
        otaMonitor.actionController.attach(Acknowledged())
        keyMonitor.actionController.attach(Acknowledged())
    }

    /**
     * Retrieves the list of actions of this vehicle.
     */
    suspend fun fetchVehicleInfo(): Result<List<VehicleAction<*>>, ApiError> {
        // An API error comes back as a Failure holding ApiError.
        return connector.executeRequest(VehicleRequest(connector, vin))
    }

    /**
     * Refreshes the actions of the monitors, then sends a selective status request for the given actions.
     */
    suspend fun sendActions(actions: List<VehicleAction<*>>): Result<Boolean, ApiError> {
        // Refreshes the monitors without capability filtering first; if that fetch fails, its
        // ApiError is returned as a Failure and the selective status request is never sent, so a
        // successful call makes two requests.
        dispatchUpdates(false)?.let { return  Failure(it)}
        return connector.executeRequest(SelectiveStatusRequest(connector, vin, actions))
    }

    /**
     * Fetches the action list once and gives each action provider only the actions that
     * filterUnsupportedActions keeps for its supportedTypes, with withCapabilities passed through.
     * Returns null on success; on failure it returns the fetch's ApiError and leaves every monitor
     * unchanged.
     */
    suspend fun dispatchUpdates(withCapabilities: Boolean = true): ApiError? {
        when (val res = fetchVehicleInfo()) {
            is Success ->
            {
                val actions = res.result
                monitors.filterIsInstance<VehicleActionsProvider>().forEach { it.actionController.updateActions(
                    actions = filterUnsupportedActions(
                        actions, it.actionController.supportedTypes, withCapabilities
                    )
                )}
                return null
            }
            is Failure -> {
                return res.error
            }
        }
    }

    /**
     * Holds a nullable count and notifies listeners only when setCount changes it: from null,
     * setCount(3) notifies with 3, a second setCount(3) is silent, and setCount(null) notifies
     * with null. The initial setCount(null) is therefore silent.
     */
    inner class RemainingActionsCounter : CountFlowProvider {
        /**
         * The lambda calls the observer o with count as it is at call time.
         */
        private val countFlow = CountFlow { o ->
            o(count)
        }

        override val flow: CountFlow get() = countFlow

        private var count: Int? = null

        fun setCount(v: Int?) {
            val quiet = count == v
            count = v
            // Notification runs in a coroutine of the connection's scope, so setCount returns
            // before listeners run, and each listener receives the captured v.
            if (!quiet) { launch {
                notifyListeners(this@RemainingActionsCounter) { listener -> listener(v) }
            } }
        }

        /**
         * Equality depends only on count; hashCode maps null and 0 alike, which keeps equal
         * objects on equal hashes.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemainingActionsCounter) return false
            if (count != other.count) return false
            return true
        }

        override fun hashCode(): Int = count ?: 0

        override fun toString(): String = "RemainingActionsCount(count=$count)"
    }

    /**
     * Calls notificationHandler with the extras, if one was given, and passes its result to
     * consumeHandlerResult; returns null in every case.
     */
    private fun handleNotification(notificationExtras: Bundle): Unit? {
        notificationHandler?.let { consumeHandlerResult(it(notificationExtras)) }
        return null
    }

    private fun handleEvent(l: AlertsConfiguration) {
        launch { }
    }

    /**
     * Forwards each AlertsConfiguration emitted by a source's configuration updates to the owner's
     * onEvent.
     */
    internal class ActionEventCollector(val owner: VehicleConnection) : FlowCollector<AlertsConfiguration> {
        override suspend fun emit(value: AlertsConfiguration) {
            owner.onEvent(value)
        }
    }
}
