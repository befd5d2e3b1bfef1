/*
 * Builds the vehicle pairing flow: PairingScreen renders whichever page the caller passes as
 * targetPage, and every move, whether forward, back or on error, goes back to the caller through
 * onRequestUpdateCurrentPage rather than being held here. Before any page is shown,
 * checkPermissions reports the first missing permission or disabled radio as a PairingError. That
 * error forces the start page, where it replaces the option chooser. PairingScreenPageWrapper
 * provides a shared page controller, draws the background and, through PageContent, adds the
 * stepped header or a bare box and a scroll container where the page asks for one.
 */
package unnamed

import com.vw.remote.pairing.tabs.pairing_vehicles_in_range.BluetoothPairingPage
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.vw.remote.R
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * Keeps no page state of its own apart from the chosen vehicle type, so the caller must feed each
 * requested page back in as targetPage for navigation to take effect.
 */
@Composable
fun PairingScreen(
    modifier: Modifier,
    pairingViewModel: PairingViewModel,
    vehicleListViewModel: IdkVehicleViewModel,
    targetPage: PairingPage,
    showBottomSheet: (@Composable () -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
    onRequestDisplayLoginScreen: () -> Unit,
    onClose: () -> Unit,
    onClickLegal: () -> Unit,
    onClickOpenSettings: () -> Unit,
    onClickOpenRequirementsHelp: () -> Unit,
    onPairingCompleted: () -> Unit,
    onNavigateToGooglePrivacyPolicyRevokeScreen: () -> Unit,
    onNavigateToUrl: (String) -> Unit,
    onRequestUpdateCurrentPage: (PairingPage) -> Unit,
    loginService: LoginService = koinInject(),
    profileSwitchState: PrivacyStorage = koinInject(),
) {
    // Scope is tied to this composition, so the login lookup and the agreement write launched from
    // it are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Starts as false until the storage flow emits, so the QR flow first composes as if no
    // agreement had been given.
    val profileSwitchEnabled by profileSwitchState.agreementFlow.collectAsStateWithLifecycle(initialValue = false)
    PairingSystemBars()

    // Back navigation walks the pairing flow backwards; the start page closes the screen
    BackHandler {
        // Covers every PairingPage subtype; HeaderPairing requests targetPage itself, so back does
        // not leave the error page unless the caller changes it.
        when (targetPage) {
            is PairingPage.SelectPairingOption -> onClose()
            is PairingPage.ConnectManuallyDdaSelection, is PairingPage.IdkVehicleList, is PairingPage.QrCodePairingInstructions ->
                onRequestUpdateCurrentPage(PairingPage.SelectPairingOption.INSTANCE)

            is PairingPage.ConnectManuallyPairing -> onRequestUpdateCurrentPage(PairingPage.ConnectManuallyDdaSelection.INSTANCE)
            is PairingPage.IdkPairing -> onRequestUpdateCurrentPage(PairingPage.IdkVehicleList.INSTANCE)
            is PairingPage.QrCodePairing -> onRequestUpdateCurrentPage(PairingPage.QrCodePairingInstructions.INSTANCE)
            is PairingPage.HeaderPairing -> onRequestUpdateCurrentPage(targetPage)
        }
    }

    // Recomputed on every composition, so granting a permission or turning a radio on clears the
    // error without any extra call.
    val permissionError = checkPermissions()
    // Runs after each successful composition, so while an error lasts the caller is asked for the
    // start page again on every recomposition, not just once.
    SideEffect {
        if (permissionError != null) {
            onRequestUpdateCurrentPage(PairingPage.SelectPairingOption.INSTANCE)
        }
    }

    // Saveable, so the chosen vehicle type survives configuration changes; null means nothing has
    // been chosen yet.
    var startPageState by rememberSaveable { mutableStateOf<VehicleType?>(null) }

    PairingScreenPageWrapper(modifier, targetPage, onClose, onClickLegal) { selectedPage ->
        val pageModifier = Modifier.fillMaxSize()
        when (selectedPage) {
            is PairingPage.SelectPairingOption -> {
                // The error is drawn only here, because the SideEffect above moves any other page
                // back to this one.
                if (permissionError != null) {
                    PermissionErrorPage(modifier, permissionError)
                } else {
                    ChoosePairingOptionKt.ChoosePairingOption(
                        modifier,
                        startPageState,
                        { type: Any? -> startPageState = type as VehicleType? },
                        {
                            coroutineScope.launch {
                                // Suspends until the authenticator and then its login state each
                                // emit one value; a signed-in user goes straight to the vehicle
                                // list, otherwise the caller shows the login screen and the page
                                // stays as it is.
                                when (loginService.authenticator.first().loginState.first()) {
                                    is Authenticator.LoginState.LoggedIn ->
                                        onRequestUpdateCurrentPage(PairingPage.IdkVehicleList.INSTANCE)

                                    is Authenticator.LoginState.LoggedOut -> onRequestDisplayLoginScreen()
                                }
                            }
                        },
                        { onRequestUpdateCurrentPage(PairingPage.ConnectManuallyDdaSelection.INSTANCE) },
                        { onRequestUpdateCurrentPage(PairingPage.QrCodePairingInstructions.INSTANCE) },
                        onClickOpenRequirementsHelp,
                        currentComposer,
                        0
                    )
                }
            }

            is PairingPage.ConnectManuallyDdaSelection -> {
                // Back returns to the start page and continue moves on to manual Bluetooth
                // pairing.
                PairingInstructionsPage(
                    pageModifier.padding(horizontal = AppTheme.Dimensions.pageHorizontalPadding),
                    { onRequestUpdateCurrentPage(PairingPage.SelectPairingOption.INSTANCE) },
                    { onRequestUpdateCurrentPage(PairingPage.ConnectManuallyPairing.INSTANCE) }
                )
            }

            is PairingPage.ConnectManuallyPairing -> {
                // Adds side and top padding on top of the full-size page modifier; pairing back
                // steps return to the selection page, not to the start.
                BluetoothPairingPage(
                    pageModifier.then(
                        Modifier
                            .padding(horizontal = AppTheme.Dimensions.pageHorizontalPadding)
                            .padding(top = AppTheme.Dimensions.pageTopPadding)
                    ),
                    pairingViewModel,
                    showBottomSheet,
                    hideBottomSheet,
                    { onRequestUpdateCurrentPage(PairingPage.ConnectManuallyDdaSelection.INSTANCE) },
                    onPairingCompleted
                )
            }

            is PairingPage.QrCodePairingInstructions -> {
                // QR pairing is reached only through this info page, and back from the QR flow
                // returns here.
                GoogleServicesInfoPage(
                    pageModifier.padding(horizontal = AppTheme.Dimensions.pageHorizontalPadding),
                    { onRequestUpdateCurrentPage(PairingPage.SelectPairingOption.INSTANCE) },
                    { onRequestUpdateCurrentPage(PairingPage.QrCodePairing.INSTANCE) }
                )
            }

            is PairingPage.IdkVehicleList -> {
                // The list signs out and shows the sign-in through its navigator; its error message
                // shows in the app's message bar.
                CompositionLocalProvider(
                    LocalNotificationManager provides SignInNavigator(loginService, onRequestDisplayLoginScreen),
                    NotificationManagerLocalKt.getDefaultLocal() provides DialogManager,
                ) {
                    // The chosen vehicle's vin and name are carried inside IdkPairing, which
                    // VehiclePairingPage reads back as vin and nickname.
                    IdkVehicleList(
                        pageModifier,
                        vehicleListViewModel,
                        { onRequestUpdateCurrentPage(PairingPage.SelectPairingOption.INSTANCE) },
                        { vin: String, name: String ->
                            onRequestUpdateCurrentPage(PairingPage.IdkPairing(vin, name))
                        }
                    )
                }
            }

            is PairingPage.IdkPairing -> {
                VehiclePairingPage(
                    pageModifier,
                    selectedPage.vin,
                    selectedPage.nickname,
                    showBottomSheet,
                    hideBottomSheet,
                    { onRequestUpdateCurrentPage(PairingPage.IdkVehicleList.INSTANCE) },
                    onPairingCompleted
                )
            }

            is PairingPage.QrCodePairing -> {
                // The agreement callback writes true to storage; the flow collected above then
                // emits true and recomposes this page with profileSwitchEnabled set.
                QrCodePairingFlowKt.QrCodePairingFlow(
                    pageModifier,
                    profileSwitchEnabled,
                    onNavigateToGooglePrivacyPolicyRevokeScreen,
                    onNavigateToUrl,
                    {
                        coroutineScope.launch {
                            profileSwitchState.setAgreementGiven(true)
                        }
                    },
                    { onRequestUpdateCurrentPage(PairingPage.QrCodePairingInstructions.INSTANCE) },
                    onClickOpenSettings,
                    onPairingCompleted,
                    onClose,
                    onClickLegal,
                    currentComposer,
                    0
                )
            }

            is PairingPage.HeaderPairing -> {
                // The last callback clears the pairing session and records the REMOVE_PAIRING
                // action with false; no page change is requested by it.
                PairingErrorScreen(
                    pageModifier,
                    selectedPage,
                    { onRequestUpdateCurrentPage(PairingPage.SelectPairingOption.INSTANCE) },
                    onClose,
                    {
                        PairingSession.reset()
                        Tracking.track(TrackingEvent.Action.REMOVE_PAIRING, false)
                    }
                )
            }
        }
    }
}

/**
 * Remembered, so one controller lasts across recompositions of this wrapper and is shared with
 * every page through the composition local.
 */
@Composable
fun PairingScreenPageWrapper(
    modifier: Modifier,
    currentPage: PairingPage,
    onClose: () -> Unit,
    onClickLegal: () -> Unit,
    content: @Composable (PairingPage) -> Unit,
) {
    val pageController = remember { PairingPageController() }
    CompositionLocalProvider(LocalPairingPageController provides pageController) {
        Box(modifier) {
            // Composed before the page content, so the content box draws over the background.
            PairingBackground(Modifier.align(Alignment.BottomCenter))
            PageContent(Modifier.fillMaxSize(), currentPage, onClose, onClickLegal) { page ->
                if (page.isEnabled) {
                    ScrollablePageContainer(Modifier.fillMaxSize()) {
                        content(page)
                    }
                } else {
                    content(page)
                }
            }
        }
    }
}

/**
 * Picks the frame from the page's header kind: a titled top bar with a stepper, or a plain box
 * with no header.
 */
@Composable
private fun PageContent(
    modifier: Modifier,
    currentPage: PairingPage,
    onClose: () -> Unit,
    onClickLegal: () -> Unit,
    content: @Composable (PairingPage) -> Unit,
) {
    when (currentPage.header) {
        is PairingPage.PairingHeader.DisplayDefaultHeader -> {
            PairingPageHeader(
                modifier = modifier,
                stepCount = 3,
                page = currentPage,
                currentStep = (currentPage.header as PairingPage.PairingHeader.DisplayDefaultHeader).visualPageIndex,
                onClose = onClose,
                onClickLegal = onClickLegal,
                content = content
            )
        }

        is PairingPage.PairingHeader.NoDefaultHeader -> {
            Box(modifier) {
                content(currentPage)
            }
        }
    }
}

/**
 * Generic over the page type, so callers can drive the stepper with their own page values; the
 * title and both colors fall back to the pairing title and theme header colors.
 */
@Composable
@JvmName("PairingPageHeader") // the name QrCodePairingFlowKt (Java) calls it by
fun <T> PairingPageHeader(
    modifier: Modifier,
    title: String = stringResource(R.string.pairing_title),
    stepCount: Int,
    page: T,
    currentStep: Int,
    backgroundColor: Color = AppTheme.Colors.headerBackground,
    contentColor: Color = AppTheme.Colors.headerContent,
    onClose: () -> Unit,
    onClickLegal: () -> Unit,
    content: @Composable (T) -> Unit,
) {
    // The top bar sits above the stepper, which hosts the page content.
    Column(modifier) {
        PairingTopBar(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.Dimensions.headerHorizontalPadding),
            backgroundColor,
            contentColor,
            {
                Text(title)
            },
            onClose,
            onClickLegal
        )
        PairingStepperLayout(
            modifier = modifier,
            stepCount = stepCount,
            page = page,
            currentStep = currentStep,
            color = backgroundColor,
            content = content
        )
    }
}

/**
 * Returns null only when location is granted, every Bluetooth permission is granted, the adapter
 * is not reported UNAVAILABLE and GPS is not DISABLED; otherwise it returns the first failing
 * check, also starting the permission requests as a side effect.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun checkPermissions(): PairingError? {
    // Saveable flags, so each request is launched at most once even across configuration changes.
    var locationPermissionRequested by rememberSaveable { mutableStateOf(false) }
    var bluetoothPermissionRequested by rememberSaveable { mutableStateOf(false) }
    val locationPermissionState = rememberPermissionState("android.permission.ACCESS_FINE_LOCATION")
    val bluetoothPermissionsState = rememberMultiplePermissionsState(
        if (Build.VERSION.SDK_INT >= 31) {
            listOf("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN")
        } else {
            listOf("android.permission.BLUETOOTH")
        }
    )

    // Each permission is requested only once; Bluetooth is asked for after location was granted
    SideEffect {
        // Denied covers both never-asked and rejected; the flag is set before launching, so the
        // next SideEffect run does not launch a second request.
        if (locationPermissionState.status is PermissionStatus.Denied && !locationPermissionRequested) {
            locationPermissionRequested = true
            locationPermissionState.launchPermissionRequest()
        }
        // Example: on first composition location is denied, so only location is requested; once it
        // is granted, recomposition meets this condition and the Bluetooth dialog follows. Below
        // API 31, Bluetooth is never requested here.
        if (Build.VERSION.SDK_INT >= 31 &&
            !bluetoothPermissionsState.allPermissionsGranted &&
            !bluetoothPermissionRequested &&
            locationPermissionState.status == PermissionStatus.Granted
        ) {
            bluetoothPermissionRequested = true
            bluetoothPermissionsState.launchMultiplePermissionRequest()
        }
    }

    val availabilityProvider = koinInject<AvailabilityProvider>()
    // The availability flow is collected only while the permissions are granted; otherwise the
    // adapter counts as UNAVAILABLE. Before the provider's first value nothing is known yet (null).
    val bluetoothAvailability = if (bluetoothPermissionsState.allPermissionsGranted) {
        // Collected only while this branch is composed; when permissions drop, collection stops
        // and the value becomes UNAVAILABLE.
        availabilityProvider.stateFlow.collectAsState(null).value
    } else {
        AvailabilityProvider.Availability.UNAVAILABLE
    }

    val gpsStateProvider = koinInject<GpsStateProvider>()
    val gpsState = if (locationPermissionState.status == PermissionStatus.Granted) {
        // No initial value is passed, so the provider's state must already hold a current value.
        gpsStateProvider.state.collectAsState().value
    } else {
        GpsStateProvider.GpsState.DISABLED
    }

    // Checks run in order and the first match wins. Example: all permissions granted, adapter
    // still null and GPS disabled gives GPS_DISABLED, because null is not UNAVAILABLE.
    return when {
        locationPermissionState.status is PermissionStatus.Denied -> PairingError.LOCATION_PERMISSION_DENIED
        !bluetoothPermissionsState.allPermissionsGranted -> PairingError.BT_PERMISSION_DENIED_ANDROID_S
        bluetoothAvailability == AvailabilityProvider.Availability.UNAVAILABLE -> PairingError.BT_DISABLED
        gpsState == GpsStateProvider.GpsState.DISABLED -> PairingError.GPS_DISABLED
        else -> null
    }
}
