/*
 * A RecyclerView adapter that shows public room entries as cards. Each card shows a leader avatar,
 * a game card icon with tag labels, a title, up to three online-user avatars and a live count.
 * setData fills the backing list and triggers a full rebind, and onBindViewHolder reads entries
 * from that list by position. A tap on a card passes its room data to the listener stored by
 * setOnItemClickListener.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.PublicRoomListData
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.ItemSixRoomListTtBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import app.spine.dp as dpToPx
import image.ImageManger
import app.common.util.isNullish

class TtLeagueSixRoomListStyleAdapter : ILeagueRoomListAdapter() {

    private var listener: RoomClickListener? = null
    /**
     * roomList is the only source for getItemCount and binding; getData hands out this same
     * mutable list rather than a copy.
     */
    private val roomList = ArrayList<PublicRoomListData>()

    override fun setData(list: List<PublicRoomListData>?) {
        // A null list is ignored, so the current items stay on screen; an empty list clears them.
        list?.let {
            roomList.clear()
            roomList.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun getData(): List<PublicRoomListData> {
        return roomList
    }

    override fun setOnItemClickListener(listener: RoomClickListener?) {
        this.listener = listener
    }

    /**
     * Hides the view when url is null or empty so no blank slot shows, and otherwise makes it
     * visible again, because a recycled holder may have been hidden for an earlier item.
     */
    fun bindImage(image: ImageView?, url: String?) {
        if (url.isNullOrEmpty()) {
            image?.visibility = View.GONE
            return
        }
        image?.visibility = View.VISIBLE
        ImageManger.load(image, url, isCircle = true)
    }

    class LeagueSixRoomListViewHolder(itemBinding: ItemSixRoomListTtBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueSixRoomListViewHolder {
        return LeagueSixRoomListViewHolder(
                ItemSixRoomListTtBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return roomList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LeagueSixRoomListViewHolder) {
            return
        }
        val data = roomList[position] ?: return
        val binding = holder.binding ?: return
        // 主播正方头像
        ImageManger.load(
                binding.avatarImage,
                data.ext?.leader?.avatar_url,
                ResourceIds.avatarPlaceholder,
                radius = 12.dpToPx()
        )
        // text_icon 为空时显示默认图标
        if (data.ext?.game_card?.text_icon.isNullOrEmpty()) {
            binding.fourthIcon.setImageResource(ResourceIds.defaultTextIcon)
        } else {
            ImageManger.load(binding.fourthIcon, data.ext?.game_card?.text_icon)
        }
        // 标签
        if (isNullish(data.ext?.game_card?.tag_name)) {
            binding.secondStateText.visibility = View.GONE
        } else {
            // Visibility is set in both branches because recycled views keep whatever state the
            // previous item left.
            binding.secondStateText.visibility = View.VISIBLE
            binding.secondStateText.text = data.ext?.game_card?.tag_name ?: ""
        }
        // 标题
        binding.secondText.text = data.title_theme
        //头像
        val icon1 = data.online_avatar_list?.getOrNull(0)
        // If online_avatar_list has two entries, getOrNull(2) returns null and the third icon is
        // hidden; a null list hides all three.
        bindImage(binding.firstIcon, icon1)
        val icon2 = data.online_avatar_list?.getOrNull(1)
        bindImage(binding.secondIcon, icon2)
        val icon3 = data.online_avatar_list?.getOrNull(2)
        bindImage(binding.thirdIcon, icon3)
        // 标签类型
        if (isNullish(data.ext?.game_card?.tag_type_name)) {
            binding.firstText.visibility = View.GONE
        } else {
            binding.firstText.visibility = View.VISIBLE
            binding.firstText.text = data.ext?.game_card?.tag_type_name ?: ""
        }
        // 直播人数
        binding.firstStateText.text = (data.live_count ?: 0).toString()


        // A new handler is attached on each bind so it captures this position's data, and it reads
        // the listener field at click time, so a listener set after binding still receives the
        // click.
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onRoomClick(data)
            }
        })
    }
}
