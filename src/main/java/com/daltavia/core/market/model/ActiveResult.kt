package com.daltavia.core.market.model

import androidx.annotation.Keep

/** The server's answer to an activation report: 1 when the WeChat login should be shown. */
@Keep
data class ActiveResult(
    var show_wechat_login: Int = 0,
)
