/*
 * Binds a room's member list, mixing section headings and member rows, and turns taps on a member
 * row into MemberActionListener calls or a route to a red packet dialog. getItemViewType picks the
 * row kind, and onCreateViewHolder inflates the matching layout. onBindViewHolder then fills the
 * avatar, owner badge, nickname, mic or invite state and the gift icon. currentUserId is captured
 * when the adapter is built, currentMember on first use, and the room mode is read from
 * DranoLorState on each bind.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader
import app.dranolor.state.DranoLorState
import router.Router
import app.session.AuthSession

/**
 * This is a mixed list. String entries become title rows (type 0) and all other entries become
 * member rows (type 1). Only DranoLorMember entries actually get bound as members.
 */
class RoomMemberListAdapter(
    var context: Context,
    var memberList: List<Any>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives mic, invite, avatar and self taps. When it is null those taps do nothing.
     */
    var listener: MemberActionListener? = null

    /**
     * Loaded once on first access and then cached, so later changes to the stored member are not
     * seen here.
     */
    val currentMember: Member? by lazy {
        AuthSession.store.getMember()
    }
    /**
     * Captured at construction. It decides which invite label a row shows and whether a tap on
     * that label goes to onSelfClick or onInviteClick.
     */
    var currentUserId = AuthSession.userId

    /**
     * A null list is treated as empty.
     */
    override fun getItemCount(): Int = memberList?.size ?: 0

    // String items are section titles, everything else is a member row
    override fun getItemViewType(position: Int): Int {
        return if (memberList?.get(position) is String) 0 else 1
    }

    /**
     * The holder type picks the branch. A title row shows the item's toString, which for a String
     * heading is the text itself.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = memberList?.get(position)
        if (holder is MemberItemTitleHolder) {
            holder.titleView.text = item.toString()
        }
        if (holder is MemberItemNormalHolder) {
            // Items that are neither a String nor a DranoLorMember leave the member row unbound.
            val member = item as? DranoLorMember ?: return

            ImageLoader.loadImage(
                holder.avatarView,
                member.avatar_url,
                isCircle = true
            )

            holder.ownerBadge.visibility =
                if (member.isRoomOwner()) android.view.View.VISIBLE else android.view.View.GONE
            holder.nicknameView.text = member.nickname

            // A member on the mic gets the mic icon, with the open or closed image chosen by
            // isMicOpen, and the invite text is hidden. Otherwise the reverse applies.
            if (member.isInMic()) {
                holder.inviteText.visibility = android.view.View.GONE
                holder.micIcon.visibility = android.view.View.VISIBLE
                holder.micIcon.setImageResource(
                    if (member.isMicOpen()) ResourceIds.micOpenIcon
                    else ResourceIds.micCloseIcon
                )
            } else {
                holder.inviteText.visibility = android.view.View.VISIBLE
                holder.micIcon.visibility = android.view.View.GONE
                // The current user's own row gets one label, and every other member's row gets a
                // different one.
                holder.inviteText.text = if (member.id == currentUserId) "\u4e0a\u9ea6" else "\u9080\u8bf7\u4e0a\u9ea6"
            }

            holder.giftIcon?.let {
                // The red packet entry is shown only when every condition below holds
                val isRedPacketEnabled =
                    member.carry_award?.getScene() == "receive_red" &&
                            currentMember?.isFemale() == true &&
                            DranoLorState.currentRoom?.mode == 24 &&
                            (currentMember?.family_role == 5 || currentMember?.family_role == 4)

                // Any null in these chains (no award, no current member, no current room) compares
                // unequal, so the icon stays hidden.
                holder.giftIcon.visibility =
                    if (isRedPacketEnabled) android.view.View.VISIBLE else android.view.View.GONE
            }
            // The image is set whether or not the icon is visible. isUseOut returning true picks
            // the used-out image, and any other case, including a null award, picks the default
            // one.
            holder.giftIcon.setImageResource(
                if (member.carry_award?.isUseOut() == true) ResourceIds.useOutIcon
                else ResourceIds.defaultCarryIcon
            )
            // Opens the red packet dialog route and passes the row's member id and avatar URL as
            // parameters.
            holder.giftIcon.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.buildRoute("/friend_live/show_red_packet_dialog")
                        .addParameter("id", (item as DranoLorMember?)?.id)
                        .addParameter("avatar", (item as DranoLorMember?)?.avatar_url)
                        .build()
                }
            })
            // The mic, avatar and invite listeners are reset on every bind so that a recycled row
            // reports the member it now shows.
            holder.micIcon.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onMicClick(item as DranoLorMember)
                }
            })
            holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onAvatarClick(item as DranoLorMember)
                }
            })
            holder.inviteText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Uses the same id check as the label, so the action matches the text the user
                    // tapped.
                    if (member.id == currentUserId) {
                        listener?.onSelfClick(item as DranoLorMember)
                    } else {
                        listener?.onInviteClick(item as DranoLorMember)
                    }
                }
            })
        }
    }

    /**
     * viewType 0 from getItemViewType gets the title layout. Any other value gets the member
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(
                DranolorApiResourceIds.itemMemberTitle,
                parent,
                false
            )
            MemberItemTitleHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(
                DranolorApiResourceIds.itemMemberNormal,
                parent,
                false
            )
            MemberItemNormalHolder(view)
        }
    }

    class MemberItemNormalHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val avatarView: ImageView = view.findViewById(DranoLorApiConstants.avatar)
        val giftIcon: ImageView = view.findViewById(DranoLorApiConstants.giftIcon)
        val ownerBadge: ImageView = view.findViewById(DranoLorApiConstants.ownerBadge)
        val nicknameView: TextView = view.findViewById(DranoLorApiConstants.nickname)
        val micIcon: ImageView = view.findViewById(DranoLorApiConstants.micIcon)
        val inviteText: TextView = view.findViewById(DranoLorApiConstants.inviteText)
    }

    class MemberItemTitleHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(DranoLorApiConstants.titleView)
    }

    /**
     * Implemented by the caller. Each method receives the member of the tapped row.
     */
    interface MemberActionListener {
        fun onMicClick(member: DranoLorMember)
        fun onInviteClick(member: DranoLorMember)
        fun onAvatarClick(member: DranoLorMember)
        fun onSelfClick(member: DranoLorMember)
    }

    companion object {
    }
}
