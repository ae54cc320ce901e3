package app.config7

import app.api4.RetrofitProvider

/**
 * The network client's configuration: timeouts, the API server, the interceptor features and the
 * DNS settings. SdkInitializer fills it through configApi, configFeature and configDns; the
 * clients, interceptors and the DNS resolver read it.
 */
class ClientConfig {

    var debugEnabled: Boolean = false

    /** Full network logging: the interceptors then log every call, as in a debuggable build. */
    var fullLog: Boolean = false

    fun isInspectEnabled(): Boolean = debugEnabled || fullLog

    /** Timeouts in seconds. */
    var connectTimeout: Long = 15
    var writeTimeout: Long = 15
    var readTimeout: Long = 15

    /** The client a service gets when its caller names no client type. */
    var defaultClientType: RetrofitProvider.ClientType = RetrofitProvider.ClientType.FULL

    /** The API server and its auth endpoints. */
    val server = ApiSettings()

    /** The interceptor features; resetFeature puts back the defaults. */
    var version = FeatureConfig()
        private set

    /** DNS: the HttpDNS switch and the resolver's settings. */
    val httpDns = DnsSettings()
    val networkConfig: NetworkConfig = NetworkConfig(httpDns)

    /** Dynamic host rewriting follows the feature flag. */
    val dynamicHost: Switch get() = Switch(version.dynamicHostInterceptor)

    fun configApi(init: ApiSettings.() -> Unit) {
        server.init()
    }

    fun configFeature(init: FeatureConfig.() -> Unit) {
        version.init()
    }

    fun configDns(init: DnsSettings.() -> Unit) {
        httpDns.init()
    }

    fun resetFeature() {
        version = FeatureConfig()
    }

    class Switch(val enabled: Boolean)

    class ApiSettings {
        var serverUrl: String = ""
        var authorizationApi: String = ""

        /** Milliseconds between token refreshes. */
        var tokenRefreshInternal: Long = 0
    }

    class NetworkConfig(val dnsConfig: DnsSettings)

    class DnsSettings {
        /** Whether lookups go through HttpDNS. */
        var enabled: Boolean = false
        var enableCacheIp: Boolean = false
        var hostList: ArrayList<String> = ArrayList()
        var enableLog: Boolean = false
        val accountInfo = AccountInfo()

        fun configure(init: DnsSettings.() -> Unit) {
            init()
        }
    }

    class AccountInfo {
        var accountId: String = ""
        var secretKey: String = ""
    }
}
