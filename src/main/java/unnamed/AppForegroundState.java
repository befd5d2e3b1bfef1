/*
 * Keeps one process-wide foreground flag in a static field. setAppInForeground logs the new value
 * and then stores it, and the static isAppInForeground reads it back.
 */
package unnamed;

public final class AppForegroundState {
    public static boolean appInForeground;
    public static final AppForegroundState INSTANCE = new AppForegroundState();
    public static final int $stable;

    static {
        $stable = 8;
    }

    public static final Object setAppInForeground$lambda$0(boolean inForeground) {
        return "setAppIsInForeground(): App is in foreground = " + inForeground;
    }

    public static boolean isAppInForeground() {
        return AppForegroundState.appInForeground;
    }

    public final void setAppInForeground(final boolean inForeground) {
        // The message is built inside a lambda, so the string is only made if AppLogger calls it.
        AppLogger.debug(() -> setAppInForeground$lambda$0(inForeground));
        AppForegroundState.appInForeground = inForeground;
    }
}
