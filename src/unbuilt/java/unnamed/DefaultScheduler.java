/*
 * Holds one shared Dispatcher3, created once when the class loads.
 */
package unnamed;

public abstract class DefaultScheduler {
    public static final Dispatcher3 scheduler = nV.c();

    public static final Dispatcher3 getScheduler() {
        return scheduler;
    }
}
