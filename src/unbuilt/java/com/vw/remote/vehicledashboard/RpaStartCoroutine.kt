/*
 * Launches three separate coroutines in the given scope: one runs the content view, one selects
 * the next vehicle only if the permission check resolves true, and one updates the views. They run
 * concurrently, and nothing here orders them.
 */
package com.vw.remote.vehicledashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun rpaStartCoroutine(coroutineScope: CoroutineScope,
                      vehicleDashboardFragment: VehicleDashboardFragment): Unit {
    coroutineScope.launch {
        runContentViewCoroutine(vehicleDashboardFragment)
    }
    coroutineScope.launch {
        if (VehicleDashboardFragment.getPermissionChecker(vehicleDashboardFragment).await()) {
            VehicleDashboardFragment.selectNextVehicleSuspend(vehicleDashboardFragment)
        }
    }
    coroutineScope.launch {
        VehicleDashboardFragment.updateViewsSuspend(vehicleDashboardFragment)
    }
}
