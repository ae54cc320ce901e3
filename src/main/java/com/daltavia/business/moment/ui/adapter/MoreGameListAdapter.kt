/*
 * Shows game entries, each with an icon with an 8 dp corner radius and a nickname, in a
 * RecyclerView. Callers fill the public items list directly and must notify the adapter
 * themselves, since editing the list triggers no refresh. Each bind attaches a click handler that
 * looks up the listener through defaultListener and passes it the bound entry.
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

class MoreGameListAdapter : RecyclerView.Adapter<MoreGameListAdapter.MoreGameViewHolder>() {

    companion object {
        /**
         * Returns the adapter's private listener so the anonymous click handler can reach it, or
         * null when none is stored.
         */
        fun defaultListener(adapter: MoreGameListAdapter): GameSelectListener? = adapter.momentMoreGameListener
    }

    // Never assigned, so item clicks currently have no effect.
    private var momentMoreGameListener: GameSelectListener? = null

    interface GameSelectListener {
        fun onGameSelected(item: MomentTopEnterBean)
    }

    val items = mutableListOf<MomentTopEnterBean>()

    class MoreGameViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        // Both views are looked up once per holder and are null if the inflated layout lacks the
        // id.
        val icon: ImageView? = view.findViewById(R.id.icon)

        val nickname: TextView? = view.findViewById(R.id.nickname)
    }

    override fun onBindViewHolder(holder: MoreGameViewHolder, position: Int) {

        // Throws if position is past the end of items, so items must not shrink without notifying
        // the adapter.
        val data = items[position]

        ImageLoader.loadImage(
            holder.icon,
            data.icon,
            radius = 8.dpToPx()
        )

        holder.nickname?.text = data.nickname

        // A fresh handler is set on every bind and captures this row's entry, so a recycled view
        // never reports the entry it showed before.
        holder.itemView.setOnClickListener(
            object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // The listener is read at click time rather than at bind time.
                    defaultListener(this@MoreGameListAdapter)?.onGameSelected(data)
                }
            }
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreGameViewHolder {

        return MoreGameViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_more_game, parent, false)
        )
    }

    override fun getItemCount() = items.size
}
