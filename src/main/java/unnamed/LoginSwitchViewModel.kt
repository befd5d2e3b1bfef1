/*
 * Exposes login state and a pairing-status state to a screen, and runs automatic-recognition
 * toggles one at a time. Login state follows whichever login service the provider currently
 * supplies. Pairing status loads at start and on every refresh request, turns load failures into
 * notifications, and reads as loading while a toggle runs. A toggle writes the setting, asks for a
 * refresh, then passes the result, or the failure wrapped in a Loaded result, to the caller's
 * callback.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import com.vw.remote.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LoginSwitchViewModel(
    context: Context,
    loginServiceProvider: FactoryProvider<LoginService>,
    idkSettingsService: IdkSettingsService,
    private val onlinePairingProvider: OnlinePairingProvider
) :
    ViewModel() {

    /**
     * When a new factory arrives, transformLatest drops the previous service's stream, so only the
     * current service is observed.
     */
    val loginState = loginServiceProvider.factory.transformLatest {
        emitAll(it.loginState())
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        LoginService.LoginState.Initial
    )

    /**
     * One buffer slot lets tryEmit succeed from non-suspending code; while that slot is still
     * unconsumed, further requests are dropped.
     */
    private val refreshChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun requestRefresh() {
        refreshChannel.tryEmit(Unit)
    }

    private val idkSettingsState: StateFlow<NavigationState> = refreshChannel
        // Load once right away, then again on every refresh request.
        .onStart {
            emit(Unit)
        }
        .transformLatest {
            emitAll(onlinePairingProvider.results().transformLatest {
                emitAll(it.statusFlow())
            }.onEach { state ->
                handleResult(state, context, idkSettingsService)
            })
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, LoadingState())

    private val switchingFlag = MutableStateFlow(false)

    /**
     * While a switch runs, this reports loading no matter what the pairing status is.
     */
    val combinedState = combine(idkSettingsState, switchingFlag) { state, switching ->
        if (switching) {
            LoadingState()
        } else {
            state
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, LoadingState())

    private suspend fun handleResult(
        state: NavigationState,
        context: Context,
        idkSettingsService: IdkSettingsService
    ) {
        // Only a Loaded state holding a failure raises a notification; successes and other states
        // are ignored.
        if (state is Loaded<*>) {
            state.value.exceptionOrNull()?.let {
                // The message uses the exception's cause when it has one, otherwise the exception
                // itself.
                context.notifyWithArgs(
                    idkSettingsService,
                    R.string.error_development_login,
                    (it.cause ?: it).toString()
                )
            }
        }
    }

    private val switchMutex = Mutex()

    fun switchAutomaticRecognition(value: Boolean, switchAgreementResult: (NavigationState) -> Unit) {
        viewModelScope.launch {
            // A switch is already running; ignore this request.
            if (switchMutex.isLocked) {
                return@launch
            }
            switchMutex.withLock {
                switchingFlag.value = true
                try {
                    val settings =
                        onlinePairingProvider.results().first()
                            .setAutomaticRecognition(value)
                    // Triggers a reload so the shown status reflects the new setting.
                    refreshChannel.emit(Unit)
                    switchAgreementResult(settings)
                } catch (e: Exception) {
                    AppLogger.debug { "switchAutomaticRecognitionState failure: $e" }
                    switchAgreementResult(Loaded<Nothing>(Result.failure(e)))
                } finally {
                    // Cleared in finally so the loading state ends after success, failure or
                    // cancellation.
                    switchingFlag.value = false
                }
            }
        }
    }
}
