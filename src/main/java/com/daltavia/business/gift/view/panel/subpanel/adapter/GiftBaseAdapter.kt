/*
 * Base adapter for gift sub-panel grids. It holds the gift list, the selected gift and its
 * position, and for each position decides whether to draw a gift cell or a blank cell. setData2
 * supplies the context that subclasses use to inflate views and the orientation that decides
 * whether a fixed item width is applied. Subclasses implement only bindBlankItem and bindGiftItem.
 * fixedItemCount lets the grid show more cells than there are gifts, and the extra cells are
 * padded with blanks.
 */
package com.daltavia.business.gift.view.panel.subpanel.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.common.panel.IGiftSubPanel
import app.res.values.GiftConfig.logger
import app.live.room.PanelPage
import app.common.util.isNullish
abstract class GiftBaseAdapter<T : RecyclerView.ViewHolder> : IGiftSubPanel.IAdapter<T>() {

    protected val tag = GiftBaseAdapter::class.java.simpleName

    private var dataSource: PanelPage? = null

    /**
     * When positive, this replaces the gift count as the item count. For example, 8 with 5 gifts
     * binds positions 5 to 7 as blank cells.
     */
    var fixedItemCount : Int = 0

    var context: Context? = null
        private set

    var selectedPosition: Int? = null

    /**
     * Redraws the previously selected row so its highlight clears, then redraws the new row. With
     * no previous selection, only the new row refreshes.
     */
    override fun setSelectItem2(gift: Gift?, position: Int) {
        currentGift = gift
        selectedPosition?.let { notifyItemChanged(it) }
        selectedPosition = position
        notifyItemChanged(position)
    }

    var listener: IGiftSubPanel.AnimationListener? = null

    var currentGift: Gift? = null
        private set

    override fun getSelectItem2(): Gift? {
        return currentGift
    }

    override fun getSelectPosition2(): Int? {
        return selectedPosition
    }

    protected var orientation: IGiftSubPanel.Orientation = IGiftSubPanel.Orientation.HORIZONTAL

    val gifts: MutableList<Gift> = mutableListOf()

    /**
     * Applied as the layout width of each cell in horizontal mode. The default -1 equals
     * ViewGroup.LayoutParams.MATCH_PARENT.
     */
    var itemWidth = -1

    /**
     * Replaces the list contents but sends no change notification. It also leaves the current
     * selection untouched.
     */
    override fun setData2(context: Context?, gifts: List<Gift>?, dataSource: PanelPage?, orientation: IGiftSubPanel.Orientation) {
        logger.i(tag, "setData::orientation=${orientation.name} size=${gifts?.size} ")
        this.context = context
        this.dataSource = dataSource
        this.gifts.clear()
        this.orientation = orientation
        gifts?.let {
            this.gifts.addAll(gifts)
        }
    }

    override fun setListener2(listener: IGiftSubPanel.AnimationListener?) {
        this.listener = listener
    }

    override fun setCurrentGift(gift: Gift?) {
        currentGift = gift
    }

    abstract fun bindBlankItem(holder: T)
    abstract fun bindGiftItem(holder: T, position: Int)

    override fun onBindViewHolder(holder: T, position: Int) {
        if (orientation == IGiftSubPanel.Orientation.HORIZONTAL) {
            holder.itemView.applyItemWidth()
        }
        // A cell is blank when the position is past the end of the list, when the id is missing or
        // not positive (a null id becomes 0, and 0 <= 0), or when the name is nullish.
        if (position >= gifts.size || gifts[position]?.id?:0 <= 0 ||
                gifts[position]?.name.isNullish()) {
            logger.d(tag, "onBindViewHolder:: position=$position showBlankItem")
            bindBlankItem(holder)
            return
        }
        logger.d(tag, "onBindViewHolder:: position=$position showItem")
        bindGiftItem(holder, position)
    }

    override fun getItemCount(): Int {
        // The count is always at least gifts.size unless fixedItemCount is positive.
        return if (fixedItemCount <= 0) gifts.size else fixedItemCount
    }

    private fun View.applyItemWidth() {
        // A view that has no layout params yet keeps its own width.
        val params = this.layoutParams ?: return
        params.width = itemWidth
        this.layoutParams = params
        logger.d(this@GiftBaseAdapter.tag, "onBindViewHolder :: itemWidth = $itemWidth")
    }

}
