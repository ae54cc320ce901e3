package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** The room recommended for a game type; room is null when none is open. */
class FindGameRoomResult : BaseBean() {
    var room: ListBean? = null
}
