package app.util6

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkUtils {

    /**
     * Returns whether the device has an active network. On API 23 and above it checks the active
     * network's capabilities for a Wi-Fi, cellular, Ethernet or VPN transport. Below API 23 it
     * uses the active NetworkInfo's connected flag.
     */
    fun isNetworkConnected(context: Context?): Boolean {
        try {
            // A null context makes this cast throw, and the catch turns that into false.
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                var result = false
                // With no active network or no capabilities, result stays false. Only the presence
                // of a transport is checked, not whether internet access is validated.
                cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }?.also { networkCapabilities ->
                    when {
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> result =
                            true
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> result =
                            true
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> result =
                            true
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> result =
                            true
                    }
                }
                return result
            } else {
                val activeNetwork = cm.activeNetworkInfo
                return activeNetwork != null && activeNetwork.isConnected
            }
        } catch (e: Exception) {
            // Any exception from the service lookup or the queries reports the device as
            // disconnected.
            return false
        }
    }

}
