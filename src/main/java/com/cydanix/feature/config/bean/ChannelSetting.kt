package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** One channel's risk setting: it applies from build tag code_tag on. */
class ChannelSetting : BaseBean() {
    var code_tag: String? = null
    var game_enable: PlaymateGlobalSetting? = null
}
