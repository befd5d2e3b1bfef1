/*
 * A synchronized set of blocked routes, where all three methods lock the instance. Blocking the
 * same route twice keeps one entry, and unblocking an absent route does nothing.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Records routes that failed so callers can check for them. */
public final class RouteBlocklist {
    /**
     * Membership relies on Route equality and hashing; insertion order is kept.
     */
    public final Set<Route> blockedRoutes = new LinkedHashSet<>();

    public final synchronized void unblockRoute(Route route) {
        Intrinsics.checkNotNullParameter(route, "route");
        this.blockedRoutes.remove(route);
    }

    public final synchronized void blockRoute(Route failedRoute) {
        Intrinsics.checkNotNullParameter(failedRoute, "failedRoute");
        this.blockedRoutes.add(failedRoute);
    }

    public final synchronized boolean isRouteBlocked(Route route) {
        Intrinsics.checkNotNullParameter(route, "route");
        return this.blockedRoutes.contains(route);
    }
}
