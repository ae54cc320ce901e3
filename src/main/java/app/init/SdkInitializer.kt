/*
 * Configures the network client. It sets the API server and login path, global request headers,
 * interceptors for token refresh, signing and dynamic hosts, and DNS settings. The DNS on switch
 * comes from the app configuration held by ConfigManager.
 */
package app.init

import app.common3.ChannelManager
import app.config6.ConfigManager
import app.config7.ClientConfig
import app.config8.MarketConfig
import app.storage2.StorageManager
import com.cydanix.feature.config.bean.AppConfiguration

object SdkInitializer {

    fun configure(config: ClientConfig) {
        config.debugEnabled = false

        //业务接口配置
        config.configApi {
            serverUrl = MainApplication.getPreHostOf(MainApplication.getInstance())
            authorizationApi = "/auth/v1/login"
            tokenRefreshInternal = 2_500
        }

        //功能特性配置
        config.configFeature {
            configureGlobalHeaders {
                apiKey = "YOUR_API_KEY"
                channel = ChannelManager.getInstance().channel
                codeTag = "foru-3.2.300"
                // This is read from the storage that is not cleared, with a default when the key
                // was never written. The value is captured at configuration time.
                umid = StorageManager.notClearStorage.getStringWithDefault("risk_umid", "")
            }

            //请求token自动刷新
            refreshTokenInterceptor = true
            //业务成功请求签名
            businessSignInterceptor = true
            //启用动态域名
            dynamicHostInterceptor = true
        }

        config.configDns {
            // Any null along the chain leaves DNS disabled, including a configuration that has not
            // been loaded yet.
            val configuration = ConfigManager.configurationHolder.get() as AppConfiguration?
            enabled =
                configuration?.tt_network_config?.ttDnsConfig?.switch ?: false
            configure {
                enableCacheIp = true
                // Copying into a new ArrayList keeps later changes to the market config's host
                // list from reaching the DNS host list, and the reverse.
                hostList = ArrayList(MarketConfig.getInstance().sdkConfig.hostList)
                enableLog = false
            }
        }
    }
}
