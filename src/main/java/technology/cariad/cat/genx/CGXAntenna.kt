package technology.cariad.cat.genx

// Native CGXAntenna values, mapped 1:1 by raw value
enum class CGXAntenna(val rawValue: Int) {
    /**
     * Raw values must match the native side; Int.antenna maps only these two.
     */
    CGXAntennaInner(0),
    CGXAntennaOuter(1),
}
