/*
 * Renders the vehicle list screen from the view model's idkVehicles flow: a spinner while loading,
 * a loaded or failed body for a result, and a call to the notification manager's enter for the
 * pending state. IdkVehicleList chooses the branch and passes the shared padded modifier, the
 * reload lambda and the back and pairing callbacks to VehicleListLoadedBody or
 * VehicleListLoadingFailedBody. The failed body keeps an error entry registered with the default
 * local notification host only while it is shown. Reload runs the notification manager's
 * invalidate in a coroutine tied to this composition.
 */
@file:JvmName("IdkVehicleListKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * Recomposes whenever idkVehicles or accountName emits, and draws the branch matching the latest
 * idkVehicles value.
 */
@Composable
fun IdkVehicleList(
    modifier: Modifier,
    viewModel: IdkVehicleViewModel,
    onClickBack: () -> Unit,
    onStartIdkPairing: (String, String) -> Unit
) {
    val context = LocalContext.current
    val settingsService = koinInject<IdkSettingsService>()
    val scope = rememberCoroutineScope()
    val notificationManager = LocalNotificationManager.current

    // The coroutine runs in the composition's scope, so it is cancelled if this screen leaves the
    // composition before invalidate finishes.
    val reload: () -> Unit = { scope.launch { notificationManager.invalidate() } }
    val vValue by viewModel.idkVehicles.collectAsState()
    val idkAccountName by viewModel.accountName.collectAsState()
    // Shared by the loaded and failed bodies, so both fill the box with the same horizontal
    // padding.
    val small = Modifier
        .fillMaxSize()
        .padding(horizontal = AppResources.Sizes.lg.dp)
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        when (val value = vValue) {
            is LoadingState -> {
                CircularProgressIndicator(color = Color(AppResources.ColorPalette.teal.toULong()))
            }

            is ResultState -> {
                // Keyed on the state object, so the error notification fires once per new result
                // rather than on every recomposition. A failure whose message is null is passed as
                // the text "null", because toString on a null String gives that.
                LaunchedEffect(value) {
                    value.result().onFailure {
                        context.notifyWithArgs(
                            settingsService,
                            ResourceIds3.vehicle_list_loading_error,
                            it.message.toString()
                        )
                    }
                }
                // onSuccess and the onFailure below handle the two outcomes of the same result, so
                // only one body is drawn for a given state.
                value.result().onSuccess { vehicles ->
                    VehicleListLoadedBody(
                        modifier = small,
                        vehicles = vehicles,
                        accountName = idkAccountName,
                        onReload = reload,
                        onBack = onClickBack,
                        onStartIdkPairing = onStartIdkPairing
                    )
                }

                value.result().onFailure {
                    VehicleListLoadingFailedBody(
                        modifier = small,
                        onRetry = viewModel::refresh,
                        onReload = reload,
                        onBack = onClickBack
                    )
                }
            }

            is PendingState -> {
                // Keyed on Unit, so enter runs once each time the pending branch enters the
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    notificationManager.enter()
                }
            }
        }
    }
}

@Composable
internal fun SelectVehicleToConnectTitle(modifier: Modifier) {
    val context = LocalContext.current
    // Built once from the context strings and kept while this call stays in the composition. The
    // title part is semi-bold and the highlight part is bold.
    val text = remember {
        StyledText.build(
            StyledText.Part(
                context.getString(ResourceIds3.select_vehicle_title),
                SpanStyle(fontWeight = FontWeight.SemiBold)
            ),
            listOf(
                StyledText.Part(
                    context.getString(ResourceIds3.select_vehicle_title_highlight),
                    SpanStyle(fontWeight = FontWeight.Bold)
                )
            )
        )
    }
    Text(
        text = text,
        modifier = modifier,
        style = AppResources.TextStyles.titleLarge.toStyle()
    )
}

@Composable
internal fun VehicleListLoadedBody(
    modifier: Modifier,
    vehicles: List<IdkVehicleViewModel.IdkVehicleData>,
    accountName: String,
    onReload: () -> Unit,
    onBack: () -> Unit,
    onStartIdkPairing: (String, String) -> Unit
) {
    // An empty list gets its own body, showing the account name with only reload and back actions
    // and no pairing.
    if (vehicles.isEmpty()) {
        VehicleListEmptyBody(modifier = modifier, accountName = accountName, onReload = onReload, onBack = onBack)
    } else {
        // Remembered against onStartIdkPairing, so the selection lambda keeps its identity across
        // recompositions unless the callback changes. Selecting a vehicle passes its online
        // pairingId and then its pairingCode.
        val onSelected = remember(onStartIdkPairing) {
            { vehicleData: IdkVehicleViewModel.IdkVehicleData ->
                onStartIdkPairing(vehicleData.onlineData.pairingId, vehicleData.onlineData.pairingCode)
            }
        }

        OnlinePairingListMultipleVehiclesKt.VehicleList(modifier, vehicles, onSelected, onBack, onReload, currentComposer, 0)
    }
}

@Composable
internal fun VehicleListLoadingFailedBody(
    modifier: Modifier,
    onRetry: () -> Unit,
    onReload: () -> Unit,
    onBack: () -> Unit
) {
    val messageHost = NotificationManagerLocalKt.getDefaultLocal().current
    val errorContent = remember {
        ErrorContentState(ResourceIds3.vehicle_list_error_title, ResourceIds3.vehicle_list_error_message)
    }

    // Registering on entry and unregistering in onDispose keeps the error entry on the host
    // exactly as long as this body is shown, including when the state later turns to loading or
    // success.
    DisposableEffect(Unit) {
        messageHost.register(errorContent)

        onDispose {
            messageHost.unregister(errorContent)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppResources.Sizes.lg.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SelectVehicleToConnectTitle(modifier = Modifier.fillMaxWidth())

        Text(
            text = stringResource(ResourceIds3.vehicle_list_error_message),
            modifier = Modifier.fillMaxWidth(),
            style = AppResources.TextStyles.body.toStyle()
        )

        // Takes up the leftover height, so the two buttons and the progress component sit at the
        // bottom of the column.
        Spacer(modifier = Modifier.weight(1f))

        VWPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(ResourceIds3.vehicle_list_retry),
            onClick = onRetry
        )
        VWSecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(ResourceIds3.vehicle_list_reload),
            onClick = onReload
        )
        ProgressComponent.Progress(Modifier.fillMaxWidth(), onBack)
    }
}
