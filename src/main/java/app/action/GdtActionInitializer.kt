/*
 * Starts the GDT action SDK in the main process, logs a START_APP action, and sends the outcome
 * (click id, channel, or the stack trace) to MarketTracker. A flag in non-cleared storage limits
 * this to one attempt while the flag stays stored.
 */
package app.action

import android.app.Application
import android.util.Log
import app.init2.MarketSdk
import app.init2.logger
import app.market.track.MarketTracker
import app.storage2.StorageManager
import app.util7.AppUtils
import com.qq.gdt.action.GDTAction

class GdtActionInitializer : ActionInitializer {

    private val tag = GdtActionInitializer::class.java.simpleName

    override fun init(app: Application, config: MarketSdk.SdkConfig) {
        // Other processes return before touching the SDK or the flag.
        if (!AppUtils.isMainProcess(app)) {
            return
        }
        // The flag is set after success and failure alike, so a failed start is reported once and
        // not tried again while the flag is stored.
        if (!StorageManager.notClearStorage.getBoolean("action_market_gdt_reported", false)) {
            try {
                GDTAction.setAnidEnable(config.enableAndroidId)
                GDTAction.init(app, config.gdtAppId, config.gdtAppSecret)
                GDTAction.start()
                GDTAction.logAction("START_APP")
                // A null click id or channel id becomes an empty string in the report.
                val clickId = GDTAction.getClickID(app) ?: ""
                val channel = GDTAction.getChannelID(app) ?: ""
                MarketTracker.trackGdtReport(true, "", config.gdtAppId, clickId, channel, config.enableAndroidId)
                logger.v(tag, "init :: enableAndroidId = ${config.enableAndroidId}, key = ${config.gdtAppId}, secret = ***, clickId = $clickId, channel = $channel")
            } catch (e: Exception) {
                val stackTraceString = Log.getStackTraceString(e)
                MarketTracker.trackGdtReport(false, stackTraceString, config.gdtAppId, "", "", config.enableAndroidId)
                logger.logException(tag, e, "init :: exp")
            }
            StorageManager.notClearStorage.put("action_market_gdt_reported", true)
        } else {
            logger.w(tag, "init :: skipped, already reported")
        }
    }

}
