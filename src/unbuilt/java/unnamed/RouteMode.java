/*
 * Two route modes; all returns a new array holding both on each call.
 */
package unnamed;

public enum RouteMode {
    Restart,
    Reverse;

    public static final RouteMode[] all() {
        return new RouteMode[]{Restart, Reverse};
    }
}
