/*
 * Backs a RecyclerView of game-hall lobbies, where each row shows three player seats, a live-room
 * card and two kinds of countdown. The full list lives in allItems, and applyFilter derives
 * displayItems from it by filterMode; item counts, binding and position lookups all use
 * displayItems. onBindViewHolder fills the seats through setUserAvatar and stores the bean in the
 * root view's tag. onViewAttachedToWindow reads that tag to start the countdowns, and
 * onViewDetachedFromWindow passes null to stop them. Guide popups use state set by showGuide, and
 * seat actions go to the GameHallItemListener given to setItemActionListener.
 */
package com.daltavia.business.moment.welvelor.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.welvelor.callback.GameHallItemListener
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.guide.GameHandClickGuidePopup
import com.daltavia.business.moment.databinding.ItemGameHallStyleXiaoxiaoleBinding
import com.daltavia.business.moment.welvelor.adapter.interfaces.IGameHallListStyleAdapter
import com.daltavia.business.moment.welvelor.bean.GameHallItemBean
import com.daltavia.business.moment.welvelor.bean.LobbyRoomPlayer
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitAvatarView
import com.daltavia.core.uikit.view.UikitCircularCountdownView
import com.daltavia.core.uikit.view.UikitCountDownTextView
import app.log6.LogFacade
import app.welvelor.model.GameHallItem
import app.resources3.AvatarResources
import app.gift.resource.GiftResUtil
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import com.cydanix.dpToPx

class GameHallListStyleXiaoxiaoleAdapter : IGameHallListStyleAdapter() {
    private var listener: GameHallItemListener? = null
    /**
     * Once a guide popup is shown, its flag is set to true so it doesn't show again on later
     * binds, until showGuide sets it back.
     */
    private var hasShowReadyGuide = false
    private var hasShowSeatGuide = false
    /**
     * The seat guide fires only when this equals the row's lobby_id parsed as a Long; the ready
     * guide only needs it to be non-null.
     */
    private var guideLobbyId: Long? = null
    private var itemClickListener: GameHallItem? = null
    /**
     * Compared against the seat index 0, 1 or 2 that onBindViewHolder passes to setUserAvatar.
     */
    private var guideSeatId: Int? = null
    private val allItems: MutableList<GameHallItemBean> = mutableListOf()
    private var displayItems: MutableList<GameHallItemBean> = mutableListOf()
    /**
     * "can_join" and "gaming" select a filter in applyFilter; any other value shows every lobby.
     */
    private var filterMode: String = "all"

    /**
     * Despite its name, this takes a filter mode rather than an id, stores it and rebuilds
     * displayItems.
     */
    override fun removeById(mode: String) {
        filterMode = mode
        applyFilter()
    }

    /**
     * Searches allItems, so lobbies hidden by the filter count too. A null id matches seats whose
     * user_id is null, but only if their status is 2 or 3.
     */
    override fun containsId(id: String?): Boolean {
        return allItems.any { item ->
            item.players?.any { it?.user_id == id && (it?.status == 2 || it?.status == 3) } ?: false
        }
    }

    /**
     * Returns the filtered list, which is the one the rows show.
     */
    override fun getItems(): List<GameHallItemBean> {
        return displayItems
    }

    /**
     * Returns the unfiltered allItems, not displayItems.
     */
    override fun getDisplayItems(): List<GameHallItemBean> {
        return allItems
    }

    /**
     * The loop doesn't stop at the first match, so a duplicate lobby_id gives the last index. The
     * result is a displayItems position, or -1 for a null, empty or missing id.
     */
    override fun indexOfId(id: String?): Int {
        if (id.isNullOrEmpty()) return -1
        var result = -1
        displayItems.forEachIndexed { index, s ->
            if (s.lobby_id == id) result = index
        }
        return result
    }

    /**
     * Finds the row whose players include this user id, again keeping the last match, or -1.
     */
    override fun findPositionById(id: String?): Int {
        if (id.isNullOrEmpty()) return -1
        var result = -1
        displayItems.forEachIndexed { index, s ->
            if (s.players?.any { it?.user_id == id } == true) result = index
        }
        return result
    }

    /**
     * Replaces the lobby with the same lobby_id in both lists. When the filter shows everything,
     * both lists are one object, so the same slot is written twice. The filter isn't rerun: under
     * "gaming", a lobby whose related_room_id becomes 0 keeps its row until applyFilter runs.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun updateItem(item: GameHallItemBean) {
        var index1 = -1
        allItems.forEachIndexed { index, s ->
            if (s.lobby_id == item.lobby_id) index1 = index
        }
        if (index1 != -1) {
            allItems[index1] = item
        }
        var index = -1
        displayItems.forEachIndexed { i, s ->
            if (s.lobby_id == item.lobby_id) index = i
        }
        if (index != -1) {
            displayItems[index] = item
            notifyItemChanged(index)
        }
    }

    override fun setItemClickListener(item: GameHallItem?) {
        itemClickListener = item
    }

    override fun setItemActionListener(listener: GameHallItemListener) {
        this.listener = listener
    }

    /**
     * Stores the guide target and flags, then redraws every row so that setUserAvatar can show a
     * popup on the matching seat.
     */
    override fun showGuide(
        guide_lobby_id: Long?,
        guide_seat_id: Int?,
        hasShowSeatGuide: Boolean,
        hasShowReadyGuide: Boolean,
    ) {
        guideLobbyId = guide_lobby_id
        guideSeatId = guide_seat_id
        this.hasShowReadyGuide = hasShowReadyGuide
        this.hasShowSeatGuide = hasShowSeatGuide
        notifyDataSetChanged()
    }


    /**
     * "can_join" keeps lobbies with at least one seat whose user_id is null or empty; lobbies with
     * null players are dropped. "gaming" keeps a related_room_id other than null and 0. Any other
     * mode makes displayItems the same list object as allItems, not a copy.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun applyFilter() {
        displayItems = when (filterMode) {
            "can_join" -> allItems.filter { item ->
                item.players?.any { it?.user_id.isNullOrEmpty() } == true
            }.toMutableList()
            "gaming" -> allItems.filter { it.related_room_id != null && it.related_room_id != 0 }.toMutableList()
            else -> allItems
        }
        // A full refresh is used because the filtered row count and order can change in any way.
        notifyDataSetChanged()
    }

    /**
     * Shows a kick-out countdown over one seat only when that player's kickoutSeconds is above 0
     * and the current user sits in the same lobby. Otherwise, including the null arguments used on
     * detach, it hides the slot and stops the timer.
     */
    fun bindPlayerSlot(
        avatarView: UiKitAvatarView?,
        slot: ViewGroup?,
        countdownView: UikitCircularCountdownView?,
        name: TextView?,
        player: LobbyRoomPlayer?,
        bean: GameHallItemBean?,
    ) {
        val svgaFilePath =
            GiftResUtil.getSvgaFilePath(avatarView?.context, player?.user_frame)
        avatarView?.showAvatarWithPath(player?.user_avatar, svgaFilePath)
        if ((player?.kickoutSeconds ?: 0L) > 0 && bean?.players?.any { it?.user_id == AuthSession.getUserId() } == true) {
            slot?.visibility = View.VISIBLE
            // Converts seconds to milliseconds for setCountdownDuration, so 30 becomes 30000.
            val milliSecond = (player?.kickoutSeconds ?: 0L) * 1000
            countdownView?.setCountdownDuration(milliSecond)
            countdownView?.startCountdown { value, isEnd ->
                LogFacade.info("UikitSpineMenuItemView", "startCountdown::value:$value,isEnd:$isEnd")
                // The remaining seconds are (1 - value) × kickoutSeconds, truncated. With 30
                // seconds and value 0.5, left is 15 and the name shows "15s".
                val left = ((1 - value) * (player?.kickoutSeconds ?: 0L)).toInt()
                if (!isEnd) {
                    name?.text = "${left}s"
                } else {
                    // When the countdown ends, the text is cleared and the overlay is hidden.
                    name?.text = ""
                    slot?.visibility = View.GONE
                }
            }

        } else {
            slot?.visibility = View.GONE
            countdownView?.stopCountdown()
        }
    }

    /**
     * Shows the enter-game mask while openAtSeconds is above 0; otherwise it stops the timer and
     * hides both views.
     */
    fun bindEnterCountdown(
        container: FrameLayout,
        timerText: UikitCountDownTextView,
        bean: GameHallItemBean?,
    ) {
        if ((bean?.openAtSeconds ?: 0L) > 0) {
            container.visibility = View.VISIBLE
            timerText.visibility = View.VISIBLE
            timerText.startCountdown(bean?.openAtSeconds ?: 0L) { value, isEnd ->
                LogFacade.info("UikitSpineMenuItemView", "startCountdown::value:$value,isEnd:$isEnd")
                // Uses the same formula as the kick-out timer. For openAtSeconds 10 and value 0.3,
                // left is 7.
                val left = ((1 - value) * (bean?.openAtSeconds ?: 0L)).toInt()
                if (!isEnd) {
                    timerText.setText("即将进入游戏..." + "${left}s")
                } else {
                    timerText.setText("")
                    timerText.visibility = View.GONE
                    container.visibility = View.GONE
                }
            }

        } else {
            timerText.stopCountDown()
            timerText.visibility = View.GONE
            container.visibility = View.GONE
        }
    }

    /**
     * Binds one seat. An occupied seat shows the avatar, name, sex icon and status, and the
     * current user's own seat also gets a ready toggle. An empty seat shows only the divider,
     * which the user taps to take that seat.
     */
    @SuppressLint("SetTextI18n")
    fun setUserAvatar(
        index: Int,
        data: GameHallItemBean?,
        member: LobbyRoomPlayer?,
        divider: View?,
        avatarView: UiKitAvatarView?,
        name: TextView?,
        status: TextView?,
        action: TextView?,
    ) {
        avatarView?.setMargin(dpToPx(7), 0)
        if (!member?.user_id.isNullOrEmpty()) {
            divider?.visibility = View.GONE
            avatarView?.visibility = View.VISIBLE
            name?.visibility = View.VISIBLE
            status?.visibility = View.VISIBLE
            avatarView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Tapping your own avatar does nothing; any other avatar opens that member's
                    // info page.
                    if (member.user_id == AuthSession.getUserId()) return
                    Router.buildRoute("/member/info").addParameter("id", member.user_id).build()
                }
            })
            val userSex = member.user_sex
            val context = avatarView?.context
            val drawable =
                context?.resources?.getDrawable(if (userSex == 0) AvatarResources.sexZeroIcon else AvatarResources.sexOtherIcon)
            // setCompoundDrawables draws a drawable using its existing bounds, so without this the
            // icon has zero size.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            name?.setCompoundDrawables(drawable, null, null, null)
            name?.text = member.user_name
            // Only status 2 gets a status label; every other status clears the text.
            status?.text = if (member.status == 2) "已准备" else ""

            if (member.user_id == AuthSession.getUserId()) {
                action?.visibility = View.VISIBLE

                // Status 1 wires the button to onHallItemShow, status 2 wires it to
                // onHallItemLongClick, and any other status hides it.
                if (member.status == 1) {
                    action?.text = "准备"
                    // This checks only that guideLobbyId is non-null, not that it matches this
                    // lobby, so the popup goes on the first row where the current user's seat has
                    // status 1.
                    if (!hasShowReadyGuide && guideLobbyId != null) {
                        action?.context?.let {
                            GameHandClickGuidePopup.show(it, action)
                        }
                        // The flag is saved to storage under has_show_ready_guide and also set in
                        // memory, so later binds in this adapter skip the popup.
                        StorageManager.defaultStorage.put("has_show_ready_guide", true)
                        hasShowReadyGuide = true
                    }

                    action?.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            data?.let { listener?.onHallItemShow(index, it) }
                        }
                    })
                } else if (member.status == 2) {
                    action?.text = "取消准备"

                    action?.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            data?.let { listener?.onHallItemLongClick(index, it) }
                        }
                    })
                } else {
                    action?.visibility = View.GONE
                    // Rows are recycled, so the listener is cleared to keep a click handler from a
                    // previous lobby from firing here.
                    action?.setOnClickListener(null)
                }
            } else {
                action?.visibility = View.GONE
                action?.setOnClickListener(null)
            }
        } else {
            avatarView?.visibility = View.GONE
            name?.visibility = View.GONE
            status?.visibility = View.GONE
            action?.visibility = View.GONE
            divider?.visibility = View.VISIBLE
            // Example: with guideLobbyId 42, lobby_id "42" and guideSeatId 1, the popup attaches
            // to the empty center seat. A non-numeric lobby_id parses to null and never matches.
            if (!hasShowSeatGuide && guideLobbyId == data?.lobby_id?.toLongOrNull() && guideSeatId != null && guideSeatId == index) {
                divider?.context?.let {
                    GameHandClickGuidePopup.show(it, divider)
                }
                StorageManager.defaultStorage.put("has_show_seat_guide", true)
                hasShowSeatGuide = true
            }
            // Taking an empty seat reports the seat index and the lobby to onHallItemClick.
            divider?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    data?.let { listener?.onHallItemClick(index, it) }
                }
            })
            // Empty seat: replace the profile click with a no-op
            avatarView?.setOnClickListener { }
        }
    }

    /**
     * Appends to the full list; null adds nothing. The whole list is then filtered again.
     */
    override fun addData(items: List<GameHallItemBean>?) {
        if (items != null) {
            allItems.addAll(items)
        }
        applyFilter()
    }

    /**
     * Counts only the filtered rows.
     */
    override fun getItemCount(): Int {
        return displayItems.size
    }

    /**
     * Seat indexes 0, 1 and 2 map to the left, center and right views. getOrNull gives null for a
     * short or null player list, which makes that seat render as empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = displayItems.get(position)
        val binding = (holder as GameHallListStyle1ViewHolder).binding
        // onViewAttachedToWindow reads this tag to find the bean for its countdowns.
        binding.root.tag = data
        setUserAvatar(
            0,
            data,
            data.players?.getOrNull(0),
            binding.leftDivider,
            binding.leftAvatar,
            binding.name,
            binding.status,
            binding.ready
        )
        setUserAvatar(
            1,
            data,
            data.players?.getOrNull(1),
            binding.centerDivider,
            binding.centerAvatar,
            binding.centerName,
            binding.centerStatus,
            binding.centerAction
        )
        setUserAvatar(
            2,
            data,
            data.players?.getOrNull(2),
            binding.rightDivider,
            binding.rightAvatar,
            binding.rightName,
            binding.rightStatus,
            binding.rightAction
        )
        // Hidden when related_room_id is null or 0, the same rule the "gaming" filter uses.
        binding.liveCard.visibility =
            if (data.related_room_id != null && data.related_room_id == 0 || data.related_room_id == null) View.GONE else View.VISIBLE

        binding.liveCard.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val con = LiveParamsBean()
                con.room_id = data.related_room_id
                con.n_type = 1
                con.enter_type = "game_hall"
                Router.buildRoute("/friend/live").addParameter("live_params", con).build()
            }
        })


    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = ItemGameHallStyleXiaoxiaoleBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return GameHallListStyle1ViewHolder(view)
    }

    /**
     * Countdowns start on attach rather than on bind. Each call pairs a seat's avatar with its
     * overlay, circular countdown and kick-out text.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val binding = (holder as GameHallListStyle1ViewHolder).binding
        // If the tag isn't a GameHallItemBean, for example before any bind, item is null and both
        // countdown methods take their hide branch.
        val item = binding.root.tag as? GameHallItemBean

        bindPlayerSlot(
            binding.leftAvatar,
            binding.centerLayout1,
            binding.centerLayout,
            binding.leftKickoutText,
            item?.players?.getOrNull(0),
            item
        )
        bindPlayerSlot(
            binding.centerAvatar,
            binding.centerLayout3,
            binding.centerLayout2,
            binding.centerKickoutText,
            item?.players?.getOrNull(1),
            item
        )
        bindPlayerSlot(
            binding.rightAvatar,
            binding.centerLayout5,
            binding.centerLayout4,
            binding.rightKickoutText,
            item?.players?.getOrNull(2),
            item
        )

        bindEnterCountdown(
            binding.layoutEnterGameCountDownMask,
            binding.tvEnterGameCountdown,
            item
        )
    }

    /**
     * Passing null beans sends every slot to its else branch, which stops the timers for rows
     * leaving the screen.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val binding = (holder as GameHallListStyle1ViewHolder).binding
        bindPlayerSlot(
            binding.leftAvatar,
            binding.centerLayout1,
            binding.centerLayout,
            binding.leftKickoutText,
            null,
            null
        )
        bindPlayerSlot(
            binding.centerAvatar,
            binding.centerLayout3,
            binding.centerLayout2,
            binding.centerKickoutText,
            null,
            null
        )
        bindPlayerSlot(
            binding.rightAvatar,
            binding.centerLayout5,
            binding.centerLayout4,
            binding.rightKickoutText,
            null,
            null
        )
        bindEnterCountdown(
            binding.layoutEnterGameCountDownMask,
            binding.tvEnterGameCountdown,
            null
        )
    }

    /**
     * Keeps the same allItems object and replaces its contents, so when the filter shows
     * everything, displayItems reflects the change before applyFilter runs.
     */
    override fun setData(items: List<GameHallItemBean>?) {
        allItems.clear()
        if (items != null) {
            allItems.addAll(items)
        }
        applyFilter()
    }

    class GameHallListStyle1ViewHolder(val binding: ItemGameHallStyleXiaoxiaoleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
