/*
 * Builds the gen1 connection settings screen in code and ties it to DdaManagerProvider's stored
 * filter. A click on either switch, or a spinner selection, launches ManufacturerFilterSender on
 * the view's lifecycle scope. Each settings emission goes to ManufacturerFilterCollector, and
 * ParameterSyncCollector starts on that same scope. The widgets exist only after onCreateView, so
 * onViewCreated and the field helpers depend on that order.
 */
package unnamed

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.vw.remote.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import technology.cariad.cat.gen1.generated.GeneratedManufacturerFilterPredicate
import unnamed.DdaManagerProvider.FilterState

/**
 * The gen1 connection settings, written for the collectors that fill and send them
 * (ManufacturerFilterCollector, ManufacturerFilterSender, ParameterSyncCollector): the stub DDAs
 * or the manufacturer filter with its simulator switch, and the four connection parameters.
 */
class ConnectionSettingsFragment : Fragment() {
    /**
     * Resolved lazily from Koin the first time it is read.
     */
    val ddaManagerProvider: DdaManagerProvider by inject()
    lateinit var spinnerManufacturers: Spinner

    /**
     * bindParameterField picks values by ordinal from a list ordered min interval, max interval,
     * slave latency, timeout, so these constants must keep that order; SLAVE_LATENCY, ordinal 2,
     * reads slaveLatency.
     */
    enum class ConnectionParam { CONNECTION_INTERVAL_MIN, CONNECTION_INTERVAL_MAX, SLAVE_LATENCY, CONNECTION_TIMEOUT }

    private lateinit var allSwitch: SwitchCompat
    private lateinit var customSwitch: SwitchCompat

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        allSwitch = SwitchCompat(context).apply { setText(R.string.connection_settings_stub_ddas); showText = false }
        customSwitch = SwitchCompat(context).apply { setText(R.string.connection_settings_simulators); showText = false }
        spinnerManufacturers = Spinner(context).apply {
            // A spinner position is an index into GeneratedManufacturerFilterPredicate.entries.
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, GeneratedManufacturerFilterPredicate.entries)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(allSwitch)
            addView(spinnerManufacturers)
            addView(customSwitch)
            for (id in listOf(R.id.connection_interval_min_field, R.id.connection_interval_max_field, R.id.slave_latency_field, R.id.connection_timeout_field)) {
                // Digits only, with no sign; each field gets the id that bindParameterField looks
                // it up by.
                addView(EditText(context).apply { this.id = id; inputType = InputType.TYPE_CLASS_NUMBER })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sender = ManufacturerFilterSender(allSwitch, spinnerManufacturers, customSwitch, this)
        // Each click starts its own coroutine, which is cancelled with the view.
        val send = View.OnClickListener { viewLifecycleOwner.lifecycleScope.launch { sender.send() } }
        allSwitch.setOnClickListener(send)
        customSwitch.setOnClickListener(send)
        val collector = ManufacturerFilterCollector(customSwitch, this, allSwitch)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects until the view is destroyed, and each emission replaces the spinner
            // listener.
            ddaManagerProvider.settingsFlow.collect {
                collector.emit(it)
                // Listened to once the stored filter shows, so the spinner's first selection sends nothing else.
                spinnerManufacturers.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, item: View?, position: Int, id: Long) = send.onClick(item)
                    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                }
            }
        }
        ParameterSyncCollector(this, view)(viewLifecycleOwner.lifecycleScope)
    }

    /** Shows each parameter of the stored settings in its field; an edit stores the changed set. */
    fun bindParameterField(
        filterState: FilterState, view: View, fieldId: Int, param: ConnectionParam,
        onChanged: (FilterState.Enabled.ConnectionSettings) -> Unit,
    ) {
        // Disabled yields null settings, so the field is disabled and empty; Default yields
        // settings with no custom values, so the field is enabled but empty.
        val settings = (filterState as? FilterState.Enabled)?.connection
        val custom = settings as? FilterState.Enabled.ConnectionSettings.Custom
        val values = listOf(custom?.minInterval, custom?.maxInterval, custom?.slaveLatency, custom?.connectionTimeout)
        // Throws if the view lacks the field. The earlier watcher, kept in the tag, is removed
        // first so that setText does not fire it and watchers do not stack.
        val field = view.requireViewById<EditText>(fieldId)
        (field.tag as? ConnectionParamWatcher)?.let { field.removeTextChangedListener(it) }
        field.isEnabled = settings != null
        field.setText(values[param.ordinal]?.toString() ?: "")
        if (settings == null) return
        // Missing values start the watcher at 0: under Default all four are 0, though the field
        // shows nothing.
        val watcher = ConnectionParamWatcher(param, settings, onChanged, values[0] ?: 0, values[1] ?: 0, values[2] ?: 0, values[3] ?: 0)
        field.tag = watcher
        field.addTextChangedListener(watcher)
    }

    suspend fun applyParameters(filterState: FilterState, params: FilterState.Enabled.ConnectionSettings) {
        // A Disabled state stores nothing; otherwise the predicate and the simulator flag are kept
        // and only the connection changes.
        if (filterState is FilterState.Enabled) {
            ddaManagerProvider.updateSettings(filterState.copy(connection = params))
        }
    }

    /** A pairing that the manager deleted: the DDA lists follow on their own, the result is logged. */
    fun applyFilterMap(result: DdaManager.DdaDeletionCompletedResult?) {
        // A null result logs null for both values.
        AppLogger.info { "ConnectionSettings: deletion of ${result?.ddaIdentifier} completed: ${result?.successful}" }
    }
}
