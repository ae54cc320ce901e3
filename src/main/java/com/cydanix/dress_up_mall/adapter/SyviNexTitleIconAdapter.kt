/*
 * Shows a row of item icons on fixed-size tiles whose background colours cycle through `colors` by
 * position. The owner fills `items` through updateItems, and each bind sets the tile size from the
 * constructor values, then the colour, then loads the icon.
 */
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
import app.image2.ImageLoader

class SyviNexTitleIconAdapter(
    val itemWidth: Int = dpToPxInt(80),
    val itemHeight: Int = dpToPxInt(42),
) : RecyclerView.Adapter<SyviNexTitleIconAdapter.ItemHolder>() {

    var items = ArrayList<SyviNexContentBean>()

    /**
     * Replacing this list changes the tile colours. Entries are read by position modulo 3, so only
     * the first three are used.
     */
    var colors = listOf("#FFF0F7", "#FFFAE1", "#E8F2FF")

    fun getItem(position: Int): SyviNexContentBean = items[position]

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        // The size is applied on every bind because the layout params are shared with recycled
        // holders.
        holder.container.layoutParams.width = itemWidth
        holder.container.layoutParams.height = itemHeight
        // For example, position 4 gives 4 % 3 = 1, which is "#FFFAE1". The fallback applies only
        // when `colors` holds fewer entries than that index needs.
        holder.container.setNormalBackgroundColor(Color.parseColor(colors.getOrNull(position % 3) ?: "#FFF0F7"))
        holder.container.setPressedBackgroundColor(Color.parseColor(colors.getOrNull(position % 3) ?: "#FFF0F7"))
        ImageLoader.loadUrlDefault(holder.icon, item.icon_url)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.icon_item_layout, parent, false))
    }

    /**
     * The adapter is notified only when newItems is non-null, so clearing with null leaves the
     * drawn rows unchanged until the next notify.
     */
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
        val container = itemView.findViewById<StateConstraintLayout>(R.id.iconItemContainer)
        val icon = itemView.findViewById<ImageView>(R.id.iconItemImage)
    }
}
