/*
 * Shows a list of rooms in a RecyclerView, each row with a title, a guest, the leader (host) and a
 * nameplate, and passes row taps to a registered listener. setData replaces the adapter's own list
 * and redraws every row, and onBindViewHolder fills each row from roomList[position]. Each row has
 * an animated status effect. It starts on bind and on attach and stops on detach, so it plays only
 * while the row is on screen. The click listener is read when a tap happens, so a listener set
 * after binding still receives clicks.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.PublicRoomListData
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout
import app.image2.ImageLoader

class LeagueRoomListStyle2Adapter : ILeagueRoomListAdapter() {

    /**
     * The adapter owns this list; only setData changes its contents.
     */
    private var roomList: ArrayList<PublicRoomListData> = ArrayList()
    private var listener: RoomClickListener? = null

    /**
     * Returns the internal list itself, so callers see later setData changes.
     */
    override fun getData(): List<PublicRoomListData> = roomList

    override fun setOnItemClickListener(clickListener: RoomClickListener?) {
        listener = clickListener
    }

    /**
     * The title lookup is held as non-null, so the layout must contain that view or construction
     * fails. The other views are nullable, and binding skips any that are absent.
     */
    class LeagueRoomListStyle2ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootView: View = itemView
        var cardLayout: StateConstraintLayout? =
            itemView.findViewById(DranoLorApiConstants.cl_room_item)
        var effectView: UiKitSVGAImageView? =
            rootView.findViewById(DranoLorApiConstants.svga_live_status)
        val guestAvatar: ImageView? = rootView.findViewById(DranoLorApiConstants.iv_guest_avatar)
        val titleText: TextView = rootView.findViewById(DranoLorApiConstants.tv_room_title)
        val ageText: TextView? = rootView.findViewById(DranoLorApiConstants.tv_guest_age)
        val nicknameText: TextView? = rootView.findViewById(DranoLorApiConstants.tv_guest_nickname)
        val leaderAvatar: ImageView? = rootView.findViewById(DranoLorApiConstants.iv_leader_avatar)
        val hostText: TextView? = rootView.findViewById(DranoLorApiConstants.tv_leader_nickname)
        val nameplateText: TextView? = rootView.findViewById(DranoLorApiConstants.tv_nameplate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueRoomListStyle2ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                DranolorApiResourceIds.item_league_room_list_style2,
                parent,
                false
            )
        return LeagueRoomListStyle2ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return roomList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of another type fails the safe cast, and the whole apply block is then skipped.
        val holderCompat = holder as? LeagueRoomListStyle2ViewHolder
        val data: PublicRoomListData? = roomList[position]
        if (data == null) {
            return
        }
        holderCompat?.apply {
            effectView?.showEffect("live_status_pink.svga", null)
            effectView?.setmLoops(-1)
            titleText.text = data.title_theme
            // Falls back to the leader when the room has no female guest
            val guest = data.ext?.guest_female ?: data.ext?.leader
            // This is null only when both the female guest and the leader are missing. The row
            // then shows a placeholder avatar, hides the age and sets the placeholder nickname in
            // a fainter colour (alpha 0x4d rather than 0xd9).
            if (guest == null) {
                guestAvatar?.setImageResource(ResourceIds.ic_no_guest_avatar)
                ageText?.visibility = View.GONE
                nicknameText?.text = "暂无女嘉宾"
                nicknameText?.setTextColor(Color.parseColor("#4d000000"))
            } else {
                ImageLoader.loadImage(guestAvatar, guest.avatar_url, circleCrop = true)
                ageText?.visibility = View.VISIBLE
                // A missing age is shown as 0.
                ageText?.text = "${guest.age ?: 0}岁"
                nicknameText?.text = guest.nickname
                nicknameText?.setTextColor(Color.parseColor("#d9000000"))
            }
            ImageLoader.loadImage(leaderAvatar, data.ext?.leader?.avatar_url, circleCrop = true)
            hostText?.text = "主持人：${data.ext?.leader?.nickname}"
            // A missing nameplate falls back to the default label, and either value is wrapped in
            // square brackets.
            val card = data.ext?.nameplates ?: "家族铭牌"
            nameplateText?.text = "[${card}]"
            // A new listener is set on every bind, replacing the one from the recycled row, so
            // each tap reports this row's data.
            cardLayout?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onRoomClick(data)
                }
            })
        }
    }

    /**
     * Detaching stops the effect, so it is restarted here when a scrolled-away row comes back on
     * screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? LeagueRoomListStyle2ViewHolder)?.effectView?.showEffect(
            "live_status_pink.svga",
            null
        )
        (holder as? LeagueRoomListStyle2ViewHolder)?.effectView?.setmLoops(-1)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? LeagueRoomListStyle2ViewHolder)?.effectView?.stopEffect()
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the elements are copied in, so
     * later changes to the caller's list do not reach the adapter until setData is called again.
     */
    override fun setData(list: List<PublicRoomListData>?) {
        if (list == null) {
            return
        }
        roomList.clear()
        roomList.addAll(list)
        notifyDataSetChanged()
    }
}
