/*
 * Builds a CancellationException carrying both a message and a cause, since its constructor
 * accepts only the message.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class CancellationExceptionKt {
    public static final CancellationException newCancellationException(String message, Throwable cause) {
        CancellationException exception = new CancellationException(message);
        exception.initCause(cause);
        return exception;
    }
}
