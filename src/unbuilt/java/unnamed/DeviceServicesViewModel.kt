/*
 * Builds the screen state for device services from several sources: Bluetooth and location service
 * status, permission results pushed in from the UI, the current vehicle's DDA flows, an online
 * pairing result, and the HTTP client and login session that produce a VDC. Vehicle changes drive
 * the DDA flows through flatMapLatest, so each new vehicle cancels the previous vehicle's
 * collection. Permission results reach the view only through the two replay-1 shared flows, and
 * the dashboard's permission part stays silent until both the Bluetooth and the location result
 * have been published at least once. Most derived flows are shared eagerly in viewModelScope, so
 * they start collecting when the ViewModel is built.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.*

/**
 * ViewModel for Device Services screen.
 * Manages Bluetooth, location, and VDC availability.
 */
class DeviceServicesViewModel(
    context: Context,
    private val ddaManagerProvider: DdaManager,
    loginServiceProvider: LoginSessionStore,
    vehicleManager: VehicleRepository,
    bluetoothConnectionStatusProvider: BluetoothService,
    locationServicesStatusProvider: LocationService,
    onlinePairingProvider: OnlinePairingCoordinator,
    httpClientProvider: HttpClientProvider
) : ViewModel() {

    // Pairs the two service-availability booleans: Bluetooth counts only when its status is
    // AVAILABLE, location only when ENABLED.
    data class DeviceServicesState(
        val isBluetoothEnabled: Boolean,
        val isLocationEnabled: Boolean
    )
    // The four flags are computed once from the two statuses. For example, a BLOCKED location
    // status gives isLocationBlocked true and isLocationGranted false, while any status other than
    // GRANTED or BLOCKED leaves both flags false.
    data class DeviceServicesPermissionState(
        val bluetoothState: PermissionManager.PermissionStatus,
        val locationState: PermissionManager.PermissionStatus
    ) {
        val isLocationBlocked: Boolean =
            locationState == PermissionManager.PermissionStatus.BLOCKED

        val isLocationGranted: Boolean =
            locationState == PermissionManager.PermissionStatus.GRANTED

        val isBluetoothBlocked: Boolean =
            bluetoothState == PermissionManager.PermissionStatus.BLOCKED

        val isBluetoothGranted: Boolean =
            bluetoothState == PermissionManager.PermissionStatus.GRANTED
    }
    // Availability of the Bluetooth and location services
    private val bluetoothAndLocationEnabledState = combine(
        bluetoothConnectionStatusProvider.connectionStatusFlow()
            .map { it == BluetoothService.ConnectionStatus.AVAILABLE },
        locationServicesStatusProvider.statusFlow()
            .map { it == LocationService.Status.ENABLED }
    ) { blEnabled, locEnabled ->
        DeviceServicesState(blEnabled, locEnabled)
    }

    // SharedFlows for emitting permission states from UI events
    private val bluetoothPermissionState =
        MutableSharedFlow<PermissionManager.PermissionStatus>(replay = 1)
    // replay = 1 keeps the last status for new collectors, but nothing is replayed before the
    // first onLocationPermissionResult call.
    private val locationPermissionState =
        MutableSharedFlow<PermissionManager.PermissionStatus>(replay = 1)

    // Receives every permission result through setBluetooth and setLocation; the two public getter
    // methods return their gates from here.
    private val permissionStateStore = PermissionStateStore()

    // combine waits until both permission flows have emitted once, then emits again on every new
    // status from either of them.
    private val permissionFlows: Flow<DeviceServicesPermissionState> = combine(
        bluetoothPermissionState,
        locationPermissionState,
        ::DeviceServicesPermissionState
    )

    /**
     * VDC instance, authenticated with the login result when one is available.
     */
    val vdc: SharedFlow<VirtualDeviceCard> =
        combine(
            httpClientProvider.httpClientFlow(),
            loginServiceProvider.sessionFlow
                .flatMapLatest { it.loginResultFlow() }
                .onStart { emit(null) }
        ) { _, result ->
            // VDC without authentication
            val createDefaultVdc = { VirtualDeviceCard(context, "vdc") }
            // The first branch receives a token and builds an authenticated card, and the other
            // two branches fall back to the unauthenticated one. A null result, such as the
            // onStart emission before any login result, also falls back. The HTTP client value
            // only acts as a trigger, so each new client rebuilds the card.
            result?.fold(
                { token ->
                    VirtualDeviceCard(
                        context,
                        "vdc",
                        authProvider = BearerAuthProvider(token)
                    )
                },
                { createDefaultVdc() },
                { createDefaultVdc() }
            ) ?: createDefaultVdc()
        }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    // Tracks whether the Bluetooth permission is granted
    private val permissionGate = PermissionGate(
        isBluetoothGranted = false
    )

    // Compute full DdaState
    private val ddaStateFlow: StateFlow<DdaState> =
        vehicleManager.vehicleFlow
            .flatMapLatest { vehicle ->
                vehicle?.getFullDdaState(ddaManagerProvider)
                    ?: flowOf(DdaState.Initial)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, DdaState.Initial)

    // InRange vehicle (boolean)
    val inRangeVehicle: Flow<Boolean> = ddaStateFlow.map { it is DdaState.InRange }

    // Active in-range vehicle (boolean)
    val activeVehicle: StateFlow<Boolean> = ddaStateFlow.map {
        // Only the Active in-range state counts here. Other InRange states leave this false even
        // though inRangeVehicle is true.
        it == DdaState.InRange.Active
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // In-range vehicle in error state (boolean)
    val errorVehicle: StateFlow<Boolean> = ddaStateFlow.map {
        it == DdaState.InRange.Error
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    // DDA in-range flag of the current vehicle; false while no vehicle is paired
    val manualVehicle: StateFlow<Boolean> =
        vehicleManager.vehicleFlow
            .flatMapLatest { vehicle ->
                vehicle?.getDdaIsInRangeFlow(ddaManagerProvider) ?: flowOf(false)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)


    /**
     * Combined dashboard state for UI.
     */

    val dashboardViewStateFlow: Flow<DashboardViewState> =
        vehicleManager.vehicleFlow.flatMapLatest { vehicle ->
            if (vehicle != null) {
                // The seven flows are recombined for each new vehicle. No dashboard value is
                // computed until every one of them, including permissionFlows, has emitted, and
                // onStart covers that gap with VEHICLE_NOT_IN_RANGE.
                combine(
                    vehicle.getDdaEnabledFlow(ddaManagerProvider),
                    vehicle.getDdaInteractedFlow(ddaManagerProvider),
                    vehicle.getDdaIsInRangeFlow(ddaManagerProvider),
                    ddaStateFlow,
                    bluetoothAndLocationEnabledState,
                    permissionFlows,
                    onlinePairingProvider.result.flatMapLatest { it.onlinePairingResult() }
                ) {
                    // The lambda parameters follow the order of the flows above, so reordering
                    // either list silently mismatches the values.
                    ddaEnabled, ddaInteracted, ddaInRange, ddaState,
                    bluetoothLocationEnabled, permState, onlinePairingResult ->
                    PermissionStateStore.combineViewState(
                        vehicle = vehicle,
                        ddaInRangeControl = ddaState,
                        ddaInteractedState = ddaInteracted,
                        ddaEnabledState = ddaEnabled,
                        ddaIsInRange = ddaInRange,
                        isBluetoothEnabled = bluetoothLocationEnabled.isBluetoothEnabled,
                        isLocationEnabled = bluetoothLocationEnabled.isLocationEnabled,
                        isBLPermissionGranted = permState.isBluetoothGranted,
                        isLSPermissionGranted = permState.isLocationGranted,
                        isBLPermissionBlocked = permState.isBluetoothBlocked,
                        isLSPermissionBlocked = permState.isLocationBlocked,
                        onlinePairingResult = onlinePairingResult
                    )
                }
                .onStart { emit(DashboardViewState.VEHICLE_NOT_IN_RANGE) }
            } else {
                // Without a vehicle, a single NO_PAIRED_VEHICLE value is emitted and no DDA,
                // service or permission flow is collected.
                flowOf(DashboardViewState.NO_PAIRED_VEHICLE)
            }
        }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    // Returns the store's gate, not the permissionGate field that onBluetoothPermissionResult
    // updates.
    fun getBluetoothPermissionFlow(): PermissionGate =
        permissionStateStore.bluetoothPermissionFlow()

    fun getLocationPermissionFlow(): PermissionGate =
        permissionStateStore.locationPermissionFlow()

    // The config is always built with true.
    fun createScreenConfig(): ScreenConfig = ScreenConfig(true)


    /** Call this when  Bluetooth permission callback fires. */
    suspend fun onBluetoothPermissionResult(state: PermissionManager.PermissionStatus) {
        // The gate only sees a boolean, so BLOCKED and every other non-granted status both arrive
        // as false.
        permissionGate.onBluetoothPermissionChanged(
            isGranted = state == PermissionManager.PermissionStatus.GRANTED)
        permissionStateStore.setBluetooth(state)
        // This emission is what reaches permissionFlows and, through it, the dashboard state.
        bluetoothPermissionState.emit(state)
    }

    /** Call this when  Location permission callback fires. */
    suspend fun onLocationPermissionResult(state: PermissionManager.PermissionStatus) {
        // Unlike the Bluetooth path, location results do not update permissionGate.
        permissionStateStore.setLocation(state)
        locationPermissionState.emit(state)
    }

    /**
     * Reads the current location and Bluetooth permission states for the given
     * activity and publishes them, location first.
     */
    suspend fun requestPermissionsList(activity: Activity) {
        // Fetch LOCATION state
        val locationState = PermissionChecker.fetchLocationPermissionState(activity)
        // Publishing location first means the permission part of the dashboard still waits until
        // the Bluetooth result below is emitted on the first call.
        onLocationPermissionResult(locationState)

        // Fetch BLUETOOTH state
        val blState = PermissionChecker.fetchBluetoothPermissionState(activity)
        // Once this returns, both permission flows hold a value, so permissionFlows can emit.
        onBluetoothPermissionResult(blState)
    }

    companion object
}
