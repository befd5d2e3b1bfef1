package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.StoredVehicle.GenXOnlineSession

// The parking starter's types that its files (RpaPlugin, RpaPluginWrapper, RpaStarterManager,
// RpaStarterImpl, RpaManager, VehicleRpaStarter) use.

/** The parking plugin of the moment (RpaPlugin), null while there is none. */
interface RpaPluginProvider {
    val pluginState: StateFlow<DeviceConnection?>
}

/** The same provider under the name RpaPlugin gives it (DdaManagerRepository, VehicleRpaStarter and DependencyModule name it as above). */
typealias PluginStateProvider = RpaPluginProvider

typealias BluetoothConnectionStatusProvider = RpaPluginProvider

/** Looks up the parking screens' texts by resource name. */
fun interface Translator {
    fun translate(id: String): String
}

/** The plugin id's part from the plugin's name: lower case, each run of other characters a dot. */
fun modifyRpaPluginId(name: String): String = name.lowercase().replace(Regex("[^a-z0-9]+"), ".").trim('.')

/** The parking starters by VIN. */
interface RemovalStore {
    fun starterFlowForVin(vin: String): kotlinx.coroutines.flow.Flow<RpaStarter?>

    suspend fun requestStarterRefresh(vin: String)
}

/** A parking session starter for one vehicle. */
interface RpaStarter {
    val vin: String

    fun getStatus(): StateFlow<Status>

    /** Starts the session; its screen, or a failure when a session is already running. */
    fun start(onRPAFinish: () -> Unit): Result<ParkAssistFragment?>

    fun stop()

    fun close()

    sealed interface Status {
        object Unknown : Status
        object Ready : Status
        object ReadyForQrCodePairing : Status
        object PlayProtection : Status
        object Invalidated : Status
        data class Disabled(val reason: DisabledReason) : Status {
            enum class DisabledReason { MISSING_PERMISSIONS, BLUETOOTH_DISABLED }
        }
    }
}

sealed class RpaStarterError(message: String) : Exception(message) {
    object AlreadyRunning : RpaStarterError("A parking session is already running")
}

/** What the car's car-to-phone mode allows. */
enum class Car2PhoneModeKind {
    READY_FOR_PARKING_OUT,
    READY_FOR_PARKING_IN_OR_PARKING_OUT,
    READY_FOR_QR_CODE_PAIRING,
    PLAY_PROTECTION,
    UNKNOWN;

    companion object {
        /** The genx modes (technology.cariad.cat.genx.Car2PhoneMode) by raw value. */
        fun fromRawValue(rawValue: Int): Car2PhoneModeKind = when (rawValue) {
            5 -> READY_FOR_PARKING_IN_OR_PARKING_OUT // function active
            3 -> READY_FOR_PARKING_OUT // main controller awake, bus on
            4 -> READY_FOR_QR_CODE_PAIRING // pairing active
            1, 7 -> PLAY_PROTECTION // battery protection (CAN, antenna)
            else -> UNKNOWN
        }
    }
}

/** The vehicle platforms whose parking protocol the session speaks. */
enum class VehiclePlatform { MEB, MLB, PPE }

/** The plugin's configuration (RpaPluginWrapper's PluginConfiguration). */
class RpaConfiguration(
    val appName: String,
    val appVersion: String,
    val screenCreator: ParkAssistScreenCreator,
    val verbose: Boolean,
    val demoMode: Boolean,
    val zones: List<VehiclePlatform> = VehiclePlatform.entries,
) {
    /** No camera picture: the parking screens show the scene. */
    val cameraSelector: Any? = null

    /** A demo may run in a part of the screen; parking with a car needs the whole screen. */
    fun requiresFullDisplay(): Boolean = !demoMode

    fun isActive(): Boolean = !demoMode
}

/** The platforms of the configuration as the planner names them. */
object ZoneConverter {
    fun convert(zone: VehiclePlatform): VehiclePlatform = zone
}

/** What a starter is given for one vehicle: its scene and whether the scene shows the vehicle. */
data class RpaStarterConfiguration(
    val serviceHandle: ServiceHandle?,
    val vehicleBackground: Boolean,
    val logger: ParkingCoreLogger = ParkingCoreLogger.Default,
)

/** The vehicle's outline for the trajectory, in metres. */
data class VehicleDimensions(val length: Double, val width: Double) {
    companion object {
        @JvmStatic
        fun defaultDimensions() = VehicleDimensions(4.3, 1.8)
    }
}

/** The scene configuration that SceneConfigServiceFactory hands out for a vehicle. */
class ServiceHandle(val name: String, val vehicleDimensions: VehicleDimensions? = null) {
    // What the parking scene's nodes (ParkingImageNodes, SceneNodesManager) read of it, in metres where a size:
    // a grid of half-metre tiles around the car, the car at its dimensions, the app's pictures.
    val cellSize = Vector3(0.5f, 0.5f, 0f)
    val cellWidth: Float get() = cellSize.x
    val gridSize = android.graphics.Point(8, 16)
    val carSize: Vector3 get() = (vehicleDimensions ?: VehicleDimensions.defaultDimensions()).let { Vector3(it.width.toFloat(), it.length.toFloat(), 0f) }
    val viewport = android.util.Size(1080, 1920)
    val obstacleSize = Vector3(2f, 0.5f, 0f)
    val driveStatusSize = Vector3(1f, 1f, 0f)
    val markerSize = Vector3(0.5f, 0.5f, 0f)
    val trajectoryColor = 0xFF0040C5.toInt()
    val vehicleModelId = com.vw.remote.R.drawable.ic_vehicle
    val parkingImageId = com.vw.remote.R.drawable.ic_scenario_forwards
    val undoingImageId = com.vw.remote.R.drawable.ic_scenario_backwards
    val defaultImageId = com.vw.remote.R.drawable.ic_rtpa
    val perpendicularImageId = com.vw.remote.R.drawable.ic_scenario_forwards
    val parallelImageId = com.vw.remote.R.drawable.ic_scenario_left_parallel
    val frontObstacleImageId = com.vw.remote.R.drawable.ic_baseline_warning_24
    val backObstacleImageId = com.vw.remote.R.drawable.ic_baseline_warning_24
    val keyTopImageId: Int? = com.vw.remote.R.drawable.ic_baseline_warning_24
    val keySideImageId: Int? = null
    val keyBottomImageId: Int? = null
    val markerImageId = com.vw.remote.R.drawable.ic_action
    val gridConfig = com.vw.remote.R.drawable.scene_grid_tile
    /** The 3D background's camera height above the car (BackgroundScene3DKt), high enough to see the whole grid. */
    val vehicleFocusOffsetZ = 10f

    fun hasScenarioNode() = true
}

class ServiceFactoryImpl : SceneConfigServiceFactory {
    override fun createHandle(name: String): ServiceHandle = ServiceHandle(name)
}

/** The default look of the parking screens (RpaPluginWrapper.createDefaultStyle). */
class ParkAssistStyle(val curve: CurveParameters, val lineWidth: Float, vararg val values: Any?)

class CurveParameters(vararg val values: Double)

/** The default style's icons: the platform's own. */
object RpaResources {
    @JvmField val mainIcon = android.R.drawable.ic_menu_directions
    @JvmField val altIcon = android.R.drawable.ic_menu_mylocation
    @JvmField val upIcon = android.R.drawable.arrow_up_float
    @JvmField val rightIcon = android.R.drawable.ic_media_ff
    @JvmField val downIcon = android.R.drawable.arrow_down_float
    @JvmField val leftIcon = android.R.drawable.ic_media_rew
    @JvmField val startIcon = android.R.drawable.ic_media_play
    @JvmField val pauseIcon = android.R.drawable.ic_media_pause
    @JvmField val stopIcon = android.R.drawable.ic_menu_close_clear_cancel
}

/** The session's state in the app's lifecycle. */
enum class LifecycleState { UNDEFINED, IN_FOREGROUND, IN_BACKGROUND, NOT_ACTIVE, TERMINATED }

/** The device's display and its bars, in pixels. */
interface DeviceDisplaySize {
    fun statusBarHeightPx(): Int
    fun navigationBarHeightPx(): Int
    fun deviceHeightPx(): Int
    fun deviceWidthPx(): Int
}

/** The running session: its vehicle, planner and link. */
class RpaInstance(
    val vin: String,
    val planner: PlannerFacade,
    val rpaConfiguration: RpaConfiguration,
    val starterConfiguration: RpaStarterConfiguration,
    val rpaCommunicator: RpaCommunicator,
    val threadDispatcher: ThreadDispatcher,
) {
    override fun toString() = "RpaInstance(vin=$vin)"
}

/** The one parking session of the app, if one is running. */
object RpaInstanceHolder {
    private val current = MutableStateFlow<RpaInstance?>(null)
    val currentInstance: StateFlow<RpaInstance?> = current.asStateFlow()

    fun set(instance: RpaInstance?) {
        current.value = instance
    }

    fun isRunning() = current.value != null

    fun planner() = current.value?.planner
}

/** A coroutine context of its own under the parent job, named for the logs. */
object CoroutineContextFactory {
    fun create(scopeName: String, additionalContext: CoroutineContext, parentJob: Job?): CoroutineContext =
        SupervisorJob(parentJob) + additionalContext + CoroutineName(scopeName)
}

/** Whether the phone's Bluetooth is on, following the adapter's state changes. */
class BluetoothStateManager private constructor(private val context: Context) {
    private val state = MutableStateFlow(isEnabled())
    val bluetoothState: StateFlow<Boolean> = state.asStateFlow()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            state.value = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF) == BluetoothAdapter.STATE_ON
        }
    }

    init {
        context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    private fun isEnabled() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.isEnabled == true

    fun close() = context.unregisterReceiver(receiver)

    companion object {
        fun create(context: Context) = BluetoothStateManager(context.applicationContext)
    }
}

val GenXOnlineSession.vin: String get() = id

val GenXOnlineSession.vehicleData: GenXOnlineVehicleData get() = genXData
