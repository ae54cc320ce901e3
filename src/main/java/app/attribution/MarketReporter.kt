package app.attribution

import com.daltavia.core.market.model.ActiveResult
import com.daltavia.core.market.model.ReportAttributionResult

/**
 * 营销归因上报接口
 *
 * Every report hands its result to the last argument: success, the parsed result (when there is
 * one), a message, the request's noncestr and the common device params (map and device id type).
 */
interface MarketReporter {

    /**
     * 上报营销归因基础数据
     */
    fun reportAttributionBasic(
        androidId: String,
        oaid: String,
        callback: ((Boolean, Any?, String, String, Pair<Map<String, String>, String>) -> Unit)?
    )

    /**
     * 华为渠道归因上报
     */
    fun reportHuaweiAttribution(
        marketType: String,
        accountId: String,
        callback: String?,
        aid: String?,
        cid: String?,
        ts: String?,
        onResult: (Boolean, ReportAttributionResult?, String, String, Pair<Map<String, String>, String>) -> Unit
    )

    /**
     * OPPO 渠道归因上报
     */
    fun reportOppoAttribution(
        marketType: String,
        accountId: String,
        trackId: String?,
        adId: String?,
        clickTimeMs: String?,
        onResult: (Boolean, Any?, String, String, Pair<Map<String, String>, String>) -> Unit
    )

    /**
     * 荣耀渠道归因上报
     */
    fun reportHonorAttribution(
        marketType: String,
        accountId: String,
        callback: String?,
        aid: String?,
        cid: String?,
        clickTimeMs: String?,
        onResult: (Boolean, Any?, String, String, Pair<Map<String, String>, String>) -> Unit
    )

    /**
     * 应用激活/活跃上报
     */
    fun reportActive(
        channel: String,
        appName: String,
        distinctId: String,
        onResult: (Boolean, ActiveResult?, String, String, Pair<Map<String, String>, String>) -> Unit
    )

    /**
     * 带时长参数的归因上报
     */
    fun reportWithDuration(
        marketType: String,
        channelId: String,
        adId: String?,
        taskId: String?,
        requestId: String?,
        clickTimeMs: Long,
        onResult: (Boolean, Any?, String, String, Pair<Map<String, String>, String>) -> Unit
    )
}
