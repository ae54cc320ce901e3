/*
 * Fills a MarketSdk.Config that a caller passes in. The object is itself a function of that
 * config, so it can be handed over as a configuration callback, and invoke just forwards to
 * configure.
 */
package app.init

import app.common3.ChannelManager
import app.config8.MarketConfig
import app.init2.MarketSdk

object AnalyticsInitializer : Function1<MarketSdk.Config, Unit> {

    override fun invoke(config: MarketSdk.Config) = AnalyticsInitializer.configure(config)

    fun configure(config: MarketSdk.Config) {
        val marketConfig = MarketConfig

        config.setServerUrl(marketConfig.marketUrl)
        config.setApiKey("YOUR_API_KEY")
        config.setCodeTag("foru-3.2.300")
        config.setChannel(ChannelManager.channel)
        config.setAppName(marketConfig.appName)
        config.setEnableTrack(false)

        // The three SdkConfig arguments are passed by position: a false flag, then the app id and
        // the app secret.
        config.setSdkConfig(
            MarketSdk.SdkConfig(
                false,
                "YOUR_SDK_APP_ID",
                "YOUR_SDK_APP_SECRET"
            )
        )
    }
}
