/*
 * Turns a fragment class, its arguments and display options into an Intent for one of several
 * container activities, then starts that activity. openRoute reads route extras into a Bundle and
 * a LaunchOptions, then calls launchForResult when a positive request code and a Fragment receiver
 * are present, or launch with the router's context otherwise. Both launch paths build their intent
 * through buildIntent, which maps the mode to an activity class and writes the options as
 * "container_*" extras. The extra names openRoute reads for status color, immersive, light status
 * and window color match the ones buildIntent writes.
 */
package ui.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.extras.fillWith
import app.log6.LogFacade
import app.refresh.LoggerProvider
import app.route2.Route
import app.router.config.Router
import com.daltavia.core.uikit.container.activity.AutoRotateContainerActivity
import com.daltavia.core.uikit.container.activity.SingleInstanceContainerActivity
import com.daltavia.core.uikit.container.activity.SingleTaskContainerActivity
import com.daltavia.core.uikit.container.activity.SingleTopContainerActivity
import com.daltavia.core.uikit.container.activity.StandardContainerActivity
import com.daltavia.core.uikit.container.activity.TranslucentContainerActivity

object FragmentLauncher {

    /**
     * Route key for the launch mode; its value picks the container activity in buildIntent.
     */
    const val launchModeKey = "container_launch_mode"
    const val MODE_STANDARD = 0
    const val MODE_SINGLE_TASK = 1
    const val MODE_SINGLE_TOP = 2
    const val MODE_SINGLE_INSTANCE = 3
    /**
     * The mode values jump from 3 to 16, and any value not listed here falls back to the standard
     * container.
     */
    const val MODE_AUTO_ROTATE = 16
    const val MODE_TRANSLUCENT = 17

    val TAG = FragmentLauncher::class.java.simpleName

    @JvmStatic
    fun launch(
        context: Context?,
        fragment: Class<out Fragment>?,
        arguments: Bundle?,
        options: LaunchOptions?
    ) {
        val intent = buildIntent(context, fragment, arguments, options)
        // A non-Activity context gets FLAG_ACTIVITY_NEW_TASK, because it has no task of its own to
        // start into; a null context starts nothing.
        when (context) {
            is Activity -> context.startActivity(intent)
            else -> context?.startActivity(intent?.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    @JvmStatic
    fun launchForResult(
        fragment: Fragment?,
        clz: Class<out Fragment>?,
        requestCode: Int,
        arguments: Bundle?,
        options: LaunchOptions?
    ) {
        // The intent is built from the calling fragment's own context, and the result is delivered
        // back to that fragment with requestCode.
        val intent = buildIntent(fragment?.context, clz, arguments, options)
        fragment?.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun openRoute(route: Route): Any? {
        @Suppress("UNCHECKED_CAST")
        val clz = route.info?.componentClazz as Class<out Fragment>?
        if (clz != null) {
            // With the default of -1, the route takes the plain launch path, since only codes
            // above zero request a result; a code of 0 also launches without a result.
            val requestCode = route.body?.requestCode ?: -1
            val receiver = route.body?.resultReceiver
            val mode = route.getInt(launchModeKey, MODE_STANDARD)
            // A missing color key gives -1, the same value buildIntent writes when no options are
            // given.
            val statusColor = route.getInt("container_status_color", -1)
            val immersive = route.getValue("container_immersive") as? Boolean ?: false
            val lightStatus = route.getValue("container_light_status") as? Boolean ?: false
            val windowColor = route.getInt("container_window_color", -1)
            val arguments = Bundle().fillWith(route.parameters)
            val options = LaunchOptions(mode, immersive, statusColor, lightStatus, windowColor)
            // A result is only delivered when a request code and a fragment receiver are present
            if (requestCode > 0 && receiver is Fragment) {
                launchForResult(receiver, clz, requestCode, arguments, options)
            } else {
                // Without a result receiver the router's context is used; if it is not an
                // Activity, launch adds the new-task flag.
                val context = Router.context
                launch(context, clz, arguments, options)
            }
        } else {
            LoggerProvider.logger.e(TAG, "startFragment :: fragment class not found for route $route")
        }
        // Returns null in every case, whether or not anything was launched.
        return null
    }

    fun buildIntent(
        context: Context?,
        fragmentClz: Class<out Fragment>?,
        arguments: Bundle?,
        options: LaunchOptions?
    ): Intent? {
        // Only the class name string goes into the intent, not the Class object.
        val fragmentClass = fragmentClz?.name
        var intent: Intent? = null
        if (fragmentClass != null) {
            LogFacade.info(TAG, "start :: launching fragment $fragmentClass")
            // options?.mode is null when options is null, which falls to else; for example, mode 4
            // or a null options object both select StandardContainerActivity.
            val activityClass: Class<*> = when (options?.mode) {
                MODE_STANDARD -> StandardContainerActivity::class.java

                MODE_SINGLE_TASK -> SingleTaskContainerActivity::class.java

                MODE_SINGLE_TOP -> SingleTopContainerActivity::class.java

                MODE_SINGLE_INSTANCE -> SingleInstanceContainerActivity::class.java

                MODE_AUTO_ROTATE -> AutoRotateContainerActivity::class.java

                MODE_TRANSLUCENT -> TranslucentContainerActivity::class.java

                else -> StandardContainerActivity::class.java
            }
            // Every option extra is written even when options is null, using -1 and false as
            // defaults, so only the arguments extra can be absent.
            intent = Intent(context, activityClass).apply {
                putExtra("container_fragment_class", fragmentClass)
                putExtra("container_status_color", options?.statusColor ?: -1)
                putExtra("container_immersive", options?.immersive ?: false)
                putExtra("container_light_status", options?.lightStatus ?: false)
                putExtra("container_window_color", options?.windowColor ?: -1)
                // The arguments extra is left out entirely when arguments is null.
                if (arguments != null) {
                    putExtra("container_fragment_arguments", arguments)
                }
            }
        } else {
            // A null fragment class is logged and yields a null intent.
            LoggerProvider.logger.e(TAG, "start :: fragmentClass is empty")
        }
        return intent
    }
}
