package technology.cariad.cat.remoteparkassist.generated;

/**
 * The direction the drive screen drives in.
 * Written from its callers.
 */
public enum GeneratedDrivingDirection {
    FORWARD, BACKWARD;
}
