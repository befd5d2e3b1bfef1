package technology.cariad.cat.genx

/**
 * The Car2Phone mode of the vehicle, identified by its raw value.
 */
data class Car2PhoneMode(val rawValue: Int) {
    companion object {
        /**
         * A data class, so any raw value is accepted and equality compares rawValue only; 6 has no
         * constant.
         */
        val sleep = Car2PhoneMode(0)
        val batteryProtectionCan = Car2PhoneMode(1)
        val mainControllerAwakeBusOff = Car2PhoneMode(2)
        val mainControllerAwakeBusOn = Car2PhoneMode(3)
        val batteryProtectionAntenna = Car2PhoneMode(7)
        val functionActive = Car2PhoneMode(5)
        val pairingActive = Car2PhoneMode(4)
    }
}
