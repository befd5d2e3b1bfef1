package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

/**
 * Exposes engine control for one vehicle connection, with the session and hint data built once
 * when the object is created.
 */
public class EngineControl(
    public override val vehicle: VehicleConnection,
    configuration: AlertsConfiguration,
) : HintDataProvider {

    override val engineId = Capability.CapabilityMatcher.engineControlId()

    /**
     * An inner class, so the factory lambda can pass the enclosing EngineControl to
     * SessionFactory.open through this@EngineControl.
     */
    internal inner class EngineSession(configuration: AlertsConfiguration): AlertsHolderBase() {
        // Opens a session for this engine control and emits either its result or its error.
        private val sessionHolder = AlertsStateFactory.create(configuration) {
            // On Success the opened result goes to pollUntil; on Failure the error becomes the
            // holder's value instead.
            when (val result = SessionFactory.open(this@EngineControl, ::EngineControlRequest)) {
                is Success -> pollUntil(result.result)
                is Failure -> updateValue(result.error)
            }
        }

        override val session
            get() = sessionHolder.state
    }

    override val session = EngineSession(configuration)

    /**
     * Declared after session because Kotlin initializes properties in order, so moving it above
     * would hand HintDataHolder an uninitialized session.
     */
    internal val info = HintDataHolder(engineId, session)
    override fun getActionsHolder(): HintDataHolder {
        return info
    }
    /**
     * Serialized engine data.
     */
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.engine.EngineControl.Data")
    internal data class Data(
        /**
         * The status of the engine.
         */
        @SerialName("data")
        val engineStatus: EngineStatus,
    )

    /**
     * Shows only the engine id and the vehicle's vin, not the session state.
     */
    public override fun toString(): String {
        return "EngineControl(id=$engineId, vin=${vehicle.vin})"
    }
}
