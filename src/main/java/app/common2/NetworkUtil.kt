package app.common2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * 网络状态工具：连接判断，以及前台时对网络状态的覆盖标记。
 */
object NetworkUtil {

    /**
     * Set while an activity of the app is resumed; readers treat the network as in use by the
     * foreground.
     */
    @Volatile
    var networkOverride: Boolean = false
        private set

    @JvmStatic
    fun setNetworkOverride(value: Boolean) {
        networkOverride = value
    }

    /**
     * The override is set exactly while an activity of the app is resumed.
     */
    @JvmStatic
    fun isAppForeground(): Boolean = networkOverride

    @JvmStatic
    fun isNetworkConnected2(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
