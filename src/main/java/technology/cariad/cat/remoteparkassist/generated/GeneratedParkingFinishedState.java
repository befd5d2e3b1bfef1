package technology.cariad.cat.remoteparkassist.generated;

/**
 * Whether one parking-finished check (GeneratedParkingFinishedInfoType) is met.
 */
public enum GeneratedParkingFinishedState {
    SUCCESSFUL, UNSUCCESSFUL, UNKNOWN;
}
