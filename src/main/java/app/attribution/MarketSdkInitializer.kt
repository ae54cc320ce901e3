/*
 * Contract for MarketSdk sub-modules, which are set up with the app and SDK config.
 */
package app.attribution

import android.app.Application
import app.init2.MarketSdk

/**
 * MarketSdk 子模块初始化接口
 */
interface MarketSdkInitializer {
    fun init(app: Application, config: MarketSdk.SdkConfig)
}
