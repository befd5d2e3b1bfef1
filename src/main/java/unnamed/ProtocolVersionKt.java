/*
 * Decides whether a protocol version is accepted. Major 1 needs minor 4 or higher, any major above
 * 1 passes, and majors below 1 never pass. isSupportedVersion only delegates.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProtocolVersionKt {
    public static final boolean isSupported(ProtocolVersion protocolVersion) {
        Intrinsics.checkNotNullParameter(protocolVersion, "version");
        return (protocolVersion.getMajor() == 1 && protocolVersion.getMinor() >= 4) || protocolVersion.getMajor() > 1;
    }

    public static final boolean isSupportedVersion(ProtocolVersion protocolVersion) {
        Intrinsics.checkNotNullParameter(protocolVersion, "version");
        return isSupported(protocolVersion);
    }
}
