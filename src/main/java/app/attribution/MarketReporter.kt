package app.attribution

import com.daltavia.core.market.model.ActiveResult
import com.daltavia.core.market.model.ReportAttributionResult

/**
 * 营销归因上报接口
 */
interface MarketReporter {

    /**
     * 上报营销归因基础数据
     */
    fun reportAttributionBasic(
        dType: String,
        oaid: String,
        callback: (Boolean, Any?, String, String, Pair<Map<String, String>, String>) -> Unit
    )

    /**
     * 华为渠道归因上报
     */
    fun reportHuaweiAttribution(
        aid: String,
        cid: String,
        ts: String,
        accountId: String,
        userActionSetId: String,
        appId: String,
        callback: (Boolean, ReportAttributionResult, String, String, Pair<Map<String, String>, String>) -> Unit
    )

    /**
     * OPPO 渠道归因上报
     */
    fun reportOppoAttribution(
        aid: String,
        cid: String,
        ts: String,
        accountId: String,
        pkg: String,
        appId: String,
        callback: (Boolean, Any?, String, String, Pair<Map<String, String>, String>) -> Unit
    )

    /**
     * 荣耀渠道归因上报
     */
    fun reportHonorAttribution(
        aid: String,
        cid: String,
        ts: String,
        accountId: String,
        appId: String,
        callback: (Boolean, Any?, String, String, Pair<Map<String, String>, String>) -> Unit
    )

    /**
     * 应用激活/活跃上报
     */
    fun reportActive(
        appName: String,
        distinctId: String,
        channelName: String,
        callback: (Boolean, ActiveResult, String, String, Pair<Map<String, String>, String>) -> Unit
    )

    /**
     * 带时长参数的归因上报
     */
    fun reportWithDuration(
        aid: String,
        cid: String,
        ts: String,
        accountId: String,
        user_aciton_set_id: String,
        durationMs: Long,
        callback: (Boolean, Any?, String, String, Pair<Map<String, String>, String>) -> Unit
    )
}
