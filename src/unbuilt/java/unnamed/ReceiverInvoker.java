/*
 * Function object that applies its stored Receiver to each argument through ReceiverCalls.apply,
 * casting the argument to ReceiverArgument.
 */
package unnamed;

public class ReceiverInvoker implements Function1 {
    public final Receiver receiver;

    public ReceiverInvoker(Receiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object obj) {
        return ReceiverCalls.apply(this.receiver, (ReceiverArgument) obj);
    }
}
