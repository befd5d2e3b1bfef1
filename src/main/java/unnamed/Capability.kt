/*
 * Models a serializable capability record. Each record holds an identifier, an optional expiry,
 * flags for enabled state and user disabling, its operations keyed by operation identifier, zero
 * or more status values and free-form string parameters. Identifiers and statuses are inline value
 * classes over one raw string, so any string read from input is kept as-is and compared by that
 * string; the companion and nested objects only supply ready-made instances for known strings.
 * Callers decode a Capability, then use hasOperation or read operations to reach an Operation's
 * scopes, required role and PIN flag. All properties are vals, so no call order is needed.
 */
package unnamed

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class serializer uses the property names, with one renaming: isUserDisablingAllowed travels
 * as userDisablingAllowed, while isEnabled keeps its own name. With default format settings, every
 * property without a default must be present in the input. That includes expirationDate, though
 * its value may be null. Only parameters may be left out, and then it decodes to an empty map.
 * expirationDate and parameters go through their own serializers, not the built-in ones. As a data
 * class, equals and hashCode cover every property, parameters included.
 */
@Serializable
@SerialName("technology.cariad.cat.rccutility.Capability")
public data class Capability(
    public val id: Capability.Identifier,

    @Serializable(with = OffsetDateTimeSerializer::class)
    public val expirationDate: OffsetDateTime?,

    @SerialName("userDisablingAllowed")
    public val isUserDisablingAllowed: Boolean,

    public val operations: Map<Capability.Operation.Identifier, Capability.Operation>,

    public val isEnabled: Boolean,

    public val status: List<Capability.Status>,

    @Serializable(with = ParametersSerializer::class)
    public val parameters: Map<String, String> = emptyMap(),
) {
    /**
     * Answers by a key lookup in operations only; the stored Operation's id and scopes, the
     * capability's isEnabled and its status list are not consulted. Keys match by exact rawValue,
     * case-sensitively. With the key Identifier("getChargingStatus") in the map, passing
     * Operation.Identifier.getChargingStatus gives true, Identifier("GetChargingStatus") gives
     * false, and an empty operations map gives false for any argument.
     */
    public fun hasOperation(operationId: Capability.Operation.Identifier): Boolean =
        operations.containsKey(operationId)

    @Serializable
    @SerialName("technology.cariad.cat.rccutility.Capability.Identifier")
    @JvmInline
    public value class Identifier(public val rawValue: String) {
        // Each constant is built once, when the companion is first initialised, and then reused.
        // Its raw string equals its Kotlin name, so Identifier("charging") == Identifier.charging
        // holds, and the constants can be compared directly with decoded values.
        public companion object {
            public val access: Capability.Identifier =
                Identifier("access")

            public val amazonMusic: Capability.Identifier =
                Identifier("amazonMusic")

            public val automation: Capability.Identifier =
                Identifier("automation")

            public val auxiliaryHeating: Capability.Identifier =
                Identifier("auxiliaryHeating")

            public val auxiliaryHeatingTimers: Capability.Identifier =
                Identifier("auxiliaryHeatingTimers")

            public val batteryChargingCare: Capability.Identifier =
                Identifier("batteryChargingCare")

            public val batteryColdWarning: Capability.Identifier =
                Identifier("batteryColdWarning")

            public val batteryProtection: Capability.Identifier =
                Identifier("batteryProtection")

            public val bluetoothIdent: Capability.Identifier =
                Identifier("bluetoothIdent")

            public val calendar: Capability.Identifier =
                Identifier("calendar")

            public val charging: Capability.Identifier =
                Identifier("charging")

            public val chargingProfiles: Capability.Identifier =
                Identifier("chargingProfiles")

            public val chargingTimers: Capability.Identifier =
                Identifier("chargingTimers")

            public val childPresenceAlert: Capability.Identifier =
                Identifier("childPresenceAlert")

            public val cityEvents: Capability.Identifier =
                Identifier("cityEvents")

            public val cityModels: Capability.Identifier =
                Identifier("cityModels")

            public val climatisation: Capability.Identifier =
                Identifier("climatisation")

            public val climatisationTimers: Capability.Identifier =
                Identifier("climatisationTimers")

            public val countryInformation: Capability.Identifier =
                Identifier("countryInformation")

            public val cubicNetwork: Capability.Identifier =
                Identifier("cubicNetwork")

            public val dataPlan: Capability.Identifier =
                Identifier("dataPlan")

            public val dealerAppointment: Capability.Identifier =
                Identifier("dealerAppointment")

            public val departureTimers: Capability.Identifier =
                Identifier("departureTimers")

            public val destinationManagement: Capability.Identifier =
                Identifier("destinationManagement")

            public val destinations: Capability.Identifier =
                Identifier("destinations")

            public val destinationsTours: Capability.Identifier =
                Identifier("destinationsTours")

            public val destinationSync: Capability.Identifier =
                Identifier("destinationSync")

            public val digitalKey: Capability.Identifier =
                Identifier("digitalKey")

            public val eDrivingShare: Capability.Identifier =
                Identifier("eDrivingShare")

            public val emergencyCalling: Capability.Identifier =
                Identifier("emergencyCalling")

            public val engineControl: Capability.Identifier =
                Identifier("engineControl")

            public val eRoutePlanner: Capability.Identifier =
                Identifier("eRoutePlanner")

            public val exteriorLightCommunicationLightFront: Capability.Identifier =
                Identifier("exteriorLightCommunicationLightFront")

            public val exteriorLightCommunicationLightRear: Capability.Identifier =
                Identifier("exteriorLightCommunicationLightRear")

            public val exteriorLightDynamicLight: Capability.Identifier =
                Identifier("exteriorLightDynamicLight")

            public val exteriorLightMatrixBeam: Capability.Identifier =
                Identifier("exteriorLightMatrixBeam")

            public val exteriorLightSignatureMatrixBeamFront: Capability.Identifier =
                Identifier("exteriorLightSignatureMatrixBeamFront")

            public val exteriorLightSignatureMatrixBeamRear: Capability.Identifier =
                Identifier("exteriorLightSignatureMatrixBeamRear")

            public val exteriorLightSignaturePackageFront: Capability.Identifier =
                Identifier("exteriorLightSignaturePackageFront")

            public val exteriorLightSignaturePackageRear: Capability.Identifier =
                Identifier("exteriorLightSignaturePackageRear")

            public val exteriorLightSignatureTechnologyFront: Capability.Identifier =
                Identifier("exteriorLightSignatureTechnologyFront")

            public val exteriorLightSignatureTechnologyRear: Capability.Identifier =
                Identifier("exteriorLightSignatureTechnologyRear")

            public val functionOnDemand: Capability.Identifier =
                Identifier("functionOnDemand")

            public val geofence: Capability.Identifier =
                Identifier("geofence")

            public val googleEarth: Capability.Identifier =
                Identifier("googleEarth")

            public val gracenote: Capability.Identifier =
                Identifier("gracenote")

            public val honkAndFlash: Capability.Identifier =
                Identifier("honkAndFlash")

            public val hybridRadio: Capability.Identifier =
                Identifier("hybridRadio")

            public val igniteAppStore: Capability.Identifier =
                Identifier("igniteAppStore")

            public val informationCall: Capability.Identifier =
                Identifier("informationCall")

            /**
             * Matching and serialization go by the string alone, so the position of a constant in
             * this list has no effect on either.
             */
            public val vehicleLights: Capability.Identifier =
                Identifier("vehicleLights")

            public val localHazards: Capability.Identifier =
                Identifier("localHazards")

            public val mapUpdate: Capability.Identifier =
                Identifier("mapUpdate")

            public val mapUpdatePersonal: Capability.Identifier =
                Identifier("mapUpdatePersonal")

            public val mapUpdateSd: Capability.Identifier =
                Identifier("mapUpdateSd")

            public val measurements: Capability.Identifier =
                Identifier("measurements")

            public val mobileDeviceKey: Capability.Identifier =
                Identifier("mobileDeviceKey")

            public val mobileDevicePairing: Capability.Identifier =
                Identifier("mobileDevicePairing")

            public val news: Capability.Identifier =
                Identifier("news")

            public val oilLevelStatus: Capability.Identifier =
                Identifier("oilLevelStatus")

            public val onlineCarCare: Capability.Identifier =
                Identifier("onlineCarCare")

            public val onlineLogBook: Capability.Identifier =
                Identifier("onlineLogBook")

            public val onlineManual: Capability.Identifier =
                Identifier("onlineManual")

            public val onlineRemoteUpdate: Capability.Identifier =
                Identifier("onlineRemoteUpdate")

            public val onlineSpeech: Capability.Identifier =
                Identifier("onlineSpeech")

            public val onlineTraffic: Capability.Identifier =
                Identifier("onlineTraffic")

            public val onlineTrafficPlus: Capability.Identifier =
                Identifier("onlineTrafficPlus")

            public val onStreetParking: Capability.Identifier =
                Identifier("onStreetParking")

            public val parkingInformation: Capability.Identifier =
                Identifier("parkingInformation")

            public val parkingPosition: Capability.Identifier =
                Identifier("parkingPosition")

            public val personalizationOnline: Capability.Identifier =
                Identifier("personalizationOnline")

            public val plugAndCharge: Capability.Identifier =
                Identifier("plugAndCharge")

            public val plugAndChargeOffline: Capability.Identifier =
                Identifier("plugAndChargeOffline")

            public val poiSearch: Capability.Identifier =
                Identifier("poiSearch")

            public val poiVoice: Capability.Identifier =
                Identifier("poiVoice")

            public val predictiveMaintenance: Capability.Identifier =
                Identifier("predictiveMaintenance")

            public val predictiveRouting: Capability.Identifier =
                Identifier("predictiveRouting")

            public val remoteDiagnosis: Capability.Identifier =
                Identifier("remoteDiagnosis")

            public val remoteParkAssist: Capability.Identifier =
                Identifier("remoteParkAssist")

            /**
             * The raw string keeps the upper-case HV; matching is case-sensitive, so a lower-case
             * spelling in input would not equal this constant.
             */
            public val residualCapacityHVBattery: Capability.Identifier =
                Identifier("residualCapacityHVBattery")

            public val roadsideAssistant: Capability.Identifier =
                Identifier("roadsideAssistant")

            public val routing: Capability.Identifier =
                Identifier("routing")

            public val speedAlert: Capability.Identifier =
                Identifier("speedAlert")

            public val smartChargingStatistics: Capability.Identifier =
                Identifier("smartChargingStatistics")

            public val smartChargingTariffs: Capability.Identifier =
                Identifier("smartChargingTariffs")

            public val state: Capability.Identifier =
                Identifier("state")

            public val theftWarning: Capability.Identifier =
                Identifier("theftWarning")

            public val trafficLights: Capability.Identifier =
                Identifier("trafficLights")

            public val trafficSigns: Capability.Identifier =
                Identifier("trafficSigns")

            /**
             * Four of these history names have a Delete counterpart: anti-theft alert, geofence,
             * speed alert and valet. Each is its own string, so finding one in a capability says
             * nothing about whether its counterpart is present.
             */
            public val transactionHistoryAntiTheftAlert: Capability.Identifier =
                Identifier("transactionHistoryAntiTheftAlert")

            public val transactionHistoryAntiTheftAlertDelete: Capability.Identifier =
                Identifier("transactionHistoryAntiTheftAlertDelete")

            public val transactionHistoryGeofence: Capability.Identifier =
                Identifier("transactionHistoryGeofence")

            public val transactionHistoryGeofenceDelete: Capability.Identifier =
                Identifier("transactionHistoryGeofenceDelete")

            public val transactionHistoryHonkFlash: Capability.Identifier =
                Identifier("transactionHistoryHonkFlash")

            public val transactionHistoryLockUnlock: Capability.Identifier =
                Identifier("transactionHistoryLockUnlock")

            public val transactionHistorySpeedAlert: Capability.Identifier =
                Identifier("transactionHistorySpeedAlert")

            public val transactionHistorySpeedAlertDelete: Capability.Identifier =
                Identifier("transactionHistorySpeedAlertDelete")

            public val transactionHistoryValet: Capability.Identifier =
                Identifier("transactionHistoryValet")

            public val transactionHistoryValetDelete: Capability.Identifier =
                Identifier("transactionHistoryValetDelete")

            public val tripStatistics: Capability.Identifier =
                Identifier("tripStatistics")

            public val userCapabilities: Capability.Identifier =
                Identifier("userCapabilities")

            public val valetAlert: Capability.Identifier =
                Identifier("valetAlert")

            public val vehicleHealthCampaigns: Capability.Identifier =
                Identifier("vehicleHealthCampaigns")

            public val vehicleHealthInspection: Capability.Identifier =
                Identifier("vehicleHealthInspection")

            public val vehicleHealthWakeUp: Capability.Identifier =
                Identifier("vehicleHealthWakeUp")

            public val vehicleHealthWarnings: Capability.Identifier =
                Identifier("vehicleHealthWarnings")

            public val vehicleWakeUp: Capability.Identifier =
                Identifier("vehicleWakeUp")

            public val vehicleWakeUpTrigger: Capability.Identifier =
                Identifier("vehicleWakeUpTrigger")

            public val vodafoneNetwork: Capability.Identifier =
                Identifier("vodafoneNetwork")

            public val weatherInformation: Capability.Identifier =
                Identifier("weatherInformation")

            public val webAppPoiSearch: Capability.Identifier =
                Identifier("webAppPoiSearch")

            public val webAppWeather: Capability.Identifier =
                Identifier("webAppWeather")

            public val webRadio: Capability.Identifier =
                Identifier("webRadio")

            public val wifiHotspot: Capability.Identifier =
                Identifier("wifiHotspot")
        }
    }

    /**
     * One entry of Capability.status. Like Identifier it accepts any string, so a reason not
     * listed below decodes as-is instead of failing, and the list may also be empty.
     */
    @Serializable
    @SerialName("technology.cariad.cat.rccutility.Capability.Status")
    @JvmInline
    public value class Status(public val rawValue: String) {
        /**
         * Every raw string here equals its capitalised Kotlin name. Comparison is by exact
         * rawValue, so Status("deactivated") is not equal to Deactivated.
         */
        public companion object {
            public val Deactivated: Capability.Status =
                Status("Deactivated")

            public val InitiallyDisabled: Capability.Status =
                Status("InitiallyDisabled")

            public val DisabledByUser: Capability.Status =
                Status("DisabledByUser")

            public val PrivacyMode: Capability.Status =
                Status("PrivacyMode")

            public val WorkshopMode: Capability.Status =
                Status("WorkshopMode")

            public val MissingOperation: Capability.Status =
                Status("MissingOperation")

            public val MissingService: Capability.Status =
                Status("MissingService")

            public val InsufficientBatteryLevel: Capability.Status =
                Status("InsufficientBatteryLevel")

            public val PowerBudgetReached: Capability.Status =
                Status("PowerBudgetReached")

            public val DeepSleep: Capability.Status =
                Status("DeepSleep")

            public val VehicleNotReachable: Capability.Status =
                Status("VehicleNotReachable")

            public val VehicleDisabled: Capability.Status =
                Status("VehicleDisabled")

            public val BackendIsCustomerEnforced: Capability.Status =
                Status("BackendIsCustomerEnforced")

            public val FrontendSwitchedOff: Capability.Status =
                Status("FrontendSwitchedOff")

            public val SingleServiceDeactivationInCar: Capability.Status =
                Status("SingleServiceDeactivationInCar")

            public val VehicleIsCustomerEnforced: Capability.Status =
                Status("VehicleIsCustomerEnforced")

            public val LicenseInactive: Capability.Status =
                Status("LicenseInactive")

            public val LicenseExpired: Capability.Status =
                Status("LicenseExpired")

            public val MissingLicense: Capability.Status =
                Status("MissingLicense")

            public val UserNotVerified: Capability.Status =
                Status("UserNotVerified")

            public val TAndCNotAccepted: Capability.Status =
                Status("TAndCNotAccepted")

            public val InsufficientRights: Capability.Status =
                Status("InsufficientRights")

            public val ConsentMissing: Capability.Status =
                Status("ConsentMissing")

            public val DeactivatedByActiveVehicleUser: Capability.Status =
                Status("DeactivatedByActiveVehicleUser")

            public val Unsupported: Capability.Status =
                Status("Unsupported")

            public val LocationDataDisabled: Capability.Status =
                Status("LocationDataDisabled")

            /**
             * Unknown is just the constant for the raw string Unknown. A status string with no
             * constant is not converted into it on decoding, so code that treats unlisted strings
             * as Unknown needs its own check against the known set.
             */
            public val Unknown: Capability.Status =
                Status("Unknown")

            public val InsufficientUserRole: Capability.Status =
                Status("InsufficientUserRole")

            public val InsufficientSecurityLevel: Capability.Status =
                Status("InsufficientSecurityLevel")
        }
    }

    /**
     * Describes one operation a capability offers. scopes is a Set, so repeated scope strings in
     * input collapse into one entry. requiredUserRole is nullable but has no default, so with
     * default settings its key must be present, though it may be null. isSecurePINRequired travels
     * as securePIN and falls back to false when that key is absent. Equality covers all four
     * fields, so two operations with the same id but different scopes are not equal.
     */
    @Serializable
    @SerialName("technology.cariad.cat.rccutility.Capability.Operation")
    public data class Operation(
        public val id: Capability.Operation.Identifier,
        public val scopes: Set<String>,
        public val requiredUserRole: UserRole?,
        @SerialName("securePIN")
        public val isSecurePINRequired: Boolean = false,
    ) {
        /**
         * Names an operation by its raw string; it serves both as the key type of
         * Capability.operations and as Operation.id, and both match by exact rawValue. Constants
         * are spread over three grouping objects and the companion. For example, postEngineStart
         * is reached as Identifier.EngineOperations.postEngineStart, not as
         * Identifier.postEngineStart.
         */
        @Serializable
        @SerialName("technology.cariad.cat.rccutility.Capability.Operation.Identifier")
        @JvmInline
        public value class Identifier(public val rawValue: String) {
            /**
             * Holds the two anti-theft alarm history identifiers. As a plain object it is
             * initialised on first access, separately from the companion, and its members are
             * reachable only through the object name.
             */
            public object AntiTheftAlertOperations {
                public val getTransactionhistoryAntitheftalarm: Capability.Operation.Identifier =
                    Identifier("getTransactionhistoryAntitheftalarm")

                public val deleteTransactionhistoryAntitheftalarm: Capability.Operation.Identifier =
                    Identifier("deleteTransactionhistoryAntitheftalarm")
            }

            /**
             * Engine status, history, start and stop identifiers; each raw string equals its
             * Kotlin name.
             */
            public object EngineOperations {
                public val getEngineStatus: Capability.Operation.Identifier =
                    Identifier("getEngineStatus")

                public val getEngineHistory: Capability.Operation.Identifier =
                    Identifier("getEngineHistory")

                public val postEngineStart: Capability.Operation.Identifier =
                    Identifier("postEngineStart")

                public val postEngineStop: Capability.Operation.Identifier =
                    Identifier("postEngineStop")
            }

            /**
             * Valet alert and valet history identifiers. The ByID delete variants are strings
             * separate from the plain delete ones, so an operations map can hold one without the
             * other.
             */
            public object ValetOperations {
                public val getAlertsValet: Capability.Operation.Identifier =
                    Identifier("getAlertsValet")

                public val postAlertsValet: Capability.Operation.Identifier =
                    Identifier("postAlertsValet")

                public val deleteAlertsValetByID: Capability.Operation.Identifier =
                    Identifier("deleteAlertsValetByID")

                public val getTransactionhistoryValet: Capability.Operation.Identifier =
                    Identifier("getTransactionhistoryValet")

                public val deleteTransactionhistoryValet: Capability.Operation.Identifier =
                    Identifier("deleteTransactionhistoryValet")

                public val deleteTransactionhistoryValetByID: Capability.Operation.Identifier =
                    Identifier("deleteTransactionhistoryValetByID")
            }

            /**
             * Operation identifiers that are not in a grouping object. Most constants here carry
             * their raw string as their name. The six trip data constants are the exception: they
             * drop the get prefix, so tripdataShorttermLast wraps "getTripdataShorttermLast".
             * Searching input or logs by raw value therefore needs the prefixed form.
             */
            public companion object {
                /**
                 * Decoding "getTripdataShorttermLast" gives a value equal to this constant,
                 * because equality uses rawValue and never the Kotlin property name.
                 */
                public val tripdataShorttermLast: Capability.Operation.Identifier =
                    Identifier("getTripdataShorttermLast")

                public val tripdataLongtermLast: Capability.Operation.Identifier =
                    Identifier("getTripdataLongtermLast")

                public val tripdataCyclicLast: Capability.Operation.Identifier =
                    Identifier("getTripdataCyclicLast")

                public val tripdataShortterm: Capability.Operation.Identifier =
                    Identifier("getTripdataShortterm")

                public val tripdataLongterm: Capability.Operation.Identifier =
                    Identifier("getTripdataLongterm")

                public val tripdataCyclic: Capability.Operation.Identifier =
                    Identifier("getTripdataCyclic")

                public val putChargingCareSettings: Capability.Operation.Identifier =
                    Identifier("putChargingCareSettings")

                public val deleteClimatisationTimersByID: Capability.Operation.Identifier =
                    Identifier("deleteClimatisationTimersByID")

                public val getClimatisationTimers: Capability.Operation.Identifier =
                    Identifier("getClimatisationTimers")

                public val putClimatisationTimers: Capability.Operation.Identifier =
                    Identifier("putClimatisationTimers")

                public val getChargingProfiles: Capability.Operation.Identifier =
                    Identifier("getChargingProfiles")

                public val putChargingProfiles: Capability.Operation.Identifier =
                    Identifier("putChargingProfiles")

                public val postChargingProfiles: Capability.Operation.Identifier =
                    Identifier("postChargingProfiles")

                public val deleteChargingProfilesByID: Capability.Operation.Identifier =
                    Identifier("deleteChargingProfilesByID")

                public val getChargingTimers: Capability.Operation.Identifier =
                    Identifier("getChargingTimers")

                public val putChargingTimers: Capability.Operation.Identifier =
                    Identifier("putChargingTimers")

                public val putDepartureTimers: Capability.Operation.Identifier =
                    Identifier("putDepartureTimers")

                public val getChargingRequestsByID: Capability.Operation.Identifier =
                    Identifier("getChargingRequestsByID")

                public val getChargingStatus: Capability.Operation.Identifier =
                    Identifier("getChargingStatus")

                public val getChargingSettings: Capability.Operation.Identifier =
                    Identifier("getChargingSettings")

                public val putChargingSettings: Capability.Operation.Identifier =
                    Identifier("putChargingSettings")

                public val postChargingStart: Capability.Operation.Identifier =
                    Identifier("postChargingStart")

                public val postChargingStop: Capability.Operation.Identifier =
                    Identifier("postChargingStop")

                public val getChargingMode: Capability.Operation.Identifier =
                    Identifier("getChargingMode")

                public val putChargingMode: Capability.Operation.Identifier =
                    Identifier("putChargingMode")

                public val getClimatisationRequestsByID: Capability.Operation.Identifier =
                    Identifier("getClimatisationRequestsByID")

                public val getClimatisationStatus: Capability.Operation.Identifier =
                    Identifier("getClimatisationStatus")

                public val postClimatisationStart: Capability.Operation.Identifier =
                    Identifier("postClimatisationStart")

                public val postClimatisationStop: Capability.Operation.Identifier =
                    Identifier("postClimatisationStop")

                public val getClimatisationSettings: Capability.Operation.Identifier =
                    Identifier("getClimatisationSettings")

                public val putClimatisationSettings: Capability.Operation.Identifier =
                    Identifier("putClimatisationSettings")

                /**
                 * Unlike its neighbours, this raw string starts with fetch rather than get, post,
                 * put or delete; matching still needs that exact string.
                 */
                public val fetchElectricDrivingShareDetails: Capability.Operation.Identifier =
                    Identifier("fetchElectricDrivingShareDetails")

                /**
                 * The window heating start, stop and request-by-ID identifiers sit beside the
                 * climatisation ones. Where a constant is placed changes neither serialization nor
                 * matching.
                 */
                public val postWindowheatingStart: Capability.Operation.Identifier =
                    Identifier("postWindowheatingStart")

                public val postWindowheatingStop: Capability.Operation.Identifier =
                    Identifier("postWindowheatingStop")

                public val getWindowheatingRequestsByID: Capability.Operation.Identifier =
                    Identifier("getWindowheatingRequestsByID")

                public val getParkingposition: Capability.Operation.Identifier =
                    Identifier("getParkingposition")

                public val postVehiclewakeup: Capability.Operation.Identifier =
                    Identifier("postVehiclewakeup")

                public val postVehiclewakeupUpdate: Capability.Operation.Identifier =
                    Identifier("postVehiclewakeupUpdate")

                public val getWarninglightsLast: Capability.Operation.Identifier =
                    Identifier("getWarninglightsLast")

                /**
                 * The speed alert and geofence groups each have get, post, put and delete-by-ID
                 * alert operations, plus history get, delete and delete-by-ID. Every one is its
                 * own string, so a capability may list any subset of them.
                 */
                public val getAlertsSpeed: Capability.Operation.Identifier =
                    Identifier("getAlertsSpeed")

                public val postAlertsSpeed: Capability.Operation.Identifier =
                    Identifier("postAlertsSpeed")

                public val putAlertsSpeed: Capability.Operation.Identifier =
                    Identifier("putAlertsSpeed")

                public val deleteAlertsSpeedByID: Capability.Operation.Identifier =
                    Identifier("deleteAlertsSpeedByID")

                public val getTransactionhistorySpeedalert: Capability.Operation.Identifier =
                    Identifier("getTransactionhistorySpeedalert")

                public val deleteTransactionhistorySpeedalert: Capability.Operation.Identifier =
                    Identifier("deleteTransactionhistorySpeedalert")

                public val deleteTransactionhistorySpeedalertByID: Capability.Operation.Identifier =
                    Identifier("deleteTransactionhistorySpeedalertByID")

                public val getTransactionhistoryGeofence: Capability.Operation.Identifier =
                    Identifier("getTransactionhistoryGeofence")

                public val deleteTransactionhistoryGeofence: Capability.Operation.Identifier =
                    Identifier("deleteTransactionhistoryGeofence")

                public val deleteTransactionhistoryGeofenceByID: Capability.Operation.Identifier =
                    Identifier("deleteTransactionhistoryGeofenceByID")

                public val getAlertsGeofence: Capability.Operation.Identifier =
                    Identifier("getAlertsGeofence")

                public val postAlertsGeofence: Capability.Operation.Identifier =
                    Identifier("postAlertsGeofence")

                public val putAlertsGeofence: Capability.Operation.Identifier =
                    Identifier("putAlertsGeofence")

                public val deleteAlertsGeofenceByID: Capability.Operation.Identifier =
                    Identifier("deleteAlertsGeofenceByID")

                public val getVehiclesoftwareStatusLast: Capability.Operation.Identifier =
                    Identifier("getVehiclesoftwareStatusLast")

                /**
                 * The raw string spells "andflash" in lower case, while
                 * Capability.Identifier.honkAndFlash wraps "honkAndFlash". The two are different
                 * types and each is matched only against values of its own type, by its own exact
                 * spelling.
                 */
                public val postHonkandflash: Capability.Operation.Identifier =
                    Identifier("postHonkandflash")
            }
        }
    }
}
