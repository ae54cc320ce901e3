/*
 * Shows a two-sided PK (versus) seat board: nine seats for the current room and nine for the
 * opposing room, connector views between neighbouring own seats, a score bar with a clamped split,
 * a countdown and two contribution rank lists. Every refresh reads DranoLorState.currentRoom when
 * it runs: refreshAllData binds own seats and then the connectors, then the opposing seats from
 * pk_room, then the scores, then restarts the countdown. Seats are reached through mItemMap and
 * mItemMapOther, keyed by mic_num 1 to 9. Connectors are reached through mIntimacyMap, keyed 1 to
 * 6, and take their left and right members from the seats after each own-seat refresh. The
 * countdown is a self-reposting Runnable on a main-looper Handler, so stopCountDown or release
 * must run when the view goes away.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import clock.ServerClock
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import com.cydanix.dranolor.dranolor_api.pk.adapter.PKContributionRankListAdapter
import com.cydanix.dranolor.dranolor_api.pk.bean.PKContributionBean
import com.cydanix.dranolor.dranolor_api.view.PublicLiveEasyMicItemView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveIntimacyConnectView
import com.cydanix.gone
import com.cydanix.makeVisible
import app.spine.dp as dp2px
import dranolor.room.PersonIntimacyManager
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import dranolor.listener.DranoLorMemberListener
import app.room.api.Services
import app.session.AuthSession
import app.common.util.isNullish

class PKPublicLiveFamilyNineMicContainer(context: Context, attrs: AttributeSet?, defStyle: Int) :
    ConstraintLayout(context, attrs, defStyle) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    /**
     * Log tag used by every LogFacade call in this class.
     */
    val TAG = "PKPublicLiveFamilyNineMicContainer"

    private var mView: View? = null

    // 顶部标题
    private var layout_top_rules: ConstraintLayout? = null
    private var tv_rules: TextView? = null
    private var tv_stop_pk: TextView? = null
    private var iv_top_pk_tag: ImageView? = null
    private var iv_open_mic_other: ImageView? = null
    private var tv_count_down: TextView? = null
    private var tv_add_time: TextView? = null
    private var tv_goto_other: TextView? = null


    private var pk_progress_view: PKProgressView? = null
    private var tv_progress_value_left: TextView? = null
    private var tv_progress_value_right: TextView? = null
    private var iv_progres_pk_result_left: ImageView? = null
    private var iv_progres_pk_result_right: ImageView? = null
    private var iv_pk_progress_anchor: ImageView? = null

    /**
     * Upper and lower limits for the left share of the score bar, so neither side ever fills more
     * than 66 percent of it.
     */
    private val MAX_PROGRESS = 0.66f
    private val MIN_PROGRESS = 0.34f
    /**
     * Left side's clamped share of the bar, written only through setMCurrentProgress; 0.5 means an
     * even split.
     */
    private var mCurrentProgress = 0.5f

    // 己方麦位
    var item0: PublicLiveEasyMicItemView? = null
    var item1: PublicLiveEasyMicItemView? = null
    var item2: PublicLiveEasyMicItemView? = null
    var item3: PublicLiveEasyMicItemView? = null
    var item4: PublicLiveEasyMicItemView? = null
    var item5: PublicLiveEasyMicItemView? = null
    var item6: PublicLiveEasyMicItemView? = null
    var item7: PublicLiveEasyMicItemView? = null
    var item8: PublicLiveEasyMicItemView? = null

    private var rvContributionRankMine: RecyclerView? = null
    /**
     * Lazily created but never null, so the safe calls on it always reach the adapter.
     */
    private val pkContributionRankAdapterMine: PKContributionRankListAdapter? by lazy {
        PKContributionRankListAdapter()
    }

    /**
     * Opposing room's seats keyed by mic_num 1 to 9, matching mItemMap's keys for the own side.
     */
    private var mItemMapOther = hashMapOf<Int, PublicLiveEasyMicItemView?>()
    // 对方麦位
    private var item0_other: PublicLiveEasyMicItemView? = null
    private var item1_other: PublicLiveEasyMicItemView? = null
    private var item2_other: PublicLiveEasyMicItemView? = null
    private var item3_other: PublicLiveEasyMicItemView? = null
    private var item4_other: PublicLiveEasyMicItemView? = null
    private var item5_other: PublicLiveEasyMicItemView? = null
    private var item6_other: PublicLiveEasyMicItemView? = null
    private var item7_other: PublicLiveEasyMicItemView? = null
    private var item8_other: PublicLiveEasyMicItemView? = null


    private var rvContributionRankOther: RecyclerView? = null
    private val pkContributionRankAdapterOther: PKContributionRankListAdapter? by lazy {
        PKContributionRankListAdapter()
    }

    private var clIntimacyTop: ConstraintLayout? = null
    private var clIntimacyBottom: ConstraintLayout? = null
    private var flIntimacy12: PublicLiveIntimacyConnectView? = null
    private var flIntimacy23: PublicLiveIntimacyConnectView? = null
    private var flIntimacy34: PublicLiveIntimacyConnectView? = null

    private var flIntimacy56: PublicLiveIntimacyConnectView? = null
    private var flIntimacy67: PublicLiveIntimacyConnectView? = null
    private var flIntimacy78: PublicLiveIntimacyConnectView? = null

    /**
     * Keys 1 to 3 link own seats 2-3, 3-4 and 4-5, and keys 4 to 6 link seats 6-7, 7-8 and 8-9, as
     * assigned in refreshMicData; seat 1 belongs to no connector.
     */
    private val mIntimacyMap =
        hashMapOf<Int, PublicLiveIntimacyConnectView?>() // <index,view> index的取值[1,2,3,4,5,6]
    private val mItemMap = hashMapOf<Int, PublicLiveEasyMicItemView?>() // <micNum,view> index的取值[1,2,3,4,5,6,7,8,9]

    /**
     * Bound to the main looper, so countDownRunnable runs on the UI thread and may touch views
     * directly.
     */
    private var mHandler = Handler(Looper.getMainLooper())

    private var mSelfId: String? = null

    private var mOperateListener: DranoLorMemberListener? = null

    /**
     * Deadline in seconds, because countDownRunnable compares it with ServerClock.nowMillis()
     * divided by 1000; 0 when the room has no deadline.
     */
    private var pkDeadLine = 0L

    init {
        // The layout is inflated into this ConstraintLayout itself, so every lookup below searches
        // this view's own children.
        mView = View.inflate(context, R.layout.layout_public_live_room_4_10_mic_pk, this)
        layout_top_rules = mView?.findViewById(R.id.layout_top_rules)
        tv_rules = mView?.findViewById(R.id.tv_rules)
        tv_stop_pk = mView?.findViewById(R.id.tv_stop_pk)
        iv_top_pk_tag = mView?.findViewById(R.id.iv_top_pk_tag)
        iv_open_mic_other = mView?.findViewById(R.id.iv_open_mic_other)
        tv_count_down = mView?.findViewById(R.id.tv_count_down)
        tv_add_time = mView?.findViewById(R.id.tv_add_time)
        tv_goto_other = mView?.findViewById(R.id.tv_goto_other)


        pk_progress_view = mView?.findViewById(R.id.pk_progress_view)
        tv_progress_value_left = mView?.findViewById(R.id.tv_progress_value_left)
        tv_progress_value_right = mView?.findViewById(R.id.tv_progress_value_right)
        iv_progres_pk_result_left = mView?.findViewById(R.id.iv_progres_pk_result_left)
        iv_progres_pk_result_right = mView?.findViewById(R.id.iv_progres_pk_result_right)
        iv_pk_progress_anchor = mView?.findViewById(R.id.iv_pk_progress_anchor)

        // 己方麦位 1-9
        item0 = mView?.findViewById(R.id.item0)
        item1 = mView?.findViewById(R.id.item1)
        item2 = mView?.findViewById(R.id.item2)
        item3 = mView?.findViewById(R.id.item3)
        item4 = mView?.findViewById(R.id.item4)
        item5 = mView?.findViewById(R.id.item5)
        item6 = mView?.findViewById(R.id.item6)
        item7 = mView?.findViewById(R.id.item7)
        item8 = mView?.findViewById(R.id.item8)

        rvContributionRankMine = mView?.findViewById(R.id.rvContributionRankMine)
        rvContributionRankMine?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvContributionRankMine?.adapter = pkContributionRankAdapterMine

        // 对方麦位 1-9
        item0_other = mView?.findViewById(R.id.item0_other)
        item1_other = mView?.findViewById(R.id.item1_other)
        item2_other = mView?.findViewById(R.id.item2_other)
        item3_other = mView?.findViewById(R.id.item3_other)
        item4_other = mView?.findViewById(R.id.item4_other)
        item5_other = mView?.findViewById(R.id.item5_other)
        item6_other = mView?.findViewById(R.id.item6_other)
        item7_other = mView?.findViewById(R.id.item7_other)
        item8_other = mView?.findViewById(R.id.item8_other)

        rvContributionRankOther = mView?.findViewById(R.id.rvContributionRankOther)
        rvContributionRankOther?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvContributionRankOther?.adapter = pkContributionRankAdapterOther


        // mic_num n maps to view item(n-1), so mic_num 1 is item0_other and mic_num 9 is
        // item8_other.
        mItemMapOther.put(1, item0_other)
        mItemMapOther.put(2, item1_other)
        mItemMapOther.put(3, item2_other)
        mItemMapOther.put(4, item3_other)
        mItemMapOther.put(5, item4_other)
        mItemMapOther.put(6, item5_other)
        mItemMapOther.put(7, item6_other)
        mItemMapOther.put(8, item7_other)
        mItemMapOther.put(9, item8_other)


        // Same mapping for the own side: mic_num 1 is item0 and mic_num 9 is item8; bindData,
        // resetTargetItem and lockTargetItem all look seats up by this key.
        mItemMap.put(1, item0)
        mItemMap.put(2, item1)
        mItemMap.put(3, item2)
        mItemMap.put(4, item3)
        mItemMap.put(5, item4)
        mItemMap.put(6, item5)
        mItemMap.put(7, item6)
        mItemMap.put(8, item7)
        mItemMap.put(9, item8)
        // Both sides get the same compact avatar, margin and mute-icon sizes once, at
        // construction.
        for (entry in mItemMap) {
            setNormalItemMicSize(entry.value)
        }

        for (entry in mItemMapOther) {
            setNormalItemMicSize(entry.value)
        }

        // 亲密度
        clIntimacyTop = mView?.findViewById(R.id.clIntimacyTop)
        clIntimacyBottom = mView?.findViewById(R.id.clIntimacyBottom)
        flIntimacy12 = mView?.findViewById(R.id.flIntimacy12)
        flIntimacy23 = mView?.findViewById(R.id.flIntimacy23)
        flIntimacy34 = mView?.findViewById(R.id.flIntimacy34)


        flIntimacy56 = mView?.findViewById(R.id.flIntimacy56)
        flIntimacy67 = mView?.findViewById(R.id.flIntimacy67)
        flIntimacy78 = mView?.findViewById(R.id.flIntimacy78)



        // Keys follow the pair order that refreshMicData uses when it copies seat members into
        // each connector.
        mIntimacyMap.put(1, flIntimacy12)
        mIntimacyMap.put(2, flIntimacy23)
        mIntimacyMap.put(3, flIntimacy34)


        mIntimacyMap.put(4, flIntimacy56)
        mIntimacyMap.put(5, flIntimacy67)
        mIntimacyMap.put(6, flIntimacy78)

        // Left, right and centre drawables for the score bar; set once, before
        // refreshPkProgressValue ever calls updateProgress.
        pk_progress_view?.bindData(
            R.drawable.bg_pk_progress_left,
            R.drawable.bg_pk_progress_right,
            R.drawable.bg_pk_progress_center
        )
        mSelfId = AuthSession.userId
        // Runs during construction, so the top bar reflects whatever room is current at that
        // moment, and it runs again on every reStartCountDown.
        resetTopCountDownView()
    }

    private fun bindAllRelations() {
        // A connector is shown only when both of its seats hold a member; the relation data then
        // arrives asynchronously through RelationBindCallback, which binds it only on success.
        LogFacade.info(TAG, "bindAllRelations")
        for (entry in mIntimacyMap) {
            val index = entry.key
            val connectView = entry.value
            // Logs both ends of each connector before deciding whether to show it.
            LogFacade.info(TAG, "bindAllRelations::flIntimacy$index::left=${connectView?.mLeftMember?.nickname},right=${connectView?.mRightMember?.nickname}")
            if (connectView?.mLeftMember != null && connectView.mRightMember != null) {
                // 展示有用户的IntimacyView
                connectView.visibility = View.VISIBLE
                PersonIntimacyManager.findPairRelation(
                    Pair(connectView.mLeftMember, connectView.mRightMember),
                    com.cydanix.dranolor.dranolor_api.pk.view.RelationBindCallback(connectView, this, index)
                )
            } else {
                // 隐藏无用户需要的IntimacyView
                connectView?.bind(null)
                // Clearing the binding before hiding stops a later show from displaying the
                // relation of an earlier pair.
                connectView?.visibility = View.GONE
                LogFacade.info(TAG, "bindAllRelations::flIntimacy$index gone")
            }
        }

    }

    private fun bindData(
        data: PublicLiveMicStateInfo?,
        member: DranoLorMember?,
        isPublic: Boolean,
        isMine: Boolean = false
    ) {
        LogFacade.info(TAG, "bindData :: member${member?.nickname}")
        // A null data gives mic_num 0, which has no entry in mItemMap, so the call does nothing.
        val micNum = data?.mic_num ?: 0
        val itemView = mItemMap[micNum]
        itemView?.bindData(member, isPublic, data, isMine)
        // The listener is replaced on every bind and captures this seat's micNum, so clickRoot
        // always receives the mic_num of the seat that was tapped.
        itemView?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(member: DranoLorMember?, data: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(micNum, member, data)
            }
        })
    }

    private fun bindDataOther(
        data: PublicLiveMicStateInfo?,
        member: DranoLorMember?,
        isPublic: Boolean,
        isMine: Boolean = false
    ) {
        LogFacade.info(TAG, "bindDataOther :: member${member?.nickname}")
        val micNum = data?.mic_num ?: 0
        // Unlike bindData, no click listener is attached here, so taps on opposing seats are not
        // forwarded to mOperateListener by this method.
        val itemView = mItemMapOther[micNum]
        itemView?.bindData(member, isPublic, data, isMine)
    }

    private fun lockTargetItem(data: PublicLiveMicStateInfo?) {
        val micNum = data?.mic_num ?: 0
        val itemView = mItemMap[micNum]
        // Passes micNum and micNum - 1 as the view's number and zero-based index; for mic_num 4
        // that is 4 and 3.
        itemView?.lock(micNum, micNum - 1, data, true)
        itemView?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(member: DranoLorMember?, data: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(micNum, member, data)
            }
        })
    }


    /**
     * Order: own seats and connectors, then the other room, then scores, then the countdown. Every
     * step reads DranoLorState.currentRoom at the time it runs.
     */
    fun refreshAllData(isForce: Boolean = false) {
        refreshMicData(isForce)
        refreshMicDataOther()
        refreshPkProgressValue()
        reStartCountDown()
    }

    /**
     * 刷新所有的亲密度
     */
    private fun refreshAllRelations() {
        // Collects two ids for each connector whose seats are both filled, so a seat shared by two
        // connectors appears twice: with A, B and C on seats 2, 3 and 4 the list is A, B, B, C.
        val pairs = arrayListOf<String?>()
        for (entry in mIntimacyMap) {
            if (entry.value?.mLeftMember == null || entry.value!!.mRightMember == null) {
                continue
            }

            pairs.add(entry.value?.mLeftMember?.id)
            pairs.add(entry.value?.mRightMember?.id)
        }

        // bindAllRelations runs only after a successful load; after a failure, connector
        // visibility stays as the previous refresh left it.
        PersonIntimacyManager.loadRelations(pairs.filterNotNull()) { success, _ ->
            if (success) {
                bindAllRelations()
            }
        }
    }

    /**
     * 获取最新的麦位信息和亲密模式数据
     * forceLoadIntimacy 是否需要请求服务从新加载亲密度
     */
    fun refreshMicData(forceLoadIntimacy: Boolean = false) {
        val curRoom = DranoLorState.currentRoom
        val members = curRoom?.member_list
        val micAreas = curRoom?.mic_areas
        // With no seat list at all, every own seat is reset and every connector is hidden.
        if (micAreas.isNullOrEmpty()) {
            resetAllItem()
        } else {
            for (micInfo in micAreas) {
                if (!micInfo.uid.isNullish()) {
                    // A seat whose uid is not found in member_list is reset and then bound with a
                    // null member, the same as an empty seat.
                    val member = members?.find { it.id == micInfo.uid }
                    if (member != null) {
                        bindData(micInfo, member, true, false)
                    } else {
                        resetTargetItem(micInfo)
                        bindData(micInfo, null, true)
                    }
                } else {
                    // State 2 marks a locked seat; any other state, null included, is treated as
                    // empty, and both branches then go through bindData so the click listener is
                    // installed.
                    if (micInfo.state != null && micInfo.state == 2) {
                        // 锁定麦位
                        lockTargetItem(micInfo)
                    } else {
                        // 空麦位
                        resetTargetItem(micInfo)
                    }
                    bindData(micInfo, null, true)
                }
            }
        }

        // 给所有的亲密度view设置左右成员
        mIntimacyMap[1]?.mLeftMember = mItemMap[2]?.getBindData()
        mIntimacyMap[1]?.mRightMember = mItemMap[3]?.getBindData()

        mIntimacyMap[2]?.mLeftMember = mItemMap[3]?.getBindData()
        mIntimacyMap[2]?.mRightMember = mItemMap[4]?.getBindData()

        mIntimacyMap[3]?.mLeftMember = mItemMap[4]?.getBindData()
        mIntimacyMap[3]?.mRightMember = mItemMap[5]?.getBindData()

        mIntimacyMap[4]?.mLeftMember = mItemMap[6]?.getBindData()
        mIntimacyMap[4]?.mRightMember = mItemMap[7]?.getBindData()

        mIntimacyMap[5]?.mLeftMember = mItemMap[7]?.getBindData()
        mIntimacyMap[5]?.mRightMember = mItemMap[8]?.getBindData()

        mIntimacyMap[6]?.mLeftMember = mItemMap[8]?.getBindData()
        mIntimacyMap[6]?.mRightMember = mItemMap[9]?.getBindData()

        // The force flag only chooses between reloading relations from the service and rebinding
        // them from what has already been loaded.
        if (forceLoadIntimacy) {
            refreshAllRelations()
        } else {
            bindAllRelations()
        }
    }

    /**
     * 刷新对方的麦位数据
     * @see refreshMicData
     */
    fun refreshMicDataOther() {
        val curRoom = DranoLorState.currentRoom
        // Reads the opposing room nested under pk_room; a null pk_room resets every opposing seat
        // through resetAllItemOther.
        val members = curRoom?.pk_room?.member_list
        val micAreas = curRoom?.pk_room?.mic_areas
        if (micAreas.isNullOrEmpty()) {
            resetAllItemOther()
        } else {
            for (micInfo in micAreas) {
                if (!micInfo.uid.isNullish()) {
                    val member = members?.find { it.id == micInfo.uid }
                    if (member != null) {
                        bindDataOther(micInfo, member, true, false)
                    } else {
                        resetTargetItemOther(micInfo)
                        bindDataOther(micInfo, null, true)
                    }
                } else {
                    // 锁定麦位 或者 空麦位
                    resetTargetItemOther(micInfo)
                    bindDataOther(micInfo, null, true)
                }
            }
        }
    }

    private fun resetAllItem() {
        for (entry in mItemMap) {
            // Each seat is reset using its own current mic state, with key - 1 as the zero-based
            // index: key 1 becomes index 0.
            entry.value?.resetData(entry.key, entry.key - 1, entry.value?.mMicStateInfo, true)
            entry.value?.setItemOperateListener(object :
                PublicLiveEasyMicItemView.OnMicOperateListener {
                override fun onMicItemClick(
                    member: DranoLorMember?,
                    data: PublicLiveMicStateInfo?
                ) {
                    // entry.key is captured per seat, so each listener reports its own mic_num.
                    mOperateListener?.clickRoot(entry.key, member, data)
                }
            })
        }

        // No seat can be filled after a full reset, so all six connectors are hidden directly
        // instead of being rebound.
        flIntimacy12?.visibility = View.GONE
        flIntimacy23?.visibility = View.GONE
        flIntimacy34?.visibility = View.GONE

        flIntimacy56?.visibility = View.GONE
        flIntimacy67?.visibility = View.GONE
        flIntimacy78?.visibility = View.GONE





    }


    private fun resetAllItemOther() {
        for (entry in mItemMapOther) {
            // Only the seat views are reset, because the opposing side has neither listeners nor
            // connectors to clear.
            entry.value?.resetData(entry.key, entry.key - 1, entry.value?.mMicStateInfo, true)
        }
    }

    /**
     * 重置指定麦位，mic_num从1到9
     * 1. 刷新麦位
     * 2. 隐藏与该麦位相连的亲密度View
     * */
    private fun resetTargetItem(data: PublicLiveMicStateInfo?) {
        val micNum = data?.mic_num ?: 0
        val itemView = mItemMap[micNum]
        itemView?.resetData(micNum, micNum - 1, data, true)
        itemView?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(member: DranoLorMember?, data: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(micNum, member, data)
            }
        })

        // Hides only the connectors that touch the reset seat: mic_num 3 gives case 2 and hides
        // the 2-3 and 3-4 connectors, while mic_num 1 gives 0 and matches no case.
        when (micNum - 1) {
            1 -> {
                flIntimacy12?.visibility = View.GONE
            }
            2 -> {
                flIntimacy12?.visibility = View.GONE
                flIntimacy23?.visibility = View.GONE
            }
            3 -> {
                flIntimacy23?.visibility = View.GONE
                flIntimacy34?.visibility = View.GONE
            }
            4 -> {
                flIntimacy34?.visibility = View.GONE
            }


            5 -> {
                flIntimacy56?.visibility = View.GONE
            }
            6 -> {
                flIntimacy56?.visibility = View.GONE
                flIntimacy67?.visibility = View.GONE
            }
            7 -> {
                flIntimacy67?.visibility = View.GONE
                flIntimacy78?.visibility = View.GONE
            }
            8 -> {
                flIntimacy78?.visibility = View.GONE
            }
            else -> {}
        }
    }


    private fun resetTargetItemOther(data: PublicLiveMicStateInfo?) {
        val micNum = data?.mic_num ?: 0
        // A mic_num outside 1 to 9, including 0 from null data, finds no view and nothing happens.
        mItemMapOther[micNum]?.resetData(micNum, micNum - 1, data, true)
    }


    private fun resetTopCountDownView() {
        val room = DranoLorState.currentRoom
        // 2-惩罚中
        if (room?.ext?.pk_progress_info?.pk_status == 2) {
            iv_top_pk_tag?.setImageResource(R.drawable.ic_pk_tag_penalty)
            tv_stop_pk?.gone()
        } else {
            iv_top_pk_tag?.setImageResource(R.drawable.ic_pk_tag_pk)
            // The check uses the signed-in user's membership in the current room's member list, so
            // a user missing from that list does not get the button.
            if (room?.getMemberById(AuthSession.userId)?.isRoomOwnerOrManager() == true) {
                tv_stop_pk?.makeVisible()
            } else {
                tv_stop_pk?.gone()
            }
        }

        // Fresh listener instances are installed on every call, replacing those set by any earlier
        // call.
        tv_rules?.setOnClickListener(RulesClickListener())

        // audio_status 1 picks the audio-on icon; any other value, including no room, picks the
        // audio-off icon.
        val micStatus = room?.audio_status == 1
        iv_open_mic_other?.setImageResource(if (micStatus) R.drawable.ic_pk_other_audio_on else R.drawable.ic_pk_other_audio_off)

        tv_stop_pk?.setOnClickListener(EndRequestClickListener())
        iv_open_mic_other?.setOnClickListener(OpenMicClickListener())
        tv_goto_other?.setOnClickListener(GotoOtherClickListener())
    }

    private var countDownRunnable = object : Runnable {
        override fun run() {
            // Remaining whole seconds: a deadline 125 seconds ahead gives 2 minutes and 5 seconds,
            // shown as 02:05.
            val curTime = pkDeadLine - ServerClock.nowMillis() / 1000
            // Once the deadline has passed the runnable stops reposting itself, so the last text
            // shown stays until the next restart.
            if (curTime < 0) {
                return
            }

            val mins = curTime / 60
            val secs = curTime % 60

            tv_count_down?.text = String.format("%02d:%02d", mins, secs)
            // Reposting one second later keeps a single ticking chain going until the deadline
            // passes or the callbacks are removed.
            mHandler.postDelayed(this, 1000)
        }
    }

    fun reStartCountDown() {
        // The top bar is refreshed first, so the tag image and stop button match the phase whose
        // deadline is chosen below.
        resetTopCountDownView()

        // In the penalty phase the penalty deadline is counted down, otherwise the PK deadline; a
        // missing value gives 0, and the first tick then returns without changing the text.
        val pkProgressInfo = DranoLorState.currentRoom?.ext?.pk_progress_info
        // 2-惩罚中
        pkDeadLine =
            (if (pkProgressInfo?.pk_status == 2) pkProgressInfo.penalty_deadline else pkProgressInfo?.pk_deadline)
                ?: 0L
        LogFacade.info(TAG, "startCountDown::pkDeadLine=$pkDeadLine")
        // Removing pending ticks before posting keeps only one chain running; without it each
        // restart would add another chain and the text would update several times a second.
        mHandler.removeCallbacks(countDownRunnable)
        mHandler.post(countDownRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The contribution lists are fetched every time the view is attached to a window.
        refreshContributionRankList()
    }

    fun stopCountDown() {
        // Must be called when this view is done with, because the main-looper Handler keeps
        // reposting the runnable, and with it this view, until the deadline passes.
        mHandler.removeCallbacks(countDownRunnable)
    }

    fun release() {
        stopCountDown()
    }

    fun releaseGtv() {
        // Covers only the own side's seats; the opposing seats in mItemMapOther are not visited
        // here.
        for (entry in mItemMap) {
            entry.value?.releaseGtv()
        }
    }

    private fun setMCurrentProgress(percent: Float) {
        // Clamps to the range 0.34 to 0.66: a raw share of 0.9 becomes 0.66 and 0.1 becomes 0.34.
        mCurrentProgress = when {
            percent > MAX_PROGRESS -> {
                MAX_PROGRESS
            }
            percent < MIN_PROGRESS -> {
                MIN_PROGRESS
            }
            else -> {
                percent
            }
        }
    }

    private fun setNormalItemMicSize(item: PublicLiveEasyMicItemView?) {
        // Sizes are in dp and converted to pixels for the current screen density.
        item?.setAvatarSize(36.dp2px())
        item?.avatarView()?.setAvatarMargin(9.dp2px(), 4.dp2px())
        item?.avatarView()?.setMicEffectSize(12.dp2px())
        item?.avatarView()?.setMicEffectPadding(8.dp2px(), 12.dp2px())

        // The mute icon's existing layout params are edited and set back, so any other values it
        // already had are kept.
        val miceClose = item?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
        miceClose?.rightMargin = 4.dp2px()
        miceClose?.bottomMargin = 4.dp2px()
        miceClose?.width = 8.dp2px()
        miceClose?.height = 8.dp2px()
        item?.micCloseView()?.layoutParams = miceClose
    }


    private fun showAddTimeAnimate(mills: Long) {
        tv_add_time?.let {
            // The value is divided by 60 for display: 300 shows as +5mins, and integer division
            // drops any remainder.
            it.text = "+" + mills / 60 + "mins"
            it.makeVisible()
            it.scaleX = 0.5f
            it.scaleY = 0.5f

            // Three chained animations: grow to full size over 500 ms, hold at full size for 2000
            // ms, then shrink over 500 ms and hide.
            it.animate().scaleX(1f).scaleY(1f).setDuration(500).withEndAction {
                it.animate().scaleX(1f).scaleY(1f).setDuration(2000).withEndAction {
                    it.animate().scaleX(0.5f).scaleY(0.5f).setDuration(500).withEndAction {
                        it.gone()
                    }.start()
                }.start()
            }.start()
        }
    }

    fun showRandomExpression(
        userId: String?,
        svgaName: String?,
        resourceId: Int?,
        resolvedSkillGif: String? = null
    ) {
        for (entry in mItemMap) {
            // Only own seats are searched; the nullish check keeps a null userId from matching
            // empty seats, and every seat bound to the id receives the effect.
            if (!entry.value?.getBindData()?.id.isNullish() && entry.value?.getBindData()?.id == userId) {
                entry.value?.showRandomExpression(svgaName, resourceId, resolvedSkillGif)
            }
        }
    }

    /**
     * 更新PK进度指示器点的位置
     */
    private fun updateProgressAnchorView(currentPkScore: Float) {
        // The anchor is centred on the split point across this container's width, using integer
        // half of the anchor width: width 1000, share 0.5 and anchor 20 put it at x 490.
        val x = width * currentPkScore - (iv_pk_progress_anchor?.width ?: 0) / 2
        iv_pk_progress_anchor?.x = x
    }

    /**
     * 绑定贡献榜
     */
    fun bindContributionRank(members: List<Member>?) {
        // The member list is passed to the adapter unchanged, null included.
        pkContributionRankAdapterMine?.updateMembers(members)
    }

    fun bindContributionRankOther(members: List<Member>?) {
        pkContributionRankAdapterOther?.updateMembers(members)
    }

    fun findPetPosition(petId: Int): Pair<Int, Int>? {
        var position: Pair<Int, Int>? = null
        // Only visible connectors whose pet id matches are considered; if several match, the one
        // visited last wins, and null is returned when none match.
        for (entry in mIntimacyMap) {
            val value = entry.value
            val index = entry.key
            LogFacade.info(TAG, "findPetPosition::index:$index::petId:$petId,intimacyData:${value?.intimacyData?.pet?.pet_id},uids:${value?.intimacyData?.uids},leftMember:${value?.mLeftMember?.id},rightMember:${value?.mRightMember?.id}")
            if (value == null) {
                continue
            }
            if (value.visibility != View.VISIBLE) {
                continue
            }


            if (value.intimacyData?.pet?.pet_id == petId) {
                val location = IntArray(2)
                value.spineView?.getLocationOnScreen(location)
                val x = location[0]
                val y = location[1]
                // The position is the pet view's top-left screen corner shifted right by 36 dp and
                // down by 20 dp.
                position = Pair(x + 36.dp2px(), y + 20.dp2px())
            }

        }
        return position
    }


    fun hiddenBuff(userId: String?) {
        for (entry in mItemMap) {
            // Same matching rule as showRandomExpression: own seats only, ignoring seats with no
            // member id.
            if (!entry.value?.getBindData()?.id.isNullish() && entry.value?.getBindData()?.id == userId) {
                entry.value?.hiddenBuff()
            }
        }
    }

    fun showBuff(userId: String?, skillBuffBean: SkillBuffBean?) {
        for (entry in mItemMap) {
            // Applies the buff bean to every own seat bound to userId.
            if (!entry.value?.getBindData()?.id.isNullish() && entry.value?.getBindData()?.id == userId) {
                entry.value?.showBuff(skillBuffBean)
            }
        }
    }

    fun setItemOperateListener(operateListener: DranoLorMemberListener?) {
        // This listener receives every clickRoot call made by the own-side seat listeners
        // installed in this class.
        mOperateListener = operateListener
    }


    fun notifyAddTime(plusTime: Long) {
        LogFacade.info(TAG, "notifyAddTime::mills=$plusTime")
        // The countdown restarts first so the new deadline from the room is shown, then the added
        // time is animated.
        reStartCountDown()
        showAddTimeAnimate(plusTime)
    }

    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        // Each speaking id is compared with all nine own seats; an id listed twice triggers the
        // effect twice, and seats on the opposing side are never checked.
        for (userId in speakIds) {
            for (entry in mItemMap) {
                if (entry.value?.getBindData()?.id == userId) {
                    entry.value?.notifySoundEffect()
                }
            }
        }
    }

    fun refreshContributionRankList() {
        val room = DranoLorState.currentRoom
        // Without a current room an empty id is sent; the result is used only on success, and on
        // failure both lists keep their previous entries.
        Services.api.getPkContribution(
            room?.id ?: ""
        ) { isSuccess: Boolean, loginResp: PKContributionBean? ->
            if (isSuccess) {
                // 贡献榜信息
                val self =
                    loginResp?.pk_contribution_list?.member_list ?: emptyList()
                bindContributionRank(self)

                val other =
                    loginResp?.pk_contribution_list?.pk_room?.member_list ?: emptyList()
                bindContributionRankOther(other)
            }
        }
    }

    fun refreshPkProgressValue() {
        val room = DranoLorState.currentRoom
        // 2-惩罚中
        if (room?.ext?.pk_progress_info?.pk_status == 2) {
            // Win and lose badges appear only in the penalty phase: pk_result 1 gives the left
            // side the win badge, and any other value, null included, gives it to the right side.
            iv_progres_pk_result_left?.makeVisible()
            iv_progres_pk_result_right?.makeVisible()

            if (room.ext?.pk_progress_info?.pk_result == 1) {
                // Win
                iv_progres_pk_result_left?.setImageResource(R.drawable.ic_pk_result_win)
                iv_progres_pk_result_right?.setImageResource(R.drawable.ic_pk_result_lose)
            } else {
                // Lose
                iv_progres_pk_result_left?.setImageResource(R.drawable.ic_pk_result_lose)
                iv_progres_pk_result_right?.setImageResource(R.drawable.ic_pk_result_win)
            }
        } else {
            iv_progres_pk_result_left?.gone()
            iv_progres_pk_result_right?.gone()
        }

        // Missing scores count as 0 on either side.
        val valueLeft = room?.ext?.pk_progress_info?.scores ?: 0L
        val valueRight = room?.pk_room?.ext?.pk_progress_info?.scores ?: 0L
        tv_progress_value_left?.text = "${room?.title_theme}:" + valueLeft
        tv_progress_value_right?.text = "${room?.pk_room?.title_theme}:" + valueRight

        val totalProgress = valueLeft + valueRight
        // Left share of the total, with 0.5 when both scores are 0 so the division never runs: 30
        // against 10 gives 0.75, which is then clamped to 0.66.
        val percent =
            if (totalProgress == 0L) 0.5f else valueLeft.toFloat() / totalProgress.toFloat()

        // The clamped value, not the raw share, drives both the bar and the anchor.
        setMCurrentProgress(percent)
        pk_progress_view?.updateProgress(mCurrentProgress)
        updateProgressAnchorView(mCurrentProgress)
    }


    fun onDestroy() {
        // Only the connector views are passed on to their own onDestroy here; the countdown is
        // stopped separately through stopCountDown or release.
        for (entry in mIntimacyMap) {
            entry.value?.onDestroy()
        }
    }

    /**
     * 亲密度关系绑定的回调
     * @param leftParentView  发起查询的PublicLiveIntimacyConnectView
     * @param container  所在的麦位容器
     * @param parentIndex  该PublicLiveIntimacyConnectView在mIntimacyMap中的index
     */
    private class RelationBindCallback(
        private val leftParentView: PublicLiveIntimacyConnectView?,
        private val container: PKPublicLiveFamilyNineMicContainer,
        private val parentIndex: Int
    ) : (Boolean, PersonIntimacyRelationItem?) -> Unit {
        /**
         * On failure the connector keeps whatever it was bound to before, because bind is skipped.
         */
        override fun invoke(success: Boolean, relation: PersonIntimacyRelationItem?) {
            if (success) {
                leftParentView?.bind(relation)
            }
        }
    }

    private class RulesClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    private class OpenMicClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    private class GotoOtherClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }
}
