/*
 * Exposes a VehicleImpl's sendDispatched through the message-and-completion function type, letting
 * callers hold the sender as an ordinary function value.
 */
package technology.cariad.cat.genx

import kotlin.jvm.internal.FunctionReferenceImpl
import technology.cariad.cat.genx.protocol.Message

// Function reference to VehicleImpl.sendDispatched, bound to the given receiver.
internal class BleMessageHandler(vehicleImpl: Any?) : FunctionReferenceImpl(
    2,
    vehicleImpl,
    VehicleImpl::class.java,
    "sendDispatched",
    "sendDispatched(Ltechnology/cariad/cat/genx/protocol/Message;Lkotlin/jvm/functions/Function1;)V",
    0
), (Message, (Any?) -> Unit) -> Unit {
    /**
     * Both arguments are forwarded unchanged; the cast throws when the stored receiver is null or
     * not a VehicleImpl.
     */
    override fun invoke(message: Message, completion: (Any?) -> Unit) {
        (receiver as VehicleImpl).sendDispatched(message, completion)
    }
}
