/*
 * Binds one "play together" list entry from a ListBean into a recycled RecyclerView row, for use
 * in a RecyclerItem-based list. onBindView loads the leader's circular avatar and sets the title.
 * It shows either the pretty ID or the plain room ID. It then forwards row clicks to the optional
 * listener.
 */
package com.cydanix.feature.echo.echo_api.adapter

import app.image2.ImageLoader

import com.cydanix.feature.echo.echo_api.adapter.R

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.base.RecyclerItem
import com.cydanix.feature.echo.echo_api.bean.ListBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PlayTogetherType(
    private val context: Context?,
    val item: ListBean?,
    val listener: OnPlayTogetherClickListener?
) : RecyclerItem<ListBean?, RecyclerView.ViewHolder>(item) {

    interface OnPlayTogetherClickListener {
        fun onPlayTogetherClick(
            bean: ListBean?
        )
    }

    /**
     * The layout resource id also serves as the view type, so rows sharing this layout share
     * recycled holders.
     */
    override fun getItemViewType() = R.layout.item_play_together

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        ImageLoader.load(holder.itemView.findViewById<ImageView>(R.id.playTogetherAvatarId), 
            item?.ext?.leader?.avatar_url,
            isCircle = true
        )

        holder.itemView.findViewById<TextView>(R.id.playTogetherTitleId).text =
            item?.title_theme

        // A pretty ID of 0 counts as absent, just like null, so that row falls back to the plain
        // room ID. Both branches set both views' visibility because a recycled row may still show
        // the other branch's state.
        if (item?.pretty_id != null && item.pretty_id != 0) {
            holder.itemView.findViewById<View>(R.id.roomIdId).visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.prettyIdLayoutId).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.prettyIdTextId).text = "${item.pretty_id}"
        } else {
            holder.itemView.findViewById<View>(R.id.roomIdId).visibility = View.VISIBLE
            holder.itemView.findViewById<View>(R.id.prettyIdLayoutId).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.roomIdId).text = "房间ID:${item?.id}"
        }

        // The listener is read when the click happens, and it receives the whole bean, which may
        // be null.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onPlayTogetherClick(item)
            }

        })
    }
}
