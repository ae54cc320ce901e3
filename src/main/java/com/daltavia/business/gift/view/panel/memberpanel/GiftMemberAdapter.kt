/*
 * Shows members as avatars in a RecyclerView and lets the user toggle each one's selection by
 * tapping its avatar. Binding reads the Member at a position, loads its avatar, shows a host badge
 * and a selected mark, and wires the tap handler. A tap flips isSelected on that same Member
 * object, so selection state lives in the list passed in, not in the views, and each toggle is
 * reported to the optional listener.
 */
package com.daltavia.business.gift.view.panel.memberpanel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member.bean.Member
import com.daltavia.business.gift.view.panel.databinding.GiftItemMemberViewBinding
import app.image2.ImageLoader
class GiftMemberAdapter(private val context: Context, private val members: List<Member>?, private val listener: OnMemberSelectListener?) : RecyclerView.Adapter<GiftMemberAdapter.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // When members is null getItemCount returns 0, so no position is bound.
        val member = members?.get(position)
        holder.binding.run {
            if (member != null) {
                ImageLoader.loadImage(avatarIv, member.avatar, -1, true)

                // INVISIBLE keeps the host badge's space in the layout, while GONE on selectedIv
                // removes it.
                hostIconIv.visibility = if (member.isHost) View.VISIBLE else View.INVISIBLE
                selectedIv.visibility = if (member.isSelected) View.VISIBLE else View.GONE

                // 点击头像切换选中状态
                avatarIv.setOnClickListener {
                    member.isSelected = !member.isSelected
                    // The mark is updated here directly because no notify call follows the toggle.
                    selectedIv.visibility = if (member.isSelected) View.VISIBLE else View.GONE
                    listener?.onMemberSelected(member)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = GiftItemMemberViewBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    interface OnMemberSelectListener {
        fun onMemberSelected(member: Member?)
    }

    inner class ItemViewHolder(val binding: GiftItemMemberViewBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

}
