/*
 * Turns a list of public room entries into style-1 cards for a RecyclerView. setData replaces the
 * backing list and rebinds everything, onCreateViewHolder inflates the card layout, and
 * onBindViewHolder fills the guest, leader, background and nameplate views from one entry. The
 * nameplate image comes from the app module configuration, keyed by the family's fighting level,
 * with a bundled drawable as fallback. Taps go to the RoomClickListener held by the adapter, which
 * is read at tap time, so a listener set after binding still receives clicks.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.PublicRoomListData
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.FamilyFightingLevelRes
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout
import app.config6.ConfigManager
import app.image2.ImageLoader
import util.isNullish

class LeagueRoomListStyle1Adapter : ILeagueRoomListAdapter() {
    /**
     * Backing store that is only cleared and refilled, never replaced, so the reference handed out
     * by getData stays the one the adapter draws from.
     */
    private var roomList = ArrayList<PublicRoomListData>()
    private var listener: RoomClickListener? = null

    /**
     * Resolves every child view once per holder, so repeated binds of a recycled row do not look
     * them up again.
     */
    class LeagueRoomListStyle1ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var view: View = itemView
        var stateLayout: StateConstraintLayout = itemView.findViewById(DranoLorApiConstants.state_layout)
        val backgroundImage: ImageView = view.findViewById(DranoLorApiConstants.iv_background)
        val guestAvatar: ImageView = view.findViewById(DranoLorApiConstants.iv_guest_avatar)
        val title: TextView = view.findViewById(DranoLorApiConstants.tv_title)
        val age: TextView = view.findViewById(DranoLorApiConstants.tv_age)
        val guestNickname: TextView = view.findViewById(DranoLorApiConstants.tv_guest_nickname)
        val leaderAvatar: ImageView = view.findViewById(DranoLorApiConstants.iv_leader_avatar)
        val leaderNickname: TextView = view.findViewById(DranoLorApiConstants.tv_leader_nickname)
        val namePlateLayout: ConstraintLayout = view.findViewById(DranoLorApiConstants.cl_nameplate)
        val namePlateText: TextView = view.findViewById(DranoLorApiConstants.tv_nameplate)
        val namePlateImage: ImageView = view.findViewById(DranoLorApiConstants.iv_nameplate)
    }

    /**
     * A null list is ignored and the current rows stay, while an empty list clears them;
     * notifyDataSetChanged rebinds every visible row.
     */
    override fun setData(list: List<PublicRoomListData>?) {
        list?.let {
            roomList.clear()
            roomList.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun setOnItemClickListener(listener: RoomClickListener?) {
        this.listener = listener
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it reach the adapter
     * without any change notification.
     */
    override fun getData(): MutableList<PublicRoomListData> {
        return roomList
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueRoomListStyle1ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                DranolorApiResourceIds.item_league_room_list_style1,
                parent,
                false
            )
        return LeagueRoomListStyle1ViewHolder(view)
    }

    override fun getItemCount() = roomList.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // With a holder of another type the cast yields null, the apply block is skipped and the
        // row is left unbound.
        val holder = viewHolder as? LeagueRoomListStyle1ViewHolder
        roomList[position]?.let { data ->
                holder?.apply {
                    title.text = data.title_theme
                    // Without a female guest the leader is shown in the guest slot
                    val guest = data.ext?.guest_female ?: data.ext?.leader
                    // Each branch sets visibility, text and color explicitly because a recycled
                    // holder still shows the previous row's values. With neither guest nor leader,
                    // a placeholder avatar and nickname are shown and the age is hidden.
                    if (guest == null) {
                        guestAvatar.setImageResource(ResourceIds.ic_empty_guest_avatar)
                        age.visibility = View.GONE
                        guestNickname.text = "暂无女嘉宾"
                        guestNickname.setTextColor(Color.parseColor("#4d000000"))
                    } else {
                        ImageLoader.load(
                            guestAvatar,
                            guest.avatar_url,
                            isCircle = true
                        )
                        age.visibility = View.VISIBLE
                        // A missing age is shown as zero, so age null gives "0" followed by the
                        // suffix.
                        age.text =
                            (guest.age ?: 0).toString() + "岁"
                        guestNickname.text = guest.nickname
                        guestNickname.setTextColor(Color.parseColor("#d9000000"))
                    }

                    ImageLoader.load(
                        backgroundImage,
                        data.background_url
                    )
                    ImageLoader.load(
                        leaderAvatar,
                        data.ext?.leader?.avatar_url,
                        isCircle = true
                    )
                    leaderNickname.text =
                        data.ext?.leader?.nickname
                    val nameplates = data.ext?.nameplates
                    // Without a nameplate the whole plate layout is hidden, so a recycled row
                    // cannot keep an earlier room's plate.
                    if (!nameplates.isNullish()) {
                        namePlateLayout.visibility = View.VISIBLE
                        namePlateText.text = nameplates
                        // Falls back to level 1 when the family grade or its level is absent;
                        // level 3 is looked up under the config key "3".
                        val level = data.ext?.family_grade?.fighting_level ?: 1
                        // Nameplate image configured for the family's fighting level
                        val fightingLevelRes: FamilyFightingLevelRes? =
                            (ConfigManager.getModuleConfigHolder()
                                .get() as AppConfiguration?)?.family_app_config?.family_fighting_level_res?.get(
                                level.toString()
                            )
                        // Stays null when the config, the family section or the level entry is
                        // missing, which selects the bundled default image below.
                        var url: String? = null
                        fightingLevelRes?.let {
                            url = it.name_plate
                        }
                        if (!url.isNullOrEmpty()) {
                            ImageLoader.load(
                                namePlateImage,
                                url
                            )
                        } else {
                            namePlateImage.setImageResource(ResourceIds.ic_default_nameplate)
                        }
                    } else {
                        namePlateLayout.visibility = View.GONE
                    }
                    // A fresh listener is set on every bind and replaces the earlier one, so a tap
                    // reports the entry this row was bound to last.
                    stateLayout.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            listener?.onRoomClick(data)
                        }
                    })
                }

            }
    }
}
