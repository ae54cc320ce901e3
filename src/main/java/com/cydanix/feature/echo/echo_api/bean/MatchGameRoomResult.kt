package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A game-player match step: the matched room (room_id, or room), and the page to ask next. */
class MatchGameRoomResult : BaseBean() {
    var room_id: Int? = null
    var room: ListBean? = null
    var next_page: Int? = null
}
