package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A game offered in live rooms (live_game_config.game_list). */
class GameInfoBean : BaseBean() {
    var game_type: Int? = null
    var name: String? = null
    var icon: String? = null
    var show_room_mode: List<Int>? = null
    var game_id: String? = null
    var share_content: String? = null
    var game_support_version: String? = null
    var zego_game_id: String? = null
    var tt_game_id: String? = null
    var mesh_game_id: String? = null
    /** The game container's background colour, as a hex string such as #000000. */
    var game_containerview_bgcolor_hex: String? = null
}
