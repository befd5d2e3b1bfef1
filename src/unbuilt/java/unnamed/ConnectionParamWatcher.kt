package unnamed

import android.text.Editable
import android.text.TextWatcher
import unnamed.ConnectionSettingsFragment.ConnectionParam

/**
 * Text-watcher that pushes validated Short values to the active
 * Filtered.Params.
 */
internal class ConnectionParamWatcher(
    private val param: ConnectionParam,
    private val params: DdaManagerProvider.FilterState.Filtered.Params,
    private val onChanged: (DdaManagerProvider.FilterState.Filtered.Params) -> Unit,
    private val minInterval: Short,
    private val maxInterval: Short,
    private val latency: Short,
    private val timeout: Short,
) : TextWatcher {
    /**
     * Runs on each edit; text that is empty or not a valid Short, e.g. "40000" beyond 32767, is
     * ignored without any update.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (s?.toString()?.toShortOrNull())?.let { shortValue ->
            Logger2.info(
                ConnectionParamsMessage(
                    minInterval,
                    maxInterval,
                    latency,
                    timeout
                )
            )
            // Only the field for this watcher's param changes; the other values are copied
            // unchanged.
            val updated = when (param) {
                ConnectionParam.CONNECTION_INTERVAL_MIN ->
                    params.values.copy(connectionIntervalMin = shortValue)

                ConnectionParam.CONNECTION_INTERVAL_MAX ->
                    params.values.copy(connectionIntervalMax = shortValue)

                ConnectionParam.SLAVE_LATENCY ->
                    params.values.copy(slaveLatency = shortValue)

                ConnectionParam.CONNECTION_TIMEOUT ->
                    params.values.copy(connectionTimeout = shortValue)
            }
            if (updated != params) onChanged(updated)
        }
    }

    /**
     * Only onTextChanged reacts; the other two callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(s: Editable?) = Unit
}
