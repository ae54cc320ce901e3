/*
 * Provides a singleton OkHttp resolver that tries Alibaba HttpDNS and falls back to system DNS.
 * Until init runs, httpDnsService is null, so every lookup goes to the system resolver. Each init
 * call builds a new service from HttpDnsManager's account settings and replaces the previous one.
 */
package app.net.dns

import android.content.Context
import android.os.SystemClock
import app.httpdns.HttpDnsManager
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Dns

object HttpDnsConfigResolver : Dns {

    private var httpDnsService: HttpDnsService? = null

    private val initCount = AtomicInteger(0)

    private fun lookupSystem(hostname: String): List<InetAddress> {
        return Dns.SYSTEM.lookup(hostname)
    }

    fun init(context: Context) {
        // The counter is only logged, which shows when init has been called more than once.
        val count = initCount.incrementAndGet()
        HttpDnsManager.logger.i("AliyunDnsForConfig", "initDns :: count=$count")
        val aliyunDnsConfig = HttpDnsManager.config.httpDns
        httpDnsService = HttpDns.getService(
            context,
            aliyunDnsConfig.accountInfo.accountId,
            aliyunDnsConfig.accountInfo.secretKey
        )
        // Lets the service return cached addresses even after they have expired.
        if (httpDnsService != null) httpDnsService?.setExpiredIPEnabled(true)
    }


    // True for addresses in 10.0.0.0/8, 172.16.0.0/12 and 192.168.0.0/16
    private fun isInternalIp(ip: String): Boolean {
        try {
            val parts = ip.split(".")
            // Anything without four dotted parts, such as an IPv6 address, counts as not internal.
            if (parts.size != 4) return false

            val first = parts[0].toInt()
            val second = parts[1].toInt()

            if (first == 10) return true
            if (first == 172 && second in 16..31) return true
            if (first == 192 && second == 168) return true

        } catch (e: Exception) {
            HttpDnsManager.logger.e("AliyunDnsForConfig", "isInternalIp :: error parsing ip=$ip, ${e.message}")
        }
        return false
    }

    // Falls back to system DNS when HttpDNS has no answer or answers with a private address
    override fun lookup(hostname: String): List<InetAddress> {
        val startTime = SystemClock.elapsedRealtime()
        val ipList = CopyOnWriteArrayList<InetAddress>()
        // The result can be null when HttpDNS has no address ready. A null result sends the lookup
        // to system DNS.
        val ipByHost = if (httpDnsService != null) httpDnsService?.getIpByHostAsync(hostname) else null
        var type = "unknown"
        // The type is still "unknown" here because the source is chosen below.
        HttpDnsManager.logger.d("AliyunDnsForConfig", "lookup :: type=$type, ip by dns =$ipByHost")

        if (ipByHost != null && !isInternalIp(ipByHost)) {
            // An IP literal is parsed by getAllByName without a further network query, so this
            // yields that single address.
            ipList.addAll(InetAddress.getAllByName(ipByHost))
            type = "httpdns_config"
        } else {
            ipList.addAll(lookupSystem(hostname))
            type = "system"
        }
        val cost = (SystemClock.elapsedRealtime() - startTime)
        HttpDnsManager.logger.d(
            "AliyunDnsForConfig",
            "lookup :: type=$type, hostname=$hostname, cost=$cost, ipList=$ipList"
        )
        return ipList
    }
}
