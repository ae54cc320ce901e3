package com.daltavia.core.market.model

import androidx.annotation.Keep

/**
 * What the Honor app store reports about this install: its result code, market and device ids,
 * and, parsed from its wise params, the click's track id (callback), campaign (aid), ad group
 * (cid), market type and account id.
 */
@Keep
data class HonorAttributionBean(
    var code: Int = -1,
    var marketId: String? = null,
    var deviceId: String? = null,
) {
    var callback: String? = null
    var aid: String? = null
    var cid: String? = null
    var marketType: String? = null
    var accountId: String? = null
    var clickTime: String? = null

    /** Valid when the store answered with code 0 and named the market type and account. */
    val isValid: Boolean
        get() = code == 0 && !marketType.isNullOrEmpty() && !accountId.isNullOrEmpty()
}
