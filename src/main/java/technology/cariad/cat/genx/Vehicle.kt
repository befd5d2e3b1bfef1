package technology.cariad.cat.genx

import java.io.Closeable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.serialization.Serializable
import technology.cariad.cat.genx.crypto.RemoteCredentials
import technology.cariad.cat.genx.protocol.Address
import technology.cariad.cat.genx.protocol.GlobalServiceID
import technology.cariad.cat.genx.protocol.Message
import technology.cariad.cat.utility.result.Result
import kotlin.time.Duration
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import technology.cariad.cat.genx.protocol.data.LinkParameters
import unnamed.BackgroundTasks
import unnamed.CompletionHandler
import unnamed.FoundBeacon

/**
 * A vehicle reached through an antenna, with its connection and the state and event streams it
 * exposes.
 */
interface Vehicle {
    val identifier: Identifier

    /**
     * Equality covers both fields, so the same VIN on two different antennas gives two distinct
     * identifiers.
     */
    data class Identifier(
        val vin: String,
        val antenna: Antenna
    )

    interface Connection : Closeable {
        val identifier: Identifier

        /**
         * The completion receives the error, or null once the message was sent. When no
         * completionHandler is given, BackgroundTasks is used.
         */
        fun send(
            message: Message,
            completionHandler: CompletionHandler = BackgroundTasks,
            completion: (GenXError?) -> Unit
        )

        interface Delegate {
            fun onConnectionDropped(connection: Connection, error: GenXError)
            fun onConnectionReceived(connection: Connection, message: Message)
        }
    }

    fun addresses(globalServiceId: GlobalServiceID): List<Address>?
    /**
     * Addresses default to an empty set. Unlike send, resultHandler always receives a non-null
     * Result.
     */
    fun connect(
        connectionDelegate: Connection.Delegate,
        addresses: Set<Address> = emptySet(),
        completionHandler: CompletionHandler = BackgroundTasks,
        resultHandler: (Result<Connection, GenXError>) -> Unit
    )

    val bytesReserved: StateFlow<ByteArray?>
    val lamVersion: Int
    fun functionState(globalServiceId: GlobalServiceID): UByte?
    fun isAddressRegistered(address: Address): Boolean
    val connectionState: StateFlow<ConnectionState>
    val car2PhoneMode: StateFlow<Car2PhoneMode?>
    val foundBeacons: StateFlow<Set<FoundBeacon>>
    val serviceDiscoveryChanged: SharedFlow<Unit>
    val linkParameters: SharedFlow<LinkParameters.ResponseValues>
    val sendDurations: SharedFlow<Duration>
    val softwareStackIncompatibility: SharedFlow<SoftwareStackIncompatibility>
    val sendWindowState: SharedFlow<SendWindowState>
    val vehicleErrors: SharedFlow<GenXError>

    /**
     * Serializable, so renaming or retyping a field changes the stored form. Beacon major and
     * minor are unsigned 16-bit values, 0 to 65535.
     */
    @Serializable
    data class AntennaInformation(
        val remoteCredentials: RemoteCredentials,
        val beaconMajor: UShort,
        val beaconMinor: UShort
    ) {
        // The form the pairing code calls: its fourth argument is always null and not kept.
        constructor(remoteCredentials: RemoteCredentials, beaconMajor: UShort, beaconMinor: UShort, unused: Nothing?) : this(remoteCredentials, beaconMajor, beaconMinor)
    }
}

val Vehicle.antenna: Antenna
    get() = identifier.antenna

val Vehicle.vin: String
    get() = identifier.vin

val Vehicle.Connection.antenna: Antenna
    get() = identifier.antenna

val Vehicle.Connection.vin: String
    get() = identifier.vin

/**
 * Returns the [FoundBeacon] containing the [VehicleManager.alertBeaconUUID].
 * The value changes over time and depends on the vehicle.
 * It can be `null` if the beacon is not used on the vehicle.
 */
val Vehicle.foundAlertBeacon: Flow<FoundBeacon?>
    get() =
        foundBeacons.map { foundBeacons ->
            foundBeacons.firstOrNull {
                // Unknown entries are skipped before the uuid is compared. If several entries
                // carry the alert uuid, the first in list order wins. An empty list or no match
                // emits null.
                it !is FoundBeacon.Unknown && it.beacon.uuid == VehicleManager.alertBeaconUUID
            }
        }

/**
 * Returns the [FoundBeacon] containing the [VehicleManager.legacyBeaconUUID].
 * The value changes over time and depends on the vehicle.
 * It can be `null` if the beacon is not used on the vehicle.
 */
val Vehicle.foundLegacyBeacon: Flow<FoundBeacon?>
    get() =
        foundBeacons.map { foundBeacons ->
            foundBeacons.firstOrNull {
                it !is FoundBeacon.Unknown && it.beacon.uuid == VehicleManager.legacyBeaconUUID
            }
        }

/**
 * Returns the [FoundBeacon] containing the [VehicleManager.pairingBeaconUUID].
 * The value changes over time and depends on the vehicle.
 * It can be `null` if the beacon is not used on the vehicle.
 */
val Vehicle.foundPairingBeacon: Flow<FoundBeacon?>
    get() =
        foundBeacons.map { foundBeacons ->
            foundBeacons.firstOrNull {
                it !is FoundBeacon.Unknown && it.beacon.uuid == VehicleManager.pairingBeaconUUID
            }
        }

/**
 * Returns the [FoundBeacon] containing the [VehicleManager.standardBeaconUUID].
 * The value changes over time and depends on the vehicle.
 * It can be `null` if the beacon is not used on the vehicle.
 */
val Vehicle.foundStandardBeacon: Flow<FoundBeacon?>
    get() =
        foundBeacons.map { foundBeacons ->
            foundBeacons.firstOrNull {
                // This uses the same matching rule as the other beacon extensions.
                // foundStandardOrLegacyBeacon prefers this result and falls back to the legacy one
                // only when it is null.
                it !is FoundBeacon.Unknown && it.beacon.uuid == VehicleManager.standardBeaconUUID
            }
        }

/**
 * Returns either the [FoundBeacon] containing the [VehicleManager.standardBeaconUUID]
 * (if available) or the [FoundBeacon] containing the [VehicleManager.legacyBeaconUUID].
 * The value changes over time and depends on the vehicle.
 * It can be `null` if the beacon is not used on the vehicle.
 */
val Vehicle.foundStandardOrLegacyBeacon: Flow<FoundBeacon?>
    get() =
        combine(foundLegacyBeacon, foundStandardBeacon) { legacyBeacon, standardBeacon ->
            standardBeacon ?: legacyBeacon
        }

/**
 * Returns whether the state of [Vehicle.connectionState] allows to open a new connection.
 */
val Vehicle.isConnectAllowed: Boolean
    get() = this.connectionState.value.isConnectAllowed()

/**
 * Converts a [Byte] to unsigned [Int].
 * Kotlin stored the [Byte] in two's complement, so every number > 127 is negative.
 * @return the number using the full range of 255
 */
fun Byte.toUnsignedInt(): Int {
    // This is equivalent to toInt() and 0xFF, so the result is always in 0..255.
    val value = this.toInt()
    return if (value < 0) {
        // Adding 256 maps the negative half back, e.g. -1 becomes 255 and -128 becomes 128. Values
        // 0..127 pass through unchanged.
        value + 256
    } else {
        value
    }
}
