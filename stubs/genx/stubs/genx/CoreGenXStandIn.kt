// Stand-in for the native CoreGenX core (libGenX) behind the genx SDK: Robolectric shadows of the
// `external fun`s of VehicleManagerImpl, VehicleImpl, ClientManagerCrossDelegate and
// ClientCrossDelegate. The real core's protocol can't be had; this one does the same jobs in a
// plain form of its own. It knows a car by the tag in its advertisement (an HMAC of the
// advertisement secret), pairs by exchanging Ed25519-signed nonces on the handshake channel (the
// car's signature is checked against the key of the QR code), opens a session the same way with a
// paired car and stores its session credentials through the CredentialStore, and carries each
// Message on the data channel as address (8 bytes), priority, queuing flag and data.
package stubs.genx

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import technology.cariad.cat.genx.Channel
import technology.cariad.cat.genx.Client
import technology.cariad.cat.genx.ClientCrossDelegate
import technology.cariad.cat.genx.ClientManager
import technology.cariad.cat.genx.ClientManagerCrossDelegate
import technology.cariad.cat.genx.ConnectionState
import technology.cariad.cat.genx.CoreGenXStatus
import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.genx.VehicleImpl
import technology.cariad.cat.genx.VehicleManagerImpl
import technology.cariad.cat.genx.cgxAntenna
import technology.cariad.cat.genx.crypto.CredentialStore
import technology.cariad.cat.genx.crypto.RemoteCredentials
import technology.cariad.cat.genx.crypto.SessionCredentials

object CoreGenXStandIn {
    const val PAIRING_REQUEST: Byte = 0x11
    const val PAIRING_RESPONSE: Byte = 0x12
    const val PAIRING_REFUSED: Byte = 0x13
    const val SESSION_REQUEST: Byte = 0x01
    const val SESSION_RESPONSE: Byte = 0x02
    const val SESSION_REFUSED: Byte = 0x03

    private val references = AtomicLong(1)
    private val cores = ConcurrentHashMap<Long, Core>()
    private val vehicles = ConcurrentHashMap<Long, VehicleEntry>()
    private val links = ConcurrentHashMap<Long, Link>()

    /** The tag that a car with this advertisement secret shows in its advertisement. */
    fun advertisementTag(advertisementSecret: ByteArray): ByteArray =
        Mac.getInstance("HmacSHA256").run {
            init(SecretKeySpec(advertisementSecret, "HmacSHA256"))
            doFinal("advertisement".toByteArray()).copyOf(8)
        }

    /** A Message on the data channel. */
    fun frame(address: Long, priority: Byte, requiresQueuing: Boolean, data: ByteArray): ByteArray =
        ByteBuffer.allocate(10 + data.size).putLong(address).put(priority)
            .put(if (requiresQueuing) 1 else 0).put(data).array()

    fun nonce() = ByteArray(16).also { SecureRandom().nextBytes(it) }

    internal class Core(
        val manager: VehicleManagerImpl,
        val clientManager: ClientManager,
        val credentialStore: CredentialStore,
        val publicKey: ByteArray,
        val privateKey: ByteArray,
    ) {
        @Volatile var keyExchange: KeyExchange? = null
        val vehicles get() = CoreGenXStandIn.vehicles.values.filter { it.core === this }
        val links get() = CoreGenXStandIn.links.values.filter { it.core === this }
    }

    class KeyExchange(val vin: String, val remoteCredentials: RemoteCredentials)

    internal class VehicleEntry(val core: Core, val vin: String, val antenna: Int, @Volatile var remoteCredentials: RemoteCredentials) {
        @Volatile var vehicle: VehicleImpl? = null
        @Volatile var link: Link? = null
        @Volatile var connectRequested = false
        @Volatile var addresses: List<Long> = emptyList()
    }

    internal class Link(val core: Core, val client: Client, val tag: ByteArray) {
        @Volatile var vehicle: VehicleEntry? = null
        @Volatile var keyExchange: KeyExchange? = null
        @Volatile var car2PhoneMode = 0
        @Volatile var bleConnected = false
        @Volatile var sessionOpen = false
        @Volatile var nonce = ByteArray(0)
        val discovered: MutableSet<Channel> = ConcurrentHashMap.newKeySet()

        fun sendHandshake(type: Byte, vararg parts: ByteArray) {
            client.send(parts.fold(byteArrayOf(type)) { all, part -> all + part }, Channel.HANDSHAKE)
        }
    }

    private fun linkOf(client: Client) = links.values.firstOrNull { it.client === client }

    private fun attach(entry: VehicleEntry, link: Link) {
        entry.link = link
        link.vehicle = entry
        entry.vehicle?.let {
            it.onAdvertisementInfoReceived(link.car2PhoneMode, byteArrayOf())
            it.onConnectionChanged(if (link.sessionOpen) ConnectionState.CONNECTED.value else ConnectionState.REACHABLE.value)
        }
    }

    private fun channelsReady(link: Link) = link.bleConnected && link.discovered.containsAll(Channel.entries)

    private fun startPairing(link: Link) {
        link.nonce = nonce()
        link.sendHandshake(PAIRING_REQUEST, link.core.publicKey, link.nonce, ShadowEdDSASigning.sign(link.core.privateKey, link.nonce))
    }

    private fun startSession(link: Link) {
        link.nonce = nonce()
        link.sendHandshake(SESSION_REQUEST, link.core.publicKey, link.nonce, ShadowEdDSASigning.sign(link.core.privateKey, link.nonce))
    }

    private fun verify(publicKey: ByteArray, signature: ByteArray, message: ByteArray) =
        ShadowEdDSASigning.nativeValidateEdDSAED25519Signature(publicKey, signature, message)

    private fun onHandshake(link: Link, data: ByteArray) {
        val core = link.core
        when (data.firstOrNull()) {
            PAIRING_RESPONSE, PAIRING_REFUSED -> {
                val keyExchange = link.keyExchange ?: return
                link.keyExchange = null
                core.keyExchange = null
                val signature = data.copyOfRange(1, data.size)
                when {
                    data[0] == PAIRING_REFUSED -> core.manager.onKeyExchangeFailed(
                        keyExchange.vin,
                        GenXError.CoreGenX(CoreGenXStatus.vehicleNotInPairingActive, "The vehicle is not in pairing mode"),
                    )
                    !verify(keyExchange.remoteCredentials.publicKey.rawValue, signature, core.publicKey + link.nonce) -> {
                        core.manager.onKeyExchangeFailed(
                            keyExchange.vin,
                            GenXError.CoreGenX(CoreGenXStatus.authenticationFailed, "The vehicle's signature does not match the QR code"),
                        )
                        link.client.disconnect()
                    }
                    else -> core.manager.onKeyExchangeSucceeded(keyExchange.vin, link.client.antenna.cgxAntenna.rawValue, keyExchange.remoteCredentials)
                }
            }
            SESSION_RESPONSE, SESSION_REFUSED -> {
                val entry = link.vehicle ?: return
                val vehicle = entry.vehicle ?: return
                val carNonce = data.copyOfRange(1, minOf(17, data.size))
                val signature = data.copyOfRange(minOf(17, data.size), minOf(81, data.size))
                if (data[0] == SESSION_REFUSED ||
                    !verify(entry.remoteCredentials.publicKey.rawValue, signature, link.nonce + carNonce)
                ) {
                    vehicle.onErrorEncountered(GenXError.CoreGenX(CoreGenXStatus.authenticationFailed, "The vehicle did not open a session"))
                    link.client.disconnect()
                    return
                }
                val addresses = ByteBuffer.wrap(data, 81, data.size - 81)
                entry.addresses = List((data.size - 81) / 8) { addresses.long }
                val digest = MessageDigest.getInstance("SHA-256")
                core.credentialStore.storeSessionCredentials(
                    SessionCredentials(
                        localIdentifier = digest.digest(core.publicKey).copyOf(16),
                        remoteIdentifier = digest.digest(entry.remoteCredentials.publicKey.rawValue).copyOf(16),
                        sharedSessionKey = digest.digest(entry.remoteCredentials.lamSecret + link.nonce + carNonce),
                        localNonce = link.nonce,
                        remoteNonce = carNonce,
                    ),
                    0,
                )
                link.sessionOpen = true
                vehicle.onConnectionChanged(ConnectionState.CONNECTED.value)
            }
        }
    }

    private fun onChannelsReady(link: Link) {
        when {
            link.keyExchange != null -> startPairing(link)
            link.vehicle?.connectRequested == true -> startSession(link)
        }
    }

    @Implements(VehicleManagerImpl::class)
    class ShadowVehicleManagerImpl {
        @RealObject internal lateinit var real: VehicleManagerImpl
        private var core: Core? = null

        @Implementation
        fun nativeCreate(
            clientManager: ClientManager,
            credentialStore: CredentialStore,
            publicKey: ByteArray,
            privateKey: ByteArray,
            maxConnectRetryTimeout: Int,
        ): Long {
            val reference = references.getAndIncrement()
            core = Core(real, clientManager, credentialStore, publicKey, privateKey).also { cores[reference] = it }
            clientManager.delegate = ClientManagerCrossDelegate(reference, clientManager)
            return reference
        }

        @Implementation
        fun nativeRegisterVehicle(vin: String, antenna: Int, remoteCredentials: RemoteCredentials): Long {
            val core = core ?: return 0L
            val reference = references.getAndIncrement()
            val entry = VehicleEntry(core, vin, antenna, remoteCredentials)
            vehicles[reference] = entry
            val tag = advertisementTag(remoteCredentials.advertisementSecret)
            core.links.firstOrNull { it.tag.contentEquals(tag) && it.client.antenna.cgxAntenna.rawValue == antenna }
                ?.let { attach(entry, it) }
            return reference
        }

        @Implementation
        fun nativeUnregisterVehicle(vin: String, antenna: Int): Int {
            vehicles.entries.removeIf { (_, entry) ->
                (entry.core === core && entry.vin == vin && entry.antenna == antenna).also { removed ->
                    if (removed) entry.link?.vehicle = null
                }
            }
            return CoreGenXStatus.success.rawValue
        }

        @Implementation
        fun nativeExchangeKeys(vin: String, remoteCredentials: RemoteCredentials, major: Int, minor: Int, patch: Int): Int {
            val core = core ?: return CoreGenXStatus.badContext.rawValue
            if (core.keyExchange != null) return CoreGenXStatus.keyExchangeIsAlreadyGoingOn.rawValue
            val keyExchange = KeyExchange(vin, remoteCredentials)
            core.keyExchange = keyExchange
            // A car that is already linked is paired with at once.
            val tag = advertisementTag(remoteCredentials.advertisementSecret)
            core.links.firstOrNull { it.tag.contentEquals(tag) }?.let { link ->
                link.keyExchange = keyExchange
                if (channelsReady(link)) startPairing(link) else link.client.connect()
            }
            return CoreGenXStatus.success.rawValue
        }

        @Implementation
        fun nativeCancelKeyExchange(): Int {
            core?.keyExchange = null
            core?.links?.forEach { it.keyExchange = null }
            return CoreGenXStatus.success.rawValue
        }

        /** The QPM1 for the outer antenna: the phone's signature over the VIN. */
        @Implementation
        fun nativeGetQPM1Message(vin: String): ByteArray? =
            core?.let { ShadowEdDSASigning.sign(it.privateKey, vin.toByteArray()) }

        @Implementation
        fun nativeDestroy() {
            core?.let { core -> vehicles.values.removeIf { it.core === core }; links.values.removeIf { it.core === core } }
            core = null
        }
    }

    @Implements(VehicleImpl::class)
    class ShadowVehicleImpl {
        @RealObject internal lateinit var real: VehicleImpl

        private val entry get() = vehicles[real.getReference()]

        @Implementation
        fun nativeSetCallbacks(): Int {
            val entry = entry ?: return CoreGenXStatus.badClient.rawValue
            entry.vehicle = real
            entry.link?.let { attach(entry, it) }
            return CoreGenXStatus.success.rawValue
        }

        @Implementation
        fun nativeConnect(): Int {
            val entry = entry ?: return CoreGenXStatus.badClient.rawValue
            val link = entry.link ?: return CoreGenXStatus.connectFailed.rawValue
            entry.connectRequested = true
            when {
                link.sessionOpen -> real.onConnectionChanged(ConnectionState.CONNECTED.value)
                channelsReady(link) -> startSession(link)
                else -> link.client.connect()
            }
            if (!link.sessionOpen) real.onConnectionChanged(ConnectionState.CONNECTING.value)
            return CoreGenXStatus.success.rawValue
        }

        @Implementation
        fun nativeDisconnect(): Int {
            val entry = entry ?: return CoreGenXStatus.badClient.rawValue
            entry.connectRequested = false
            entry.link?.let {
                it.sessionOpen = false
                it.client.disconnect()
            }
            return CoreGenXStatus.success.rawValue
        }

        @Implementation
        fun nativeSend(address: Long, requiresQueuing: Boolean, priority: Byte, data: ByteArray): Int {
            val link = entry?.link?.takeIf { it.sessionOpen } ?: return CoreGenXStatus.badConnection.rawValue
            return if (link.client.send(frame(address, priority, requiresQueuing, data), Channel.DATA) == null) {
                CoreGenXStatus.success.rawValue
            } else {
                CoreGenXStatus.sendFailed.rawValue
            }
        }

        @Implementation
        fun nativeIsAddressRegistered(globalServiceId: Long, address: Long): Int =
            if (entry?.addresses?.contains(address) == true) CoreGenXStatus.success.rawValue else CoreGenXStatus.notFound.rawValue

        @Implementation
        fun nativeGetAddressesFor(globalServiceId: Long): LongArray? =
            entry?.addresses?.filter { (it ushr 40) == globalServiceId }?.toLongArray()

        @Implementation
        fun nativeGetFunctionState(globalServiceId: Long): Byte? = null

        @Implementation
        fun nativeGetLamVersion(): Int = 1

        @Implementation
        fun nativeUpdateRemoteCredentials(remoteCredentials: RemoteCredentials): Int {
            entry?.remoteCredentials = remoteCredentials
            return CoreGenXStatus.success.rawValue
        }

        @Implementation
        fun destroy() {
            vehicles.remove(real.getReference())?.link?.vehicle = null
        }
    }

    @Implements(ClientManagerCrossDelegate::class)
    class ShadowClientManagerCrossDelegate {
        @RealObject internal lateinit var real: ClientManagerCrossDelegate

        private val core get() = cores[real.getReference()]

        @Implementation
        fun nativeClientManagerDidBecomeReachable(client: Client, advertisement: ByteArray, antenna: Int): Int {
            val core = core ?: return CoreGenXStatus.badContext.rawValue
            if (advertisement.size < 9) return CoreGenXStatus.unknownClient.rawValue
            val tag = advertisement.copyOfRange(1, 9)
            val keyExchange = core.keyExchange?.takeIf { advertisementTag(it.remoteCredentials.advertisementSecret).contentEquals(tag) }
            val entry = core.vehicles.firstOrNull {
                it.antenna == antenna && advertisementTag(it.remoteCredentials.advertisementSecret).contentEquals(tag)
            }
            if (keyExchange == null && entry == null) return CoreGenXStatus.unknownClient.rawValue

            val reference = references.getAndIncrement()
            val link = Link(core, client, tag).apply { car2PhoneMode = advertisement[0].toInt() }
            links[reference] = link
            client.delegate = ClientCrossDelegate(reference, client)
            if (keyExchange != null) {
                link.keyExchange = keyExchange
                client.connect()
            }
            if (entry != null) {
                attach(entry, link)
                if (entry.connectRequested) client.connect()
            }
            return CoreGenXStatus.success.rawValue
        }

        @Implementation
        fun nativeClientManagerDidBecomeUnreachable(client: Client): Int {
            linkOf(client)?.let { link ->
                links.values.remove(link)
                link.vehicle?.let { it.link = null; it.vehicle?.onConnectionChanged(ConnectionState.UNREACHABLE.value) }
            }
            return CoreGenXStatus.success.rawValue
        }

        @Implementation
        fun nativeClientManagerDidUpdateState(isEnabled: Boolean): Int {
            core?.manager?.onStateUpdated(isEnabled)
            return CoreGenXStatus.success.rawValue
        }

        @Implementation
        fun nativeClientManagerDidEncounterError(error: GenXError): Int {
            core?.manager?.onEncounteredError(error)
            return CoreGenXStatus.success.rawValue
        }

        @Implementation
        fun destroy() {
            cores.remove(real.getReference())
        }
    }

    @Implements(ClientCrossDelegate::class)
    class ShadowClientCrossDelegate {
        @RealObject internal lateinit var real: ClientCrossDelegate

        private val link get() = links[real.getReference()]

        @Implementation
        fun nativeClientDidUpdateAdvertisement(data: ByteArray): Int {
            val link = link ?: return CoreGenXStatus.badClient.rawValue
            link.car2PhoneMode = data.firstOrNull()?.toInt() ?: 0
            link.vehicle?.vehicle?.onAdvertisementInfoReceived(link.car2PhoneMode, byteArrayOf())
            return CoreGenXStatus.success.rawValue
        }

        @Implementation
        fun nativeClientDidConnect(): Int {
            val link = link ?: return CoreGenXStatus.badClient.rawValue
            link.bleConnected = true
            link.client.discoverChannel(Channel.HANDSHAKE)
            link.client.discoverChannel(Channel.DATA)
            return CoreGenXStatus.success.rawValue
        }

        @Implementation
        fun nativeClientDidDisconnect(): Int {
            val link = link ?: return CoreGenXStatus.badClient.rawValue
            val lost = link.sessionOpen
            link.bleConnected = false
            link.sessionOpen = false
            link.discovered.clear()
            link.keyExchange?.let { keyExchange ->
                link.keyExchange = null
                link.core.keyExchange = null
                link.core.manager.onKeyExchangeFailed(keyExchange.vin, GenXError.KeyExchangeClosedUnexpectedly)
            }
            links.values.remove(link)
            link.vehicle?.let { entry ->
                entry.link = null
                // A session that the phone did not close is reported as lost.
                if (lost && entry.connectRequested) {
                    entry.vehicle?.onErrorEncountered(GenXError.CoreGenX(CoreGenXStatus.badConnection, "The connection to the vehicle was lost"))
                }
                entry.connectRequested = false
                entry.vehicle?.onConnectionChanged(ConnectionState.UNREACHABLE.value)
            }
            return CoreGenXStatus.success.rawValue
        }

        @Implementation
        fun nativeClientDidReceive(data: ByteArray, channel: Channel): Int {
            val link = link ?: return CoreGenXStatus.badClient.rawValue
            when (channel) {
                Channel.HANDSHAKE -> onHandshake(link, data)
                Channel.DATA -> {
                    if (!link.sessionOpen || data.size < 10) return CoreGenXStatus.badMessageData.rawValue
                    val buffer = ByteBuffer.wrap(data)
                    link.vehicle?.vehicle?.onDataReceived(
                        buffer.long,
                        buffer.get(),
                        buffer.get() != 0.toByte(),
                        data.copyOfRange(10, data.size),
                    )
                }
            }
            return CoreGenXStatus.success.rawValue
        }

        @Implementation
        fun nativeClientDidDiscover(channel: Channel, success: Boolean, message: String): Int {
            val link = link ?: return CoreGenXStatus.badClient.rawValue
            if (!success) return CoreGenXStatus.badChannel.rawValue
            link.discovered.add(channel)
            if (channelsReady(link)) onChannelsReady(link)
            return CoreGenXStatus.success.rawValue
        }

        @Implementation
        fun nativeClientShouldBeRemovedAfterAdvertisementDidStop(): Boolean = link?.bleConnected != true

        @Implementation
        fun destroy() {
        }
    }
}
