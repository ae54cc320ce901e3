package com.daltavia.core.market.model

import androidx.annotation.Keep

/**
 * The referrer the Huawei app market keeps for this install: the click id (cid), click and
 * install times, and the track id JSON that holds the ad's callback and task ids.
 */
@Keep
data class HuaweiAttributionBean(
    var cid: String? = null,
    var clickTime: String? = null,
    var installBeginTime: String? = null,
    var installFinishTime: String? = null,
    var trackId: String? = null,
)
