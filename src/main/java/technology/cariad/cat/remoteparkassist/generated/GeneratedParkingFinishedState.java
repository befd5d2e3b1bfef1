package technology.cariad.cat.remoteparkassist.generated;

/**
 * Whether one parking-finished check (GeneratedParkingFinishedInfoType) is met.
 * Written from its callers.
 */
public enum GeneratedParkingFinishedState {
    SUCCESSFUL, UNSUCCESSFUL, UNKNOWN;
}
