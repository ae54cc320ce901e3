/*
 * Shows cp-style public rooms as RecyclerView rows built from ItemCpRoomListTtBinding. Each row
 * shows the leader's avatar and nickname, the room title, and the gender icon, age and nickname of
 * a featured member. setData replaces the backing list and rebinds every row, and getData returns
 * that same list. A row click is passed to the listener stored by setOnItemClickListener, with
 * double clicks filtered out by NoDoubleClickListener.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.display.dpToPx
import com.cydanix.core.common.data.live.PublicRoomListData
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.ItemCpRoomListTtBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

class TtLeagueCpRoomListStyleAdapter : ILeagueRoomListAdapter() {
    /**
     * Backing list, replaced in full by setData; getData returns this same mutable instance, not a
     * copy.
     */
    private val items = arrayListOf<PublicRoomListData>()
    /**
     * Read when a click happens, not at bind time, so a listener set after binding still gets
     * clicks.
     */
    private var listener: RoomClickListener? = null
    override fun getData(): List<PublicRoomListData> {
        return items
    }

    override fun setOnItemClickListener(listener: RoomClickListener?) {
        this.listener = listener
    }

    class LeagueCpRoomListViewHolder(itemBinding: ItemCpRoomListTtBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemCpRoomListTtBinding = itemBinding
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): LeagueCpRoomListViewHolder {
        val itemBinding = ItemCpRoomListTtBinding.inflate(
            LayoutInflater
                .from(parent.context),
            parent, false
        )
        return LeagueCpRoomListViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder, position: Int
    ) {
        // If the holder is of another type, the safe cast yields null and the row is left unbound
        // without error.
        val localViewHolder = viewHolder as? LeagueCpRoomListViewHolder
        items[position]?.let { item ->
            localViewHolder?.binding?.apply {
                ImageLoader.loadImage(
                    avatarImage,
                    item.ext?.leader?.avatar_url,
                    placeHolder = ResourceIds.defaultAvatarRes,
                    cornerRadius = dpToPx(12)
                )
                firstTextView.text = item.title_theme
                // Set again on each bind so that a recycled row reports the item it now shows, not
                // its previous one.
                root.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        listener?.let { listener ->
                            listener.onRoomClick(item)
                        }
                    }
                })

                // The badge loads the same leader avatar URL as avatarImage, drawn as a circle
                // with no placeholder.
                ImageLoader.loadImage(
                    badgeImage,
                    item.ext?.leader?.avatar_url,
                    isCircle = true
                )
                val leaderName = item.ext?.leader?.nickname ?: ""
                secondTextView.text = "主持：${leaderName}"
                // Prefer the female guest, fall back to the host
                val member = item.ext?.guest_female
                    ?: item.ext?.leader
                // Only sex == 1 picks the male icon; any other value, or a null member, picks the
                // female icon.
                messageTextView.setCompoundDrawablesWithIntrinsicBounds(
                    if (member?.sex == 1) ResourceIds.maleIcon else ResourceIds.femaleIcon,
                    0,
                    0,
                    0
                )
                // A missing member or age shows as "0岁".
                messageTextView.text = "${member?.age ?: 0}岁"
                actionTextView.text = "${member?.nickname ?: ""}"
            }
        }
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears all rows.
     */
    override fun setData(list: List<PublicRoomListData>?) {
        list?.let {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
    }
}
