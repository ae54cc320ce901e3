/*
 * Feeds a RecyclerView with public room entries and picks one of three card layouts for each item
 * from its mode and show_type fields. getItemViewType picks the type, and onCreateViewHolder
 * inflates the binding that goes with it. onBindViewHolder then dispatches on the holder class to
 * one of three init methods, which fill the cover, game icon, tag and title plus the extras of
 * that layout. dataList is the shared state: updateRooms replaces or extends it and redraws every
 * row, and each card's click passes its bound position and item to onItemClick.
 */
package com.daltavia.business.moment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.daltavia.business.moment.databinding.ItemRecomRoomListBinding
import com.daltavia.business.moment.databinding.ItemRecomRoomListCpBinding
import com.daltavia.business.moment.databinding.ItemRecomRoomListFleetBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.cydanix.dpToPx
import app.image2.ImageLoader
import app.resources3.AvatarResources
import app.common.util.isNullish
class RecomRoomListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder; the three
         * values must stay distinct so RecyclerView recycles each holder only into its own layout.
         */
        const val TYPE_RECOM_ROOM = 3
        const val TYPE_CP_ROOM = 1
        const val TYPE_FLEET_ROOM = 2
    }

    // 点击item
    var onItemClick: (position: Int, item: PublicRoomListData) -> Unit = { _, _ -> }

    /**
     * A null list counts as empty: getItemCount returns 0, and updateRooms appends to an empty
     * list through orEmpty.
     */
    var dataList: List<PublicRoomListData>? = ArrayList()

    class ItemRecomRoomHolder(val mBinding: ItemRecomRoomListBinding) : RecyclerView.ViewHolder(mBinding.root)
    class ItemCPRoomHolder(val mBinding: ItemRecomRoomListCpBinding) : RecyclerView.ViewHolder(mBinding.root)
    class ItemFleetRoomHolder(val mBinding: ItemRecomRoomListFleetBinding) : RecyclerView.ViewHolder(mBinding.root)

    /**
     * Mode 24 gives the CP layout, and mode 20 with show_type 18 gives the fleet layout. Anything
     * else, such as mode 20 with show_type 5 or a position with no item, falls to the recommended
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = dataList?.getOrNull(position)
        return when {
            item?.mode == 24 -> TYPE_CP_ROOM
            item?.mode == 20 && item?.show_type == 18 -> TYPE_FLEET_ROOM
            else -> TYPE_RECOM_ROOM
        }
    }

    override fun getItemCount(): Int = dataList?.size ?: 0

    /**
     * Any viewType other than the CP and fleet ids inflates the recommended layout, so this stays
     * consistent with the else branch of getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_CP_ROOM -> ItemCPRoomHolder(ItemRecomRoomListCpBinding.inflate(inflater, parent, false))
            TYPE_FLEET_ROOM -> ItemFleetRoomHolder(ItemRecomRoomListFleetBinding.inflate(inflater, parent, false))
            else -> ItemRecomRoomHolder(ItemRecomRoomListBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The holder class already encodes the view type, so the dispatch needs no second lookup of
     * the item's mode.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemCPRoomHolder -> initCpRoomItem(holder, position)
            is ItemFleetRoomHolder -> initFleetRoomItem(holder, position)
            is ItemRecomRoomHolder -> initRecomRoomItem(holder, position)
        }
    }

    // recom room
    fun initRecomRoomItem(holder: ItemRecomRoomHolder, position: Int) {
        // With a null dataList, data is null and every field below shows its empty fallback; a
        // non-null list must contain position or get throws.
        val data = dataList?.get(position)
        holder.mBinding.apply {
            val topRadius = dpToPx(12)
            // The 12dp radius is converted to pixels and rounds the cover's top corners; the room
            // cover placeholder is passed for the image.
            ImageLoader.load(shapeableImage, data?.background_url, AvatarResources.roomCoverPlaceholder, topRadius = topRadius)
            // icon
            val icon = data?.ext?.game_card?.text_icon
            // Both branches set the image, so a recycled card never keeps the icon of an earlier
            // row.
            if (icon.isNullOrEmpty()) {
                imageView.setImageResource(AvatarResources.defaultGameIcon)
            } else {
                ImageLoader.load(imageView, icon)
            }
            // tag
            val tag = data?.ext?.game_card?.tag_name
            // Visibility is set on both branches because a recycled view may arrive hidden or
            // shown from its previous binding.
            if (tag.isNullish()) {
                stateTextView.visibility = View.GONE
            } else {
                stateTextView.visibility = View.VISIBLE
                stateTextView.text = tag ?: ""
            }
            // title
            textView.text = data?.title_theme
            // avatar
            val onlineAvatars = data?.online_avatar_list
            // Up to three online avatars are shown. Missing slots are hidden, so a list of two
            // shows imageView2 and imageView3 and hides imageView4.
            bindAvatarImage(imageView2, onlineAvatars?.getOrNull(0))
            bindAvatarImage(imageView3, onlineAvatars?.getOrNull(1))
            bindAvatarImage(imageView4, onlineAvatars?.getOrNull(2))
            // left tag
            val leftTag = data?.ext?.game_card?.tag_type_name
            if (leftTag.isNullish()) {
                stateTextView2.visibility = View.GONE
            } else {
                stateTextView2.visibility = View.VISIBLE
                stateTextView2.text = leftTag ?: ""
            }
            // online count
            textView2.text = (data?.live_count ?: 0).toString()
            // item click
            root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    data?.let {
                        onItemClick(position, it)
                    }
                }
            })
        }
    }

    //fleet 车队房
    fun initFleetRoomItem(holder: ItemFleetRoomHolder, position: Int) {
        // Besides the shared cover, icon, tag and title, the fleet card shows three online
        // avatars, a location line and the leader's avatar, age and sex icon.
        val data = dataList?.get(position)
        holder.mBinding.apply {
            val topRadius = dpToPx(12)
            // background
            ImageLoader.load(coverImage, data?.background_url, AvatarResources.roomCoverPlaceholder, topRadius = topRadius)
            // icon
            val icon = data?.ext?.game_card?.text_icon
            if (icon.isNullOrEmpty()) {
                firstImage.setImageResource(AvatarResources.defaultGameIcon)
            } else {
                ImageLoader.load(firstImage, icon)
            }
            // tag
            val tag = data?.ext?.game_card?.tag_name
            if (tag.isNullish()) {
                statusText.visibility = View.GONE
            } else {
                statusText.visibility = View.VISIBLE
                statusText.text = tag ?: ""
            }
            // title 标题
            nameText.text = data?.title_theme
            // avatar
            val onlineAvatars = data?.online_avatar_list
            // Same three-slot rule as the recommended card, using secondImage through fourthImage;
            // null or empty URLs hide their slot.
            bindAvatarImage(secondImage, onlineAvatars?.getOrNull(0))
            bindAvatarImage(thirdImage, onlineAvatars?.getOrNull(1))
            bindAvatarImage(fourthImage, onlineAvatars?.getOrNull(2))
            // area  大区  省区  # 优化一下如果没有大区的情况，不显示|这个标点
            val area = data?.ext?.game_card?.area
            val province = data?.ext?.leader?.location?.province
            // The separator appears only when both parts exist. For example, area "A" with
            // province "P" gives "A | P", area alone gives "A", and neither gives "", which hides
            // subtitleText.
            val location = when {
                !area.isNullOrEmpty() && !province.isNullOrEmpty() -> "$area | $province"
                !area.isNullOrEmpty() -> "$area"
                !province.isNullOrEmpty() -> "$province"
                else -> ""
            }
            if (location.isNullish()) {
                subtitleText.visibility = View.GONE
            } else {
                subtitleText.visibility = View.VISIBLE
                subtitleText.text = location
            }
            // item click
            root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    data?.let {
                        onItemClick(position, it)
                    }
                }
            })
            // leader avatar
            ImageLoader.load(fifthImage, data?.ext?.leader?.avatar_url, centerCrop = true)
            // leader age 年龄
            actionText.text = "${data?.ext?.leader?.age ?: 0}岁"
            // leader sex
            val sexIcon = if (data?.ext?.leader?.sex == 1) AvatarResources.femaleIcon else AvatarResources.maleIcon
            // The icon goes in the start (left) drawable slot of actionText, beside the age text.
            actionText.setCompoundDrawablesWithIntrinsicBounds(sexIcon, 0, 0, 0)
        }
    }

    /**
     * Fills the CP card: shared cover, icon, tag and title, then the host's avatar and name, and a
     * guest block with sex icon, age and nickname.
     */
    fun initCpRoomItem(holder: ItemCPRoomHolder, position: Int) {
        val data = dataList?.get(position)
        holder.mBinding.apply {
            val topRadius = dpToPx(12)
            ImageLoader.load(coverImage, data?.background_url, AvatarResources.roomCoverPlaceholder, topRadius = topRadius)
            // icon
            val icon = data?.ext?.game_card?.text_icon
            if (icon.isNullOrEmpty()) {
                firstImage.setImageResource(AvatarResources.defaultGameIcon)
            } else {
                ImageLoader.load(firstImage, icon)
            }
            // tag
            val tag = data?.ext?.game_card?.tag_name
            if (tag.isNullish()) {
                statusText.visibility = View.GONE
            } else {
                statusText.visibility = View.VISIBLE
                statusText.text = tag ?: ""
            }
            // title
            titleText.text = data?.title_theme
            // item click
            root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    data?.let {
                        onItemClick(position, it)
                    }
                }
            })
            // leader avatar
            ImageLoader.load(secondImage, data?.ext?.leader?.avatar_url, centerCrop = true)
            // leader name
            nameText.text = "主持：${data?.ext?.leader?.nickname ?: ""}"
            // guest 女嘉宾
            val guest = data?.ext?.guest_female ?: data?.ext?.leader
            // As in the fleet card, only sex == 1 picks the female icon.
            val guestSex = if (guest?.sex == 1) AvatarResources.femaleIcon else AvatarResources.maleIcon
            actionText.setCompoundDrawablesWithIntrinsicBounds(guestSex, 0, 0, 0)
            // guest age 年龄
            actionText.text = "${guest?.age ?: 0}岁"
            // guest nickname
            subtitleText.text = guest?.nickname ?: ""
        }
    }

    fun updateRooms(refresh: Boolean, rooms: List<PublicRoomListData>) {
        // refresh replaces the list with rooms; otherwise + builds a new list, so 10 current rooms
        // plus 5 new gives 15 without mutating the old list.
        dataList = if (refresh) rooms else dataList.orEmpty() + rooms
        // Every row is invalidated and rebound, which also refreshes the positions captured by the
        // click listeners.
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's current list itself, not a copy, and null if dataList was set to null.
     */
    fun getRooms(): List<PublicRoomListData>? = dataList

    fun bindAvatarImage(view: ImageView?, avatarUrl: String?) {
        // A null or empty URL hides the slot, so fewer than three avatars leave the unused slots
        // hidden instead of showing stale images.
        if (avatarUrl.isNullOrEmpty()) {
            view?.visibility = View.GONE
        } else {
            view?.visibility = View.VISIBLE
            ImageLoader.load(view, avatarUrl, centerCrop = true)
        }
    }
}
