/*
 * Defines a private reference constant and two public pairing beacon constants.
 */
package technology.cariad.cat.genx

private const val INVALID_VEHICLE_REFERENCE = 0L

const val PAIRING_BEACON_MAJOR: Short = 81
const val PAIRING_BEACON_MINOR: Short = 77
