/*
 * Shows family party rooms as cards. Each card has a background that rotates every three
 * positions, the room avatar, a title, online member avatars in as many slots as the layout has,
 * and an online count. The adapter works directly on the mutable list passed to its constructor.
 * setData replaces that list's contents and addData appends rooms whose ids are not yet present,
 * so the caller's list changes along with them. Clicks on a card report the bound room to the
 * listener set through setListener.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilyMemberRoomListNewBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyPartyRoomListBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader
import app.common.util.isNullish

class NewFamilyMemberRoomListAdapter(mList: MutableList<FamilyPartyRoomListBean>?) :
    RecyclerView.Adapter<NewFamilyMemberRoomListAdapter.MemberRoomViewHolder>() {
    var rooms: MutableList<FamilyPartyRoomListBean>? = null
    private var listener: OnRoomClickListener? = null
    val roomIds = mutableSetOf<Int>()
    private val backgroundByIndex = mapOf(
        0 to ResourceIds.bg_member_room_first,
        1 to ResourceIds.bg_member_room_second,
        2 to ResourceIds.bg_member_room_third
    )

    init {
        rooms = mList
    }


    override fun onBindViewHolder(holder: MemberRoomViewHolder, i: Int) {
        val bean = rooms?.getOrNull(i)
        val binding = holder.binding
        // Backgrounds cycle every three positions: position 4 gives 4 % 3 = 1, which selects the
        // second background.
        binding.contentLayout.setBackgroundResource(backgroundByIndex[i % 3] ?: ResourceIds.bg_member_room_first)
        ImageLoader.loadUrl(binding.avatarImage, bean?.avatar_url)
        binding.levelText.text = bean?.title_theme ?: ""
        // The online count further down uses the size of the whole online avatar list, not the
        // number of visible slots.
        val memberFrameViewGroup = binding.flOnlineAvatars
        // Each child of the avatar frame is the slot for the avatar at the same index. Slots past
        // the end of the list, or with a nullish url, are hidden, and a visible child that is not
        // an ImageView gets no image.
        memberFrameViewGroup.children.forEachIndexed { index, view ->
            val url = bean?.online_avatar_list?.getOrNull(index)
            if (url.isNullish()) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                if (view is ImageView) {
                    ImageLoader.loadUrl(view, url)
                }
            }
        }
        // 在线人数
        binding.nameText.text = "${bean?.online_avatar_list?.size ?: 0}人在线"
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onRoomClick(bean)
            }
        })

    }

    interface OnRoomClickListener {
        fun onRoomClick(bean: FamilyPartyRoomListBean?)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberRoomViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(
                    DranolorApiResourceIds.item_family_member_room_list_new,
                    parent,
                    false
                )
        return MemberRoomViewHolder(ItemFamilyMemberRoomListNewBinding.bind(view))
    }


    class MemberRoomViewHolder(private val itemBinding: ItemFamilyMemberRoomListNewBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding get() = itemBinding
    }

    fun setListener(itemClickListener: OnRoomClickListener) {
        this.listener = itemClickListener
    }


    fun setData(list: List<FamilyPartyRoomListBean>?) {
        rooms?.clear()
        if (list != null) {
            rooms?.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Ids already in the list are collected into a local set, with a missing id recorded as 0.
     * Incoming rooms whose id is in that set are dropped, while duplicates within the incoming
     * list itself are kept. A null list only triggers a redraw.
     */
    fun addData(list: List<FamilyPartyRoomListBean>?) {
        list?.let {
            val roomIds = mutableSetOf<Int>()
            rooms?.forEach { room ->
                roomIds.add(room.id ?: 0)
            }
            val newRooms = it.filter { room ->
                roomIds.contains(room.id).not()
            }
            rooms?.addAll(newRooms)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return rooms?.size ?: 0
    }
}
