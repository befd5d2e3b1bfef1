// The online pairing of an account's vehicle as the pairing page (IdkPairingScreenKt)
// and the BLE-ident request (LoadDdaDataRequest) call it. The page's view model fetches the vehicle's keys (its DDA data) from the BLE-ident
// service and stores the vehicle with them, as an online vehicle, in the vehicle repository, from
// which the dashboard shows it and the parking plugin registers its pairing (RpaPlugin).
package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.vw.remote.R
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success

/**
 * The BLE-ident service as LoadDdaDataRequest reaches it (BleIdentService, under the name
 * ServerIdentProvider and the request give it): its address, and the
 * requests sent with the signed-in session's authorization for the app's client.
 */
class DdaKeyPairRepository(private val connector: IdentityKitConnector, val baseUrl: Uri) {
    /** Sends the request; an answer other than 200 is the backend's error. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> awaitResult(request: BaseRequest): Result<T, MobileApi.ApiError> = withContext(Dispatchers.IO) {
        val token = (connector.accessToken() as? Success)?.result?.value ?: return@withContext Failure(MobileApi.ApiError.NotSignedIn)
        try {
            val response = connector.httpClient.send(request.createRequest(mapOf(Header.Authorization to "Bearer $token"), connector.clientID))
            if (response.status == HttpStatus.OK) Success(request.parseResponse(response) as T) else Failure(MobileApi.ApiError.Backend(response.status, null))
        } catch (e: IOException) {
            Failure(MobileApi.ApiError.Network(e))
        } catch (e: Exception) {
            Failure(MobileApi.ApiError.Decoding(e))
        }
    }
}

/** A request of the BLE-ident service about one vehicle. */
abstract class BaseRequest(val connector: DdaKeyPairRepository) {
    abstract fun getName(): String

    abstract fun getVin(): String

    abstract fun createRequest(headers: Map<*, *>, clientID: String): HttpRequest

    @Throws(org.json.JSONException::class)
    abstract fun parseResponse(httpResponse: HttpResponse): Any?
}

/**
 * The online pairing of the account's vehicle [vin]: its keys are loaded from the BLE-ident service
 * and the vehicle is stored (and selected) under [nickname]. A vehicle the backend refuses ends in
 * FAILURE; a backend that can't be reached asks to try again.
 */
class IdkPairingViewModel(
    private val vin: String,
    private val nickname: String,
    private val bleIdent: DdaKeyPairRepository,
    private val vehicles: VehicleRepository,
) : ViewModel() {
    enum class PairingResult { SUCCESS, FAILURE, NOT_COMPLETED }

    sealed interface ScreenState {
        object Loading : ScreenState
        data class Active(val event: Event) : ScreenState
    }

    sealed interface Event {
        class Error(val action: () -> Unit, val dismiss: () -> Unit) : Event
        object Close : Event
        data class Finished(val success: Boolean) : Event
        object External : Event
        object Waiting : Event
    }

    private val screen = MutableStateFlow<ScreenState>(ScreenState.Loading)
    val actionState: StateFlow<ScreenState> get() = screen

    private val result = MutableStateFlow(PairingResult.NOT_COMPLETED)
    val resultState: StateFlow<PairingResult> get() = result

    init {
        retryPairing()
    }

    fun retryPairing() {
        viewModelScope.launch {
            screen.value = ScreenState.Loading
            result.value = PairingResult.NOT_COMPLETED
            when (val answer = bleIdent.awaitResult<BeaconData>(LoadDdaDataRequest(bleIdent, vin))) {
                is Success -> {
                    vehicles.saveAndSelectVehicle(answer.result.toVehicle())
                    result.value = PairingResult.SUCCESS
                }
                is Failure -> {
                    AppLogger.warn { "pairing(): the keys of $vin could not be loaded: ${answer.error}" }
                    val error = answer.error
                    if (error is MobileApi.ApiError.Backend && error.status.statusCode in 400..499) {
                        result.value = PairingResult.FAILURE
                    } else {
                        screen.value = ScreenState.Active(Event.Error(::retryPairing) { screen.value = ScreenState.Active(Event.Close) })
                    }
                }
            }
        }
    }

    /** The online vehicle with the keys and beacon of its DDA data (the DDA list, which gives the revision, is not loaded). */
    private fun BeaconData.toVehicle() = StoredVehicle.GenXOnlineSession(
        vin, nickname, VehicleColor.PURE_WHITE, false,
        GenXOnlineVehicleData(vin, publicKey, symmetricTransceiverSecret, 0, beaconInformation.major, beaconInformation.minor),
    )
}

/** The creation extras of the view-model owner (Koin's defaultExtras). */
fun creationExtrasOf(owner: ViewModelStoreOwner): CreationExtras =
    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

/** What the pairing page hands an external step of the pairing to; nothing here asks for one. */
fun interface PairingActionHandler {
    fun handle()
}

val LocalPairingActionHandler = staticCompositionLocalOf { PairingActionHandler { } }

/** The online pairing page's top bar: back, in the header's colours (the page may stand on the window's navy). */
@Composable
fun TopNavigationBar(modifier: Modifier, onBackClick: () -> Unit) = Row(modifier.background(AppTheme.Colors.headerBackground).padding(DesignTokens.Sizes.md)) {
    Text(stringResource(R.string.pairing_back), Modifier.clickable(onClick = onBackClick), color = AppTheme.Colors.headerContent)
}
