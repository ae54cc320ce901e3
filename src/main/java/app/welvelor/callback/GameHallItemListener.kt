/*
 * Callbacks for click, show and long-click on a game hall item, each given its index and bean.
 */
package app.welvelor.callback

import com.daltavia.business.moment.welvelor.bean.GameHallItemBean

interface GameHallItemListener {
    fun onHallItemClick(index: Int, itemBean: GameHallItemBean)
    fun onHallItemShow(index: Int, itemBean: GameHallItemBean)
    fun onHallItemLongClick(index: Int, itemBean: GameHallItemBean)
}
