package technology.cariad.cat.remoteparkassist.generated;

/**
 * Kind of a popup button's action.
 */
public enum GeneratedActionType {
    CANCEL, CONTINUE;
}
