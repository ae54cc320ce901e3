/*
 * Shows a league PK layout with two rows of ten mic seats, one for the current room and one for
 * its opponent (pk_room). It also shows two contribution rank lists, a score bar with a moving
 * anchor, a countdown, time-addition tips and intimacy connectors between neighbouring own seats.
 * All data is read from DranoLorState.currentRoom, and refreshAllData runs every refresh step in a
 * fixed order. Seats are found through maps keyed by mic_num 1..10, and connectors through a map
 * keyed 1..8. The countdown is a runnable reposted on a main-thread Handler, so callers must call
 * release or stopCountDown to end it; onDestroy releases only the connector views.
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
import app.room.api.Services
import clock.ServerClock
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.pk.adapter.PKContributionRankListAdapter
import com.cydanix.dranolor.dranolor_api.view.PublicLiveEasyMicItemView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveIntimacyConnectView
import com.cydanix.gone
import com.cydanix.makeVisible
import app.spine.dp as dp2px
import dranolor.room.PersonIntimacyManager
import dranolor.listener.DranoLorMemberListener
import app.log6.LogFacade
import app.session.AuthSession
import app.dranolor.state.DranoLorState
import app.common.util.isNullish

/**公开厅联赛10麦容器*/
class PKPublicLiveLeagueTenMicContainer : ConstraintLayout {

    /**
     * Log tag passed to every LogFacade call in this class.
     */
    val TAG = "PKPublicLiveLeagueTenMicContainer"

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    /**
     * The bar is clamped to 0.34..0.66, so neither side ever looks smaller than about a third. For
     * example, scores of 900 to 100 give 0.9, which is shown as 0.66.
     */
    private val MAX_PROGRESS = 0.66f
    private val MIN_PROGRESS = 0.34f
    /**
     * Own side's share of the combined score, after clamping. It starts at an even split until
     * refreshPkProgressValue runs.
     */
    private var mCurrentProgress = 0.5f
    /**
     * Created on first access, which happens when init attaches it to rvContributionRankMine.
     */
    private val pkContributionRankAdapterMine: PKContributionRankListAdapter? by lazy { PKContributionRankListAdapter() }
    /**
     * Opponent seat views keyed by mic_num: key k holds item(k-1)_other. Any other mic_num finds
     * no view, and the safe calls skip it.
     */
    private val mItemMapOther = hashMapOf<Int, PublicLiveEasyMicItemView?>()
    private val pkContributionRankAdapterOther: PKContributionRankListAdapter? by lazy { PKContributionRankListAdapter() }
    /**
     * Connector views keyed 1..8. Keys 1-4 join seats 1-2 through 4-5, and keys 5-8 join seats 6-7
     * through 9-10. No connector joins seats 5 and 6.
     */
    private val mIntimacyMap = hashMapOf<Int, PublicLiveIntimacyConnectView?>()

    /**
     * Own seat views keyed by mic_num: key k holds item(k-1). A missing mic_num defaults to 0,
     * which is not a key, so nothing is bound.
     */
    private val mItemMap = hashMapOf<Int, PublicLiveEasyMicItemView?>()
    /**
     * Main-looper handler that drives the once-per-second countdown ticks.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mView: View? = null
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
    var item0: PublicLiveEasyMicItemView? = null
    var item1: PublicLiveEasyMicItemView? = null
    var item2: PublicLiveEasyMicItemView? = null
    var item3: PublicLiveEasyMicItemView? = null
    var item4: PublicLiveEasyMicItemView? = null
    var item5: PublicLiveEasyMicItemView? = null
    var item6: PublicLiveEasyMicItemView? = null
    var item7: PublicLiveEasyMicItemView? = null
    var item8: PublicLiveEasyMicItemView? = null
    var item9: PublicLiveEasyMicItemView? = null
    private var rvContributionRankMine: RecyclerView? = null
    private var item0_other: PublicLiveEasyMicItemView? = null
    private var item1_other: PublicLiveEasyMicItemView? = null
    private var item2_other: PublicLiveEasyMicItemView? = null
    private var item3_other: PublicLiveEasyMicItemView? = null
    private var item4_other: PublicLiveEasyMicItemView? = null
    private var item5_other: PublicLiveEasyMicItemView? = null
    private var item6_other: PublicLiveEasyMicItemView? = null
    private var item7_other: PublicLiveEasyMicItemView? = null
    private var item8_other: PublicLiveEasyMicItemView? = null
    private var item9_other: PublicLiveEasyMicItemView? = null
    private var mLeftAdditionTipView: PKLeagueAdditionTipLeftView? = null
    private var mRightAdditionTipView: PKLeagueAdditionTipRightView? = null
    private var rvContributionRankOther: RecyclerView? = null
    private var layout_top_punish: ConstraintLayout? = null
    /**
     * Snapshots stored by refreshMicData. No other method in this class reads them.
     */
    private var mCurrentMemberList: List<DranoLorMember>? = null
    private var mCurrentMicStateList: List<PublicLiveMicStateInfo>? = null
    private var mOperateListener: DranoLorMemberListener? = null
    private var clIntimacyTop: ConstraintLayout? = null
    private var clIntimacyBottom: ConstraintLayout? = null
    /**
     * User id captured once, at construction.
     */
    private var mSelfId: String? = null

    private var flIntimacy01: PublicLiveIntimacyConnectView? = null
    private var flIntimacy12: PublicLiveIntimacyConnectView? = null
    private var flIntimacy23: PublicLiveIntimacyConnectView? = null
    private var flIntimacy34: PublicLiveIntimacyConnectView? = null

    private var flIntimacy56: PublicLiveIntimacyConnectView? = null
    private var flIntimacy67: PublicLiveIntimacyConnectView? = null
    private var flIntimacy78: PublicLiveIntimacyConnectView? = null
    private var flIntimacy89: PublicLiveIntimacyConnectView? = null
    /**
     * Deadline compared against ServerClock.now() / 1000, so it must be in the same seconds unit
     * as that quotient.
     */
    private var pkDeadLine = 0L
    /**
     * Each tick writes the remaining mm:ss and reposts itself one second later. With 125 seconds
     * left it shows "02:05". At exactly 0 it shows "00:00" and still reposts. The next tick sees
     * -1 and returns without posting, which ends the chain and leaves the last text on screen.
     */
    private val countDownRunnable = object : Runnable {
        override fun run() {
            val pkDeadline = pkDeadLine - (ServerClock.now() / 1000)
            if (pkDeadline < 0) {
                return
            }
            // min and sec are Long values from Long arithmetic, which matches the %02d format.
            val min = pkDeadline / 60
            val sec = pkDeadline % 60
            tv_count_down?.text = String.format("%02d:%02d", min, sec)
            mHandler.postDelayed(this, 1000L)
        }
    }


    /**
     * The layout is inflated with this view as its parent, so every findViewById below searches
     * this container's own children.
     */
    init {
        mView = View.inflate(context, DranolorApiResourceIds.layout_pk_public_live_league_ten_mic_container, this)
        layout_top_rules = mView?.findViewById(DranoLorApiConstants.layout_top_rules)
        tv_rules = mView?.findViewById(DranoLorApiConstants.tv_rules)
        tv_stop_pk = mView?.findViewById(DranoLorApiConstants.tv_stop_pk)
        iv_top_pk_tag = mView?.findViewById(DranoLorApiConstants.iv_top_pk_tag)
        iv_open_mic_other = mView?.findViewById(DranoLorApiConstants.iv_open_mic_other)
        tv_count_down = mView?.findViewById(DranoLorApiConstants.tv_count_down)
        tv_add_time = mView?.findViewById(DranoLorApiConstants.tv_add_time)
        tv_goto_other = mView?.findViewById(DranoLorApiConstants.tv_goto_other)
        pk_progress_view = mView?.findViewById(DranoLorApiConstants.pk_progress_view)
        tv_progress_value_left = mView?.findViewById(DranoLorApiConstants.tv_progress_value_left)
        tv_progress_value_right = mView?.findViewById(DranoLorApiConstants.tv_progress_value_right)
        iv_progres_pk_result_left = mView?.findViewById(DranoLorApiConstants.iv_progres_pk_result_left)
        iv_progres_pk_result_right = mView?.findViewById(DranoLorApiConstants.iv_progres_pk_result_right)
        iv_pk_progress_anchor = mView?.findViewById(DranoLorApiConstants.iv_pk_progress_anchor)
        item0 = mView?.findViewById(DranoLorApiConstants.item_0)
        item1 = mView?.findViewById(DranoLorApiConstants.item_1)
        item2 = mView?.findViewById(DranoLorApiConstants.item_2)
        item3 = mView?.findViewById(DranoLorApiConstants.item_3)
        item4 = mView?.findViewById(DranoLorApiConstants.item_4)
        item5 = mView?.findViewById(DranoLorApiConstants.item_5)
        item6 = mView?.findViewById(DranoLorApiConstants.item_6)
        item7 = mView?.findViewById(DranoLorApiConstants.item_7)
        item8 = mView?.findViewById(DranoLorApiConstants.item_8)
        item9 = mView?.findViewById(DranoLorApiConstants.item_9)
        rvContributionRankMine = mView?.findViewById(DranoLorApiConstants.rv_contribution_rank_mine)

        // Both rank lists scroll vertically, each with its own adapter, so the two rooms' rankings
        // never share data.
        rvContributionRankMine?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvContributionRankMine?.adapter = pkContributionRankAdapterMine
        item0_other = mView?.findViewById(DranoLorApiConstants.item_0_other)
        item1_other = mView?.findViewById(DranoLorApiConstants.item_1_other)
        item2_other = mView?.findViewById(DranoLorApiConstants.item_2_other)
        item3_other = mView?.findViewById(DranoLorApiConstants.item_3_other)
        item4_other = mView?.findViewById(DranoLorApiConstants.item_4_other)
        item5_other = mView?.findViewById(DranoLorApiConstants.item_5_other)
        item6_other = mView?.findViewById(DranoLorApiConstants.item_6_other)
        item7_other = mView?.findViewById(DranoLorApiConstants.item_7_other)
        item8_other = mView?.findViewById(DranoLorApiConstants.item_8_other)
        item9_other = mView?.findViewById(DranoLorApiConstants.item_9_other)

        mLeftAdditionTipView = mView?.findViewById(DranoLorApiConstants.left_addition_tip_view)
        mRightAdditionTipView = mView?.findViewById(DranoLorApiConstants.right_addition_tip_view)

        rvContributionRankOther = mView?.findViewById(DranoLorApiConstants.rv_contribution_rank_other)

        rvContributionRankOther?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvContributionRankOther?.adapter = pkContributionRankAdapterOther

        // The opponent map uses the same 1-based keying as mItemMap, so one mic_num addresses the
        // matching seat on either side.
        mItemMapOther[1] = item0_other
        mItemMapOther[2] = item1_other
        mItemMapOther[3] = item2_other
        mItemMapOther[4] = item3_other
        mItemMapOther[5] = item4_other
        mItemMapOther[6] = item5_other
        mItemMapOther[7] = item6_other
        mItemMapOther[8] = item7_other
        mItemMapOther[9] = item8_other
        mItemMapOther[10] = item9_other

        mItemMap[1] = item0
        mItemMap[2] = item1
        mItemMap[3] = item2
        mItemMap[4] = item3
        mItemMap[5] = item4
        mItemMap[6] = item5
        mItemMap[7] = item6
        mItemMap[8] = item7
        mItemMap[9] = item8
        mItemMap[10] = item9

        // Applies the compact 36dp avatar sizing to all twenty seats before any data is bound.
        for ((_, value) in mItemMap) {
            setNormalItemMicSize(value)
        }

        for ((_, value) in mItemMapOther) {
            setNormalItemMicSize(value)
        }

        clIntimacyTop = mView?.findViewById(DranoLorApiConstants.cl_intimacy_top)
        clIntimacyBottom = mView?.findViewById(DranoLorApiConstants.cl_intimacy_bottom)
        // Colors for the left bar, the right bar and the anchor are passed once here. After that
        // only updateProgress values change.
        pk_progress_view?.bindData(
            ResourceIds.progress_color_left,
            ResourceIds.progress_color_right,
            ResourceIds.progress_color_anchor
        )
        mSelfId = AuthSession.userId
        // Sets the top tag, stop button and mic icon from the room state at construction. It does
        // not use the connector views looked up below.
        resetTopCountDownView()

        flIntimacy01 = mView?.findViewById(DranoLorApiConstants.fl_intimacy_01)
        flIntimacy12 = mView?.findViewById(DranoLorApiConstants.fl_intimacy_12)
        flIntimacy23 = mView?.findViewById(DranoLorApiConstants.fl_intimacy_23)
        flIntimacy34 = mView?.findViewById(DranoLorApiConstants.fl_intimacy_34)
        flIntimacy56 = mView?.findViewById(DranoLorApiConstants.fl_intimacy_56)
        flIntimacy67 = mView?.findViewById(DranoLorApiConstants.fl_intimacy_67)
        flIntimacy78 = mView?.findViewById(DranoLorApiConstants.fl_intimacy_78)
        flIntimacy89 = mView?.findViewById(DranoLorApiConstants.fl_intimacy_89)

        // Each connector sits between two neighbouring seats. Its members are assigned in
        // refreshMicData from the seats on either side.
        mIntimacyMap[1] = flIntimacy01
        mIntimacyMap[2] = flIntimacy12
        mIntimacyMap[3] = flIntimacy23
        mIntimacyMap[4] = flIntimacy34
        mIntimacyMap[5] = flIntimacy56
        mIntimacyMap[6] = flIntimacy67
        mIntimacyMap[7] = flIntimacy78
        mIntimacyMap[8] = flIntimacy89

    }

    /**
     * Connectors with members on both ends are made visible and query PersonIntimacyManager for
     * that pair. The callback binds the relation on success, or null on failure. Connectors
     * missing either member are cleared and hidden.
     */
    private fun bindAllRelations() {
        LogFacade.info(TAG, "bindAllRelations")
        for ((key, value) in mIntimacyMap) {
            LogFacade.info(TAG, "bindAllRelations::flIntimacy$key::left=${value?.mLeftMember?.nickname},right=${value?.mRightMember?.nickname}")
            if (value?.mLeftMember != null && value.mRightMember != null) {
                value.visibility = View.VISIBLE
                PersonIntimacyManager.findPairRelation(
                    Pair(value.mLeftMember, value.mRightMember)
                ) { success, _, relation ->
                    if (success) {
                        LogFacade.info(TAG, "findPairRelation::flIntimacy$key data$relation")
                        value.bind(relation)
                    } else {
                        value.bind(null)
                    }
                }
            } else {
                value?.bind(null)
                value?.visibility = View.GONE
                LogFacade.info(TAG, "bindAllRelations::flIntimacy$key gone")
            }
        }
    }


    /**
     * The seat is chosen by micStateInfo.mic_num. The click listener is replaced on every bind, so
     * clicks always report this seat's key, the current member and the mic state to
     * mOperateListener.clickRoot.
     */
    private fun bindData(
        micStateInfo: PublicLiveMicStateInfo?,
        it: DranoLorMember?,
        showMic: Boolean,
        emoji: Boolean = false,
        invite: Boolean = false
    ) {
        LogFacade.info(TAG, "bindData :: member${it?.nickname}")
        val index = micStateInfo?.mic_num ?: 0
        val micView = mItemMap[index]
        micView?.bindData(it, showMic, micStateInfo, emoji)
        mItemMap[index]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(member: DranoLorMember?, mic: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(index, member, mic)
            }
        })
    }

    /**
     * Binds an opponent seat the same way but sets no click listener, so taps on opponent seats
     * never reach mOperateListener.
     */
    private fun bindDataOther(
        micStateInfo: PublicLiveMicStateInfo?,
        it: DranoLorMember?,
        showMic: Boolean,
        emoji: Boolean = false,
    ) {
        LogFacade.info(TAG, "bindDataOther :: member${it?.nickname}")
        val index = micStateInfo?.mic_num ?: 0
        val micView = mItemMapOther[index]
        micView?.bindData(it, showMic, micStateInfo, emoji)
    }


    /**
     * 锁麦
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo?) {
        val index = info?.mic_num ?: 0
        val micView = mItemMap[index]
        micView?.lock(index, index - 1, info, true)
        mItemMap[index]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(member: DranoLorMember?, mic: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(index, member, mic)
            }
        })
    }

    /**
     * Collects both member ids of every connector with two members. A middle seat appears in two
     * connectors, so its id can be added twice. After a successful load it rebinds all connectors.
     * On failure the connectors keep their current state.
     */
    private fun refreshAllRelations() {
        val uidList = arrayListOf<String?>()
        for ((_, value) in mIntimacyMap) {
            if (value?.mLeftMember != null && value.mRightMember != null) {
                uidList.add(value.mLeftMember?.id)
                uidList.add(value.mRightMember?.id)
            }
        }
        // filterNotNull drops members whose id is null before the ids are passed to loadRelations.
        PersonIntimacyManager.loadRelations(uidList.filterNotNull()) { success, _ ->
            if (success) {
                bindAllRelations()
            }
        }
    }


    // 重置所有
    private fun resetAllItem() {
        for ((key, value) in mItemMap) {
            value?.resetData(key, key - 1, value?.mMicStateInfo, true)
            value?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
                override fun onMicItemClick(member: DranoLorMember?, mic: PublicLiveMicStateInfo?) {
                    mOperateListener?.clickRoot(key, member, mic)
                }
            })
        }
    }

    // 重置所有
    private fun resetAllItemOther() {
        // Opponent version of the reset. Opponent seats get no click listener.
        for ((key, value) in mItemMapOther) {
            value?.resetData(key, key - 1, value?.mMicStateInfo, true)
        }
    }


    /**
     * 重置上麦
     */
    private fun resetTargetItem(info: PublicLiveMicStateInfo?) {
        val index = info?.mic_num ?: 0
        mItemMap[index]?.resetData(index, index - 1, info, true)
        mItemMap[index]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(member: DranoLorMember?, mic: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(index, member, mic)
            }
        })
    }

    /**
     * 重置上麦
     */
    private fun resetTargetItemOther(info: PublicLiveMicStateInfo?) {
        val index = info?.mic_num ?: 0
        mItemMapOther[index]?.resetData(index, index - 1, info, true)
    }

    /**
     * pk_status 2 selects the running tag and always hides the stop button. For any other status,
     * the stop button is shown only when the current user is the room owner.
     */
    private fun resetTopCountDownView() {
        //顶部 PK标签
        val pkRunning = (DranoLorState.currentRoom?.ext?.pk_progress_info?.pk_status == 2)
        if (pkRunning) {
            iv_top_pk_tag?.setImageResource(ResourceIds.pk_tag_running)
            tv_stop_pk?.gone()
        } else {
            iv_top_pk_tag?.setImageResource(ResourceIds.pk_tag_idle)
            if (DranoLorState.currentRoom?.getMemberById(AuthSession.userId)?.isRoomOwner() == true) {
                tv_stop_pk?.makeVisible()
            } else {
                tv_stop_pk?.gone()
            }
        }

        // audio_status 1 selects the open-mic icon. Any other value, including a missing room,
        // shows the closed icon.
        val openMic = (DranoLorState.currentRoom?.audio_status == 1)
        iv_open_mic_other?.setImageResource(if (openMic) ResourceIds.mic_open else ResourceIds.mic_closed)

        tv_rules?.setOnClickListener { }
        tv_stop_pk?.setOnClickListener { }
        iv_open_mic_other?.setOnClickListener { }
        tv_goto_other?.setOnClickListener { }
    }

    /**
     * Clamps the value into MIN_PROGRESS..MAX_PROGRESS. For example, 0.2 becomes 0.34 and 0.5
     * stays 0.5.
     */
    private fun setMCurrentProgress(value: Float) {
        if (value > MAX_PROGRESS) {
            mCurrentProgress = MAX_PROGRESS
        } else if (value < MIN_PROGRESS) {
            mCurrentProgress = MIN_PROGRESS
        } else {
            mCurrentProgress = value
        }
    }

    /**
     * Sizes are given in dp and converted to pixels: a 36dp avatar, 9dp/4dp avatar margins, a 12dp
     * mic effect, and an 8dp mic-closed badge inset 4dp from the right and bottom.
     */
    private fun setNormalItemMicSize(view: PublicLiveEasyMicItemView?) {
        view?.setAvatarSize(36.dp2px())
        view?.avatarView()?.setAvatarMargin(9.dp2px(), 4.dp2px())
        view?.avatarView()?.setMicEffectSize((12).dp2px())
        view?.avatarView()?.setMicEffectPadding(8.dp2px(), 12.dp2px())
        val params = view?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
        params?.rightMargin = 4.dp2px()
        params?.bottomMargin = 4.dp2px()
        params?.width = 8.dp2px()
        params?.height = 8.dp2px()
        view?.micCloseView()?.layoutParams = params
    }

    /**
     * The label uses integer division by 60, so 300 gives "+5mins" and 90 gives "+1mins". The
     * animation grows from half size to full in 500ms, holds for 2000ms (animating to the same
     * scale acts only as a delay), shrinks back in 500ms, and then hides the label.
     */
    private fun showAddTimeAnimate(addTime: Long) {
        tv_add_time?.apply {
            text = "+" + addTime / 60 + "mins"
            makeVisible()
            scaleX = 0.5f
            scaleY = 0.5f
            animate()
                ?.scaleX(1.0f)
                ?.scaleY(1.0f)
                ?.setDuration(500L)
                ?.withEndAction(Runnable {
                    animate()
                        ?.scaleX(1.0f)
                        ?.scaleY(1.0f)
                        ?.setDuration(2000L)
                        ?.withEndAction(Runnable {
                            animate()
                                ?.scaleX(0.5f)
                                ?.scaleY(0.5f)
                                ?.setDuration(500L)
                                ?.withEndAction(Runnable {
                                    gone()
                                })
                                ?.start()
                        })?.start()
                })
                ?.start()
        }
    }


    /**
     * Replaces the own-room ranking. Null is passed through unchanged to the adapter.
     */
    fun bindContributionRank(members: List<Member>?) {
        pkContributionRankAdapterMine?.updateMembers(members)
    }

    /**
     * Replaces the opponent ranking shown in the second list.
     */
    fun bindContributionRankOther(members: List<Member>?) {
        pkContributionRankAdapterOther?.updateMembers(members)
    }

    /**
     * Checks every visible connector whose bound pet has this pet_id. It returns the screen
     * position of the connector's spine view shifted by 36dp and 20dp. If several connectors
     * match, the last one visited wins, and if none match it returns null.
     */
    fun findPetPosition(petId: Int): Pair<Int, Int>? {
        var pair: Pair<Int, Int>? = null
        for ((index, connectView) in mIntimacyMap) {
            LogFacade.info(
                TAG,
                "findPetPosition::index:$index::petId:$petId,intimacyData:${connectView?.intimacyData?.pet?.pet_id},uids:${connectView?.intimacyData?.uids},leftMember:${connectView?.mLeftMember?.id},rightMember:${connectView?.mRightMember?.id}"
            )
            if (connectView != null && connectView.visibility == View.VISIBLE) {
                if (connectView.intimacyData?.pet?.pet_id == petId) {
                    val local = IntArray(2)
                    // If spineView is null, local stays {0,0} and only the dp offsets are
                    // returned.
                    connectView.spineView?.getLocationOnScreen(local)
                    pair = Pair(local[0] + 36.dp2px(), local[1] + 20.dp2px())
                }
            }
        }
        return pair
    }

    /**
     * Hides the buff on every seat whose bound member id passes the isNullish check and equals
     * targetId. A null targetId therefore matches no seat.
     */
    fun hiddenBuff(targetId: String?) {
        for ((_, tenMicItem) in mItemMap) {
            if (!tenMicItem?.getBindData()?.id.isNullish()) {
                if (tenMicItem?.getBindData()?.id == targetId) {
                    tenMicItem?.hiddenBuff()
                }
            }
        }
    }

    /**
     * Restarts the countdown so the new deadline from the room state takes effect, then plays the
     * "+N mins" badge.
     */
    fun notifyAddTime(addTime: Long) {
        LogFacade.info(TAG, "notifyAddTime::mills=${addTime}")
        reStartCountDown()
        showAddTimeAnimate(addTime)
    }

    /**
     * 通知 Item 开麦
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        for (speakId in speakIds) {
            for ((_, item) in mItemMap) {
                if (item?.getBindData()?.id == speakId) {
                    item?.notifySoundEffect()
                }
            }
        }
    }

    /**
     * Fetches the contribution rankings each time the view is attached to a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshContributionRankList()
    }

    /**
     * Releases only the connector views. The countdown runnable is removed separately by release
     * or stopCountDown.
     */
    fun onDestroy() {
        for ((_, value) in mIntimacyMap) {
            value?.onDestroy()
        }
    }

    /**开始 或者 加时 后 重新开始计时*/
    fun reStartCountDown() {
        resetTopCountDownView()
        pkDeadLine =
            if (DranoLorState.currentRoom?.ext?.pk_progress_info?.pk_status == 2) {
                DranoLorState.currentRoom?.ext?.pk_progress_info?.penalty_deadline ?: 0L
            } else {
                DranoLorState.currentRoom?.ext?.pk_progress_info?.pk_deadline ?: 0L
            }
        // Removes any pending tick before posting, so repeated restarts keep a single chain.
        // Without this, each call would add another runnable that also ticks every second.
        mHandler.removeCallbacks(countDownRunnable)
        mHandler.post(countDownRunnable)
    }

    /**
     * The left tip uses the current room and the right tip uses pk_room. Each tip is shown only
     * when its add_up_content passes the isNullish check and its add_up_time is greater than 0.
     * Otherwise it is hidden.
     */
    fun refreshAdditionTip() {
        // 添加时间 提示
        val myTvTips = DranoLorState?.currentRoom?.ext?.pk_progress_info?.add_up_content
        val myAddTimeTips = DranoLorState?.currentRoom?.ext?.pk_progress_info?.add_up_time ?: 0L

        if (myTvTips.isNullish().not() && myAddTimeTips > 0) {
            mLeftAdditionTipView?.visibility = View.VISIBLE
            mLeftAdditionTipView?.bindData(myTvTips ?: "", myAddTimeTips)
        } else {
            mLeftAdditionTipView?.visibility = View.GONE
        }

        // 添加时间 提示
        val otherTvTips = DranoLorState?.currentRoom?.pk_room?.ext?.pk_progress_info?.add_up_content
        val otherAddTimeTips = DranoLorState?.currentRoom?.pk_room?.ext?.pk_progress_info?.add_up_time ?: 0L
        if (otherTvTips.isNullish().not() && otherAddTimeTips > 0) {
            mRightAdditionTipView?.visibility = View.VISIBLE
            mRightAdditionTipView?.bindData(otherTvTips ?: "", otherAddTimeTips)
        } else {
            mRightAdditionTipView?.visibility = View.GONE
        }
    }

    /**
     * Order: own seats and connectors, opponent seats, score bar, countdown, then the time tips.
     * invite is passed only to refreshMicData.
     */
    fun refreshAllData(invite: Boolean = false) {
        refreshMicData(invite)
        refreshMicDataOther()
        refreshPkProgressValue()
        reStartCountDown()
        refreshAdditionTip()
    }

    /**
     * 刷新麥位-贡献榜单 数据
     */
    fun refreshContributionRankList() {
        Services.get().getPkContribution(DranoLorState.currentRoom?.id ?: "") { b, bean ->
            if (b) {
                val myContributionRankList = bean?.pk_contribution_list?.member_list ?: emptyList()
                bindContributionRank(myContributionRankList)
                val otherContributionRankList = bean?.pk_contribution_list?.pk_room?.member_list ?: emptyList()
                bindContributionRankOther(otherContributionRankList)
            }
        }
    }

    /**
     * Each mic state is handled by case. An occupied seat whose uid matches a member in
     * member_list binds that member. An occupied seat whose uid has no matching member is reset
     * and bound empty. An empty seat with state 2 is locked, other empty seats are reset, and both
     * are then bound empty. Seats whose mic_num does not appear in mic_areas keep their previous
     * data.
     */
    fun refreshMicData(invite: Boolean = false) {
        val room = DranoLorState.currentRoom
        val allMembers = room?.member_list
        val allMicStates = DranoLorState.currentRoom?.mic_areas
        mCurrentMemberList = allMembers
        mCurrentMicStateList = allMicStates
        if (allMicStates.isNullOrEmpty()) {
            resetAllItem()
        } else {
            for (micState in allMicStates) {
                if (micState.uid.isNullish().not()) { //有人
                    val currentMemberIsInThisMic = allMembers?.firstOrNull { micState.uid == it.id }
                    if (currentMemberIsInThisMic != null) {
                        bindData(micState, currentMemberIsInThisMic, true, emoji = false, invite)
                    } else {
                        resetTargetItem(micState)
                        bindData(micState, null, true, invite = invite)
                    }
                } else { //无人
                    if (micState.state == 2) {
                        lockTargetItem(micState)
                    } else {
                        resetTargetItem(micState)
                    }
                    bindData(micState, null, true, invite = invite)
                }
            }
        }

        // Each connector takes its left and right member from the seats it sits between, after the
        // seats above have been bound. Both rows share this pattern: connector 4 joins seats 4 and
        // 5, and connector 5 starts the second row at seats 6 and 7.
        mIntimacyMap[1]?.mLeftMember = mItemMap[1]?.getBindData()
        mIntimacyMap[1]?.mRightMember = mItemMap[2]?.getBindData()

        mIntimacyMap[2]?.mLeftMember = mItemMap[2]?.getBindData()
        mIntimacyMap[2]?.mRightMember = mItemMap[3]?.getBindData()

        mIntimacyMap[3]?.mLeftMember = mItemMap[3]?.getBindData()
        mIntimacyMap[3]?.mRightMember = mItemMap[4]?.getBindData()


        mIntimacyMap[4]?.mLeftMember = mItemMap[4]?.getBindData()
        mIntimacyMap[4]?.mRightMember = mItemMap[5]?.getBindData()

        mIntimacyMap[5]?.mLeftMember = mItemMap[6]?.getBindData()
        mIntimacyMap[5]?.mRightMember = mItemMap[7]?.getBindData()

        mIntimacyMap[6]?.mLeftMember = mItemMap[7]?.getBindData()
        mIntimacyMap[6]?.mRightMember = mItemMap[8]?.getBindData()

        mIntimacyMap[7]?.mLeftMember = mItemMap[8]?.getBindData()
        mIntimacyMap[7]?.mRightMember = mItemMap[9]?.getBindData()

        mIntimacyMap[8]?.mLeftMember = mItemMap[9]?.getBindData()
        mIntimacyMap[8]?.mRightMember = mItemMap[10]?.getBindData()

        // When invite is true, relations are reloaded from the server before binding. Otherwise
        // connectors are bound at once from PersonIntimacyManager.
        if(invite){
            refreshAllRelations()
        }else{
            bindAllRelations()
        }
    }

    //pk
    fun refreshMicDataOther() {
        val room = DranoLorState.currentRoom
        val allMembers = room?.pk_room?.member_list
        val allMicStates = room?.pk_room?.mic_areas
        if (allMicStates.isNullOrEmpty()) {
            resetAllItemOther()
        } else {
            for (micState in allMicStates) {
                if (micState.uid.isNullish().not()) { //有人
                    val currentMemberIsInThisMic = allMembers?.firstOrNull { micState.uid == it.id }
                    if (currentMemberIsInThisMic != null) {
                        bindDataOther(micState, currentMemberIsInThisMic, showMic = true, emoji = false)
                    } else {
                        resetTargetItemOther(micState)
                        bindDataOther(micState, null, showMic = true, emoji = false)
                    }
                } else { //无人
                    resetTargetItemOther(micState)
                    bindDataOther(micState, null, showMic = true, emoji = false)
                }
            }
        }
    }

    /**
     * pk_status 2 shows the result badges. pk_result 1 marks the left side as the winner, and any
     * other value, including null, marks the right side.
     */
    fun refreshPkProgressValue() {
        val room = DranoLorState.currentRoom
        val pkRunning = (room?.ext?.pk_progress_info?.pk_status == 2)
        if (pkRunning) {
            iv_progres_pk_result_left?.makeVisible()
            iv_progres_pk_result_right?.makeVisible()
            val pkResult = DranoLorState?.currentRoom?.ext?.pk_progress_info?.pk_result
            if (pkResult == 1) {
                iv_progres_pk_result_left?.setImageResource(ResourceIds.pk_result_win)
                iv_progres_pk_result_right?.setImageResource(ResourceIds.pk_result_lose)
            } else {
                iv_progres_pk_result_left?.setImageResource(ResourceIds.pk_result_lose)
                iv_progres_pk_result_right?.setImageResource(ResourceIds.pk_result_win)
            }
        } else {
            iv_progres_pk_result_left?.gone()
            iv_progres_pk_result_right?.gone()
        }
        //贡献
        val myScores = DranoLorState?.currentRoom?.ext?.pk_progress_info?.scores ?: 0L
        val mOtherScores = DranoLorState?.currentRoom?.pk_room?.ext?.pk_progress_info?.scores ?: 0L
        tv_progress_value_left?.text = "${DranoLorState.currentRoom?.title_theme}:${myScores}"
        tv_progress_value_right?.text = "${DranoLorState.currentRoom?.pk_room?.title_theme}:${mOtherScores}"
        //进度
        val totalScore = mOtherScores + myScores
        setMCurrentProgress(if (totalScore == 0L) {
            0.5f
        } else {
            myScores.toFloat() / totalScore.toFloat()
        })
        pk_progress_view?.updateProgress(mCurrentProgress)
        updateProgressAnchorView(mCurrentProgress)
    }

    /**
     * Centres the anchor at width × progress. For a width of 1000px, progress 0.66 and an anchor
     * 40px wide, x = 660 - 20 = 640. Before layout both widths are 0, so the anchor is placed at x
     * = 0.
     */
    private fun updateProgressAnchorView(progress: Float) {
        val length = this@PKPublicLiveLeagueTenMicContainer.width * progress
        val anchorW = iv_pk_progress_anchor?.width ?: 0
        val anchorX = length - anchorW / 2
        iv_pk_progress_anchor?.x = anchorX
    }


    /**
     * Stops the countdown. The seats and connectors are left as they are.
     */
    fun release() {
        stopCountDown()
    }

    /**
     * Calls releaseGtv on own seats only. Opponent seats are not touched.
     */
    fun releaseGtv() {
        for ((_, v) in mItemMap) {
            v?.releaseGtv()
        }
    }

    /**
     * This listener receives clicks from own seats only, wired in bindData, lockTargetItem and the
     * reset methods.
     */
    fun setItemOperateListener(listener: DranoLorMemberListener?) {
        mOperateListener = listener
    }

    /**
     * Shows the buff on own seats whose bound member id passes the isNullish check and equals
     * targetId.
     */
    fun showBuff(targetId: String?, skillBuffBean: SkillBuffBean?) {
        for ((_, tenMicItem) in mItemMap) {
            if (!tenMicItem?.getBindData()?.id.isNullish()) {
                if (tenMicItem?.getBindData()?.id == targetId) {
                    tenMicItem?.showBuff(skillBuffBean)
                }
            }
        }
    }

    /**
     * Plays the expression on own seats bound to targetId. The SVGA name, options and optional gif
     * are passed through unchanged.
     */
    fun showRandomExpression(targetId: String?, onlineSvgaExpressionName: String?, options: Int?, gif: String? = null) {
        for ((_, tenMicItem) in mItemMap) {
            if (!tenMicItem?.getBindData()?.id.isNullish()) {
                if (tenMicItem?.getBindData()?.id == targetId) {
                    tenMicItem?.showRandomExpression(onlineSvgaExpressionName, options, gif)
                }
            }
        }
    }

    /**
     * Removes the pending tick, which ends the countdown chain and leaves the last displayed time
     * in place.
     */
    fun stopCountDown() {
        mHandler.removeCallbacks(countDownRunnable)
    }
}
