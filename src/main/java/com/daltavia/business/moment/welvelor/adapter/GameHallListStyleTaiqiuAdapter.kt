/*
 * Feeds a RecyclerView of two-seat game hall lobbies. Every received lobby is kept in allItems,
 * and the rows on screen are kept in displayItems, which refreshDisplayItems rebuilds from the
 * current filter mode. setData and addData fill allItems and then refilter, while updateItem
 * patches one lobby in place by lobby_id. Each row binds its two seats through bindPlayerSlot,
 * which also raises one-time guide popups and forwards seat and ready taps to the registered
 * GameHallItemListener. Countdowns start when a row is attached to the window, using the bean that
 * binding stored in the root view's tag, and stop again on detach.
 */
package com.daltavia.business.moment.welvelor.adapter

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
import com.cydanix.dpToPx
import app.storage2.StorageManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.guide.GameHandClickGuidePopup
import com.daltavia.business.moment.databinding.ItemGameHallStyleTaiqiuBinding
import com.daltavia.business.moment.welvelor.adapter.interfaces.IGameHallListStyleAdapter
import com.daltavia.business.moment.welvelor.bean.GameHallItemBean
import com.daltavia.business.moment.welvelor.bean.LobbyRoomPlayer
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitAvatarView
import com.daltavia.core.uikit.view.UikitCircularCountdownView
import com.daltavia.core.uikit.view.UikitCountDownTextView

class GameHallListStyleTaiqiuAdapter :
    IGameHallListStyleAdapter() {
    // 点击监听
    private var listener: GameHallItemListener? = null

    // 指引相关
    private var hasShowReadyGuide = false
    /**
     * Both guide flags start false and are set by showGuide. They turn true once bindPlayerSlot
     * has shown the popup, so later rebinds don't show it again.
     */
    private var hasShowSeatGuide = false
    /**
     * The lobby and seat index (0 or 1) that the seat guide targets. The ready guide also needs
     * this lobby id to be non-null.
     */
    private var guideLobbyId: Long? = null
    private var guideSeatId: Int? = null

    private var roomListener: GameHallItem? = null

    // 所有数据项
    private val allItems: MutableList<GameHallItemBean> = mutableListOf()
    // 显示项
    private var displayItems: MutableList<GameHallItemBean> = mutableListOf()

    // 过滤模式
    private var filterMode: String = "all"


    /**
     * Stores mode as the filter ("can_join", "gaming", or anything else for all lobbies) and
     * rebuilds the shown list.
     */
    override fun removeById(mode: String) {
        filterMode = mode
        refreshDisplayItems()
    }

    /**
     * Searches allItems, not just the filtered rows. It is true when the given user id sits in any
     * lobby with status 2 or 3.
     */
    override fun containsId(s: String?): Boolean {
        return allItems.any { item ->
            item.players?.any { player ->
                player?.user_id == s && (player?.status == 2 || player?.status == 3)
            } == true
        }
    }

    /**
     * Returns the filtered list currently shown, which is the list that this adapter's positions
     * index into.
     */
    override fun getItems(): MutableList<GameHallItemBean> {
        return displayItems
    }

    /**
     * Returns the unfiltered list of every lobby.
     */
    override fun getDisplayItems(): MutableList<GameHallItemBean> {
        return allItems
    }

    /**
     * Gives the last shown position whose lobby_id equals s. It returns -1 for a null, empty or
     * absent id, and also for a lobby the filter hides.
     */
    override fun indexOfId(s: String?): Int {
        if (s.isNullOrEmpty()) return -1
        return displayItems.indexOfLast { it.lobby_id == s }
    }

    /**
     * Gives the last shown position of a lobby that seats user str, or -1 if there is none.
     */
    override fun findPositionById(str: String?): Int {
        if (str.isNullOrEmpty()) return -1
        return displayItems.indexOfLast { item ->
            item.players?.any { it?.user_id == str } == true
        }
    }

    /**
     * Replaces the lobby with the same lobby_id in both lists, but only notifies a change when it
     * is currently shown. The filter is not re-run here, so a changed lobby keeps its place in the
     * shown list until refreshDisplayItems runs. In the show-all mode both lists are the same
     * instance, so the second write repeats the first.
     */
    override fun updateItem(bean: GameHallItemBean) {
        val allIndex = allItems.indexOfLast { it.lobby_id == bean.lobby_id }
        if (allIndex != -1) allItems[allIndex] = bean

        val displayIndex = displayItems.indexOfLast { it.lobby_id == bean.lobby_id }
        if (displayIndex != -1) {
            displayItems[displayIndex] = bean
            notifyItemChanged(displayIndex)
        }
    }

    override fun setItemClickListener(gameHallItem: GameHallItem?) {
        roomListener = gameHallItem
    }

    override fun setItemActionListener(gameHallItemListener: GameHallItemListener) {
        listener = gameHallItemListener
    }

    /**
     * Records which lobby and seat the guides target and whether each was already shown. It then
     * rebinds every row, because the popups are raised from bindPlayerSlot.
     */
    override fun showGuide(number: Long?, seatIndex: Int?, flagSeat: Boolean, flagReady: Boolean) {
        guideLobbyId = number
        guideSeatId = seatIndex
        hasShowSeatGuide = flagSeat
        hasShowReadyGuide = flagReady
        notifyDataSetChanged()
    }

    /**
     * Rebuilds displayItems from allItems and redraws everything. Filtered modes produce a new
     * list, while the default mode points displayItems at allItems itself.
     */
    fun refreshDisplayItems() {
        displayItems = when (filterMode) {
            "can_join" -> allItems.filter {
                // A lobby can be joined when at least one seat has a null or empty user_id, and a
                // null player entry counts as such a seat. A lobby with no players list is left
                // out.
                it.players?.any { p -> p?.user_id.isNullOrEmpty() } == true
            }.toMutableList()

            "gaming" -> allItems.filter {
                // Lobbies with a linked room id other than 0 count as in game. The same test
                // decides whether onBindViewHolder shows the card image.
                it.related_room_id != null && it.related_room_id != 0
            }.toMutableList()

            else -> allItems
        }
        notifyDataSetChanged()
    }

    class GameHallListStyle2ViewHolder(val binding: ItemGameHallStyleTaiqiuBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHallListStyle2ViewHolder {
        /**
         * Inflated with attachToRoot false, because RecyclerView adds the item view itself.
         */
        val binding = ItemGameHallStyleTaiqiuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameHallListStyle2ViewHolder(binding)
    }

    /**
     * Shows the avatar, plus a circular countdown from the player's kickoutSeconds, but only when
     * the signed-in user is one of this lobby's players, not necessarily this seat's. For example,
     * with kickoutSeconds 30 and a callback value of 0.5, remainTime is (1 - 0.5) * 30 = 15 and
     * the name view reads "15s". A null player gives timeLeft 0, which hides the container and
     * stops the countdown; onViewDetachedFromWindow relies on that.
     */
    fun bindKickoutCountdown(avatarView: UiKitAvatarView?, container: ViewGroup?, countdownView: UikitCircularCountdownView?, nameView: TextView?, player: LobbyRoomPlayer?, data: GameHallItemBean?) {
        val framePath = GiftResUtil.getSvgaFilePath(avatarView?.context, player?.user_frame)
        avatarView?.showAvatarWithPath(player?.user_avatar, framePath)
        val isMyself = data?.players?.any { it?.user_id == AuthSession.getUserId() } == true
        val timeLeft = player?.kickoutSeconds ?: 0L
        if (timeLeft <= 0 || !isMyself) {
            container?.visibility = View.GONE
            countdownView?.stopCountdown()
        } else {
            container?.visibility = View.VISIBLE
            countdownView?.apply {
                // Scaled by 1000, so 30 seconds is passed as 30000.
                setCountdownDuration(timeLeft * 1000L)
                startCountdown { value, end ->
                    LogFacade.info("UikitSpineMenuItemView", "startCountdown::value:$value,isEnd:$end")
                    val remainTime = ((1 - value) * (player?.kickoutSeconds ?: 0L)).toInt()
                    if (!end) {
                        nameView?.text = "$remainTime" + "s"
                    } else {
                        nameView?.text = ""
                        container?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Here position is the seat index (0 or 1) supplied by onBindViewHolder, not the adapter
     * position. It is what the listener callbacks receive and what guideSeatId is compared with.
     * Every branch resets visibility and click listeners, because holders are reused for other
     * lobbies.
     */
    fun bindPlayerSlot(position: Int, data: GameHallItemBean?, player: LobbyRoomPlayer?, dividerView: View?, avatarView: UiKitAvatarView?, nameView: TextView?, tagView: TextView?, actionView: TextView?, plusView: ImageView?) {
        avatarView?.setMargin(7.dpToPx(), 0)
        if (player?.user_id.isNullOrEmpty()) {
            avatarView?.visibility = View.GONE
            nameView?.visibility = View.GONE
            tagView?.visibility = View.GONE
            actionView?.visibility = View.GONE
            dividerView?.visibility = View.VISIBLE
            plusView?.visibility = View.VISIBLE

            // The seat guide appears only on the matching empty seat of the guided lobby. lobby_id
            // is a string, so it is parsed before being compared with the Long guide id. Saving
            // the flag both to storage and to the field keeps the guide from showing again.
            if (hasShowSeatGuide.not() && guideLobbyId == data?.lobby_id?.toLongOrNull() && guideSeatId == position) {
                if (plusView != null) {
                    val guideContext = plusView.context
                    if (guideContext != null) {
                        GameHandClickGuidePopup.show(guideContext, plusView)
                    }
                }
                StorageManager.defaultStorage.put("has_show_seat_guide", true)
                hasShowSeatGuide = true
            }

            // Tapping the plus icon of an empty seat passes the seat index and the lobby to
            // onHallItemClick.
            plusView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    data?.let { listener?.onHallItemClick(position, it) }
                }
            })
            // The hidden avatar of an empty seat keeps only the tracking click. This also replaces
            // any profile listener left over from an earlier bind.
            avatarView?.setOnClickListener { trackClick(it) }
        } else {
            // Tapping another player's avatar opens the member page with their id; tapping your
            // own avatar does nothing.
            avatarView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (player?.user_id == AuthSession.getUserId()) return
                    val route = Router.buildRoute("/member/info").addParameter("id", player?.user_id)
                    route.build()
                }
            })
            plusView?.visibility = View.GONE
            dividerView?.visibility = View.GONE
            avatarView?.visibility = View.VISIBLE
            nameView?.visibility = View.VISIBLE
            tagView?.visibility = View.VISIBLE

            val context = avatarView?.context
            val framePath = GiftResUtil.getSvgaFilePath(context, player?.user_frame)
            avatarView?.showAvatarWithPath(player?.user_avatar, framePath)
            // Sex 0 picks one icon, and any other value, null included, picks the other. The
            // bounds must be set because setCompoundDrawables draws with the drawable's own
            // bounds.
            val genderDrawable = if (player?.user_sex == 0) {
                context?.resources?.getDrawable(AvatarResources.genderZeroIcon)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
            } else {
                context?.resources?.getDrawable(AvatarResources.genderOtherIcon)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
            }
            nameView?.setCompoundDrawables(genderDrawable, null, null, null)
            nameView?.text = player?.user_name
            // Only status 2 shows the tag text; any other status clears it.
            tagView?.text = if (player?.status == 2) "已准备" else ""

            // The action button appears only on the signed-in user's own seat. Status 1 routes it
            // to onHallItemShow, status 2 routes it to onHallItemLongClick, and any other status
            // hides it and clears its listener.
            if (player?.user_id == AuthSession.getUserId()) {
                actionView?.visibility = View.VISIBLE
                when (player?.status) {
                    1 -> {
                        actionView?.text = "准备"
                        // Unlike the seat guide, the ready guide only needs some guided lobby id
                        // to be set. It then shows on the first ready button of the user's own
                        // seat that gets bound.
                        if (hasShowReadyGuide.not() && guideLobbyId != null) {
                            if (actionView != null) {
                                val guideContext = actionView.context
                                if (guideContext != null) {
                                    GameHandClickGuidePopup.show(guideContext, actionView)
                                }
                            }
                            StorageManager.defaultStorage.put("has_show_ready_guide", true)
                            hasShowReadyGuide = true
                        }
                        actionView?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                data?.let { listener?.onHallItemShow(position, it) }
                            }
                        })
                    }
                    2 -> {
                        actionView?.text = "取消准备"
                        actionView?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                data?.let { listener?.onHallItemLongClick(position, it) }
                            }
                        })
                    }
                    else -> {
                        actionView?.visibility = View.GONE
                        actionView?.setOnClickListener(null)
                    }
                }
            } else {
                actionView?.visibility = View.GONE
                actionView?.setOnClickListener(null)
            }
        }
    }

    /**
     * Shows the enter-game mask while openAtSeconds is above 0, using the same remaining-time
     * formula as the kickout countdown. For example, openAtSeconds 10 and a value of 0.5 give 5,
     * shown after the fixed prefix text. When the countdown ends, both views are hidden; for null
     * data or a zero value, the countdown is also stopped.
     */
    fun bindOpenCountdown(container: FrameLayout, countdownView: UikitCountDownTextView, data: GameHallItemBean?) {
        if ((data?.openAtSeconds ?: 0L) > 0) {
            container.visibility = View.VISIBLE
            countdownView.visibility = View.VISIBLE
            countdownView.startCountdown(data?.openAtSeconds ?: 0L) { value, end ->
                LogFacade.info("UikitSpineMenuItemView", "startCountdown::value:$value,isEnd:$end")
                val remainTime = ((1 - value) * (data?.openAtSeconds ?: 0L)).toInt()
                if (!end) {
                    countdownView.text = "即将进入游戏..." + "$remainTime" + "s"
                } else {
                    countdownView.text = ""
                    countdownView.visibility = View.GONE
                    container.visibility = View.GONE
                }
            }
        } else {
            countdownView.stopCountDown()
            countdownView.visibility = View.GONE
            container.visibility = View.GONE
        }
    }

    /**
     * Appends to allItems and then refilters. A null list still triggers the refilter and the full
     * redraw.
     */
    override fun addData(list: List<GameHallItemBean>?) {
        list?.let { allItems.addAll(it) }
        refreshDisplayItems()
    }

    override fun getItemCount() = displayItems.size

    /**
     * The bean is stored in the root view's tag so that onViewAttachedToWindow can start this
     * row's countdowns. Seat 0 is bound to the left-side views and seat 1 to the right-side ones.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as GameHallListStyle2ViewHolder
        val data = displayItems[position]
        val binding = holder.binding
        binding.root.tag = data

        bindPlayerSlot(0, data, data.players?.getOrNull(0), binding.topDivider, binding.leftAvatar, binding.priceText, binding.infoText, binding.titleText, binding.leftBadge)
        bindPlayerSlot(1, data, data.players?.getOrNull(1), binding.bottomDivider, binding.rightAvatar, binding.nameText, binding.tagText, binding.subtitleText, binding.rightBadge)

        // The card image links to the lobby's live room and is hidden when no room is linked.
        binding.cardImage.visibility = if (data.related_room_id == 0 || data.related_room_id == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.cardImage.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // These live parameters target the linked room. The click can only happen while
                // the image is visible, which means the room id is non-zero.
                val liveParams = LiveParamsBean().apply {
                    room_id = data.related_room_id
                    n_type = 1
                    enter_type = "game_hall"
                }
                val route = Router.buildRoute("/friend/live").addParameter("live_params", liveParams)
                route.build()
            }
        })
        LogFacade.info("GameHallListStyle2Adapter", "onBindViewHolder:related_room_id=${data.related_room_id}")
    }

    /**
     * Countdowns run only while the row is on screen. They read the bean from the tag set in
     * onBindViewHolder, so a missing or foreign tag gives null data and hidden countdowns.
     */
    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as GameHallListStyle2ViewHolder
        super.onViewAttachedToWindow(holder)
        holder.binding.let { binding ->
            val data = binding.root.tag as? GameHallItemBean
            bindKickoutCountdown(binding.leftAvatar, binding.leftContainer, binding.leftCountdown, binding.scoreText, data?.players?.getOrNull(0), data)
            bindKickoutCountdown(binding.rightAvatar, binding.centerContainer, binding.rightCountdown, binding.statusText, data?.players?.getOrNull(1), data)
            bindOpenCountdown(binding.layoutEnterGameCountDownMask, binding.tvEnterGameCountdown, data)
        }
    }

    /**
     * Passing a null player and null data stops both kickout countdowns and the open countdown, so
     * no timer keeps updating a detached view.
     */
    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as GameHallListStyle2ViewHolder
        super.onViewDetachedFromWindow(holder)
        holder.binding.let { binding ->
            bindKickoutCountdown(binding.leftAvatar, binding.leftContainer, binding.leftCountdown, binding.scoreText, null, null)
            bindKickoutCountdown(binding.rightAvatar, binding.centerContainer, binding.rightCountdown, binding.statusText, null, null)
            bindOpenCountdown(binding.layoutEnterGameCountDownMask, binding.tvEnterGameCountdown, null)
        }
    }

    /**
     * Replaces all lobbies. A null list leaves allItems empty, and the refilter redraws every row.
     */
    override fun setData(list: List<GameHallItemBean>?) {
        allItems.clear()
        list?.let { allItems.addAll(it) }
        refreshDisplayItems()
    }

    companion object {
        // 空座位头像点击时仅上报埋点
        @SensorsDataInstrumented
        @JvmStatic
        fun trackClick(v: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
