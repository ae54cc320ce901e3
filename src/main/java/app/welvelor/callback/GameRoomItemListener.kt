/*
 * Callbacks for click and show on a game room item, with index and bean.
 */
package app.welvelor.callback

import com.daltavia.business.moment.welvelor.bean.GameRoomItemBean

interface GameRoomItemListener {
    fun onRoomItemClick(index: Int, itemBean: GameRoomItemBean)
    fun onRoomItemShow(index: Int, itemBean: GameRoomItemBean)
}
