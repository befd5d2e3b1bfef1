/*
 * Handles an update-in-progress flag: true shows the localized in-progress text as an error on the
 * fragment, while false turns the fragment's loading state on.
 */
package com.vw.remote.vehicledashboard

import com.vw.remote.VWRemoteApplication
import de.volkswagen.pap.R

class UpdateInProgressCallback(
    private val fragment: VehicleDashboardFragment
) : (Boolean) -> Unit {

    override fun invoke(isUpdateInProgress: Boolean) {
        if (isUpdateInProgress) {
            // The string comes from the application context, not from the fragment.
            val app = VWRemoteApplication.appContext()
            val message = app.getString(R.string.gem_ui_update_in_progress)
            fragment.showErrorMessage(message)
        } else {
            fragment.setLoading(true)
        }
    }
}
