/*
 * Three modes; getAllValues returns a new array of all three in declaration order.
 */
package unnamed;

public enum SecureMode {

    Inherit,
    SecureOn,
    SecureOff;



    public static final SecureMode[] getAllValues() {
        return new SecureMode[]{Inherit, SecureOn, SecureOff};
    }
}
