/*
 * Shows members who can be invited, one row each, with the avatar and its optional effect, the
 * nickname, the wealth level, and either an invite button or a status label. updateMembers
 * replaces the list on refresh or appends a further page. After an invite, markRequested flags the
 * member so its rebind swaps the button for the status label. Whether a row counts as requested is
 * decided only by request_id parsing to a positive number. As in the join adapter, the effect path
 * saved in the avatar tag is replayed on attach and stopped on detach.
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
 * 邀请列表适配器
 */
class FamilyInfoInviteListAdapter : RecyclerView.Adapter<FamilyInfoInviteListAdapter.FamilyInviteListViewHolder>() {

    /**
     * This list is public, and getData returns the same object rather than a copy, so outside
     * changes reach the adapter without any notify call.
     */
    val members = mutableListOf<Member>()
    private var listener: InviteListener? = null

    interface InviteListener {
        fun onAvatarClick(member: Member)
        fun onInviteClick(member: Member)
    }

    /**
     * isRefresh true replaces the rows and false appends after them. A null list is ignored, and
     * both cases redraw everything.
     */
    fun updateMembers(list: List<Member>?, isRefresh: Boolean) {
        if (list == null) return
        if (isRefresh) {
            members.clear()
        }
        members.addAll(list)
        notifyDataSetChanged()
    }

    fun getData(): List<Member> = members

    /**
     * Changes the member object in place. "1" parses to 1, which is above zero, so the rebind
     * hides the invite button and shows the status.
     */
    fun markRequested(memberId: String?) {
        members.firstOrNull { it.id == memberId }?.let {
            it.request_id = "1"
            notifyItemChanged(members.indexOf(it))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyInviteListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(DranolorApiResourceIds.layout_family_item_invite_list, parent, false)
        return FamilyInviteListViewHolder(view)
    }

    override fun onBindViewHolder(holder: FamilyInviteListViewHolder, position: Int) {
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
        val wealthClass = member.wealth_info?.wealth_class ?: 0
        holder.lvView.text = "Lv.${wealthLevel}"
        holder.levelIconView.setImageResource(WealthLevelMapper.getLevelIcon(wealthClass))
        
        // 邀请按钮或已申请状态
        val requestId = member.request_id?.toIntOrNull() ?: 0
        // Both branches set both visibilities because holders are recycled. Without that, a row
        // reused from a requested member would keep its button hidden.
        if (requestId > 0) {
            holder.actionButton.visibility = View.GONE
            holder.statusView.visibility = View.VISIBLE
        } else {
            holder.actionButton.visibility = View.VISIBLE
            holder.statusView.visibility = View.GONE
            // The click listener is attached only while the button is visible, and it captures
            // this row's member.
            holder.actionButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onInviteClick(member)
                }
            })
        }
    }

    override fun onViewAttachedToWindow(holder: FamilyInviteListViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Skips holders whose position is -1 or past the end of the list before it reads the
        // member.
        holder.adapterPosition.let { position ->
            if (position >= 0 && position < members.size) {
                val member = members[position]
                holder.avatarView.showAvatarWithPath(member.avatar_url, holder.avatarView.tag as? String)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: FamilyInviteListViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops the effect once the row scrolls out, and the attach hook starts it again on
        // return.
        holder.avatarView.stopAvatarEffect()
    }

    fun setOnItemClickListener(listener: InviteListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = members.size

    /**
     * The holder has no more button. It has a status label that takes the invite button's place
     * once a request exists.
     */
    class FamilyInviteListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: UiKitAvatarView = itemView.findViewById(DranoLorApiConstants.id_avatar)
        val nicknameView: TextView = itemView.findViewById(DranoLorApiConstants.id_nameplate)
        val lvView: TextView = itemView.findViewById(DranoLorApiConstants.id_tv_level)
        val levelIconView: ImageView = itemView.findViewById(DranoLorApiConstants.id_level_icon)
        val actionButton: TextView = itemView.findViewById(DranoLorApiConstants.id_tv_invite)
        val statusView: TextView = itemView.findViewById(DranoLorApiConstants.id_status)
    }
}
