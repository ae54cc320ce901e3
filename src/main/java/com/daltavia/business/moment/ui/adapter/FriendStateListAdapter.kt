/*
 * Renders a list of friend states as avatar items, each with a colour-tinted ring, a state name
 * and a state icon. Items whose attached room info matches the room condition swap the name for a
 * join or knock label. `setData` supplies the list, and `updateStateExts` later attaches room info
 * to those same objects by uid; both trigger a full rebind. Tapping an item reports it through
 * `onClickAction`. Tapping the label records an analytics event and navigates to the join route
 * with the room parameters.
 */
package com.daltavia.business.moment.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.analytics3.AnalyticsSdk
import app.common.util.isNullish
import app.image2.ImageLoader
import app.resources3.AvatarResources
import app.router.config.Router
import app.session.AuthSession
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent

import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.daltavia.business.moment.databinding.MomentItemFriendStateBinding
import com.daltavia.business.moment.utils.MomentUtils
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.FriendState

/**
 * `onClickAction` receives the tapped state and the adapter position captured when the item was
 * bound.
 */
open class FriendStateListAdapter(
    val onClickAction: (FriendState, Int) -> Unit
) : RecyclerView.Adapter<FriendStateListAdapter.FriendStateAvatarViewHolder>() {
    /**
     * Stays null until `setData` is called; while null, the adapter reports zero items and binding
     * does nothing.
     */
    protected var states: List<FriendState>? = null
    /**
     * Read once when the adapter is created, and nothing in this class reassigns it.
     */
    protected var currentMember: Member? = AuthSession.getStore().getMember()

    /**
     * Excludes the signed-in member's own entry. If `currentMember` is null, the entries with a
     * null uid are dropped instead, because null equals null.
     */
    fun getFilteredStates(): List<FriendState> {
        return states?.filter { it.uid != currentMember?.id } ?: emptyList()
    }

    class FriendStateAvatarViewHolder(val binding: MomentItemFriendStateBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FriendStateAvatarViewHolder {
        val binding = MomentItemFriendStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FriendStateAvatarViewHolder(binding)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: FriendStateAvatarViewHolder, position: Int) {
        // Returns early without touching any view while `states` is null.
        val friendState = states?.get(position) ?: return
        // Falls back to white whenever `isHexColor` rejects the state's colour. Both avatar rings
        // below are tinted with this value.
        val tagColor = if (MomentUtils.isHexColor(friendState.current_state?.color)) {
            friendState.current_state?.color
        } else {
            "#FFFFFF"
        }

        val isCurrentUser = friendState.uid == currentMember?.id

        // Only the member's own entry gets the fixed prompt when the state name is null or empty.
        // Other entries show the name as it is, even if it is empty.
        if (isCurrentUser) {
            holder.binding.nameText.text = if (friendState.current_state?.name.isNullOrEmpty()) {
                "在干嘛？"
            } else {
                friendState.current_state?.name
            }
        } else {
            holder.binding.nameText.text = friendState.current_state?.name
        }

        ImageLoader.loadImage(
            holder.binding.firstImage,
            friendState.avatar_url,
            AvatarResources.defaultPlaceholder,
            true
        )

        holder.binding.avatarView
            .setColor(Color.parseColor(tagColor))
            .refresh()

        holder.binding.secondAvatarView
            .setColor(Color.parseColor(tagColor))
            .isFill(true)
            .refresh()

        // 加载标签icon
        val secondImageUrl = friendState.current_state?.icon
        // Uses the bundled default icon instead of loading, both for a null URL and for an empty
        // one.
        if (secondImageUrl.isNullOrEmpty()) {
            holder.binding.secondImage?.setImageResource(AvatarResources.defaultStateIcon)
        } else {
            ImageLoader.loadImage(
                holder.binding.secondImage,
                secondImageUrl,
                AvatarResources.defaultPlaceholder
            )
        }

        // 根据房间状态更新UI
        if (friendState.state_ext?.status == 2 &&
            (friendState.state_ext?.room?.room_type == 20001 || friendState.state_ext?.room?.room_type == 30001)
            ) {
            // 房间状态
            val isLockRoom = friendState.state_ext?.room?.lock_state == true
            // `INVISIBLE` keeps the name's layout space while the label is shown, unlike the
            // label's `GONE` in the other branch.
            holder.binding.nameText.visibility = View.INVISIBLE
            holder.binding.stateText?.visibility = View.VISIBLE
            // A null `lock_state` counts as unlocked.
            holder.binding.stateText?.text = if (isLockRoom) "敲敲门🍭" else "一起玩🥳"
        } else {
            // 非房间状态
            holder.binding.nameText.visibility = View.VISIBLE
            holder.binding.stateText?.visibility = View.GONE
        }

        // Listeners are set again on every bind because holders are recycled; this replaces the
        // listener that captured an earlier item.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                onClickAction.invoke(friendState, position)
            }
        })

        holder.binding.stateText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Lock state is read again at click time from the same object, which
                // `updateStateExts` may have changed since the bind.
                val isLockRoom = friendState.state_ext?.room?.lock_state == true
                val roomType = if (isLockRoom) "knock_public_room" else "enter_public_room"
                trackFriendStateClick(
                    "friends_moment",
                    roomType,
                    friendState.uid,
                    friendState.state_ext?.room?.room_id
                )
                // The room id, room type and friend uid come from the clicked state, so a null
                // room yields null id and type in the params.
                Router.buildRoute("/join/target")
                    .let { buildRoute ->
                        val liveParamsBean = LiveParamsBean()
                        liveParamsBean.room_id = friendState.state_ext?.room?.room_id
                        liveParamsBean.n_type = 1
                        liveParamsBean.target_id = friendState.uid
                        liveParamsBean.room_type = friendState.state_ext?.room?.room_type
                        liveParamsBean.enter_type = "friend_state_list"
                        buildRoute.withParam("live_params", liveParamsBean)
                    }
                    .navigate()
            }
        })
    }

    override fun getItemCount(): Int {
        return states?.size ?: 0
    }

    /**
     * Replaces the list reference rather than copying it, then rebinds every item.
     */
    fun setData(states: List<FriendState>?) {
        this.states = states
        notifyDataSetChanged()
    }

    /**
     * Keys each extension by `user_id`, with a null id mapped to the empty string. When two
     * extensions share a key, the later one wins. For example, extensions for "a" and "b" applied
     * to states a, c give a its extension and set c's to null, which clears any room label on
     * rebind.
     */
    fun updateStateExts(stateExts: List<MemberStateExtModel>?) {
        val stateExtsMap: MutableMap<String, MemberStateExtModel> =
            stateExts?.associateBy { it.user_id ?: "" }?.toMutableMap() ?: mutableMapOf()

        states?.forEach { state ->
            state.state_ext = stateExtsMap[state.uid]
        }

        notifyDataSetChanged()
    }

    private fun trackFriendStateClick(
        title: String?,
        elementContent: String?,
        objectId: String?,
        roomId: Int?
    ) {
        // If no tracker service is returned, nothing is recorded.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.let { tracker ->
            val event = AnalyticsEvent("mutual_click_template")
            event.put("\$title", title)
            event.put("\$element_content", elementContent)
            if (!objectId.isNullish()) event.put("mutual_object_id", objectId)
            // `attachment_id` is added only when a room id exists.
            roomId?.let { event.put("attachment_id", it) }
            tracker.track(event)
        }
    }
}
