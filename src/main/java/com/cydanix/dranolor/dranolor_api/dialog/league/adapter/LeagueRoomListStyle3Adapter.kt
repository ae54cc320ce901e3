/*
 * Displays league live rooms in a RecyclerView. Each row shows a circular leader cover, a looping
 * status animation, the title, the leader's nickname, an optional nameplate with an icon chosen by
 * level from the active app config, up to five online avatars and an online count. setData
 * replaces the backing list and redraws every row, and onBindViewHolder reads rows from that list
 * and hands the avatar work to updateAvatarViews. The status animation starts on bind and again on
 * attach, and stops on detach. Clicks reach whatever listener was last passed to
 * setOnItemClickListener.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.config6.ConfigManager
import app.image2.ImageLoader
import util.isNullish
import com.cydanix.core.common.data.live.PublicRoomListData
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout

/**
 * 样式3：联盟直播间列表
 *
 * - leader.avatar_url：封面
 * - data.live_count：“xx人在线”
 * - data.online_avatar_list：最多5个在线头像
 * - data.title_theme：直播间标题
 */
class LeagueRoomListStyle3Adapter : ILeagueRoomListAdapter() {

    /**
     * The listener is read when a click happens, not when a row is bound, so setting it after
     * binding still takes effect; while it is null, clicks do nothing.
     */
    private var listener: RoomClickListener? = null
    /**
     * Owned by the adapter: setData copies the caller's elements in, so later changes to the
     * caller's list do not change the rows until setData is called again.
     */
    private val roomList = ArrayList<PublicRoomListData>()

    /**
     * Returns the live backing list rather than a copy, so it reflects every later setData call.
     */
    override fun getData(): List<PublicRoomListData> = roomList

    override fun setOnItemClickListener(listener: RoomClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueRoomListStyle3ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                DranolorApiResourceIds.item_league_room_list_style3,
                parent,
                false
            )
        return LeagueRoomListStyle3ViewHolder(itemView)
    }

    /**
     * Hides all five slots before showing any, so a recycled row with fewer URLs keeps no stale
     * avatars. For example, 2 URLs show avatar0 and avatar1 and leave the other three gone. With 7
     * URLs, indexes 5 and 6 match no branch and are dropped.
     */
    fun updateAvatarViews(
        avatar0: ImageView?,
        avatar1: ImageView?,
        avatar2: ImageView?,
        avatar3: ImageView?,
        avatar4: ImageView?,
        countView: TextView?,
        data: PublicRoomListData?
    ) {
        avatar0?.visibility = View.GONE
        avatar1?.visibility = View.GONE
        avatar2?.visibility = View.GONE
        avatar3?.visibility = View.GONE
        avatar4?.visibility = View.GONE

        data?.online_avatar_list?.forEachIndexed { index, url ->
            when (index) {
                0 -> {
                    avatar0?.visibility = View.VISIBLE
                    ImageLoader.loadUrl(avatar0, url, isCircle = true)
                }
                1 -> {
                    avatar1?.visibility = View.VISIBLE
                    ImageLoader.loadUrl(avatar1, url, isCircle = true)
                }
                2 -> {
                    avatar2?.visibility = View.VISIBLE
                    ImageLoader.loadUrl(avatar2, url, isCircle = true)
                }
                3 -> {
                    avatar3?.visibility = View.VISIBLE
                    ImageLoader.loadUrl(avatar3, url, isCircle = true)
                }
                4 -> {
                    avatar4?.visibility = View.VISIBLE
                    ImageLoader.loadUrl(avatar4, url, isCircle = true)
                }
            }
        }

        // A null data or null live_count falls back to 0, giving "0人在线".
        countView?.text = "${data?.live_count ?: 0}人在线"
    }

    override fun getItemCount(): Int = roomList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position must be inside roomList, whose size is what getItemCount reports.
        val data = roomList[position]
        // Holders of any other type are left unbound.
        if (holder is LeagueRoomListStyle3ViewHolder) {
            ImageLoader.loadUrl(
                holder.coverImage,
                data.ext?.leader?.avatar_url,
                isCircle = true
            )

            // 在线状态动效
            holder.effectView?.showEffect("live_status_purple.svga", null)
            // Set right after showEffect on every bind, the same pair of calls that
            // onViewAttachedToWindow makes.
            holder.effectView?.setmLoops(-1)

            holder.titleText.text = data.title_theme
            holder.nicknameText?.text = data.ext?.leader?.nickname
            val nameplates = data.ext?.nameplates
            // The else branch hides the layout, so a recycled row never keeps an earlier room's
            // nameplate.
            if (!isNullish(nameplates)) {
                holder.nameplateLayout?.visibility = View.VISIBLE
                holder.nameplateText?.text = nameplates

                // 名牌图标：按当前公会等级从全局配置 family_app_config 中取
                val level = data.ext?.family_grade?.fighting_level ?: 1
                // The config map is keyed by the level as a string, so fighting_level 3 looks up
                // "3". A missing grade uses level 1.
                val familyConfig =
                    (ConfigManager.getActiveConfigRef().get() as AppConfiguration?)?.family_app_config
                // A missing config, level entry or name_plate yields null here, which takes the
                // default-icon branch.
                val plate = familyConfig?.family_fighting_level_res?.get(level.toString())?.name_plate
                if (!plate.isNullOrEmpty()) {
                    ImageLoader.loadUrl(holder.nameplateIcon, plate)
                } else {
                    // 兜底：避免空白
                    holder.nameplateIcon?.setImageResource(ResourceIds.nameplate_default)
                }
            } else {
                holder.nameplateLayout?.visibility = View.GONE
            }

            // A new listener replaces the old one on each bind and captures this row's data, so a
            // recycled view reports the room it currently shows.
            holder.stateLayout?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onRoomClick(data)
                }
            })

            updateAvatarViews(
                avatar0 = holder.seatIcon1,
                avatar1 = holder.seatIcon2,
                avatar2 = holder.seatIcon3,
                avatar3 = holder.seatIcon4,
                avatar4 = holder.seatIcon5,
                countView = holder.countText,
                data = data
            )
        }
    }

    /**
     * A row can be reattached without being rebound, so the animation that detach stopped is
     * restarted here.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is LeagueRoomListStyle3ViewHolder) {
            holder.effectView?.showEffect("live_status_purple.svga", null)
        }
        if (holder is LeagueRoomListStyle3ViewHolder) {
            holder.effectView?.setmLoops(-1)
        }
    }

    /**
     * Stops the animation when a row leaves the window; onViewAttachedToWindow starts it again.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is LeagueRoomListStyle3ViewHolder) {
            holder.effectView?.stopEffect()
        }
    }

    /**
     * A null list is ignored: the previous rows stay and no redraw happens. An empty list clears
     * every row.
     */
    override fun setData(list: List<PublicRoomListData>?) {
        if (list != null) {
            roomList.clear()
            roomList.addAll(list)
        } else {
            return
        }
        // Redraws every row rather than only the changed positions.
        notifyDataSetChanged()
    }

    /**
     * Looks up each view once per holder. Fields typed as non-null need their ids in the inflated
     * layout, because Kotlin throws as soon as a null platform value is assigned to them. The
     * nullable fields tolerate missing views.
     */
    class LeagueRoomListStyle3ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentView: View = itemView
        var stateLayout: StateConstraintLayout? = itemView.findViewById(DranoLorApiConstants.cl_room)
        var effectView: UiKitSVGAImageView? = itemView.findViewById(DranoLorApiConstants.svga_live_status)

        // 封面
        val coverImage: ImageView = itemView.findViewById(DranoLorApiConstants.iv_cover)

        val labelText: TextView = itemView.findViewById(DranoLorApiConstants.tv_label)

        // 标题
        val titleText: TextView = itemView.findViewById(DranoLorApiConstants.tv_title)

        // 在线人数
        val countText: TextView = itemView.findViewById(DranoLorApiConstants.tv_online_count)

        // 昵称与名牌
        val nicknameText: TextView? = itemView.findViewById(DranoLorApiConstants.tv_nickname)
        val nameplateLayout: ConstraintLayout? = itemView.findViewById(DranoLorApiConstants.cl_nameplate)
        val nameplateText: TextView? = itemView.findViewById(DranoLorApiConstants.tv_nameplate)
        val nameplateIcon: ImageView? = itemView.findViewById(DranoLorApiConstants.iv_nameplate)

        val nameplateFrame: FrameLayout = itemView.findViewById(DranoLorApiConstants.fl_nameplate)

        // 5个在线头像
        val seatIcon1: ImageView = itemView.findViewById(DranoLorApiConstants.iv_avatar1)
        val seatIcon2: ImageView = itemView.findViewById(DranoLorApiConstants.iv_avatar2)
        val seatIcon3: ImageView = itemView.findViewById(DranoLorApiConstants.iv_avatar3)
        val seatIcon4: ImageView = itemView.findViewById(DranoLorApiConstants.iv_avatar4)
        val seatIcon5: ImageView = itemView.findViewById(DranoLorApiConstants.iv_avatar5)
    }
}
