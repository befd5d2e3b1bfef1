/*
 * IOException with a message and an optional cause. The mask-taking constructor drops the cause
 * when bit value 2 of mask is set.
 */
package unnamed;

import java.io.IOException;

public final class NetworkException extends IOException {

    public NetworkException(String str, Throwable th, int mask, ConstructorMarker marker) {
        this(str, (mask & 2) != 0 ? null : th);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
        NullChecks.checkParameter(message, "message");
    }
}
