/*
 * Binds a nullable list of LikedMeMember visitors into RecyclerView rows showing avatar, nickname,
 * an online marker, view count and how long ago they visited. A null list gives zero rows. Tapping
 * a row passes that visitor to openMemberInfo.
 */
package com.cydanix.member.visitors.adapter

import com.cydanix.member.visitors.adapter.R

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.member.visitors.bean.LikedMeMember
import com.cydanix.member.visitors.databinding.ItemRvRecentVisitorsBinding
import app.util.time.TimeAgoFormatter
import router.Router
import app.image2.ImageLoader

class RecentVisitorsAdapter(val mContext: Context, val visitors: List<LikedMeMember>?) :
    RecyclerView.Adapter<RecentVisitorsAdapter.RecentVisitorsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentVisitorsViewHolder {
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.item_rv_recent_visitors, parent, false)
        return RecentVisitorsViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return visitors?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecentVisitorsViewHolder, position: Int) {
        val visitor = visitors?.get(position)
        val binding = holder.binding
        binding.ageText.text = visitor?.nickname ?: ""
        // A missing avatar URL is passed as an empty string and the image is cropped to a circle.
        ImageLoader.loadUrl(binding.avatarImage, visitor?.avatar_url ?: "", isCircle = true)

        if (visitor?.online == 1) {
            binding.bottomLine?.visibility = View.VISIBLE
        } else {
            binding.bottomLine?.visibility = View.GONE
        }

        // The view count goes into nameText and its block is hidden when the count is zero or
        // missing.
        if ((visitor?.view_times ?: 0) > 0) {
            binding.infoLayout.visibility = View.VISIBLE
            binding.nameText.text = (visitor?.view_times ?: 0).toString()
        } else {
            binding.infoLayout.visibility = View.GONE
        }

        // The timestamp is multiplied by 1000 before formatting, and formatTimeAgo runs twice with
        // the same value. An empty result hides the time text.
        if (!TextUtils.isEmpty(TimeAgoFormatter.formatTimeAgo(visitor?.timestamp?.times(1000)))) {
            binding.timeText.visibility = View.VISIBLE
            binding.timeText.text = TimeAgoFormatter.formatTimeAgo(visitor?.timestamp?.times(1000)) + " 访问了你的主页"
        } else {
            binding.timeText.visibility = View.GONE
        }
        // 是否显示分割线
        binding.divider?.visibility = View.VISIBLE
        // Only the last row hides its divider: with 5 visitors, position 4 gets none.
        if (position == (visitors?.size ?: 0) - 1) {
            binding.divider?.visibility = View.GONE
        }

        holder.itemView.setOnClickListener { openMemberInfo(visitor, it) }
    }

    private fun openMemberInfo(visitor: LikedMeMember?, view: View) {
        // The visitor's user_id goes in as the id parameter, null when the row has no visitor.
        Router.buildRoute("/member/info")
            .addParameter("id", visitor?.user_id)
            .build()

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    class RecentVisitorsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created on first access from the holder's itemView and reused for every
         * later bind.
         */
        val binding: ItemRvRecentVisitorsBinding by lazy { ItemRvRecentVisitorsBinding.bind(itemView) }
    }
}
