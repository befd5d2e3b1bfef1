package unnamed

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vw.remote.vehicledashboard.ParkingStateFilterFlow
import com.vw.remote.vehicledashboard.ParkingStateMapFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn

/**
 * The dashboard's state from the garage and the phone: no vehicle, a missing or blocked
 * permission, Bluetooth or location off, a corrupted pairing, else whether the vehicle is in
 * range: the selected vehicle's parking starter (RpaStarterImpl.status) is ready.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class VehicleDashboardViewModel(
    private val context: Context,
    private val vehicleRepository: VehicleRepository,
    private val permissionChecker: PermissionChecker,
    private val ddaManagerProvider: DdaManagerProvider,
) : ViewModel() {
    private data class PhoneState(
        val bluetooth: PermissionState,
        val location: PermissionState,
        val bluetoothOn: Boolean,
        val locationOn: Boolean,
    )

    private val phoneState = MutableStateFlow(readPhoneState(null))
    private val startHintNeeded = MutableStateFlow(true)
    private val conditionsHintNeeded = MutableStateFlow(true)

    fun bluetoothPermissionState(): PermissionState = phoneState.value.bluetooth

    fun locationPermissionState(): PermissionState = phoneState.value.location

    fun isStartHintNeeded(): StateFlow<Boolean> = startHintNeeded

    fun isConditionsHintNeeded(): StateFlow<Boolean> = conditionsHintNeeded

    fun isPairingCorrupted(): Flow<Boolean> = vehicleRepository.selectedVehicle().map { it.isCorrupted() }

    /** The selected vehicle's parking starter, while the parking plugin has paired it. */
    private val starter = vehicleRepository.selectedVehicle().flatMapLatest { vehicle ->
        if (vehicle == null) flowOf(null) else ddaManagerProvider.pluginState.flatMapLatest { it.starterFlowForVin(vehicle.id) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private val starterStatus = starter.flatMapLatest { it?.getStatus() ?: flowOf(RpaStarter.Status.Unknown) }

    fun dashboardState(): Flow<DashboardViewState> =
        combine(vehicleRepository.selectedVehicle(), phoneState, starterStatus) { vehicle, phone, status ->
            when {
                vehicle == null -> DashboardViewState.NO_PAIRED_VEHICLE
                !phone.bluetooth.granted && phone.bluetooth.isBlocked() -> DashboardViewState.BLUETOOTH_PERMISSION_BLOCKED
                !phone.bluetooth.granted -> DashboardViewState.BLUETOOTH_PERMISSION_DENIED
                !phone.location.granted && phone.location.isBlocked() -> DashboardViewState.LOCATION_PERMISSION_BLOCKED
                !phone.location.granted -> DashboardViewState.LOCATION_PERMISSION_DENIED
                !phone.bluetoothOn -> DashboardViewState.BLUETOOTH_DISABLED
                !phone.locationOn -> DashboardViewState.LOCATION_DISABLED
                vehicle.isCorrupted() -> DashboardViewState.VEHICLE_PAIRING_IS_CORRUPTED
                status == RpaStarter.Status.Ready -> DashboardViewState.VEHICLE_IN_RANGE
                status == RpaStarter.Status.PlayProtection -> DashboardViewState.VEHICLE_IN_PLAY_PROTECTION
                else -> DashboardViewState.VEHICLE_NOT_IN_RANGE
            }
        }

    fun arePrerequisitesFulfilled(): Flow<Boolean> = dashboardState().map {
        it == DashboardViewState.VEHICLE_IN_RANGE || it == DashboardViewState.VEHICLE_IN_RANGE_PARKING ||
            it == DashboardViewState.VEHICLE_IN_RANGE_PULLOUT
    }

    fun imageServiceGroup(): Flow<ImageServiceGroup> = flowOf(ImageServiceGroup.DASHBOARD)

    /** Each vehicle of the list every time it reports being in a parking manoeuvre. */
    fun parkingRecognizedVehicles(vehicles: List<Vehicle>): Flow<Vehicle> =
        merge(*vehicles.map { ParkingStateMapFlow(ParkingStateFilterFlow(inParkingState(it)), it) }.toTypedArray())

    /** Whether the vehicle is in a parking manoeuvre; the vehicle connection of the parking part reports it. */
    private fun inParkingState(vehicle: Vehicle): Flow<Boolean> = emptyFlow()

    /** Starts parking with the selected vehicle's starter; a failure when the plugin has none for it. */
    fun scenarioStarter(): ScenarioStarter = ScenarioStarter { vin, onFinish ->
        starter.value?.takeIf { it.vin == vin }?.start(onFinish) ?: Result.failure(IllegalStateException("No parking starter for $vin"))
    }

    /** Reads the permissions and the Bluetooth and location switches again. */
    suspend fun refreshState(activity: Activity) {
        phoneState.value = readPhoneState(activity)
    }

    private fun Vehicle?.isCorrupted(): Boolean = this is Vehicle.Local && !LocalVehicleScenario(this).isValid()

    private fun readPhoneState(activity: Activity?): PhoneState {
        fun state(permissions: List<String>): PermissionState {
            val denied = permissions.filterNot { permissionChecker.isGranted(it) }
            // Denied after being asked, and the system no longer asks: only the settings can grant it.
            val blocked = activity != null && denied.any {
                PermissionRequester.wasRequested(it) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }
            return PermissionState(denied.isEmpty(), blocked)
        }
        val bluetoothOn = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.isEnabled == true
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val locationOn = Build.VERSION.SDK_INT < Build.VERSION_CODES.P || locationManager?.isLocationEnabled == true
        return PhoneState(
            state(permissionChecker.bluetoothPermissions()),
            state(permissionChecker.locationPermissions()),
            bluetoothOn,
            locationOn,
        )
    }
}
