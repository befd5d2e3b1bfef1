/*
 * Launches three independent coroutines: vehicle event polling, a logout check that may show the
 * involuntary logout sheet, and view-state collection.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.ParentLaunchTask(fragment: VehicleDashboardFragment) {
    this.launch {
        fragment.pollVehicleEventsEntry()
    }
    this.launch {
        if (fragment.permissionChecker.requiresLogout()) {
            fragment.showInvoluntaryLogoutSheetEntry()
        }
    }
    this.launch {
        fragment.collectViewStateEntry()
    }
}
