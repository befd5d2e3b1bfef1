/*
 * Two reasons as plain constants: MAX_NUMBER_OF_FAILED_UNLOCK_ACTIONS and
 * UNLOCK_ACTION_REQUEST_TIMEOUT.
 */
package technology.cariad.cat.remoteparkassist.generated;

public enum GeneratedUnlockActionReason {
    MAX_NUMBER_OF_FAILED_UNLOCK_ACTIONS, UNLOCK_ACTION_REQUEST_TIMEOUT;
}
