/*
 * Shows a horizontal list of wearable items, each with an icon, a name, days left until expiry and
 * a wear or take-off button. The owner fills `items` through updateItems and registers one
 * callback with setItemClickListener. Each bind reads the item's `is_using` and `selected` flags
 * to choose the button label and the background. A tap on the card changes `selected` in place
 * across the list, while selectItem sets `selected` and `is_using` together, and each ends with a
 * full redraw.
 */
package com.cydanix.dress_up_mall.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dpToPxInt
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader
import app.util7.DateUtils

/**
 * `itemStyle` 2 gives wide cards and any other value gives narrow ones. The value is read on every
 * bind, so a change shows only after the next redraw.
 */
class SyviNexTitleAdapter(
    var itemStyle: Int = 1,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ITEM = 1
    }

    // type: 1 = wear, 2 = take off, 3 = item selected
    private var itemClickListener: ((type: Int, pos: Int, item: SyviNexContentBean) -> Unit)? = null

    /**
     * Shared by binding, the click handlers and selectItem. The flags on its beans are changed in
     * place, so the owner's own references to the same beans see these changes.
     */
    private var items = ArrayList<SyviNexContentBean>()

    class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val container = itemView.findViewById<FrameLayout>(R.id.itemContainer)
        val icon = itemView.findViewById<ImageView>(R.id.itemIcon)
        val title = itemView.findViewById<TextView>(R.id.itemTitle)
        val expireText = itemView.findViewById<TextView>(R.id.itemExpireText)
        val actionButton = itemView.findViewById<TextView>(R.id.itemActionButton)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    /**
     * There is no bounds check, so the position must lie within `items`.
     */
    fun getItem(position: Int): SyviNexContentBean = items[position]

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_layout, parent, false))
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, item: SyviNexContentBean, pos: Int) {
        (holder.container.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            if (itemStyle == 2) {
                it.width = dpToPxInt(160)
            } else {
                it.width = dpToPxInt(104)
            }
            holder.container.layoutParams = it
        }
        ImageLoader.loadUrlDefault(holder.icon, item.icon_url)
        holder.title.text = item.name.orEmpty()
        // `package_gift_expire` is compared to the current time in whole seconds, so it is taken
        // as epoch seconds. For example, if it lies 172800 seconds ahead, getDayCount receives
        // 172800.
        holder.expireText.text = "${DateUtils.getDayCount(item.package_gift_expire - System.currentTimeMillis() / 1000)}天到期"
        if (item.is_using) {
            holder.actionButton.text = "摘下"
        } else {
            holder.actionButton.text = "佩戴"
        }
        if (item.selected) {
            holder.container.setBackgroundResource(R.drawable.bg_item_selected)
        } else {
            holder.container.setBackgroundResource(R.drawable.bg_item_normal)
        }
        // The label and the event type both follow `is_using`: type 2 when the item is worn,
        // otherwise type 1. `pos` is the position captured at this bind, and it stays current
        // because every change triggers a full rebind.
        holder.actionButton.setOnClickListener(object : NoDoubleClickListener() {

            override fun onNoDoubleClick(v: View?) {
                if (item.is_using) {
                    itemClickListener?.invoke(2, pos, item)
                } else {
                    itemClickListener?.invoke(1, pos, item)
                }
            }
        })
        holder.container.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The callback runs before the selection flags change, so inside it the previous
                // item still reads as selected.
                itemClickListener?.invoke(3, pos, item)
                items.forEachIndexed { index, syviNexContentBean ->
                    syviNexContentBean.selected = index == pos
                }
                notifyDataSetChanged()
            }
        })
    }

    /**
     * Makes exactly one item both selected and in use and clears both flags on all the others. An
     * out-of-range position clears every item.
     */
    fun selectItem(position: Int) {
        items.forEachIndexed { index, syviNexContentBean ->
            if (index == position) {
                syviNexContentBean.selected = true
                syviNexContentBean.is_using = true
            } else {
                syviNexContentBean.selected = false
                syviNexContentBean.is_using = false
            }
        }
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: (type: Int, pos: Int, item: SyviNexContentBean) -> Unit) {
        this.itemClickListener = listener
    }

    /**
     * With isClear true and newItems null, the list is emptied and redrawn. With isClear false and
     * newItems null, nothing happens.
     */
    fun updateItems(newItems: List<SyviNexContentBean>?, isClear: Boolean) {
        if (isClear) {
            this.items.clear()
            if (newItems == null) {
                notifyDataSetChanged()
            }
        }
        // Redraw is requested when newItems is non-null or the list was cleared. With isClear false
        // the new items are appended.
        newItems?.let {
            this.items.addAll(it)
            notifyDataSetChanged()
        }
    }
}
