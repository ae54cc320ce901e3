/*
 * Receives AppLog data observer callbacks. Only the ID-loaded callback does anything: it logs the
 * three IDs and passes AppLog's open UDID to the MarketSdk service as its channel.
 */
package app.init

import com.bytedance.applog.AppLog
import com.bytedance.applog.IDataObserver
import app.init2.MarketSdk
import app.log6.LogFacade
import org.json.JSONObject

class AppLogObserver : IDataObserver {
    override fun onIdLoaded(p0: String, p1: String, p2: String) {
        LogFacade.info(MainApplication.TAG, "onIdLoaded::p0:$p0,p1:$p1,p2:$p2")
        // If getService returns null, setChannel is skipped and no channel is set.
        MarketSdk.getService()?.setChannel(AppLog.getOpenUdid())
    }

    override fun onRemoteConfigGet(p0: Boolean, p1: JSONObject?) {

    }

    override fun onRemoteAbConfigGet(p0: Boolean, p1: JSONObject) {

    }

    override fun onAbVidsChange(p0: String, p1: String) {

    }

    override fun onRemoteIdGet(
        p0: Boolean,
        p1: String?,
        p2: String,
        p3: String,
        p4: String,
        p5: String,
        p6: String
    ) {

    }
}
