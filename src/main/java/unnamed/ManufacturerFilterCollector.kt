/*
 * Mirrors each emitted filter state onto the connection settings controls. An Enabled state copies
 * its simulator flag to the custom switch and uses its predicate's ordinal as the spinner
 * position, so the spinner entries must follow the enum order. Disabled leaves those two values
 * alone. In both cases the all switch shows whether filtering is off, and the custom switch and
 * spinner are enabled only while filtering is on.
 */
package unnamed

import androidx.appcompat.widget.SwitchCompat
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the switches and spinner when the filter state flow emits
 * a new value.
 */
internal class ManufacturerFilterCollector(
    private val customSwitch: SwitchCompat,
    private val fragment: ConnectionSettingsFragment,
    private val allSwitch: SwitchCompat,
) : FlowCollector<DdaManagerProvider.FilterState> {

    override suspend fun emit(value: DdaManagerProvider.FilterState) {
        val isAll = when (value) {
            is DdaManagerProvider.FilterState.Enabled -> {
                customSwitch.isChecked = value.discoverSimulators
                fragment.spinnerManufacturers.setSelection(value.predicate.ordinal)
                false
            }
            DdaManagerProvider.FilterState.Disabled -> true
        }
        allSwitch.isChecked = isAll
        customSwitch.isEnabled = !isAll
        fragment.spinnerManufacturers.isEnabled = !isAll
    }
}
