package technology.cariad.cat.remoteparkassist.generated;

/**
 * The direction the drive screen drives in.
 */
public enum GeneratedDrivingDirection {
    FORWARD, BACKWARD;
}
