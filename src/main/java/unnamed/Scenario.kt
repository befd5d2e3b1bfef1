package unnamed

import android.content.Context
import android.transition.Fade
import technology.cariad.cat.genx.VehicleManager

/** A parking scenario with the vehicle that it drives. */
interface Scenario {
    val vin: String
}

/** Parking with a vehicle paired on this phone; its pairing must hold a key. */
class LocalVehicleScenario(val vehicle: Vehicle.Local) : Scenario {
    override val vin get() = vehicle.id

    fun isValid(): Boolean = vehicle.pairingData != null
}

/** Parking with a vehicle of the user's account. */
class RemoteVehicleScenario(val vehicle: Vehicle.Remote, val vehicleManager: VehicleManager) : Scenario {
    override val vin get() = vehicle.id
}

/** Why a scenario ended; BACKGROUND is the app going to the background, FINISHED the session's end. */
enum class AbortReason { BACKGROUND, FINISHED }

fun interface ScenarioLifecycleCallback {
    fun onScenarioFinished(abortReason: AbortReason, fromV2: Boolean?)
}

enum class SecondarySpotsSequenceType { CLOSABLE_SCENARIO_SELECTION }

class ScenarioPopupManager

class TourSpots(val context: Context)

class VehicleStatusServiceRetryConfig

class VehiclePictureServiceRetryConfig

object VehicleStatusServiceFactory {
    fun create(): Any? = null
}

/** What starts the parking session with the scenario's vehicle: its screen, or why it did not start. */
fun interface ScenarioStarter {
    fun start(vin: String, onFinish: () -> Unit): Result<AppFragment?>
}

/** The parking manoeuvres. */
object ParkManeuver {
    enum class Type { PARKING }
}

object ParkManager {
    fun start(type: ParkManeuver.Type) {}
}

/**
 * Builds the screen of a parking scenario: the starter opens the vehicle's parking session and
 * hands its screen; the lifecycle callback hears when the session ends. Null when the session
 * did not start (the starter logs why).
 */
class ScenarioFlowCreator(
    val vehicleStatusService: Any?,
    val vehiclePictureService: Any?,
    val starter: ScenarioStarter,
    val scenarioPopupManager: ScenarioPopupManager,
    val tourSpots: TourSpots,
    val vehicleStatusServiceRetryConfig: VehicleStatusServiceRetryConfig,
    val vehiclePictureServiceRetryConfig: VehiclePictureServiceRetryConfig,
    val secondarySpotsSequenceType: SecondarySpotsSequenceType,
) {
    fun create(scenario: Scenario, lifecycleCallback: ScenarioLifecycleCallback): AppFragment? =
        starter.start(scenario.vin) { lifecycleCallback.onScenarioFinished(AbortReason.FINISHED, null) }
            .onFailure { AppLogger.warn { "The parking session of ${scenario.vin} did not start: $it" } }
            .getOrNull()

    companion object {
        fun defaultPictureService(): Any? = null
    }
}

class ScenarioFlow(private val scenarioFlowCreator: ScenarioFlowCreator, private val lifecycleCallback: ScenarioLifecycleCallback) {
    fun createFragment(scenario: Scenario): AppFragment? = scenarioFlowCreator.create(scenario, lifecycleCallback)
}

/** The dashboard's transition when the scenario screen comes in. */
object TransitionFactory {
    fun create(): Any = Fade()
}

/** Records the parking session of debug builds for later analysis. */
object DebugRecorder {
    var recording = false
        private set

    fun start(context: Context) {
        recording = true
    }

    fun stop() {
        recording = false
    }
}
