/*
 * Adapts an ActionInitializer to MarketSdkInitializer. init logs at verbose level and passes the
 * same app and config straight to gdtSdk.
 */
package app.attribution

import android.app.Application
import app.action.ActionInitializer
import app.init2.MarketLogger
import app.init2.MarketSdk

/**
 * GDT 初始化转接器，将初始化调用转交给 gdtSdk
 */
class GdtMarketInitializer(@JvmField val gdtSdk: ActionInitializer) : MarketSdkInitializer {
    @JvmField
    val TAG: String = GdtMarketInitializer::class.java.simpleName

    override fun init(app: Application, config: MarketSdk.SdkConfig) {
        MarketLogger.logger.v(TAG, "init ::")
        gdtSdk.init(app, config)
    }
}
