/*
 * Shows family members as a row of avatars, each with a role badge and a nickname. The members
 * list is held as given rather than copied, and it is public, so whoever replaces or changes it
 * must notify the adapter. Binding looks up an svga effect path from the member's brand, shows the
 * avatar with it and stores the path in the avatar view's tag. Attach reads that tag to restart
 * the effect, and detach stops the effect while the view is off screen. Clicks on an avatar go to
 * the listener set through setListener.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitAvatarView
import app.display.dpToPx as dp2px
import app.family.role.FamilyRoleTable
import app.gift.resource.GiftResUtil

class NewFamilyInfoMemberListAvatarAdapter(mDataList: List<Member>?) :
    RecyclerView.Adapter<NewFamilyInfoMemberListAvatarAdapter.MemberListHorizontalViewHolder>() {
    var members: List<Member>? = null
    private var listener: OnMemberClickListener? = null

    init {
        members = mDataList
    }


    /**
     * Nothing is bound when members is null or when the element at this position is null.
     */
    override fun onBindViewHolder(holder: MemberListHorizontalViewHolder, i: Int) {
        members?.apply {
            this[i]?.let { member ->
                holder.avatarView.apply {
                    setPadding(dp2px(0), dp2px(0))
                    setMargin(dp2px(5), 0)
                    showStaticAvatarAsDefault(true)
                    val svgaPath = GiftResUtil.getSvgaFilePath(holder.itemView.context, member.brand?.svga_name)
                    showAvatarWithPath(member.avatar_url, svgaPath)
                    // The tag carries the svga path to onViewAttachedToWindow, which restarts the
                    // effect from it without looking the path up again.
                    tag = svgaPath
                    setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            listener?.onMemberClick(member)
                        }
                    })
                }
                // A null role is passed to the role table as 0.
                holder.roleView.text = FamilyRoleTable.getRoleName(member.family_role ?: 0)


                // Roles 4 and 6 get the leader background with white text. Every other value, null
                // included, gets the normal background with blue text.
                val isLeader = (member.family_role == 4 || member.family_role == 6)

                if (isLeader) {
                    holder.roleView.setBackgroundResource(ResourceIds.bg_family_role_leader)
                    holder.roleView.setTextColor(Color.WHITE)
                } else {
                    holder.roleView.setBackgroundResource(ResourceIds.bg_family_role_normal)
                    holder.roleView.setTextColor(Color.parseColor("#0095FF"))
                }
                holder.nicknameView.text = member.nickname
            }

        }
    }

    interface OnMemberClickListener {
        fun onMemberClick(member: Member)
    }


    fun setListener(listener: OnMemberClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberListHorizontalViewHolder {
        return MemberListHorizontalViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    DranolorApiResourceIds.item_family_info_member_avatar_list_new,
                    parent,
                    false
                )
        )
    }


    class MemberListHorizontalViewHolder(v: View) :
        RecyclerView.ViewHolder(v) {
        val avatarView: UiKitAvatarView
        val roleView: TextView
        val nicknameView: TextView

        init {
            avatarView = v.findViewById(DranoLorApiConstants.avatar_view)
            roleView = v.findViewById(DranoLorApiConstants.tv_role)
            nicknameView = v.findViewById(DranoLorApiConstants.tv_nickname)

        }
    }

    override fun onViewDetachedFromWindow(holder: MemberListHorizontalViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // adapterPosition is negative when the holder has no position in the adapter, and the list
        // may have shrunk since binding, so both bounds are checked before acting.
        val adapterPosition = holder.adapterPosition
        if (adapterPosition >= 0 && adapterPosition < (members?.size ?: 0)) {
            holder.avatarView.stopAvatarEffect()
        }
    }

    /**
     * Restarts the avatar using the svga path saved in the tag at bind time. If the tag is not a
     * String, the avatar is shown with a null path.
     */
    override fun onViewAttachedToWindow(holder: MemberListHorizontalViewHolder) {
        super.onViewAttachedToWindow(holder)
        val adapterPosition = holder.adapterPosition
        if (adapterPosition >= 0 && adapterPosition < (members?.size ?: 0)) {
            val member = members?.get(adapterPosition)
            holder.avatarView.showAvatarWithPath(member?.avatar_url, holder.avatarView.tag as? String)
        }
    }
}
