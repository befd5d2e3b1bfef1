/*
 * Keeps the connection settings screen in step with DdaManagerProvider through two coroutines
 * started on a scope the caller supplies. One coroutine rebinds the four parameter fields each
 * time settingsFlow emits a filter state. The other follows settingsState and, for the latest
 * manager, feeds what observeDdaDeletions emits into applyFilterMap. Edits from any bound field
 * come back through the local collect function, which passes the filter state of that binding and
 * the new settings to applyParameters.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.vw.remote.R
import unnamed.ConnectionSettingsFragment.ConnectionParam

@OptIn(ExperimentalCoroutinesApi::class)
internal class ParameterSyncCollector(
    private val fragment: ConnectionSettingsFragment,
    private val view: View,
) {

    /**
     * The two launches run independently of each other; calling invoke twice starts a duplicate
     * pair of collectors.
     */
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            fragment.ddaManagerProvider.settingsFlow.collect { filterState ->
                bindParameters(filterState)
            }
        }
        scope.launch {
            // transformLatest cancels the previous manager's deletion stream as soon as
            // settingsState emits a new manager, so only the current manager feeds applyFilterMap.
            fragment.ddaManagerProvider.settingsState.transformLatest { manager ->
                emitAll(manager.observeDdaDeletions())
            }.collect { ddaList ->
                fragment.applyFilterMap(ddaList)
            }
        }
    }

    private fun bindParameters(filterState: DdaManagerProvider.FilterState) {
        // Launches on the fragment's view lifecycle scope rather than on the scope given to
        // invoke. applyParameters receives the filterState captured when the fields were bound.
        fun collect(params: DdaManagerProvider.FilterState.Enabled.ConnectionSettings) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.applyParameters(filterState, params)
            }
        }
        fragment.bindParameterField(
            filterState, view, R.id.connection_interval_min_field,
            ConnectionParam.CONNECTION_INTERVAL_MIN, ::collect
        )
        fragment.bindParameterField(
            filterState, view, R.id.connection_interval_max_field,
            ConnectionParam.CONNECTION_INTERVAL_MAX, ::collect
        )
        fragment.bindParameterField(
            filterState, view, R.id.slave_latency_field,
            ConnectionParam.SLAVE_LATENCY, ::collect
        )
        fragment.bindParameterField(
            filterState, view, R.id.connection_timeout_field,
            ConnectionParam.CONNECTION_TIMEOUT, ::collect
        )
    }
}
