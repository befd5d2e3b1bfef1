package technology.cariad.cat.genx

import java.io.Closeable
import kotlinx.serialization.Serializable
import technology.cariad.cat.genx.crypto.RemoteCredentials
import technology.cariad.cat.genx.protocol.Address
import technology.cariad.cat.genx.protocol.GlobalServiceID
import technology.cariad.cat.genx.protocol.Message
import technology.cariad.cat.utility.result.Result
import unnamed.BackgroundTasks
import unnamed.ByteOps
import unnamed.CompletionHandler
import unnamed.f90
import unnamed.hT1

/**
 * A vehicle reached through an antenna, with its connection and the state and event streams it
 * exposes.
 */
internal interface Vehicle {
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
         * The completion receives a nullable Result. When no completionHandler is given,
         * BackgroundTasks is used.
         */
        fun send(
            message: Message,
            completionHandler: CompletionHandler = BackgroundTasks,
            completion: (Result?) -> Unit
        )

        interface Delegate {
            fun onConnectionDropped(connection: Connection, error: GenXError)
            fun onConnectionReceived(connection: Connection, message: Message)
        }
    }

    fun addresses(globalServiceId: GlobalServiceID): List<Address>
    /**
     * Addresses default to an empty set. Unlike send, resultHandler always receives a non-null
     * Result.
     */
    fun connect(
        connectionDelegate: Connection.Delegate,
        addresses: Set<Address> = emptySet(),
        completionHandler: CompletionHandler = BackgroundTasks,
        resultHandler: (Result) -> Unit
    )

    val bytesReserved: hT1<Int>
    val lamVersion: Int
    fun functionState(globalServiceId: GlobalServiceID): ByteOps
    fun isAddressRegistered(address: Address): Boolean
    val connectionState: hT1<*>
    val car2PhoneMode: hT1<Car2PhoneMode>
    val foundBeacons: f90<List<AntennaInformation>>
    val serviceDiscoveryChanged: f90<Vehicle.Connection>
    val linkParameters: f90<LinkParamsWrapper>
    val sendDurations: f90<Duration>
    val softwareStackIncompatibility: f90<SoftwareStackIncompatibility>
    val sendWindowState: f90<Boolean>
    val vehicleErrors: f90<VehicleError>

    /**
     * Serializable, so renaming or retyping a field changes the stored form. Beacon major and
     * minor are unsigned 16-bit values, 0 to 65535.
     */
    @Serializable
    data class AntennaInformation(
        val remoteCredentials: RemoteCredentials,
        val beaconMajor: UShort,
        val beaconMinor: UShort
    )
}
