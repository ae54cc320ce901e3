package com.cydanix.core.common.data.live

import java.io.Serializable

/** A game of the play-together match: its tab and the look and timing of its matching dialog. */
class GameMatchExtras : Serializable {
    var game_ty: Int? = null
    var game_name: String? = null
    var tab_selected: Boolean = false
    var bg_url: String? = null
    var bg_text: String? = null
    var tie_wait_time: Int? = null
    var window_timeout: Int? = null
    /** The seats of the match (6 when absent). */
    var max_member_count: Int? = null
}
