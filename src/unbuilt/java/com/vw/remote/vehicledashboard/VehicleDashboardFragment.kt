package com.vw.remote.vehicledashboard

import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.vw.remote.VWRemoteApplication
import de.volkswagen.pap.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.BluetoothMonitor
import unnamed.CommandState
import unnamed.DashboardViewModel
import unnamed.DataState
import unnamed.LoadingState
import unnamed.LocationState
import unnamed.ParkManager
import unnamed.ParkManeuver
import unnamed.PendingState
import unnamed.ResultState
import unnamed.Toaster
import unnamed.Vehicle
import unnamed.VehicleEntry
import unnamed.VehicleUpdate

private class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

private class StringResourceGetter(private val fragment: Fragment)
{
    fun getStringResource(stringResource : Int) : String
    {
        return fragment.getString(stringResource)
    }
}

private fun createDashboardViewModel(
    fragment: Fragment,
    qualifier: Qualifier?,
    ownerProducer: () -> ViewModelStoreOwner,
    extrasProducer: (() -> CreationExtras?)?,
    parameters: ParametersDefinition? ): DashboardViewModel
{
    return resolveViewModel(
        DashboardViewModel::class,
        ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}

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
        // Handler() binds to the Looper of the thread running onAnimationEnd, so the re-enable
        // runs there 400 ms after the animation ends, not at once.
        android.os.Handler().postDelayed(
            {
                enableViews(fragment)
            }, 400)
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}
}

private suspend fun onHintAccepted(fragment : VehicleDashboardFragment)
{

    fragment.startRemoteParkAssistSuspend()

}

private fun filterVehicleFlow(vehicleList: Flow<Any?>): Flow<VehicleUpdate> {
    // Elements of any other type, null included, are dropped, not failed on.
    return vehicleList.filterIsInstance<VehicleUpdate>()
}

// Replaces each vehicle entry of a successful result by its id
private fun mapVehicleFlow(vehicleList: Flow<DataState<List<VehicleEntry>>>): Flow<DataState<List<String>>> {
    return vehicleList.map {
        // This when has no else branch, so it compiles only while these three are every DataState
        // case. Loading and Pending are rebuilt because the element type changes.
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

private class ShowVehicleOptions(
    private val vehicle: Vehicle?,
    private val fragment: VehicleDashboardFragment
) :
    () -> Unit {
    override fun invoke() {
        // A null vehicle opens no sheet.
        vehicle?.let {
            fragment.showVehicleOptionsSheet(it)
        }
    }
}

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

private object StartParking :
    () -> Unit {
    override fun invoke() {
        ParkManager.start(ParkManeuver.Type.PARKING)
    }
}

private object BluetoothStateCollector : FlowCollector<Pair<BluetoothMonitor.State, BluetoothMonitor.State>>
{
    override suspend fun emit(states: Pair<BluetoothMonitor.State, BluetoothMonitor.State>) {
        // The pair is read as (previous, current); swapping its order would fire the toast when
        // Bluetooth is lost instead.
        val (previousState, currentState) = states

        // Only the UNAVAILABLE to AVAILABLE change shows the toast. A repeated AVAILABLE or any
        // other transition shows nothing.
        if (currentState == BluetoothMonitor.State.AVAILABLE && previousState == BluetoothMonitor.State.UNAVAILABLE) {
            // The application context is used, so the text resolves whether or not any fragment is
            // attached.
            val message = VWRemoteApplication.applicationContext.getString(R.string.toast_bluetooth_enabled)
            Toaster.show(message)
        }
    }
}

private object GetGen1Message :
    () -> String {
    override fun invoke(): String {
        return getGen1Message()
    }
}

private fun enableViews(fragment : VehicleDashboardFragment)
{
    // Unlike PairedVehicleAnimationListener, which sets only the paired flag, this sets all three
    // flags.
    fragment.configureButtonState.set(true)
    fragment.pairedVehicleState.set(true)
    fragment.dashboardVisibleState.set(true)
}

private object CombineStates
{
    fun combineStates(vehicle : Vehicle, commandState : CommandState, locationState : LocationState) : Triple<Vehicle, CommandState, LocationState>
    {
        return Triple(vehicle, commandState, locationState)
    }
}
