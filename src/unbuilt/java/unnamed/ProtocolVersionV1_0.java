package unnamed;

/**
 * Singleton ProtocolVersion whose major and minor numbers are copied once, at class
 * initialisation, from the VersionV1 descriptor.
 */
public final class ProtocolVersionV1_0 implements ProtocolVersion {
    public static final ProtocolVersionV1_0 INSTANCE = new ProtocolVersionV1_0();
    public static final int major;
    public static final int minor;

    static {
        ProtocolVersions.VersionDescriptor.VersionV1 version = ProtocolVersions.VersionDescriptor.VersionV1.DESCRIPTOR;
        major = version.getMajor();
        minor = version.getMinor();
    }

    @Override
    public int getMajor() {
        return major;
    }

    @Override
    public int getMinor() {
        return minor;
    }

    @Override
    public boolean equals(Object other) {
        // Any instance of this class counts as equal, and hashCode returns one fixed value, so the
        // two agree.
        return this == other || (other instanceof ProtocolVersionV1_0);
    }

    @Override
    public int hashCode() {
        return -1776951048;
    }

    @Override
    public String toString() {
        return "V1_0";
    }
}
