/*
 * Drives the vehicle dashboard screen: it watches the selected vehicle, the view model's dashboard
 * state and its image service group, and renders the title, description, subtitle, image and a
 * primary button whose label and action follow from the dashboard state. The primary button and
 * the bottom sheets it opens lead to adding, editing or removing vehicles, fixing permissions,
 * opening the store, or starting a remote park assist scenario after the start and conditions
 * hints. Starting a scenario shows its fragment and watches it with a self-removing pause observer
 * that stamps lastParkingResumeTime. When the dashboard view is rebuilt within two minutes of that
 * stamp, a sheet offers to restart parking, and the scenario's finish callback clears the stamp
 * unless the abort reason is BACKGROUND. Collectors run only while the view is STARTED, and the
 * deleted-vehicle check reruns on each RESUMED.
 */
package com.vw.remote.vehicledashboard

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.vw.remote.VWRemoteApplication
import de.volkswagen.pap.R
import java.lang.ref.WeakReference
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.AbortReason
import unnamed.AddVehicleFragment
import unnamed.AppConfig
import unnamed.AppLogger
import unnamed.BaseKeepAliveVehicleFragment
import unnamed.BindClickListenersLambda
import unnamed.EnableBleIdentAgreementFragment
import unnamed.BluetoothMonitor
import unnamed.BottomSheetItems.BottomSheetListItem
import unnamed.BottomSheetItems.BottomSheetVehicleListItem
import unnamed.BottomSheetType
import unnamed.EditVehicleColorFragment
import unnamed.CommandState
import unnamed.ConditionsHintFragment
import unnamed.DashboardRepository
import unnamed.DashboardViewState
import unnamed.DashboardViewStateText
import unnamed.DataState
import unnamed.DebugRecorder
import unnamed.DialogManager
import unnamed.FlowHelper
import unnamed.ForwardSuspendLambda
import unnamed.FragmentVehicleDashboardBinding
import unnamed.HintListener
import unnamed.HintPreferences
import unnamed.ImageCache
import unnamed.ImageLoadTask
import unnamed.ImageOptions
import unnamed.ImageServiceGroup
import unnamed.InAppUpdater
import com.google.android.play.core.appupdate.AppUpdateInfo
import unnamed.LoadState
import unnamed.LoadingState
import unnamed.LocalVehicleScenario
import unnamed.LocationState
import unnamed.Navigator
import unnamed.ParkManager
import unnamed.ParkManeuver
import unnamed.PendingState
import unnamed.PermissionChecker
import unnamed.PermissionRequester
import unnamed.Region
import unnamed.RemoteVehicleScenario
import unnamed.RemoveLocalVehicleDependencies
import unnamed.RemoveLocalVehicleFragment
import unnamed.RemoveRemoteVehicleFragment
import unnamed.RenameVehicleFragment
import unnamed.ResultState
import unnamed.Scenario
import unnamed.ScenarioFlow
import unnamed.ScenarioFlowCreator
import unnamed.ScenarioLifecycleCallback
import unnamed.ScenarioPopupManager
import unnamed.SecondarySpotsSequenceType
import unnamed.SelectionManager
import unnamed.SettingsIntents
import unnamed.StartHintFragment
import unnamed.StartingConditionsFragment
import unnamed.StringProvider
import unnamed.StoredVehicle
import unnamed.Toaster
import unnamed.TourSpots
import unnamed.TransitionFactory
import unnamed.UserSession
import unnamed.Vehicle
import unnamed.toVehicle
import unnamed.VehicleDashboardArgs
import unnamed.VehicleDashboardViewModel
import unnamed.VehicleEntry
import technology.cariad.cat.genx.VehicleManager
import unnamed.VehiclePictureServiceRetryConfig
import unnamed.ImageStore
import unnamed.VehicleRepository
import unnamed.VehicleStatusRepository
import unnamed.VehicleStatusServiceFactory
import unnamed.VehicleStatusServiceRetryConfig
import unnamed.VehicleUpdate
import unnamed.applyDashboardSystemUi
import unnamed.applyScenarioSystemUi
import unnamed.applyWindowInsetsPadding
import unnamed.hasMissingPermissions
import unnamed.setMargins
import unnamed.toLoadState

/**
 * Function object that returns the same fragment on every call, usable where a () -> Fragment
 * producer is expected.
 */
private class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

/**
 * Resolves a string resource through the wrapped fragment; Fragment.getString needs the fragment
 * to be attached to a context and throws IllegalStateException otherwise.
 */
private class StringResourceGetter(private val fragment: Fragment)
{
    fun getStringResource(stringResource : Int) : String
    {
        return fragment.getString(stringResource)
    }
}

/**
 * Resolves VehicleDashboardViewModel through Koin into the view model store of the owner that
 * ownerProducer returns, so repeated calls for the same owner get the stored instance. Creation
 * extras come from extrasProducer when it is given and returns non-null, else from the fragment's
 * default extras; the Koin scope is the fragment's own.
 */
@OptIn(KoinInternalApi::class)
private fun createDashboardViewModel(
    fragment: Fragment,
    qualifier: Qualifier?,
    ownerProducer: () -> ViewModelStoreOwner,
    extrasProducer: (() -> CreationExtras?)?,
    parameters: ParametersDefinition? ): VehicleDashboardViewModel
{
    return resolveViewModel(
        VehicleDashboardViewModel::class,
        ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}

/**
 * Animation listener that sets the paired-vehicle state to true once the animation it is attached
 * to ends; start and repeat are ignored.
 */
private class PairedVehicleAnimationListener(
    private val fragment: VehicleDashboardFragment) : Animation.AnimationListener
{
    override fun onAnimationEnd(animation: Animation?) {
        fragment.pairedVehicleState.set(true)
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}
}

private class EnableViewsAnimationListener(
    private val fragment: VehicleDashboardFragment) : Animation.AnimationListener
{
    //This should be used as the end of the animations so it triggers method to re-enable views
    override fun onAnimationEnd(animation: Animation?) {
        // The views are re-enabled 400 ms after the animation ends rather than at once; Handler()
        // without arguments binds to the calling thread's looper, so this has to run on a thread
        // that has one, such as the main thread.
        android.os.Handler().postDelayed(
            {
                enableViews(fragment)
            }, 400)
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}
}

/**
 * Hint-accepted path that forwards to the fragment's startRpaIfReadyEntry, which runs the same
 * guarded start that the hint listener triggers.
 */
private suspend fun onHintAccepted(fragment : VehicleDashboardFragment)
{

    fragment.startRpaIfReadyEntry()

}

/**
 * Keeps only the elements that are VehicleUpdate instances and drops all others, including null,
 * narrowing the flow's element type to match.
 */
private fun filterVehicleFlow(vehicleList: Flow<Any?>): Flow<VehicleUpdate> {
    return vehicleList.filterIsInstance<VehicleUpdate>()
}

// Replaces each vehicle entry of a successful result by its id
private fun mapVehicleFlow(vehicleList: Flow<DataState<List<VehicleEntry>>>): Flow<DataState<List<String>>> {
    return vehicleList.map {
        // Loading and pending states are rebuilt as new instances of the same kind, since only
        // ResultState carries data. Example: a ResultState holding two entries with ids a and b
        // becomes a ResultState holding [a, b]. The when has no else branch, so it compiles only
        // while these three kinds cover DataState.
        when (it) {
            is LoadingState -> LoadingState()
            is PendingState -> PendingState()
            is ResultState -> {
                ResultState(
                    it.result().map { entries ->
                        entries.map { entry ->
                            entry.details().id()
                        }
                    }
                )
            }
        }
    }
}

private fun getGen1Message () : String
{
    return "Gen1Vehicle is not valid. Can not start RPA."
}

private suspend fun logoutManager()
{

}

/**
 * Opens the vehicle options sheet for the captured vehicle when invoked; a null vehicle makes the
 * call a no-op. The dashboard builds a new one on each view update, so the configure button
 * targets the vehicle that was rendered last.
 */
private class ShowVehicleOptions(
    private val vehicle: Vehicle?,
    private val fragment: VehicleDashboardFragment
) :
    () -> Unit {
    override fun invoke() {
        vehicle?.let {
            fragment.showVehicleOptionsSheet(it)
        }
    }
}

/**
 * Dismisses the current Toaster message and does nothing else; the three helpers below do the
 * same.
 */
private suspend fun corruptedPairingBottomSheet()
{
    Toaster.dismiss()
}

private suspend fun vehicleRemovedBottomSheetViewModel()
{
    Toaster.dismiss()
}

private suspend fun parkingResumedBottomSheetViewModel()
{
    Toaster.dismiss()
}

private suspend fun editVehicleBottomSheetViewModel()
{
    Toaster.dismiss()
}

/**
 * Starts a PARKING maneuver through ParkManager each time it is invoked; it keeps no state of its
 * own.
 */
private object StartParking :
    () -> Unit {
    override fun invoke() {
        ParkManager.start(ParkManeuver.Type.PARKING)
    }
}

/**
 * Receives (previous, current) Bluetooth state pairs and shows a toast only on the change from
 * UNAVAILABLE to AVAILABLE. Example: (UNAVAILABLE, AVAILABLE) shows the bluetooth-enabled toast,
 * while (AVAILABLE, AVAILABLE) or (UNAVAILABLE, UNAVAILABLE) show nothing.
 */
private object BluetoothStateCollector : FlowCollector<Pair<BluetoothMonitor.State, BluetoothMonitor.State>>
{
    override suspend fun emit(states: Pair<BluetoothMonitor.State, BluetoothMonitor.State>) {
        val (previousState, currentState) = states

        if (currentState == BluetoothMonitor.State.AVAILABLE && previousState == BluetoothMonitor.State.UNAVAILABLE) {
            // The text is taken from the application context, so it resolves without any attached
            // fragment.
            val message = VWRemoteApplication.applicationContext.getString(R.string.toast_bluetooth_enabled)
            Toaster.show(message)
        }
    }
}

/**
 * Function-object wrapper around getGen1Message that returns the same fixed text on each call.
 */
private object GetGen1Message :
    () -> String {
    override fun invoke(): String {
        return getGen1Message()
    }
}

/**
 * Turns all three visibility flags on together; EnableViewsAnimationListener calls this after its
 * delay, so the configure button, the paired content and the dashboard come back at the same
 * moment.
 */
private fun enableViews(fragment : VehicleDashboardFragment)
{
    fragment.configureButtonState.set(true)
    fragment.pairedVehicleState.set(true)
    fragment.dashboardVisibleState.set(true)
}

/**
 * Packs vehicle, command state and location state into a Triple, matching the shape of a
 * three-argument combine transform.
 */
private object CombineStates
{
    fun combineStates(vehicle : Vehicle, commandState : CommandState, locationState : LocationState) : Triple<Vehicle, CommandState, LocationState>
    {
        return Triple(vehicle, commandState, locationState)
    }
}

/**
 * Built through createInstance so that pendingNavigation carries the dashboard args. The view
 * references below are lateinit and are only assigned in onCreateContentView, so any method
 * touching them must run after the content view exists.
 */
class VehicleDashboardFragment(
) : BaseKeepAliveVehicleFragment<VehicleDashboardArgs>() {
    /**
     * In-app updater, created in onAttach only in the ROW region and dropped in onDetach; while it
     * is null, the update check in onViewCreated and the update start in the app-update sheet are
     * skipped.
     */
    private var keepAliveEnabled: InAppUpdater? = null

    internal lateinit var imageView: ImageView
    private lateinit var titleTextView: TextView
    private lateinit var descriptionTextView: TextView
    private lateinit var primaryButton: Button
    private lateinit var configureVehicleTextViewButton: TextView

    // Point in time at which the parking scenario was left last
    private var lastParkingResumeTime: Instant? = null
    /**
     * Weak handle on the pause observer registered on the current scenario fragment; that
     * fragment's lifecycle holds the observer, and the scenario finish callback uses this handle
     * to detach it.
     */
    private var lifecycleObserverRef: WeakReference<SelfRemovingFragmentLifecycleObserver>? = null

    /**
     * These collaborators are resolved from Koin when the fragment object is constructed, before
     * onAttach runs.
     */
    internal val vehicleRepository: VehicleRepository = get()
    private val vehicleManager: VehicleManager = get()
    private val userSession: UserSession = get()
    private val vehicleStatusRepository: VehicleStatusRepository = get()
    private val permissionChecker: PermissionChecker = get()
    internal val vehicleImageRepository: ImageStore = get()
    private val imageCache: ImageCache = get()
    private val dashboardRepository: DashboardRepository = get()

    /**
     * Permission-aware selection helper; its loading callback drives the base class progress
     * indicator and its second callback is a no-op. checkPermissionsSuspend refreshes it after the
     * vehicle status lookup fails.
     */
    private val selectionManager = SelectionManager(
        permissionChecker,
        vehicleRepository,
        { isLoading -> showProgress(isLoading) },
        { },
    )

    /**
     * Resolved lazily through Koin on first access.
     */
    private val viewModel: VehicleDashboardViewModel by viewModel()

    /**
     * Observable UI flags overridden from the base class: the subtitle is cleared without a paired
     * vehicle, and the three booleans are switched off at the start of the entry animations and
     * back on when they end.
     */
    override val subtitleState: ObservableField<String> = ObservableField("")
    override val dashboardVisibleState: ObservableBoolean = ObservableBoolean(true)
    override val configureButtonState: ObservableBoolean = ObservableBoolean(false)
    override val pairedVehicleState: ObservableBoolean = ObservableBoolean(false)

    // Opens the settings when the permission is blocked, otherwise requests the bluetooth permission
    private val openSettingsAction: () -> Unit = {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Reached only on Android 12 and later; on older versions the lambda does nothing.
            // When the bluetooth permission is blocked it opens the app details settings,
            // otherwise it calls openLocationSettings, which asks PermissionRequester for the
            // bluetooth permissions.
            if (viewModel.bluetoothPermissionState().isBlocked()) {
                openBluetoothSettings()
            } else {
                openLocationSettings()
            }
        }
    }

    // Opens the settings when the permission is blocked, otherwise requests the location permission
    private val openLocationSettingsAction: () -> Unit = {
        if (viewModel.locationPermissionState().isBlocked()) {
            // When the location permission is blocked, openBluetoothSettings opens the app details
            // settings; otherwise the location permission is requested through
            // PermissionRequester.
            openBluetoothSettings()
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Handed to the start and conditions hint screens; confirming a hint starts the guarded remote
     * park assist in the view lifecycle scope and clears the resume stamp, so a later view rebuild
     * does not offer a restart.
     */
    private val hintListener = object : HintListener {
        override fun onHintConfirmed() {
            viewLifecycleOwner.lifecycleScope.launch {
                startRemoteParkAssist()
            }
            lastParkingResumeTime = null
        }
    }

    override val placeholderIconRes: Int
        get() = R.drawable.icn_garage

    /**
     * Inflates the data-bound layout, caches the views the updaters use and wires the coroutines.
     * Collectors in the STARTED block are cancelled when the view drops below STARTED and
     * relaunched on each return, so their flows are read again from the start; the deleted-vehicle
     * check likewise reruns on every RESUMED.
     */
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val contentViewBinding: FragmentVehicleDashboardBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_dashboard, container, false)

        imageView = contentViewBinding.imageViewVehicleDashboard
        titleTextView = contentViewBinding.textViewTitleVehicleDashboard
        descriptionTextView = contentViewBinding.textViewDescriptionVehicleDashboard
        primaryButton = contentViewBinding.materialButtonVehicleDashboard
        contentViewBinding.textViewConfigureVehicleDashboard.apply {
            configureVehicleTextViewButton = this
            // Only the configure text view takes bottom inset padding here; the primary button
            // gets its bottom inset only in the unpaired layout, see updatePrimaryButton.
            applyWindowInsetsPadding(bottom = true)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { updateViewsOnChangedViewStateAndSelectedVehicle() }
                launch { observeParkingRecognition() }
                launch { clearPairingDataSuspend() }
                launch { BindClickListenersLambda(this@VehicleDashboardFragment, imageView)(this) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                checkDeletedVehiclesCoroutine(this@VehicleDashboardFragment)
            }
        }

        // The resume stamp is read before it is cleared; swapping these two steps would never show
        // the restart sheet. Once cleared, a second rebuild without a new pause does not show it
        // again.
        if (isParkingRecentlyResumed(lastParkingResumeTime)) {
            showParkingResumed()
        }
        lastParkingResumeTime = null

        // The animation first waits for the dashboard state, so the root keeps the visibility the
        // layout gives it until that state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            startMainScreenAnimation(contentViewBinding)
        }

        // The root gets the dashboard system UI here, and the window decor gets it again in
        // onResume.
        contentViewBinding.root.applyDashboardSystemUi()
        return contentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only when an updater exists; the update sheet is shown only if an activity is
        // attached when the callback fires.
        keepAliveEnabled?.checkForUpdate { appUpdateInfo ->
            activity?.let {
                DialogManager.show(bottomSheetViewModelForAppUpdate(appUpdateInfo, it))
            }
        }
    }

    /**
     * Pushes one rendering of the dashboard onto the UI thread through postOnUi, in this order:
     * subtitle, title, description, configure button state, primary button, then a new click
     * listener on the configure button that captures this vehicle and replaces the previous one.
     */
    private fun updateViewsOnChangedViewStateAndSelectedVehicle(
        userSelectedVehicle: Vehicle?,
        dashboardState: DashboardViewState,
    ) {
        postOnUi {
            updateSubtitleText(userSelectedVehicle?.name ?: "", dashboardState)
            updateTitleText(dashboardState)
            updateDescription(dashboardState)
            updateButtonState(dashboardState)
            updatePrimaryButton(dashboardState, userSelectedVehicle)
            configureVehicleTextViewButton.setOnClickListener { ShowVehicleOptions(userSelectedVehicle, this)() }
        }
    }

    /**
     * Waits until each of the three flows has emitted once, then re-renders on any change;
     * distinctUntilChanged keeps repeated equal values from re-rendering. collectLatest cancels an
     * unfinished image update when a newer triple arrives. Example: switching vehicles while the
     * previous picture lookup is still suspended drops that lookup and renders the new vehicle.
     */
    private suspend fun updateViewsOnChangedViewStateAndSelectedVehicle() {
        combine(
            vehicleRepository.selectedVehicle().distinctUntilChanged(),
            viewModel.dashboardState().distinctUntilChanged(),
            viewModel.imageServiceGroup().distinctUntilChanged(),
            ::Triple,
        ).collectLatest { (vehicle, dashboardState, imageServiceGroup) ->
            updateViewsOnChangedViewStateAndSelectedVehicle(vehicle, dashboardState)
            updateSubtitleText(vehicle?.name ?: "", dashboardState)
            updateVehicleImage(vehicle, dashboardState, imageServiceGroup)
        }
    }

    /**
     * Looks up the cached picture URL for the remote vehicle at THREE_X size; when nothing is
     * cached, the fallback vehicle drawable is shown at once.
     */
    private suspend fun setVehiclePictureServiceImage(
        imageServiceGroup: ImageServiceGroup,
        vehicle: Vehicle.Remote,
    ) {
        val imageOptions = ImageOptions.THREE_X
        val imagePlaceHolderUrl = vehicleImageRepository.readCachedUrl(vehicle.id, imageOptions)
        if (imagePlaceHolderUrl == null) {
            imageView.setImageResource(R.drawable.img_fallback_vehicle)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            ImageLoadTask(vehicle, imageOptions, imageCache)
        }
    }

    /**
     * Takes one snapshot of the stored vehicles and of the selected vehicle, then shows the garage
     * list with the selected one checked; later changes to either flow do not update the open
     * sheet.
     */
    override fun onLeftIconClicked() {
        viewLifecycleOwner.lifecycleScope.launch {
            val vehicles = vehicleRepository.getVehicleFlow().first()
            DialogManager.show(
                buildVehicleListItems(vehicles, vehicleRepository.selectedVehicle().first())
            )
        }
    }

    /**
     * Refreshes the view model state with the current activity on each resume and puts the
     * dashboard system UI back on the window decor, which startRemoteParkAssistForVehicle switches
     * to the scenario system UI.
     */
    override fun onResume() {
        super.onResume()

        activity?.let { activity ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.refreshState(activity)
            }

            activity.window?.decorView?.applyDashboardSystemUi()
        }
    }

    override fun onDetach() {
        // The reference is dropped before super.onDetach(). onAttach creates it again only in the ROW
        // region.
        keepAliveEnabled = null
        super.onDetach()
    }

    /**
     * Opens the system's app details settings screen for this app; without an attached activity
     * nothing happens.
     */
    private fun openBluetoothSettings() {
        activity?.let { SettingsIntents.openAppDetailsSettings(it) }
    }

    /**
     * Builds a market details link from this app's package name; without a context nothing is
     * opened.
     */
    private fun openStoreForUpdate() {
        context?.packageName?.let { packageName ->
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // no store app installed, fall back to the browser
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
    }

    /**
     * Asks PermissionRequester for the bluetooth permissions on behalf of this fragment.
     */
    private fun openLocationSettings() {
        PermissionRequester.requestBluetoothPermissions(this)
    }

    private fun requestLocationPermission() {
        PermissionRequester.requestLocationPermission(this)
    }

    /**
     * @param dashboardState the current state in which the screen is
     */
    private fun updateDescription(dashboardState: DashboardViewState) {
        // The description text for the state comes from DashboardViewStateText; updateTitleText
        // uses its spannable variant for the title.
        val description = DashboardViewStateText.INSTANCE.getStatusText(dashboardState)
        descriptionTextView.text = description
    }

    private fun updateTitleText(dashboardState: DashboardViewState) {
        val text = DashboardViewStateText.INSTANCE.getStatusSpannable(dashboardState)
        titleTextView.text = text
    }

    /**
     * For NO_PAIRED_VEHICLE the subtitle is cleared and the configure button flag is switched off;
     * every other state shows the vehicle name, which the callers pass as an empty string when no
     * vehicle is selected.
     */
    private fun updateSubtitleText(vehicleName: String, dashboardState: DashboardViewState) {
        //  without paired vehicles no vehicle name is shown
        when (dashboardState) {
            DashboardViewState.NO_PAIRED_VEHICLE -> {
                subtitleState.set("")
                configureButtonState.set(false)
            }

            else -> {
                subtitleState.set(vehicleName)
            }
        }
    }

    /**
     * Picks the dashboard image by state first and by vehicle type second; updateImageResource
     * does nothing while the fragment has no context.
     */
    private suspend fun updateVehicleImage(
        userSelectedVehicle: Vehicle?,
        dashboardState: DashboardViewState,
        vehicleImageServiceGroup: ImageServiceGroup
    ) {
        val updateImageResource: (Int) -> Unit? = { drawableRes ->
            context?.let { context ->
                imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
            }
        }
        // Example: VEHICLE_NOT_IN_RANGE with a local vehicle shows that vehicle's appearance
        // image; with a remote vehicle the picture service path runs and the function returns
        // early; with no selected vehicle the pure white vehicle image is used.
        when (dashboardState) {
            DashboardViewState.NO_PAIRED_VEHICLE -> {
                updateImageResource(R.drawable.img_no_paired_vehicle)
            }

            DashboardViewState.APP_UPDATE_NEEDED,
            DashboardViewState.DDA_UPDATE_NEEDED,
                -> {
                updateImageResource(R.drawable.img_update_needed)
            }

            else -> {
                val drawableRes = when (userSelectedVehicle) {
                    is Vehicle.Local -> userSelectedVehicle.appearance.imageRes

                    // the image of a remote vehicle comes from the picture service
                    is Vehicle.Remote -> {
                        setVehiclePictureServiceImage(vehicleImageServiceGroup, userSelectedVehicle)
                        // Returning here skips updateImageResource, so the picture service path
                        // alone decides the image of a remote vehicle.
                        return
                    }

                    else -> R.drawable.img_vehicle_pure_white
                }
                updateImageResource(drawableRes)
            }
        }
    }

    /**
     * Maps each dashboard state to a button label and an optional click action. Example:
     * LOCATION_PERMISSION_DENIED gives the give-permission label with openLocationSettingsAction,
     * and LOCATION_PERMISSION_BLOCKED gives the app-settings label with the same action; which
     * branch that action takes is decided from the permission state at click time, not from the
     * dashboard state.
     */
    private fun buildPrimaryButtonConfig(
        dashboardState: DashboardViewState,
        userSelectedVehicle: Vehicle?,
    ): Pair<String, (() -> Unit)?> {
        // The when has no else, so any new DashboardViewState value must be handled here before this
        // compiles. A null action leaves the primary button disabled.
        return when (dashboardState) {
            DashboardViewState.NO_PAIRED_VEHICLE -> {
                Pair(
                    VWRemoteApplication.applicationContext.getString(R.string.mainscreen_empty_button_add_vehicle),
                    { showAddVehicle() },
                )
            }

            DashboardViewState.APP_UPDATE_NEEDED -> {
                Pair(
                    VWRemoteApplication.applicationContext.getString(R.string.mainscreen_button_open_store),
                    { openStoreForUpdate() },
                )
            }

            // These two states show the start-parking label with a null action, so the button is
            // rendered disabled.
            DashboardViewState.DDA_UPDATE_NEEDED,
            DashboardViewState.VEHICLE_IN_PLAY_PROTECTION,
                -> Pair(
                VWRemoteApplication.applicationContext.getString(R.string.mainscreen_button_start_parking),
                null,
            )

            DashboardViewState.BLUETOOTH_PERMISSION_DENIED -> {
                Pair(
                    VWRemoteApplication.applicationContext.getString(R.string.mainscreen_button_give_location_permission),
                    openSettingsAction
                )
            }

            DashboardViewState.BLUETOOTH_PERMISSION_BLOCKED -> {
                Pair(
                    VWRemoteApplication.applicationContext.getString(R.string.mainscreen_button_open_app_settings),
                    openSettingsAction
                )
            }

            DashboardViewState.LOCATION_PERMISSION_DENIED -> {
                Pair(
                    VWRemoteApplication.applicationContext.getString(R.string.mainscreen_button_give_location_permission),
                    openLocationSettingsAction
                )
            }

            DashboardViewState.LOCATION_PERMISSION_BLOCKED -> {
                Pair(
                    VWRemoteApplication.applicationContext.getString(R.string.mainscreen_button_open_app_settings),
                    openLocationSettingsAction
                )
            }

            // The activity is looked up at click time; with no activity attached the click does
            // nothing.
            DashboardViewState.BLUETOOTH_DISABLED -> {
                Pair(
                    VWRemoteApplication.applicationContext.getString(R.string.mainscreen_button_activate_bluetooth),
                    { activity?.let { SettingsIntents.requestEnableBluetooth(it) } }
                )
            }

            DashboardViewState.LOCATION_DISABLED -> {
                Pair(
                    VWRemoteApplication.applicationContext.getString(R.string.mainscreen_button_activate_location),
                    { activity?.let { SettingsIntents.openLocationSourceSettings(it) } }
                )
            }

            DashboardViewState.VEHICLE_IN_RANGE_PARKING -> {
                Pair(
                    VWRemoteApplication.applicationContext.getString(R.string.mainscreen_button_start_parking_in),
                    { startRemoteParkAssistWithHint() },
                )
            }

            DashboardViewState.VEHICLE_IN_RANGE_PULLOUT -> {
                Pair(
                    VWRemoteApplication.applicationContext.getString(R.string.mainscreen_button_start_parking_out),
                    { startRemoteParkAssistWithHint() },
                )
            }

            DashboardViewState.VEHICLE_IN_RANGE -> {
                Pair(
                    VWRemoteApplication.applicationContext.getString(R.string.mainscreen_button_start_parking),
                    { startRemoteParkAssistWithHint() },
                )
            }

            DashboardViewState.VEHICLE_NOT_IN_RANGE -> {
                Pair(
                    VWRemoteApplication.applicationContext.getString(R.string.mainscreen_button_show_starting_conditions),
                    { Navigator.navigateTo(StartingConditionsFragment.newInstance()) },
                )
            }

            // With no selected vehicle this action does nothing.
            DashboardViewState.VEHICLE_PAIRING_IS_CORRUPTED -> {
                Pair(
                    VWRemoteApplication.applicationContext.getString(R.string.mainscreen_button_remove_vehicle),
                    { userSelectedVehicle?.let { showBottomSheetForCorruptedPairing(it) } },
                )
            }

            DashboardViewState.UNKNOWN -> Pair(
                VWRemoteApplication.applicationContext.getString(R.string.mainscreen_button_start_parking),
                null,
            )

            // Unlike the other labels, which use the application context, this one is resolved
            // through the fragment's getString, so the fragment has to be attached when the config
            // is built.
            DashboardViewState.BLE_IDENT_AGREEMENT_NOT_GIVEN -> {
                Pair(
                    getString(R.string.mainscreen_bleident_user_agreement_missing_allow_identification),
                    { Navigator.navigateTo(EnableBleIdentAgreementFragment.newInstance()) },
                )
            }
        }
    }

    /**
     * Enablement and visibility are handled separately: NO_PAIRED_VEHICLE hides the configure
     * button, while every other state shows it.
     */
    private fun updateButtonState(dashboardState: DashboardViewState) {
        //  only disabled while an app update is needed
        val isEnabled = dashboardState != DashboardViewState.APP_UPDATE_NEEDED

        configureVehicleTextViewButton.isEnabled = isEnabled
        configureVehicleTextViewButton.visibility =
            if (dashboardState == DashboardViewState.NO_PAIRED_VEHICLE) View.GONE else View.VISIBLE
    }

    /**
     * A non-null action from buildPrimaryButtonConfig replaces the click listener and enables the
     * button; a null action only disables it, so the previous listener stays attached but a
     * disabled button does not deliver clicks. The unpaired layout uses the general bottom margin
     * plus bottom inset padding; the paired layout uses the dashboard margin without inset
     * padding, and the configure text view below carries the inset instead.
     */
    private fun updatePrimaryButton(
        dashboardState: DashboardViewState,
        userSelectedVehicle: Vehicle?
    ) {
        val buttonConfig = buildPrimaryButtonConfig(dashboardState, userSelectedVehicle)
        primaryButton.text = buttonConfig.first
        buttonConfig.second?.let { onClick ->
            primaryButton.setOnClickListener {
                onClick()
            }
            primaryButton.isEnabled = true
        } ?: run {
            primaryButton.isEnabled = false
        }
        val isNoPairedStateRendered = dashboardState == DashboardViewState.NO_PAIRED_VEHICLE
        if (isNoPairedStateRendered) {
            primaryButton.setMargins(
                bottom = primaryButton.resources.getDimension(R.dimen.general_bottom_margin).toInt()
            )
        } else {
            primaryButton.setMargins(
                bottom = primaryButton.resources.getDimension(R.dimen.dashboard_primary_button_paired_bottom_margin).toInt()
            )
        }
        primaryButton.applyWindowInsetsPadding(bottom = isNoPairedStateRendered)
    }

    // true if the given point in time lies at most two minutes in the past
    private fun isParkingRecentlyResumed(withCheckFor: Instant?): Boolean {
        return withCheckFor?.let {
            // Example: with a stamp at T and now at T+90 s, T+120 s >= T+90 s gives true; at T+121
            // s it gives false. A null stamp gives false; the inner return leaves the function
            // directly, so the elvis branch only matters for null.
            return withCheckFor.plus(2, ChronoUnit.MINUTES) >= Instant.now()
        } ?: false
    }

    /**
     * Yes/no sheet after the app was in the background during parking: yes runs the hint-guarded
     * start again and closes the sheet, no only closes it.
     */
    private fun showParkingResumed() {
        val title = VWRemoteApplication.applicationContext.getString(R.string.mainscreen_function_error_app_was_in_background_header)
        val primaryButtonStringRes = VWRemoteApplication.applicationContext.getString(R.string.mainscreen_function_error_app_was_in_background_text)

        val primaryButtonText = VWRemoteApplication.applicationContext.getString(R.string.mainscreen_function_error_app_was_in_background_button_restart)
        val secondaryButtonText = VWRemoteApplication.applicationContext.getString(R.string.mainscreen_function_error_app_was_in_background_button_finish)

        val cta = BottomSheetType.BottomSheetTypeYesNo(
            title = title,
            description = primaryButtonStringRes,
            positiveButtonTitle = primaryButtonText,
            negativeButtonTitle = secondaryButtonText,
            onPositiveButtonClickAction = {
                startRemoteParkAssistWithHint()
                DialogManager.dismiss()
            },
            onNegativeButtonClickAction = {
                DialogManager.dismiss()
            }
        )
        DialogManager.show(cta)
    }

    /**
     * Callback handed to the scenario flow. A BACKGROUND abort keeps the resume stamp so the
     * restart sheet can appear when the dashboard view is rebuilt; any other reason clears it. In
     * every case the pause observer is detached, the debug recorder is stopped and
     * onSelfRemovingObserverDone is called.
     */
    fun createLifecycleCallback(): ScenarioLifecycleCallback {
        return object : ScenarioLifecycleCallback {
            override fun onScenarioFinished(abortReason: AbortReason, fromV2: Boolean?) {
                if (abortReason != AbortReason.BACKGROUND) {
                    lastParkingResumeTime = null
                }
                lifecycleObserverRef?.get()?.removeSelf()
                DebugRecorder.stop()
                onSelfRemovingObserverDone()
            }
        }
    }

    /**
     * Assembles a ScenarioFlow whose creator gets a status service from the factory, the default
     * picture service, the view model's scenario starter, default retry configs and the closable
     * scenario selection sequence; its lifecycle callback comes from createLifecycleCallback.
     */
    fun createScenarioFlow(): ScenarioFlow {
        return ScenarioFlow(
            scenarioFlowCreator = ScenarioFlowCreator(
                vehicleStatusService = VehicleStatusServiceFactory.create(),
                vehiclePictureService = ScenarioFlowCreator.defaultPictureService(),
                starter = viewModel.scenarioStarter(),
                scenarioPopupManager = ScenarioPopupManager(),
                tourSpots = TourSpots(VWRemoteApplication.applicationContext),
                vehicleStatusServiceRetryConfig = VehicleStatusServiceRetryConfig(),
                vehiclePictureServiceRetryConfig = VehiclePictureServiceRetryConfig(),
                secondarySpotsSequenceType = SecondarySpotsSequenceType.CLOSABLE_SCENARIO_SELECTION,
            ),
            lifecycleCallback = createLifecycleCallback(),
        )
    }

    /**
     * Builds the scenario for the vehicle type, then opens it. A local vehicle whose scenario
     * reports invalid pairing shows the corrupted-pairing sheet and stops before anything else
     * starts; a remote vehicle always gets a RemoteVehicleScenario.
     */
    private fun startRemoteParkAssistForVehicle(userSelectedVehicle: Vehicle) {
        val scenarioBuilder: Scenario = when (userSelectedVehicle) {
            is Vehicle.Local -> {
                val remoteParkAssistScenarioBuilder = LocalVehicleScenario(userSelectedVehicle)
                // a corrupted pairing can't be used for parking
                if (!remoteParkAssistScenarioBuilder.isValid()) {
                    AppLogger.warn { "Pairing of the selected vehicle is corrupted" }
                    showBottomSheetForCorruptedPairing(userSelectedVehicle)
                    return
                }
                remoteParkAssistScenarioBuilder
            }
            is Vehicle.Remote -> {
                RemoteVehicleScenario(userSelectedVehicle, vehicleManager)
            }
        }

        // In debug builds the debug recorder runs from here until the scenario finish callback
        // stops it.
        if (AppConfig.isDebug()) {
            DebugRecorder.start(VWRemoteApplication.applicationContext)
        }

        // The exit transition is set before the scenario fragment is shown, so the dashboard
        // leaves with it.
        exitTransition = TransitionFactory.create()

        val scenarioFlow = createScenarioFlow()

        // A null fragment from the flow ends the start without any message.
        val fragment = scenarioFlow.createFragment(scenarioBuilder) ?: return

        showFragment(fragment, addToBackStack = true)

        // The pause observer is registered after the fragment is shown; each pause of the scenario
        // fragment stamps the current time, which onCreateContentView later checks against the
        // two-minute window.
        lifecycleObserverRef = WeakReference(SelfRemovingFragmentLifecycleObserver(fragment) {
            lastParkingResumeTime = Instant.now()
        })
        fragment.lifecycle.addObserver(lifecycleObserverRef?.get()!!)

        // The window switches to the scenario system UI here; onResume switches it back when the
        // dashboard returns.
        activity?.window?.decorView?.applyScenarioSystemUi()
    }

    private suspend fun checkPermissionsSuspend() {
        selectionManager.refresh()
    }

    /**
     * Entry animation for the unpaired layout: pairedVehicleState is switched off, image, texts
     * and button fade in, and the flag turns on again when the button animation ends. Title and
     * description share one Animation instance.
     */
    private fun startMainScreenAnimationUnpaired() {
        postOnUi {
            pairedVehicleState.set(false)
            val imageAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_mainscreen_image)
            val textAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_mainscreen_text)
            val buttonAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_mainscreen_button)
            buttonAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    pairedVehicleState.set(true)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            imageView.startAnimation(imageAnimation)
            titleTextView.startAnimation(textAnimation)
            descriptionTextView.startAnimation(textAnimation)
            primaryButton.startAnimation(buttonAnimation)
        }
    }

    /**
     * Entry animation for the paired layout: all three flags are switched off first and are
     * switched on together only when the configure button's animation ends, so that animation
     * alone decides when the paired UI becomes active.
     */
    private fun startMainScreenAnimationPaired() {
        postOnUi {
            configureButtonState.set(false)
            pairedVehicleState.set(false)
            dashboardVisibleState.set(false)
            val imageAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_and_translate_mainscreen_paired_image)
            val textAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_mainscreen_text)
            val buttonAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_mainscreen_button)
            val configureButtonAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_mainscreen_button)
            configureButtonAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    configureButtonState.set(true)
                    pairedVehicleState.set(true)
                    dashboardVisibleState.set(true)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            imageView.startAnimation(imageAnimation)
            titleTextView.startAnimation(textAnimation)
            descriptionTextView.startAnimation(textAnimation)
            primaryButton.startAnimation(buttonAnimation)
            configureVehicleTextViewButton.startAnimation(configureButtonAnimation)
        }
    }

    /**
     * Picks the entry animation from the first dashboard state only; later state changes are
     * rendered by the collectors without a new animation.
     */
    private suspend fun startMainScreenAnimation(contentViewBinding: FragmentVehicleDashboardBinding) {
        val dashboardState = viewModel.dashboardState().first()
        contentViewBinding.root.visibility = View.VISIBLE
        if (dashboardState == DashboardViewState.NO_PAIRED_VEHICLE) {
            startMainScreenAnimationUnpaired()
        } else {
            startMainScreenAnimationPaired()
        }
    }

    /**
     * Collects the transformed session flow for as long as the STARTED block runs and discards
     * each value, so any effect comes from the flow pipeline itself.
     */
    private suspend fun clearPairingDataSuspend() {
        FlowHelper.transform(userSession.sessionFlow()).collect { }
    }

    /**
     * Removes all remote vehicles that the vehicle status backend no longer knows
     * and informs the user about each removed vehicle.
     */
    internal suspend fun checkIfAnyVehicleHasBeenDeleted() {
        // Without the required permissions the check is skipped; it runs again on the next
        // RESUMED.
        if (permissionChecker.hasMissingPermissions()) {
            return
        }

        // Waits for the first status result that is not Loading, so a refresh in progress does not
        // count as an empty list of known vehicles.
        val vehicleIdsState = vehicleStatusRepository.vehicleStatuses()
            .map { response -> response.toLoadState() }
            .filter { state -> state !is LoadState.Loading }
            .first()
        val remoteVehicles = vehicleRepository.remoteVehicles().first()

        // A failed lookup refreshes the selection manager instead of removing anything; a loaded
        // but unsuccessful result is ignored.
        if (vehicleIdsState is LoadState.Failed) {
            checkPermissionsSuspend()
            return
        }
        if (vehicleIdsState !is LoadState.Loaded || !vehicleIdsState.result.isSuccess) {
            return
        }
        val knownVehicleIds = vehicleIdsState.result.getOrThrow()

        // Example: remote vehicles A, B and C with known ids [A, C] remove B only; an empty known
        // list removes every remote vehicle.
        val deletedVehicles = remoteVehicles.filter { vehicle -> !knownVehicleIds.contains(vehicle.id) }

        // Each removal is followed by its own sheet, so two deleted vehicles lead to two
        // DialogManager.show calls in a row.
        deletedVehicles.forEach {
            vehicleRepository.removeVehicle(it)
            showRemovedVehicleSheet(it)
        }
    }

    /**
     * Info sheet naming the removed vehicle; its only button closes it.
     */
    private fun showRemovedVehicleSheet(vehicle: Vehicle.Remote) {
        val title = getString(R.string.vehicle_removed_bottom_sheet_title)
        val message = getString(R.string.vehicle_removed_bottom_sheet_body, vehicle.name)
        val close = getString(R.string.vehicle_removed_bottom_sheet_close)
        val sheet = BottomSheetType.BottomSheetTypeInfo(
            title = title,
            description = message,
            positiveButtonTitle = close,
            onPositiveButtonClickAction = {
                DialogManager.dismiss()
            },
        )
        DialogManager.show(sheet)
    }

    /**
     * The entry whose id equals the selected vehicle's id is checked; with no selection none is.
     * Tapping an entry runs GarageMenuVehicleAction for that vehicle in the view lifecycle scope,
     * and a last entry with a null vehicle opens the add-vehicle screen in place of the current
     * one.
     */
    private fun buildVehicleListItems(vehicles: List<StoredVehicle>, userSelectedVehicle: Vehicle?): BottomSheetType {
        val items = vehicles.map { vehicle ->
            val isChecked = vehicle.id == userSelectedVehicle?.id

            BottomSheetVehicleListItem(vehicle, isChecked) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The selection is stored before the sheet is dismissed.
                    GarageMenuVehicleAction(this@VehicleDashboardFragment, vehicle.toVehicle()).execute()
                }
            }
        }.toMutableList()
        items.add(
            BottomSheetVehicleListItem(null, false) {
                Navigator.navigateTo(AddVehicleFragment.newInstance(), replaceCurrent = true)
            }
        )
        return BottomSheetType.BottomSheetTypeVehicleList(items)
    }

    /**
     * Decides which hint screen, if any, comes before the start. Example: an enabled and needed
     * start hint shows the start hint; otherwise a disabled or unneeded conditions hint goes
     * straight to ForwardSuspendLambda; otherwise the conditions hint is shown. Both hint screens
     * get hintListener, whose confirmation runs the guarded start.
     */
    private fun startRemoteParkAssistWithHint() {
        viewLifecycleOwner.lifecycleScope.launch {
            if (!HintPreferences.isStartHintDisabled() && viewModel.isStartHintNeeded().value) {
                Navigator.navigateTo(StartHintFragment.newInstance(hintListener))
            } else if (HintPreferences.isConditionsHintDisabled() || !viewModel.isConditionsHintNeeded().value) {
                ForwardSuspendLambda(this@VehicleDashboardFragment)(this)
            } else {
                Navigator.navigateTo(ConditionsHintFragment.newInstance(hintListener))
            }
        }
    }

    /**
     * Yes closes this sheet and opens the removal screen for the vehicle; cancel only closes it.
     */
    private fun showBottomSheetForCorruptedPairing(userSelectedVehicle: Vehicle) {
        val title = StringProvider.getString(R.string.mainscreen_broken_pairing_bottom_sheet_header)
        val message = StringProvider.getString(R.string.mainscreen_broken_pairing_description)
        val delete = StringProvider.getString(R.string.mainscreen_button_remove_vehicle)
        val cancel = StringProvider.getString(R.string.mainscreen_button_cancel)

        val sheet = BottomSheetType.BottomSheetTypeYesNo(
            title = title,
            description = message,
            positiveButtonTitle = delete,
            negativeButtonTitle = cancel,
            onPositiveButtonClickAction = {
                DialogManager.dismiss()
                showVehicleActionsSheet(userSelectedVehicle)
            },
            onNegativeButtonClickAction = {
                DialogManager.dismiss()
            },
        )
        DialogManager.show(sheet)
    }

    /**
     * Dismisses any open sheet, then replaces the current screen with the removal screen for the
     * vehicle type; the local variant gets the vehicle repository and manager resolved from Koin
     * at call time.
     */
    private fun showVehicleActionsSheet(userSelectedVehicle: Vehicle) {
        DialogManager.dismiss()
        val fragment = when (userSelectedVehicle) {
            is Vehicle.Local -> RemoveLocalVehicleFragment.newInstance(
                RemoveLocalVehicleDependencies(get<VehicleRepository>(), get<VehicleManager>())
            )
            is Vehicle.Remote -> RemoveRemoteVehicleFragment.newInstance()
        }
        Navigator.navigateTo(fragment, replaceCurrent = true)
    }

    /**
     * Public entry points to the edit menu; the stored-vehicle variant below converts with
     * toVehicle first.
     */
    fun showVehicleOptionsSheet(vehicle: Vehicle) = showEditVehicleMenu(vehicle)

    fun showVehicleOptionsEntry(vehicle: StoredVehicle) = showVehicleOptionsSheet(vehicle.toVehicle())

    /**
     * Builds the edit menu: rename and change color close the sheet before navigating, and remove
     * goes through showVehicleActionsSheet. Local vehicles get three entries, remote ones two; the
     * dismiss button only closes the sheet.
     */
    private fun showEditVehicleMenu(userSelectedVehicle: Vehicle) {
        val rename = BottomSheetListItem(
            VWRemoteApplication.applicationContext.getString(R.string.edit_vehicle_menu_rename_vehicle),
            null,
        ) { showRenameVehicle() }
        val changeColor = BottomSheetListItem(
            VWRemoteApplication.applicationContext.getString(R.string.edit_vehicle_menu_change_vehicle_color),
            null,
        ) { showChangeColorSheet() }
        val remove = BottomSheetListItem(
            VWRemoteApplication.applicationContext.getString(R.string.edit_vehicle_menu_remove_vehicle),
            null,
        ) { showVehicleActionsSheet(userSelectedVehicle) }
        // the color can only be changed for local vehicles
        val entries = when (userSelectedVehicle) {
            is Vehicle.Local -> listOf(rename, changeColor, remove)
            is Vehicle.Remote -> listOf(rename, remove)
        }
        val dismiss = VWRemoteApplication.applicationContext.getString(R.string.edit_vehicle_menu_button_dismiss)
        val menu = BottomSheetType.BottomSheetTypeList(entries, dismiss, {
            DialogManager.dismiss()
        })
        DialogManager.show(menu)
    }

    /**
     * Public entry to the guarded start, used by onHintAccepted.
     */
    suspend fun startRpaIfReadyEntry() = startRemoteParkAssist()

    /** The garage's writes (selecting a vehicle). */
    fun getVehicleRepository() = dashboardRepository

    fun showErrorMessage(message: String) = Toaster.show(message)

    /** The sign-in ended without the user: the picture service can't be asked until they sign in again. */
    fun showInvoluntaryLogoutSheetEntry() = DialogManager.show(
        BottomSheetType.BottomSheetTypeInfo(
            title = getString(R.string.involuntary_logout_title),
            description = getString(R.string.involuntary_logout_description),
            positiveButtonTitle = getString(R.string.vehicle_removed_bottom_sheet_close),
            onPositiveButtonClickAction = { DialogManager.dismiss() },
        )
    )

    /**
     * Drives the base class progress indicator, the same one the selection manager's loading
     * callback uses.
     */
    fun setLoading(isLoading: Boolean) = showProgress(isLoading)

    /**
     * Guard chain before any scenario starts, in this order: a selected vehicle, an intact
     * pairing, fulfilled prerequisites and, outside debug builds, an id not starting with StubDDA.
     * Each failed guard logs and returns; only the pairing guard also shows a sheet and only the
     * stub guard shows a toast. Example: a vehicle with corrupted pairing stops at the second
     * guard even when prerequisites are missing.
     */
    private suspend fun startRemoteParkAssist() {
        val userSelectedVehicle = vehicleRepository.selectedVehicle().first()
        if (userSelectedVehicle == null) {
            AppLogger.info { "No vehicle selected" }
            return
        }
        if (viewModel.isPairingCorrupted().first()) {
            AppLogger.info { "Pairing of the selected vehicle is corrupted" }
            showBottomSheetForCorruptedPairing(userSelectedVehicle)
            return
        }
        if (!viewModel.arePrerequisitesFulfilled().first()) {
            AppLogger.info { "Not all prerequisites are fulfilled yet" }
            return
        }

        //  outside of debug builds a stub vehicle must not start a scenario
        if (!AppConfig.isDebug() && userSelectedVehicle.id.startsWith("StubDDA")) {
            AppLogger.warn { "Selected vehicle is a stub" }
            Toast.makeText(context, "Selected vehicle is a stub!\nCannot start RPA!", Toast.LENGTH_LONG).show()
            return
        }
        startRemoteParkAssistForVehicle(userSelectedVehicle)
    }

    /**
     * flatMapLatest cancels the recognition flow of the previous vehicle list as soon as a new
     * list arrives, so only vehicles of the current list can trigger a toast. Each recognized
     * vehicle gets a toast with a ParkingStateUpdateLauncher built for it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun observeParkingRecognition() {
        vehicleRepository.vehicles()
            .flatMapLatest { vehicles -> viewModel.parkingRecognizedVehicles(vehicles) }
            .collect { vehicle ->
                val message = VWRemoteApplication.applicationContext.getString(R.string.toast_parking_recognized)
                DialogManager.showToast(message, ParkingStateUpdateLauncher(this, vehicle), true)
            }
    }

    /**
     * Sheet for an available app update: update closes the sheet and asks the updater, if one
     * still exists, to start the update with this activity; cancel runs BottomSheetAppUpdateFlow.
     */
    private fun bottomSheetViewModelForAppUpdate(appUpdateInfo: AppUpdateInfo, activity: Activity): BottomSheetType {
        val title = StringProvider.getString(R.string.mainscreen_app_update_available_header)
        val message = StringProvider.getString(R.string.mainscreen_app_update_available_description)
        val updateButton = StringProvider.getString(R.string.mainscreen_app_update_available_button_update)
        val closeButton = StringProvider.getString(R.string.mainscreen_app_update_available_button_cancel)
        return BottomSheetType.BottomSheetTypeInfo(
            title = title,
            description = message,
            positiveButtonTitle = updateButton,
            negativeButtonTitle = closeButton,
            onPositiveButtonClickAction = {
                DialogManager.dismiss()
                keepAliveEnabled?.startUpdate(appUpdateInfo, activity, UpdateInProgressCallback(this@VehicleDashboardFragment))
            },
            onNegativeButtonClickAction = {
                BottomSheetAppUpdateFlow.run()
            },
        )
    }

    /**
     * Creating the updater right after attach means it exists before onViewCreated runs its update
     * check; outside ROW it stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // in-app updates are only offered in the ROW region
        if (AppConfig.region() == Region.ROW) {
            keepAliveEnabled = InAppUpdater(context)
        }
    }

    /**
     * Closes the open sheet, then navigates to the color editor; showRenameVehicle follows the
     * same order.
     */
    private fun showChangeColorSheet() {
        DialogManager.dismiss()
        Navigator.navigateTo(EditVehicleColorFragment.create())
    }

    private fun showRenameVehicle() {
        DialogManager.dismiss()
        Navigator.navigateTo(RenameVehicleFragment.newInstance())
    }

    /**
     * Replaces the current screen with the add-vehicle screen instead of stacking it on top.
     */
    private fun showAddVehicle() {
        Navigator.navigateTo(AddVehicleFragment.newInstance(), replaceCurrent = true)
    }

    companion object {
        /**
         * Stores a default VehicleDashboardArgs as pendingNavigation for the base class before the
         * fragment is used.
         */
        fun createInstance(): VehicleDashboardFragment {
            return VehicleDashboardFragment().apply {
                pendingNavigation = VehicleDashboardArgs()
            }
        }
    }

    // Runs the delegate whenever the observed fragment pauses and can detach itself from that fragment's lifecycle.
    class SelfRemovingFragmentLifecycleObserver(
        fragment: Fragment,
        private val onPauseDelegate: () -> Unit
    ) : LifecycleObserver {
        /**
         * The observed fragment is held weakly, so removeSelf does nothing once that fragment has
         * been collected.
         */
        private val fragmentRef = WeakReference(fragment)

        fun removeSelf() {
            fragmentRef.get()?.lifecycle?.removeObserver(this)
        }

        /**
         * Annotation-based callback: every ON_PAUSE of the observed fragment runs the delegate
         * until the observer is removed.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            onPauseDelegate()
        }
    }
}
