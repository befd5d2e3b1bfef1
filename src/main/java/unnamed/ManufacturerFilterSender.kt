/*
 * Reads the connection settings controls and sends the matching filter state to the fragment's
 * DdaManagerProvider, doing the reverse of what ManufacturerFilterCollector applies.
 */
package unnamed

import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import technology.cariad.cat.gen1.generated.GeneratedManufacturerFilterPredicate

internal class ManufacturerFilterSender(
    private val allSwitch: SwitchCompat,
    private val spinner: Spinner,
    private val customSwitch: SwitchCompat,
    private val fragment: ConnectionSettingsFragment,
) {
    /**
     * Extracts the user's manufacturer selection and forwards it to
     * [DdaManagerProvider].
     */
    suspend fun send() {
        // With the all switch on, the spinner and the custom switch are not read at all.
        val state = if (allSwitch.isChecked) {
            DdaManagerProvider.FilterState.Disabled
        } else {
            // If the spinner has no selection, or holds something other than a
            // GeneratedManufacturerFilterPredicate, VW is used. The connection settings are set to
            // Default in this branch, so custom parameter values are not carried over.
            DdaManagerProvider.FilterState.Enabled(
                predicate = (spinner.selectedItem as? GeneratedManufacturerFilterPredicate)
                    ?: GeneratedManufacturerFilterPredicate.VW,
                discoverSimulators = customSwitch.isChecked,
                DdaManagerProvider.FilterState.Enabled.ConnectionSettings.Default
            )
        }
        fragment.ddaManagerProvider.updateSettings(state)
    }
}
