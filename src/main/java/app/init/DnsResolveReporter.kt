/*
 * Turns each DNS resolution result from ConnectListener.onConnect into an APM event. It adds the
 * current network type and availability, read through the stored context, and then writes the same
 * values to the info log.
 */
package app.init

import android.content.Context
import app.apm.ApmSdk
import app.log6.LogFacade
import app.network.listener.ConnectListener
import app.common2.NetworkUtils
import java.net.InetAddress

/**
 * 上报域名解析结果
 *
 * @property context 上下文
 */
class DnsResolveReporter(private val context: Context) : ConnectListener {
	override fun onConnect(
		hostname: String,
		ip: List<InetAddress>,
		cost: Int,
		type: String,
		fromCache: Boolean
	) {
		// Every value is converted to a string for the map. Two resolved addresses become one
		// value such as first|second.
		ApmSdk.getStorage().logEvent(
			"/base/network/dns/resolve",
			hashMapOf(
				"hostname" to hostname,
				"dns_type" to type,
				"from_cache" to fromCache.toString(),
				"cost" to cost.toString(),
				"ip_list" to ip.joinToString("|") { it.hostAddress },
				"net_type" to NetworkUtils.netType(context).toString(),
				"net_available" to NetworkUtils.isNetAvailable(context).toString(),
			)
		)
		LogFacade.info(
			"App",
			"AliyunDns::onDnsResolve:$hostname,$ip,$cost,$type,$fromCache",
		)
	}
}
