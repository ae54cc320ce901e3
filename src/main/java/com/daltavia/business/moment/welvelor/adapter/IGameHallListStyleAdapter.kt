/*
 * Abstract adapter contract for game hall lists of GameHallItemBean: subclasses expose the full
 * and filtered item lists, replace or append data, and find, select, update or remove items by id.
 * They also take a select listener and a data-change listener.
 */
package com.daltavia.business.moment.welvelor.adapter

import app.core.game.hall.listener.select.OnSelectListener
import app.core.game.hall.listener.change.DataChangeListener
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.welvelor.bean.GameHallItemBean

abstract class IGameHallListStyleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getItems(): MutableList<GameHallItemBean>

    abstract fun getFilteredItems(): MutableList<GameHallItemBean>

    abstract fun setData(data: MutableList<GameHallItemBean>)

    abstract fun addData(data: MutableList<GameHallItemBean>)

    abstract fun setOnSelectListener(listener: OnSelectListener)

    abstract fun setDataChangeListener(listener: DataChangeListener)

    abstract fun getItemPosition(id: String?): Int

    abstract fun indexOfItem(id: String?): Int

    abstract fun containsItem(id: String?): Boolean

    abstract fun selectItem(id: String?)

    /**
     * Unlike the String-id lookups above, this one takes a Long id, plus the new status and
     * selected and unlocked flags.
     */
    abstract fun updateItemStatus(id: Long?, status: Int?, isSelect: Boolean, isHasUnlocked: Boolean)

    abstract fun removeItem(item: GameHallItemBean?)
}
