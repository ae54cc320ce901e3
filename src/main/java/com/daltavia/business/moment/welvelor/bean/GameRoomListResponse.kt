/*
 * Holds the room list and the room the current user occupies.
 */
package com.daltavia.business.moment.welvelor.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class GameRoomListResponse : BaseBean() {
    var room_list: List<GameRoomItemBean>? = null
    var my_room_id: Int? = null
}
