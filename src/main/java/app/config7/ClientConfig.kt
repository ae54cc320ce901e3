package app.config7

import app.api4.RetrofitProvider

/**
 * The network client's configuration: timeouts, the API server, the interceptor features and the
 * DNS settings. SdkInitializer fills it through configApi, configFeature and configDns; the
 * clients, interceptors and the DNS resolver read it.
 */
class ClientConfig {

    var debuggable: Boolean = false

    /** The same flag as [debuggable], under the name the interceptors read. */
    var debugEnabled: Boolean
        get() = debuggable
        set(value) {
            debuggable = value
        }

    /** Full network logging: the interceptors then log every call, as in a debuggable build. */
    var fullLog: Boolean = false

    fun isInspectEnabled(): Boolean = debuggable || fullLog

    /** Timeouts in seconds. */
    var connectTimeout: Long = 15
    var writeTimeout: Long = 15
    var readTimeout: Long = 15

    /** The client a service gets when its caller names no client type. */
    var defaultClientType: RetrofitProvider.ClientType = RetrofitProvider.ClientType.FULL

    /** The API server and its auth endpoints. */
    val api = ApiSettings()
    val server: ApiSettings get() = api
    val apiConfig: ApiSettings get() = api
    val apiEnvironment: ApiSettings get() = api
    val httpConfig: ApiSettings get() = api

    /** The interceptor features; resetFeature puts back the defaults. */
    var feature = FeatureConfig()
        private set
    val version: FeatureConfig get() = feature
    val client: FeatureConfig get() = feature

    /** DNS: the HttpDNS switch and the resolver's settings. */
    val dns = DnsSettings()
    val networkConfig: NetworkConfig = NetworkConfig(dns)
    val logger: DnsSettings get() = dns
    val httpDns: DnsSettings get() = dns

    /** Dynamic host rewriting follows the feature flag. */
    val dynamicHost: Switch get() = Switch(feature.dynamicHostInterceptor)

    fun configApi(init: ApiSettings.() -> Unit) {
        api.init()
    }

    fun configFeature(init: FeatureConfig.() -> Unit) {
        feature.init()
    }

    fun configDns(init: DnsSettings.() -> Unit) {
        dns.init()
    }

    fun resetFeature() {
        feature = FeatureConfig()
    }

    class Switch(val enabled: Boolean)

    class ApiSettings {
        var serverUrl: String = ""
        var authorizationApi: String = ""

        /** Milliseconds between token refreshes. */
        var tokenRefreshInternal: Long = 0

        val url: String get() = serverUrl
        val baseUrl: String get() = serverUrl
        val apiUrl: String get() = serverUrl

        /** The auth endpoint's path. */
        val path: String get() = authorizationApi
    }

    class NetworkConfig(val dnsConfig: DnsSettings)

    class DnsSettings {
        /** Whether lookups go through HttpDNS. */
        var dnsSwitch: Boolean = false
        var enableCacheIp: Boolean = false
        var hostList: ArrayList<String> = ArrayList()
        var enableLog: Boolean = false
        val accountInfo = AccountInfo()

        val enabled: Boolean get() = dnsSwitch
        val isEnabled: Boolean get() = dnsSwitch
        val tag: Boolean get() = dnsSwitch
        val aliyunDnsConfig: DnsSettings get() = this

        fun configure(init: DnsSettings.() -> Unit) {
            init()
        }
    }

    class AccountInfo {
        var accountId: String = ""
        var secretKey: String = ""
    }
}
