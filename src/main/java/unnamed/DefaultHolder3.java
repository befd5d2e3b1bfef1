/*
 * Final class whose only declared member is the shared INSTANCE singleton.
 */
package unnamed;

public final class DefaultHolder3 {
    public static final DefaultHolder3 INSTANCE = new DefaultHolder3();
}
