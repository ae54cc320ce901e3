/*
 * Contract for setting up an action-reporting SDK from the application and SDK configuration.
 */
package app.action

import android.app.Application
import app.init2.MarketSdk

interface ActionInitializer {
    fun init(app: Application, config: MarketSdk.SdkConfig)
}
