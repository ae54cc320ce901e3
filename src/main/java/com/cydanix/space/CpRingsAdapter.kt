/*
 * Shows Gift entries as rows with an icon and a name, using the item_cp_ring layout. setData
 * replaces the whole list and redraws every row. The adapter keeps its own list of the entries, so
 * adding to or removing from the caller's list has no effect until setData is called again.
 */
package com.cydanix.space

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.core.common.data.gift.Gift

class CpRingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val gifts = ArrayList<Gift>()

    class CpSpaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_ring_icon)
        val name: TextView = itemView.findViewById(R.id.tv_ring_name)
    }

    override fun getItemCount(): Int = gifts.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates a CpSpaceViewHolder.
        val h = viewHolder as CpSpaceViewHolder
        val gift = gifts[position]

        ImageLoader.loadImage(h.icon, gift.icon_url)
        h.name.text = gift.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_cp_ring, parent, false)
        return CpSpaceViewHolder(v)
    }

    /**
     * A null list leaves the adapter empty.
     */
    fun setData(gifts: List<Gift>?) {
        this.gifts.clear()
        gifts?.let { this.gifts.addAll(it) }
        notifyDataSetChanged()
    }
}
