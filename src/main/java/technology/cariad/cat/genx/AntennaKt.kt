/*
 * Converts between the public Antenna enum and native CGXAntenna in both directions; any raw
 * integer other than 0 or 1 throws IllegalArgumentException.
 */
package technology.cariad.cat.genx

internal val Int.antenna: Antenna
    get() = when (this) {
        CGXAntenna.CGXAntennaInner.rawValue -> Antenna.INNER
        CGXAntenna.CGXAntennaOuter.rawValue -> Antenna.OUTER
        else -> throw IllegalArgumentException("Cannot map $this to a Vehicle.Antenna")
    }

internal val Antenna.cgxAntenna: CGXAntenna
    get() = when (this) {
        Antenna.INNER -> CGXAntenna.CGXAntennaInner
        Antenna.OUTER -> CGXAntenna.CGXAntennaOuter
    }
