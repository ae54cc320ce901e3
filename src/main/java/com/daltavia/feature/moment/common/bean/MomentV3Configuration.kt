package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The moment module's settings as the server sends them (kept as JSON in storage by
 * MomentConfigLoader): the emoji codes offered as one-tap replies under a moment.
 */
class MomentV3Configuration : BaseBean() {
    var common_use_emoji: ArrayList<String>? = null
}
