/*
 * Shows the members who stole from the player, one row each with a circular avatar, nickname and a
 * signed steal count. setData swaps in a whole new list and redraws every row, and tapping an
 * avatar routes to that member's info page with a fixed source tag.
 */
package com.velneto.game.mining.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quararo.game.game_common.bean.GardenGameStealListBean
import com.quararo.game.game_common.databinding.ItemGameStolenListBinding
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import app.image2.ImageLoader
import router.Router
import router.withParam

class GameStolenListAdapter : RecyclerView.Adapter<GameStolenListAdapter.GameStolenListViewHolder>() {
    
    /**
     * The adapter's own copy of the rows; setData refills it, so later adding or removing items in
     * the caller's list does not change what is shown.
     */
    private val members = mutableListOf<GardenGameStealListBean.Member>()
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameStolenListViewHolder {
        val binding = ItemGameStolenListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameStolenListViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: GameStolenListViewHolder, position: Int) {
        // A position past the end of the list leaves the row untouched instead of throwing.
        val member = members.getOrNull(position) ?: return
        holder.binding.run {
            ImageLoader.loadUrl(iconImage, member.avatar, isCircle = true)
            nameText.text = member.nickname
            // The plus sign is added only for non-negative counts, because negatives already carry
            // their minus: 5 shows "+5", 0 shows "+0", -3 shows "-3".
            timeText.text = (if (member.stealNum >= 0) "+" else "") + member.stealNum
            // Tapping the avatar opens the member's profile page
            iconImage.setOnNoDoubleClickListener {
                Router.build("/member/info")
                    .withParam("id", member.id)
                    .withParam("source", "stolen_dialog")
                    .navigate()
            }
        }
    }
    
    override fun getItemCount(): Int = members.size
    
    fun setData(data: List<GardenGameStealListBean.Member>) {
        // Clearing first means a call with an empty list blanks the view rather than keeping old
        // rows.
        members.clear()
        members.addAll(data)
        notifyDataSetChanged()
    }
    
    class GameStolenListViewHolder(val binding: ItemGameStolenListBinding) : 
        RecyclerView.ViewHolder(binding.root)
}
