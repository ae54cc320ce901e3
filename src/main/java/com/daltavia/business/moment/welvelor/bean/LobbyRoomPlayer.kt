/*
 * Describes one lobby player with profile fields and kick-out timing. status 1 means normal and 2
 * means waiting to be kicked.
 */
package com.daltavia.business.moment.welvelor.bean

import androidx.annotation.Keep
import app.time.ServerClock
import com.daltavia.core.common.bean.BaseBean

@Keep
class LobbyRoomPlayer : BaseBean() {
    var user_id: String? = null
    var user_sex: Int = 0
    var user_name: String? = null
    var user_avatar: String? = null
    var user_frame: String? = null
    /**
     * 踢出时间(进入房间正常状态，踢出时间为0)
     * 服务端返回的秒时间戳
     */
    var will_be_kick_at: Long = 0
    /**
     *  1-正常；2-等待踢出；
     */
    var status = 1

    /**
     * Gives the seconds left until the kick, measured in seconds against the server clock. A
     * stored 100 with a clock of 95000 ms gives 5. In the normal state will_be_kick_at is 0, so
     * the result is negative.
     */
    val kickoutSeconds: Long
        get() = will_be_kick_at - (ServerClock.currentTimeMillis() / 1000)
}
