/*
 * Fetches configuration through Retrofit clients built by RetrofitProvider from the ConfigApi
 * endpoints. The callback methods pick a client type and URL, enqueue the call, and map both the
 * response and failure paths onto one callback of success flag, message and body; on failure the
 * body is null. getConfig instead suspends and picks its client from the login state in
 * AuthSession.
 */
package app.api3

import app.api4.RetrofitProvider
import app.config8.MarketConfig
import app.httpdns.HttpDnsManager
import app.session.AuthSession
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.ConfigVersion

/**
 * Obtaining configuration center interface
 */
object ConfigFetcher {
    /**
     * Retrieve static configuration
     *
     * @param callback Callback -> success, msg, body
     */
    fun fetchAppConfig(clientType: RetrofitProvider.ClientType, callback: (Boolean, String, AppConfiguration?) -> Unit) {
        // HttpDNS clients use the market API URL, the others the configured server URL
        val url = when (clientType) {
            RetrofitProvider.ClientType.BASIC_HTTP_DNS, RetrofitProvider.ClientType.FULL_HTTP_DNS -> MarketConfig.apiUrl
            else -> HttpDnsManager.config.server.serverUrl
        }
        // The client is built for the URL chosen above rather than the provider's default URL.
        RetrofitProvider.getInstance(
            url,
            clientType,
            ConfigApi::class.java
        )
            .getStaticConfig()
            .enqueue {
                // The first onResponse argument becomes the success flag. A null error becomes an
                // empty message.
                onResponse { call, response -> callback.invoke(call, response.error ?: "", response.data) }
                onFailure { callback.invoke(false, it.message ?: "", null) }
            }
    }

    /**
     * Logged-in sessions get the FULL client type, others BASIC; both use the provider's default
     * URL.
     */
    suspend fun getConfig(configName:String):AppConfiguration{
        return RetrofitProvider.getInstanceWithDefaultUrl(
            if(AuthSession.isLoggedIn()) RetrofitProvider.ClientType.FULL else RetrofitProvider.ClientType.BASIC,
            ConfigApi::class.java
        ).getConfigByName(configName)
    }

    fun fetchConfigVersion(callback:((Boolean,String,ConfigVersion?)->Unit)){
        // Always uses the BASIC client at the default URL, whatever the login state.
        RetrofitProvider.getInstanceWithDefaultUrl(
            RetrofitProvider.ClientType.BASIC,
            ConfigApi::class.java
        ).getConfigVersion().enqueue {
            onResponse { call, response ->
                callback.invoke(call,response.error?:"",response.data)
            }
            onFailure {
                // A failure without a message still reports an empty string, so callers never get
                // a null message.
                callback.invoke(false,it.message?:"",null)
            }
        }
    }



    /**
     * Same URL choice and callback mapping as fetchAppConfig, but calls the getcfg endpoint
     * instead of the static one.
     */
    fun fetchAppConfigDirect(clientType: RetrofitProvider.ClientType, callback: (Boolean, String, AppConfiguration?) -> Unit) {
        val url = when (clientType) {
            RetrofitProvider.ClientType.BASIC_HTTP_DNS, RetrofitProvider.ClientType.FULL_HTTP_DNS -> MarketConfig.apiUrl
            else -> HttpDnsManager.config.server.serverUrl
        }
        RetrofitProvider.getInstance(
            url,
            clientType,
            ConfigApi::class.java
        )
            .getConfigDefault()
            .enqueue {
                onResponse { call, response -> callback.invoke(call, response.error ?: "", response.data) }
                onFailure { callback.invoke(false, it.message ?: "", null) }
            }
    }
}
