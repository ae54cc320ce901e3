package app.recommend

import android.content.Context
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.analytics3.sdkLogger
import app.util7.JsonUtils

/**
 * 提供推荐上下文的 Provider 实现
 */
class RecommendProviderImpl: RecommendProvider {
    private val tag = RecommendProviderImpl::class.java.simpleName

    override fun handleEvent(event: AnalyticsEvent) {
    }

    /**
     * Returns the event's properties as a string only when both the event and its properties are
     * non-null; otherwise returns null.
     */
    override fun getRecommendContext(event: AnalyticsEvent?): String? {
        sdkLogger.i(tag, "getRecommendContext :: event = $event")
        event?.let {
            it.put("isTest", getTestFlag())
            val properties = it.properties
            if (properties != null) {
                it.put("isTest", getTestFlag())
                JsonUtils.toJson(it) ?: return null
                val context = properties.toString()
                sdkLogger.i(tag, "getRecommendContext :: recommend context = $context")
                return context
            }
        }
        return null
    }

    /**
     * Maps the SDK debug (test) setting to 1 or 0 so it can be stored as an event value.
     */
    fun getTestFlag(): Int {
        val isTest = AnalyticsSdk.config.debug
        return if (isTest) 1 else 0
    }

    /**
     * Only logs the configured recommend url and encrypt mode, and always reports success. attach
     * and start keep the empty defaults of PermissionApi.
     */
    override fun initialize(context: Context): Boolean {
        sdkLogger.i(tag, "initialize :: " +
                "url = ${AnalyticsSdk.config.recommendApiUrl} " +
                "encrypt type = ${AnalyticsSdk.config.recommendEncryptMode}")
        return true
    }
}
