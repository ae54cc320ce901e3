/*
 * Describes one lobby room with its players and opening time. It derives the current user's seat
 * and the seconds left until it opens.
 */
package com.daltavia.business.moment.welvelor.bean

import androidx.annotation.Keep
import app.time.ServerClock
import com.daltavia.core.common.bean.BaseBean
import app.session.AuthSession

@Keep
class GameHallItemBean : BaseBean() {
    var lobby_id: String? = null
    var related_room_id: Int? = null
    var will_be_open_at: Long = 0
    var players: List<LobbyRoomPlayer>? = null
    var state = 0
        private set

    /**
     * 获取当前用户所在位置
     */
    val mySeatNum: Int?
        get() {
            // Returns -1 when the current user matches no player. The result is null only when
            // players itself is null.
            val index = players?.indexOfFirst { it?.user_id == AuthSession.getUserId() }
            return index
        }
    
    /**
     * Treats will_be_open_at as seconds. With 1000 stored and a server clock of 995000 ms, this
     * gives 5, and it goes negative once that time has passed.
     */
    val openAtSeconds: Long
        get() = will_be_open_at - (ServerClock.currentTimeMillis() / 1000)
}
