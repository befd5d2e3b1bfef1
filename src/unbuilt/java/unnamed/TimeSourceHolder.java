/*
 * Holds one Wp1 created once at class load by sF.d from TimeSourceNanos.
 */
package unnamed;

public abstract class TimeSourceHolder {
    public static final Wp1 sharedTimer =
             sF.d(null, TimeSourceNanos.INSTANCE, 1, null);

    public static final Wp1 getSharedTimer() {
        return sharedTimer;
    }
}
