/*
 * Wraps four connection parameters as a () -> String, so the log text is built only when invoke is
 * called, not when the message is created.
 */
package unnamed

class ConnectionParamsMessage(
    private val minInterval: Short,
    private val maxInterval: Short,
    private val latency: Short,
    private val timeout: Short
) : () -> String {
    override fun invoke(): String {
        return "Send new connection parameters: " +
                "connectionIntervalMin: $minInterval, " +
                "connectionIntervalMax: $maxInterval, " +
                "slaveLatency: $latency, " +
                "connectionTimeout: $timeout"
    }
}
