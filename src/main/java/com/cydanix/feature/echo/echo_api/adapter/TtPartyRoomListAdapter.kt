/*
 * Shows a list of PublicRoomListData in a RecyclerView, one inflated row per room. updateRooms
 * replaces or extends roomList and redraws every row. onBindViewHolder fills a row from the room
 * at that position, loading the leader avatar, up to three online avatars and two counts. It also
 * wires a click that hands the room to onItemClick, which setOnItemClickListener sets. roomList is
 * the adapter's only data, so changes should go through updateRooms so that notifyDataSetChanged
 * runs.
 */
package com.cydanix.feature.echo.echo_api.adapter

import app.image2.ImageLoader

import com.cydanix.feature.echo.echo_api.adapter.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.cydanix.feature.echo.echo_api.databinding.ItemPartyRoomListTtBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
class TtPartyRoomListAdapter : RecyclerView.Adapter<TtPartyRoomListAdapter.ItemPartyRoomHolder>() {

    val roomList: MutableList<PublicRoomListData> = mutableListOf()
    internal var onItemClick: (PublicRoomListData) -> Unit = {}

    /**
     * With clear true the list is replaced, otherwise data is appended; for example, 10 held rooms
     * plus updateRooms(false, five rooms) gives 15, and updateRooms(true, emptyList()) leaves
     * none.
     */
    fun updateRooms(clear: Boolean, data: List<PublicRoomListData>) {
        if (clear) {
            roomList.clear()
        }
        roomList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemPartyRoomHolder {
        val binding = ItemPartyRoomListTtBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemPartyRoomHolder(binding)
    }

    fun setOnItemClickListener(action: (PublicRoomListData) -> Unit) {
        onItemClick = action
    }

    override fun getItemCount(): Int = roomList.size

    override fun onBindViewHolder(holder: ItemPartyRoomHolder, position: Int) {
        val item = roomList[position]
        val binding = holder.binding
        ImageLoader.loadAvatar(binding.coverImage, item.ext?.leader?.avatar_url,
            R.drawable.avatar_placeholder)

        binding.countText.text = item.title_theme
        // Only show_type 12 shows both onlineImage and divider; any other value hides both.
        binding.onlineImage.visibility = if (item.show_type == 12) View.VISIBLE else View.GONE
        binding.divider.visibility = if (item.show_type == 12) View.VISIBLE else View.GONE

        // The first three entries of online_avatar_list go to three views in order; a missing
        // entry or a null list hides that view, so a two-entry list hides tagImage.
        bindAvatar(binding.iconImage, item.online_avatar_list?.getOrNull(0))
        bindAvatar(binding.badgeImage, item.online_avatar_list?.getOrNull(1))
        bindAvatar(binding.tagImage, item.online_avatar_list?.getOrNull(2))

        // A null live_count or sort_value shows as "0".
        binding.statusText.text = (item.live_count ?: 0).toString()
        binding.nameText.text = (item.sort_value ?: 0).toString()

        // The listener captures the room bound now, so when the row is recycled and rebound it
        // reports its new room.
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onItemClick(item)
            }

        })
    }

    class ItemPartyRoomHolder(mBinding: ItemPartyRoomListTtBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        val binding: ItemPartyRoomListTtBinding = mBinding
    }

    /**
     * Visibility is set on both branches because rows are recycled, and a view hidden for one room
     * must be shown again for the next.
     */
    private fun bindAvatar(view: ImageView?, url: String?) {
        if (url.isNullOrEmpty()) {
            view?.visibility = View.GONE
        } else {
            view?.visibility = View.VISIBLE
            ImageLoader.loadAvatar(view, url, isCircle = true)
        }
    }
}
