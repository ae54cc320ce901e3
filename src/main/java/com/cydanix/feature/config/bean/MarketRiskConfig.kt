package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A market package's risk settings, keyed by lower-case channel. */
class MarketRiskConfig : BaseBean() {
    var channel_settings: Map<String, ChannelSetting>? = null
}
