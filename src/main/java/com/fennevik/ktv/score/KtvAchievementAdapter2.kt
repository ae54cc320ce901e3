/*
 * Lists achievements like KtvAchievementAdapter, with its own item layout and a spacing rule for
 * pairs. Items at even positions (0, 2, 4…) get a 4dp end margin and odd positions get none, so
 * each pair has a gap only between its two items. The margin is applied only when the item's
 * layout params are RecyclerView.LayoutParams; otherwise the safe cast skips it.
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
import app.display.dpToPx

class KtvAchievementAdapter2(val iconWidth: Int, val iconHeight: Int) : RecyclerView.Adapter<KtvAchievementAdapter2.AchievementItemHolder>() {
    private var achievements = ArrayList<KtvAchievementCount>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementItemHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.ktv_item_achievement_2, parent, false)
        return AchievementItemHolder(itemView)
    }

    override fun onBindViewHolder(holder: AchievementItemHolder, position: Int) {
        holder.icon.layoutParams.width = iconWidth
        holder.icon.layoutParams.height = iconHeight
        (holder.itemView.layoutParams as? RecyclerView.LayoutParams)?.marginEnd = if (position % 2 == 1) 0 else dpToPx(4)
        // The margin is set before this lookup, so it depends only on position and never on the
        // achievement data.
        val achievement = achievements[position]
        holder.icon.setmLoops(-1)
        // A code missing from AchievementConfig falls back to one fixed default animation file.
        holder.icon.showEffect(AchievementConfig.achievementSvgaFiles[achievement.achievement] ?: "ktv_achievement_svga_wmhc.svga")
        holder.count.text = achievement.count.toString()
    }

    override fun getItemCount(): Int {
        return achievements.size
    }

    fun setData(achievementCounts: List<KtvAchievementCount>?) {
        // Null input clears the list without the refresh call; only a non-null list triggers
        // notifyDataSetChanged.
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
