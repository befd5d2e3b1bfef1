/*
 * Starts ParkingStateUpdateAction in the fragment's view lifecycle scope, so the selection runs
 * asynchronously and is cancelled with the view.
 */
package com.vw.remote.vehicledashboard

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.Vehicle

class ParkingStateUpdateLauncher(
    private val fragment: VehicleDashboardFragment,
    private val vehicle: Vehicle
) : () -> Unit {

    override fun invoke() {
        // Call only while the fragment has a view; viewLifecycleOwner throws IllegalStateException
        // otherwise.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            ParkingStateUpdateAction(fragment, vehicle).execute()
        }
    }
}
