package app.analytics.timed

import analytics.event2.AnalyticsEvent

/**
 * Built with an empty event name; the setters below only add properties.
 */
open class EventBuilder : AnalyticsEvent(name = "") {

    /**
     * 设置停留时间
     * @param costTime 停留时间
     */
    fun setCostTime(costTime: Long): EventBuilder {
        put(key = "costTime", value = costTime)
        // Every setter returns this, so calls chain, e.g. setPage(p).setResId(r).
        return this
    }

    /**
     * 设置实验 id
     * @param extId 实验 id
     * @param requireDecrypt 是否需要解密
     */
    fun setExtId(extId: String?, requireDecrypt: Boolean = false): EventBuilder {
        // Key is exp_id despite the parameter name extId; requireDecrypt is forwarded to put.
        put(key = "exp_id", value = extId, requireDecrypt = requireDecrypt)
        return this
    }

    /** Sets the experiment id under exp_id. */
    fun setExpId(expId: String?, requireDecrypt: Boolean = false): EventBuilder {
        put(key = "exp_id", value = expId, requireDecrypt = requireDecrypt)
        return this
    }

    /**
     * 设置当前页面
     * @param page 当前页面
     */
    fun setPage(page: String?): EventBuilder {
        put(key = "page", value = page)
        return this
    }

    /**
     * 设置推荐 id
     * @param recomId 推荐 id
     * @param requireDecrypt 是否需要解密
     */
    fun setRecomId(recomId: String?, requireDecrypt: Boolean = false): EventBuilder {
        put(key = "recom_id", value = recomId, requireDecrypt = requireDecrypt)
        return this
    }

    /**
     * 设置页面跳转的当前页
     * @param page 当前页面
     */
    fun setReferPage(page: String?): EventBuilder {
        // Keys referPage and costTime are camelCase while exp_id and recom_id use underscores.
        put(key = "referPage", value = page)
        return this
    }

    /**
     * 设置资源位 id
     * @param resId 资源位 id
     * @param requireDecrypt 是否需要解密
     */
    fun setResId(resId: String?, requireDecrypt: Boolean = false): EventBuilder {
        // Stored under the short key rid.
        put(key = "rid", value = resId, requireDecrypt = requireDecrypt)
        return this
    }
}
