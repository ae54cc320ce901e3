/*
 * Lists the rooms a user can pick from and marks the one whose id matches selectedRoom with a
 * selected icon. A tap only reports the room through onRoomSelected, because the adapter never
 * changes the selection itself. The caller must pass the choice back through setSelectedRoom for
 * the icon to move. Both setters redraw every row, so the old selected row's icon is reset too.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.ItemLeagueSelectFamilyListBinding
import app.image2.ImageLoader

class LeagueSelectFamilyListAdapter : RecyclerView.Adapter<LeagueSelectFamilyListAdapter.LeagueSelectFamilyListViewHolder>() {

    private var selectedRoom: DranoLorRoom? = null
    private var rooms = mutableListOf<DranoLorRoom>()

    /**
     * Defaults to doing nothing, so taps made before a handler is assigned are lost.
     */
    var onRoomSelected: (room: DranoLorRoom?) -> Unit = {}

    class LeagueSelectFamilyListViewHolder(itemBinding: ItemLeagueSelectFamilyListBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    fun setSelectedRoom(room: DranoLorRoom?) {
        selectedRoom = room
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueSelectFamilyListViewHolder {
        val itemBinding = ItemLeagueSelectFamilyListBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(DranolorApiResourceIds.item_league_select_family_list, parent, false))
        return LeagueSelectFamilyListViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: LeagueSelectFamilyListViewHolder, position: Int) {
        val room = rooms.getOrNull(position)

        holder.binding.apply {
            ImageLoader.loadImage(avatarImage, room?.family_avatar_url)
            nameText.text = room?.title_theme

            // Shows the current member count over the maximum from the family grade, such as
            // "3/10". A missing value on either side is shown as 0.
            descriptionText.text = "主持人：${room?.ext?.family_grade?.cur_member_count ?: 0}/${room?.ext?.family_grade?.up_member_count ?: 0}"

            // Rooms are compared by id, so a different object for the same room still shows as
            // selected.
            iconImage.setImageResource(
                if (selectedRoom?.id == room?.id)
                    ResourceIds.icon_family_selected
                else
                    ResourceIds.icon_family_unselected
            )

            contentLayout.setOnClickListener {
                onRoomSelected(room)
            }
        }
    }

    /**
     * Unlike setData in the style-4 adapter, null here empties the list.
     */
    fun setRooms(data: List<DranoLorRoom>?) {
        rooms.clear()
        if (data != null) {
            rooms.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return rooms.size
    }
}
