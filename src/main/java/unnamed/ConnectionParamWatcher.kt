/*
 * Listens to edits in one connection-parameter text field and turns each value that parses as a
 * Short into a new Custom connection-settings value. The other three parameters are fixed at the
 * values captured when the watcher was built, and only the one named by param comes from the text.
 * Each parsed value is first logged through ConnectionParamsMessage. onChanged then runs only when
 * the resulting Custom is not equal to the params passed in.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import unnamed.ConnectionSettingsFragment.ConnectionParam
import unnamed.DdaManagerProvider.FilterState.Enabled.ConnectionSettings.Custom

/**
 * Text-watcher that pushes validated Short values to the active
 * Filtered.Params.
 */
internal class ConnectionParamWatcher(
    private val param: ConnectionParam,
    private val params: DdaManagerProvider.FilterState.Enabled.ConnectionSettings,
    private val onChanged: (DdaManagerProvider.FilterState.Enabled.ConnectionSettings) -> Unit,
    private val minInterval: Short,
    private val maxInterval: Short,
    private val latency: Short,
    private val timeout: Short,
) : TextWatcher {
    /**
     * Empty text, or text that doesn't parse as a Short (such as "-" or "40000", which is above
     * 32767), is ignored, with no log and no callback.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (s?.toString()?.toShortOrNull())?.let { shortValue ->
            AppLogger.info(
                ConnectionParamsMessage(
                    if (param == ConnectionParam.CONNECTION_INTERVAL_MIN) shortValue else minInterval,
                    if (param == ConnectionParam.CONNECTION_INTERVAL_MAX) shortValue else maxInterval,
                    if (param == ConnectionParam.SLAVE_LATENCY) shortValue else latency,
                    if (param == ConnectionParam.CONNECTION_TIMEOUT) shortValue else timeout
                )
            )
            val updated = when (param) {
                ConnectionParam.CONNECTION_INTERVAL_MIN ->
                    Custom(shortValue, maxInterval, latency, timeout)

                ConnectionParam.CONNECTION_INTERVAL_MAX ->
                    Custom(minInterval, shortValue, latency, timeout)

                ConnectionParam.SLAVE_LATENCY ->
                    Custom(minInterval, maxInterval, shortValue, timeout)

                ConnectionParam.CONNECTION_TIMEOUT ->
                    Custom(minInterval, maxInterval, latency, shortValue)
            }
            // Re-entering the value already held in params gives a Custom that is compared with
            // equals, so no update is sent for it.
            if (updated != params) onChanged(updated)
        }
    }

    /**
     * Only onTextChanged reacts; the other two TextWatcher callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(s: Editable?) = Unit
}
