/*
 * Shows game lobbies in a RecyclerView, one row per lobby with four seats, each either empty or
 * held by a player. A full list of lobby beans is kept, and a filtered view of it is rebuilt
 * whenever data or the filter mode changes. Binding fills the seats, the per-user ready and cancel
 * actions, the one-time guide popups and a button that opens the live room. Kick-out and
 * game-start countdowns are started when a row is attached to the window and stopped when it is
 * detached. The bean stored in the row's tag carries data from bind to attach.
 */
package com.daltavia.business.moment.welvelor.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.welvelor.callback.GameHallItemListener
import app.welvelor.model.GameHallItem
import app.gift.resource.GiftResUtil
import app.log6.LogFacade
import app.resources3.AvatarResources
import app.router.config.Router
import app.session.AuthSession
import app.spine.dpToPx
import app.storage2.StorageManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.guide.GameHandClickGuidePopup
import com.daltavia.business.moment.databinding.ItemGameHallStyleZhadanmaoBinding
import com.daltavia.business.moment.welvelor.adapter.interfaces.IGameHallListStyleAdapter
import com.daltavia.business.moment.welvelor.bean.GameHallItemBean
import com.daltavia.business.moment.welvelor.bean.LobbyRoomPlayer
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitAvatarView
import com.daltavia.core.uikit.view.UikitCircularCountdownView
import com.daltavia.core.uikit.view.UikitCountDownTextView

/**
 * The lint warning is suppressed because applyFilter and showGuide refresh every row with
 * notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
class GameHallListStyleZhadanmaoAdapter : IGameHallListStyleAdapter() {

    /**
     * Unfiltered lobbies in arrival order; setData replaces them, addData appends to them, and
     * updateItem replaces single entries.
     */
    private val allItems = mutableListOf<GameHallItemBean>()

    /**
     * Rows the RecyclerView shows. In any mode other than "gaming" or "can_join" this is the same
     * list object as allItems, so a write through one is seen through the other.
     */
    private var displayItems = mutableListOf<GameHallItemBean>()

    /**
     * One of "gaming", "can_join" or any other value, which shows everything; removeById sets it.
     */
    private var filterMode = "all"

    /**
     * A null list clears the adapter, because the clear runs before the null check.
     */
    override fun setData(newData: List<GameHallItemBean>?) {
        allItems.clear()
        if (newData != null) {
            allItems.addAll(newData)
        }
        applyFilter()
    }

    /**
     * Duplicates are not checked, so the same lobby_id may appear twice after an append.
     */
    override fun addData(newData: List<GameHallItemBean>?) {
        if (newData != null) {
            allItems.addAll(newData)
        }
        applyFilter()
    }

    /**
     * True when any lobby has a player with this user_id whose status is 2, shown as ready by
     * bindPlayerSlot, or 3. A null userId matches players whose user_id is also null.
     */
    override fun containsId(userId: String?): Boolean {
        return allItems.any { bean ->
            bean.players?.any {
                it?.user_id == userId && (it?.status == 2 || it?.status == 3)
            } ?: false
        }
    }

    /**
     * The filter is not re-run, so a replaced bean that no longer fits the current mode stays
     * visible until the next applyFilter call.
     */
    override fun updateItem(newData: GameHallItemBean) {
        // forEachIndexed does not stop at a match, so the last lobby with this lobby_id is the one
        // replaced.
        var newIndex = -1
        allItems.forEachIndexed { index, item ->
            if (item.lobby_id == newData.lobby_id) {
                newIndex = index
            }
        }
        if (newIndex != -1) {
            allItems[newIndex] = newData
        }
        var currentIndex = -1
        displayItems.forEachIndexed { index, item ->
            if (item.lobby_id == newData.lobby_id) {
                currentIndex = index
            }
        }
        // Only the visible row is redrawn; a lobby that is filtered out is updated in allItems
        // silently.
        if (currentIndex != -1) {
            displayItems[currentIndex] = newData
            notifyItemChanged(currentIndex)
        }
    }

    /**
     * Despite its name, this only switches the filter mode and rebuilds the visible list; nothing
     * is removed from allItems.
     */
    override fun removeById(type: String) {
        filterMode = type
        applyFilter()
    }

    /**
     * "gaming" keeps lobbies with a non-null, non-zero related_room_id. "can_join" keeps lobbies
     * with at least one player entry whose user_id is null or empty. A lobby whose players list is
     * null is never joinable. The filtered modes build new lists, so later changes to allItems
     * need another call to show.
     */
    fun applyFilter() {
        displayItems = when (filterMode) {
            "gaming" -> allItems.filter { bean ->
                bean.related_room_id != null && bean.related_room_id != 0
            }.toMutableList()

            // 有空座位的大厅才可加入
            "can_join" -> allItems.filter { bean ->
                bean.players?.any { it?.user_id.isNullOrEmpty() } == true
            }.toMutableList()

            else -> allItems
        }
        notifyDataSetChanged()
    }

    /**
     * Matches the argument against lobby_id, not a user id, and returns the last matching visible
     * position, or -1 for a null, empty or absent value.
     */
    override fun indexOfId(userId: String?): Int {
        if (userId.isNullOrEmpty()) return -1
        var position = -1
        displayItems.forEachIndexed { index, bean ->
            if (bean.lobby_id == userId) {
                position = index
            }
        }
        return position
    }

    /**
     * Returns the last visible lobby with a player holding this user_id, or -1 for a null, empty
     * or absent id.
     */
    override fun findPositionById(userId: String?): Int {
        if (userId.isNullOrEmpty()) return -1
        var position = -1
        displayItems.forEachIndexed { index, bean ->
            val player = bean.players?.any { it?.user_id == userId } == true
            if (player) {
                position = index
            }
        }
        return position
    }

    /**
     * Receives seat, ready and cancel-ready clicks from bindPlayerSlot; while it is null those
     * clicks do nothing.
     */
    private var itemListener: GameHallItemListener? = null


    /**
     * Returns the filtered rows.
     */
    override fun getItems(): List<GameHallItemBean> = displayItems

    /**
     * Returns the unfiltered list, not the visible rows.
     */
    override fun getDisplayItems(): List<GameHallItemBean> = allItems

    override fun setItemClickListener(listener: GameHallItem?) {
        itemClickListener = listener
    }

    override fun setItemActionListener(listener: GameHallItemListener) {
        itemListener = listener
    }

    /**
     * Stores which lobby and seat should get the guide popups and whether each popup has already
     * been shown. It then redraws all rows so that bindPlayerSlot can show a popup on the matching
     * view.
     */
    override fun showGuide(
        lobbyId: Long?,
        seatId: Int?,
        hasShowSeatGuide: Boolean,
        hasShowReadyGuide: Boolean
    ) {
        guideLobbyId = lobbyId
        guideSeatId = seatId
        this.hasShowSeatGuide = hasShowSeatGuide
        this.hasShowReadyGuide = hasShowReadyGuide
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return displayItems.size
    }

    /**
     * A null player and null data, as passed on detach, leave isMe false, so the countdown is
     * hidden and stopped.
     */
    fun bindPlayerAvatar(
        userAvatarView: UiKitAvatarView?,
        frameLayoutCountdown: ViewGroup?,
        countdownView: UikitCircularCountdownView?,
        textViewCountdown: TextView?,
        player: LobbyRoomPlayer?,
        data: GameHallItemBean?
    ) {
        // The frame resource path comes from player.user_frame and is applied together with the
        // avatar URL.
        val avatarFramePath = GiftResUtil.getSvgaFilePath(
            userAvatarView?.context,
            player?.user_frame
        )
        userAvatarView?.showAvatarWithPath(player?.user_avatar, avatarFramePath)
        // 当前用户在该大厅中时才显示踢出倒计时
        var isMe = false
        // return@run leaves the scan at the first match instead of looping over the remaining
        // players.
        data?.players?.run {
            forEach {
                if (it?.user_id == AuthSession.getUserId()) {
                    isMe = true
                    return@run
                }
            }
        }
        // The kick-out countdown needs both a positive kickoutSeconds on this seat's player and
        // the signed-in user being somewhere in the lobby.
        val isKickout = (player?.kickoutSeconds ?: 0) > 0 && isMe
        if (isKickout) {
            frameLayoutCountdown?.visibility = View.VISIBLE
            // The duration is passed in milliseconds, so 15 seconds becomes 15000.
            countdownView?.setCountdownDuration((player?.kickoutSeconds ?: 0) * 1000L)
            countdownView?.startCountdown { value, isEnd ->
                LogFacade.info(
                    "UikitSpineMenuItemView",
                    "startCountdown::value:${value},isEnd:${isEnd}"
                )
                // The remaining seconds are computed as (1 - value) × kickoutSeconds, truncated.
                // For example, with 10 seconds and value 0.35 this gives 6.5, shown as "6s".
                val countdownInt = ((1 - value) * (player?.kickoutSeconds ?: 0)).toInt()
                if (!isEnd) {
                    textViewCountdown?.text = "${countdownInt}s"
                } else {
                    textViewCountdown?.text = ""
                    frameLayoutCountdown?.visibility = View.GONE
                }
            }
        } else {
            frameLayoutCountdown?.visibility = View.GONE
            countdownView?.stopCountdown()
        }
    }

    // 查看是否有引导
    private var guideLobbyId: Long? = null
    /**
     * Seat index, from 0 to 3, that must match for the seat guide; with a null value the seat
     * guide never matches.
     */
    private var guideSeatId: Int? = null
    /**
     * Once true, the seat guide is not shown again. It is set from showGuide and after the popup
     * is shown, when "has_show_seat_guide" is also persisted.
     */
    private var hasShowSeatGuide: Boolean = false

    /**
     * Once true, the ready guide is not shown again. It is persisted as "has_show_ready_guide"
     * when the popup appears.
     */
    private var hasShowReadyGuide: Boolean = false

    /**
     * Stored by setItemClickListener but not read by any code here.
     */
    private var itemClickListener: GameHallItem? = null

    /**
     * Unlike the circular kick-out view, this text view receives openAtSeconds directly. A null or
     * non-positive value stops the countdown and hides both the mask and the text.
     */
    fun bindEnterGameCountdown(
        frameLayoutEnterGameCountDownMask: FrameLayout,
        tvEnterGameCountdown: UikitCountDownTextView,
        data: GameHallItemBean?
    ) {
        val isStartedCD = (data?.openAtSeconds ?: 0) > 0
        if (isStartedCD) {
            frameLayoutEnterGameCountDownMask.visibility = View.VISIBLE
            tvEnterGameCountdown.visibility = View.VISIBLE
            tvEnterGameCountdown.startCountdown((data?.openAtSeconds ?: 0)) { value, isEnd ->
                LogFacade.info(
                    "UikitSpineMenuItemView",
                    "startCountdown::value:${value},isEnd:${isEnd}"
                )
                // The same remaining-time formula as the kick-out countdown. For example, with 5
                // seconds and value 0.5 it gives 2.5, shown as "即将进入游戏...2s".
                val countdownInt = ((1 - value) * (data?.openAtSeconds ?: 0)).toInt()
                if (!isEnd) {
                    tvEnterGameCountdown.text = "即将进入游戏...${countdownInt}s"
                } else {
                    tvEnterGameCountdown.text = ""
                    tvEnterGameCountdown.visibility = View.GONE
                    frameLayoutEnterGameCountDownMask.visibility = View.GONE
                }
            }
        } else {
            tvEnterGameCountdown.stopCountDown()
            tvEnterGameCountdown.visibility = View.GONE
            frameLayoutEnterGameCountDownMask.visibility = View.GONE
        }
    }

    /**
     * Rows are recycled, so each branch sets the visibility of every slot view and replaces or
     * clears click listeners. Otherwise the state from a previous lobby would leak into this one.
     */
    fun bindPlayerSlot(
        index: Int,
        data: GameHallItemBean?,
        player: LobbyRoomPlayer?,
        placeholderView: View?,
        userAvatarView: UiKitAvatarView?,
        userSexView: TextView?,
        userReadyView: TextView?,
        textViewControlAction: TextView?,
        imageViewSeat: ImageView?
    ) {
        userAvatarView?.setMargin(dpToPx(7), 0)
        // A missing player or an empty user_id counts as a free seat.
        if (player?.user_id.isNullOrEmpty()) {
            userAvatarView?.visibility = View.GONE
            userSexView?.visibility = View.GONE
            userReadyView?.visibility = View.GONE
            textViewControlAction?.visibility = View.GONE
            placeholderView?.visibility = View.VISIBLE
            imageViewSeat?.visibility = View.VISIBLE

            // The seat guide appears only on the free seat whose lobby_id, parsed as a Long, and
            // index match the target set by showGuide. A lobby_id that does not parse gives null
            // and cannot match a non-null guideLobbyId.
            if (!hasShowSeatGuide && guideLobbyId == data?.lobby_id?.toLongOrNull()
                && guideSeatId == index
            ) {
                imageViewSeat?.let { seatView ->
                    seatView.context?.let { GameHandClickGuidePopup.show(it, seatView) }
                }
                StorageManager.defaultStorage.put("has_show_seat_guide", true)
                hasShowSeatGuide = true
            }

            imageViewSeat?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Clicking a free seat reports its index and lobby through onHallItemClick.
                    data?.let { itemListener?.onHallItemClick(index, it) }
                }
            })
            // A hidden avatar keeps a listener that only records the click for analytics,
            // replacing any profile-opening listener left from a recycled row.
            userAvatarView?.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            imageViewSeat?.visibility = View.GONE
            placeholderView?.visibility = View.GONE
            userAvatarView?.visibility = View.VISIBLE
            userSexView?.visibility = View.VISIBLE
            userReadyView?.visibility = View.VISIBLE

            userAvatarView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Tapping your own avatar does nothing; any other occupied seat opens that
                    // member's profile.
                    if (player?.user_id == AuthSession.getUserId()) return
                    Router.buildRoute("/member/info")
                        .addParameter("id", player?.user_id).build()
                }
            })

            val context = userAvatarView?.context
            // A user_sex of 0 uses one icon and every other value, including null, uses the other.
            if (player?.user_sex == 0) {
                val drawableStart =
                    context?.resources?.getDrawable(AvatarResources.userSexIconZero)
                // setCompoundDrawables draws nothing unless bounds are set, so the drawable's own
                // size is applied first.
                drawableStart?.setBounds(
                    0,
                    0,
                    drawableStart.intrinsicWidth,
                    drawableStart.intrinsicHeight
                )
                userSexView?.setCompoundDrawables(drawableStart, null, null, null)
            } else {
                val drawableStart =
                    context?.resources?.getDrawable(AvatarResources.userSexIconOther)
                drawableStart?.setBounds(
                    0,
                    0,
                    drawableStart.intrinsicWidth,
                    drawableStart.intrinsicHeight
                )
                userSexView?.setCompoundDrawables(drawableStart, null, null, null)
            }
            userSexView?.text = player?.user_name
            // Status 2 shows the ready label; every other status clears the text.
            userReadyView?.text = if (player?.status == 2) "已准备" else ""
            // Only the signed-in user's own seat gets the action button; every other occupied seat
            // has it hidden and its listener cleared.
            if (player?.user_id == AuthSession.getUserId()) {
                textViewControlAction?.visibility = View.VISIBLE
                when (player?.status) {
                    1 -> {
                        textViewControlAction?.text = "准备"
                        // Unlike the seat guide, the ready guide only needs some guide lobby to be
                        // set; it does not compare it with this lobby.
                        if (!hasShowReadyGuide && guideLobbyId != null) {
                            textViewControlAction?.let { actionView ->
                                actionView.context?.let {
                                    GameHandClickGuidePopup.show(it, actionView)
                                }
                            }
                            StorageManager.defaultStorage
                                .put("has_show_ready_guide", true)
                            hasShowReadyGuide = true
                        }
                        textViewControlAction?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                // Status 1 means not ready, and the button sends onHallItemShow.
                                data?.let { itemListener?.onHallItemShow(index, it) }
                            }
                        })
                    }

                    2 -> {
                        textViewControlAction?.text = "取消准备"
                        textViewControlAction?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                // Status 2 means ready, and the button sends onHallItemLongClick.
                                data?.let { itemListener?.onHallItemLongClick(index, it) }
                            }
                        })
                    }

                    else -> {
                        textViewControlAction?.visibility = View.GONE
                        textViewControlAction?.setOnClickListener(null)
                    }
                }
            } else {
                textViewControlAction?.visibility = View.GONE
                textViewControlAction?.setOnClickListener(null)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        val viewHolder = (holder as GameHallListStyle3ViewHolder)
        val data = displayItems[position]
        val binding = viewHolder.binding
        val itemView = binding.root
        // The tag carries this bean to onViewAttachedToWindow, which starts the countdowns.
        itemView.tag = data

        // The layout has exactly four seats. A lobby with fewer players gets null from getOrNull
        // and shows empty seats, and players beyond index 3 are not shown.
        bindPlayerSlot(
            0,
            data,
            data.players?.getOrNull(0),
            binding.placeholderView1,
            binding.avatarView1,
            binding.textView9,
            binding.textView13,
            binding.textView1,
            binding.imageView1
        )
        bindPlayerSlot(
            1,
            data,
            data.players?.getOrNull(1),
            binding.placeholderView2,
            binding.avatarView2,
            binding.textView10,
            binding.textView14,
            binding.textView2,
            binding.imageView2
        )
        bindPlayerSlot(
            2,
            data,
            data.players?.getOrNull(2),
            binding.placeholderView3,
            binding.avatarView3,
            binding.textView11,
            binding.textView15,
            binding.textView3,
            binding.imageView3
        )
        bindPlayerSlot(
            3,
            data,
            data.players?.getOrNull(3),
            binding.placeholderView4,
            binding.avatarView4,
            binding.textView12,
            binding.textView16,
            binding.textView4,
            binding.imageView4
        )

        // A null or 0 related_room_id counts as not gaming here, as in the "gaming" filter.
        val isNotGaming = data.related_room_id == null || data.related_room_id == 0
        binding.imageView5.setImageResource(if (isNotGaming) AvatarResources.notGamingIcon else AvatarResources.gamingIcon)
        binding.imageView5.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // In a lobby that is not gaming, the icon stays tappable but does nothing;
                // otherwise the click opens the live room for related_room_id.
                if (isNotGaming) return
                Router.buildRoute("/friend/live")
                    .addParameter("live_params", LiveParamsBean().apply {
                        room_id = data.related_room_id
                        n_type = 1
                        enter_type = "game_hall"
                    }).build()
            }
        })
    }

    /**
     * Countdowns start here rather than in onBindViewHolder, so they run only while the row is on
     * screen. They read the bean from the tag set during bind.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as GameHallListStyle3ViewHolder
        super.onViewAttachedToWindow(holder)
        val itemView = viewHolder.binding.root

        // A safe cast gives null if the tag was never set, which hides all countdowns.
        val data: GameHallItemBean? = itemView.tag as? GameHallItemBean

        bindPlayerAvatar(
            viewHolder.binding.avatarView1,
            viewHolder.binding.frameLayout1,
            viewHolder.binding.countdownView1,
            viewHolder.binding.textView5,
            data?.players?.getOrNull(0),
            data
        )
        bindPlayerAvatar(
            viewHolder.binding.avatarView2,
            viewHolder.binding.frameLayout2,
            viewHolder.binding.countdownView2,
            viewHolder.binding.textView6,
            data?.players?.getOrNull(1),
            data
        )
        bindPlayerAvatar(
            viewHolder.binding.avatarView3,
            viewHolder.binding.frameLayout3,
            viewHolder.binding.countdownView3,
            viewHolder.binding.textView7,
            data?.players?.getOrNull(2),
            data
        )
        bindPlayerAvatar(
            viewHolder.binding.avatarView4,
            viewHolder.binding.frameLayout4,
            viewHolder.binding.countdownView4,
            viewHolder.binding.textView8,
            data?.players?.getOrNull(3),
            data
        )

        val frameLayoutEnterGameCountDownMask = viewHolder.binding.layoutEnterGameCountDownMask
        val tvEnterGameCountdown = viewHolder.binding.tvEnterGameCountdown
        bindEnterGameCountdown(frameLayoutEnterGameCountDownMask, tvEnterGameCountdown, data)
    }

    /**
     * Passing nulls for every seat and the game-start countdown stops all timers and hides their
     * views before the row is recycled.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as GameHallListStyle3ViewHolder
        super.onViewDetachedFromWindow(holder)
        bindPlayerAvatar(
            viewHolder.binding.avatarView1,
            viewHolder.binding.frameLayout1,
            viewHolder.binding.countdownView1,
            viewHolder.binding.textView5,
            null,
            null
        )
        bindPlayerAvatar(
            viewHolder.binding.avatarView2,
            viewHolder.binding.frameLayout2,
            viewHolder.binding.countdownView2,
            viewHolder.binding.textView6,
            null,
            null
        )
        bindPlayerAvatar(
            viewHolder.binding.avatarView3,
            viewHolder.binding.frameLayout3,
            viewHolder.binding.countdownView3,
            viewHolder.binding.textView7,
            null,
            null
        )
        bindPlayerAvatar(
            viewHolder.binding.avatarView4,
            viewHolder.binding.frameLayout4,
            viewHolder.binding.countdownView4,
            viewHolder.binding.textView8,
            null,
            null
        )
        val frameLayoutEnterGameCountDownMask = viewHolder.binding.layoutEnterGameCountDownMask
        val tvEnterGameCountdown = viewHolder.binding.tvEnterGameCountdown
        bindEnterGameCountdown(frameLayoutEnterGameCountDownMask, tvEnterGameCountdown, null)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemGameHallStyleZhadanmaoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewHolder = GameHallListStyle3ViewHolder(
            binding
        )
        return viewHolder
    }

    /**
     * Holds the inflated layout binding so that the bind and attach methods can reach each seat's
     * views by name.
     */
    class GameHallListStyle3ViewHolder(binding: ItemGameHallStyleZhadanmaoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val binding: ItemGameHallStyleZhadanmaoBinding

        init {
            this.binding = binding
        }
    }

}
