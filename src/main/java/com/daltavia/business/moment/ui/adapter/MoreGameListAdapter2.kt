/*
 * Shows game entries like MoreGameListAdapter, but inflates item_more_game2, reads the icon2 view
 * and lets callers register a click listener. setData replaces the whole list and redraws. Each
 * bind loads the icon with an 8 dp radius and attaches a handler that looks up the listener when
 * clicked and passes it the bound entry.
 */
package com.daltavia.business.moment.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import resources.R
import com.cydanix.dpToPx
import com.daltavia.business.moment.bean.MomentTopEnterBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class MoreGameListAdapter2 : RecyclerView.Adapter<MoreGameListAdapter2.MoreGameViewHolder>() {
    companion object {
        fun defaultListener(adapter: MoreGameListAdapter2): ItemClickListener? = adapter.momentMoreGameListener
    }

    private var momentMoreGameListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemClick(item: MomentTopEnterBean)
    }

    /**
     * Passing null clears the listener, after which clicks do nothing. The change also reaches
     * rows that are already bound, because handlers read the field at click time.
     */
    fun setOnItemClickListener(listener: ItemClickListener?) {
        momentMoreGameListener = listener
    }

    /**
     * Copies the entries into items, so later changes to the caller's list do not reach the
     * adapter. An empty list leaves the adapter with no rows.
     */
    fun setData(list: List<MomentTopEnterBean>) {
        items.clear()
        items.addAll(list)
        // Redraws every row, since no per-item change is computed.
        notifyDataSetChanged()
    }

    val items = mutableListOf<MomentTopEnterBean>()

    class MoreGameViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        // Looks up icon2 rather than icon, and is null if the layout lacks that id.
        val icon: ImageView? = view.findViewById(R.id.icon2)

        val nickname: TextView? = view.findViewById(R.id.nickname)
    }

    override fun onBindViewHolder(holder: MoreGameViewHolder, position: Int) {

        val data = items[position]

        ImageLoader.loadImage(
            holder.icon,
            data.icon,
            radius = 8.dpToPx()
        )

        holder.nickname?.text = data.nickname

        holder.itemView.setOnClickListener(
            object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    defaultListener(this@MoreGameListAdapter2)?.onItemClick(data)
                }
            }
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreGameViewHolder {

        return MoreGameViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_more_game2, parent, false)
        )
    }

    override fun getItemCount() = items.size
}
