/*
 * When invoked with no arguments, copies the application's channel into the MarketSdk service.
 */
package app.init

import app.init2.MarketSdk

object ChannelSetupAction : Function0<Unit> {
    override fun invoke() {
        MarketSdk.service.setChannel(MainApplication.INSTANCE.channel)
    }

}
