package com.cydanix.core.common.data.live

/** The current room as a web page asks for it. */
class WebRoomData {
    var room_id: String? = null
    var member_count: Int = 0
    var is_playing_game: Boolean = false
}
