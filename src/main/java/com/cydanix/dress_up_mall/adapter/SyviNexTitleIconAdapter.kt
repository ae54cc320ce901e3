package com.cydanix.dress_up_mall.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dpToPxInt
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout
import image.ImageLoader
import app.resources2.LayoutIds
import app.resources2.ViewIds

class SyviNexTitleIconAdapter(
    val itemWidth: Int = dpToPxInt(80),
    val itemHeight: Int = dpToPxInt(42),
) : RecyclerView.Adapter<SyviNexTitleIconAdapter.ItemHolder>() {

    var items = ArrayList<SyviNexContentBean>()

    /**
     * Row backgrounds cycle by position: positions 0, 3 and 6 use the first colour.
     */
    var colors = listOf("#FFF0F7", "#FFFAE1", "#E8F2FF")

    fun getItem(position: Int): SyviNexContentBean = items[position]

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        // The size comes from the constructor and is applied on every bind, whatever the layout
        // file sets.
        holder.container.layoutParams.width = itemWidth
        holder.container.layoutParams.height = itemHeight
        // getOrNull falls back to the first colour if colors is replaced by a shorter list.
        // Pressed and normal colours match, so a press shows no change.
        holder.container.setNormalBackgroundColor(Color.parseColor(colors.getOrNull(position % 3) ?: "#FFF0F7"))
        holder.container.setPressedBackgroundColor(Color.parseColor(colors.getOrNull(position % 3) ?: "#FFF0F7"))
        ImageLoader.loadUrlDefault(holder.icon, item.icon_url)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.iconItemLayout, parent, false))
    }

    fun updateItems(newItems: List<SyviNexContentBean>?, isClear: Boolean) {
        if (isClear) {
            this.items.clear()
        }
        newItems?.let {
            this.items.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size

    class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val container = itemView.findViewById<StateConstraintLayout>(ViewIds.iconItemContainer)
        val icon = itemView.findViewById<ImageView>(ViewIds.iconItemImage)
    }
}
