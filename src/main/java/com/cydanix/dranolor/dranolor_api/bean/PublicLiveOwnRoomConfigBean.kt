package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The settings of the user's own room: the background and the table decoration in use (0 when
 * none is set) with the lists to pick from, whether chat is muted, what the user's level allows
 * and the level each setting needs.
 */
class PublicLiveOwnRoomConfigBean : BaseBean() {
    var bg_id: Int = 0
    var bg_list: List<PublicLiveOwnRoomBgItemBean>? = null
    var table_decoration_id: Int = 0
    var table_decoration_list: List<PublicLiveOwnRoomTableDecorationItemBean>? = null
    var is_chat_muted: Boolean = false
    var can_change_background: Boolean = false
    var can_change_table_decoration: Boolean = false
    var can_mute_chat: Boolean = false
    var background_required_level: Int = 0
    var table_decoration_required_level: Int = 0
    var chat_mute_required_level: Int = 0
}
