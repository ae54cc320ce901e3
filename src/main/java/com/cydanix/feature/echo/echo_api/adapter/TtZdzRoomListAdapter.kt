/*
 * Shows a list of public rooms in a RecyclerView using two row layouts: ItemCpRoomHolder with two
 * member seats and a host, and ItemFleetRoomHolder with a host and five member seats. Callers fill
 * or extend the backing rooms list through updateRooms, which then redraws the whole list.
 * getItemViewType picks a layout code from each room's mode and show_type, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder fills it from the room at that position.
 * During binding, a row's effect file name is stored as a view tag so onViewAttachedToWindow can
 * start it again when the row comes back on screen, and taps go to the callback set through
 * setOnItemClick.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.cydanix.feature.echo.echo_api.databinding.ItemAddCpRoomNewBinding
import com.cydanix.feature.echo.echo_api.databinding.ItemFleetRoomNewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.display.dpToPx
import app.image2.ImageLoader
import res.R
import app.common.util.isNullish

class TtZdzRoomListAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object

    /**
     * The setter gets a distinct JVM name so it does not clash with the explicit setOnItemClick
     * method below; the default is a no-op, so taps before a callback is set are ignored.
     */
    @set:JvmName("onItemClickValue")
    private var onItemClick : (PublicRoomListData) -> Unit = {}
    /**
     * Backing data for every position; it is mutated only through updateRooms here, and callers
     * that change it directly must notify the adapter themselves.
     */
    val rooms: MutableList<PublicRoomListData> = mutableListOf()

    /**
     * Merges a page of rooms, dropping entries whose id is already in the list, so a page that
     * overlaps the previous one is not shown twice.
     */
    fun updateRooms(refresh: Boolean, data: List<PublicRoomListData>) {
        if (refresh) {
            // With refresh the list is emptied first, so every entry of data is kept.
            rooms.clear()
        }
        // Ids are taken only from rooms already present, so two entries with the same id inside
        // one data batch are both added; for example, rooms with ids {1, 2} plus data with ids {2,
        // 3, 3} gives {1, 2, 3, 3}.
        val existingIds = rooms.map { it.id }.toHashSet()
        val uniqueData = data.filterNot { it.id in existingIds }
        rooms.addAll(uniqueData)
        // The whole list is redrawn, since rows can be removed by a refresh as well as appended.
        notifyDataSetChanged()
    }

    fun setOnItemClick(action : (PublicRoomListData) ->Unit){
        this.onItemClick = action
    }

    class ItemCpRoomHolder(val mBinding: ItemAddCpRoomNewBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    class ItemFleetRoomHolder(val mBinding: ItemFleetRoomNewBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    /**
     * Sized by the rooms list alone, so positions always index into rooms.
     */
    override fun getItemCount(): Int {
        return rooms.size
    }

    /**
     * Maps a room to a layout code: mode 24 gives 1, mode 20 gives 2 when show_type is 18 and 1
     * otherwise, and any other mode, or a missing room, falls to the base value 0;
     * onCreateViewHolder builds the same layout for 0 as for 1.
     */
    override fun getItemViewType(position: Int): Int {
        val data = rooms.getOrNull(position)
        return when {
            data?.mode == 24 -> {
                1
            }
            data?.mode == 20 && data.show_type != 18 -> {
                1
            }
            data?.mode == 20 && data.show_type == 18 -> {
                2
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    /**
     * Binds by holder class rather than view type. Rows are recycled, so each branch sets every
     * view it touches in both the filled and the empty case; dropping an else branch would leave
     * the previous room's avatar, padding or badge on screen.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = rooms.getOrNull(position)
        if (holder is ItemCpRoomHolder) {
            holder.mBinding.svgaLiveState.setmLoops(-1)
            holder.mBinding.svgaLiveState.showEffect("live_status_white.svga")

            // Chooses the state label and images from the member count, with a null list counted
            // as 0: 0 or 1 members give the first state, and 2 or more give the second.
            when (data?.member_list?.size ?: 0) {
                in 0..1 -> {
                    holder.mBinding.stateText.text = "空闲中"
                    holder.mBinding.stateText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.echo_ic_cp_state_cp, 0, 0, 0)
                    holder.mBinding.stateText.setTextColor(Color.parseColor("#AE48FF"))
                    holder.mBinding.avatarImage.setImageResource(R.mipmap.echo_mic_cp)
                }
                else -> {
                    holder.mBinding.stateText.text = "组cp中"
                    holder.mBinding.stateText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.echo_ic_cp_state_fleet, 0, 0, 0)
                    holder.mBinding.stateText.setTextColor(Color.parseColor("#FF488A"))
                    holder.mBinding.avatarImage.setImageResource(R.mipmap.echo_mic_fleet)
                }
            }

            // The first two members fill the left and right seats, and any further members are not
            // shown in this layout.
            val leftMember = data?.member_list?.firstOrNull()
            val rightMember = data?.member_list?.getOrNull(1)
            if (null != leftMember) {
                ImageLoader.loadUrl(
                    holder.mBinding.imageOne,
                    leftMember.avatar_url,
                    0,
                    true
                )

                // Filled seats get 1 dp padding so the gender-specific background shows as a ring
                // around the avatar, and empty seats reset padding and background to 0.
                holder.mBinding.imageOne.setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1))
                holder.mBinding.imageOne.setBackgroundResource(if (leftMember.isFemale()) R.mipmap.com_app_feature_blind_match_gector_shape_female_greater_green_image else R.mipmap.com_app_feature_blind_match_gector_shape_male_greater_green_image)

                holder.mBinding.textOne.visibility = View.VISIBLE
                holder.mBinding.textOne.setCompoundDrawablesWithIntrinsicBounds(
                    if (leftMember.isFemale()) R.mipmap.echo_img_female_sign
                    else R.mipmap.echo_img_male_sign, 0, 0, 0
                )
                holder.mBinding.textOne.text = leftMember.age.toString()
                // The effect plays only when the left seat is taken and the right is empty. The
                // tag and showEffect choose the same file by sex, and the tag is what
                // onViewAttachedToWindow reads to restart it.
                if (null == rightMember) {
                    holder.mBinding.ivSvgaFirst.visibility = View.VISIBLE
                    holder.mBinding.ivSvgaFirst.setTag(if(leftMember.isFemale()) "echo_room_list_female_effect.svga" else "echo_room_list_male_effect.svga")
                    holder.mBinding.ivSvgaFirst.setmLoops(-1)
                    holder.mBinding.ivSvgaFirst.showEffect(if (!leftMember.isFemale()) "echo_room_list_male_effect.svga" else "echo_room_list_female_effect.svga")
                } else {
                    holder.mBinding.ivSvgaFirst.visibility = View.GONE
                    // Clearing the tag stops onViewAttachedToWindow from restarting a stale effect
                    // on a recycled row.
                    holder.mBinding.ivSvgaFirst.setTag(null)
                }
            } else {

                holder.mBinding.imageOne.setImageResource(R.mipmap.echo_room_list_add_image)
                holder.mBinding.imageOne.setBackgroundResource(0)
                holder.mBinding.imageOne.setPadding(0, 0, 0, 0)

                holder.mBinding.textOne.visibility = View.GONE
                holder.mBinding.ivSvgaFirst.visibility = View.GONE
                holder.mBinding.ivSvgaFirst.setTag(null)
            }

            if (rightMember != null) {
                ImageLoader.loadUrl(
                    holder.mBinding.imageThree,
                    rightMember.avatar_url,
                    0,
                    true
                )
                holder.mBinding.imageThree.setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1))
                holder.mBinding.imageThree.setBackgroundResource(if (rightMember.isFemale()) R.mipmap.com_app_feature_blind_match_gector_shape_female_greater_green_image else R.mipmap.com_app_feature_blind_match_gector_shape_male_greater_green_image)

                holder.mBinding.textTwo.visibility = View.VISIBLE
                holder.mBinding.textTwo.setCompoundDrawablesWithIntrinsicBounds(
                    if (rightMember.isFemale()) R.mipmap.echo_img_female_sign
                    else R.mipmap.echo_img_male_sign, 0, 0, 0
                )
                holder.mBinding.textTwo.text = rightMember.age.toString()
            } else {
                // 右侧成员不存在
                holder.mBinding.imageThree.setImageResource(
                    if (null != leftMember && !leftMember.isFemale()) R.mipmap.echo_room_list_add_image else R.mipmap.echo_room_list_add_male_image
                )
                holder.mBinding.imageThree.setPadding(0, 0, 0, 0)
                holder.mBinding.imageThree.setBackgroundResource(0)
                holder.mBinding.textTwo.visibility = View.GONE
            }

            // 设置标题
            holder.mBinding.textFour.text = data?.title_theme ?: ""
            // 群主
            val hostInfo = data?.ext?.leader
            // Cleared before loading so a recycled row does not keep the previous host's avatar.
            holder.mBinding.imageTwo.setImageDrawable(null)
            ImageLoader.loadUrl(holder.mBinding.imageTwo, hostInfo?.avatar_url, 0, true)
            holder.mBinding.textThree.text = "主持：" + (hostInfo?.nickname ?: "")
        }

        if (holder is ItemFleetRoomHolder) {

            // tag_id 1 and 2 select their own avatar frame and tag icon, and any other value, or a
            // missing game card, shows the empty frame and no icon.
            when (data?.ext?.game_card?.tag_id) {
                1 -> {
                    holder.mBinding.avatarImage.setImageResource(R.mipmap.echo_mic_qinyunyuan)
                    holder.mBinding.tagText?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.echo_ic_fleet_tag_1, 0, 0, 0)
                }
                2 -> {
                    holder.mBinding.avatarImage.setImageResource(R.mipmap.echo_mic_tuiguanyuan)
                    holder.mBinding.tagText?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.echo_ic_fleet_tag_2, 0, 0, 0)
                }
                else -> {
                    holder.mBinding.avatarImage.setImageResource(R.mipmap.echo_ic_empty)
                    holder.mBinding.tagText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            // 角色标签
            holder.mBinding.tagText?.let {
                // tagText is nullable in this binding, so every access to it is guarded and
                // skipped when the view is absent.
                holder.mBinding.tagText?.text = data?.ext?.game_card?.tag_name
            }

            holder.mBinding.statusText.text = data?.ext?.game_card?.area ?: ""

            // 房主所在地
            if (data?.ext?.leader?.location?.province.isNullish()) {
                holder.mBinding.timeText.visibility = View.GONE
            } else {
                holder.mBinding.timeText.visibility = View.VISIBLE
                holder.mBinding.timeText.text = data?.ext?.leader?.location?.province.toString()
            }

            // 房间主题
            holder.mBinding.descriptionText.text = data?.title_theme ?: ""

            val hostInfo = data?.ext?.leader

            // The host's sex is read from the numeric sex field here, where value 1 selects the
            // female sign, while the other holder uses isFemale().
            if (null != hostInfo) {
                ImageLoader.loadUrl(holder.mBinding.imageTwo, hostInfo.avatar_url, 0, true)

                holder.mBinding.imageTwo.setBackgroundResource(R.mipmap.com_app_feature_blind_match_tag_item_female_shape)
                holder.mBinding.imageTwo.setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1))

                holder.mBinding.textTwo.visibility = View.VISIBLE
                holder.mBinding.textTwo.setCompoundDrawablesWithIntrinsicBounds(
                    if (hostInfo.sex == 1) R.mipmap.echo_img_female_sign
                    else R.mipmap.echo_img_male_sign, 0, 0, 0
                )
                holder.mBinding.textTwo.text = hostInfo.age.toString()
            } else {
                holder.mBinding.imageTwo.setImageDrawable(null)
                holder.mBinding.imageTwo.setBackgroundResource(0)
                holder.mBinding.imageTwo.setPadding(0, 0, 0, 0)

                holder.mBinding.textTwo.visibility = View.GONE
            }
            // 房间列表成员
            val listOne = data?.member_list?.getOrNull(0)
            if (listOne != null) {
                ImageLoader.loadUrl(holder.mBinding.imageThree, listOne.avatar_url, 0, true)
                holder.mBinding.imageThree.setBackgroundResource(R.mipmap.com_app_feature_blind_match_tag_item_female_shape)
                holder.mBinding.imageThree.setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1))
            } else {
                holder.mBinding.imageThree.setBackgroundResource(0)
                holder.mBinding.imageThree.setImageResource(R.mipmap.echo_room_list_image_btn_female)
                holder.mBinding.imageThree.setPadding(0, 0, 0, 0)
            }

            val listTwo = data?.member_list?.getOrNull(1)
            if (listTwo != null) {
                ImageLoader.loadUrl(holder.mBinding.svgImageOne, listTwo.avatar_url, 0, true)
                holder.mBinding.svgImageOne.setBackgroundResource(R.mipmap.com_app_feature_blind_match_tag_item_female_shape)
                holder.mBinding.svgImageOne.setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1))
            } else {
                holder.mBinding.svgImageOne.setBackgroundResource(0)
                holder.mBinding.svgImageOne.setImageResource(R.mipmap.echo_room_list_image_btn_female_two)
                holder.mBinding.svgImageOne.setPadding(0, 0, 0, 0)
            }

            val listThree = data?.member_list?.getOrNull(2)
            if (listThree != null) {
                ImageLoader.loadUrl(holder.mBinding.stateLayout, listThree.avatar_url, 0, true)
                holder.mBinding.stateLayout.setBackgroundResource(R.mipmap.com_app_feature_blind_match_tag_item_female_shape)
                holder.mBinding.stateLayout.setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1))
            } else {
                holder.mBinding.stateLayout.setBackgroundResource(0)
                holder.mBinding.stateLayout.setImageResource(R.mipmap.echo_room_list_image_btn_female_three)
                holder.mBinding.stateLayout.setPadding(0, 0, 0, 0)
            }

            val listFour = data?.member_list?.getOrNull(3)
            if (listFour != null) {
                ImageLoader.loadUrl(holder.mBinding.imageFour, listFour.avatar_url, 0, true)
                holder.mBinding.imageFour.setBackgroundResource(R.mipmap.com_app_feature_blind_match_tag_item_female_shape)
                holder.mBinding.imageFour.setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1))
            } else {
                holder.mBinding.imageFour.setBackgroundResource(0)
                holder.mBinding.imageFour.setImageResource(R.mipmap.echo_room_list_image_btn_female_four)
                holder.mBinding.imageFour.setPadding(0, 0, 0, 0)
            }

            val listFive = data?.member_list?.getOrNull(4)
            if (listFive != null) {
                ImageLoader.loadUrl(holder.mBinding.textOne, listFive.avatar_url, 0, true)
                holder.mBinding.textOne.setBackgroundResource(R.mipmap.com_app_feature_blind_match_tag_item_female_shape)
                holder.mBinding.textOne.setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1))
            } else {
                holder.mBinding.textOne.setBackgroundResource(0)
                holder.mBinding.textOne.setImageResource(R.mipmap.echo_room_list_image_btn_female_five)
                holder.mBinding.textOne.setPadding(0, 0, 0, 0)
            }
            // Cleared before loading so a recycled row does not keep the previous host's avatar.
            holder.mBinding.imageOne.setImageDrawable(null)
            ImageLoader.loadUrl(holder.mBinding.imageOne, hostInfo?.avatar_url, 0, true)
            holder.mBinding.divider.text = "房主：${hostInfo?.nickname ?: ""}"
        }

        // The listener is replaced on every bind and captures this position's room, so a tap
        // always reports the room bound most recently; a row with no room does nothing on tap.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if(data !=null){
                    onItemClick.invoke(data)
                }
            }
        })
    }

    /**
     * Inflates with attachToParent false because RecyclerView adds the item view itself. Type 2
     * gets the fleet layout, and every other type, including the base value 0, gets the
     * ItemCpRoomHolder layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            ItemCpRoomHolder(
                ItemAddCpRoomNewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else if (viewType == 2) {
            ItemFleetRoomHolder(
                ItemFleetRoomNewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            ItemCpRoomHolder(
                ItemAddCpRoomNewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    /**
     * Restarts the effect named by the tag written during binding; rows whose tag was cleared show
     * no effect.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ItemCpRoomHolder) {
            val tag = holder.mBinding.ivSvgaFirst.tag as? String
            if(!tag.isNullish()){
                holder.mBinding.ivSvgaFirst.setmLoops(-1)
                // orEmpty is needed because isNullish gives the compiler no smart cast to a
                // non-null String.
                holder.mBinding.ivSvgaFirst.showEffect(tag.orEmpty())
            }
        }
    }
}
