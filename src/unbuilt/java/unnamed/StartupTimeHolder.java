/*
 * Captures PB.b.a() once, when the class is initialized, and returns that same value on every
 * call.
 */
package unnamed;

public abstract class StartupTimeHolder {
    public static final long startupTime;

    static {
        startupTime = PB.b.a();
    }

    public static final long getStartupTime() {
        return StartupTimeHolder.startupTime;
    }
}
