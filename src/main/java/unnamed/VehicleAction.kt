/*
 * Holds one vehicle action record serialized with kotlinx.serialization: a capability identifier
 * and request id, plus an optional status, an optional operation and an optional path. Status and
 * Operation.Type wrap raw strings in inline value classes, so they travel as plain strings and any
 * string decodes, whether or not a companion constant names it. Operation pairs a type with a Ktor
 * HttpMethod, which is written through a custom string serializer. Equality, hashing and toString
 * are written by hand on both classes, and hashCode uses exactly the fields that equals compares.
 */
package unnamed

import io.ktor.http.HttpMethod
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
class VehicleAction(
    val capabilityId: Capability.Identifier,
    val requestID: String,
    val status: Status?,
    val operation: Operation?,
    val path: String?,
    val requiresRefresh: Boolean,
) {

    /**
     * Inline value class over a string, so on the wire it is just rawValue and equality compares
     * rawValue; a decoded Status("queued") therefore equals QUEUED.
     */
    @Serializable
    @JvmInline
    value class Status(val rawValue: String) {
        override fun toString() =
            "Status(rawValue=$rawValue)"

        /**
         * These are the known status strings, but they do not restrict decoding: a value missing
         * from this list still deserializes and simply matches none of the constants.
         */
        companion object {
            val CANCELLED = Status(rawValue = "cancelled")
            val CHARGING_FINISHED = Status(rawValue = "charging_finished")
            val CHARGING_STARTED = Status(rawValue = "charging_started")
            val CHILD_LOCKED_IN_CAR = Status(rawValue = "child_locked_in_car")
            val CLIMATISATION_STARTED = Status(rawValue = "climatisation_started")
            val CLIMATISATION_STOPPED = Status(rawValue = "climatisation_stopped")
            val DELAYED = Status(rawValue = "delayed")
            val ERROR = Status(rawValue = "error")
            val ERROR_MISSING_MBB_USER = Status(rawValue = "error_missing_mbb_user")
            val ERROR_UNAUTHORIZED = Status(rawValue = "error_unauthorized")
            val FAIL = Status(rawValue = "fail")
            val FAIL_BATTERY_CONDITIONING_PRIORITY =
                Status(rawValue = "fail_battery_conditioning_priority")
            val FAIL_BATTERY_LOW = Status(rawValue = "fail_battery_low")
            val FAIL_CENTRAL_LOCKING_PROBLEM = Status(rawValue = "fail_central_locking_problem")
            val FAIL_CHARGE_PLUG_NOT_CONNECTED =
                Status(rawValue = "fail_charge_plug_not_connected")
            val FAIL_CHARGE_INFRASTRUCTURE = Status(rawValue = "fail_charge_infrastructure")
            val FAIL_CHARGING_PRIORITY = Status(rawValue = "fail_charging_priority")
            val FAIL_CONNECTION_PROBLEM = Status(rawValue = "fail_connection_problem")
            val FAIL_CONSERVATION_CHARGING = Status(rawValue = "fail_conservation_charging")
            val FAIL_DOOR_OPEN = Status(rawValue = "fail_door_open")
            val FAIL_EXTERNAL_POWER_SUPPLY = Status(rawValue = "fail_external_power_supply")
            val FAIL_FUEL_LOW = Status(rawValue = "fail_fuel_low")
            val FAIL_FULL_PRIVACY_MODE = Status(rawValue = "fail_full_privacy_mode")
            val FAIL_IGNITION_ON = Status(rawValue = "fail_ignition_on")
            val FAIL_KEY_INSIDE_VEHICLE = Status(rawValue = "fail_key_inside_vehicle")
            val FAIL_MISUSE_PROTECTION = Status(rawValue = "fail_misuse_protection")
            val FAIL_NO_EXTERNAL_POWER = Status(rawValue = "fail_no_external_power")
            val FAIL_NOT_PARKED_CORRECTLY = Status(rawValue = "fail_not_parked_correctly")
            val FAIL_OVERTEMP_SOCKET = Status(rawValue = "fail_overtemp_socket")
            val FAIL_PARKING_BREAK_NOT_ENGAGED =
                Status(rawValue = "fail_parking_break_not_engaged")
            val FAIL_PLUG_AUTOLOCK_ERROR = Status(rawValue = "fail_plug_autolock_error")
            val FAIL_PLUG_DISCONNECTED = Status(rawValue = "fail_plug_disconnected")
            val FAIL_PLUG_ERROR = Status(rawValue = "fail_plug_error")
            val FAIL_SETTINGS_REJECTED = Status(rawValue = "fail_settings_rejected")
            val FAIL_VEHICLE_IS_OFFLINE = Status(rawValue = "fail_vehicle_is_offline")
            val IN_PROGRESS = Status(rawValue = "in_progress")
            val MODE = Status(rawValue = "mode")
            val NAVIGATION_TARGET_SOC_REACHED =
                Status(rawValue = "navigation_target_soc_reached")
            val OFFLINE = Status(rawValue = "offline")
            val ONLINE = Status(rawValue = "online")
            val POLLING_TIMEOUT = Status(rawValue = "polling_timeout")
            val PROFILESTATUS = Status(rawValue = "profilestatus")
            val SPEED_EXCEEDED = Status(rawValue = "speed_exceeded")
            val SPEED_EXCEED_ENDED = Status(rawValue = "speed_exceed_ended")
            val STATUS = Status(rawValue = "status")
            val QUEUED = Status(rawValue = "queued")
            val SUCCESSFUL = Status(rawValue = "successful")
            val TARGET_SOC_NOT_REACHABLE = Status(rawValue = "target_soc_not_reachable")
            val TARGET_SOC_REACHED = Status(rawValue = "target_soc_reached")
            val THEFTALARM_INTERIOR = Status(rawValue = "theftalarm_interior")
            val THEFTALARM_EXTERIOR = Status(rawValue = "theftalarm_exterior")
            /**
             * This has the same raw value as TARGET_SOC_REACHED, so the two constants compare
             * equal and hash alike.
             */
            val TARGET_SOC_REACHED_2 = Status(rawValue = "target_soc_reached")
            val THEFTALARM_TRAILER = Status(rawValue = "theftalarm_trailer")
            val THEFTALARM_UNKNOWN = Status(rawValue = "theftalarm_unknown")
            val TIMEOUT = Status(rawValue = "timeout")
            val TIMERSTATUS = Status(rawValue = "timerstatus")
            val UNAVAILABLE = Status(rawValue = "unavailable")
            val UPDATE = Status(rawValue = "update")
            val VEHICLE_ENTERS_ZONE = Status(rawValue = "vehicle_enters_zone")
            val VEHICLE_EXITS_ZONE = Status(rawValue = "vehicle_exits_zone")
            val WARNING_DAILY_POWER_BUDGET = Status(rawValue = "warning_daily_power_budget")
            val WARNING_INSUFFICIENT_BATTERY_LEVEL =
                Status(rawValue = "warning_insufficient_battery_level")
            val WARNING_SLOW_CHARGING = Status(rawValue = "warning_slow_charging")
        }
    }

    /**
     * Operation is a plain class rather than a data class, so its equals, hashCode and toString
     * below are written by hand and must be updated together if a field is added.
     */
    @Serializable
    class Operation(
        val type: Type,
        @Serializable(with = Operation.HttpMethodSerializer::class)
        val method: HttpMethod,
    ) {
        // Serializes an HttpMethod as its plain string value.
        object HttpMethodSerializer : KSerializer<HttpMethod> {
            /**
             * Only HttpMethod.value is written, so HttpMethod.Post becomes the bare string "POST".
             */
            override fun serialize(encoder: Encoder, value: HttpMethod) {
                encoder.encodeString(value.value)
            }

            /**
             * Whatever string was read is wrapped as is. Ktor's HttpMethod compares by value, so
             * "POST" yields a method equal to HttpMethod.Post, and an unrecognised verb is still
             * accepted.
             */
            override fun deserialize(decoder: Decoder): HttpMethod {
                return HttpMethod(decoder.decodeString())
            }

            /**
             * The primitive STRING kind tells formats such as JSON to expect a bare string here
             * rather than a nested object.
             */
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("HttpMethodSerializer", PrimitiveKind.STRING)
        }

        /**
         * This follows the same inline-string pattern as Status, naming the kind of operation, and
         * also decodes unknown strings.
         */
        @Serializable
        @JvmInline
        value class Type(val rawValue: String) {
            override fun toString() =
                "Type(rawValue=$rawValue)"

            /**
             * MODE here and Status.MODE share the text "mode", but they are different types and
             * never compare equal.
             */
            companion object {
                val CONFIGURATION = Type(rawValue = "configuration")
                val MODE = Type(rawValue = "mode")
                val PROFILES = Type(rawValue = "profiles")
                val SETTINGS = Type(rawValue = "settings")
                val START = Type(rawValue = "start")
                val STOP = Type(rawValue = "stop")
                val TIMERS = Type(rawValue = "timers")
                val WAKEUP = Type(rawValue = "wakeup")
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The runtime class is checked before the cast below, so that cast cannot throw for
            // null or for an object of another type.
            if (other == null || this::class != other::class) return false

            other as Operation

            if (type != other.type) return false
            if (method != other.method) return false

            return true
        }

        /**
         * The hash combines the same two fields that equals compares, as 31 * type.hashCode() +
         * method.hashCode(), so equal operations always hash alike.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + method.hashCode()
            return result
        }

        override fun toString(): String {
            return "Operation(type=$type, method=$method)"
        }
    }

    // requiresRefresh is not part of equality.
    override fun equals(other: Any?): Boolean {
        // The class comparison also returns false for null, because other?.javaClass is then null.
        // That keeps the following cast from throwing.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VehicleAction

        // Fields are compared one by one, and the first mismatch returns false. Status and
        // operation use their own equals, so two actions with the same raw status string and the
        // same type and method match.
        if (capabilityId != other.capabilityId) return false
        if (requestID != other.requestID) return false
        if (status != other.status) return false
        if (operation != other.operation) return false
        if (path != other.path) return false

        return true
    }

    /**
     * The hash uses exactly the five fields that equals checks, with each null field contributing
     * 0. Two actions that differ only in requiresRefresh are therefore equal and share a hash, so
     * a hash set keeps just one of them.
     */
    override fun hashCode(): Int {
        var result = capabilityId.hashCode()
        result = 31 * result + requestID.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (operation?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        return result
    }

    /**
     * Unlike equals and hashCode, toString includes requiresRefresh, so two equal actions can
     * print differently.
     */
    override fun toString(): String {
        return "VehicleAction(capabilityId=$capabilityId, requestID=$requestID, status=$status, operation=$operation, path=$path, requiresRefresh=$requiresRefresh)"
    }
}
