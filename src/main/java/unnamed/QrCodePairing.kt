package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.vw.remote.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.mp.KoinPlatform
import technology.cariad.cat.genx.Antenna
import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.genx.KeyExchangeDelegate
import technology.cariad.cat.genx.KeyExchangeInformation
import technology.cariad.cat.genx.QRCode
import technology.cariad.cat.genx.Vehicle
import technology.cariad.cat.genx.VehicleManager
import technology.cariad.cat.genx.crypto.RemoteCredentials

// QR-code pairing as the QR-code screen (QrCodePairingScreen.kt) and its pairing
// event coroutines call it: the screen is the View of PairingContract, QRCodePairing its Presenter,
// which runs the genx key exchange of the scanned code with the car and keeps the pairings that it
// gives (PairingManager, in Car2PhonePairingRepository).

object PairingContract {
    interface View {
        fun showPairingInProgressScreen()
        fun showPairingCancelledScreen()
        fun showPairingFailedScreen(error: PairingError)
        fun showPairingSucceededScreen(vin: String)
        fun showQRCodeScanningScreen(onQRCodeScanned: (ScanEvent) -> Unit)
    }

    interface Presenter {
        fun setPairingListenerWithCallback(view: View)
        fun cancel()
    }

    data class PairingError(val error: GenXError)

    /**
     * What the QR-code screen shows: nothing yet, the scanner, the key exchange in progress, or a failure
     * (unnamed.PairingState is another thing: a pairing config's holder).
     */
    sealed interface PairingState {
        object Idle : PairingState
        data class Scanned(val onQRCodeScanned: (ScanEvent) -> Unit) : PairingState
        object Scanning : PairingState
        data class Failed(val errorContent: PairingPage.HeaderPairing) : PairingState
    }
}

/** The local pairings (made on this phone), kept in the repository and registered with the vehicle manager. */
class PairingManager(private val repository: PairingRepository, private val vehicleManager: VehicleManager) {
    var localPairings: Set<Pairing> = repository.restoreLocalPairings()
        private set

    init {
        register()
    }

    /** A pairing of a VIN and type already kept takes the antennas of the new one that are set. */
    fun addOrUpdateLocalPairing(pairing: Pairing) {
        val kept = localPairings.firstOrNull { it.vin == pairing.vin && it::class == pairing::class }
        val inner = pairing.innerAntennaInformation ?: kept?.innerAntennaInformation
        val outer = pairing.outerAntennaInformation ?: kept?.outerAntennaInformation
        val merged = if (pairing is Pairing.Online) Pairing.Online(pairing.vin, inner, outer) else Pairing.Offline(pairing.vin, inner, outer)
        localPairings = localPairings - setOfNotNull(kept) + merged
        repository.storeLocalPairings(localPairings)
        register()
    }

    /** A removed vehicle's pairings go from the repository, and the vehicle manager unregisters it. */
    fun removeLocalPairing(vin: String) {
        localPairings = localPairings.filterNot { it.vin == vin }.toSet()
        repository.storeLocalPairings(localPairings)
        register()
    }

    private fun register() {
        AppLogger.debug(RegisteringPairingsMessage(localPairings.toList()))
        vehicleManager.registerVehicles(
            localPairings.map { VehicleManager.VehicleInformation(it.vin, it.innerAntennaInformation, it.outerAntennaInformation) },
        ) { }
    }
}

/** The pairing that a key exchange gave: the antenna of the code's vehicle identifier, offline. */
fun KeyExchangeInformation.toPairing(): Pairing {
    val antenna = Vehicle.AntennaInformation(RemoteCredentials(remotePublicSigningKey, advertisementSecret, lamSecret), major, minor)
    return when (vehicleIdentifier.antenna) {
        Antenna.OUTER -> Pairing.Offline.withOuter(vin, antenna)
        Antenna.INNER -> Pairing.Offline.withInner(vin, antenna)
    }
}

class QRCodePairing(private val vehicleManager: VehicleManager, private val pairingManager: PairingManager) : PairingContract.Presenter {
    interface PairingEventListener {
        fun onKeyExchangeSucceeded(vin: String?)
        fun onClosed()
        fun onConnectionCompleted()
        fun onStatusChanged(status: PairingStatus)
    }

    sealed interface PairingStatus {
        object Started : PairingStatus
        data class Completed(val vins: List<String>) : PairingStatus
        data class Failed(val error: GenXError) : PairingStatus
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + PairingExceptionHandler(pairingManager))

    /** The listener of the key exchange in progress. */
    private var running: PairingEventListener? = null

    override fun setPairingListenerWithCallback(view: PairingContract.View) {
        view.showQRCodeScanningScreen { event -> if (event is ScanEvent.QrCodeScanned) startPairing(event.code, ViewListener(view)) }
    }

    fun startPairing(qrCode: QRCode, listener: PairingEventListener) {
        running = listener
        vehicleManager.startKeyExchange(qrCode, object : KeyExchangeDelegate {
            override fun onKeyExchangeStarted() {
                scope.launch { emptyResultCoroutine(listener) }
            }

            override fun onKeyExchangeSucceeded(keyExchangeInformation: List<KeyExchangeInformation>) {
                running = null
                scope.launch { keyExchangeCoroutine(keyExchangeInformation, listener, scope, pairingManager) }
            }

            override fun onKeyExchangeFailed(vin: String, error: GenXError) {
                running = null
                scope.launch { connectionErrorCoroutine(listener, error) }
            }
        })
    }

    /** Stops the key exchange in progress; its listener hears that the pairing was closed. */
    override fun cancel() {
        val listener = running ?: return
        running = null
        vehicleManager.cancelKeyExchange { scope.launch { closingCoroutine(listener) } }
    }

    private class ViewListener(private val view: PairingContract.View) : PairingEventListener {
        override fun onKeyExchangeSucceeded(vin: String?) = view.showPairingSucceededScreen(checkNotNull(vin))

        override fun onClosed() = view.showPairingCancelledScreen()

        override fun onConnectionCompleted() = Unit

        override fun onStatusChanged(status: PairingStatus) = when (status) {
            PairingStatus.Started -> view.showPairingInProgressScreen()
            is PairingStatus.Failed -> view.showPairingFailedScreen(PairingContract.PairingError(status.error))
            is PairingStatus.Completed -> Unit
        }
    }
}

/** The QR-code pairing that the QR-code screen uses: that of the Koin running when it is read. */
val LocalRpaPluginWrapper = compositionLocalWithComputedDefaultOf<PairingContract.Presenter> { KoinPlatform.getKoin().get<QRCodePairing>() }

/** A pairing result the QR-code screen hands on when it leaves; nothing sets one here. */
class PairingResultHandler {
    val pairingResult: State<String?> = mutableStateOf(null)

    fun onResult(vin: String) = AppLogger.debug { "onResult(): $vin" }
}

val LocalPairingResultHandler = staticCompositionLocalOf { PairingResultHandler() }


fun LOG(message: () -> String) = AppLogger.debug(message)

fun LOG_INFO(message: () -> String) = AppLogger.info(message)

fun LOG_WARN(message: () -> String) = AppLogger.warn(message)

/** The pairing screen's header over the pairing in progress: its navy words on the header's own background. */
@Composable
fun PairingTopAppBar(modifier: Modifier, style: TopBarStyle, onClose: () -> Unit, onClickLegal: () -> Unit) =
    PairingTopBar(modifier.background(AppTheme.Colors.headerBackground), stringResource(R.string.pairing_title), 3, Unit, 3, AppTheme.Colors.headerBackground, AppTheme.Colors.headerContent, onClose, onClickLegal, style)

@Composable
fun LoadingIndicator(modifier: Modifier, text: String) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.lg)) {
        CircularProgressIndicator()
        Text(text, style = DesignTokens.TextStyles.bodyMedium)
    }
}

/** VehicleStore.saveAndSelectVehicle in the form the QR-code screen calls: the paired vehicle is saved and selected. */
suspend fun VehicleRepository.saveAndSelectVehicle(item: StoredVehicle) {
    saveVehicle(item)
    storeSelectedId(item.id)
}
