/*
 * Provides an OkHttp resolver that sets up an HttpDNS service when constructed, pre-resolving the
 * configured hosts over IPv4 and again after network changes. Each lookup uses the HttpDNS answer
 * if enabled and present, otherwise system DNS. It then reports the hostname, the addresses, the
 * elapsed milliseconds and the source to HttpDnsManager.notifyResolved.
 */
package app.net.dns

import android.content.Context
import android.os.SystemClock
import app.httpdns.HttpDnsManager
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import com.alibaba.sdk.android.httpdns.RequestIpType
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Dns

class HttpDnsResolver(private val context: Context) : Dns {

    private val TAG = HttpDnsResolver::class.java.simpleName
    private var httpDnsService: HttpDnsService? = null
    /**
     * This is a public var, so it can be turned off after construction. When it is false, lookups
     * skip HttpDNS while the service stays configured.
     */
    var httpDnsEnabled: Boolean = true

    private fun lookupSystem(hostname: String): List<InetAddress> {
        return Dns.SYSTEM.lookup(hostname)
    }

    init {
        // The enable flag is the DNS switch of the HttpDnsManager config.
        httpDnsEnabled = HttpDnsManager.config.httpDns.enabled
        httpDnsService = HttpDns.getService(
            context,
            HttpDnsManager.config.httpDns.accountInfo.accountId,
            HttpDnsManager.config.httpDns.accountInfo.secretKey
        )
        if (httpDnsService != null) httpDnsService?.setExpiredIPEnabled(true)
        // Warms the cache for the configured hosts so later asynchronous lookups are more likely
        // to find an address.
        if (httpDnsService != null) httpDnsService?.setPreResolveHosts(
            HttpDnsManager.config.httpDns.hostList,
            RequestIpType.v4
        )
        if (httpDnsService != null) httpDnsService?.setPreResolveAfterNetworkChanged(true)
    }


    override fun lookup(hostname: String): List<InetAddress> {
        val startTime = SystemClock.elapsedRealtime()
        val ipList = CopyOnWriteArrayList<InetAddress>()
        val ipByHost = if (httpDnsEnabled) httpDnsService?.getIpByHostAsync(hostname) else null
        // Unlike HttpDnsConfigResolver, this does not check for private addresses: any HttpDNS
        // answer is used and tagged "custom".
        val type = if (ipByHost != null) {
            ipList.addAll(InetAddress.getAllByName(ipByHost))
            "custom"
        } else {
            ipList.addAll(lookupSystem(hostname))
            "system"
        }
        // The elapsed time in milliseconds covers the whole resolution, including the system
        // fallback.
        val cost = SystemClock.elapsedRealtime() - startTime
        HttpDnsManager.notifyResolved(hostname, ipList, cost.toInt(), type, false)
        HttpDnsManager.logger.d(TAG, "type = $type,hostName=$hostname,cost = $cost,ipList = $ipList")
        return ipList
    }
}
