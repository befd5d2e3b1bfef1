/*
 * Callback that casts its argument to ProtoLiteMessage and flushes that message's buffer.
 */
package unnamed;

public final class BufferFlushOperation extends ValueCallback {
    @Override
    public final void accept(Object protoLiteMessage) {
        ((ProtoLiteMessage) protoLiteMessage).buffer.flush();
    }
}
