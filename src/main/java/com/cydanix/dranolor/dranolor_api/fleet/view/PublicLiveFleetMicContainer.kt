/*
 * A ConstraintLayout that shows the fleet seat panel inside a live room: six seat views, a mic
 * toggle for the owner or a member, and go, dismiss, quit, create and list buttons. Construction
 * inflates the layout, registers the six seats in a map keyed 1 to 6, sizes avatars from the
 * screen width and wires the button clicks to FleetRepository, QuaraRixManager or dialogs.
 * checkView chooses what is visible from the room's show_type, a config switch and whether the
 * current user belongs to DranoLorState.pendingRoom, then calls bindMicDatas. bindMicDatas sends
 * each mic area to bindData, lockTargetItem or resetTargetItem by its mic_num. Seat clicks go to
 * the listener given to setItemOperateListener, and buff, expression and sound calls find seats by
 * the id of the bound member.
 */
package com.cydanix.dranolor.dranolor_api.fleet.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import util.isNullish
import app.common3.ToastUtils
import app.event.bus.FlowEventBus
import app.fleet.FleetRepository
import app.fleet.ui.FleetView
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.config6.ConfigManager
import app.log6.LogFacade
import app.session.AuthSession
import app.util7.ScreenUtils
import app.display.dpToPx
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.fleet.dialog.PublicLiveFleetCreateDialog
import com.cydanix.dranolor.dranolor_api.fleet.dialog.PublicLiveFleetRoomListDialog
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.common.event.dranolor.EventExitFleetRoom
import com.daltavia.core.common.listeners.NoDoubleClickListener
import quararix.QuaraRixManager
import dranolor.listener.DranoLorMemberListener

class PublicLiveFleetMicContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), FleetView {
    private val TAG = "PublicLiveFleetMicContainer"
    /**
     * Keys are 1-based seat numbers that match mic_num. A mic_num of 0, which is what a null info
     * becomes, or any number outside 1..6 finds no entry, so the call on that seat is skipped.
     */
    private val mItemMap = HashMap<Int, PublicLiveFleetMicItemView?>()
    private var mPresenter = FleetRepository()
    /**
     * This is only a default; init replaces it with a width computed from the screen.
     */
    private var avatarWidth = dpToPx(40)

    private var mView: View? = null
    private var mMicContainer: ConstraintLayout? = null
    private var mLeaderLayout: ConstraintLayout? = null
    private var mMemberLayout: LinearLayout? = null
    private var mIvMicLeader: ImageView? = null
    private var mIvMicMember: ImageView? = null

    var item1: PublicLiveFleetMicItemView? = null
    var item2: PublicLiveFleetMicItemView? = null
    var item3: PublicLiveFleetMicItemView? = null
    var item4: PublicLiveFleetMicItemView? = null
    var item5: PublicLiveFleetMicItemView? = null
    var item6: PublicLiveFleetMicItemView? = null

    private var flGO: FrameLayout? = null
    private var flDismiss: FrameLayout? = null
    private var flQuit: FrameLayout? = null
    private var flCreate: FrameLayout? = null
    private var flList: FrameLayout? = null

    private var mSelfId: String? = null

    private var mOperateListener: DranoLorMemberListener? = null

    /**
     * checkView posts this on FlowEventBus whenever the mic list is not visible.
     */
    class MicContainerDismissEvent : BaseBean()

    init {
        /**
         * With this container passed as root, the layout is attached here and the inflate call
         * returns this container, so the lookups below search its children.
         */
        mView = View.inflate(context, R.layout.fl_public_vehicle_mic_view, this)
        mMicContainer = mView?.findViewById(R.id.cl_mic_list)
        mLeaderLayout = mView?.findViewById(R.id.cl_mic_leader)
        mMemberLayout = mView?.findViewById(R.id.ll_mic_member)
        mIvMicLeader = mView?.findViewById(R.id.iv_mic_leader)
        mIvMicMember = mView?.findViewById(R.id.iv_mic_member)
        item1 = mView?.findViewById(R.id.item1)
        item2 = mView?.findViewById(R.id.item2)
        item3 = mView?.findViewById(R.id.item3)
        item4 = mView?.findViewById(R.id.item4)
        item5 = mView?.findViewById(R.id.item5)
        item6 = mView?.findViewById(R.id.item6)
        mItemMap[1] = item1
        mItemMap[2] = item2
        mItemMap[3] = item3
        mItemMap[4] = item4
        mItemMap[5] = item5
        mItemMap[6] = item6

        /**
         * Screen width minus fixed dp margins and six 4 dp gaps, split six ways. For example, at 1
         * px per dp on a 360 px screen: 360 - 16 - 79 - 9 - 24 = 232, and 232 / 6 = 38.67, which
         * truncates to 38. The avatar is then set 10 dp smaller, so 28.
         */
        avatarWidth = ((ScreenUtils.screenWidth(context) - dpToPx(16) - dpToPx(79) - dpToPx(9) - dpToPx(4) * 6) / 6f).toInt()

        /**
         * HashMap iteration order is not fixed, but each seat is configured on its own, so order
         * does not matter here.
         */
        mItemMap.forEach { (key, value) ->
            value?.setAvatarSize(avatarWidth - dpToPx(10))
            value?.avatarView()?.setAvatarMargin(dpToPx(5), dpToPx(3))
            value?.avatarView()?.setPadding(0, 0)
            value?.avatarView()?.setMicEffectSize(dpToPx(10))
            value?.avatarView()?.setMicEffectPadding(dpToPx(4), dpToPx(8))
            val mic = value?.micCloseView()
            // The safe cast means that if the mic-close view's params are not margin params, the
            // size and margin changes below are skipped.
            val layoutParams = mic?.layoutParams as? ViewGroup.MarginLayoutParams

            layoutParams?.rightMargin = dpToPx(10)
            layoutParams?.bottomMargin = dpToPx(10)
            layoutParams?.width = dpToPx(12)
            layoutParams?.height = dpToPx(12)
            val view = value?.micCloseView()
            // Assigning the params back through the setter requests a new layout. Changing the
            // fields alone would not do that.
            view?.layoutParams = layoutParams
        }

        flGO = mView?.findViewById(R.id.item_fl_go)
        flDismiss = mView?.findViewById(R.id.item_fl_dismiss)
        flQuit = mView?.findViewById(R.id.item_fl_quit)
        flCreate = mView?.findViewById(R.id.item_fl_create)
        flList = mView?.findViewById(R.id.item_fl_list)

        mSelfId = AuthSession.getUserId()

        /**
         * The handlers use the buttons found above, so this call must stay after those lookups.
         */
        initListener()
    }

    /**
     * Binds a member to the seat named by info.mic_num and passes active, info and notifyChange on
     * to the seat. The click listener is set again on each bind and captures micNum, so clickRoot
     * receives the seat number together with the member and info that the seat reports.
     */
    private fun bindData(
        info: PublicLiveMicStateInfo?,
        member: DranoLorMember?,
        active: Boolean,
        notifyChange: Boolean = false,
        withEffect: Boolean = false
    ) {
        LogFacade.info(TAG, "bindData :: member${member?.nickname}")
        val micNum = info?.mic_num ?: 0
        mItemMap[micNum]?.bindData(member, active, info, notifyChange)

        // 绑定点击事件
        mItemMap[micNum]?.setItemOperateListener(object : PublicLiveFleetMicItemView.ItemOperateListener{
            override fun onItemClick(
                member: DranoLorMember?,
                info: PublicLiveMicStateInfo?
            ) {
                // mOperateListener is read at click time, so a listener set after binding still
                // gets clicks. While it is null, clicks do nothing.
                mOperateListener?.clickRoot(
                    micNum,
                    member,
                    info,
                   PublicLiveFleetMicContainer::class.java
                )
            }
        })
    }

    private fun initListener() {
        flGO?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The id comes from the pending room's pk_id and is null when there is no pending
                // room. It is passed to leaveFleet as it is.
                val fleetId: Int? = DranoLorState.pendingRoom?.ext?.pk_id
                mPresenter.leaveFleet(fleetId)
            }
        })

        mIvMicLeader?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Both mic icons share this handler, and checkView shows only one of their layouts
                // at a time.
                switchMicState()
            }
        })

        mIvMicMember?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                switchMicState()
            }
        })

        flDismiss?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val fleetId: Int? = DranoLorState.pendingRoom?.ext?.pk_id
                mPresenter.dismissFleet(fleetId)
            }
        })

        flQuit?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The quit result arrives in the callback. EventExitFleetRoom is posted only when
                // the result is true.
                QuaraRixManager.quitFleetRoom(DranoLorState.pendingRoom, "click_quit") {
                    if (it) {
                        FlowEventBus.offer(EventExitFleetRoom())
                    }
                }
            }
        })

        flList?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigatorHolder.showDialog(PublicLiveFleetRoomListDialog())
            }
        })

        flCreate?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigatorHolder.showDialog(PublicLiveFleetCreateDialog())
            }
        })
    }

    private fun lockTargetItem(info: PublicLiveMicStateInfo?) {
        val micNum = info?.mic_num ?: 0
        // The seat gets both its 1-based number and a 0-based index. Seat 3, for example, calls
        // lock(3, 2, info, true).
        mItemMap[micNum]?.lock(micNum, micNum - 1, info, true)
        // 绑定点击事件
        mItemMap[micNum]?.setItemOperateListener(object : PublicLiveFleetMicItemView.ItemOperateListener{
            override fun onItemClick(
                member: DranoLorMember?,
                info: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(
                    micNum,
                    member,
                    info,
                    PublicLiveFleetMicContainer::class.java
                )
            }
        })
    }

    /**
     * No fresh data exists, so each seat is reset with the mMicStateInfo it already holds, with
     * key and key - 1 as number and index. Its click listener is set again with that key.
     */
    private fun resetAllItem() {
        mItemMap.forEach { (key, value) ->
            value?.resetData(key, key - 1, value.mMicStateInfo, true)
            // 绑定点击事件
            mItemMap[key]?.setItemOperateListener(object : PublicLiveFleetMicItemView.ItemOperateListener{
                override fun onItemClick(
                    member: DranoLorMember?,
                    info: PublicLiveMicStateInfo?
                ) {
                    mOperateListener?.clickRoot(
                        key,
                        member,
                        info,
                        PublicLiveFleetMicContainer::class.java
                    )
                }
            })
        }
    }

    private fun resetTargetItem(info: PublicLiveMicStateInfo?) {
        val micNum = info?.mic_num ?: 0
        // Same numbering as lockTargetItem: seat 4 becomes resetData(4, 3, info, true).
        mItemMap[micNum]?.resetData(micNum, micNum - 1, info, true)
        // 绑定点击事件
        mItemMap[micNum]?.setItemOperateListener(object : PublicLiveFleetMicItemView.ItemOperateListener{
            override fun onItemClick(
                member: DranoLorMember?,
                info: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(
                    micNum,
                    member,
                    info,
                    PublicLiveFleetMicContainer::class.java
                )
            }
        })
    }


    /**
     * Looks up the current user among the mic members of the pending room. It sends 0 when that
     * user's mic is open and 1 when it is closed, and the callback ignores the result. A user who
     * is not on a mic gets a toast and no request is sent.
     */
    private fun switchMicState() {
        val roomId = DranoLorState.pendingRoom?.id
        val self = DranoLorState.pendingRoom?.getMicMemberById(AuthSession.getUserId())
        if (self != null) {
            val mute = if (self.isMicOpen) 0 else 1
            // No request is sent when the pending room has no usable id.
            if (!roomId.isNullish()) {
                mPresenter.clickMicButton(roomId, mute,
                    callback = { })
            }
        } else {
            ToastUtils.showToast("你还没上麦呦~")
        }
    }

    /**
     * Updates seats from a room's mic areas. A uid that matches someone in member_list is bound
     * with active false and notifyChange true. A uid with no matching member resets the seat. An
     * empty uid with state 2 locks the seat, and any other empty seat is reset. With no mic areas
     * at all, every seat is reset and shown.
     */
    fun bindMicDatas(room: DranoLorRoom?) {
        val micAreas = room?.mic_areas
        if (micAreas.isNullOrEmpty()) {
            // 没有麦位数据的时候，重置所有item为默认状态
            resetAllItem()
            mItemMap.forEach { (key, value) ->
                value?.visibility = View.VISIBLE
            }
        } else {
            micAreas.forEach { micInfo ->
                if (!micInfo.uid.isNullish()) {
                    // 占用麦位置的
                    val room1 = room?.member_list?.firstOrNull { it.id == micInfo.uid }
                    if (room1 != null) {
                        bindData(micInfo, room1, false, true)
                    } else {
                        resetTargetItem(micInfo)
                    }
                } else {
                    // 麦位关闭
                    if (micInfo.state == 2) {
                        lockTargetItem(micInfo)
                    } else {
                        // 麦位打开，未占用
                        resetTargetItem(micInfo)
                    }
                }
            }

            // 隐藏多出的item
            if (micAreas.size < mItemMap.size) {
                // Hiding goes by the count of areas, not by their mic_num, so it assumes the areas
                // fill seats 1..n.
                for (position in 1..micAreas.size) {
                    mItemMap[position]?.visibility = View.VISIBLE
                }
                // With 4 areas this hides keys 5, 6 and 7. Key 7 is not in the map, so that step
                // does nothing.
                for (position in (micAreas.size + 1)..mItemMap.size + 1) {
                    mItemMap[position]?.visibility = View.GONE
                }
            } else {
                mItemMap.forEach { (key, value) ->
                    value?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Example: with show_type 18 and the switch on, a user in the pending fleet sees the mic list,
     * with the leader layout if they own it and the member layout otherwise. A user outside the
     * fleet sees the list button, sees the create button only if canCreateFleet is true, and the
     * mic list is hidden. Any other room hides the whole view.
     */
    fun checkView(room: DranoLorRoom?, from: String?) {
        val configurationHolder = ConfigManager.getConfigurationHolder()
        // A missing config or any missing nested field makes this false, which hides the panel.
        val enableFleet = configurationHolder.get()?.tt_ab_switch?.car_queue?.is_switch_on == true
        // fleetIsEmpty, selfInFleet and pkRoomId are only written to the log.
        val fleetIsEmpty = DranoLorState.pendingRoom == null
        val selfInFleet = DranoLorState.pendingRoom?.getMemberById(AuthSession.getUserId()) != null
        val pkRoomId = room?.pk_room?.id
        LogFacade.info(
            TAG,
            "checkView :: from: $from ," + "fleet info is empty : ${fleetIsEmpty} , self is in room: ${selfInFleet}" + "" + ",fleetSwitch: $enableFleet, pkRoomId: ${pkRoomId}"
        )
        if (room?.show_type == 18 && enableFleet) {
            visibility = VISIBLE
            // 已经在车队
            val self = DranoLorState.pendingRoom?.getMemberById(AuthSession.getUserId())
            if (self != null) {
                mMicContainer?.visibility = View.VISIBLE
                // The seats are bound from the pending fleet room, not from the room passed in.
                bindMicDatas(DranoLorState.pendingRoom)
                if (DranoLorState.pendingRoom?.checkIsOwner(AuthSession.getUserId()) == true) {
                    mLeaderLayout?.visibility = View.VISIBLE
                    mMemberLayout?.visibility = View.GONE
                    if (self.isInMic) {
                        mIvMicLeader?.visibility = View.VISIBLE
                        mIvMicLeader?.setImageResource(if (self.isMicOpen) R.drawable.icon_mic_open else R.drawable.icon_mic_close)
                    } else {
                        // The leader icon uses INVISIBLE, which keeps its space, while the member
                        // icon below uses GONE.
                        mIvMicLeader?.visibility = View.INVISIBLE
                    }
                } else {
                    mLeaderLayout?.visibility = View.GONE
                    mMemberLayout?.visibility = View.VISIBLE
                    if (self.isInMic) {
                        mIvMicMember?.visibility = View.VISIBLE
                        mIvMicMember?.setImageResource(if (self.isMicOpen) R.drawable.icon_mic_open else R.drawable.icon_mic_close)
                    } else {
                        mIvMicMember?.visibility = View.GONE
                    }
                }

                // Create and list are hidden while the user is already in a fleet.
                flCreate?.visibility = View.GONE
                flList?.visibility = View.GONE
            } else {
                if (room?.getMemberById(AuthSession.getUserId())?.canCreateFleet == true) {
                    flCreate?.visibility = View.VISIBLE
                } else {
                    flCreate?.visibility = View.GONE
                }
                flList?.visibility = View.VISIBLE

                mMicContainer?.visibility = View.GONE
            }
        } else {
            visibility = GONE
        }
        // This checks the mic list's own flag, not this container's. When the outer else hides the
        // whole panel, the list's flag is not changed, so the event fires only if the list was
        // already not visible.
        if (mMicContainer?.visibility != View.VISIBLE) {
            FlowEventBus.offer(MicContainerDismissEvent())
        }
    }

    /**
     * Every seat whose bound member id is non-empty and equals targetId hides its buff, so more
     * than one seat can match.
     */
    fun hiddenBuff(targetId: String?){
        mItemMap.forEach { (key, value) ->
            if(!value?.getBindData()?.id.isNullish() && value?.getBindData()?.id==targetId){
                value?.hiddenBuff()
            }
        }
    }

    /**
     * Checks each speaking uid against all six seats. A seat plays its effect only if its member
     * matches and checkMicStatus(1) is true.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        speakIds.forEach { uid ->
            mItemMap.forEach { (key, value) ->
                if (value?.getBindData()?.id == uid && value?.getBindData()?.checkMicStatus(1) == true) {
                    value?.notifySoundEffect()
                }
            }
        }
    }

    override fun refreshFleetUI(room: DranoLorRoom?) {
        // The FleetView callback runs the same visibility logic, with "refreshFleetUI" as the
        // source tag in the log.
        checkView(room, "refreshFleetUI")
    }

    fun releaseGtv() {
        // Calls releaseGtv on every seat, whether it is visible or not.
        mItemMap.forEach { (key, value) ->
            value?.releaseGtv()
        }
    }

    fun setItemOperateListener(listener: DranoLorMemberListener?) {
        this.mOperateListener = listener
    }

    // 直接显示buff礼物
    fun showBuff(targetId: String?, buffBean: SkillBuffBean?) {
        // Matches seats in the same way as hiddenBuff. A null or empty targetId matches no seat.
        mItemMap.forEach { (key, value) ->
            if(!value?.getBindData()?.id.isNullish() && value?.getBindData()?.id==targetId){
                value?.showBuff(buffBean)
            }
        }
    }

    // 显示随机表情
    fun showRandomExpression(targetId: String?,svgaName:String?,resultResId:Int?,gifUrl:String? = null) {
        // Forwards the animation name, the result resource and the optional gif URL to each seat
        // whose bound member id equals targetId.
        mItemMap.forEach { (key, value) ->
            if(!value?.getBindData()?.id.isNullish() && value?.getBindData()?.id==targetId){
                value?.showRandomExpression(svgaName,resultResId,gifUrl)
            }
        }
    }
}
