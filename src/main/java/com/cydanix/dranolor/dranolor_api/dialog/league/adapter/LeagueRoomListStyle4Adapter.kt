/*
 * Shows public rooms in a RecyclerView, one card per room built from the style-4 item layout.
 * setData swaps the adapter's own copy of the rooms and redraws every row. onBindViewHolder fills
 * in the background, the two host avatars, the title and the click handling for each row, then
 * hands the online-member strip and the count label to bindRoomInfo. Clicks go to whichever
 * RoomClickListener was set last, so the listener can be set before or after data arrives.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.PublicRoomListData
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.DranolorApiViewIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout
import app.image2.ImageLoader

class LeagueRoomListStyle4Adapter : ILeagueRoomListAdapter() {

    /**
     * Read when the click happens, not when the row is bound, so replacing or clearing it also
     * affects rows already on screen.
     */
    private var listener: RoomClickListener? = null

    /**
     * getData returns this list itself, not a copy.
     */
    private var roomList = ArrayList<PublicRoomListData>()

    override fun setOnItemClickListener(listener: RoomClickListener?) {
        this.listener = listener
    }

    /**
     * Finds every view once when the holder is created, so binding only assigns content.
     */
    class LeagueRoomListStyle4ViewHolder(roomItemView: View) :
        RecyclerView.ViewHolder(roomItemView) {
        val rootView = roomItemView
        val stateLayout = roomItemView.findViewById<StateConstraintLayout>(DranolorApiViewIds.layout_room)
        val backgroundImage = roomItemView.findViewById<ImageView>(DranolorApiViewIds.iv_room_background)
        val leaderAvatar = roomItemView.findViewById<ImageView>(DranolorApiViewIds.iv_leader_avatar)
        val guestAvatar = roomItemView.findViewById<ImageView>(DranolorApiViewIds.iv_guest_avatar)
        val titleText = roomItemView.findViewById<TextView>(DranolorApiViewIds.tv_room_title)
        val avatarFrame = roomItemView.findViewById<FrameLayout>(DranolorApiViewIds.fl_avatar)
        val countText = roomItemView.findViewById<TextView>(DranolorApiViewIds.tv_live_count)
        val memberAvatar1 = roomItemView.findViewById<ImageView>(DranolorApiViewIds.iv_online_avatar1)
        val memberAvatar2 = roomItemView.findViewById<ImageView>(DranolorApiViewIds.iv_online_avatar2)
        val memberAvatar3 = roomItemView.findViewById<ImageView>(DranolorApiViewIds.iv_online_avatar3)
        val memberAvatar4 = roomItemView.findViewById<ImageView>(DranolorApiViewIds.iv_online_avatar4)
        val memberAvatar5 = roomItemView.findViewById<ImageView>(DranolorApiViewIds.iv_online_avatar5)
    }

    override fun getData(): List<PublicRoomListData> {
        return roomList
    }

    /**
     * Keeps the first max characters and appends "...". For example, "Alexander" with max 3 gives
     * "Ale...". A label at or under max comes back unchanged, and null stays null, which
     * onBindViewHolder relies on to choose its fallback title.
     */
    fun ellipsize(label: String?, max: Int = 3): String? {
        if (label == null) return null
        if (label.length <= max) return label
        return label.substring(0, max) + "..."
    }

    fun bindRoomInfo(
        memberAvatar1: ImageView?,
        memberAvatar2: ImageView?,
        memberAvatar3: ImageView?,
        memberAvatar4: ImageView?,
        memberAvatar5: ImageView?,
        memberAvatar6: TextView?,
        data: PublicRoomListData?
    ) {
        // Holders are recycled, so all five slots are hidden first. Without this, a row with fewer
        // avatars would keep pictures from a room bound to it earlier.
        memberAvatar1?.isVisible = false
        memberAvatar2?.isVisible = false
        memberAvatar3?.isVisible = false
        memberAvatar4?.isVisible = false
        memberAvatar5?.isVisible = false
        // Only indexes 0 to 4 have a slot, so URLs after the fifth are ignored. A null list leaves
        // every slot hidden.
        data?.online_avatar_list?.forEachIndexed { index, avatarUrl ->
            if (index == 0) {
                memberAvatar1?.isVisible = true
                ImageLoader.loadImage(memberAvatar1, avatarUrl, isCircle = true)
            }
            if (index == 1) {
                memberAvatar2?.isVisible = true
                ImageLoader.loadImage(memberAvatar2, avatarUrl, isCircle = true)
            }
            if (index == 2) {
                memberAvatar3?.isVisible = true
                ImageLoader.loadImage(memberAvatar3, avatarUrl, isCircle = true)
            }
            if (index == 3) {
                memberAvatar4?.isVisible = true
                ImageLoader.loadImage(memberAvatar4, avatarUrl, isCircle = true)
            }
            if (index == 4) {
                memberAvatar5?.isVisible = true
                ImageLoader.loadImage(memberAvatar5, avatarUrl, isCircle = true)
            }
        }
        // The sixth parameter is the count label. A live_count above zero, such as 7, shows that
        // number followed by a suffix, while null, zero or a negative count shows fixed text
        // instead.
        memberAvatar6?.text = if ((data?.live_count ?: 0) > 0) "${data?.live_count}人在家" else "不在家"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueRoomListStyle4ViewHolder {
        val roomView =
            LayoutInflater.from(parent.context)
                .inflate(DranolorApiResourceIds.item_league_room_list_style4, parent, false)
        return LeagueRoomListStyle4ViewHolder((roomView))
    }

    override fun getItemCount(): Int {
        return roomList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is skipped without error, and that row stays unbound.
        val itemHolder = holder as? LeagueRoomListStyle4ViewHolder
        val roomData = roomList[position]
        itemHolder?.apply {

            ImageLoader.loadImage(backgroundImage, roomData.background_url)

            // 基础 UI 赋值
            val familyLeader = roomData.ext?.leader
            val familyGuest = roomData.ext?.guest_female

            ImageLoader.loadImage(leaderAvatar, familyLeader?.avatar_url, ResourceIds.icon_default_avatar, true)
            ImageLoader.loadImage(guestAvatar, familyGuest?.avatar_url, ResourceIds.icon_default_avatar, true)

            // The theme title wins, cut to 12 characters. Only when it is null does the title fall
            // back to the leader and guest nicknames, each cut to 3 and joined by "&&". For
            // example, "Alexander" and "Bo" give "Ale...&&Bo".
            val title = ellipsize(roomData.title_theme, 12)
                ?: "${ellipsize(familyLeader?.nickname ?: "")}&&${ellipsize(familyGuest?.nickname ?: "")}"

            titleText?.text = title
            // Set again on every bind so the click carries the room now at this position, not one
            // from an earlier use of the recycled view.
            stateLayout?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    listener?.onRoomClick(roomData)
                }
            })

            bindRoomInfo(
                memberAvatar1,
                memberAvatar2,
                memberAvatar3,
                memberAvatar4,
                memberAvatar5,
                countText,
                roomData
            )
        }
    }

    /**
     * A null list is ignored and the current rooms stay. Any non-null list, even an empty one,
     * replaces them and redraws all rows.
     */
    override fun setData(data: List<PublicRoomListData>?) {
        if (data != null) {
            roomList.clear()
            roomList.addAll(data)
            this.notifyDataSetChanged()
        }
    }
}
