/*
 * Declares the base class for game hall RecyclerView adapters. Concrete subclasses supply full or
 * incremental loading, lookup, update and removal of GameHallItemBean rows keyed by string ids,
 * listener wiring, and guide display from lobby and seat ids. The base class itself only holds the
 * current game style, which callers set and subclasses read.
 */
package com.daltavia.business.moment.welvelor.adapter.interfaces

import androidx.recyclerview.widget.RecyclerView
import app.welvelor.callback.GameHallItemListener
import app.welvelor.model.GameHallItem
import com.daltavia.business.moment.welvelor.bean.GameHallItemBean

abstract class IGameHallListStyleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Replaces the whole list, while addData appends to it. Both accept a null list.
     */
    abstract fun setData(newItems: List<GameHallItemBean>?)
    abstract fun addData(newItems: List<GameHallItemBean>?)
    abstract fun getItems(): List<GameHallItemBean>?
    abstract fun getDisplayItems(): List<GameHallItemBean>?
    abstract fun indexOfId(id: String?): Int

    /**
     * 根据ID返回item_view的位置
     */
    abstract fun findPositionById(id: String?): Int
    abstract fun updateItem(item: GameHallItemBean)
    abstract fun containsId(id: String?): Boolean
    abstract fun setItemClickListener(listener: GameHallItem?)
    abstract fun setItemActionListener(listener: GameHallItemListener)
    abstract fun showGuide(
        guide_lobby_id: Long?,
        guide_seat_id: Int?,
        hasShowSeatGuide: Boolean,
        hasShowReadyGuide: Boolean
    )
    /**
     * Unlike the lookups above, this requires a non-null id.
     */
    abstract fun removeById(id: String)

    /** The game style (GameHallConfig entry) the list is shown for. */
    var gameStyle: GameHallItem? = null
        private set

    /**
     * Gives callers the only way to change gameStyle, because the property's setter is private. It
     * only stores the value and does not refresh any rows.
     */
    fun setGameStyle(style: GameHallItem?) {
        gameStyle = style
    }
}
