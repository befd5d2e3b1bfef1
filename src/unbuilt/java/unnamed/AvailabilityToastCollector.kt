/*
 * Shows the availability_changed message through DialogManager only when a scan fingerprint moves
 * from UNAVAILABLE to AVAILABLE; every other transition shows nothing.
 */
package unnamed

import com.vw.remote.VWRemoteApplication
import kotlinx.coroutines.flow.FlowCollector

object AvailabilityToastCollector : FlowCollector<ScanFingerprint> {
    override suspend fun emit(value: ScanFingerprint) {
        // These casts throw if either field holds null or anything other than an Availability.
        val previous = value.previous as Availability
        val current = value.current as Availability
        if (current == Availability.AVAILABLE && previous == Availability.UNAVAILABLE) {
            val dialogManager = DialogManager
            val string = VWRemoteApplication.getInstance().getString(R.string.availability_changed)
            dialogManager.showMessage(string)
        }
    }
}
