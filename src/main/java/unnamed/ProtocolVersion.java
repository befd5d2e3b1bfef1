package unnamed;

/**
 * A version of the car's parking protocol, major.minor, as
 * ProtocolVersionKt and ParkingController use it.
 */
public interface ProtocolVersion {
    int getMajor();

    int getMinor();

    Companion Companion = new Companion();

    final class Companion {
        /** The version this app speaks: 3.0, the MLB protocol of the extended high-priority message. */
        public ProtocolVersion current() {
            return new ProtocolVersion() {
                public int getMajor() {
                    return 3;
                }

                public int getMinor() {
                    return 0;
                }
            };
        }
    }
}
