package app.net.route

import http.Route

/**
 * Routes that failed. A route is removed once it is marked successful.
 */
internal class RouteDatabase {
    private val failedRoutes = LinkedHashSet<Route>()

    /**
     * Synchronized so callers on different threads all update one consistent set.
     */
    @Synchronized
    fun markSuccessful(route: Route) {
        failedRoutes.remove(route)
    }
}
