package unnamed

import technology.cariad.cat.genx.protocol.Address
import technology.cariad.cat.genx.protocol.AddressDirection
import technology.cariad.cat.genx.protocol.GlobalServiceID

/**
 * The genx protocol's Address and GlobalServiceID take unsigned bytes, whose constructors Java
 * can't call; GenXMappingsKt builds its addresses through these.
 */
object GenXProtocolValues {
    @JvmStatic
    fun address(serviceId: GlobalServiceID, messageId: Byte, direction: AddressDirection) =
        Address(serviceId, messageId.toUByte(), direction)

    @JvmStatic
    fun serviceId(first: Byte, second: Byte, third: Byte) =
        GlobalServiceID(first.toUByte(), second.toUByte(), third.toUByte())
}
