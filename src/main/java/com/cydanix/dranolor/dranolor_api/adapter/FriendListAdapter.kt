/*
 * Renders friend members with an avatar, nickname, optional relation label, online dot, red-packet
 * icon and an invite action area. Once a member is invited or has refused, a status label takes
 * the place of that area. setData replaces the list, and addData appends only ids not already
 * present; both redraw every row. Taps go three ways: the red-packet icon and the avatar build
 * router routes carrying the member's id, and the action area hands the member to
 * itemClickListener.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import router.Router
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.daltavia.core.common.listeners.NoDoubleClickListener

class FriendListAdapter(private var context: Context) :
    RecyclerView.Adapter<FriendListAdapter.FriendListHolder>() {
    /**
     * Owned by the adapter; change it through setData or addData so the rows are redrawn.
     */
    var members = mutableListOf<DranoLorMember>()
    /**
     * Fired only from the action area, which is INVISIBLE and so receives no taps for invited or
     * refused members.
     */
    var itemClickListener: ((member: DranoLorMember) -> Unit)? = null

    class FriendListHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView = itemView.findViewById<ImageView>(DranoLorApiConstants.avatarId)
        val nicknameText = itemView.findViewById<TextView>(DranoLorApiConstants.nicknameId)
        val relationText = itemView.findViewById<TextView>(DranoLorApiConstants.relationId)
        val redPacketView = itemView.findViewById<ImageView>(DranoLorApiConstants.redPacketId)
        val actionLayout = itemView.findViewById<LinearLayout>(DranoLorApiConstants.actionLayoutId)
        val statusText = itemView.findViewById<TextView>(DranoLorApiConstants.statusId)
        val onlineView = itemView.findViewById<View>(DranoLorApiConstants.onlineId)
    }

    override fun onBindViewHolder(holder: FriendListHolder, position: Int) {
        val member = members[position]
        ImageLoader.loadImage(holder.avatarView, member.avatar_url, circle = true)
        holder.nicknameText.text = member.nickname
        // Only relation codes 1, 2, 3 and 100 get a fixed label; any other value hides the label.
        when (member.relation) {
            1 -> {
                holder.relationText.visibility = View.VISIBLE
                holder.relationText.text = "密友"
            }
            2 -> {
                holder.relationText.visibility = View.VISIBLE
                holder.relationText.text = "玩伴"
            }
            3 -> {
                holder.relationText.visibility = View.VISIBLE
                holder.relationText.text = "关注"
            }
            100 -> {
                holder.relationText.visibility = View.VISIBLE
                holder.relationText.text = "联盟"
            }
            else -> {
                holder.relationText.visibility = View.GONE
            }
        }

        // The online dot shows only when is_online equals 1.
        holder.onlineView.visibility = if (member.is_online == 1) View.VISIBLE else View.GONE

        // A refusal outranks an invite, so a member flagged both ways shows the red refused label.
        // The action area becomes INVISIBLE rather than GONE, so it keeps its space and the row
        // does not shift.
        if (member.hasRejectInvited == true) {
            holder.actionLayout.visibility = View.INVISIBLE
            holder.statusText.visibility = View.VISIBLE
            holder.statusText.setTextColor(Color.RED)
            holder.statusText.text = "已拒绝"
        } else if (member.hasInvited == true) {
            holder.actionLayout.visibility = View.INVISIBLE
            holder.statusText.visibility = View.VISIBLE
            holder.statusText.setTextColor(Color.parseColor("#99000000"))
            holder.statusText.text = "邀请中"
        } else {
            holder.statusText.visibility = View.GONE
            holder.actionLayout.visibility = View.VISIBLE
        }
        // Follows the same rule as the guest grid: visible only for the receive_red scene, with
        // the image chosen by isUseOut.
        holder.redPacketView.visibility = if (member.carry_award?.scene == "receive_red") View.VISIBLE else View.GONE
        holder.redPacketView.setImageResource(if (member.carry_award?.isUseOut == true) ResourceIds.useOutIcon else ResourceIds.normalIcon)
        holder.redPacketView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.buildRoute("/friend_live/show_red_packet_dialog")
                    .addParameter("id", member.id)
                    .addParameter("avatar", member.avatar_url)
                    .build()
            }
        })
        // An avatar tap builds the member info route with only the member's id.
        holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.buildRoute("/member/info")
                    .addParameter("id", member.id)
                    .build()
            }
        })
        holder.actionLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(member)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendListHolder {
        val view = LayoutInflater.from(context)
            .inflate(
                DranolorApiResourceIds.friendListItemLayout,
                parent,
                false
            )
        return FriendListHolder(view)
    }

    /**
     * A null list clears every row.
     */
    fun setData(list: List<DranoLorMember>?) {
        members.clear()
        list?.let { members.addAll(it) }
        notifyDataSetChanged()
    }

    // Appends only members whose id is not already in the list
    fun addData(list: List<DranoLorMember>?) {
        // New members are gathered first and added in one step. Each candidate is checked only
        // against rows already present, so an id repeated inside list is appended each time; for
        // example, existing ids [1, 2] plus [2, 3, 3] give [1, 2, 3, 3].
        val temp = mutableListOf<DranoLorMember>()
        list?.forEach { member ->
            if (members.none { it.id == member.id }) {
                temp.add(member)
            }
        }
        members.addAll(temp)
        // The whole list is redrawn even when nothing was appended.
        notifyDataSetChanged()
    }

    override fun getItemCount() = members.size
}
