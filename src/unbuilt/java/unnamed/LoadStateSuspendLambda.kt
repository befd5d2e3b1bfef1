package unnamed

import kotlinx.coroutines.CoroutineScope

class LoadStateSuspendLambda(private val fragment: VehicleDashboardFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Its only action is collectLogoutEventsEntry on the bound fragment.
        fragment.collectLogoutEventsEntry()
    }
}
