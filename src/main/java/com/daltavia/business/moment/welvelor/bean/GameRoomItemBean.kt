/*
 * Describes a game room with its status, timing and seats. Every read of seats returns a fresh
 * copy sorted by mic_index, and online_players is derived from that copy.
 */
package com.daltavia.business.moment.welvelor.bean

import androidx.annotation.Keep
import app.time.ServerClock
import com.daltavia.core.common.bean.BaseBean

@Keep
class GameRoomItemBean : BaseBean() {
    // 房间Id
    var room_id: Int? = null

    // 0初始（没有麦位）1马上开始 2游戏中
    var status: Int? = null

    // 游戏类型
    var game_type: Int? = null
    var room_type = 0

    // 0秒开始倒计时
    var will_be_open_at: Long = 0

    /**
     * Only status 2 counts as in game, so a null status or the values 0 and 1 give false.
     */
    val isGaming: Boolean
        get() = status == 2

    // 房间人数麦位
    var seats: List<GameSeatItem>? = null
        get() = field?.sortedWith(MicIndexComparator())

    // 游戏开始倒计时
    val openAtSeconds: Long
        get() = will_be_open_at - (ServerClock.currentTimeMillis() / 1000)

    // 在线玩家（非空麦位）
    var online_players: List<GameSeatItem>? = null
        get() = seats?.filterNot { it.user_id.isNullOrEmpty() }
            ?: emptyList()

    /**
     * compareValues puts a null mic_index before any number, so indexes null, 3 and 0 sort as
     * null, 0, 3.
     */
    private class MicIndexComparator : Comparator<GameSeatItem> {
        override fun compare(o1: GameSeatItem, o2: GameSeatItem) =
            compareValues(
                o1.mic_index,
                o2.mic_index
            )
    }
}
