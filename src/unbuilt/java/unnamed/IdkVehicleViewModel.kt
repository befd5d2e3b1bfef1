package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class IdkVehicleViewModel(
    private val onlinePairingProvider: OnlinePairingProvider,
    loginServiceProvider: FactoryProvider,
    vehicleManager: SettingsApi,
) : ViewModel() {
    /**
     * One buffered slot lets tryEmit succeed without waiting for a collector, while a refresh sent
     * while one is still pending is dropped.
     */
    private val refreshChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * The refresh stream starts with a value so combine emits on the first login state. Each
     * refresh re-emits that state and restarts the pairing flow.
     */
    private val pairingState =
        combine(
            loginServiceProvider.flow().flatMapLatest { it.loginStates() },
            refreshChannel.onStart { emit(Unit) }
        ) { loginState, refresh ->
            loginState
        }.flatMapLatest {
            // Logging out switches to a flow that emits nothing, so the state keeps its last
            // value.
            when (it) {
                is LoginService.LoginState.LoggedIn -> {
                    onlinePairingProvider.pairingFlow().flatMapLatest { it.stateFlow() }
                }

                is LoginService.LoginState.LoggedOut -> emptyFlow()
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, Loading())
    val idkVehicles =
        pairingState.combine(vehicleManager.settingsFlow()) { onlinePaired, known ->
            when (onlinePaired) {
                is Loading -> Loading<List<IdkVehicleData>>()
                is Idle -> Idle<List<IdkVehicleData>>()
                is Failure2 -> Failure2(
                    onlinePaired.result.map {
                        it.map {
                            // A vehicle counts as connected when any known setting has the same
                            // vin.
                            IdkVehicleData(
                                onlineData = it,
                                isAlreadyConnected = known.any { known -> it.vin() == known.vin() }
                            )
                        }
                    }
                )
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, Loading())
    val accountName =
        loginServiceProvider.flow()
            .flatMapLatest { it.accountNameFlow() }
            .map {
                when (it) {
                    is LoginService.AccountState.Named -> it.name()
                    is LoginService.AccountState.None -> null
                }.orEmpty()
            }
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    fun refresh() {
        refreshChannel.tryEmit(Unit)
    }

    data class IdkVehicleData(
        val onlineData: ImageRequestResult.Online,
        val isAlreadyConnected: Boolean,
    )
}
