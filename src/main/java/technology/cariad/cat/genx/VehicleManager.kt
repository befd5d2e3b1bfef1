package technology.cariad.cat.genx

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import java.io.Closeable
import java.io.IOException
import java.util.UUID
import technology.cariad.cat.genx.bluetooth.Bluetooth
import technology.cariad.cat.genx.bluetooth.BluetoothConnectionManager
import technology.cariad.cat.genx.crypto.CredentialStoreWithSecureStorage
import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.genx.protocol.data.LinkParameters
import unnamed.CompletionHandler
import unnamed.DefaultCompletionHandler
import unnamed.SecureStorage

/**
 * Manages the [Vehicle]s.
 */
interface VehicleManager : ScanningManager, Closeable {

    /**
     * Information for one vehicle. Can be used for registering in @see registerVehicles()
     * @param vin - the vehicle identification number
     * @param innerAntennaInformation - information about inner antenna, if it is available
     * @param outerAntennaInformation - information about the outer antenna
     */
    data class VehicleInformation(
        val vin: String,
        val innerAntennaInformation: Vehicle.AntennaInformation?,
        val outerAntennaInformation: Vehicle.AntennaInformation?
    )

    /**
     * The beacon UUID getters parse their string on every read, so each access returns a fresh
     * UUID instance. Compare them with == (equals), as the Vehicle beacon extensions do, and never
     * by reference.
     */
    companion object {
        /**
         * operator invoke lets callers write VehicleManager(...) as if it were a constructor,
         * while the result is a VehicleManagerImpl. Every call builds its own
         * BluetoothConnectionManager with a new Dispatcher and its own
         * CredentialStoreWithSecureStorage over the given secureStorage, so two managers share
         * neither. The supervisorJob default is likewise a fresh SupervisorJob per call unless one
         * is passed in. maxConnectRetryTimeout is the retry count times the retry delay: with the
         * defaults 3 × 100 = 300, and a count or delay of 0 gives 0. The product is plain Int
         * arithmetic, so it wraps above Int.MAX_VALUE. The retry count and delay reach
         * BluetoothConnectionManager positionally after named arguments, so their order must match
         * its parameter list.
         */
        operator fun invoke(
            context: Context,
            keyPair: EdDSASigning.KeyPair,
            deviceInformation: DeviceInformation,
            linkParameters: LinkParameters.RequestValues,
            delegateCompletionHandler: CompletionHandler,
            secureStorage: SecureStorage,
            bluetoothScanMode: Bluetooth.ScanMode = Bluetooth.ScanMode.BALANCED,
            bluetoothConnectRetryCount: Int = 3,
            bluetoothConnectRetryDelay: Int = 100,
            supervisorJob: Job = SupervisorJob(),
            ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        ): VehicleManager = VehicleManagerImpl(
            context = context,
            bluetoothConnectionManager = BluetoothConnectionManager(
                context = context,
                bluetoothScanMode = bluetoothScanMode,
                dispatcher = Dispatcher(),
                bluetoothConnectRetryCount,
                bluetoothConnectRetryDelay
            ),
            keyPair = keyPair,
            credentialStore = CredentialStoreWithSecureStorage(secureStorage),
            maxConnectRetryTimeout = bluetoothConnectRetryCount * bluetoothConnectRetryDelay,
            supervisorJob = supervisorJob,
            deviceInformation = deviceInformation,
            linkParameters = linkParameters,
            delegateCompletionHandler = delegateCompletionHandler,
            ioDispatcher = ioDispatcher
        )

        /**
         * The broadcast action sent if a vehicle could be reached over Bluetooth.
         * Information about the found beacon can be extracted from the broadcast intent with [INTENT_EXTRAS_BEACON].
         */
        const val ACTION_BEACON_IN_RANGE =
            "technology.cariad.cat.genx.action.BEACON_IN_RANGE"

        /**
         * The broadcast action sent if a vehicle could not be reached over Bluetooth anymore.
         * Information about the lost beacon can be extracted from the broadcast intent with [INTENT_EXTRAS_BEACON].
         */
        const val ACTION_BEACON_OUT_OF_RANGE =
            "technology.cariad.cat.genx.action.BEACON_OUT_OF_RANGE"

        /**
         * The extra key for packing and unpacking the [FoundBeacon].
         */
        val INTENT_EXTRAS_BEACON: String
            get() = "EXTRA_BEACON"

        /**
         * The [UUID] of the beacon for alerts.
         * The beacon can be found on [Vehicle.foundBeacons].
         */
        val alertBeaconUUID: UUID
            get() = UUID.fromString("56574147-677e-4f38-8372-414c45525421")

        /**
         * The [UUID] of the legacy beacon.
         * The beacon can be found on [Vehicle.foundBeacons].
         */
        val legacyBeaconUUID: UUID
            get() = UUID.fromString("E2C56DB5-DFFB-48D2-B060-D0F5A71096E0")

        /**
         * The [UUID] of the beacon used for pairing.
         * The beacon can be found on [Vehicle.foundBeacons].
         */
        val pairingBeaconUUID: UUID
            get() = UUID.fromString("56574147-677e-4f38-8372-50414952494e")

        /**
         * The [UUID] of the standard beacon.
         * The beacon can be found on [Vehicle.foundBeacons].
         */
        val standardBeaconUUID: UUID
            get() = UUID.fromString("56574147-677e-4f38-8372-424541434f4e")
    }

    /**
     * Registers vehicles.
     *
     * @param vehicleInformation One or more vehicle information to register.
     * @param completionHandler Called on completion of the registration.
     */
    fun registerVehicles(
        vehicleInformation: List<VehicleInformation>,
        completionHandler: CompletionHandler = DefaultCompletionHandler,
        completion: (CompletionHandlerResult) -> Unit
    )

    /**
     * Unregisters one vehicle, for which connections are no longer required.
     *
     * @param vin The VIN of the vehicle.
     * @param completionHandler Called on completion of the unregistration.
     */

    fun unregisterVehicle(
        vin: String,
        completionHandler: CompletionHandler = DefaultCompletionHandler,
        completion: (CompletionHandlerResult) -> Unit
    )

    /**
     * Unregisters one vehicle, for which connections are no longer required.
     *
     * @param vehicleIdentifier The [Vehicle.Identifier].
     * @param completionHandler Called on completion of the unregistration.
     */
    fun unregisterVehicle(
        vehicleIdentifier: Vehicle.Identifier,
        completionHandler: CompletionHandler = DefaultCompletionHandler,
        completion: (CompletionHandlerResult) -> Unit
    )

    /**
     * Unregisters all vehicles.
     */
    fun unregisterAllVehicles(
        completionHandler: CompletionHandler = DefaultCompletionHandler,
        completion: (CompletionHandlerResult) -> Unit
    )

    /**
     * Use this method to start the key exchange.
     */
    fun startKeyExchange(qrCode: QRCode, delegate: KeyExchangeDelegate)
    /**
     * This has a default body on the interface, so implementations inherit this overload and only
     * need to provide the two-argument startKeyExchange. It forwards there with qrCode and
     * delegate.
     */
    fun startKeyExchange(qrCode: QRCode, antenna: Antenna = Antenna.OUTER, delegate: KeyExchangeDelegate) {
        return startKeyExchange(qrCode, delegate)
    }

    /**
     * Use this method to cancel opened key exchange connection,
     * if you want to stop the key exchange operation.
     *
     * @param completionHandler Called on completion of the cancellation.
     */
    fun cancelKeyExchange(completionHandler: CompletionHandler = DefaultCompletionHandler, completion: (CompletionHandlerResult) -> Unit)

    /**
     * Closes this [VehicleManager].
     */
    @Throws(IOException::class)
    override fun close()

    /**
     * Flow of [Vehicle]-related errors.
     */
    val vehicleErrors: Flow<GenXError>

    /**
     * Flow of [Vehicle.Information].
     */
    val vehicleInformation: Flow<List<VehicleInformation>>

    /**
     * Returns a [Vehicle] for the specified identifier.
     */
    fun vehicle(identifier: Vehicle.Identifier): Vehicle

    /**
     * Returns whether any vehicle was registered on this [VehicleManager].
     */
    val isAnyVehicleRegistered: Boolean

    /**
     * Flow that informs whether the client manager is enabled or disabled.
     */
    val isEnabled: Flow<ClientManagerEnabledState>

    /**
     * Get status whether manager is enabled or disabled.
     */
    val isClientManagerEnabled: Boolean
}
