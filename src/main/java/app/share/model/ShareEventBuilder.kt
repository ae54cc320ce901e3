/*
 * Builds the android_share_share analytics event. Each setter puts one property and returns the
 * builder so calls can be chained. A null argument is stored as a fallback text instead of being
 * skipped.
 */
package app.share.model

import analytics.event2.AnalyticsEvent
import app.share.core.ShareServiceType
import app.share.type.ShareContentType
import app.share.type.ShareScene

/**
 * 分享的事件生成类
 */
class ShareEventBuilder : AnalyticsEvent("android_share_share", false) {

    /**
     * 分享场景
     */
    fun setScene(shareScene: ShareScene?): ShareEventBuilder {
        put("android_share_share_scene", shareScene?.name ?: "unknown")
        return this
    }

    /**
     * 分享的内容类型
     */
    fun setShareType(shareType: ShareContentType?): ShareEventBuilder {
        put("android_share_share_type", shareType?.name ?: "unknown")
        return this
    }

    /**
     * 分享的服务渠道类型
     */
    fun setServiceType(serviceType: ShareServiceType): ShareEventBuilder {
        put("android_share_share_service_name", serviceType.name)
        return this
    }

    /**
     * 错误的描述信息，如分享成功，则情况填入值为 `success`
     */
    fun setError(error: String?): ShareEventBuilder {
        // A null error becomes "error: unknown"; callers pass "success" when the share went
        // through.
        put("android_share_share_error", error ?: "error: unknown")
        return this
    }
}
