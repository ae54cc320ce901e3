/*
 * Binds a list of gifts to selectable rows and keeps at most one marked through each Gift's
 * selected flag. setData loads the list and picks the starting selection. A row click moves the
 * flag, redraws every row and passes the clicked gift to onItemSelected. selectedGift reads the
 * flag back.
 */
package com.cydanix.zalvonor.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader

class SwitchZalvonorAdapter : RecyclerView.Adapter<SwitchZalvonorAdapter.ViewHolder>() {
    /**
     * Holds the same Gift objects given to setData, so setting their selected flags here changes
     * the caller's objects too.
     */
    val gifts = ArrayList<Gift>()
    /**
     * Called after a click has moved the selection, with the clicked gift.
     */
    var onItemSelected: ((Gift) -> Unit)? = null

    /**
     * Returns null when the list is empty or no gift is flagged.
     */
    val selectedGift: Gift?
        get() = gifts.firstOrNull { it.selected }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_switch_zalvonor, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val gift = gifts[position]
        // Both branches set the background and both text colors, so a recycled row never keeps the
        // previous row's styling.
        if (gift.selected) {
            holder.container.setBackgroundResource(R.drawable.selected_bg)
            holder.nameText.setTextColor(Color.parseColor("#4D5AD5"))
            holder.priceText.setTextColor(Color.parseColor("#994D5AD5"))
        } else {
            holder.container.setBackgroundResource(R.drawable.unselected_bg)
            holder.nameText.setTextColor(Color.parseColor("#D9000000"))
            holder.priceText.setTextColor(Color.parseColor("#999999"))
        }
        ImageLoader.loadUrl(holder.icon, gift.icon_url)
        holder.nameText.text = gift.name
        // Cost types 0 and 1 each append their own currency label to the price, and any other type
        // shows the bare number.
        when (gift.cost_type) {
            0 -> holder.priceText.text = "${gift.price}金币"
            1 -> holder.priceText.text = "${gift.price}小猪券"
            else -> holder.priceText.text = gift.price.toString()
        }
        // Only status 2 shows the owned badge. A null extra or any other status hides it, which
        // also clears a badge left on a recycled view.
        if (gift.extra?.zalvonor_status == 2) {
            holder.statusText.setBackgroundResource(R.drawable.owned_bg)
            holder.statusText.text = "已拥有"
            holder.statusText.makeVisible()
        } else {
            holder.statusText.gone()
        }
        holder.divider.gone()
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The click selects the position this row was bound at and clears every other
                // flag.
                gifts.forEachIndexed { index, item -> item.selected = (index == position) }
                // Rebinds all rows so the row that was selected before is redrawn with unselected
                // styling.
                notifyDataSetChanged()
                onItemSelected?.invoke(gift)
            }
        })
    }

    override fun getItemCount(): Int = gifts.size

    // Selects the gift currently in use, or the first one if none is in use.
    fun setData(gifts: List<Gift>) {
        this.gifts.clear()
        this.gifts.addAll(gifts)
        // For example, if the gift at index 2 is in use, only index 2 is selected. If none is in
        // use, index 0 is selected. An empty list selects nothing.
        val selectedIndex = this.gifts.indexOfFirst { it.extra?.is_using == true }
        this.gifts.forEachIndexed { index, gift ->
            gift.selected = if (selectedIndex >= 0) index == selectedIndex else index == 0
        }
        notifyDataSetChanged()
    }

    /**
     * Looks up each child view once per inflated row, so binding does not search again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: FrameLayout = itemView.findViewById(R.id.CONTAINER)
        val icon: ImageView = itemView.findViewById(R.id.ICON)
        val nameText: TextView = itemView.findViewById(R.id.NAME_TEXT)
        val priceText: TextView = itemView.findViewById(R.id.PRICE_TEXT)
        val statusText: TextView = itemView.findViewById(R.id.STATUS_TEXT)
        val divider: TextView = itemView.findViewById(R.id.DIVIDER)
    }
}
