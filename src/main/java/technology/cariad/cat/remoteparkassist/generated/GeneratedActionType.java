package technology.cariad.cat.remoteparkassist.generated;

/**
 * Kind of a popup button's action.
 * Written from its callers.
 */
public enum GeneratedActionType {
    CANCEL, CONTINUE;
}
