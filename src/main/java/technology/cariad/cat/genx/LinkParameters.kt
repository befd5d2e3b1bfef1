package technology.cariad.cat.genx

/**
 * Holds the BLE related connection configuration.
 */
data class LinkParameters(
	val intervalMinFactor: Int = 12,
	val intervalMaxFactor: Int = 12,
	val connectionLatency: Int = 0,
	val connectionTimeoutFactor: Int = 200
)
