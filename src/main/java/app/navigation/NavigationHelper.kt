/*
 * Dispatches a Route to one of two handlers. When the route names a Fragment class and its schema
 * is not "route", the fragment is created by reflection and given the route parameters as
 * arguments. It is then shown through a navigator taken from the result receiver's context, and
 * null is returned. Every other route goes to Router.consume2, whose result is returned.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.extras.fillWith
import app.log6.LogFacade
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.NavigatorHolder
import app.route2.Route
import app.router.config.Router
object NavigationHelper {

    @JvmField
    val TAG: String = NavigationHelper::class.java.simpleName

    @JvmStatic
    fun navigate(route: Route): Any? {

        // debug
        LogFacade.info(TAG, "navigate :: route = ${route}")

        // resolve fragment class
        val componentClass = route.info?.componentClazz

        // fragments are navigated here unless the schema is "route"
        val shouldNavFragment = route.schema != "route"
                && componentClass != null
                && Fragment::class.java.isAssignableFrom(componentClass)

        // For example, schema "route" with a Fragment class takes the Router branch, and so does
        // any schema whose class is null or not a Fragment.
        return if (shouldNavFragment)
        {
            // This needs a public no-argument constructor, and since the call sits outside the
            // try, a failure here reaches the caller.
            val fragment = route.info?.componentClazz?.newInstance() as Fragment
            val routeClearStack = route.getBoolean("clear_stack", false)

            fragment.arguments = Bundle().apply {
                fillWith(route.parameters)
            }

            // choose context and navigator
            val context: Context? = when (val receiver = route.body?.resultReceiver) {
                is Activity -> receiver
                is Fragment -> receiver.requireContext()
                else -> null
            }
            // Without an Activity or Fragment receiver, NavigatorHolder itself serves as the
            // navigator.
            val navigator = context?.let { NavigatorHolder.getNavigator(it) } ?: NavigatorHolder

            // navigate
            try {
                // DialogFragment is tested first because it would also match Fragment; clear_stack
                // applies only to the other branch.
                when (fragment) {
                    is DialogFragment -> {
                        navigator.showDialog(fragment)
                    }
                    else -> {
                        navigator.navigate(NavigationRequest().apply {
                            this.fragment = fragment
                            clearStack = routeClearStack
                        })
                    }
                }
            } catch (e: Exception) {
                // Navigation errors are logged and swallowed, so the caller still gets null.
                LogFacade.error(TAG, "navigate :: error, unable to navigate Fragment")
                e.printStackTrace()
            }

            // return null
            null            
        } else {

            // others by router
            Router.consume2(route)
        }
    }
}
