/*
 * Holds two ints computed once, when the class loads, by Th0.a from 0 and from 9. The INSTANCE
 * singleton exposes them through getters.
 */
package unnamed;

public final class ConnectionConstants {
    public static final ConnectionConstants INSTANCE = new ConnectionConstants();
    public static final int firstValue = Th0.a(0);
    public static final int secondValue = Th0.a(9);

    public final int getFirstValue() {
        return firstValue;
    }

    public final int getSecondValue() {
        return secondValue;
    }
}
