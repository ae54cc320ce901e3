/*
 * Builds one page per sublist of play ways. Each page holds a nested RecyclerView with a
 * four-column grid and a new PublicLivePlayWayListAdapter over that sublist. A tap in any inner
 * grid is forwarded to itemClickListener, which receives the tapped bean as its receiver.
 * setItemClickListener adapts a plain one-argument lambda into that form.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display.dpToPx as dp2px
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PlayWaysBean

class PublicLivePlayWayViewpagerAdapter(
    val context: Context,
    val data: List<List<PlayWaysBean>>
) : RecyclerView.Adapter<PublicLivePlayWayViewpagerAdapter.PlayWayListHolder>() {

    /**
     * This is read when a tap happens, so a listener set after binding still takes effect.
     */
    var itemClickListener: (PlayWaysBean.() -> Unit)? = null

    /** Sets itemClickListener from a listener that takes the tapped play way, as the bottom-ways dialog calls it. */
    @JvmName("setItemClickListenerOf")
    fun setItemClickListener(listener: (PlayWaysBean) -> Unit) {
        // Inside the wrapper, this is the tapped bean, which is forwarded to the caller's
        // listener.
        itemClickListener = { listener(this) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayWayListHolder {
        return PlayWayListHolder(
            LayoutInflater.from(context).inflate(
                R.layout.dranolor_api_item_play_way_list,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: PlayWayListHolder, position: Int) {
        val list: List<PlayWaysBean> = data[position]
        // The page's adapter and layout manager are created anew on each bind, replacing whatever
        // a recycled holder had before.
        val adapter = PublicLivePlayWayListAdapter(context, list)
        val layoutManager = GridLayoutManager(context, 4)
        holder.recyclerView.layoutManager = layoutManager
        // The count check keeps rebinding a recycled holder from stacking a second 20dp spacing
        // decoration.
        if (holder.recyclerView.itemDecorationCount == 0) holder.recyclerView.addItemDecoration(HorizontalSpacingItemDecoration(dp2px(20)))
        holder.recyclerView.adapter = adapter
        adapter.onItemClickListener = { playWaysBean ->
            itemClickListener?.invoke(playWaysBean)

        }
    }

    override fun getItemCount(): Int = data.size


    class PlayWayListHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView: RecyclerView = view.findViewById(R.id.play_way_list_recycler_view)

    }

}
