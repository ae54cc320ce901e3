/*
 * Shows public room entries in a RecyclerView, one inflated item per PublicRoomListData held in
 * the adapter's own list. setData replaces that list and addData appends to it, and each notifies
 * the adapter. onBindViewHolder then fills in the leader avatar, title, role label, nameplate,
 * online avatars and sort value, and routes a click on the content area to the registered
 * RoomClickListener. The live-status SVGA effect is started on bind and on attach and stopped on
 * detach.
 */
package com.cydanix.feature.echo.echo_api.adapter

import com.cydanix.feature.echo.echo_api.adapter.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.common.util.isNullish
import app.config6.ConfigManager
import app.image2.ImageLoader

import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout

class LeagueRoomListStyle4Adapter(private val mode: Int) : ILeagueRoomListAdapter() {

    /**
     * Backing list shared by getData, getItemCount and binding; only setData and addData change
     * it.
     */
    private val rooms = mutableListOf<PublicRoomListData>()
    /**
     * Null until setOnItemClickListener is called; room clicks are dropped while it is null.
     */
    private var roomClickListener: RoomClickListener? = null

    override fun getData(): List<PublicRoomListData> = rooms

    override fun setOnItemClickListener(listener: RoomClickListener?) {
        this.roomClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueRoomListStyle4ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.league_room_list_style4_item, parent, false)
        return LeagueRoomListStyle4ViewHolder(view)
    }

    /**
     * Fills up to five online-avatar slots and the sort value text for one room, and is called at
     * the end of onBindViewHolder with the holder's views.
     */
    fun bindAvatarsAndSort(
        avatar1: ImageView?, avatar2: ImageView?, avatar3: ImageView?,
        avatar4: ImageView?, avatar5: ImageView?,
        sortText: TextView?, data: PublicRoomListData?
    ) {
        // All five slots are hidden first so a recycled holder never keeps avatars from a room it
        // showed earlier.
        avatar1?.visibility = View.GONE
        avatar2?.visibility = View.GONE
        avatar3?.visibility = View.GONE
        avatar4?.visibility = View.GONE
        avatar5?.visibility = View.GONE
        // Only indices 0 to 4 are shown: three URLs reveal avatar1 to avatar3 and leave the last
        // two hidden, and a sixth URL is ignored.
        data?.online_avatar_list?.forEachIndexed { index, avatarUrl ->
            when (index) {
                0 -> { avatar1?.visibility = View.VISIBLE; ImageLoader.loadUrl(avatar1, avatarUrl, isCircle = true) }
                1 -> { avatar2?.visibility = View.VISIBLE; ImageLoader.loadUrl(avatar2, avatarUrl, isCircle = true) }
                2 -> { avatar3?.visibility = View.VISIBLE; ImageLoader.loadUrl(avatar3, avatarUrl, isCircle = true) }
                3 -> { avatar4?.visibility = View.VISIBLE; ImageLoader.loadUrl(avatar4, avatarUrl, isCircle = true) }
                4 -> { avatar5?.visibility = View.VISIBLE; ImageLoader.loadUrl(avatar5, avatarUrl, isCircle = true) }
            }
        }
        // A missing sort_value is displayed as "0".
        val sortValue = data?.sort_value ?: 0
        sortText?.text = sortValue.toString()
    }

    /**
     * A null list is ignored. Appending 5 rooms to 10 existing ones notifies an insert of 5 items
     * starting at position 10, and an empty list sends no notification.
     */
    override fun addData(list: List<PublicRoomListData>?) {
        list?.let {
            val start = rooms.size
            rooms.addAll(it)
            if (it.isNotEmpty()) {
                notifyItemRangeInserted(start, it.size)
            }
        }
    }

    override fun getItemCount(): Int = rooms.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = rooms[position] ?: return
        val vh = holder as? LeagueRoomListStyle4ViewHolder ?: return

        val avatarUrl = data.ext?.leader?.avatar_url
        ImageLoader.loadUrl(vh.avatarView, avatarUrl, isCircle = true)

        // The effect is started on every bind as well as on attach, because detaching the view
        // stops it.
        vh.liveSvga?.showEffect("live_status_purple.svga", null)
        vh.liveSvga?.setmLoops(-1)

        vh.titleText.text = data.title_theme

        // Modes 25 and 26 share one role label, mode 22 has another, and every other mode falls
        // back to the third.
        vh.roleText.text = when (data.mode) {
            25, 26 -> "联盟长"
            22 -> "家族长"
            else -> "主持人"
        }

        vh.nicknameText?.text = data.ext?.leader?.nickname

        val nameplates = data.ext?.nameplates
        // The nameplate block is shown only when the room has nameplate text; otherwise the whole
        // layout is hidden.
        if (!nameplates.isNullish()) {
            vh.nameplateLayout?.visibility = View.VISIBLE
            vh.nameplateText?.text = nameplates
            // Without a family grade the level defaults to 1. The level is used as a string key,
            // so level 3 looks up entry "3" in the active family config.
            val fightingLevel = data.ext?.family_grade?.fighting_level ?: 1
            val appConfig = ConfigManager.activeConfigRef.get()
            val familyConfig = appConfig?.family_app_config
            val levelRes = familyConfig?.family_fighting_level_res?.get(fightingLevel.toString())
            val namePlateUrl = levelRes?.name_plate
            // A missing config, a missing level entry or an empty URL all fall back to the bundled
            // default nameplate drawable.
            if (namePlateUrl.isNullOrEmpty()) {
                vh.nameplateImage?.setImageResource(R.drawable.default_nameplate)
            } else {
                ImageLoader.loadUrl(vh.nameplateImage, namePlateUrl)
            }
        } else {
            vh.nameplateLayout?.visibility = View.GONE
        }

        // A new listener is set on each bind so that a recycled holder reports the room it
        // currently shows.
        vh.contentLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                roomClickListener?.onRoomClick(data)
            }
        })

        bindAvatarsAndSort(
            vh.avatar1, vh.avatar2, vh.avatar3, vh.avatar4, vh.avatar5,
            vh.sortText, data
        )
    }

    /**
     * Restarts the live effect that onViewDetachedFromWindow stopped.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val vh = holder as? LeagueRoomListStyle4ViewHolder ?: return
        vh.liveSvga?.showEffect("live_status_purple.svga", null)
        vh.liveSvga?.setmLoops(-1)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val vh = holder as? LeagueRoomListStyle4ViewHolder ?: return
        vh.liveSvga?.stopEffect()
    }

    /**
     * A null list leaves the current rooms untouched; otherwise the list is replaced and the whole
     * adapter is redrawn.
     */
    override fun setData(list: List<PublicRoomListData>?) {
        list?.let {
            rooms.clear()
            rooms.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Looks up the item's views once per holder. Most are nullable and reached through safe calls,
     * while roleText and titleText are used directly.
     */
    class LeagueRoomListStyle4ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rootView: View = itemView
        val contentLayout: StateConstraintLayout? = itemView.findViewById(R.id.leagueRoomContent)
        val liveSvga: UiKitSVGAImageView? = rootView.findViewById(R.id.leagueRoomLiveSvga)
        val avatarView: ImageView? = rootView.findViewById(R.id.leagueRoomAvatar)
        val roleText = rootView.findViewById<TextView>(R.id.leagueRoomRole)
        val titleText = rootView.findViewById<TextView>(R.id.leagueRoomTitle)
        val nicknameText: TextView? = rootView.findViewById(R.id.leagueRoomNickname)
        val nameplateLayout: ConstraintLayout? = rootView.findViewById(R.id.leagueRoomNameplateLayout)
        val nameplateText: TextView? = rootView.findViewById(R.id.leagueRoomNameplateText)
        val nameplateImage: ImageView? = rootView.findViewById(R.id.leagueRoomNameplateImage)
        val sortText: TextView? = rootView.findViewById(R.id.leagueRoomSortValue)
        private val badgeFrame: FrameLayout? = rootView.findViewById(R.id.leagueRoomBadgeFrame)
        val avatar1: ImageView? = rootView.findViewById(R.id.leagueRoomOnlineAvatar1)
        val avatar2: ImageView? = rootView.findViewById(R.id.leagueRoomOnlineAvatar2)
        val avatar3: ImageView? = rootView.findViewById(R.id.leagueRoomOnlineAvatar3)
        val avatar4: ImageView? = rootView.findViewById(R.id.leagueRoomOnlineAvatar4)
        val avatar5: ImageView? = rootView.findViewById(R.id.leagueRoomOnlineAvatar5)
    }
}
