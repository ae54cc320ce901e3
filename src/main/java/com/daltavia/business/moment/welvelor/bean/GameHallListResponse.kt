/*
 * Holds a page of lobby rooms together with its session and guide target ids.
 */
package com.daltavia.business.moment.welvelor.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class GameHallListResponse : BaseBean() {
    var lobby_rooms: List<GameHallItemBean>? = null
    var session_id: String? = null
    var guide_seat_id: Int? = null
    var guide_lobby_id: Long? = null
}
