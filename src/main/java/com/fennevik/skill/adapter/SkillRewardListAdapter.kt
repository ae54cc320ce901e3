/*
 * Shows a list of gifts, each as an icon loaded from its URL and a label joining name, "x" and
 * count. setData copies the given list, or empties it for null, and refreshes every row; there is
 * a single view type, so onCreateViewHolder ignores viewType.
 */
package com.fennevik.skill.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.fennevik.skill.skill_main.databinding.ItemViewSkillRewardBinding
import com.cydanix.core.common.data.gift.Gift

class SkillRewardListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var gifts = ArrayList<Gift>()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val gift = getGift(position)
        if (holder is SkillRewardViewHolder) {
            bindRewardItem(holder, gift)
        }
    }

    fun getGift(position: Int): Gift {
        return gifts[position]
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

    @SuppressLint("SetTextI18n")
    private fun bindRewardItem(holder: SkillRewardViewHolder, gift: Gift) {
        val binding = holder.binding
        ImageLoader.loadUrl(binding.icon, gift.icon_url)
        // No space surrounds the x, so name Rose with count 3 reads Rosex3.
        binding.labelText.text = gift.name + "x" + gift.count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SkillRewardViewHolder(
            ItemViewSkillRewardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<Gift>?) {
        // Clearing and copying means the caller's list can change later without affecting what the
        // adapter shows.
        gifts.clear()
        if (list != null) {
            gifts.addAll(list)
        }
        notifyDataSetChanged()
    }

    class SkillRewardViewHolder(val binding: ItemViewSkillRewardBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
