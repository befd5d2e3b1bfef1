package technology.cariad.cat.genx

/**
 * Says which side's software version is incompatible.
 */
enum class SoftwareStackIncompatibility {

    /**
     * There is an incompatibility at least on the side of the client application.
     */
    APPLICATION_VERSION,

    /**
     * There is an incompatibility at least on the side of the antenna.
     */
    ANTENNA_VERSION,
}
