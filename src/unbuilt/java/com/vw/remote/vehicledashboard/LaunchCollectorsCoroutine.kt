/*
 * Launches five concurrent child coroutines in the caller's scope, all driven by the fragment's
 * repositories and suspend routines. Selected-vehicle updates rebind the menu button and, each
 * time the selection becomes connectable, show the vehicle sheet. A final coroutine waits for one
 * sheet event only when permission is not granted.
 */
package com.vw.remote.vehicledashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import unnamed.DashboardBinding
import unnamed.SelectVehicleEvent
import unnamed.canConnectToBackend
import unnamed.isGranted

internal fun CoroutineScope.launchCollectorsCoroutine(fragment: VehicleDashboardFragment, binding: DashboardBinding) {
  launch {
    fragment.getVehicleRepository().selectedVehicleFlow().collect { vehicle ->
      vehicle?.let { selected ->
        binding.vehicleMenuButton.setOnClickListener {
          fragment.showVehicleMenu(selected)
        }
      }
    }
  }

  launch {
    fragment.resetAppUpdateSuspend()
  }

  launch {
    val vehicleFlow = fragment.getVehicleRepository().selectedVehicleFlow().filterNotNull()
    // Switching vehicles cancels the old connectability stream, so an input of true, true, false,
    // true shows the sheet twice.
    val canConnectFlow = vehicleFlow.flatMapLatest { _vehicle -> _vehicle.canConnectToBackend(fragment.getPairingManager()) }.distinctUntilChanged()

    // Show the vehicle sheet each time the selected vehicle becomes able to connect
    canConnectFlow
      .filter { canConnect -> canConnect }
      .collect {
        // Shows the vehicle selected now, which may differ from the one whose flow emitted true.
        val vehicle = fragment.getVehicleRepository().selectedVehicleFlow().filterNotNull().first()
        fragment.showVehicleSheet(vehicle)
      }
  }

  launch {
    fragment.observeParkingRecognizedSuspend()
  }

  launch {
    val permissionChecker = fragment.getPermissionChecker()
    // When permission is already granted, the coroutine ends without waiting for any sheet event.
    if (permissionChecker.isGranted()) return@launch

    val sheetEventDeferred = fragment.getDashboardRepository().sheetEventFlow().first()
    val sheetEvent = sheetEventDeferred.await()
    if (sheetEvent is SelectVehicleEvent) {
      fragment.selectNextVehicleSuspend()
    }
  }
}
