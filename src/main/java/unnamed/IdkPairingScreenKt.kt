/*
 * Renders the pairing screen for one vehicle. A ViewModel is resolved through Koin into a
 * ViewModelStore kept per vin, and its action and result flows are collected as state. Each state
 * then shows a loading indicator, navigates, or builds a bottom sheet through the caller's
 * showBottomSheet and hideBottomSheet callbacks. showPairingDialog builds the result sheet that is
 * used both for a FAILURE result and for Finished events. The store is cleared when vin changes or
 * the screen leaves composition, which tears down the ViewModel held in it.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.vw.remote.R
import org.koin.compose.currentKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
@Composable
fun IdkPairingScreen(
    modifier: Modifier,
    vin: String,
    nickname: String,
    showBottomSheet: (BottomSheetType) -> Unit,
    hideBottomSheet: () -> Unit,
    onNavigateBack: () -> Unit,
    onPairingCompleted: () -> Unit
) {
    // 화면 전용 VehicleSource와 이를 제공하는 owner 생성
    val vehicleSource = remember(vin) { ViewModelStore() }
    // The owner only exposes the per-vin store, so Koin places the ViewModel in this screen's
    // store. It is rebuilt only when a new store is remembered.
    val vehicleSourceOwner = remember(vehicleSource) {
        object : ViewModelStoreOwner {
            override val viewModelStore: ViewModelStore
                get() = vehicleSource
        }
    }

    // vin/nickname을 파라미터로 ViewModel 조회
    val parameters: () -> ParametersHolder = { createPairingInfo(vin, nickname) }
    val extras = creationExtrasOf(vehicleSourceOwner)
    val scope = currentKoinScope()
    // The parameters lambda is passed rather than evaluated. vin and nickname therefore reach the
    // ViewModel only when Koin has to create it, and a ViewModel already in this store is returned
    // as is.
    val viewModel = resolveViewModel(
        IdkPairingViewModel::class,
        vehicleSourceOwner.viewModelStore,
        null,
        extras,
        null,
        scope,
        parameters
    ) as IdkPairingViewModel
    val context = LocalContext.current
    val actionHandler = LocalPairingActionHandler.current

    // VehicleSource 리소스 정리
    DisposableEffect(vin) {
        // Runs when vin changes or the screen leaves composition. Clearing the store disposes the
        // ViewModel it held, so a new vin gets a fresh store and a fresh ViewModel.
        onDispose {
            vehicleSource.clear()
        }
    }

    // ViewModel 상태 수집
    val actionState by viewModel.actionState.collectAsState()
    val resultState by viewModel.resultState.collectAsState()

    val showResultDialog: (Boolean) -> Unit = { success ->
        showPairingDialog(showBottomSheet, context, viewModel, hideBottomSheet, onNavigateBack, success)
    }

    // 페어링 결과 처리 - 성공 시 완료 처리, 실패 시 결과 다이얼로그 표시
    LaunchedEffect(resultState) {
        // Keyed on resultState, so each new result is handled once rather than on every
        // recomposition. SUCCESS hands control to onPairingCompleted, FAILURE shows the result
        // sheet with the failure text, and NOT_COMPLETED does nothing.
        when (resultState) {
            IdkPairingViewModel.PairingResult.SUCCESS -> onPairingCompleted()
            IdkPairingViewModel.PairingResult.FAILURE -> showResultDialog(false)
            IdkPairingViewModel.PairingResult.NOT_COMPLETED -> Unit
        }
    }

    Column(modifier = modifier) {
        TopNavigationBar(
            modifier = Modifier.fillMaxWidth(),
            onBackClick = onNavigateBack
        )
        Box(
            modifier = Modifier.fillMaxSize().weight(1f)
        ) {
            // Copying actionState into a local val lets the smart cast to Active hold inside the
            // branch, because a delegated property cannot be smart cast.
            when (val state = actionState) {
                is IdkPairingViewModel.ScreenState.Active -> {
                    // 페어링 이벤트 처리
                    LaunchedEffect(state.event) {
                        // Keyed on the event object, so a new event is handled once and
                        // recompositions with the same event do not repeat navigation or sheets.
                        when (state.event) {
                            is IdkPairingViewModel.Event.Error -> {
                                val title = context.getString(R.string.idk_pairing_error_title)
                                // The error description is formatted with the subject string as
                                // its single argument.
                                val description = context.getString(
                                    R.string.idk_pairing_error_description,
                                    context.getString(R.string.idk_pairing_error_subject)
                                )
                                val positiveButtonTitle = context.getString(R.string.idk_pairing_error_positive)
                                val negativeButtonTitle = context.getString(R.string.idk_pairing_error_negative)

                                // The event owns what each button does: positive calls its action
                                // and negative its dismiss. The sheet is hidden by this screen
                                // afterwards in both cases.
                                showBottomSheet(
                                    BottomSheetType.BottomSheetTypeError(
                                        title = title,
                                        description = description,
                                        indicatorIcon = null,
                                        positiveButtonTitle = positiveButtonTitle,
                                        negativeButtonTitle = negativeButtonTitle,
                                        onPositiveButtonClickAction = {
                                            state.event.action()
                                            hideBottomSheet()
                                        },
                                        onNegativeButtonClickAction = {
                                            state.event.dismiss()
                                            hideBottomSheet()
                                        }
                                    )
                                )
                            }
                            // Close leaves the screen at once, and Finished reuses the result
                            // sheet with the event's success flag. External defers to the handler
                            // from LocalPairingActionHandler, and Waiting changes nothing.
                            IdkPairingViewModel.Event.Close -> onNavigateBack()
                            is IdkPairingViewModel.Event.Finished -> showResultDialog(state.event.success)
                            is IdkPairingViewModel.Event.External -> actionHandler.handle()
                            is IdkPairingViewModel.Event.Waiting -> Unit
                        }
                    }
                }
                // Switching to Loading removes the Active branch and its effect from composition.
                // Returning to Active with the same event therefore runs that event's handling
                // again.
                IdkPairingViewModel.ScreenState.Loading -> {
                    LoadingIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        text = stringResource(R.string.idk_pairing_in_progress)
                    )
                }
            }
        }
    }
}

/**
 * 바텀시트 기반 페어링 다이얼로그 표시
 */
private fun showPairingDialog(
    showBottomSheet: (BottomSheetType) -> Unit,
    context: Context,
    viewModel: IdkPairingViewModel,
    hideBottomSheet: () -> Unit,
    onNavigateBack: () -> Unit,
    success: Boolean
) {
    val title = context.getString(R.string.d102)
    // The title and both button labels are the same for success and failure. Only the description
    // depends on success.
    val description = context.getString(if (success) R.string.d103 else R.string.d108)
    val positiveButtonTitle = context.getString(R.string.d521)
    val negativeButtonTitle = context.getString(R.string.d523)

    // Positive asks the ViewModel to retry and then hides the sheet. Negative hides the sheet
    // first and then leaves the screen through onNavigateBack.
    showBottomSheet(
        BottomSheetType.BottomSheetTypeError(
            title = title,
            description = description,
            positiveButtonTitle = positiveButtonTitle,
            negativeButtonTitle = negativeButtonTitle,
            onPositiveButtonClickAction = {
                // 페어링 재시도
                viewModel.retryPairing()
                hideBottomSheet()
            },
            onNegativeButtonClickAction = {
                hideBottomSheet()
                onNavigateBack()
            }
        )
    )
}

/**
 * The holder keeps vin before nickname. Both are strings, so this order is what tells the two
 * values apart for the ViewModel's definition.
 */
private fun createPairingInfo(vin: String, nickname: String): ParametersHolder {
    return parametersOf(vin, nickname)
}
