/*
 * When invoked, sets the MarketSdk service's settings to ActiveScene.UNKNOWN.
 */
package app.init

import app.market.track.ActiveScene
import app.init2.MarketSdk

object UnknownReportAction : Function0<Unit> {
    override fun invoke() {
        MarketSdk.service.setSettings(ActiveScene.UNKNOWN)
    }

}
