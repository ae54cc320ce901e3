/*
 * Shows followed rooms in a RecyclerView. A caller fills rooms page by page through updateRooms,
 * and removeRoom drops one matching entry. Each bound row forwards taps on the row and on its
 * action view, with the row's item, to listener. The rooms list is the single store read by
 * getItemCount and onBindViewHolder, so changes to it should go through these two methods to keep
 * RecyclerView notifications in step with the data.
 */
package com.daltavia.feature.moment.friend.ui.adapter

import com.daltavia.feature.moment.friend.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import app.image2.ImageLoader
/**
 * 已关注房间列表适配器。
 */
class FollowedRoomListAdapter : RecyclerView.Adapter<FollowedRoomListAdapter.FollowedRoomViewHolder>() {

    var listener: FollowedRoomListener? = null
    val rooms = ArrayList<FollowedRoomItem>()

    /**
     * A first page replaces the list and any later page is appended. A null or empty page still
     * clears the list when it is the first page and always triggers a full refresh. For example, a
     * first page of [] leaves zero items.
     */
    fun updateRooms(data: List<FollowedRoomItem>?, isFirstPage: Boolean) {
        if (isFirstPage) {
            rooms.clear()
        }
        if (!data.isNullOrEmpty()) {
            rooms.addAll(data)
        }
        notifyDataSetChanged()
    }

    fun removeRoom(room: FollowedRoomItem?) {
        if (room == null) return
        // 房间 id 或目标 id 任一非空且相同即视为同一房间
        val index = rooms.indexOfFirst { item ->
            val matchRoomId = !item.roomId.isNullOrBlank() && item.roomId == room.roomId
            // Blank ids never count as a match. Two items with blank roomId but equal targetId
            // "t1" match through targetId alone. Only the first matching item is removed, and only
            // that position is notified.
            val matchTargetId = !item.targetId.isNullOrBlank() && item.targetId == room.targetId
            matchRoomId || matchTargetId
        }
        if (index >= 0) {
            rooms.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowedRoomViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_followed_room, parent, false)
        return FollowedRoomViewHolder(view)
    }

    override fun onBindViewHolder(holder: FollowedRoomViewHolder, position: Int) {
        // Both click listeners capture this row's item at bind time, so a click reports the item
        // the row showed when it was last bound.
        val room = rooms[position]
        ImageLoader.loadImage(holder.avatarView, room.roomAvatar, R.drawable.default_avatar, true)
        holder.nameView.text = room.roomName.orEmpty()
        holder.subtitleView.text = room.roomSubtitle.orEmpty()
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onRoomClick(room)
            }
        })
        holder.actionView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onActionClick(room)
            }
        })
    }

    override fun getItemCount(): Int = rooms.size

    class FollowedRoomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView = itemView.findViewById(R.id.iv_room_avatar)
        val nameView: TextView = itemView.findViewById(R.id.tv_room_name)
        val subtitleView: TextView = itemView.findViewById(R.id.tv_room_subtitle)
        val actionView: TextView = itemView.findViewById(R.id.tv_action)
    }

    data class FollowedRoomItem(
        val roomId: String? = null,
        val targetId: String? = null,
        val roomName: String? = null,
        val roomAvatar: String? = null,
        val roomSubtitle: String? = null
    )

    interface FollowedRoomListener {
        fun onRoomClick(room: FollowedRoomItem)
        fun onActionClick(room: FollowedRoomItem)
    }
}
