/*
 * Shows party rooms as RecyclerView rows built from ItemFamilyRoomListTtBinding, with the leader
 * avatar, title, up to three online-member avatars and a live count. Rooms with show_type 12 also
 * show a vip icon and a divider. setData replaces the backing list and rebinds every row, and a
 * row click goes to the listener stored by setOnItemClickListener, with double clicks filtered
 * out.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.core.common.data.live.PublicRoomListData
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilyRoomListTtBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

class TtLeaguePartyRoomListStyleAdapter : ILeagueRoomListAdapter() {
    private val items = arrayListOf<PublicRoomListData>()
    private var listener: RoomClickListener? = null
    override fun getData(): List<PublicRoomListData> {
        return items
    }

    override fun setOnItemClickListener(listener: RoomClickListener?) {
        this.listener = listener
    }

    /**
     * A null or empty URL sets the view to GONE; any other URL sets it back to VISIBLE before
     * loading, which a recycled row needs if an earlier item hid the view.
     */
    fun ImageView?.loadImageOrHide(url: String?) {
        if (url.isNullOrEmpty()) {
            this?.visibility = View.GONE
            return
        }
        this?.visibility = View.VISIBLE
        ImageLoader.loadImage(this, url, isCircle = true)
    }

    class LeagueFamilyRoomListViewHolder(itemBinding: ItemFamilyRoomListTtBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemFamilyRoomListTtBinding = itemBinding
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): LeagueFamilyRoomListViewHolder {
        val itemBinding = ItemFamilyRoomListTtBinding.inflate(
            LayoutInflater
                .from(parent.context),
            parent, false
        )
        return LeagueFamilyRoomListViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder, position: Int
    ) {
        val localViewHolder = viewHolder as? LeagueFamilyRoomListViewHolder
        items[position]?.let { item ->
            localViewHolder?.binding?.apply {
                ImageLoader.loadImage(
                    avatarImage,
                    item.ext?.leader?.avatar_url,
                    placeHolder = ResourceIds.defaultAvatarRes
                )
                titleText.text = item.title_theme
                // Both branches are set on every bind, so a recycled row that showed a show_type
                // 12 room is hidden again for any other value.
                vipIcon.visibility=if(item.show_type==12)View.VISIBLE else View.GONE
                divider.visibility=if(item.show_type==12)View.VISIBLE else View.GONE
                // getOrNull handles short lists: with two avatars, statusIcon and badgeIcon load
                // and crownIcon is hidden; a null list hides all three.
                statusIcon.loadImageOrHide(item.online_avatar_list?.getOrNull(0))
                badgeIcon.loadImageOrHide(item.online_avatar_list?.getOrNull(1))
                crownIcon.loadImageOrHide(item.online_avatar_list?.getOrNull(2))
                // A null live_count shows as "0".
                actionText.text="${item.live_count?:0}"
                // Set again on each bind so that a recycled row reports the item it now shows.
                root.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        listener?.let { listener ->
                            listener.onRoomClick(item)
                        }
                    }
                })

            }
        }
    }

    /**
     * A null list leaves the rows unchanged; an empty list clears them, and notifyDataSetChanged
     * rebinds every row.
     */
    override fun setData(list: List<PublicRoomListData>?) {
        list?.let {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
    }
}
