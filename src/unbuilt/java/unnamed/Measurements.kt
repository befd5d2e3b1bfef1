/*
 * Binds a vehicle connection to a freshly generated identifier and to an inner loader that fetches
 * the vehicle's measurement status. The loader builds its handle from the alerts configuration.
 * The handle's block fetches the MEASUREMENTS service and polls with the returned measurement
 * data. If that gives nothing, it reports an error instead. flow() exposes that handle's flow.
 * Data is the serializable shape of the odometer, range and fuel level statuses.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

class Measurements(override val vehicle: VehicleConnection, configuration: AlertsConfiguration) : MeasurementsSource {
    override val id: Identifier
    /**
     * Returns the field set in init, so every read yields the same loader instance.
     */
    override val loader: MeasurementsLoader
        get() {
            return measurements
        }
    private val measurements: MeasurementsLoader

    init {
        id = Identifier.generate()
        measurements = MeasurementsLoader(configuration)
    }

    override fun toString(): String {
        return "Measurements(id=" + id + ", vin=" + this.vehicle.vin + ")"
    }

    /**
     * The SerialName values fix the encoded keys as odometerStatus and rangeStatus, so renaming
     * those properties does not change the format. Each field may be null.
     */
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.measurements.Measurements.Data")
    public data class Data(
        @SerialName("odometerStatus")
        val odometerMeasurement: Either<OdometerMeasurement>?,
        @SerialName("rangeStatus")
        val rangeMeasurements: Either<RangeMeasurements>?,
        val fuelLevelStatus: Either<FuelLevelStatus>?
    )

    /**
     * Inner, so its block can pass the enclosing Measurements to fetch and fromCapability.
     */
    inner class MeasurementsLoader(configuration: AlertsConfiguration) : MeasurementsSource.Loader() {
        private val result: Handle
        private val kind: ServiceType

        init {
            this.kind = ServiceType.MEASUREMENTS
            this.result = create(configuration) {
                // On Success the result is cast to SelectiveVehicleStatus. Null measurement data,
                // or a null from pollUntil, falls through to the capability error. On Failure the
                // fetch error is reported instead.
                when (val status = fetch(this@Measurements, ServiceType.MEASUREMENTS)) {
                    is Success -> {
                        val data = (status.result as SelectiveVehicleStatus).measurementsData
                        if (data != null) {
                            val polled = pollUntil(this, data)
                            if (polled != null) {
                                return@create polled
                            }
                        }
                        // No measurement data could be delivered: report an error for this source
                        updateValue(fromCapability(this@Measurements))
                    }
                    is Failure -> updateValue(status.error)
                }
            }
        }

        override fun flow(): AlertsFlow {
            return this.result.flow()
        }

    }
}
