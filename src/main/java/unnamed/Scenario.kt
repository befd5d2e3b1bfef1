package unnamed

import android.content.Context
import android.transition.Fade
import technology.cariad.cat.genx.VehicleManager

/** A parking scenario with the vehicle that it drives. */
interface Scenario

/** Parking with a vehicle paired on this phone; its pairing must hold a key. */
class LocalVehicleScenario(val vehicle: Vehicle.Local) : Scenario {
    fun isValid(): Boolean = vehicle.pairingData != null
}

/** Parking with a vehicle of the user's account. */
class RemoteVehicleScenario(val vehicle: Vehicle.Remote, val vehicleManager: VehicleManager) : Scenario

/** Why a scenario ended; BACKGROUND is the app going to the background. */
enum class AbortReason { BACKGROUND }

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

/** What starts the scenario's parking manoeuvre. */
fun interface ScenarioStarter {
    fun start(type: ParkManeuver.Type)
}

/** The parking manoeuvres. */
object ParkManeuver {
    enum class Type { PARKING }
}

object ParkManager {
    fun start(type: ParkManeuver.Type) {}
}

/**
 * Builds the screens of a parking scenario. The parking screens are not in the build, so no
 * scenario screen can be made yet.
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
    fun create(scenario: Scenario, lifecycleCallback: ScenarioLifecycleCallback): AppFragment =
        throw UnsupportedOperationException("The parking screens are not in the build")

    companion object {
        fun defaultPictureService(): Any? = null
    }
}

class ScenarioFlow(private val scenarioFlowCreator: ScenarioFlowCreator, private val lifecycleCallback: ScenarioLifecycleCallback) {
    fun createFragment(scenario: Scenario): AppFragment = scenarioFlowCreator.create(scenario, lifecycleCallback)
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
