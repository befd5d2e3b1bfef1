// Stand-in for the car: the BLE peripheral that the genx SDK pairs with and talks to, under
// Robolectric's Bluetooth shadows. It holds its own Ed25519 keys and secrets and prints its pairing
// QR code from them (signed with its private key, in the layout that QRCode parses). It advertises
// the GenX antenna service with a tag of its advertisement secret, offers the handshake and data
// characteristics of bluetooth/Bluetooth.kt, and answers what the phone writes: the pairing and
// session handshakes of CoreGenXStandIn, and on the data channel the BLE link parameters, the key
// exchange service (static information, the outer antenna's keys and the exchange status) and
// vehicle data requests, each computed from what it received, with the SDK's own encoders.
// Its parking side is the app's simulated MLB car (ParkingController), one for each
// session on a thread of its own: the phone's messages on the remote parking (RPA) addresses go to
// it, and what it sends goes back on the address it names.
package stubs.genx

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.util.Base64
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothLeScanner
import technology.cariad.cat.genx.Antenna
import technology.cariad.cat.genx.Car2PhoneMode
import technology.cariad.cat.genx.QRCode
import technology.cariad.cat.genx.bluetooth.Bluetooth
import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.genx.protocol.Address
import technology.cariad.cat.genx.protocol.GlobalServiceID
import technology.cariad.cat.genx.protocol.data.LinkParameters
import technology.cariad.cat.genx.protocol.data.toByteArray
import technology.cariad.cat.genx.protocol.data.toLinkParametersRequestValues
import technology.cariad.cat.genx.services.ble.BLEMessageHandler
import technology.cariad.cat.genx.services.kes.KeyExchangeServiceApp
import technology.cariad.cat.genx.services.kes.OuterAntennaKeyExchangeStatus
import technology.cariad.cat.genx.services.kes.StaticInformationRequest
import technology.cariad.cat.genx.services.kes.StaticInformationResponse
import technology.cariad.cat.genx.services.kes.VehicleKeyInfoResponse
import unnamed.C2pChannel
import unnamed.ConnectionErrorStatus
import unnamed.ConnectionStatus
import unnamed.DebugConfig
import unnamed.GenXMappingsKt
import unnamed.ParkingCoreLogger
import unnamed.ParkingController
import unnamed.ParkingLocation
import unnamed.ThreadDispatcher
import unnamed.WindowState

class CarStandIn(
    val vin: String,
    val major: UShort = 0x1234u,
    val minor: UShort = 0x5678u,
    val address: String = "CA:FE:00:00:00:01",
    /** Which of the car's antennas this peripheral is (the outer one serves parking from outside). */
    val antenna: Antenna = Antenna.INNER,
) {
    val privateKey: ByteArray
    val publicKey: ByteArray

    /** The outer antenna's own keys and secrets, handed out by the key exchange service. */
    private val outerPrivateAndPublicKey = ShadowEdDSASigning.generate()
    val outerPublicKey: ByteArray get() = outerPrivateAndPublicKey.second
    val outerAdvertisementSecret = random(16)
    val outerLamSecret = random(16)

    init {
        val (private, public) = ShadowEdDSASigning.generate()
        privateKey = private
        publicKey = public
    }

    /** The secret for the LAM, shown in the QR code. */
    val lamSecret = random(16)

    /** The secret for the advertisement, shown in the QR code. */
    val advertisementSecret = random(16)

    /** Whether the car takes a new phone now; it leaves pairing mode once one paired. */
    @Volatile var pairingMode = false

    /** The public keys of the phones that paired with this car. */
    val pairedPhones: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The phones that were handed the outer antenna's keys. */
    private val outerKeysHandedTo: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The phone of the open session. */
    @Volatile private var sessionPhone: String? = null

    /** The car's parking side in the last session, parking in: made when the session opens, stopped when its link ends. */
    @Volatile var parking: ParkingController? = null
        private set

    /** What the car received on the data channel, in order. */
    val received = mutableListOf<Pair<Long, ByteArray>>()

    private val worker = Executors.newSingleThreadExecutor { Thread(it, "Car-$vin").apply { isDaemon = true } }
    private var device: BluetoothDevice? = null
    private var gatt: BluetoothGatt? = null
    private val service = BluetoothGattService((if (antenna == Antenna.OUTER) Bluetooth.outerAntennaServiceUUID else Bluetooth.innerAntennaServiceUUID).uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        listOf(
            Bluetooth.handshakeNotifyCharacteristicUUID, Bluetooth.dataNotifyCharacteristicUUID,
        ).forEach { uuid ->
            addCharacteristic(
                BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ).apply {
                    addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
                }
            )
        }
        listOf(Bluetooth.handshakeWriteCharacteristicUUID, Bluetooth.dataWriteCharacteristicUUID).forEach { uuid ->
            addCharacteristic(
                BluetoothGattCharacteristic(
                    uuid,
                    BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE,
                )
            )
        }
    }

    /**
     * The content of the pairing QR code: Base64 of version (3 x 2 bytes), the two secrets, the
     * public key, the VIN (18 bytes), major, minor, and the signature over all of it. A code made
     * with another key pair is one that claims to be this car's but isn't.
     */
    fun pairingQrCode(
        version: Triple<Int, Int, Int> = Triple(1, 0, 0),
        signingKey: ByteArray = privateKey,
        publicKey: ByteArray = this.publicKey,
    ): String {
        val data = ByteBuffer.allocate(92)
            .putShort(version.first.toShort()).putShort(version.second.toShort()).putShort(version.third.toShort())
            .put(lamSecret).put(advertisementSecret).put(publicKey)
            .put(vin.toByteArray().copyOf(18))
            .putShort(major.toShort()).putShort(minor.toShort())
            .array()
        return Base64.encodeToString(data + ShadowEdDSASigning.sign(signingKey, data), Base64.NO_WRAP)
    }

    /** Shows the car to the phone's BLE scans: to those running and to those started later. */
    fun advertise(adapter: BluetoothAdapter) {
        val device = device ?: adapter.getRemoteDevice(address).also { device ->
            this.device = device
            cars[address] = this
            Shadow.extract<ShadowBluetoothDevice>(device).setGattConnectionInterceptor { onNewGatt(it) }
        }
        val mode = if (pairingMode) Car2PhoneMode.pairingActive.rawValue else Car2PhoneMode.functionActive.rawValue
        val serviceData = byteArrayOf(mode.toByte()) + CoreGenXStandIn.advertisementTag(advertisementSecret)
        val uuid = (if (antenna == Antenna.OUTER) Bluetooth.outerAntennaServiceDataUUID else Bluetooth.innerAntennaServiceDataUUID).uuid
        // Flags, the 16-bit service UUID, and its service data.
        val uuidBytes = byteArrayOf((uuid.mostSignificantBits ushr 32).toByte(), (uuid.mostSignificantBits ushr 40).toByte())
        val record = byteArrayOf(2, 0x01, 0x06, 3, 0x03) + uuidBytes +
            byteArrayOf((3 + serviceData.size).toByte(), 0x16) + uuidBytes + serviceData
        val result = ScanResult(device, ScanRecord.parseFromBytes(record), -50, System.nanoTime())
        val scanner = Shadow.extract<ShadowBluetoothLeScanner>(adapter.bluetoothLeScanner)
        scanner.addScanResult(result)
        scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
    }

    /** Keeps the car from answering until the returned release runs, as a car that is slow to answer. */
    fun holdAnswers(): () -> Unit {
        val release = CountDownLatch(1)
        worker.execute { release.await() }
        return release::countDown
    }

    /** Drops the BLE link, as when the car drives out of range. */
    fun dropConnection() {
        val gatt = gatt ?: return
        onLinkEnded(gatt)
        Shadow.extract<ShadowCarGatt>(gatt).gattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothGatt.STATE_DISCONNECTED)
    }

    private fun onNewGatt(gatt: BluetoothGatt) {
        this.gatt = gatt
        val shadow = Shadow.extract<ShadowCarGatt>(gatt)
        shadow.addDiscoverableService(service)
        service.characteristics.filter { it.properties == BluetoothGattCharacteristic.PROPERTY_NOTIFY }
            .forEach { shadow.allowCharacteristicNotification(it) }
        worker.execute { gatt.connect() }
    }

    /** What the phone wrote; answered on the car's own thread. */
    internal fun onWrite(gatt: BluetoothGatt, characteristic: UUID, value: ByteArray) {
        worker.execute {
            when (characteristic) {
                Bluetooth.handshakeWriteCharacteristicUUID -> onHandshake(gatt, value)
                Bluetooth.dataWriteCharacteristicUUID -> onData(gatt, value)
            }
        }
    }

    /** The link of the parking side's session. */
    @Volatile private var parkingGatt: BluetoothGatt? = null

    /** A link ended: the parking side of its session stops. */
    internal fun onLinkEnded(gatt: BluetoothGatt) {
        if (gatt === parkingGatt) parking?.dispatcher?.shutdown()
    }

    /** The parking side of a new session, made as ParkAssistCommunicationController makes it for an MLB location, its channel the link. */
    private fun openParking(gatt: BluetoothGatt) {
        parking?.dispatcher?.shutdown()
        parkingGatt = gatt
        parking = ParkingController(
            object : C2pChannel {
                // What the car sends, with its QoS byte read as RpaCommunicator reads the phone's.
                override fun sendPayload(payload: ByteArray, targetId: Long, payloadType: Byte) {
                    val priority = GenXMappingsKt.toPriority(payloadType) ?: return
                    worker.execute {
                        notify(gatt, Bluetooth.dataNotifyCharacteristicUUID, CoreGenXStandIn.frame(targetId, priority.ordinal.toByte(), GenXMappingsKt.isOdd(payloadType), payload))
                    }
                }

                // The link's state is the link's own, not the simulated car's.
                override fun setConnectionStatus(connectionStatus: ConnectionStatus) {}
                override fun onConnectionError(connectionErrorStatus: ConnectionErrorStatus, connectionErrorDescription: String) {}
                override fun onSendWindowState(sendWindowStatus: WindowState) {}
                override fun onCar2PhoneMode(car2PhoneMode: Int) {}
                override fun onConnectAllowed(isConnectAllowed: Boolean) {}
            },
            ThreadDispatcher(), ParkingCoreLogger.Default, DebugConfig(ParkingLocation.MLB_PARKING_IN),
        )
    }

    private fun notify(gatt: BluetoothGatt, characteristic: UUID, value: ByteArray) {
        val notifyCharacteristic = service.getCharacteristic(characteristic)
        Shadow.extract<ShadowCarGatt>(gatt).gattCallback.onCharacteristicChanged(gatt, notifyCharacteristic, value)
    }

    private fun onHandshake(gatt: BluetoothGatt, value: ByteArray) {
        if (value.size < 113) return
        val phoneKey = value.copyOfRange(1, 33)
        val nonce = value.copyOfRange(33, 49)
        val signed = ShadowEdDSASigning.nativeValidateEdDSAED25519Signature(phoneKey, value.copyOfRange(49, 113), nonce)
        val answer = when (value[0]) {
            CoreGenXStandIn.PAIRING_REQUEST ->
                if (!pairingMode || !signed) {
                    byteArrayOf(CoreGenXStandIn.PAIRING_REFUSED)
                } else {
                    pairedPhones.add(phoneKey.toHex())
                    pairingMode = false
                    byteArrayOf(CoreGenXStandIn.PAIRING_RESPONSE) + ShadowEdDSASigning.sign(privateKey, phoneKey + nonce)
                }
            CoreGenXStandIn.SESSION_REQUEST ->
                if (!signed || phoneKey.toHex() !in pairedPhones) {
                    byteArrayOf(CoreGenXStandIn.SESSION_REFUSED)
                } else {
                    sessionPhone = phoneKey.toHex()
                    openParking(gatt)
                    val carNonce = CoreGenXStandIn.nonce()
                    val addresses = SERVICES.fold(byteArrayOf(SERVICES.size.toByte())) { all, address ->
                        all + ByteBuffer.allocate(8).putLong(address.rawValue).array()
                    }
                    byteArrayOf(CoreGenXStandIn.SESSION_RESPONSE) + carNonce +
                        ShadowEdDSASigning.sign(privateKey, nonce + carNonce) + addresses.copyOfRange(1, addresses.size)
                }
            else -> return
        }
        notify(gatt, Bluetooth.handshakeNotifyCharacteristicUUID, answer)
        // Out of pairing mode, the car advertises its new mode.
        if (answer[0] == CoreGenXStandIn.PAIRING_RESPONSE) {
            advertise(BluetoothAdapter.getDefaultAdapter())
        }
    }

    private fun onData(gatt: BluetoothGatt, value: ByteArray) {
        if (value.size < 10) return
        val buffer = ByteBuffer.wrap(value)
        val address = buffer.long
        val priority = buffer.get()
        val queuing = buffer.get() != 0.toByte()
        val data = value.copyOfRange(10, value.size)
        synchronized(received) { received.add(address to data) }

        fun answer(to: Address, payload: ByteArray) =
            notify(gatt, Bluetooth.dataNotifyCharacteristicUUID, CoreGenXStandIn.frame(to.rawValue, priority, queuing, payload))

        when (address) {
            BLEMessageHandler.linkParameterRequest.rawValue -> data.toLinkParametersRequestValues()?.let { request ->
                // The car grants the slowest interval that was asked for, and the asked latency and timeout.
                answer(
                    BLEMessageHandler.linkParameterResponse,
                    LinkParameters.ResponseValues(request.intervalMaxFactor, request.connectionLatency, request.connectionTimeoutFactor, 0).toByteArray(),
                )
            }
            // The outer antenna's keys are required until this phone was handed them.
            KeyExchangeServiceApp.STATIC_INFO_REQUEST.rawValue -> StaticInformationRequest.fromBytes(data)?.let {
                answer(
                    KeyExchangeServiceApp.STATIC_INFO_RESPONSE,
                    StaticInformationResponse(byteArrayOf(1, 0, 0), 1, sessionPhone !in outerKeysHandedTo).byteArray,
                )
            }
            KeyExchangeServiceApp.OUTER_ANTENNA_VEHICLE_KEYS_INFO_REQUEST.rawValue -> {
                sessionPhone?.let { outerKeysHandedTo.add(it) }
                answer(
                    KeyExchangeServiceApp.OUTER_ANTENNA_VEHICLE_KEYS_INFO_RESPONSE,
                    VehicleKeyInfoResponse(
                        EdDSASigning.PublicKey(outerPublicKey)!!,
                        outerAdvertisementSecret,
                        outerLamSecret,
                        major,
                        minor,
                        false,
                        QRCode.Version(1u, 0u, 0u),
                    ).byteArray,
                )
                answer(KeyExchangeServiceApp.OUTER_ANTENNA_KEY_EXCHANGE_STATUS_RECEIVED, OuterAntennaKeyExchangeStatus.SUCCEEDED.byteArray)
            }
            // The car answers vehicle data with its VIN followed by what was asked.
            Address.vehicleDataRequest.rawValue -> answer(Address.vehicleDataResponse, vin.toByteArray() + data)
            // The rest is the parking side's (it takes the RPA phone addresses).
            else -> parking?.onMessage(data, address, priority)
        }
    }

    companion object {
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        /** The services that the car offers, by their addresses. */
        val SERVICES: List<Address> =
            listOf(
                BLEMessageHandler.linkParameterRequest, BLEMessageHandler.linkParameterResponse,
                Address.vehicleDataRequest, Address.vehicleDataResponse,
            ) + KeyExchangeServiceApp.ADDRESSES +
                (GenXMappingsKt.getSupportedAddresses(Address) as Set<Address>).filter { it.globalServiceID == GenXMappingsKt.getServiceIdPa(GlobalServiceID) }

        /** The cars by their Bluetooth address. */
        val cars = ConcurrentHashMap<String, CarStandIn>()

        private fun random(size: Int) = ByteArray(size).also { SecureRandom().nextBytes(it) }

        private fun ByteArray.toHex() = joinToString("") { "%02x".format(it) }
    }
}
