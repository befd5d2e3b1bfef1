package unnamed

import kotlinx.coroutines.CoroutineScope

class BindClickListenersLambda(
    private val fragment: VehicleDashboardFragment,
    private val imageView: ImageView2,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = fragment.vehicleRepository.vehicleFlow()
        val collector = ClickListenerCollector(imageView, fragment)
        // Suspends for as long as the vehicle flow stays active, rebinding on each emission.
        flow.collect(collector)
    }
}
