/*
 * Protocol message exception whose message is always the fixed wire-type text, whatever string is
 * passed in.
 */
package unnamed;

public final class InvalidWireTypeException extends ProtocolMessageException {
    public InvalidWireTypeException(String str) {
        super("Protocol message tag had invalid wire type.");
    }
}
