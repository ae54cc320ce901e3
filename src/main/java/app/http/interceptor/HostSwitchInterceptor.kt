/*
 * Redirects requests to a backup host once a DNS failure has been seen. backupHost is shared
 * across requests: intercept reads it once per call and rewrites the host when it is set. On
 * UnknownHostException, if the device has a network, switchHost2 picks the first configured backup
 * host whose name resolves. The failing request still rethrows its exception; only later requests
 * use the new host.
 */
package app.http.interceptor

import android.os.SystemClock
import app.common2.NetworkUtil
import app.network.base.getConfig
import app.network.base.getContext
import app.network.base.getLogger
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 域名主备切换：当前使用的域名不可用时，切换到可用的备用域名
 */
class HostSwitchInterceptor : Interceptor {
    private val tag = HostSwitchInterceptor::class.java.simpleName

    /**
     * Getter, re-read from config on each use; list order decides which backup host is tried
     * first.
     */
    private val backupHosts get() = getConfig().version.networkHandler.backupHosts

    /**
     * 备用的域名
     */
    @Volatile
    private var backupHost: String? = null

    /**
     * Only UnknownHostException counts as unavailable; any other failure during lookup still
     * returns true.
     */
    private fun isHostAvailable2(host: String): Boolean {
        getLogger().d(tag, "isHostAvailable( host = $host )")
        return try {
            InetAddress.getByName(host)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            //非dns异常不需要处理
            e !is UnknownHostException
        }
    }

    /**
     * 多个请求同时切换的处理
     * @param currentHost 当前链接的域名
     */
    private fun switchHost2(currentHost: String) {
        // A request that targets a backup host other than the one in use does not start another switch.
        if (backupHosts.contains(currentHost) && currentHost != backupHost) {
            getLogger().i(tag, "switchHost :: un-listed host should not be switched, skipped")
            return
        }
        getLogger().d(tag, "switchHost( currentHost = $currentHost )")
        // This check runs without the lock, so no lock is taken when another request has already
        // moved away from the failing host.
        backupHost.let { cachedValue ->
            if (!cachedValue.isNullOrBlank() && cachedValue != currentHost) {
                getLogger().i(tag, "switchHost :: some other request already switch host to: $cachedValue, skipped")
                return
            }
        }
        // Second check under the lock: when two requests fail on host A at once, the first sets
        // backupHost to B, and the second then sees B != A and skips. DNS lookups run while the
        // lock is held.
        synchronized(this@HostSwitchInterceptor) {
            backupHost.let { cachedValue ->
                if (cachedValue.isNullOrBlank() || cachedValue == currentHost) {
                    // If no backup host resolves, backupHost becomes null and later requests go
                    // back to their own hosts.
                    backupHost = backupHosts.firstOrNull {
                        isHostAvailable2(it)
                    }
                    getLogger().infoReport(tag, "switchHost :: switched to: $backupHost", true)
                } else {
                    getLogger().i(tag, "switchHost ::host already switched: $backupHost, skipped")
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val startMs = SystemClock.elapsedRealtime()

        val host = chain.request().url.host

        // Snapshot: a switch made while this call runs does not change the host this request uses.
        val cached = backupHost
        try {
            return if (cached.isNullOrBlank()) {
                // if no backup host used previously, no need to modify
                chain.proceed(chain.request())
            } else {
                // if backup host active, modify request & log
                getLogger().w(tag, "intercept :: using backup host: $cached")

                //rebuild request ,basically it's a switch operation
                val newRequest = chain.request().newBuilder()
                    .url(
                        chain.request().url.newBuilder()
                            .host(cached)
                            .build()
                    )

                if (getConfig().isInspectEnabled()) {
                    val rUrl = newRequest.build().url.encodedPath
                    val rUid = newRequest.build().headers("noncestr")
                    val ms = SystemClock.elapsedRealtime() - startMs
                    getLogger().v(tag, "intercept :: process : url = $rUrl, uid = $rUid, cost = $ms")
                }

                chain.proceed(newRequest.build())
            }
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            getLogger().errorReport(tag, "intercept :: currentHost: $host is unReachable, switching", true)
            if (NetworkUtil.isNetworkConnected2(getContext())) {
                //只有存在网络时才需要考虑链接错误
                this.switchHost2(if (cached.isNullOrBlank()) host else cached)
            }
            throw e
        }
    }
}
