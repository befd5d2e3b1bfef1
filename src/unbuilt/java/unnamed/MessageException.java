/*
 * Exception built from a message string, which is passed to ow0 and checked non-null.
 */
package unnamed;

public final class MessageException extends ow0 {
    public MessageException(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
