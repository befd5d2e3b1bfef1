/*
 * On each action change, the holder launches a cancel of its alerts delegate's job in AppScope
 * when the action reports a refresh need.
 */
package unnamed

import kotlinx.coroutines.launch

public sealed interface HintDataProvider : VehicleActionsProvider, PredictiveMaintenanceSource {
  public class HintDataHolder(
    id: String,
    private val dataDelegate: PredictiveMaintenanceSource.AlertsHolderBase,
  ) : VehicleActionsProvider.ActionsHolder(id) {

    override fun onActionsChanged() {
      // A null from k0 counts as no refresh.
      if (actionsFlow.actionSetFlow.k0<VehicleAction>()?.requiresRefresh == true) {
        AppScope.launch {
          dataDelegate.job.cancel()
        }
      }
    }
  }
}
