package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A market package's update settings, keyed by lower-case channel. */
class MarketUpdateConfig : BaseBean() {
    var channel_update_settings: Map<String, Map<String, String>>? = null
}
