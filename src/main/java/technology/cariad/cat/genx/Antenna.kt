package technology.cariad.cat.genx

/** GenX antennas */
enum class Antenna {
    /**
     * Mapped to and from CGXAntenna raw values by extensions in AntennaKt.
     */
    INNER,
    OUTER,
}
