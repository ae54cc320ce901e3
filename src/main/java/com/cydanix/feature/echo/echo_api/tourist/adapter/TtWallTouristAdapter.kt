/*
 * Shows a nullable list of YoungUserMatchMainBean.Data items as rows from item_tt_wall_layout,
 * each with content text, a tag icon picked by msg_tag_type and a circular avatar.
 * TtWallItemHolder looks up the three views once for each created row. Each bind refills those
 * views and replaces both click handlers. Avatar taps go through onMemberInfoClick, and row taps
 * go to whichever ItemClickListener setListener last stored.
 */
package com.cydanix.feature.echo.echo_api.tourist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.login2.TouristLoginCaptcha
import app.router.config.RequestBuilder
import app.router.config.Router
import com.cydanix.dp2px
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.echo.echo_api.R
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class TtWallTouristAdapter(val context: Context, val items: MutableList<YoungUserMatchMainBean.Data>?) :
    RecyclerView.Adapter<TtWallTouristAdapter.TtWallItemHolder>() {
    companion object {


        /**
         * The click is tracked in both branches, and when showCaptchaIfTourist returns true no
         * member route is built.
         */
        @JvmStatic
        @SensorsDataInstrumented
        fun onMemberInfoClick(data: YoungUserMatchMainBean.Data?, view: View) {
            // Tourists are sent to login instead of the member page
            if (TouristLoginCaptcha.showCaptchaIfTourist("登录后可查看对方信息")) {

            } else {
                RequestBuilder.create(Router.buildRoute("/member/info"), "id", data?.member_id).build()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

    }

    private var listener: ItemClickListener? = null

    /**
     * Maps msg_tag_type values 0 to 3 to drawables; onBindViewHolder falls back for any other
     * type.
     */
    private val tagIcons: MutableMap<Int, Int> = mutableMapOf(
        0 to R.drawable.tt_wall_icon, 1 to R.drawable.custom_icon_love,
        2 to R.drawable.pico_icon, 3 to R.drawable.order_base_icon
    )

    fun setListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    interface ItemClickListener {
        fun onItemClick(data: YoungUserMatchMainBean.Data?)
    }

    override fun onBindViewHolder(holder: TtWallItemHolder, position: Int) {
        when (val itemLayoutParams = holder.itemView?.layoutParams) {
            is RecyclerView.LayoutParams -> {
                // Even positions get an 8dp end margin and odd ones none, so positions 0 and 2 get
                // the gap while 1 and 3 do not.
                itemLayoutParams.marginEnd = if ((position % 2) == 0) 8.dp2px() else 0
            }
            else -> {

            }
        }
        val data = items?.get(position)
        holder.contentText.text = data?.content
        // A null msg_tag_type is treated as 0, and a type with no entry, such as 7, shows
        // tt_wall_icon.
        holder.tagIcon.setImageResource(tagIcons[data?.msg_tag_type ?: 0] ?: R.drawable.tt_wall_icon)
        ImageLoader.loadUrl(holder.avatar, data?.avatar_url, isCircle = true)


        // The lambda captures this bind's data, so a recycled row opens the member it currently
        // shows.
        holder.avatar.setOnClickListener {
            onMemberInfoClick(data, it)
        }

        holder.itemView.setOnClickListener(object : NoDoubleClickListener(500L) {
            override fun onNoDoubleClick(v: View?) {
                // If no listener has been set, a row tap does nothing.
                listener?.onItemClick(data)

            }
        })

    }


    override fun getItemCount(): Int {
        // A null list reports zero rows.
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TtWallItemHolder {

        val itemView = LayoutInflater.from(context).inflate(R.layout.item_tt_wall_layout, parent, false)
        return TtWallItemHolder(itemView)

    }

    class TtWallItemHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        val avatar = rootView.findViewById<ImageView>(R.id.avatar)
        val tagIcon = rootView.findViewById<ImageView>(R.id.tagIcon)
        val contentText = rootView.findViewById<TextView>(R.id.contentText)

    }


}
