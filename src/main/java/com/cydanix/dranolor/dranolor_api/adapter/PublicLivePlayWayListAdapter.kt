/*
 * Shows play ways as square cells, each with an icon and a name label. The cell size is worked out
 * once in init from the screen width and applied to the icon on every bind. The icon comes from
 * the remote game_icon when it is set, and from the local iconRes otherwise. Each tap passes
 * through a NoDoubleClickListener and then to onItemClickListener with the bean bound to that
 * cell.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.image2.ImageLoader
import app.util7.ScreenUtils
import app.display.dpToPx
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PlayWaysBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PublicLivePlayWayListAdapter(
    val context: Context,
    val playWayList: List<PlayWaysBean>
) :
    RecyclerView.Adapter<PublicLivePlayWayListAdapter.PlayWayItemHolder>() {

    /**
     * The 60dp default is overwritten in init, so it only holds while the constructor runs.
     */
    private var itemSize = dpToPx(60)
    var onItemClickListener: ((PlayWaysBean) -> Unit)? = null


    init {
        // Four square cells per row: screen width minus side padding and the gaps between cells
        val parent2SidePadding: Int = dpToPx(30) * 2
        val cellPadding: Int = dpToPx(20) * 3
        val availableW: Int = ScreenUtils.getScreenWidth(context) - parent2SidePadding - cellPadding
        // Integer division truncates. For example, at 1080px wide with 3px per dp, the padding is
        // 90*2=180 and the gaps are 60*3=180. That leaves 720, so each cell is 180px.
        itemSize = availableW / 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayWayItemHolder {
        return PlayWayItemHolder(
            LayoutInflater.from(context)
                .inflate(
                    R.layout.dranolor_api_public_live_play_way_simple_list_item,
                    parent, false
                )
        )
    }

    override fun onBindViewHolder(holder: PlayWayItemHolder, position: Int) {
        val playWaysInfo: PlayWaysBean = playWayList[position]
        // Both dimensions are set on every bind, so a recycled holder always gets the same square
        // size.
        holder.icon.layoutParams.width = itemSize
        holder.icon.layoutParams.height = itemSize

        // A nullish game_icon falls back to the bundled drawable resource.
        if (!playWaysInfo.game_icon.isNullish()) {
            ImageLoader.loadImage(holder.icon, playWaysInfo.game_icon)
        } else {
            holder.icon.setImageResource(playWaysInfo.iconRes)
        }
        holder.nameText.text = playWaysInfo.playName
        // A fresh listener is built on each bind and captures this position's bean, so a recycled
        // holder reports its current item. onItemClickListener is read at tap time, so it can be
        // assigned after binding.
        holder.container.setOnClickListener(object : NoDoubleClickListener() {

            override fun onNoDoubleClick(v: View?) {
                onItemClickListener?.invoke(playWaysInfo)
            }

        })

    }

    override fun getItemCount(): Int = playWayList.size

    class PlayWayItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: LinearLayout = view.findViewById(R.id.container)
        val icon: ImageView = view.findViewById(R.id.icon)
        val nameText: TextView = view.findViewById(R.id.name_text)
    }
}
