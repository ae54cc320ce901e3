/*
 * Shows room members as circular avatars, each with a selection badge and a label that shows
 * either the owner tag or the member's 1-based index. Selection is stored on each Member's
 * isSelected field, not in the adapter. Every path that changes it (a click, selectAll,
 * deselectAll or setData) redraws the whole list and then fires the change listener, so the host
 * can call getSelectedMembers.
 */
package com.daltavia.business.gift.view.panel.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.gift.view.panel.R
import com.daltavia.business.gift.view.panel.databinding.QuadeLioTopItemMemberBinding
import app.image2.loadUrl

class GiftMembersAdapter(
    var mContext: Context,
    var members: List<Member>?,
) : RecyclerView.Adapter<GiftMembersAdapter.GiftMemberViewHolder>() {

    /**
     * Called with no arguments after each selection change and after setData. The receiver is
     * expected to read the state back through getSelectedMembers.
     */
    private var changeListener: (() -> Unit)? = null

    fun setChangeListener(changeListener: () -> Unit) {
        this.changeListener = changeListener
    }

    /**
     * When true, a click toggles only the clicked member. When false, a click clears every member
     * and then selects the clicked one. Switching the mode leaves existing selections untouched.
     */
    private var multiSelect = true

    fun setMultiSelect(multiSelect: Boolean) {
        this.multiSelect = multiSelect
    }

    fun deselectAll() {
        members?.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
        changeListener?.invoke()
    }

    fun selectAll() {
        members?.forEach {
            it.isSelected = true
        }
        notifyDataSetChanged()
        changeListener?.invoke()
    }

    /**
     * Returns null when members is null, and an empty list when nobody is selected.
     */
    fun getSelectedMembers(): List<Member>? {
        return members?.filter { it.isSelected }
    }

    override fun getItemCount(): Int = members?.size ?: 0

    override fun onBindViewHolder(holder: GiftMemberViewHolder, position: Int) {
        // getOrNull stops an out-of-range position from throwing. In that case the avatar gets a
        // null URL, the badge is hidden and the label still shows the index.
        val member = members?.getOrNull(position)
        holder.binding?.avatarView.loadUrl(member?.avatar_url, isCircle = true)
        holder.binding?.let {
            if (member?.isSelected == true) {
                it.badgeView.visibility = View.VISIBLE
            } else {
                it.badgeView.visibility = View.GONE
            }
            if (member?.isOwner == true) {
                it.labelView.text = "房主"
                it.labelView.setNormalBackgroundColor(Color.parseColor("#0096FF"))
                it.labelView.setPressedBackgroundColor(Color.parseColor("#0096FF"))
            } else {
                // Non-owners show their 1-based position, so position 2 displays "3".
                it.labelView.text = (position + 1).toString()
                it.labelView.setNormalBackgroundColor(Color.parseColor("#4B495C"))
                it.labelView.setPressedBackgroundColor(Color.parseColor("#4B495C"))
            }
        }
        // This listener captures the member bound here. Because every click calls
        // notifyDataSetChanged, visible holders are rebound and each receives a new listener for
        // its current member.
        holder.itemView.setOnClickListener {
            if (multiSelect) {
                member?.run {
                    isSelected = !isSelected
                }
            } else {
                members?.forEach {
                    it.isSelected = false
                }
                member?.isSelected = true
            }
            notifyDataSetChanged()
            changeListener?.invoke()
        }
    }

    /**
     * Stores the caller's list reference as it is. Later selection changes therefore write into
     * the caller's Member objects.
     */
    fun setData(list: List<Member>?) {
        members = list
        notifyDataSetChanged()
        changeListener?.invoke()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftMemberViewHolder {
        return GiftMemberViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.gift_panel_top_item_member,
                parent,
                false
            )
        )
    }

    class GiftMemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set in init from itemView, so it is non-null for every holder built by
         * onCreateViewHolder.
         */
        var binding: QuadeLioTopItemMemberBinding? = null

        init {
            binding = QuadeLioTopItemMemberBinding.bind(itemView)
        }
    }
}
