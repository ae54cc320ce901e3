package app.route3

import app.auth.AuthManager
import app.route2.Route
import com.daltavia.core.common.api.ApiResult

/**
 * 将路由中的认证错误与场景转交给 AuthManager
 */
object RouteHandler  {


    /**
     * Both handlers always return null.
     */
    fun reportError(route: Route): Any? {
        // A missing error is passed on as an empty string, while scene may stay null. The API error
        // handlers send the server's reply under "api_result" instead.
        val apiResult = route.getObject("api_result", ApiResult::class.java)
        val error = route.getString("error") ?: apiResult?.error ?: ""
        val scene = route.getString("scene") ?: apiResult?.scene
        AuthManager.showAuthDialog(error, scene)
        return null
    }

    fun reportEvent(route: Route): Any? {
        val error = route.getString("error") ?: ""
        val scene = route.getString("scene")
        val source = route.getInt("source")
        AuthManager.handleAuthResult(error, scene, source)
        return null
    }
}
