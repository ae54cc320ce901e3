/*
 * Shows family members as a strip of avatars with role names, with no nickname, level or status.
 * The list comes from the constructor and may be null, which counts as zero items. The adapter
 * itself never calls a notify method, so a caller that reassigns members must refresh it. The
 * avatar's animation path is stored in the view tag when a row is bound, replayed in
 * onViewAttachedToWindow and stopped in onViewDetachedFromWindow, and avatar clicks reach the
 * listener given to setListener.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import com.cydanix.dranolor.dranolor_api.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.family.role.FamilyRoleTable
import app.gift.resource.GiftResUtil
import app.spine.dp as dp2px
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitAvatarView

class FamilyInfoMemberListAvatarAdapter(mDataList: List<Member>?) : RecyclerView.Adapter<FamilyInfoMemberListAvatarAdapter.FamilyMemberListAvatarViewHolder>() {

    /**
     * Public and reassignable; null means no items.
     */
    var members: List<Member>? = mDataList

    private var listener: OnMemberClickListener? = null

    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyMemberListAvatarViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.family_info_middle_item, parent, false)
        return FamilyMemberListAvatarViewHolder(view)
    }

    override fun onBindViewHolder(holder: FamilyMemberListAvatarViewHolder, position: Int) {
        // Ends without binding anything when members is null.
        val member = members?.get(position) ?: return
        holder.avatarView.setPadding(0.dp2px(), 0.dp2px())
        holder.avatarView.setMargin(10.dp2px(), 0)
        holder.avatarView.showStaticAvatarAsDefault(true)
        // Kept in the tag below so onViewAttachedToWindow can replay the avatar without resolving
        // the path again.
        val dynamicCardPath = GiftResUtil.getSvgaFilePath(holder.itemView.context, member.brand?.svga_name)
        holder.avatarView.showAvatarWithPath(member.avatar_url, dynamicCardPath)
        holder.avatarView.tag = dynamicCardPath
        // The click captures the member of this bind; until setListener has been called, clicks do
        // nothing.
        holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onMemberClick(member)
            }
        })
        // A missing family_role is passed on as role 0.
        holder.roleView.text = FamilyRoleTable.getRoleName(member.family_role ?: 0)
    }

    override fun onViewAttachedToWindow(holder: FamilyMemberListAvatarViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
        // Guards against an adapterPosition of -1 and against a null or shorter list before the
        // avatar is replayed from the tagged path.
        if (position >= 0 && position < (members?.size ?: 0)) {
            val member = members?.get(position)
            val dynamicCardPath = holder.avatarView.tag as? String
            holder.avatarView.showAvatarWithPath(member?.avatar_url, dynamicCardPath)
        }
    }

    override fun onViewDetachedFromWindow(holder: FamilyMemberListAvatarViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops the effect for avatars that leave the screen; onViewAttachedToWindow restarts it
        // when they come back.
        holder.avatarView.stopAvatarEffect()
    }

    class FamilyMemberListAvatarViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val avatarView: UiKitAvatarView = v.findViewById(R.id.id_avatar_view)
        val roleView: TextView = v.findViewById(R.id.id_role)

    }

    interface OnMemberClickListener {
        fun onMemberClick(member: Member)
    }

    fun setListener(listener: OnMemberClickListener) {
        this.listener = listener
    }

}
