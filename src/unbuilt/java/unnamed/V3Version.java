/*
 * Singleton VersionRange whose bounds are read once, at class initialization, from
 * ProtocolVersions.Bounds.V3, and then returned unchanged.
 */
package unnamed;

public final class V3Version implements VersionRange {

    public static final V3Version Instance = new V3Version();
    public static final int minVersion = ProtocolVersions.Bounds.V3.INSTANCE.getMinVersion();
    public static final int maxVersion = ProtocolVersions.Bounds.V3.INSTANCE.getMaxVersion();

    @Override
    public int getMinVersion() {
        return minVersion;
    }

    @Override
    public int getMaxVersion() {
        return maxVersion;
    }

    /**
     * Any two V3Version instances are equal, which matches the constant hashCode.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof V3Version)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -1502550536;
    }

    public String toString() {
        return "V3_0";
    }
}
