/*
 * Models the direction byte of an address as two known values plus Other for any other byte; the
 * companion extensions map wire bytes onto them, and the base equality compares raw bytes.
 */
package technology.cariad.cat.genx.protocol

sealed class AddressDirection(internal val rawValue: UByte) {

    data object VehicleToPhone : AddressDirection(0x1U) {
        override fun toString(): String {
            return "VehicleToPhone"
        }
    }

    data object PhoneToVehicle : AddressDirection(0x0U) {
        override fun toString(): String {
            return "PhoneToVehicle"
        }
    }

    class Other(rawValue: UByte) : AddressDirection(rawValue)

    companion object {
        /**
         * Reinterprets the bits, so -1 becomes 255 and yields Other(255).
         */
        fun Byte.asAddressDirection(): AddressDirection {
            return toUByte().asAddressDirection()
        }

        /**
         * 0x1 maps to VehicleToPhone, 0x0 to PhoneToVehicle, and for example 0x7 to Other(0x7),
         * keeping unknown bytes for re-encoding.
         */
        fun UByte.asAddressDirection(): AddressDirection {
            return when (this) {
                VehicleToPhone.rawValue -> VehicleToPhone
                PhoneToVehicle.rawValue -> PhoneToVehicle
                else -> Other(rawValue = this)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressDirection) return false
        return rawValue == other.rawValue
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return "${javaClass.simpleName}(rawValue=${rawValue})"
    }
}
