/*
 * Five finish checks; used as keys of finishedStates in the info view model.
 */
package technology.cariad.cat.remoteparkassist.generated;

public enum GeneratedParkingFinishedInfoType {
    DOORS_CLOSED,
    WINDOWS_CLOSED,
    CENTRAL_LOCKING_ACTIVE,
    ENGINE_OFF,
    HANDBRAKE_PULLED
}
