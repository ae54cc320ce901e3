/*
 * Resolves hostnames for OkHttp, preferring an HTTP DNS service and falling back to the system
 * resolver. Construction configures that service from HttpDnsManager's config: expired IPs are
 * allowed, configured hosts are pre-resolved over IPv4, and they are re-resolved after network
 * changes. Each lookup is timed, reported to HttpDnsManager with its source, then logged.
 */
package app.dns

import app.httpdns.HttpDnsManager
import app.log6.LogFacade
import android.content.Context
import android.os.SystemClock
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import com.alibaba.sdk.android.httpdns.RequestIpType
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Dns

class HttpDnsResolver(val context: Context) : Dns {
    private val tag = HttpDnsResolver::class.java.simpleName
    private var httpDnsService: HttpDnsService? = null
    private var httpDnsEnabled: Boolean = true

    init {
        // This is read once here, so later config changes do not reach this instance.
        httpDnsEnabled = HttpDnsManager.config.httpDns.enabled

        httpDnsService = HttpDns.getService(
            context,
            HttpDnsManager.config.httpDns.accountInfo.accountId,
            HttpDnsManager.config.httpDns.accountInfo.secretKey
        )

        httpDnsService?.setExpiredIPEnabled(true)
        httpDnsService?.setPreResolveHosts(HttpDnsManager.config.httpDns.hostList, RequestIpType.v4)
        httpDnsService?.setPreResolveAfterNetworkChanged(true)
    }

    private fun systemLookup(hostname: String): MutableList<InetAddress> {
        return Dns.SYSTEM.lookup(hostname).toMutableList()
    }

    override fun lookup(hostname: String): MutableList<InetAddress> {
        var startTime = SystemClock.elapsedRealtime()
        var ipList = CopyOnWriteArrayList<InetAddress>()
        var type = "system"
        val ip = if (httpDnsEnabled) {
            // A null result, whether HTTP DNS is disabled or the service gave no address, selects
            // the system path below.
            httpDnsService?.getIpByHostAsync(hostname)
        } else {
            null
        }
        if (ip != null) {
            // Only the single address string from the service is used, and an IP literal is parsed
            // without any DNS query.
            ipList.addAll(InetAddress.getAllByName(ip))
            type = "custom"
        } else {
            // Dns.SYSTEM throws UnknownHostException on failure, which skips the report and
            // propagates to OkHttp.
            ipList.addAll(systemLookup(hostname))
            type = "system"
        }

        var cost = SystemClock.elapsedRealtime() - startTime


        //上报
        HttpDnsManager.notifyResolved(hostname, ipList, cost.toInt(), type, false)

        LogFacade.debug(tag, "type = $type,hostName=$hostname,cost = $cost,ipList = $ipList")

        return ipList
    }
}
