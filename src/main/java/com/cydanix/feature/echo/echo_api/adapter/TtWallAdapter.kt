/*
 * Shows a nullable list of match cards in a RecyclerView, inflating one item layout per card and
 * filling in an icon chosen from the card's tag type, a circular avatar and the content text.
 * Tapping the avatar opens the member info route with the card's member_id. Tapping the card body
 * passes the card to the optional listener, and NoDoubleClickListener(500) filters out repeated
 * taps. A null list yields zero items.
 */
package com.cydanix.feature.echo.echo_api.adapter

import com.cydanix.dp2px
import app.image2.loadUrl
import app.router.config.Router as ARouter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.echo.echo_api.R
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class TtWallAdapter(val context: Context, val dataList: List<YoungUserMatchMainBean.Data>?) :
        RecyclerView.Adapter<TtWallAdapter.TtWallItemHolder>() {
    /**
     * Set by the owner, or through TtWallTouristWrapAdapter.setOnItemClickListener. While it is
     * null, card taps do nothing.
     */
    var listener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: TtWallItemHolder, position: Int) {
        // Set on every bind because recycled holders move between even and odd positions. Even
        // positions get an end margin of 8.dp2px() and odd ones get 0.
        holder.itemView.layoutParams?.apply {
            (this as? RecyclerView.LayoutParams)?.marginEnd = if (position % 2 == 0) 8.dp2px() else 0
        }
        // Each bind replaces both click listeners, so the listeners always close over the card now
        // shown at this position, not the card a recycled holder showed before.
        val data = dataList?.get(position)
        holder.contentText.text = data?.content
        // A null tag type counts as 0, and a type outside 0..3 also falls back to the first icon.
        // For example, type 7 shows echo_ic_want_fall_in_love.
        holder.typeIcon.setImageResource(iconMap[data?.msg_tag_type ?: 0] ?: R.drawable.echo_ic_want_fall_in_love)
        holder.avatarView.loadUrl(data?.avatar_url, isCircle = true)
        holder.avatarView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                val route = ARouter.buildRoute("/member/info")
                route.withParam("id", data?.member_id)
                route.navigation()
                // The click is reported to the Sensors analytics helper after navigation has
                // started.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        holder.itemView.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(v: View?) {
                listener?.onItemClick(data)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TtWallItemHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.echo_item_tt_wall, parent, false)
        return TtWallItemHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    interface OnItemClickListener {
        fun onItemClick(data: YoungUserMatchMainBean.Data?)
    }

    class TtWallItemHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val typeIcon: ImageView = rootView.findViewById(R.id.iv_card_type)
        val contentText: TextView = rootView.findViewById(R.id.tv_card_content)
        val avatarView: ImageView = rootView.findViewById(R.id.iv_card_avatar)
    }

    /**
     * Maps msg_tag_type to the card icon that onBindViewHolder looks up.
     */
    val iconMap = mapOf(
            0 to R.drawable.echo_ic_want_fall_in_love,
            1 to R.drawable.echo_ic_find_play_friends,
            2 to R.drawable.echo_ic_tree_hole_talk,
            3 to R.drawable.echo_ic_free_chat
    )
}
