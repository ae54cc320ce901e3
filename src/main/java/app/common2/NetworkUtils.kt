/*
 * Every network check goes through capabilities(), which reads the active network's capabilities
 * from ConnectivityManager. A null context, a missing service or no active network makes the
 * boolean checks false and netType NONE. Many methods are aliases that give the same result under
 * different names. Foreground state and its setter use NetworkUtil's flag, so both objects share
 * one value. The validity checks unwrap context wrappers down to an activity before judging it.
 */
package app.common2

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Process
import android.telephony.TelephonyManager
import androidx.fragment.app.Fragment
import java.net.HttpURLConnection
import security.util.AppContextHolder
import javax.net.ssl.HttpsURLConnection

/**
 * Network state checks (connected, wifi, network kind) and the liveness checks of activities,
 * fragments and contexts that callers run before touching a screen.
 */
object NetworkUtils {

    /** Kinds of network, as reported by netType / getNetType. */
    enum class NetworkType {
        NONE,
        WIFI,
        MOBILE,
        ETHERNET,
        OTHER,
    }

    private fun connectivity(context: Context?): ConnectivityManager? =
        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private fun capabilities(context: Context?): NetworkCapabilities? {
        val manager = connectivity(context) ?: return null
        // activeNetwork is null when no network is up; that null flows out as false or NONE in the
        // callers.
        val network = manager.activeNetwork ?: return null
        return manager.getNetworkCapabilities(network)
    }

    /** Whether a network with internet access is connected. */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /**
     * Alias of isNetworkAvailable(context).
     */
    @JvmStatic
    fun isAvailable(context: Context?): Boolean = isNetworkAvailable(context)

    /** A fragment's own context is checked. */
    @JvmStatic
    fun isAvailable(fragment: Fragment?): Boolean = isNetworkAvailable(fragment?.context)

    @JvmStatic
    fun isNetworkAvailable(fragment: Fragment?): Boolean = isNetworkAvailable(fragment?.context)

    /** The checks themselves, for callers that write NetworkUtils.checker.isNetworkAvailable(...). */
    @JvmStatic
    val checker: NetworkUtils
        get() = this

    @JvmStatic
    fun isNetAvailable(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isConnected(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

    /**
     * Goes to NetworkUtil, which checks the same internet capability on its own path.
     */
    @JvmStatic
    fun isNetworkConnected2(context: Context?): Boolean = NetworkUtil.isNetworkConnected2(context)

    /**
     * Only the transport is checked, not internet access, so a wifi link without internet still
     * returns true.
     */
    @JvmStatic
    fun isWifi(context: Context?): Boolean =
        capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    @JvmStatic
    fun netType(context: Context?): NetworkType {
        val caps = capabilities(context) ?: return NetworkType.NONE
        // Branch order settles overlaps: a network that reports both wifi and cellular transports
        // is WIFI.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            else -> NetworkType.OTHER
        }
    }

    @JvmStatic
    fun getNetType(context: Context?): NetworkType = netType(context)

    @JvmStatic
    fun getNetworkType(context: Context?): NetworkType = netType(context)

    /** The network kind as text: "wifi", "mobile", "ethernet", "other" or "none". */
    @JvmStatic
    fun getNetworkAccessType(context: Context?): String = netType(context).name.lowercase()

    /** Whether the device has a SIM ready for the phone network. */
    @JvmStatic
    fun isTelephonyEnable(): Boolean {
        // Without the app context or a telephony service the answer is false.
        val context = AppContextHolder.getAppContext() ?: return false
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        // Any other SIM state, such as absent or locked, gives false.
        return telephony.simState == TelephonyManager.SIM_STATE_READY
    }

    @JvmStatic
    fun setNetworkOverride(value: Boolean) = NetworkUtil.setNetworkOverride(value)

    /** Whether an activity of the app is in the foreground (NetworkUtil's override flag). */
    @JvmStatic
    fun isAppForeground(): Boolean = NetworkUtil.networkOverride

    /** HTTPS connections use the platform's default socket factory. */
    @JvmStatic
    fun setupSSLFactory(connection: HttpURLConnection?) {
        // Plain HTTP connections and null are left untouched.
        if (connection is HttpsURLConnection) {
            connection.sslSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        }
    }

    @JvmStatic
    fun isActivityValid(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun isContextValid(context: Context?): Boolean {
        if (context == null) return false
        var current: Context? = context
        // Walks the baseContext chain, so a wrapper around an activity is judged by that
        // activity's state.
        while (current is ContextWrapper) {
            if (current is Activity) return isActivityValid(current)
            current = current.baseContext
        }
        // The chain ended without an activity, as with an Application context, so it counts as
        // valid.
        return true
    }

    /**
     * The fragment must be added and not detached, and its host must pass isActivityValid; a null
     * host activity fails.
     */
    @JvmStatic
    fun isFragmentValid(fragment: Fragment?): Boolean =
        fragment != null && fragment.isAdded && !fragment.isDetached && isActivityValid(fragment.activity)

    @JvmStatic
    fun isFragmentAlive(fragment: Fragment?): Boolean = isFragmentValid(fragment)

    @JvmStatic
    fun getProcessName(): String? {
        // From API 28 the name is read directly; older versions search the running processes for
        // this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        val context = AppContextHolder.getAppContext() ?: return null
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        // runningAppProcesses may be null, and no matching pid also yields null.
        return manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }

    @JvmStatic
    fun isMainProcess(context: Context?): Boolean {
        // An unknown process name counts as the main process; otherwise it must equal the package
        // name, so a null context or a suffixed process name gives false.
        val name = getProcessName() ?: return true
        return name == context?.packageName
    }
}
