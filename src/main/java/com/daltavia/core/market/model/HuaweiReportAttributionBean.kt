package com.daltavia.core.market.model

import androidx.annotation.Keep

/**
 * The Huawei attribution as it is reported: the ad's callback, task and sub-task ids, the click
 * time, and the package name and ad id taken from the channel.
 */
@Keep
data class HuaweiReportAttributionBean(
    var callback: String? = null,
    var taskId: String? = null,
    var subTaskId: String? = null,
    var clickTime: String? = null,
    var packageName: String? = null,
    var adId: String? = null,
)
