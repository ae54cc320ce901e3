package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** One channel's risk setting: it applies from build tag code_tag on. */
class ChannelSetting : BaseBean() {
    var code_tag: String? = null
    var game_enable: PlaymateGlobalSetting? = null
    var ai_chat: PlaymateGlobalSetting? = null
    var location_enable: PlaymateGlobalSetting? = null
    var cp_bell: PlaymateGlobalSetting? = null
    /** Whether the channel closes the CP blind box gift tab. */
    var gift_tab_cp_blind: PlaymateGlobalSetting? = null
    var wallet: PlaymateGlobalSetting? = null
    var garden_enable: PlaymateGlobalSetting? = null
    var conversation_count: ConversationCount? = null

    class ConversationCount : BaseBean() {
        var switch: Boolean? = null
        var max_conversation_count: Int? = null
    }
}
