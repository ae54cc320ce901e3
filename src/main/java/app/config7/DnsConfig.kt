/*
 * Holds DNS settings, off by default: a timeout, an ordered server list and a nested
 * AliyunDnsConfig.
 */
package app.config7

/**
 * DNS配置
 */
data class DnsConfig(
    var switch: Boolean = false,
    var dnsTimeout: Long = 1000,
    var dnsServerList: List<DnsServer> = defaultServers(),
    var aliyunDnsConfig: AliyunDnsConfig = AliyunDnsConfig()
) {
    /**
     * Runs the block on the existing nested object, so it changes that object rather than
     * replacing it.
     */
    fun aliyunDnsConfig(init: AliyunDnsConfig.() -> Unit) {
        aliyunDnsConfig.init()
    }

    companion object {
        fun defaultServers(): List<DnsServer> = listOf(
            DnsServer("default", ""),
            DnsServer("udp", "114.114.114.114"),
            DnsServer("udp", "8.8.8.8"),
            DnsServer("http", "https://dns.alidns.com/dns-query")
        )
    }
}
