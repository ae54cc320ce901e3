/*
 * Shows the members who applied to join, one row each, with the avatar and its optional animated
 * effect, the nickname, the wealth level text and icon, an accept button and a more button. Data
 * comes in through setData, which replaces the whole list. removeMember then drops single rows by
 * id once the host has handled them. Avatar, accept and more taps go to the one listener set with
 * setOnItemClickListener. The effect path saved in the avatar's tag during bind is replayed when
 * the row is attached and stopped when it is detached.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gift.resource.GiftResUtil
import app.spine.dp as dp2px
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitAvatarView
import wealth.WealthLevelMapper

/**
 * 申请加入适配器
 */
class FamilyInfoApplyJoinAdapter : RecyclerView.Adapter<FamilyInfoApplyJoinAdapter.FamilyApplyJoinViewHolder>() {

    /**
     * Only setData and removeMember change this list, which keeps it in step with the notify calls
     * they make.
     */
    private val members = mutableListOf<Member>()
    /**
     * Stays null until setOnItemClickListener runs, and taps before that are dropped by the safe
     * calls.
     */
    private var listener: ApplyJoinListener? = null

    interface ApplyJoinListener {
        fun onAvatarClick(member: Member)
        fun onAcceptClick(member: Member)
        fun onMoreClick(member: Member)
    }

    fun setOnItemClickListener(listener: ApplyJoinListener) {
        this.listener = listener
    }

    /**
     * A null list is ignored and leaves the current rows shown. An empty list clears them.
     */
    fun setData(list: List<Member>?) {
        if (list == null) return
        members.clear()
        members.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Takes the first member whose id equals memberId and reads its index before removing it, so
     * notifyItemRemoved gets the old position. For example, removing index 2 of 5 rows leaves 4
     * and animates position 2. With no match, nothing changes.
     */
    fun removeMember(isAccept: Boolean, memberId: String?) {
        members.firstOrNull { it.id == memberId }?.let {
            val index = members.indexOf(it)
            members.remove(it)
            notifyItemRemoved(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyApplyJoinViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(DranolorApiResourceIds.layout_family_item_apply_join, parent, false)
        return FamilyApplyJoinViewHolder(view)
    }

    /**
     * Listeners are set again on every bind and capture this row's member, so a recycled holder
     * never reports the member it showed before.
     */
    override fun onBindViewHolder(holder: FamilyApplyJoinViewHolder, position: Int) {
        val member = members[position]
        
        // 头像
        holder.avatarView.apply {
            setPadding(0.dp2px(), 0.dp2px())
            setMargin(10.dp2px(), 0)
            showStaticAvatarAsDefault(true)
            
            val svgaPath = GiftResUtil.getSvgaFilePath(
                holder.itemView.context,
                member.brand?.svga_name
            )
            showAvatarWithPath(member.avatar_url, svgaPath)
            // The path is kept in the tag so onViewAttachedToWindow can replay the same effect
            // without resolving it again.
            tag = svgaPath
            
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onAvatarClick(member)
                }
            })
        }
        
        // 昵称
        holder.nicknameView.text = member.nickname
        
        // 等级
        val wealthLevel = member.wealth_info?.wealth_lv ?: 0
        // With no wealth info the row shows "Lv.0" and the icon mapped for class 0.
        val wealthClass = member.wealth_info?.wealth_class ?: 0
        holder.lvView.text = "Lv.${wealthLevel}"
        holder.levelIconView.setImageResource(WealthLevelMapper.getLevelIcon(wealthClass))
        
        // 同意按钮
        holder.actionButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onAcceptClick(member)
            }
        })
        
        // 更多按钮
        holder.moreView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onMoreClick(member)
            }
        })
    }

    override fun onViewAttachedToWindow(holder: FamilyApplyJoinViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition is -1 while the holder has no valid position, for example after a
        // removal that is not yet laid out. The bounds check skips such holders.
        holder.adapterPosition.let { position ->
            if (position >= 0 && position < members.size) {
                val member = members[position]
                holder.avatarView.showAvatarWithPath(member.avatar_url, holder.avatarView.tag as? String)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: FamilyApplyJoinViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Ends the avatar effect once the row leaves the screen, and the attach hook starts it
        // again.
        holder.avatarView.stopAvatarEffect()
    }

    override fun getItemCount(): Int = members.size

    /**
     * Each view is looked up once per holder, not on every bind.
     */
    class FamilyApplyJoinViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: UiKitAvatarView = itemView.findViewById(DranoLorApiConstants.id_avatar)
        val nicknameView: TextView = itemView.findViewById(DranoLorApiConstants.id_nameplate)
        val lvView: TextView = itemView.findViewById(DranoLorApiConstants.id_tv_level)
        val levelIconView: ImageView = itemView.findViewById(DranoLorApiConstants.id_level_icon)
        val actionButton: TextView = itemView.findViewById(DranoLorApiConstants.id_tv_action)
        val moreView: TextView = itemView.findViewById(DranoLorApiConstants.id_tv_more)
    }
}
