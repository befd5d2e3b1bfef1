package technology.cariad.cat.remoteparkassist.generated;

/**
 * State of the car's visual lock on the lockscreen.
 */
public enum GeneratedLockState {
    LOCKED, LOCKED_BUT_UNLOCK_ACTION_POSSIBLE, UNLOCK_IN_PROGRESS, UNLOCKED, ERROR;
}
