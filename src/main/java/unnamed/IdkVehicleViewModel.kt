/*
 * Exposes the vehicles offered for online pairing, each marked by whether a stored vehicle already
 * has its VIN, plus the signed-in account name. Login state drives which pairing stream is
 * followed, and refresh restarts it; results are then matched against the vehicle store.
 */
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
    loginServiceProvider: FactoryProvider<LoginService>,
    vehicleManager: VehicleStore,
) : ViewModel() {
    /**
     * A one-slot buffer lets tryEmit in refresh succeed without suspending.
     */
    private val refreshChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * onStart emits once so combine yields the login state immediately; each refresh re-emits it,
     * making flatMapLatest resubscribe to pairingFlow. When logged out, emptyFlow emits nothing,
     * so the state keeps its last value.
     */
    private val pairingState =
        combine(
            loginServiceProvider.factory.flatMapLatest { it.authenticator }.flatMapLatest { it.loginState },
            refreshChannel.onStart { emit(Unit) }
        ) { loginState, refresh ->
            loginState
        }.flatMapLatest {
            when (it) {
                is Authenticator.LoginState.LoggedIn -> {
                    onlinePairingProvider.pairingFlow().flatMapLatest { it.stateFlow() }
                }

                is Authenticator.LoginState.LoggedOut -> emptyFlow()
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, LoadingState())
    /**
     * Loading and pending states are recreated as-is; only results are mapped.
     */
    val idkVehicles =
        pairingState.combine(vehicleManager.vehiclesFlow()) { onlinePaired, known ->
            when (onlinePaired) {
                is LoadingState -> LoadingState()
                is PendingState -> PendingState()
                is ResultState -> ResultState(
                    onlinePaired.result().map {
                        // A vehicle counts as already connected when any stored vehicle's id
                        // equals its VIN.
                        it.map {
                            IdkVehicleData(
                                onlineData = it,
                                isAlreadyConnected = known.any { known -> it.vin() == known.id }
                            )
                        }
                    }
                )
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, LoadingState())
    /**
     * A null user becomes an empty string.
     */
    val accountName =
        loginServiceProvider.factory
            .flatMapLatest { it.userFlow() }
            .map { it.orEmpty() }
            .stateIn(viewModelScope, SharingStarted.Lazily, "")

    fun refresh() {
        refreshChannel.tryEmit(Unit)
    }

    data class IdkVehicleData(
        val onlineData: ImageRequestResult.Online,
        val isAlreadyConnected: Boolean,
    )
}
