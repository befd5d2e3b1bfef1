/*
 * Starts five concurrent coroutines in the receiver scope for a dashboard fragment: click binding,
 * state loading, a vehicle state stream, the name dialog and a session check; none waits on
 * another.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

fun CoroutineScope.LaunchChildrenTask(fragment: VehicleDashboardFragment, imageView: ImageView2) {
    this.launch {
        fragment.BindClickListenersLambda(imageView)
    }
    this.launch {
        fragment.LoadStateSuspendLambda()
    }
    this.launch {
        val vehicles = fragment.vehicleRepository.observeSelectedVehicle().w()
        // flatMapLatest cancels the previous vehicle's flow on each new selection, and only true
        // values reach the collector.
        val states = vehicles.flatMapLatest { vehicle ->
            ddaCombinedFlow(vehicle, fragment.dashboardStore)
        }.q()

        states.filter { it }.collect(fragment.BooleanCollector())
    }
    this.launch {
        fragment.showVehicleNameDialogEntry()
    }
    this.launch {
        // The session check is skipped while a logout is pending.
        if (fragment.permissionChecker.hasPendingLogout()) {
            return@launch
        }
        val session = fragment.sessionManager.observeSession().x()
        val sessionState = session.load()
        if (sessionState is FailedState) {
            fragment.showInvoluntaryLogoutSheetEntry()
        }
    }
}
