package unnamed;

/**
 * Three sign modes, DEFAULT, SIGNED and FIXED, declared in that ordinal order.
 */
public enum SignType {
    DEFAULT,
    SIGNED,
    FIXED;

    SignType() {
    }
}
