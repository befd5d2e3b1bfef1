/*
 * Supplies a Header named X-Client-ID through an extension on Header's companion object.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ClientIdHeaders {
    public static final Header clientIdHeader(Header.Companion companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return new Header("X-Client-ID");
    }
}
