package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ClickListenerCollector(
    private val imageView: ImageView2,
    private val fragment: VehicleDashboardFragment,
) : FlowCollector<SyncItem?> {
    override suspend fun emit(value: SyncItem?) {
        // Null emissions leave the previous listener in place, and each non-null item replaces it.
        if (value != null) {
            imageView.view.setOnClickListener {
                fragment.showVehicleOptionsEntry(value)
            }
        }
    }
}
