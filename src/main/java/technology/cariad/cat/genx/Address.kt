/*
 * Wraps the 64-bit raw value that names one information piece on genx and keeps the known
 * addresses as shared constants. As a data class, an Address equals any other with the same
 * rawValue, so a received address can be matched against these constants.
 */
package technology.cariad.cat.genx

/**
 * Identifies a single information piece on genx.
 */
data class Address(val rawValue: Long) {

	/**
	 * Constants in each group share their top three bytes and differ only in the next two; the low
	 * three bytes are zero in every one.
	 */
	companion object {

		val linkParameterRequest = Address(0x424C450000000000)
		val smartphoneInformationResponse = Address(0x424C450100000000)
		val linkParameterResponse = Address(0x424C450001000000)
		val smartphoneInformationRequest = Address(0x424C450101000000)

		val vehicleDataRequest = Address(0x5645480000000000)
		val vehicleDataResponse = Address(0x5645480101000000)

		val pilotedParkingStaticInformationRequest = Address(0x5250410000000000)

		val pilotedParkingHighPrioCyclicCommands = Address(0x5250410100000000)
		val pilotedParkingNormalPrioCommands = Address(0x5250410200000000)
		val pilotedParkingStaticInforamtionResponse = Address(0x5250410001000000)
		val pilotedParkingHighPrioCyclicInfo = Address(0x5250410101000000)
		val pilotedParkingNormalPrioManeuverInfo = Address(0x5250410201000000)
		val pilotedParkingNormalPrioTrajectoryInfo = Address(0x5250410301000000)

		val luxStaticInformationRequest = Address(0x4C55580000000000)
		val luxNormalPrioCyclicCommands = Address(0x4C55580100000000)
		val luxStaticInformationResponse = Address(0x4C55580001000000)
		val luxNormalPrioCyclicResponse = Address(0x4C55580101000000)

		val psoMOSEContainer = Address(0x50534F0000000000)
		val psoResponse = Address(0x50534F0101000000)
	}
}
