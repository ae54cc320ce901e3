package com.cydanix.core.common.data.live

import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.daltavia.core.common.bean.BaseBean

/**
 * One page of the play-together page's recommended rooms; has_more tells whether another page follows.
 */
class RecomRoomWrapper : BaseBean() {
    var room_list: List<PublicRoomListData>? = null
    var has_more: Boolean? = null
}
