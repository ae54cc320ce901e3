/*
 * Plain data holder for an attribution response. isValid accepts it only when statusCode is 200
 * and adSmartChannelId is non-empty, so a default instance is invalid.
 */
package com.daltavia.core.market.model

import androidx.annotation.Keep

@Keep
data class OppoAttributionBean(
    /**
     * 请求结果状态码，若成功返回200，其他返回值失败
     */
    var statusCode: Int = -1,
    var adId: String? = null,
    var trackId: String? = null,
    var downloadStartTime: String? = null,
    var adSmartChannelId: String? = null
) {
    fun isValid(): Boolean = statusCode == 200 && !adSmartChannelId.isNullOrEmpty()
}
