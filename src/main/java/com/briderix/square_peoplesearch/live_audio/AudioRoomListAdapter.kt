/*
 * Binds each AudioRoomListBean to a grid card that shows the room name, a small row of member
 * avatars and the online count. Taps are reported back through onItemClick with the item's
 * position.
 */
package com.briderix.square_peoplesearch.live_audio

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briderix.square_peoplesearch.databinding.ItemAudioRoomListBinding

class AudioRoomListAdapter(
    private val context: Context?, private val list: List<AudioRoomListBean>,
    val onItemClick: (position: Int) -> Unit,
) : RecyclerView.Adapter<AudioRoomListAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: ItemAudioRoomListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(ItemAudioRoomListBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        list[position].let { bean ->

            holder.binding.let {

                it.textRoomTitle.text = bean.name

                it.avatarListView.setAvatarItemSize(20)
                val avatars = ArrayList<String>()
                // Only the first five members are looked at, and members without an avatar are
                // skipped, so fewer than five faces can appear.
                bean.user_list?.take(5)?.forEach { user ->
                    user.avatar?.let {
                        avatars.add(it)
                    }
                }
                // Avatars are rebuilt from scratch on every bind, so a recycled card never keeps
                // faces from another room.
                it.avatarListView.setList(avatars)

                it.textOnlineCount.text = "${bean.online_num}人热聊"

                it.root.setOnClickListener {
                    // This is the position captured when the card was bound; the caller looks it
                    // up in its own list.
                    onItemClick.invoke(position)
                }
            }
        }
    }
}
