/*
 * RecyclerView adapter that lists achievements as a looping animated icon with its count beside
 * it. setData replaces the backing list and refreshes the view. Each bind sizes the icon from the
 * constructor dimensions, then picks the animation file by achievement code from
 * AchievementConfig.
 */
package com.fennevik.ktv.score

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennevik.ktv.bean.KtvAchievementCount
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import im.zego.goenjoy.R

class KtvAchievementAdapter(val iconWidth: Int, val iconHeight: Int) : RecyclerView.Adapter<KtvAchievementAdapter.AchievementItemHolder>() {
    private var achievements = ArrayList<KtvAchievementCount>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementItemHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.ktv_item_achievement, parent, false)
        return AchievementItemHolder(itemView)
    }

    override fun onBindViewHolder(holder: AchievementItemHolder, position: Int) {
        // The icon size is set again on every bind, so each recycled holder gets the constructor
        // dimensions.
        holder.icon.layoutParams.width = iconWidth
        holder.icon.layoutParams.height = iconHeight
        val achievement = achievements[position]
        holder.icon.setmLoops(-1)
        // A code with no entry in AchievementConfig falls back to one fixed default animation
        // file, so an unknown code still shows an icon.
        holder.icon.showEffect(AchievementConfig.achievementSvgaFiles[achievement.achievement] ?: "ktv_achievement_svga_wmhc.svga")
        holder.count.text = achievement.count.toString()
    }

    override fun getItemCount(): Int {
        return achievements.size
    }

    fun setData(achievementCounts: List<KtvAchievementCount>?) {
        // Null input only clears the list; the refresh call runs only when a non-null list is
        // given.
        achievements.clear()
        achievementCounts?.let {
            achievements.addAll(it)
            notifyDataSetChanged()
        }
    }

    class AchievementItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: UiKitSVGAImageView = itemView.findViewById(R.id.iv_achievement)
        val count: TextView = itemView.findViewById(R.id.tv_count)
    }
}
