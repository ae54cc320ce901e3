/*
 * Feeds a RecyclerView of game rooms. Each room is drawn either as a normal row or as a quick-join
 * row, chosen by its room_type, with up to six seats placed on a circle around the row's centre.
 * Callers load rooms into allRooms with setData or addData, and applyFilter derives filteredRooms
 * from them using the current filter mode; every adapter position indexes filteredRooms. The
 * shared lobbyGame config supplies seat counts, background images and the game type sent when a
 * seated user's avatar is tapped, so it should be set before rows are bound. Binding stores the
 * room in the row's root tag, and the attach and detach callbacks read it back to load or clear
 * avatars and, for quick rows, to restart the entry countdown.
 */
package com.daltavia.business.moment.welvelor.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.welvelor.callback.GameRoomItemListener
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.log6.LogFacade
import res.R
import app.router.config.Router
import app.util7.dp2px
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.config.bean.LobbyGameItem
import com.daltavia.business.moment.databinding.ItemGameHallStyleCommonBinding
import com.daltavia.business.moment.databinding.ItemGameHallStyleCommonQuickBinding
import com.daltavia.business.moment.welvelor.bean.GameRoomItemBean
import com.daltavia.business.moment.welvelor.bean.GameSeatItem
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitAvatarView
import com.daltavia.core.uikit.view.UikitCountDownTextView

/**
 * mSelfId is the current user's id. Only quick rows use it, to decide whether that user sits in a
 * room and which seat index to report on a tap.
 */
class GameRoomListStyleCommonAdapter(
    val mSelfId: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

    }

    /**
     * Unfiltered source list, changed here only by setData, addData and updateRoom. Editing it
     * directly does not refresh the view until applyFilter runs.
     */
    val allRooms: MutableList<GameRoomItemBean> = mutableListOf()
    /**
     * Backing list for every position-based callback. In any mode other than can_join and gaming
     * it is the same list object as allRooms, not a copy, so the two then share every edit.
     */
    var filteredRooms: MutableList<GameRoomItemBean> = mutableListOf()
        private set
    /**
     * Any value other than the two filtering modes shows all rooms; setFilterMode changes it and
     * refilters in one step.
     */
    private var filterMode: String = "all"  // all | can_join | gaming
    /**
     * Receives onRoomItemShow for taps on a row background or an empty seat, and onRoomItemClick
     * for a tap on a quick row's own-seat overlay; while null, those taps do nothing.
     */
    var listener: GameRoomItemListener? = null
    // 小游戏标签
    var lobbyGame: LobbyGameItem? = null

    /**
     * Returns the position in filteredRooms of a room whose seats list holds a seat with this
     * user_id, or -1 for a null or empty id or no match. Every room is checked and later matches
     * overwrite earlier ones, so if the user appears in several rooms the last position wins.
     * online_players is not searched.
     */
    fun findIndexOfUser(item: String?): Int {
        var position = -1
        if (item.isNullOrEmpty() == true) {
            return position
        }
        //找到成员所在的房间下标
        filteredRooms.forEachIndexed { index, gameRoomItemBean ->
            val contain = gameRoomItemBean.seats?.any {
                it?.user_id == item
            } ?: false
            if (contain) {
                position = index
            }
        }
        return position
    }

    fun updateRoom(item: GameRoomItemBean) {
        // Rooms are matched by room_id, and findLast picks the last one if an id repeats. An
        // unknown room_id is ignored here rather than appended.
        val index = allRooms.withIndex().findLast { it.value.room_id == item.room_id }?.index ?: -1
        if (index != -1) {
            allRooms[index] = item
        }
        // The row is redrawn only if the room is currently in filteredRooms. The room is not
        // re-tested against the filter, so a room that no longer qualifies stays visible until
        // applyFilter runs again. In all mode both lists are one object, so the same slot is
        // written twice.
        val filteredIndex = filteredRooms.withIndex().findLast { it.value.room_id == item.room_id }?.index ?: -1
        if (filteredIndex != -1) {
            filteredRooms[filteredIndex] = item
            notifyItemChanged(filteredIndex)
        }
    }

    /**
     * Rebuilds filteredRooms from allRooms for filterMode and redraws the whole list, so positions
     * a caller held before may point to different rooms afterwards.
     */
    fun applyFilter() {
        filteredRooms = when (filterMode) {
            "can_join" -> allRooms.filter { room ->
                val hasEmpty = room.seats?.any { it?.user_id.isNullOrEmpty() } ?: false
                // A room counts as joinable if any seat has a null or empty user_id, or if it has
                // fewer seat entries than lobbyGame's max_seats. With max_seats 6 and four
                // occupied seats, 4 < 6 passes. With lobbyGame null the limit is 0, so only an
                // empty seat can pass.
                hasEmpty || (room.seats?.size ?: 0) < (lobbyGame?.max_seats ?: 0)
            }.toMutableList()

            "gaming" -> allRooms.filter { it.isGaming }.toMutableList()
            else -> allRooms
        }
        // A full refresh is used because filtering can change both the length and the content of
        // the list.
        notifyDataSetChanged()
    }

    /**
     * 成员加入刷新头像
     */
    fun bindAvatar(
        avatarView: UiKitAvatarView?,
        item: GameSeatItem?
    ) {
        // Only visible avatar views are loaded, so seats that the seat binders left INVISIBLE as
        // empty get no picture. The frame path is looked up from the seat's user_frame, then
        // avatar and frame are shown together.
        if (avatarView?.visibility == View.VISIBLE) {
            val frame = GiftResUtil.getSvgaFilePath(avatarView.context, item?.user_frame)
            avatarView.showAvatarWithPath(item?.user_avatar, frame)
        }
    }

    /**
     * Only stores the config. Rows already on screen keep the seat counts and images from the old
     * value until they are rebound, for example by applyFilter.
     */
    fun setLobbyGameItem(lobbyGame: LobbyGameItem?) {
        this.lobbyGame = lobbyGame
    }

    /**
     * 进房倒计时
     */
    fun bindCountdown(
        frameContainer2: FrameLayout,
        countDownTextView: UikitCountDownTextView,
        bean: GameRoomItemBean?
    ) {
        // A null or non-positive openAtSeconds takes the else branch, which hides the mask and
        // stops any countdown a recycled view may still be running for a previous room.
        val status: Long = bean?.openAtSeconds ?: 0
        if (status > 0) {
            frameContainer2.visibility = View.VISIBLE
            countDownTextView.visibility = View.VISIBLE
            // openAtSeconds is also passed as the countdown duration; the callback can fire
            // repeatedly until isEnd is true.
            countDownTextView.startCountdown(bean?.openAtSeconds ?: 0) { value, isEnd ->
                LogFacade.logInfo("UikitSpineMenuItemView", "startCountdown::value:$value,isEnd:$isEnd")
                // Remaining seconds are computed as (1 - value) × openAtSeconds and truncated.
                // With openAtSeconds 10 and value 0.35 this gives 6.5, shown as 6.
                val time = ((1 - value) * (bean?.openAtSeconds ?: 0)).toInt()
                if (!isEnd) {
                    countDownTextView.text = "即将进入游戏..." + "${time}" + "s"
                } else {
                    // When the countdown ends, the text is cleared and both the label and its mask
                    // are hidden, so the row no longer shows the overlay.
                    countDownTextView.text = ""
                    countDownTextView.visibility = View.GONE
                    frameContainer2.visibility = View.GONE
                }
            }
        } else {
            countDownTextView.stopCountDown()
            countDownTextView.visibility = View.GONE
            frameContainer2.visibility = View.GONE
        }
    }

    /**
     * 根据配置 显示麦位
     */
    fun bindNormalSeatLayout(
        size: Int,
        holder: GameRoomListViewHolder
    ) {
        val binding: ItemGameHallStyleCommonBinding = holder.binding
        // Shows one seat group per seat and places each on a circle through ConstraintLayout's
        // circleAngle, measured in degrees clockwise from the top: 270 is left, 90 right, 0 top
        // and 180 bottom. Groups beyond size are hidden. A size of 0 or above 6 matches no branch,
        // so the holder keeps whatever visibility and angles its previous room left.
        when (size) {
            1 -> {
                binding.layoutGroup1.visibility = (View.VISIBLE)
                (binding.layoutGroup1.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 270f
                    // Writing the changed params back to the view is what makes the new angle take
                    // effect on the next layout pass.
                    binding.layoutGroup1.layoutParams = this
                }
                binding.layoutGroup2.visibility = (View.GONE)
                binding.layoutGroup3.visibility = (View.GONE)
                binding.layoutGroup4.visibility = (View.GONE)
                binding.layoutGroup5.visibility = (View.GONE)
                binding.layoutGroup6.visibility = (View.GONE)
            }

            // Two seats face each other at left (270) and right (90).
            2 -> {
                binding.layoutGroup1.visibility = (View.VISIBLE)
                (binding.layoutGroup1.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 270f
                    binding.layoutGroup1.layoutParams = this
                }
                binding.layoutGroup2.visibility = (View.VISIBLE)
                (binding.layoutGroup2.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 90f
                    binding.layoutGroup2.layoutParams = this
                }
                binding.layoutGroup3.visibility = (View.GONE)
                binding.layoutGroup4.visibility = (View.GONE)
                binding.layoutGroup5.visibility = (View.GONE)
                binding.layoutGroup6.visibility = (View.GONE)
            }

            // Three seats add a top seat at 0 to the left and right pair.
            3 -> {
                binding.layoutGroup1.visibility = (View.VISIBLE)
                (binding.layoutGroup1.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 270f
                    binding.layoutGroup1.layoutParams = this
                }
                binding.layoutGroup2.visibility = (View.VISIBLE)
                (binding.layoutGroup2.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 90f
                    binding.layoutGroup2.layoutParams = this
                }
                binding.layoutGroup3.visibility = (View.VISIBLE)
                (binding.layoutGroup3.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 0f
                    binding.layoutGroup3.layoutParams = this
                }
                binding.layoutGroup4.visibility = (View.GONE)
                binding.layoutGroup5.visibility = (View.GONE)
                binding.layoutGroup6.visibility = (View.GONE)
            }

            // Four seats complete a cross, with the fourth at the bottom (180).
            4 -> {
                binding.layoutGroup1.visibility = (View.VISIBLE)
                (binding.layoutGroup1.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 270f
                    binding.layoutGroup1.layoutParams = this
                }
                binding.layoutGroup2.visibility = (View.VISIBLE)
                (binding.layoutGroup2.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 90f
                    binding.layoutGroup2.layoutParams = this
                }
                binding.layoutGroup3.visibility = (View.VISIBLE)
                (binding.layoutGroup3.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 0f
                    binding.layoutGroup3.layoutParams = this
                }
                binding.layoutGroup4.visibility = (View.VISIBLE)
                (binding.layoutGroup4.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 180f
                    binding.layoutGroup4.layoutParams = this
                }
                binding.layoutGroup5.visibility = (View.GONE)
                binding.layoutGroup6.visibility = (View.GONE)
            }

            // Five seats keep left, right and top, and put groups 4 and 5 at lower left (210) and
            // lower right (150) instead of at the bottom.
            5 -> {
                binding.layoutGroup1.visibility = (View.VISIBLE)
                (binding.layoutGroup1.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 270f
                    binding.layoutGroup1.layoutParams = this
                }
                binding.layoutGroup2.visibility = (View.VISIBLE)
                (binding.layoutGroup2.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 90f
                    binding.layoutGroup2.layoutParams = this
                }
                binding.layoutGroup3.visibility = (View.VISIBLE)
                (binding.layoutGroup3.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 0f
                    binding.layoutGroup3.layoutParams = this
                }
                binding.layoutGroup4.visibility = (View.VISIBLE)
                (binding.layoutGroup4.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 210f
                    binding.layoutGroup4.layoutParams = this
                }
                binding.layoutGroup5.visibility = (View.VISIBLE)
                (binding.layoutGroup5.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 150f
                    binding.layoutGroup5.layoutParams = this
                }
                binding.layoutGroup6.visibility = (View.GONE)
            }

            // Six seats form a hexagon: left and right stay at 270 and 90, groups 3 and 4 move to
            // the upper diagonals (330, 30), and groups 5 and 6 take the lower diagonals (210,
            // 150).
            6 -> {
                binding.layoutGroup1.visibility = (View.VISIBLE)
                (binding.layoutGroup1.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 270f
                    binding.layoutGroup1.layoutParams = this
                }
                binding.layoutGroup2.visibility = (View.VISIBLE)
                (binding.layoutGroup2.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 90f
                    binding.layoutGroup2.layoutParams = this
                }
                binding.layoutGroup3.visibility = (View.VISIBLE)
                (binding.layoutGroup3.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 330f
                    binding.layoutGroup3.layoutParams = this
                }
                binding.layoutGroup4.visibility = (View.VISIBLE)
                (binding.layoutGroup4.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 30f
                    binding.layoutGroup4.layoutParams = this
                }
                binding.layoutGroup5.visibility = (View.VISIBLE)
                (binding.layoutGroup5.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 210f
                    binding.layoutGroup5.layoutParams = this
                }
                binding.layoutGroup6.visibility = (View.VISIBLE)
                (binding.layoutGroup6.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 150f
                    binding.layoutGroup6.layoutParams = this
                }
            }
        }
    }

    /**
     * 快速模式 显示麦位
     */
    fun bindQuickSeatLayout(
        size: Int,
        holder: GameRoomQuickListViewHolder
    ) {
        // Uses the same angles per size as bindNormalSeatLayout, applied to constraintLayout2
        // through constraintLayout7 of the quick layout. Sizes outside 1 to 6 likewise change
        // nothing.
        val binding: ItemGameHallStyleCommonQuickBinding = holder.binding
        when (size) {
            1 -> {
                binding.constraintLayout2.visibility = (View.VISIBLE)
                (binding.constraintLayout2.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 270f
                    binding.constraintLayout2.layoutParams = this
                }
                binding.constraintLayout3.visibility = (View.GONE)
                binding.constraintLayout4.visibility = (View.GONE)
                binding.constraintLayout5.visibility = (View.GONE)
                binding.constraintLayout6.visibility = (View.GONE)
                binding.constraintLayout7.visibility = (View.GONE)
            }

            2 -> {
                binding.constraintLayout2.visibility = (View.VISIBLE)
                (binding.constraintLayout2.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 270f
                    binding.constraintLayout2.layoutParams = this
                }
                binding.constraintLayout3.visibility = (View.VISIBLE)
                (binding.constraintLayout3.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 90f
                    binding.constraintLayout3.layoutParams = this
                }
                binding.constraintLayout4.visibility = (View.GONE)
                binding.constraintLayout5.visibility = (View.GONE)
                binding.constraintLayout6.visibility = (View.GONE)
                binding.constraintLayout7.visibility = (View.GONE)
            }

            3 -> {
                binding.constraintLayout2.visibility = (View.VISIBLE)
                (binding.constraintLayout2.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 270f
                    binding.constraintLayout2.layoutParams = this
                }
                binding.constraintLayout3.visibility = (View.VISIBLE)
                (binding.constraintLayout3.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 90f
                    binding.constraintLayout3.layoutParams = this
                }
                binding.constraintLayout4.visibility = (View.VISIBLE)
                (binding.constraintLayout4.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 0f
                    binding.constraintLayout4.layoutParams = this
                }
                binding.constraintLayout5.visibility = (View.GONE)
                binding.constraintLayout6.visibility = (View.GONE)
                binding.constraintLayout7.visibility = (View.GONE)
            }

            4 -> {
                binding.constraintLayout2.visibility = (View.VISIBLE)
                (binding.constraintLayout2.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 270f
                    binding.constraintLayout2.layoutParams = this
                }
                binding.constraintLayout3.visibility = (View.VISIBLE)
                (binding.constraintLayout3.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 90f
                    binding.constraintLayout3.layoutParams = this
                }
                binding.constraintLayout4.visibility = (View.VISIBLE)
                (binding.constraintLayout4.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 0f
                    binding.constraintLayout4.layoutParams = this
                }
                binding.constraintLayout5.visibility = (View.VISIBLE)
                (binding.constraintLayout5.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 180f
                    binding.constraintLayout5.layoutParams = this
                }
                binding.constraintLayout6.visibility = (View.GONE)
                binding.constraintLayout7.visibility = (View.GONE)
            }

            5 -> {
                binding.constraintLayout2.visibility = (View.VISIBLE)
                (binding.constraintLayout2.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 270f
                    binding.constraintLayout2.layoutParams = this
                }
                binding.constraintLayout3.visibility = (View.VISIBLE)
                (binding.constraintLayout3.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 90f
                    binding.constraintLayout3.layoutParams = this
                }
                binding.constraintLayout4.visibility = (View.VISIBLE)
                (binding.constraintLayout4.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 0f
                    binding.constraintLayout4.layoutParams = this
                }
                binding.constraintLayout5.visibility = (View.VISIBLE)
                (binding.constraintLayout5.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 210f
                    binding.constraintLayout5.layoutParams = this
                }
                binding.constraintLayout6.visibility = (View.VISIBLE)
                (binding.constraintLayout6.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 150f
                    binding.constraintLayout6.layoutParams = this
                }
                binding.constraintLayout7.visibility = (View.GONE)
            }

            6 -> {
                binding.constraintLayout2.visibility = (View.VISIBLE)
                (binding.constraintLayout2.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 270f
                    binding.constraintLayout2.layoutParams = this
                }
                binding.constraintLayout3.visibility = (View.VISIBLE)
                (binding.constraintLayout3.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 90f
                    binding.constraintLayout3.layoutParams = this
                }
                binding.constraintLayout4.visibility = (View.VISIBLE)
                (binding.constraintLayout4.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 330f
                    binding.constraintLayout4.layoutParams = this
                }
                binding.constraintLayout5.visibility = (View.VISIBLE)
                (binding.constraintLayout5.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 30f
                    binding.constraintLayout5.layoutParams = this
                }
                binding.constraintLayout6.visibility = (View.VISIBLE)
                (binding.constraintLayout6.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 210f
                    binding.constraintLayout6.layoutParams = this
                }
                binding.constraintLayout7.visibility = (View.VISIBLE)
                (binding.constraintLayout7.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    circleAngle = 150f
                    binding.constraintLayout7.layoutParams = this
                }
            }
        }
    }

    /**
     * Has the same effect as assigning listener directly.
     */
    fun setItemListener(listener: GameRoomItemListener) {
        this.listener = listener
    }

    /**
     * 外部调用：切换筛选模式
     */
    fun setFilterMode(mode: String) {
        // Changing the mode refilters at once and redraws every row.
        filterMode = mode
        applyFilter()
    }

    /**
     *正常模式 绑定用户信息
     */
    fun bindSeatUser(
        index: Int,
        item: GameSeatItem?,
        room: GameRoomItemBean,
        layoutGroup: ViewGroup?,
        imageView: ImageView?,
        avatarView: UiKitAvatarView?,
        textView1: TextView?,
        textView2: TextView?
    ) {
        // The group is made visible whatever the layout step did before.
        layoutGroup?.visibility = View.VISIBLE
        // A missing item or an empty user_id is drawn as an empty seat. The placeholder image is
        // shown, and tapping it reports this seat index and the room through onRoomItemShow.
        if (item?.user_id.isNullOrEmpty()) {
            imageView?.visibility = View.VISIBLE
            avatarView?.visibility = View.INVISIBLE
            textView1?.visibility = View.INVISIBLE
            textView2?.visibility = View.INVISIBLE
            imageView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onRoomItemShow(index, room)
                }
            })
            // On an empty seat the hidden avatar's click only records the click for analytics.
            // This replaces any profile listener a recycled view still carries from a previous
            // occupant.
            avatarView?.setOnClickListener {

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // Returning here skips the occupant setup, so a name set for a previous occupant stays
            // on the label but is invisible.
            return
        }
        imageView?.visibility = View.GONE
        avatarView?.visibility = View.VISIBLE
        textView1?.visibility = View.VISIBLE
        textView2?.visibility = View.VISIBLE

        val ctx = avatarView?.context
        // user_sex 0 selects the woman icon; every other value, including null, selects the man
        // icon.
        if (item?.user_sex == 0) {
            val drawable = ctx?.resources?.getDrawable(R.drawable.ic_sex_woman)
            // setCompoundDrawables uses the drawable's current bounds, so the bounds are set to
            // its intrinsic size first; without them the icon would not be drawn.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            textView1?.setCompoundDrawables(drawable, null, null, null)
        } else {
            val drawable = ctx?.resources?.getDrawable(R.drawable.ic_sex_man)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            textView1?.setCompoundDrawables(drawable, null, null, null)
        }
        textView1?.text = item?.user_name
        // Normal rows leave the second label empty for occupied seats.
        textView2?.text = ""
        // The avatar picture itself is not loaded here; bindAvatar fills it in when the row is
        // attached to the window.
        avatarView?.setPadding(dp2px(0), dp2px(0))
        avatarView?.setMargin(dp2px(7), dp2px(0))
        avatarView?.showStaticAvatarAsDefault(true)
        avatarView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Tapping an occupant builds the route to the member game-info dialog, passing
                // that user's id and lobbyGame's game_type, which defaults to 0.
                Router.buildRoute("/open/member/gameinfo_dialog")
                    .addParameter("target_id", item?.user_id)
                    .addParameter("game_type", lobbyGame?.game_type ?: 0)
                    .build()
            }
        })
    }


    /**
     * 快速进房模式绑定用户
     */
    fun bindQuickSeatUser(
        index: Int,
        item: GameSeatItem?,
        room: GameRoomItemBean,
        constraintLayout: ViewGroup?,
        image: ImageView?,
        avatar: UiKitAvatarView?,
        text1: TextView?,
        text2: TextView?
    ) {
        // Works like bindSeatUser, except that the second label of an occupied seat depends on
        // whether the room is gaming.
        constraintLayout?.visibility = View.VISIBLE
        if (item?.user_id.isNullOrEmpty()) {
            image?.visibility = View.VISIBLE
            avatar?.visibility = View.INVISIBLE
            text1?.visibility = View.INVISIBLE
            text2?.visibility = View.INVISIBLE
            image?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onRoomItemShow(index, room)
                }
            })
            avatar?.setOnClickListener {

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            return
        }
        image?.visibility = View.GONE
        avatar?.visibility = View.VISIBLE
        text1?.visibility = View.VISIBLE
        text2?.visibility = View.VISIBLE

        val ctx = avatar?.context
        if (item?.user_sex == 0) {
            val drawable = ctx?.resources?.getDrawable(R.drawable.ic_sex_woman)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            text1?.setCompoundDrawables(drawable, null, null, null)
        } else {
            val drawable = ctx?.resources?.getDrawable(R.drawable.ic_sex_man)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            text1?.setCompoundDrawables(drawable, null, null, null)
        }
        text1?.text = item?.user_name
        // While the room is not gaming, every seated user is labelled 已准备; during a game the label
        // is empty.
        text2?.text = if (room.isGaming) "" else "已准备"
        avatar?.setPadding(dp2px(0), dp2px(0))
        avatar?.setMargin(dp2px(7), dp2px(0))
        avatar?.showStaticAvatarAsDefault(true)
        avatar?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.buildRoute("/open/member/gameinfo_dialog")
                    .addParameter("target_id", item?.user_id)
                    .addParameter("game_type", lobbyGame?.game_type ?: 0)
                    .build()
            }
        })
    }

    /**
     * Appends to allRooms without checking room_id for duplicates, then refilters. A null list
     * only refilters.
     */
    fun addData(list: List<GameRoomItemBean>?) {
        list?.let { allRooms.addAll(it) }
        applyFilter()
    }

    /**
     * Counts only the rooms that pass the current filter.
     */
    override fun getItemCount(): Int = filteredRooms.size

    /**
     * room_type 1 selects quick-join view type 2; every other value, including null, gives normal
     * type 1. onCreateViewHolder must use the same two numbers.
     */
    override fun getItemViewType(position: Int): Int {
        val model = filteredRooms[position]
        if (model.room_type == 1) {
            return 2 // 快速加入
        }
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Both holder types store the room in binding.root.tag, which onViewAttachedToWindow and
        // onViewDetachedFromWindow read back later.
        val room = filteredRooms[position]
        //正常模式
        if (holder is GameRoomListViewHolder) {
            val binding: ItemGameHallStyleCommonBinding = holder.binding
            binding.root.tag = room
            val isMatchGame: Boolean = room.isGaming
            //未开始游戏时展示配置麦位,游戏中展示在线玩家
            val size: Int = if (!isMatchGame) lobbyGame?.max_seats ?: 0 else room.online_players?.size ?: 0
            bindNormalSeatLayout(size, holder)
            //绑定麦位成员
            for (i in 0 until size) {
                val item: GameSeatItem? = if (isMatchGame)
                    room.online_players?.getOrNull(i)
                else
                    room.seats?.getOrNull(i)
                when (i) {
                    0 -> bindSeatUser(0, item, room, binding.layoutGroup1, binding.imageView2, binding.avatarView1, binding.textView1, binding.textView7)
                    1 -> bindSeatUser(1, item, room, binding.layoutGroup2, binding.imageView3, binding.avatarView2, binding.textView2, binding.textView8)
                    2 -> bindSeatUser(2, item, room, binding.layoutGroup3, binding.imageView4, binding.avatarView3, binding.textView3, binding.textView9)
                    3 -> bindSeatUser(3, item, room, binding.layoutGroup4, binding.imageView5, binding.avatarView4, binding.textView4, binding.textView10)
                    4 -> bindSeatUser(4, item, room, binding.layoutGroup5, binding.imageView6, binding.avatarView5, binding.textView5, binding.textView11)
                    5 -> bindSeatUser(5, item, room, binding.layoutGroup6, binding.imageView7, binding.avatarView6, binding.textView6, binding.textView12)
                }
            }
            // 加载背景图
            val imageView = binding.imageView1
            // The background follows the game state: cell_gaming_bg_img during a game,
            // cell_norm_bg_img otherwise. Both come from lobbyGame, so a null config passes a null
            // URL.
            val bgUrl = if (isMatchGame) lobbyGame?.cell_gaming_bg_img else lobbyGame?.cell_norm_bg_img
            ImageLoader.loadUrl(imageView, bgUrl)
            // The background tap reports the position captured at bind time. After inserts or
            // removals that value can differ from the row's current position until the row is
            // rebound.
            binding.imageView1.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onRoomItemShow(position, room)
                }
            })
        }
        // 快速进房模式
        if (holder is GameRoomQuickListViewHolder) {
            val binding: ItemGameHallStyleCommonQuickBinding = holder.binding
            binding.root.tag = room
            val isMatchGame: Boolean = room.isGaming
            //未开始游戏时展示虚拟麦位,游戏中展示在线玩家
            val size: Int = if (!isMatchGame) lobbyGame?.virtual_start_seats ?: 0 else room.online_players?.size ?: 0
            bindQuickSeatLayout(size, holder)
            //绑定麦位成员
            for (i in 0 until size) {
                // Quick rows place players by mic_index, not by list order. A null mic_index
                // counts as 0, so if two players lack it, only the first one found takes seat 0.
                // Seats with no matching player are drawn empty.
                val item: GameSeatItem? = room.online_players?.firstOrNull { (it.mic_index ?: 0) == i }
                when (i) {
                    0 -> bindQuickSeatUser(0, item, room, binding.constraintLayout2, binding.image2, binding.avatar1, binding.text1, binding.text7)
                    1 -> bindQuickSeatUser(1, item, room, binding.constraintLayout3, binding.image3, binding.avatar2, binding.text2, binding.text8)
                    2 -> bindQuickSeatUser(2, item, room, binding.constraintLayout4, binding.image4, binding.avatar3, binding.text3, binding.text9)
                    3 -> bindQuickSeatUser(3, item, room, binding.constraintLayout5, binding.image5, binding.avatar4, binding.text4, binding.text10)
                    4 -> bindQuickSeatUser(4, item, room, binding.constraintLayout6, binding.image6, binding.avatar5, binding.text5, binding.text11)
                    5 -> bindQuickSeatUser(5, item, room, binding.constraintLayout7, binding.image7, binding.avatar6, binding.text6, binding.text12)
                }
            }
            // 加载背景图
            val imageView = binding.image1
            val bgUrl = if (isMatchGame) lobbyGame?.cell_gaming_bg_img else lobbyGame?.cell_norm_bg_img
            ImageLoader.loadUrl(imageView, bgUrl)
            // 自己已在麦位上
            val isMineSeat = room.online_players?.firstOrNull { it.user_id == mSelfId }
            binding.frameContainer.visibility = if (isMineSeat != null) View.VISIBLE else View.GONE
            binding.frameContainer.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The seat is looked up again at tap time from the room captured at bind time.
                    // A missing player or mic_index is sent as 0.
                    val micIndex = room.online_players?.firstOrNull { it.user_id == mSelfId }?.mic_index ?: 0
                    listener?.onRoomItemClick(micIndex, room)
                }
            })
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType 2 is the quick type from getItemViewType; any other value inflates the normal
        // layout.
        if (viewType == 2) {
            val binding = ItemGameHallStyleCommonQuickBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GameRoomQuickListViewHolder(binding)
        }
        val binding = ItemGameHallStyleCommonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameRoomListViewHolder(binding)
    }

    /**
     * Avatar pictures are loaded while the row is attached, using the room saved in the root tag.
     * A row that was never bound has no tag, so bean is null and every seat item is null.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is GameRoomListViewHolder) {
            val binding: ItemGameHallStyleCommonBinding = holder.binding
            val bean: GameRoomItemBean? = binding.root.tag as? GameRoomItemBean
            val isMatchGame = bean?.isGaming == true
            // The seat count repeats the rule onBindViewHolder uses for normal rows.
            val size = if (isMatchGame) bean?.online_players?.size ?: 0 else lobbyGame?.max_seats ?: 0
            for (i in 0 until size) {
                val item: GameSeatItem? = if (isMatchGame)
                    bean?.online_players?.getOrNull(i)
                else
                    bean?.seats?.getOrNull(i)
                when (i) {
                    0 -> bindAvatar(binding.avatarView1, item)
                    1 -> bindAvatar(binding.avatarView2, item)
                    2 -> bindAvatar(binding.avatarView3, item)
                    3 -> bindAvatar(binding.avatarView4, item)
                    4 -> bindAvatar(binding.avatarView5, item)
                    5 -> bindAvatar(binding.avatarView6, item)
                }
            }
        }
        if (holder is GameRoomQuickListViewHolder) {
            val binding: ItemGameHallStyleCommonQuickBinding = holder.binding
            val bean: GameRoomItemBean? = binding.root.tag as? GameRoomItemBean
            val isMatchGame = bean?.isGaming == true
            // For quick rows, the count before a game here is max_seats, while onBindViewHolder
            // used virtual_start_seats. Seats the layout step hid are GONE, so bindAvatar skips
            // them.
            val size = if (isMatchGame) bean?.online_players?.size ?: 0 else lobbyGame?.max_seats ?: 0
            for (i in 0 until size) {
                val item: GameSeatItem? = bean?.online_players?.firstOrNull { (it.mic_index ?: 0) == i }
                when (i) {
                    0 -> bindAvatar(binding.avatar1, item)
                    1 -> bindAvatar(binding.avatar2, item)
                    2 -> bindAvatar(binding.avatar3, item)
                    3 -> bindAvatar(binding.avatar4, item)
                    4 -> bindAvatar(binding.avatar5, item)
                    5 -> bindAvatar(binding.avatar6, item)
                }
            }
            // 重新绑定倒计时
            val frameContainer2 = binding.layoutEnterGameCountDownMask
            val countDownTextView = binding.tvEnterGameCountdown
            // The countdown is started again on every attach, with the bean's openAtSeconds as the
            // duration, so a quick row scrolled back into view begins a new countdown.
            bindCountdown(frameContainer2, countDownTextView, bean)
        }
    }

    /**
     * Normal rows leaving the screen call bindAvatar with no seat item, which passes null avatar
     * and frame values to visible avatar views. Quick rows are not handled here, so a running
     * countdown is left as it is.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is GameRoomListViewHolder) {
            val binding: ItemGameHallStyleCommonBinding = holder.binding
            val bean: GameRoomItemBean? = binding.root.tag as? GameRoomItemBean
            val isMatchGame = bean?.isGaming == true
            val size = if (isMatchGame) bean?.online_players?.size ?: 0 else lobbyGame?.max_seats ?: 0
            for (i in 0 until size) {
                when (i) {
                    0 -> bindAvatar(binding.avatarView1, null)
                    1 -> bindAvatar(binding.avatarView2, null)
                    2 -> bindAvatar(binding.avatarView3, null)
                    3 -> bindAvatar(binding.avatarView4, null)
                    4 -> bindAvatar(binding.avatarView5, null)
                    5 -> bindAvatar(binding.avatarView6, null)
                }
            }

        }
    }

    /**
     * Replaces all rooms and refilters; a null list leaves the adapter empty.
     */
    fun setData(list: List<GameRoomItemBean>?) {
        allRooms.clear()
        list?.let { allRooms.addAll(it) }
        applyFilter()
    }

    /**
     * Holds the normal-row binding, through which the adapter reaches every seat view.
     */
    class GameRoomListViewHolder(
        val binding: ItemGameHallStyleCommonBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the quick-row binding, which also carries the own-seat overlay and the countdown
     * views.
     */
    class GameRoomQuickListViewHolder(
        val binding: ItemGameHallStyleCommonQuickBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
