/*
 * Backs a RecyclerView list of public rooms, one row per PublicRoomListData with the leader's
 * avatar, title, role label, badge, optional nameplate, up to five online avatars and a sort
 * value. setData replaces the whole list and redraws every row, while addData appends and notifies
 * only the inserted range; both ignore a null argument. The live-status animation is started when
 * a row is attached and again on bind, and stopped when the row is detached. Row clicks go to the
 * listener given through setOnItemClickListener.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout
import app.config6.ConfigManager
import app.image2.ImageLoader
import resources.R
import app.common.util.isNullish

class LeagueRoomListStyle3Adapter : ILeagueRoomListAdapter() {

    /**
     * The backing list. getData hands out this same instance, so a caller that changes it changes
     * what the adapter shows without any notify call.
     */
    private val roomList: ArrayList<PublicRoomListData> = ArrayList()
    /**
     * Read when a row is clicked, not when it is bound, so replacing the listener also affects
     * rows that are already on screen.
     */
    private var onItemClickListener: RoomClickListener? = null

    override fun getData(): MutableList<PublicRoomListData>? = roomList

    override fun setOnItemClickListener(listener: RoomClickListener?) {
        onItemClickListener = listener
    }

    /**
     * A null argument leaves the current rows as they are, while an empty list clears every row.
     */
    override fun setData(data: List<PublicRoomListData>?) {
        data?.let {
            roomList.clear()
            roomList.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * startPosition is taken before addAll so the range starts at the old size. For example, 10
     * rows plus 3 new items gives notifyItemRangeInserted(10, 3). An empty list adds nothing and
     * sends no notification.
     */
    override fun addData(data: List<PublicRoomListData>?) {
        val mutableData = data ?: return
        val startPosition = roomList.size
        roomList.addAll(mutableData)
        val itemCount = mutableData.size
        if (itemCount > 0) {
            notifyItemRangeInserted(startPosition, itemCount)
        }
    }

    override fun getItemCount(): Int = roomList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueRoomListStyle3ViewHolder {
        // The parent is passed only so the row gets its layout params. attachToRoot is false
        // because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.league_echo_item_room_list_style_3, parent, false)
        return LeagueRoomListStyle3ViewHolder(view)
    }

    /**
     * Starts the animation each time a row comes on screen. The as? cast skips holders of any
     * other type.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? LeagueRoomListStyle3ViewHolder)?.liveStatusSvga?.let {
            it.showEffect("live_status_purple.svga", null)
            it.setmLoops(-1)
        }
    }


    /**
     * Pairs with onViewAttachedToWindow, so rows that are off screen stop their effect.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? LeagueRoomListStyle3ViewHolder)?.liveStatusSvga?.stopEffect()
    }

    /**
     * Holders are reused for different rooms, so every view is rewritten on each bind. A field
     * left unset would keep showing the previous room's value.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as? LeagueRoomListStyle3ViewHolder
        val data = roomList.get(position) ?: return
        holder?.apply {
            ImageLoader.loadUrl(avatarImage, data.ext?.leader?.avatar_url, circleCrop = true)

            liveStatusSvga?.showEffect("live_status_purple.svga", null)
            liveStatusSvga?.setmLoops(-1)

            titleText.text = data.title_theme

            // The label is chosen by mode: 25 or 26 picks the first label, 22 the second, and any
            // other value the third.
            roleText.text = when {
                data.mode == 25 || data.mode == 26 -> "联盟长"
                data.mode == 22 -> "家族长"
                else -> "主持人"
            }

            nicknameText?.text = data.ext?.leader?.nickname

            // The badge is set in both directions, so a recycled row loses a badge that an earlier
            // room had.
            badgeImage.visibility = if (data.show_type == 12) View.VISIBLE else View.GONE

            // 铭牌
            val nameplates = data.ext?.nameplates
            // The nameplate block is shown only when nameplates is not nullish by isNullish.
            // Otherwise the whole layout is hidden at the else branch.
            if (!nameplates.isNullish()) {
                nameplateLayout?.visibility = View.VISIBLE
                nameplateText?.text = nameplates

                // 获取家族战力等级
                val fightingLevel = data.ext?.family_grade?.fighting_level ?: 1

                // 从配置中获取对应等级的铭牌图片资源
                val configuration: AppConfiguration? = ConfigManager.getConfiguration().get()
                // The fighting level is turned into a string key for the config map, and a missing
                // grade counts as level 1. For example, level 3 looks up "3". If the
                // configuration, the entry or its name_plate is missing or empty, the bundled red
                // plate drawable is used instead.
                val familyPlateUrl = configuration?.family_app_config?.family_fighting_level_res
                    ?.get(fightingLevel.toString())?.name_plate
                if (!familyPlateUrl.isNullOrEmpty()) {
                    ImageLoader.loadUrl(nameplateImage, familyPlateUrl)
                } else {
                    nameplateImage?.setImageResource(R.drawable.league_echo_bg_league_plate_red)
                }
            } else {
                nameplateLayout?.visibility = View.GONE
            }

            // A new listener is set on every bind, so a click delivers the room bound to this row
            // at that moment and not the one from a recycled earlier bind.
            itemRootLayout?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    onItemClickListener?.onRoomClick(data)
                }
            })

            bindOnlineAvatars(
                onlineAvatar1, onlineAvatar2, onlineAvatar3,
                onlineAvatar4, onlineAvatar5, sortValueText, data
            )
        }
    }

    /**
     * All five slots are hidden first, so a recycled row does not keep extra avatars from a room
     * that had more. Each list entry then fills the slot matching its index, and entries past
     * index 4 are dropped. For example, 7 URLs fill all five slots, and 2 URLs show only the first
     * two.
     */
    fun bindOnlineAvatars(
        onlineAvatar1: ImageView?,
        onlineAvatar2: ImageView?,
        onlineAvatar3: ImageView?,
        onlineAvatar4: ImageView?,
        onlineAvatar5: ImageView?,
        sortValueText: TextView?,
        data: PublicRoomListData?
    ) {
        onlineAvatar1?.visibility = View.GONE
        onlineAvatar2?.visibility = View.GONE
        onlineAvatar3?.visibility = View.GONE
        onlineAvatar4?.visibility = View.GONE
        onlineAvatar5?.visibility = View.GONE

        data?.online_avatar_list?.forEachIndexed { index, avatarUrl ->
            when (index) {
                0 -> {
                    onlineAvatar1?.visibility = View.VISIBLE
                    ImageLoader.loadUrl(onlineAvatar1, avatarUrl, circleCrop = true)
                }

                1 -> {
                    onlineAvatar2?.visibility = View.VISIBLE
                    ImageLoader.loadUrl(onlineAvatar2, avatarUrl, circleCrop = true)
                }

                2 -> {
                    onlineAvatar3?.visibility = View.VISIBLE
                    ImageLoader.loadUrl(onlineAvatar3, avatarUrl, circleCrop = true)
                }

                3 -> {
                    onlineAvatar4?.visibility = View.VISIBLE
                    ImageLoader.loadUrl(onlineAvatar4, avatarUrl, circleCrop = true)
                }

                4 -> {
                    onlineAvatar5?.visibility = View.VISIBLE
                    ImageLoader.loadUrl(onlineAvatar5, avatarUrl, circleCrop = true)
                }
            }
        }

        // A null data or a null sort_value is shown as "0".
        sortValueText?.text = "${data?.sort_value ?: 0}"
    }

    class LeagueRoomListStyle3ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemRootLayout = itemView.findViewById<StateConstraintLayout>(R.id.itemRootLayout)
        var liveStatusSvga = itemView.findViewById<UiKitSVGAImageView>(R.id.liveStatusSvga)
        val avatarImage = itemView.findViewById<ImageView>(R.id.avatarImage)
        val roleText = itemView.findViewById<TextView>(R.id.roleText)
        val titleText = itemView.findViewById<TextView>(R.id.titleText)
        val nicknameText = itemView.findViewById<TextView>(R.id.nicknameText)
        val nameplateLayout = itemView.findViewById<ConstraintLayout>(R.id.nameplateLayout)
        val nameplateText = itemView.findViewById<TextView>(R.id.nameplateText)
        val nameplateImage = itemView.findViewById<ImageView>(R.id.nameplateImage)
        val sortValueText = itemView.findViewById<TextView>(R.id.sortValueText)
        val frameContainer = itemView.findViewById<FrameLayout>(R.id.frameContainer)
        val onlineAvatar1 = itemView.findViewById<ImageView>(R.id.onlineAvatar1)
        val onlineAvatar2 = itemView.findViewById<ImageView>(R.id.onlineAvatar2)
        val onlineAvatar3 = itemView.findViewById<ImageView>(R.id.onlineAvatar3)
        val onlineAvatar4 = itemView.findViewById<ImageView>(R.id.onlineAvatar4)
        val onlineAvatar5 = itemView.findViewById<ImageView>(R.id.onlineAvatar5)
        val badgeImage = itemView.findViewById<ImageView>(R.id.badgeImage)
    }
}
