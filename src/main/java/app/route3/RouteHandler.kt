package app.route3

import app.auth.AuthManager
import app.route2.Route2

/**
 * 将路由中的认证错误与场景转交给 AuthManager
 */
object RouteHandler  {


    /**
     * Both handlers always return null.
     */
    fun reportError(route: Route2): Any? {
        // A missing error is passed on as an empty string, while scene may stay null.
        val error = route.getString("error") ?: ""
        val scene = route.getString("scene")
        AuthManager.showAuthDialog(error, scene)
        return null
    }

    fun reportEvent(route: Route2): Any? {
        val error = route.getString("error") ?: ""
        val scene = route.getString("scene")
        val source = route.getInt("source")
        AuthManager.handleAuthResult(error, scene, source)
        return null
    }
}
