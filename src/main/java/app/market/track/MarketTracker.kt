/*
 * Records market activation and GDT report results. trackActive sends an ActiveUploadParams event
 * through the analytics tracker only when MarketSdk's config allows uploads, then always writes a
 * record to APM storage; trackGdtReport writes only the APM record.
 */
package app.market.track

import analytics.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import app.apm.ApmSdk
import app.init2.MarketSdk

object MarketTracker {

    @JvmField
    val TAG = this::class.java.simpleName

    /**
     * 上报激活事件
     * @param uuid 可选，无uuid时传空串
     * @param scene 激活场景
     */
    fun trackActive(
        uuid: String = "",
        scene: ActiveScene,
        deviceId: String = "",
        oaid: String = "",
        deviceIdType: String = "",
        androidId: String = "",
        error: String? = null,
    ) {
        val config = MarketSdk.config
        if (config.isUploadEnabled()) {
            val track = AnalyticsSdk.getService(AnalyticsTracker::class.java)
            // The safe call skips the analytics event when getService returns null.
            track?.handleEvent(
                ActiveUploadParams()
                    .setUuid(uuid)
                    .setScene(scene)
                    .setDeviceId(deviceId)
                    .setDeviceIdType(deviceIdType)
                    .setAndroidId(androidId)
                    .setError(error)
            )
        }

        // This runs whether or not uploads are enabled; oaid goes only to this record, and
        // androidId only to the analytics event.
        ApmSdk.getStorage().track("/market/active") {
            put("uuid", uuid)
            put("scene", scene.value)
            put("device_id", deviceId)
            put("oaid", oaid)
            put("device_id_type", deviceIdType)
            // A null error is stored here as an empty string, while the analytics event receives
            // the null unchanged.
            put("error", error ?: "")
        }
    }

    fun trackGdtReport(
        success: Boolean,
        message: String,
        appId: String,
        clickId: String,
        channelId: String,
        androidIdEnable: Boolean
    ) {
        ApmSdk.getStorage().track("/market/gdt/report") {
            // Booleans are stored as the strings "true" and "false".
            put("success", success.toString())
            put("message", message)
            put("appId", appId)
            put("clickId", clickId)
            put("channelId", channelId)
            put("androidIdEnable", androidIdEnable.toString())
        }
    }
}
