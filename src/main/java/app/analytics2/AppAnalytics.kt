/*
 * Sends analytics events to the APM uploader as EVENT-type records. It only does so in the main
 * process, and only after ApmSdk.appContext is set. logEvent folds the name and props into one
 * URI-style string, adds instance_id and record_time, and hands the map to uploadDataAsync;
 * nothing is sent while the uploader is null.
 */
package app.analytics2

import android.net.Uri
import app.apm.ApmSdk
import app.apm.apm
import app.device3.ProcessUtils
import app.util6.UuidUtils
import com.daltavia.apm.core.tools.dispatcher.storage.constant.DataType

class AppAnalytics : Analytics {

    private val TAG = AppAnalytics::class.java.simpleName

    override fun logEvent(eventName: String, props: Map<String, String>?) {
        val context = ApmSdk.appContext
        if (context != null && ProcessUtils.isMainProcess(context)) {
            apm.i(TAG, "track :: event = $eventName, props = $props")
            buildEventParams(eventName, props ?: emptyMap())
                .apply {
                    // This value is the same on every event because UuidUtils.uuid is created
                    // once.
                    put("instance_id", UuidUtils.uuid)
                    put("record_time", System.currentTimeMillis().toString())
                }
                .let { ApmSdk.uploader?.uploadDataAsync(null, DataType.EVENT.logStore, it, emptyMap()) }
        }
    }

    /** 组装埋点参数 */
    private fun buildEventParams(path: String, query: Map<String, String>): HashMap<String, String> {
        val builder = Uri.Builder().path(path)
        for (entry in query) {
            builder.appendQueryParameter(entry.key, entry.value)
        }
        // For example, path "login" with props {a=1} gives "login?a=1"; keys and values are
        // percent-encoded.
        val event = builder.toString()

        return HashMap<String, String>().apply { put("event", event) }
    }

}
