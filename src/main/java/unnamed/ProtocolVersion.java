package unnamed;

/**
 * A version of the car's parking protocol, major.minor. Written from its callers
 * (ProtocolVersionKt2).
 */
public interface ProtocolVersion {
    int getMajor();

    int getMinor();
}
