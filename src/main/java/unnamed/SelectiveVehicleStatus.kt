/*
 * Holds a partial snapshot of vehicle status decoded by kotlinx.serialization, where each of the
 * thirteen sections is optional and stays null when its key is absent. Two derived properties
 * regroup parts of the climatisation sections into smaller views on every read. Equality comes
 * from the data class, while toString and hashCode are written out by hand over all thirteen
 * sections. apply hands one Metadata context to each loaded section part that is a ValueLeaf, so
 * it only has an effect once sections are present.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serializer records this type under the serial name on the class, not under the Kotlin name.
 * Every constructor parameter defaults to null, so input missing any section key still decodes and
 * leaves that section null.
 */
@Serializable
@SerialName("technology.cariad.cat.connectedvehicle.vehiclestatus.SelectiveVehicleStatus")
data class SelectiveVehicleStatus(
    @SerialName("access") val accessData: AccessData? = null,
    @SerialName("batteryChargingCare") val batteryChargingCareData: BatteryChargingCareData? = null,
    @SerialName("climatisationTimers") val climatisationTimersData: ClimatisationTimersData? = null,
    @SerialName("charging") val chargingData: ChargingData? = null,
    @SerialName("chargingTimers") val chargingTimersData: ChargingTimersData? = null,
    @SerialName("chargingProfiles") val chargingProfilesData: ChargingProfilesData? = null,
    @SerialName("climatisation") val climatisationData: ClimatisationData? = null,
    @SerialName("departureTimers") val departureTimersData: DepartureTimersData? = null,
    @SerialName("vehicleLights") val lightsData: LightsData? = null,
    @SerialName("vehicleHealthInspection") val vehicleHealthInspectionData: VehicleHealthInspectionData? = null,
    @SerialName("measurements") val measurementsData: MeasurementsData? = null,
    @SerialName("vehicleHealthWarnings") val vehicleHealthWarningsData: VehicleHealthWarningsData? = null,
    @SerialName("oilLevel") val oilLevelData: OilLevelData? = null
) {
    /**
     * Built anew on each read rather than stored. It is null whenever climatisationData is null;
     * otherwise it pairs that section's auxiliary heating status with its climatisation settings.
     */
    val climatisationDetails: ClimatisationDetails?
        get() = this.climatisationData?.let {
            ClimatisationDetails(
                it.auxiliaryHeatingStatus,
                it.climatisationSettings
            )
        }

    /**
     * Null when either climatisationTimersData or its auxiliaryHeatingTimers is null. Otherwise it
     * wraps only the auxiliary heating timers and leaves that section's other timers out, and like
     * climatisationDetails it is rebuilt on each read.
     */
    val climatisationTimersStatus: ClimatisationTimersStatus?
        get() = this.climatisationTimersData?.auxiliaryHeatingTimers?.let {
            ClimatisationTimersStatus(
                it
            )
        }

    /**
     * Lists all thirteen sections in constructor order under their property names, printing null
     * for absent sections and the nested objects' own toString otherwise.
     */
    override fun toString(): String {
        return "SelectiveVehicleStatus(accessData=$accessData, batteryChargingCareData=$batteryChargingCareData, climatisationTimersData=$climatisationTimersData, chargingData=$chargingData, chargingTimersData=$chargingTimersData, chargingProfilesData=$chargingProfilesData, climatisationData=$climatisationData, departureTimersData=$departureTimersData, lightsData=$lightsData, vehicleHealthInspectionData=$vehicleHealthInspectionData, measurementsData=$measurementsData, vehicleHealthWarningsData=$vehicleHealthWarningsData, oilLevelData=$oilLevelData)"
    }

    /**
     * Folds the thirteen section hashes in constructor order with the multiply-by-31 scheme, and
     * Int arithmetic wraps on overflow. A null section hashes to 0 through Kotlin's nullable
     * hashCode, so an all-null status hashes to 0.
     */
    override fun hashCode(): Int {
        // These locals shadow the properties of the same names, which is why the right side reads
        // through this. oilLevelData gets no local and is hashed inline in the last term.
        val accessData = this.accessData.hashCode()
        val batteryChargingCareData = this.batteryChargingCareData.hashCode()
        val climatisationTimersData = this.climatisationTimersData.hashCode()
        val chargingData = this.chargingData.hashCode()
        val chargingTimersData = this.chargingTimersData.hashCode()
        val chargingProfilesData = this.chargingProfilesData.hashCode()
        val climatisationData = this.climatisationData.hashCode()
        val departureTimersData = this.departureTimersData.hashCode()
        val lightsData = this.lightsData.hashCode()
        val vehicleHealthInspectionData = this.vehicleHealthInspectionData.hashCode()
        val measurementsData = this.measurementsData.hashCode()
        val healthWarningsData = this.vehicleHealthWarningsData.hashCode()
        // Worked case: if only vehicleHealthWarningsData is present with hash 1, every earlier
        // term is 0, so the result is 1 * 31 + 0 = 31. If only oilLevelData is present with hash
        // 5, the result is 5.
        return (((((((((((accessData * 31 +
                batteryChargingCareData) * 31 +
                climatisationTimersData) * 31 +
                chargingData) * 31 +
                chargingTimersData) * 31 +
                chargingProfilesData) * 31 +
                climatisationData) * 31 +
                departureTimersData) * 31 +
                lightsData) * 31 +
                vehicleHealthInspectionData) * 31 +
                measurementsData) * 31 +
                healthWarningsData) * 31 +
                oilLevelData.hashCode()
    }

    /** Passes the context on to every value leaf among the loaded status values. */
    fun apply(context: Metadata) {
        (climatisationDetails?.auxiliaryHeatingStatus as? ValueLeaf<*>)?.context = context
        (climatisationDetails?.climatisationSettings as? ValueLeaf<*>)?.context = context
        (accessData?.node as? ValueLeaf<*>)?.context = context
        (climatisationTimersStatus?.node as? ValueLeaf<*>)?.context = context
        (batteryChargingCareData?.node as? ValueLeaf<*>)?.context = context
        (climatisationTimersData?.climatisationTimers as? ValueLeaf<*>)?.context = context
        (chargingData?.node as? ValueLeaf<*>)?.context = context
        (chargingData?.node2 as? ValueLeaf<*>)?.context = context
        (chargingData?.node3 as? ValueLeaf<*>)?.context = context
        (chargingData?.node4 as? ValueLeaf<*>)?.context = context
        (chargingData?.node5 as? ValueLeaf<*>)?.context = context
        (chargingTimersData?.timers as? ValueLeaf<*>)?.context = context
        (chargingProfilesData?.chargingProfiles as? ValueLeaf<*>)?.context = context
        (climatisationData?.climatisationSettings as? ValueLeaf<*>)?.context = context
        (climatisationData?.climatisationStatus as? ValueLeaf<*>)?.context = context
        (climatisationData?.windowHeatingStatus as? ValueLeaf<*>)?.context = context
        (departureTimersData?.chargingTimers as? ValueLeaf<*>)?.context = context
        (departureTimersData?.climatisationTimers as? ValueLeaf<*>)?.context = context
        (lightsData?.lightsStatus as? ValueLeaf<*>)?.context = context
        (vehicleHealthInspectionData?.maintenanceStatus as? ValueLeaf<*>)?.context = context
        (measurementsData?.odometerMeasurement as? ValueLeaf<*>)?.context = context
        (measurementsData?.rangeMeasurements as? ValueLeaf<*>)?.context = context
        (measurementsData?.fuelLevelStatus as? ValueLeaf<*>)?.context = context
        (vehicleHealthWarningsData?.healthWarnings as? ValueLeaf<*>)?.context = context
        (oilLevelData?.oilLevelStatus as? ValueLeaf<*>)?.context = context
    }
}
