/*
 * Drives a live room's seat panel: a host seat on mic 1, a male guest seat on mic 2, a female
 * guest seat on mic 3 and, in the six-mic layout, three small seats on mics 4 to 6. bindAllData is
 * the main entry: it reads the room's mic areas and member list, fills or resets each seat, then
 * asks GuestRelationPresenter for the guest-to-guest and self-to-guest relations, whose results
 * the RecruitCallback overrides refreshGuestsRelation and refreshMeAndGuestRelation turn into
 * relation buttons and connect views. Intimacy pairs live in mIntimacyMap, read by
 * findPetPosition, and small seats live in mSmallMicItemMap, read by the buff, expression and
 * sound methods. Owner recruit buttons run a recruit countdown and then a cooldown through
 * CountDownTimer fields, and the running flags decide what later taps and server counts do.
 * Playmate, CP, hand-hold, lock-mode and recruit result dialogs open through NavigatorHolder or a
 * current fragment's child fragment manager.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.core.common.data.ralrirel.AllRelationWrapper
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.OnMicRpkConfigBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import com.cydanix.dranolor.dranolor_api.dialog.RecruitResultDialog
import app.config6.ConfigManager
import app.dranolor.callback.RecruitCallback
import dranolor.room.PersonIntimacyManager
import app.api.room.DranoLorApi
import app.dranolor.presenter.GuestRelationPresenter
import dranolor.listener.DranoLorMemberListener
import app.spine.dp as dp2px
import app.util7.dp as dp2px
import app.common.util.isNullish
import app.log6.LogFacade
import app.session.AuthSession
import app.api4.RetrofitProvider
import http.request
import app.dranolor.state.RoomRepository
import app.common.request.HttpLauncher
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.event4.DialogEvent
import app.dranolor.state.DranoLorState
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.dranolor.dranolor_api.component.PublicLiveRootComponent
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddCpDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveSingleBtnDialog
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.mic.LiveTrackReporter
import android.graphics.Typeface
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.ResourceIds
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.cydanix.makeVisible
import app.dranolor.dialog.Navigator
import com.cydanix.dranolor.dranolor_api.dialog.HandHoldApplyDialog
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.R
import app.image2.ImageLoader.loadUrlDefault
import com.cydanix.gone
import app.gift.resource.GiftResUtil
import dranolor.room.MicRedPacketManager
import dranolor.room.SvgaDownloadChecker
import liveapi.FriendLiveApi
import com.cydanix.dranolor.dranolor_api.bean.SayHiResultBean
import androidx.core.view.isGone
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import app.task3.Threads
import android.view.LayoutInflater
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.invite.DranoLorRepository
import app.time.ServerClock




// Declared in other parts of this class: adjustViewWhenConnect, bindAllRelations, bindSmallMicData,
// getGuestsRelation, getMeAndGuestRelation, initSmallMicData, onFemaleMicChange, openOrCloseTraining,
// refreshAllRelations, reportExceptionData, resetAllItem, resetFemaleUI, resetMaleUI, showGuestsGameInfo,
// hideGuestRewardPoints, showGameInfo, stopCountDown, stopFemaleCountDown, transferToFamilyRoom,
// updateOnMicGuideView.




// Three-microphone live room view: recruit and find-female countdowns, expression and buff
// effects on the mics, and the recruit result dialog.
class PublicLiveThreeMicContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RecruitCallback {
    internal val TAG: String = PublicLiveThreeMicContainer::class.java.simpleName

    /**
     * Assigned once in init from the inflated layout; the setter is private, so other classes can
     * read the views but cannot swap the binding.
     */
    var mBinding: PublicLiveThreeMicContainerBinding? = null
        private set

    /**
     * Intimacy connect views keyed by pair: 1 joins the male and female guests, 2 joins mics 4 and
     * 5, 3 joins mics 5 and 6. init puts the views in, and bindAllData sets each view's left and
     * right member before relations are bound.
     */
    private var mIntimacyMap: HashMap<Int, PublicLiveIntimacyConnectView?> = HashMap()

    /**
     * The signed-in user's profile, read once in init; owner checks, gender checks and the choice
     * between left and right relation buttons all compare against it.
     */
    private var mSelf: Member? = null

    /**
     * Last self-to-guest relation received by refreshMeAndGuestRelation, kept readable within the
     * module.
     */
    internal var mRelationWrapper: AllRelationWrapper? = null

    /**
     * True for the six-mic layout; set by bindAllData and used throughout to pick between paired
     * view variants (frameLayout2 versus frameLayout1, imageView17 versus imageView16 and so on)
     * and to decide whether the small seats are bound.
     */
    private var isBlackRoom: Boolean = false

    /**
     * Whether the red-packet dialog check has run; bindAllData runs it on the first bind and again
     * whenever the layout kind changes, and setHasCheck(false) forces another run on the next
     * bind.
     */
    private var hasCheck: Boolean = false

    private var onMicConfig: OnMicRpkConfigBean? = null

    /**
     * True while the male recruit timer or its cooldown timer runs; the male recruit button then
     * reopens the result dialog instead of starting a recruit, and resetMaleUI leaves the button's
     * countdown look alone.
     */
    private var mIsCountdown: Boolean = false

    /**
     * The running male timer, either MaleRecruitCountDownTimer or CooldownTimer; stopCountDown
     * cancels and clears it.
     */
    private var mCountdownTimer: CountDownTimer? = null

    /**
     * Female counterpart of mIsCountdown, set for both the female recruit and its cooldown.
     */
    private var mIsFindFemaleCountdown: Boolean = false

    /**
     * The running female timer, either FemaleRecruitCountDownTimer or
     * FemaleCooldownCountDownTimer; stopFemaleCountDown cancels and clears it.
     */
    private var mFindFemaleCountdownTimer: CountDownTimer? = null

    /**
     * Set only in the bound branch of refreshGuestsRelation; while true refreshMeAndGuestRelation
     * hides every self-to-guest button, and a change from true to false triggers a relation
     * refresh.
     */
    private var mGuestsIsBind: Boolean = false

    companion object {

        /**
         * Held in the companion so it outlives one view instance: onAttachedToWindow compares it
         * with the seated female guest to show the family reward hint again, and
         * hideGuestRewardPoints clears it.
         */
        private var mFemaleNeedShowRewardGuideId: String? = null
    }

    /**
     * Widens the gap for bound guests by giving frameLayout6 a 30dp left margin and frameLayout5 a
     * 30dp right margin, and puts both back to 0 otherwise; the safe casts skip the change when
     * the parent is not a FrameLayout.
     */
    private fun adjustViewWhenConnect(isConnect: Boolean) {

        if (isConnect) {
            mBinding?.frameLayout6?.layoutParams?.apply {
                (this as? FrameLayout.LayoutParams)?.leftMargin = 30.dp2px
            }
            mBinding?.frameLayout5?.layoutParams?.apply {
                (this as? FrameLayout.LayoutParams)?.rightMargin = 30.dp2px
            }
        } else {
            mBinding?.frameLayout6?.layoutParams?.apply {
                (this as? FrameLayout.LayoutParams)?.leftMargin = 0
            }
            mBinding?.frameLayout5?.layoutParams?.apply {
                (this as? FrameLayout.LayoutParams)?.rightMargin = 0
            }
        }
    }

    /**
     * Small seat views keyed by mic number 4, 5 and 6. init leaves it empty and only
     * initSmallMicData fills it on a six-mic bind, so loops over it do nothing until then.
     */
    internal var mSmallMicItemMap: HashMap<Int, PublicLiveMicItemView?> = HashMap()

    /**
     * Receives seat taps as (mic number, member, mic state); set from outside through
     * setItemOperateListener.
     */
    private var mOperateListener: DranoLorMemberListener? = null

    /**
     * Whole seconds elapsed in the male recruit, written on each timer tick and by
     * onHiRecommendReceived; set back to 0 when a recruit starts or the button is reset.
     */
    internal var mRecruitCount = 0

    /**
     * Female counterpart of mRecruitCount, counted against 60 seconds instead of 45.
     */
    internal var mFemaleRecruitCount = 0

    /**
     * Set by onRecruitStarted for type 1; onHiRecommendReceived counts female results only while
     * this and mIsFindFemaleCountdown are both true.
     */
    internal var mFemaleRecruitActive = false

    /**
     * Set by onRecruitStarted for any type other than 1; male results are counted only while this
     * and mIsCountdown are both true.
     */
    internal var mMaleRecruitActive = false

    /**
     * The member on mic 3, or null when that seat is empty; set by bindAllData and cleared by
     * resetFemaleUI.
     */
    private var mFemaleMember: DranoLorMember? = null

    /**
     * Once true, checkWarningTips no longer requests tips.
     */
    internal var mCloseWarning = false

    /**
     * The member on mic 2, or null when that seat is empty; set by bindAllData and cleared by
     * resetMaleUI.
     */
    private var mMaleMember: DranoLorMember? = null

    /**
     * The open recruit result dialog, so a recruit start or failure refreshes it in place instead
     * of opening another; its dismiss listener sets this back to null.
     */
    private var mRecruitResultDialog: RecruitResultDialog? = null

    /**
     * Rebinds every intimacy view from the members already stored on it: a pair with both sides is
     * shown and its relation looked up through PersonIntimacyManager, with IntimacyBindCallback
     * receiving the view and pair key; a half-empty pair has its data cleared and is hidden.
     * Small-seat hand-hold buttons are hidden first and checkSmallMicHandHold runs last, so a
     * button comes back only through a fresh lookup.
     */
    private fun bindAllRelations() {
        LogFacade.info(TAG, "bindAllRelations")
        // 绑定關係之前，先隐藏所有的牵手入口
        mSmallMicItemMap.entries.forEach {
            it.value?.hideHandHoldButton()
        }
        mIntimacyMap.entries.forEach {
            val flIntimacy = it.value
            val flTag = it.key
            LogFacade.info(
                TAG,
                "bindAllRelations::flIntimacy${flTag}::left=${flIntimacy?.mLeftMember?.nickname},right=${flIntimacy?.mRightMember?.nickname}"
            )
            if (flIntimacy?.mLeftMember != null && flIntimacy?.mRightMember != null) {
                flIntimacy?.visibility = VISIBLE
                //当左右麦都有人时，绑定关系
                PersonIntimacyManager.findPairRelation(
                    Pair(flIntimacy?.mLeftMember, flIntimacy?.mRightMember),
                    IntimacyBindCallback(
                        flIntimacy,
                        this@PublicLiveThreeMicContainer,
                        flTag
                    )
                )
            } else {
                flIntimacy?.bind(null)
                flIntimacy?.visibility = GONE
                LogFacade.info(TAG, "bindAllRelations::flIntimacy${it.key} gone")
            }
        }
        checkSmallMicHandHold()
    }

    /**
     * Binds one small seat and replaces its tap listener with one that captures this seat's mic
     * number. A null mic_num maps to key 0, which the map never holds, so nothing is bound.
     */
    private fun bindData(
        micState: PublicLiveMicStateInfo?,
        member: DranoLorMember?,
        isMale: Boolean,
        isRecruit: Boolean = false
    ) {
        LogFacade.info(TAG, "bindData :: member${member?.nickname}")
        val flTag = micState?.mic_num ?: 0
        mSmallMicItemMap[flTag]?.bindData(member, isMale, micState, false, isRecruit)
        mSmallMicItemMap[flTag]?.setItemOperateListener(object : PublicLiveMicItemView.ItemOperateListener {
            override fun onAvatarClick(
                sender: DranoLorMember?,
                micStatus: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(flTag, sender, micStatus)
            }

            override fun onFillInfoClick(sender: DranoLorMember?) {
                mOperateListener?.clickEdit(flTag, sender)
            }
        })
    }

    /**
     * 绑定小麦位数据
     */
    private fun bindSmallMicData(room: DranoLorRoom, isRecruit: Boolean) {
        val members = room.member_list
        // Only mics above 3 belong to small seats; a missing mic_num becomes -1 and is dropped, so
        // unnumbered areas are never bound.
        val mMicStateList = room.mic_areas?.filter {
            val micNum = it.mic_num ?: -1
            micNum > 3  // 只显示3麦以上的
        }
        // With no small-mic areas at all, every small seat is reset to empty.
        if (mMicStateList.isNullOrEmpty()) {
            resetAllItem()
        } else {
            mMicStateList.forEach { micState ->
                if (!micState.uid.isNullish()) {
                    // bind user to 3+ mic items
                    val targetMember =
                        members?.firstOrNull { member -> member.id == micState.uid }
                    // A uid whose member is missing from member_list is handled like an empty
                    // seat: reset, then bound with no member.
                    targetMember?.let { member ->
                        bindData(micState, member, isMale = false, isRecruit = isRecruit)
                    } ?: run {
                        resetTargetItem(micState)
                        bindData(micState, null, isMale = false)
                    }
                } else {
                    // 没有人在麦上
                    if (micState.state == 2) {
                        // 当前麦位被锁住了
                        lockTargetItem(micState)
                    } else {
                        // 没有被锁住
                        resetTargetItem(micState)
                    }
                    // Each empty seat is still bound after lock or reset so its listener reports
                    // this mic number; isRecruit keeps its default false for empty seats.
                    bindData(micState, null, isMale = false)
                }
            }
        }
    }

    private var mPresenter: GuestRelationPresenter? = null

    /**
     * Asks the server whether the given group can be joined from the current room; the answer
     * reaches callback through HistoryFamilyRequest. A null group id or room id is sent as an
     * empty string.
     */
    fun checkGroup(groupId: String?, callback: (isFamily: Boolean, countDownTime: Int?) -> Unit) {
        val api = RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
        val room = RoomRepository.currentRoom
        api.judgeJoinLeague(groupId.orEmpty(), room?.id.orEmpty()).request(init = HistoryFamilyRequest(callback))
    }

    /**
     * Fetches red-packet info and hands the result to callback through RedPacketRequest.
     */
    private fun checkOverRedPackageLimit(callback: (isOverLimit: Boolean) -> Unit){
        val api = RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
        api.getRedPacketInfo().request(init = RedPacketRequest(callback))
    }

    // 根据家族状态显示邀请进家族的积分奖励提示
    private fun checkShowGuestRewardPoints(groupId: String?) {
        // The reward hint shows only when checkGroup reports a family; otherwise its row is
        // hidden.
        checkGroup(groupId) { isFamily, countDownTime ->
            if (isFamily) {
                mBinding?.stateLinearLayout1?.visibility = View.VISIBLE
                val spannable = SpannableStringBuilder()
                val ld_invite_dlg_integral =
                    (ConfigManager.getAppConfig().get() as AppConfiguration?)
                        ?.sign_mic_red_packet_config?.ld_invite_dlg_integral ?: 100
                val ld_invite_tomorrow_on_mic_reward_integral =
                    (ConfigManager.getAppConfig().get() as AppConfiguration?)
                        ?.sign_mic_red_packet_config?.ld_invite_tomorrow_on_mic_reward_integral
                        ?: 300
                // Without config the two rewards default to 100 and 300, so the highlighted text
                // reads 400积分; the span covers the whole number-and-unit string.
                val total =
                    (ld_invite_dlg_integral + ld_invite_tomorrow_on_mic_reward_integral).toString() + "积分"
                val span = SpannableString(total)
                val colorSpan = Color.parseColor("#FFF237")
                span.setSpan(
                    ViewClickTracker(colorSpan),
                    0,
                    total.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.append("邀请进家族可得").append(span).append("奖励")
                mBinding?.tvGuestPoint?.movementMethod = LinkMovementMethod.getInstance()
                mBinding?.tvGuestPoint?.setText(spannable, TextView.BufferType.SPANNABLE)
                // A missing countdown counts as 0, so the invite dialog timer waits the full
                // configured start second.
                startGuestRewardTimer(countDownTime ?: 0)
            } else {
                mBinding?.stateLinearLayout1?.visibility = View.GONE
            }
        }
    }

    /**
     * For each small seat held by someone other than the signed-in user, looks up the relation
     * between a bare member carrying only the user's id and that seat's member;
     * HandHoldStateCallback gets the result with the seat view. Empty seats and the user's own
     * seat are skipped.
     */
    private fun checkSmallMicHandHold() {
        val self = AuthSession.userId
        mSmallMicItemMap.entries.forEach {
            val gate = it.key
            val micItem = it.value
            if (micItem != null) {
                val bindData = micItem.bindData
                if (bindData != null && bindData.id != self) {
                    val me = DranoLorMember().apply {
                        id = self
                    }
                    PersonIntimacyManager.findPairRelation(
                        Pair(me, bindData),
                        HandHoldStateCallback(
                            micItem,
                            this@PublicLiveThreeMicContainer,
                            bindData
                        )
                    )
                }
            }
        }
    }

    /**
     * True while the red-packet mic guide plays; resetFemaleUI then blanks the empty-seat captions
     * and checkResumeFemaleRedPacketGuide restarts a stopped animation.
     */
    private var isShowingRedPacketGuide: Boolean = false

    /**
     * Requests the recruit summary for one side, sending "1" for the female recruit and "0" for
     * the male; success, failure and error each go to their own handler with this container and
     * the side flag. onHiRecommendReceived calls it once the count reaches the limit.
     */
    internal fun fetchSummaryAndDecide(isFemale: Boolean) {
        val gender = if (isFemale) "1" else "0"
        val api = RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)

        api.getHiSummary(gender).request {
            onSuccess = (RecruitSummaryCallback(
                this@PublicLiveThreeMicContainer,
                isFemale
            ))
            onFailure = (RecruitFailureCallback(
                isFemale,
                this@PublicLiveThreeMicContainer
            ))
            onError = (RecruitErrorCallback(
                isFemale,
                this@PublicLiveThreeMicContainer
            ))
        }
    }

    /**
     * Serves the CP gift from mCpGift, or loads it through the presenter with the configured gift
     * id, 921 when config is missing. A found gift is cached; a null result is not, so the next
     * call asks again. With no presenter the callback is never invoked.
     */
    private fun getCpGiftInfo(callback: (Gift?) -> Unit) {
        val cpGift = mCpGift
        if (cpGift != null) {
            callback(cpGift)
        } else {
            mPresenter?.let { presenter ->
                val giftId =
                    (ConfigManager.getAppConfig().get() as AppConfiguration?)
                        ?.audio_tryst_triadic_config?.request_cp_gift_id ?: 921
                presenter.getGift(giftId) { gift ->
                    if (gift != null) {
                        mCpGift = gift
                        callback(mCpGift)
                    } else {
                        callback(null)
                    }
                }
            }
        }
    }

    /**
     * Cached CP gift; init prefetches it through getCpGiftInfo.
     */
    private var mCpGift: Gift? = null

    /**
     * Cached friends gift, filled by getFriendGiftInfo.
     */
    private var mFriendGift : Gift? = null

    private var mOtherGift: Gift? = null

    /**
     * Pending timer that opens the invite-to-family dialog; startGuestRewardTimer cancels the old
     * one before setting a new one, so at most one is pending.
     */
    private var showInviteJoinFamilyTimer: CountDownTimer? = null

    /**
     * Caption for an empty guest seat as this viewer sees it: the owner sees 小哥哥 and 小姐姐, a male
     * viewer sees 点击上麦 on the male seat and 小姐姐 on the female one, and every other viewer sees 小哥哥
     * on the male seat and 点击上麦 on the female one. For example a female viewer with
     * isMaleGuestView false gets 点击上麦.
     */
    private fun getDesc(isMaleGuestView: Boolean): String {
        return when {
            DranoLorState.currentRoom?.checkIsOwner(mSelf?.id) == true -> {
                if (isMaleGuestView) "小哥哥" else "小姐姐"
            }
            mSelf?.isMale() == true -> {
                if (isMaleGuestView) "点击上麦" else "小姐姐"
            }
            else -> {
                if (isMaleGuestView) "小哥哥" else "点击上麦"
            }
        }
    }

    /**
     * Same caching pattern as getCpGiftInfo, but the gift id comes from moduleConfigHolder with no
     * default, so a missing config passes a null id to the presenter.
     */
    private fun getFriendGiftInfo(callback: (gift: Gift?) -> Unit) {
        mFriendGift?.let {
            callback(it)
        } ?:let {
            mPresenter?.getGift(
                (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)
                    ?.audio_tryst_triadic_config?.request_friends_gift_id
            ) { gift ->
                gift?.let {
                    mFriendGift = it
                    callback(it)
                } ?:let {
                    callback(null)
                }
            }
        }
    }

    /**
     * Asks for the relation between the two guests only when both seats are taken; with either
     * seat empty it clears mGuestsIsBind and returns, so refreshMeAndGuestRelation stops hiding
     * buttons. A room id that is not a number is sent as 0.
     */
    private fun getGuestsRelation() {
        if (mMaleMember == null || mFemaleMember == null) {
            mGuestsIsBind = false
            return
        }
        mPresenter?.refreshGuestsRelation(
            second = 1,
            cupid = DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0,
            one_id = mMaleMember?.id ?: "",
            other_id = mFemaleMember?.id ?: ""
        )
    }

    /**
     * Asks for the relation between the signed-in user and the guest of the other gender: a male
     * user is paired with the female guest, anyone else with the male guest. Nothing is requested
     * when that seat is empty.
     */
    private fun getMeAndGuestRelation() {
        if (mSelf?.isMale() == true) {
            if (mFemaleMember != null) {
                mPresenter?.refreshMeAndGuestRelation(
                    second = 1,
                    cupid = DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0,
                    one_id = mSelf?.id ?: "",
                    other_id = mFemaleMember?.id ?: ""
                )
            }
        } else {
            if (mMaleMember != null) {
                mPresenter?.refreshMeAndGuestRelation(
                    second = 1,
                    cupid = DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0,
                    one_id = mSelf?.id ?: "",
                    other_id = mMaleMember?.id ?: ""
                )
            }
        }
    }

    /**
     * Red-packet config from module config, or null when that config is missing or not an
     * AppConfiguration.
     */
    private fun getOnMicConfig(): OnMicRpkConfigBean? {
        return (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)
            ?.sign_mic_red_packet_config
    }

    /**
     * Queues the chat relation request for appId through HttpLauncher; PlaymateRelationRequest
     * turns the result into (success, relation) for callback.
     */
    private fun getPlaymateRelation(appId:String?, callback: (success: Boolean, memberPlaymateRelationData: MemberPlaymateRelation?) -> Unit) {
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).getChatRelation(appId)
        HttpLauncher.enqueue(call,
            callback = PlaymateRelationRequest(callback))
    }

    /**
     * Builds the runnable that later checks the invited member's group; the container is passed so
     * the runnable can call back into it.
     */
    internal fun getShowInviteJoinFamilyDlgRunnable(
        invitedMember: DranoLorMember
    ): Runnable {
        return GroupCheckRunnable(invitedMember, this@PublicLiveThreeMicContainer)
    }

    /**
     * Wires the fixed taps once from init. The three avatars open member info for their seats, the
     * two seat images let a viewer of the matching gender take mic 2 or 3, the four relation
     * frames open the add-relation flows, and the two recruit buttons either start a recruit or,
     * while their countdown runs, reopen the result dialog.
     */
    private fun initListener() {
        mBinding?.micAvatarView3?.run {
            setOnClickListener(InitListenerOneClickListener())
        }
        mBinding?.micAvatarView2?.run {
            setOnClickListener(object : NoDoubleClickListener() {
            
                override fun onNoDoubleClick(v: View?) {
                    // Posts only when a male guest is seated; the event carries that member for
                    // the member info dialog.
                    mMaleMember?.let {
                        EventBusProxy.post(DialogEvent("member_info", mMaleMember))
                    }
                }
            })
        }
        mBinding?.micAvatarView1?.run {
            setOnClickListener(object : NoDoubleClickListener() {
            
                override fun onNoDoubleClick(v: View?) {
                    mFemaleMember?.let {
                        EventBusProxy.post(DialogEvent("member_info", mFemaleMember))
                    }
                }
            })
        }
        // Mic 2 seat: the owner's tap is ignored and a non-male viewer gets a toast. In the
        // six-mic layout the tap goes to the outside listener as a root click on mic 2 with that
        // mic's state; otherwise the presenter's dismissRequest gets the room id and 2.
        mBinding?.imageView9?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (DranoLorState.currentRoom?.checkIsOwner(mSelf?.id) == true) return
                if (mSelf?.isMale() != true) {
                    ToastUtils.showShortText("您不能上这个麦位，请换一个哦")
                    return
                }
                if (isBlackRoom) {
                    val info = DranoLorState.currentRoom?.mic_areas?.find {
                        it.mic_num == 2
                    }
                    mOperateListener?.clickRoot(2, null, info)
                } else {
                    
                    mPresenter?.dismissRequest(
                        DranoLorState.currentRoom?.id,
                        2
                    )
                }
            }
            
        })
        
        // Mic 3 seat, same rules as mic 2 but for female viewers, with mic number 3.
        mBinding?.imageView10?.run {
            setOnClickListener(object : NoDoubleClickListener() {
            
                override fun onNoDoubleClick(v: View?) {
                    if (DranoLorState.currentRoom?.checkIsOwner(mSelf?.id) == true) return
                    if (mSelf?.isFemale() != true) {
                        ToastUtils.showShortText("您不能上这个麦位，请换一个哦")
                        return
                    }
                    if (isBlackRoom) {
                        val info = DranoLorState.currentRoom?.mic_areas?.find {
                            it.mic_num == 3
                        }
                        mOperateListener?.clickRoot(3, null, info)
                    } else {
                        mPresenter?.dismissRequest(
                            DranoLorState.currentRoom?.id,
                            3
                        )
                    }
                }
            })
        }
        // The guide animation over the female seat forwards its tap to the female seat image, so
        // both follow the same rules.
        mBinding?.svgaImageView6?.setOnClickListener {
            mBinding?.imageView10?.performClick()
        }
        //关系点击--->添加关系
        mBinding?.frameLayout1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onLeftAddRelationClicked()
            }
        })
        //关系点击--->添加关系
        mBinding?.frameLayout2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onLeftAddRelationClicked()
            }
        })
        //关系点击--->添加关系
        mBinding?.frameLayout3?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onRightAddRelationClicked()
            }
        })
        //关系点击--->添加关系
        mBinding?.frameLayout4?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onRightAddRelationClicked()
            }
        })
        
        // Male recruit button, type 0: while mIsCountdown is set it reopens the result dialog,
        // otherwise it asks the presenter to start a recruit.
        mBinding?.stateConstraintLayout2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(u: View?) {
                if (mIsCountdown) {
                    showRecruitResultDialog(0)
                } else {
                    mPresenter?.startRecruit(0)
                }
            }
        })
        
        // Female recruit button, type 1, with the same rule on mIsFindFemaleCountdown.
        mBinding?.stateConstraintLayout1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(u: View?) {
                if (mIsFindFemaleCountdown) {
                    showRecruitResultDialog(1)
                } else {
                    mPresenter?.startRecruit(1)
                }
            }
        })

        mBinding?.imageView26?.setOnClickListener(InitListenerThirteenClickListener())
    }

    // The host seat (mic 1): an occupied seat opens the host's member info, as the guest seats do.
    inner class InitListenerOneClickListener : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
            val room = DranoLorState.currentRoom
            // Finds the member by the uid sitting on mic 1, whereas bindAllData draws this avatar
            // from the room leader id; nothing is posted when mic 1 is empty or its uid has no
            // member.
            val hostUid = room?.mic_areas?.find { it?.mic_num == 1 }?.uid
            room?.getMemberById(hostUid)?.let {
                EventBusProxy.post(DialogEvent("member_info", it))
            }
        }
    }

    // The step-guide icon: a tap puts the guide away.
    inner class InitListenerThirteenClickListener : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
            mBinding?.imageView26?.visibility = View.GONE
        }
    }

    /**
     * 初始化小型麦位数据
     */
    private fun initSmallMicData() {
        // Runs on every six-mic bind; putting the same keys again overwrites them, so afterwards
        // the map holds exactly mics 4, 5 and 6.
        mBinding?.run {
            // 映射小型麦位索引到视图
            mSmallMicItemMap[4] = micItemView1
            mSmallMicItemMap[5] = micItemView2
            mSmallMicItemMap[6] = micItemView3

            // 设置麦位可见
            micItemView1.visibility = View.VISIBLE
            micItemView2.visibility = View.VISIBLE
            micItemView3.visibility = View.VISIBLE
        }
    }

    /**
     * 是否是集团会员(且开启了集团会员麦位红包开关)
     */
    private fun isGroupMember(member: Member?): Boolean {
        // True only for a group member while the ab_mic_red_packet group switch is on; a null
        // member, a non-member or a missing config all give false.
        member?.let {
            if (it.isGroupMember) {
                val switch = ConfigManager.getModuleConfigHolder().get()?.tt_ab_switch?.ab_mic_red_packet
                if (switch?.is_group_member_switch_on == true) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 是否是普通女性用户(不包含集团会员+集团领导人，且开启了女性麦位红包开关)
     */
    private fun isNormalFemale(member: Member?): Boolean {
        // True only for a female who is neither group member nor group leader while the female
        // switch is on; any other case gives false.
        member?.let {
            if (it.isFemale && !it.isGroupMember && !it.isGroupLeader) {
                val switch = ConfigManager.getModuleConfigHolder().get()?.tt_ab_switch?.ab_mic_red_packet
                if (switch?.is_female_switch_on == true) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 锁住小型麦位项
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo) {
        // Locks the small seat for this mic and replaces its listener with one carrying the mic
        // number; a null mic_num maps to key 0, which is absent, so nothing happens.
        val index = info.mic_num ?: 0
        mSmallMicItemMap[index]?.lock(index, info) // 锁住指定索引的麦位
        mSmallMicItemMap[index]?.setItemOperateListener(object : PublicLiveMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(index, member, info) // 处理头像点击事件
            }

            override fun onFillInfoClick(member: DranoLorMember?) {
                mOperateListener?.clickEdit(index, member) // 处理信息填写事件
            }
        })
    }

    /**
     * bindAllData calls this when the uid on mic 3 differs from the stored female guest; a null or
     * empty uid returns at once.
     */
    private fun onFemaleMicChange(s: String?) {
        if (s.isNullish()) return
    }

    /**
     * Left relation buttons concern the male guest and act on the label refreshMeAndGuestRelation
     * last wrote into textView1: 加玩伴 opens the playmate dialog with prices from the chat relation,
     * 组CP opens the CP dialog once the gift is known, and 去牵手 opens the hand-hold dialog. Any
     * other label, such as 已申请, only refreshes the weak guide.
     */
    private fun onLeftAddRelationClicked() {
        PublicLiveRootComponent.getInstance()?.refreshWeakGuide()
        if (mMaleMember == null) return
        if (mBinding?.textView1?.text == "加玩伴") {
            LiveTrackReporter.trackMutualClick("AudioTrystTriadic", "add_friend", mMaleMember?.id
                    ?: "", DranoLorState.getCurrentRoom()?.id?.toIntOrNull(), true)

            // The playmate dialog opens only on a successful lookup; missing prices default to 0
            // and a missing free flag counts as not free.
            getPlaymateRelation(mMaleMember?.id) { isOk, relationship ->
                if (isOk) {
                    val isFree = relationship?.isFree == true
                    NavigatorHolder.showDialog(PublicLiveAddPlaymateDialog.create(
                            mMaleMember,
                            null,
                            isFree = isFree,
                            originalPrice = relationship?.original_gold_pay_pm ?: 0,
                            discountPrice = relationship?.discount_gold_pay_pm ?: 0))
                }
            }
        } else if (mBinding?.textView1?.text == "组CP") {
            LiveTrackReporter.trackMutualClick("AudioTrystTriadic", "add_cp", mMaleMember?.id
                    ?: "", DranoLorState.getCurrentRoom()?.id?.toIntOrNull(), true)
            getCpGiftInfo {
                // Without a CP gift no dialog is shown.
                if (it != null) NavigatorHolder.showDialog(PublicLiveAddCpDialog.newInstance(mMaleMember, it, false, false))
            }
        } else if (mBinding?.textView1?.text == "去牵手") {
            showHandHoldApplyDialog(mMaleMember)
        }
    }

    /**
     * Mirror of onLeftAddRelationClicked for the female guest, reading the label in textView3.
     */
    private fun onRightAddRelationClicked() {
        PublicLiveRootComponent.getInstance()?.refreshWeakGuide()
        if (mFemaleMember == null) return
        if (mBinding?.textView3?.text == "加玩伴") {
            LiveTrackReporter.trackMutualClick("AudioTrystTriadic", "add_friend", mFemaleMember?.id
                    ?: "", DranoLorState.getCurrentRoom()?.id?.toIntOrNull(), true)

            getPlaymateRelation(mFemaleMember?.id) { isOk, relationship ->
                if (isOk) {
                    val isFree = relationship?.isFree == true
                    NavigatorHolder.showDialog(PublicLiveAddPlaymateDialog.create(
                            mFemaleMember,
                            null,
                            isFree = isFree,
                            originalPrice = relationship?.original_gold_pay_pm ?: 0,
                            discountPrice = relationship?.discount_gold_pay_pm ?: 0))
                }
            }
        } else if (mBinding?.textView3?.text == "组CP") {
            LiveTrackReporter.trackMutualClick("AudioTrystTriadic", "add_cp", mFemaleMember?.id
                    ?: "", DranoLorState.getCurrentRoom()?.id?.toIntOrNull(), true)
            getCpGiftInfo {
                if (it != null) NavigatorHolder.showDialog(PublicLiveAddCpDialog.newInstance(mFemaleMember, it, false, false))
            }
        } else if (mBinding?.textView3?.text == "去牵手") {
            showHandHoldApplyDialog(mFemaleMember)
        }
    }

    /**
     * Offers the opposite of the current lock state: show_type 11 offers closing and sends state
     * 2, any other value offers opening and sends state 1. The presenter is called only when the
     * dialog button is pressed, and nothing shows without a current fragment.
     */
    private fun openOrCloseTraining() {
        // show_type 为 11 时表示当前处于锁房模式
        if (DranoLorState.getCurrentRoom()?.show_type == 11) {
            Navigator.currentFragment?.childFragmentManager?.let {
                PublicLiveSingleBtnDialog.newInstance(title = "关闭锁房模式", content = "锁房模式关闭，房间将为开放状态，所有人都可以进入房间。", btnText = "确定关闭锁房模式", clickAction = {
                    mPresenter?.refreshTrainingState(DranoLorState.getCurrentRoom()?.id, 2)
                }).show(it, "PublicLiveSingleBtnDialog")
            }
        } else {
            Navigator.currentFragment?.childFragmentManager?.let {
                PublicLiveSingleBtnDialog.newInstance(title = "开启锁房模式", content = "锁房模式开启，房间将为锁定状态，别人无法进入。", btnText = "确定开启锁房模式", clickAction = {
                    mPresenter?.refreshTrainingState(DranoLorState.getCurrentRoom()?.id, 1)
                }).show(it, "PublicLiveSingleBtnDialog")
            }
        }
    }

    /**
     * Reloads the intimacy relations of all connected pairs and rebinds them on success.
     */
    private fun refreshAllRelations() {
        val ids = mutableListOf<String?>()
        mIntimacyMap.values.forEach { view ->
            // Only pairs with both sides present are queried
            if (view?.mLeftMember != null && view.mRightMember != null) {
                ids.add(view.mLeftMember?.id)
                ids.add(view.mRightMember?.id)
            }
        }

        // Relations are rebound only on success; on failure the views keep what they showed. Ids
        // come from the views' current members, so bindAllData assigns those members before
        // calling this.
        PersonIntimacyManager.loadRelations(ids.filterNotNull()) { b, _ ->
            if (b) bindAllRelations()
        }
    }

    /**
     * Highlights the avatar frames of the seats that are taken.
     */
    private fun refreshAvatarUI() {
        // Only sets the selected background; an empty seat keeps what resetMaleUI or resetFemaleUI
        // gave it.
        if (mFemaleMember != null) {
            mBinding?.frameLayout7?.setBackgroundResource(ResourceIds.bgMicSelected)
        }
        if (mMaleMember != null) {
            mBinding?.frameLayout8?.setBackgroundResource(ResourceIds.bgMicSelected)
        }
    }

    /**
     * Reports inconsistent mic data.
     */
    private fun reportExceptionData(
        roomId: String,
        roomMode: Int,
        micAreasSize: Int,
        noMicNum: Boolean,
        errorMsg: String
    ) {
        // Sends one analytics event with the room id, mode, area count and error text; the user
        // sees nothing.
        val event = AnalyticsEvent("mic_exception_data")
            .put("room_id", roomId)
            .put("room_mode", roomMode)
            .put("mic_areas_size", micAreasSize)
            .put("no_mic_num", noMicNum)
            .put("error_msg", errorMsg)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(event)
    }

    /**
     * Resets every small mic item and rebinds its click callbacks.
     */
    private fun resetAllItem() {
        // Each seat is reset with its own nature state, and each new listener captures that
        // entry's key so taps report mic 4, 5 or 6.
        mSmallMicItemMap.forEach {
            it.value?.resetData(it.key, it.value?.mMicNatureState)
            it.value?.setItemOperateListener(object :PublicLiveMicItemView.ItemOperateListener{
                override fun onAvatarClick(mDranoLorMember: DranoLorMember?, memberInfo: PublicLiveMicStateInfo?) {
                    mOperateListener?.clickRoot(it.key, mDranoLorMember, memberInfo)
                }

                override fun onFillInfoClick(mDranoLorMember: DranoLorMember?) {
                    mOperateListener?.clickEdit(it.key, mDranoLorMember)
                }

            })
        }
    }

    /**
     * Restores the female recruit button to its idle state.
     */
    internal fun resetFemaleButton() {
        // Also clears the count and the active flag, so onHiRecommendReceived ignores female
        // counts until the next onRecruitStarted; the timer is left to stopFemaleCountDown.
        mBinding?.textView17?.text = "寻找女嘉宾"
        mBinding?.stateConstraintLayout1?.setBackgroundResource(ResourceIds.bgFemaleRecruit)
        mBinding?.imageView14?.visibility = VISIBLE
        mIsFindFemaleCountdown = false
        mFemaleRecruitCount = 0
        mFemaleRecruitActive = false
    }

    /**
     * Clears the female seat and shows the recruit button only to eligible owners.
     */
    private fun resetFemaleUI() {
        // bindAllData's checks after this call read mFemaleMember, so it is cleared first.
        mFemaleMember = null
        mBinding?.linearLayout1?.visibility = GONE
        adjustViewWhenConnect(false)
        mBinding?.frameLayout7?.setBackgroundResource(ResourceIds.bgMicEmpty)
        mBinding?.imageView10?.visibility = VISIBLE
        mBinding?.micAvatarView1?.setMember(null)
        mBinding?.micAvatarView1?.visibility = INVISIBLE
        mBinding?.imageView1?.visibility = GONE
        mBinding?.imageView2?.visibility = GONE
        mBinding?.textView12?.text = getDesc(false)
        mBinding?.textView13?.text = getDesc(false)
        mBinding?.textView12?.typeface = Typeface.DEFAULT
        mBinding?.textView13?.typeface = Typeface.DEFAULT
        // While the red-packet guide plays these captions end blank; the getDesc texts set just
        // above are replaced in both branches.
        if (isShowingRedPacketGuide) {
            mBinding?.textView12?.text = ""
            mBinding?.textView13?.text = ""
        } else {
            mBinding?.textView12?.text = getDesc(false)
            mBinding?.textView13?.text = getDesc(false)
        }

        mBinding?.frameLayout3?.visibility = GONE
        mBinding?.frameLayout4?.visibility = GONE
        mBinding?.linearLayout6?.visibility = GONE
        mBinding?.linearLayout5?.visibility = VISIBLE
        mBinding?.imageView25?.visibility = GONE
        mBinding?.imageView27?.visibility = GONE

        mBinding?.intimacyConnectView1?.visibility = GONE
        mBinding?.imageView9?.visibility = GONE
        mBinding?.stateLinearLayout2?.visibility = GONE
        mBinding?.stateLinearLayout3?.visibility = GONE
        mBinding?.stateTextView2?.visibility = GONE
        mBinding?.stateTextView1?.visibility = GONE
        hideGuestRewardPoints()

        // The recruit button is only for owners from an operations family or league leaders
        val isOwner = RoomRepository.currentRoom?.checkIsOwner(mSelf?.id) == true
        // Example: an owner from an operations family in a six-mic room still gets the button
        // hidden, because isBlackRoom alone is enough.
        if (!isOwner ||
            (!(mSelf?.family?.ext?.isOperationsFamily() == true || mSelf?.is_league_leader() == true)
                    || RoomRepository.currentRoom?.show_type == 11) || isBlackRoom
        ) {
            mBinding?.stateConstraintLayout1?.visibility = GONE
            stopAllSvga()
            return
        }
        mBinding?.stateConstraintLayout1?.visibility = VISIBLE
        // While a female recruit or cooldown runs the button keeps its countdown look; only an
        // idle button gets its default label, background and label anchor back.
        if (!mIsFindFemaleCountdown) {
            mBinding?.textView17?.text = "寻找女嘉宾"
            mBinding?.stateConstraintLayout1?.setBackgroundResource(ResourceIds.bgFemaleRecruit)
            mBinding?.imageView14?.visibility = VISIBLE
            mBinding?.textView17?.let { textView ->
                val params = textView.layoutParams as? ConstraintLayout.LayoutParams
                // The label is anchored after the view with id
                // DranoLorApiConstants.textViewStartId, and startToStart is cleared so only that
                // start constraint remains.
                params?.startToEnd = DranoLorApiConstants.textViewStartId
                params?.startToStart = ConstraintLayout.LayoutParams.UNSET
                textView.layoutParams = params
            }
        }
        stopAllSvga()
    }

    /**
     * Restores the male recruit button to its idle state.
     */
    internal fun resetMaleButton() {
        // Also clears the male count and active flag, so male counts are ignored until the next
        // onRecruitStarted; the timer is left to stopCountDown.
        mBinding?.textView16?.text = "寻找男嘉宾"
        mBinding?.stateConstraintLayout2?.setBackgroundResource(ResourceIds.bgMaleRecruit)
        mBinding?.imageView15?.visibility = VISIBLE
        mIsCountdown = false
        mRecruitCount = 0
        mMaleRecruitActive = false
    }


    //重置男嘉宾界面
    private fun resetMaleUI() {
        // bindAllData's checks after this call read mMaleMember, so it is cleared first.
        mMaleMember = null
        mBinding?.linearLayout1?.visibility = GONE
        adjustViewWhenConnect(false)

        mBinding?.frameLayout8?.setBackgroundResource(ResourceIds.change_home_search_male_logo_bg)
        mBinding?.imageView11?.visibility = VISIBLE

        mBinding?.micAvatarView2?.setMember(null)
        mBinding?.micAvatarView2?.visibility = View.INVISIBLE

        mBinding?.imageView29?.visibility= GONE
        mBinding?.imageView30?.visibility= GONE

        mBinding?.textView21?.text = getDesc(true)
        mBinding?.textView22?.text = getDesc(true)
        mBinding?.textView21?.typeface = Typeface.DEFAULT
        mBinding?.textView22?.typeface = Typeface.DEFAULT

        mBinding?.frameLayout1?.visibility = GONE
        mBinding?.frameLayout2?.visibility = GONE

        mBinding?.linearLayout3?.visibility = GONE
        mBinding?.linearLayout2?.visibility = VISIBLE
        mBinding?.textView21?.gravity = Gravity.CENTER
        //缺省状态，隐藏其余view
        mBinding?.redPackageProgressView?.visibility = GONE
        mBinding?.imageView25?.visibility = GONE
        mBinding?.imageView27?.visibility = GONE
        mBinding?.intimacyConnectView1?.visibility = GONE

        mBinding?.imageView9?.visibility = GONE
        mBinding?.stateLinearLayout5?.visibility = GONE
        mBinding?.stateTextView5?.visibility = GONE
        mBinding?.stateTextView4?.visibility = GONE

        //房主为运营家族成员或盟主，且房间类型不是11、19时，显示寻找男嘉宾入口
        if (RoomRepository.DranoLorState.currentRoom?.checkIsOwner(mSelf?.id) == true && (mSelf?.family?.ext?.isOperationsFamily() == true || mSelf?.is_league_leader() == true) && RoomRepository.DranoLorState.currentRoom?.show_type != 11 && RoomRepository.DranoLorState.currentRoom?.show_type != 19) {
            mBinding?.stateConstraintLayout2?.visibility = VISIBLE
            // As on the female side, only an idle button is relabelled and re-anchored after
            // DranoLorApiConstants.startAnchorId; a running countdown keeps its look.
            if (!mIsCountdown) {
                mBinding?.textView16?.text = "寻找男嘉宾"
                mBinding?.stateConstraintLayout2?.setBackgroundResource(ResourceIds.connectingBackground)
                mBinding?.imageView15?.visibility = VISIBLE
                mBinding?.textView16?.let {
                    val layoutParams = it.layoutParams as? LayoutParams
                    layoutParams?.startToEnd = DranoLorApiConstants.startAnchorId
                    layoutParams?.startToStart = LayoutParams.UNSET
                    mBinding?.textView16?.layoutParams = layoutParams
                }
            }
            stopAllSvga()
        }else{
            mBinding?.stateConstraintLayout2?.visibility = GONE
           stopAllSvga()
        }
    }

    //重置麦位信息和重新连接监听
    private fun resetTargetItem(bean: PublicLiveMicStateInfo) {
        val index = bean.mic_num ?: 0
        mSmallMicItemMap[index]?.resetData(index, bean)
        mSmallMicItemMap[index]?.setItemOperateListener(object :
            PublicLiveMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember?, bean: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(index, member, bean)
            }

            override fun onFillInfoClick(member: DranoLorMember?) {
                mOperateListener?.clickEdit(index, member)
            }
        })

        // Resetting a small seat also hides each intimacy view it belongs to: mic 4 joins only
        // pair 2, mic 6 only pair 3, and mic 5 sits in both.
        mBinding?.let {
            when (index) {
                4 -> it.intimacyConnectView2.visibility = GONE
                5 -> {
                    it.intimacyConnectView2.visibility = GONE
                    it.intimacyConnectView3.visibility = GONE
                }

                6 -> it.intimacyConnectView3.visibility = GONE
            }
        }
    }

    /**
     * The owner always sees the game row, reading 编辑游戏信息 when there is no game name and showing
     * the edit icon; other viewers see it only when a name exists, with the info icon. The
     * description view hides whenever the description is empty.
     */
    private fun showGameInfo(infoContent: LinearLayout?, gameInfoText: TextView?,
                             gameName: String?,
                             gameDescText: TextView?,
                             gameDesc: String?,
                             gameIconView: ImageView?, isOwner: Boolean) {
        if (isOwner) {
            infoContent?.makeVisible()

            gameInfoText?.text = gameName ?: "编辑游戏信息"
            gameIconView?.setImageResource(ResourceIds.gameEditIcon)
        } else {
            infoContent?.visibility = if (gameName.isNullish()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            gameInfoText?.text = gameName
            gameIconView?.setImageResource(ResourceIds.gameInfoIcon)

        }
        gameDescText?.visibility = if (gameDesc.isNullish()) {
            View.GONE
        } else {
         View.VISIBLE
        }
        gameDescText?.text = gameDesc
        // An empty listener still makes the row clickable, so taps on it end here instead of
        // reaching the views behind it.
        infoContent?.setOnClickListener { }
    }

    /**
     * Controls the hand-hold button between the two guests from their intimacy data. A missing
     * intimacy_ship returns without touching the button; otherwise it stays hidden unless
     * intimacy_relation is 1 and the signed-in user is one of the two guests.
     */
    private fun showGuestHandHoldButton(totalRelation: AllRelationWrapper?) {
        val ralrirelFriendBean = totalRelation?.relation_ship?.intimacy_ship ?: return

        val relation = ralrirelFriendBean.intimacy_relation
        if (relation != 1) {
            mBinding?.linearLayout1?.visibility = View.GONE
            return
        }

        val selfId = AuthSession.getUserId()
        val isSelfRelation = this.mMaleMember?.id == selfId || this.mFemaleMember?.id == selfId

        if (!isSelfRelation) {
            mBinding?.linearLayout1?.visibility = View.GONE
            return
        }

        val status = ralrirelFriendBean.hand_hold_status
        // hand_hold_status 1 shows 牵手中 and takes no taps, 3 hides the button, and any other value
        // shows 去牵手, whose tap invites the other guest.
        when (status) {
            1 -> {
                //holding
                mBinding?.linearLayout1?.visibility = View.VISIBLE
                mBinding?.textView19?.text = "牵手中"
                mBinding?.linearLayout1?.isClickable = false
            }
            3 -> {
                //hide button
                mBinding?.linearLayout1?.visibility = View.GONE
            }
            else -> {
                //show apply button
                mBinding?.linearLayout1?.visibility = View.VISIBLE
                mBinding?.textView19?.text = "去牵手"
                mBinding?.linearLayout1?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // The other guest is whichever seat the user is not on; a user on the
                        // female seat invites the male guest.
                        val member = if (mMaleMember?.id == selfId) mFemaleMember else mMaleMember
                        // 弹出邀请对话框
                        val targetMember = Member().also {
                            it.id = member?.id
                            it.nickname = member?.nickname
                            it.avatar = member?.avatar_url
                        }
                        showHandHoldApplyDialog(targetMember)
                    }
                })
            }
        }
    }

    /**
     * Fills the guests' game rows; only the bound branch of refreshGuestsRelation passes true. The
     * two modes use different description views (stateTextView4 and stateTextView1 against
     * stateTextView5 and stateTextView2) and move the female row between stateLinearLayout3 and
     * stateLinearLayout2, so the unused set is hidden first. Each row shows only when the room
     * asks for game info and is editable only by its own guest.
     */
    private fun showGuestsGameInfo(isVideoMode: Boolean) {
        if (isVideoMode) {
            mBinding?.stateTextView5?.visibility = View.GONE
            mBinding?.stateTextView2?.visibility = View.GONE
            mBinding?.stateLinearLayout2?.visibility = View.GONE
            if (mMaleMember != null) {
                if (DranoLorState.currentRoom?.isNeedShowGameInfo() == true) {
                    showGameInfo(
                        mBinding?.stateLinearLayout5,
                        mBinding?.textView20,
                        mMaleMember?.game_nickname,
                        mBinding?.stateTextView4,
                        mMaleMember?.show_sub_tags,
                        mBinding?.imageView24,
                        mMaleMember?.id == mSelf?.id
                    )
                } else {
                    mBinding?.stateLinearLayout5?.visibility = View.GONE
                    mBinding?.stateTextView4?.visibility = View.GONE
                }
            }
            if (mFemaleMember != null) {
                if (DranoLorState.currentRoom?.isNeedShowGameInfo() == true) {
                    showGameInfo(
                        mBinding?.stateLinearLayout3,
                        mBinding?.textView11,
                        mFemaleMember?.game_nickname,
                        mBinding?.stateTextView1,
                        mFemaleMember?.show_sub_tags,
                        mBinding?.imageView13,
                        mFemaleMember?.id == mSelf?.id
                    )
                } else {
                    mBinding?.stateLinearLayout3?.visibility = View.GONE
                    mBinding?.stateTextView1?.visibility = View.GONE
                }
            }
        } else {
            mBinding?.stateTextView4?.visibility = View.GONE
            mBinding?.stateTextView1?.visibility = View.GONE
            mBinding?.stateLinearLayout3?.visibility = View.GONE
            if (mMaleMember != null) {
                if (DranoLorState.currentRoom?.isNeedShowGameInfo() == true) {
                    showGameInfo(
                        mBinding?.stateLinearLayout5,
                        mBinding?.textView20,
                        mMaleMember?.game_nickname,
                        mBinding?.stateTextView5,
                        mMaleMember?.show_sub_tags,
                        mBinding?.imageView24,
                        mMaleMember?.id == mSelf?.id
                    )
                } else {
                    mBinding?.stateLinearLayout5?.visibility = View.GONE
                    mBinding?.stateTextView5?.visibility = View.GONE
                }
            }
            if (mFemaleMember != null) {
                if (DranoLorState.currentRoom?.isNeedShowGameInfo() == true) {
                    showGameInfo(
                        mBinding?.stateLinearLayout2,
                        mBinding?.textView10,
                        mFemaleMember?.game_nickname,
                        mBinding?.stateTextView2,
                        mFemaleMember?.show_sub_tags,
                        mBinding?.imageView12,
                        mFemaleMember?.id == mSelf?.id
                    )
                } else {
                    mBinding?.stateLinearLayout2?.visibility = View.GONE
                    mBinding?.stateTextView2?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Logs a hold_hands_entrance click and then shows the apply dialog for target; isSelfRelation
     * tells HandHoldResultCallback whether the user is one of the two guests. A null target
     * returns before anything is logged.
     */
    internal fun showHandHoldApplyDialog(target: Member?) {
        if (target == null) return
        val selfId = AuthSession.getUserId()
        val isSelfRelation = this.mMaleMember?.id == selfId || this.mFemaleMember?.id == selfId

        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(AnalyticsEvent(
                "mutual_click_template").apply {
                    put("\$title", "hold_hands_entrance")
                    put("\$element_content", "hold_hands_entrance")
                    put("mutual_object_id", "mic")
                })
        NavigatorHolder.showDialog(
                HandHoldApplyDialog.create(target,
                        "mic",
                        HandHoldResultCallback(isSelfRelation, this, target)))
    }

    // Switches the left relation buttons, icons, counters and text for the current room state.
    private fun showLeftRelationButton(isMale:Boolean,followImage:String?,text:String?,num:Int){
        // Each piece has a six-mic and a three-mic variant; only the matching one is shown, while
        // both text views below get the same text in either layout.
        if(isBlackRoom){
            mBinding?.frameLayout2?.visibility = View.VISIBLE
            mBinding?.frameLayout1?.visibility = View.GONE
            //点亮底部
            mBinding?.linearLayout3?.visibility = View.VISIBLE
            mBinding?.linearLayout2?.visibility = View.GONE
        }else{
            //要点亮的图标
            mBinding?.frameLayout2?.visibility = View.GONE
            mBinding?.frameLayout1?.visibility = View.VISIBLE
            //点亮底部
            mBinding?.linearLayout3?.visibility = View.GONE
            mBinding?.linearLayout2?.visibility = View.VISIBLE
        }
        // Hand-hold labels use the hand icons and hand avatars in both slots and ignore isMale and
        // followImage.
        if(text == "去牵手" || text == "牵手中"){
            //要点亮的图标
            mBinding?.imageView3?.setImageResource(R.drawable.ic_relation_hand)
            mBinding?.imageView4?.setImageResource(R.drawable.ic_relation_hand_alt)
            mBinding?.imageView16?.visibility = View.VISIBLE
            mBinding?.imageView16?.setImageResource(R.drawable.ic_relation_hand_avatar)
            mBinding?.imageView17?.visibility = View.VISIBLE
            mBinding?.imageView17?.setImageResource(R.drawable.ic_relation_hand_avatar)

        }else{
            //要点亮的图标
            mBinding?.imageView3?.setImageResource(if(isMale) R.drawable.ic_relation_male else R.drawable.ic_relation_female)
            mBinding?.imageView4?.setImageResource(if(isMale) R.drawable.ic_relation_male_alt else R.drawable.ic_relation_female_alt)
            // followImage loads only into the visible variant; with no image both avatar slots
            // hide.
            if(!followImage.isNullish()){
                if(isBlackRoom){
                    mBinding?.imageView17?.visibility = View.VISIBLE
                    ImageLoader.load(
                        mBinding?.imageView17,
                        followImage,
                    )
                }else{
                    mBinding?.imageView16?.visibility = View.VISIBLE
                    ImageLoader.load(mBinding?.imageView16, followImage,)
                }
            } else {
                mBinding?.imageView16?.visibility = View.GONE
                mBinding?.imageView17?.visibility = View.GONE
            }
        }
        mBinding?.textView1?.text = text
        mBinding?.textView2?.text = text

        // A positive num shows the counter badge for the current layout and writes both counter
        // texts; 0 or less hides both badges and blanks the texts.
        if (num > 0) {
            if (isBlackRoom) {
                mBinding?.imageView21?.visibility = View.VISIBLE
            } else {
                mBinding?.imageView20?.visibility = View.VISIBLE
            }
            if(isBlackRoom){
                mBinding?.textView7?.visibility = View.VISIBLE
            }else{
                mBinding?.textView6?.visibility = View.VISIBLE
            }
            mBinding?.textView6?.text = "$num"
            mBinding?.textView7?.text = "$num"
        } else {
            mBinding?.imageView20?.visibility = View.GONE
            mBinding?.imageView21?.visibility = View.GONE
            mBinding?.textView6?.visibility = View.GONE
            mBinding?.textView7?.visibility = View.GONE
            mBinding?.textView6?.text = ""
            mBinding?.textView7?.text = ""
        }
        // 加玩伴 never shows the counter, even with a positive num, because this check runs last.
        if(mBinding?.textView1?.text == "加玩伴"){
            mBinding?.imageView20?.visibility = View.GONE
            mBinding?.imageView21?.visibility = View.GONE
            mBinding?.textView6?.visibility = View.GONE
            mBinding?.textView7?.visibility = View.GONE
        }
    }

    /**
     * Right-side twin of showLeftRelationButton for the female guest: enable picks the on or off
     * icons, bannerUrl loads into the current layout's banner slot, and countdown drives the
     * badge. For example a pending CP request arrives as enable false with the gift icon and
     * CP申请中.
     */
    private fun showRightRelationButton(
        enable: Boolean, bannerUrl: String?, text: String, countdown: Int
    ) {
        if (isBlackRoom) {
            mBinding?.frameLayout4?.visibility = VISIBLE
            mBinding?.frameLayout3?.visibility = GONE

            mBinding?.linearLayout6?.visibility = VISIBLE
            mBinding?.linearLayout5?.visibility = GONE
        } else {
            mBinding?.frameLayout3?.visibility = VISIBLE
            mBinding?.frameLayout4?.visibility = GONE

            mBinding?.linearLayout6?.visibility = GONE
            mBinding?.linearLayout5?.visibility = VISIBLE
        }
        when (text) {
            "去牵手", "牵手中" -> {
                mBinding?.imageView5?.setImageResource(ResourceIds.holdHandIcon)
                mBinding?.imageView6?.setImageResource(ResourceIds.holdHandIconAlt)
                mBinding?.imageView18?.visibility = VISIBLE
                mBinding?.imageView18?.setImageResource(ResourceIds.iconPlaceholder)
                mBinding?.imageView19?.visibility = VISIBLE
                mBinding?.imageView19?.setImageResource(ResourceIds.iconPlaceholder)
            }

            else -> {
                if (enable) {
                    mBinding?.imageView5?.setImageResource(ResourceIds.micIconOn)
                    mBinding?.imageView6?.setImageResource(ResourceIds.micIconAltOn)
                } else {
                    mBinding?.imageView5?.setImageResource(ResourceIds.micIconOff)
                    mBinding?.imageView6?.setImageResource(ResourceIds.micIconAltOff)
                }
                // An empty banner URL hides both banner slots; otherwise only the slot for the
                // current layout loads it.
                if (isNullish(bannerUrl)) {
                    mBinding?.imageView18?.visibility = GONE
                    mBinding?.imageView19?.visibility = GONE
                } else {
                    if (isBlackRoom) {
                        mBinding?.imageView19?.visibility = VISIBLE
                        loadUrlDefault(mBinding?.imageView19, bannerUrl)
                    } else {
                        mBinding?.imageView18?.visibility = VISIBLE
                        loadUrlDefault(mBinding?.imageView18, bannerUrl)
                    }
                }
            }
        }
        mBinding?.textView3?.text = text
        mBinding?.textView4?.text = text

        // countdown works like num on the left: above 0 it shows the layout's badge and writes
        // both texts, otherwise both hide and clear.
        if (countdown > 0) {
            if (isBlackRoom) {
                mBinding?.imageView23?.visibility = VISIBLE
            } else {
                mBinding?.imageView22?.visibility = VISIBLE
            }
            if (isBlackRoom) {
                mBinding?.textView9?.visibility = VISIBLE
            } else {
                mBinding?.textView8?.visibility = VISIBLE
            }
            mBinding?.textView8?.text = "$countdown"
            mBinding?.textView9?.text = "$countdown"
        } else {
            mBinding?.imageView22?.visibility = GONE
            mBinding?.imageView23?.visibility = GONE
            mBinding?.textView8?.visibility = GONE
            mBinding?.textView9?.visibility = GONE
            mBinding?.textView8?.text = ""
            mBinding?.textView9?.text = ""
        }

        // The "add playmate" state never shows the countdown badge
        if (mBinding?.textView3?.text == "加玩伴") {
            mBinding?.imageView22?.visibility = GONE
            mBinding?.imageView23?.visibility = GONE
            mBinding?.textView8?.visibility = GONE
            mBinding?.textView9?.visibility = GONE
        }
    }

    /**
     * maleWaitPersonState true drives the female-recruit background, icon, timer and flag; false
     * drives the male ones. This does not cancel a running timer; startFemaleRecruitCountDown and
     * startRecruitCountDown stop the old one before calling it.
     */
    fun startCooldownPhase(remainingTime: Long, maleWaitPersonState: Boolean) {
        if (maleWaitPersonState) {
            mBinding?.findFemaleBackground?.setBackgroundResource(ResourceIds.cooldownBackground)
            mBinding?.imageView14?.visibility = GONE
            mFindFemaleCountdownTimer = FemaleCooldownCountDownTimer(remainingTime, this).also {
                it.start()
            }
            mIsFindFemaleCountdown = true
        } else {
            mBinding?.stateConstraintLayout2?.setBackgroundResource(ResourceIds.cooldownBackground)
            mBinding?.imageView15?.visibility = GONE
            mCountdownTimer = CooldownTimer(remainingTime, this).also {
                it.start()
            }
            mIsCountdown = true
        }
    }

    /**
     * Schedules the invite-to-family dialog for the member on mic 3. The delay is the configured
     * start second, 900 without config, minus the countdown, in ms: a countdown of 300 gives (900
     * - 300) * 1000 = 600000 ms. A countdown past the start second gives a negative delay and
     * nothing is scheduled, and an empty mic 3 schedules nothing.
     */
    private fun startGuestRewardTimer(countdown: Int) {
        val micIndex = 3
        val mDranoLorRoom = RoomRepository.currentRoom
        var mMemberInfo: DranoLorMember? = null
        mDranoLorRoom?.mic_areas?.find { it?.mic_num == micIndex }?.let {
            RoomRepository.currentRoom?.getMemberById(it.uid)?.let {
                mMemberInfo = it
            }
        }
        if (mDranoLorRoom != null && mMemberInfo != null) {
            mMemberInfo?.let { me ->
                val delayTs = ((getOnMicConfig()?.ld_invite_dlg_start_second ?: 900) - countdown) * 1000L
                if (delayTs < 0) {
                    return
                }
                LogFacade.info(TAG, "startGuestRewardTimer::delayTs::$delayTs")
                // The old timer is cancelled first so only the newest schedule can fire.
                showInviteJoinFamilyTimer?.cancel()
                showInviteJoinFamilyTimer = GuestRewardCountDownTimer(
                    delayTs, this,
                    me
                ).also { it.start() }
            }
        }
    }

    private fun stopGuestRewardTimer() {
        // Cancels and drops the pending invite timer; with none pending this does nothing.
        showInviteJoinFamilyTimer?.cancel()
        showInviteJoinFamilyTimer = null
    }

    // Shows or stops the looping red-packet mic guide animation
    private fun updateOnMicGuideView(isShow: Boolean) {
        if (isShow) {
            isShowingRedPacketGuide = true
            mBinding?.tvOnMicGuideTitle?.text = ""
            mBinding?.tvOnMicGuideDesc?.text = ""
            mBinding?.onMicGuide?.setmLoops(-1)
            mBinding?.onMicGuide?.showEffect("public_live_red_pacakge_mic_guide.svga", null)
        } else {
            isShowingRedPacketGuide = false
            mBinding?.onMicGuide?.stopEffect()
        }
    }

    /**
     * A room with show_type 10 only gets a toast. Otherwise a confirm dialog opens, and its button
     * asks the presenter for the status of the current room, whose id is read at tap time.
     */
    private fun transferToFamilyRoom() {
        val room: DranoLorRoom? = RoomRepository.getCurrentRoom()
        if ((null != room && room.show_type == 10)) {
            // KTV rooms cannot be moved to the family hall
            ToastUtils.showToast("KTV模式下不能进行跳转家族操作")
        } else {
            val currentFragment = NavigatorHolder.getCurrentFragment()
            currentFragment?.getChildFragmentManager()?.let {
                PublicLiveSingleBtnDialog.newInstance("跳转家族大厅", "是否转移至家族大厅，并且邀请房间所有用户进入家族大厅？", "确定转移") {
                    mPresenter?.fetchRoomStatus(RoomRepository.getCurrentRoom()?.id)
                }.show(it, "PublicLiveSingleBtnDialog")
            }
        }
    }

    /**
     * 绑定全部数据
     *
     * @param room          房间信息
     * @param isBlackRoom   是否黑色房
     * @param isRelationRefresh   是否重新刷新亲密度关系
     */
    fun bindAllData(room: DranoLorRoom?, isBlackRoom: Boolean, isFromSelf: Boolean, isRelationRefresh: Boolean) {

        // Compares with the previous layout kind, so the assignment of isBlackRoom must stay below
        // this check; MicRedPacketManager is asked again on the first bind and on every switch
        // between three-mic and six-mic.
        if (this.isBlackRoom != isBlackRoom || hasCheck.not()) {
            hasCheck = true
            //麦位类型变化，或还未校验时，主动校验一次
            MicRedPacketManager.checkShowDialog(0)
        }

        this.isBlackRoom = isBlackRoom

        // Bad mic data is reported but the bind goes on; with no mic areas no seat is touched, yet
        // the intimacy pairs, relations and guide below still run.
        if (room?.mic_areas.isNullOrEmpty()) {
            reportExceptionData(
                room?.id ?: "empty", room?.mode ?: -1, 0, false, "mic_areas is null or empty"
            )
        } else {
            // A three-mic room should send 3 areas and a six-mic room 6; a six-mic room sending 5
            // areas, or any area with mic_num 0 or null, is reported.
            val hasZeroMic = room?.mic_areas?.any { it.mic_num == null || it.mic_num == 0 } ?: false
            val expectedSize = if (isBlackRoom) 6 else 3
            if (room?.mic_areas?.size != expectedSize || hasZeroMic) {
                reportExceptionData(
                    room?.id ?: "empty",
                    room?.mode ?: -1,
                    room?.mic_areas?.size ?: -1,
                    hasZeroMic,
                    "mic_areas size is wrong or miss mic_nun"
                )
            }

            // The host seat shows the room leader only when the leader's mic state is mic 1; a
            // leader elsewhere or missing leaves the seat empty with 暂无主持.
            val hostUidFromMicArea = room?.ext?.leader?.id
            val hostMember = room?.getMemberById(hostUidFromMicArea)
            val leaderMicState = room?.getMicStateInfoByMemberId(hostUidFromMicArea)
            if (hostMember != null && leaderMicState?.mic_num == 1) {
                //主持人设置
                val avatarSvga = hostMember.brand?.svga_name
                val avatarSvgaPath = GiftResUtil.getSvgaFilePath(context, avatarSvga)
                // A frame animation name with no local file yet starts a download; the avatar is
                // still shown now with whatever path was found.
                if (avatarSvga.isNullOrEmpty().not() && avatarSvgaPath.isNullOrEmpty()) {
                    //下载头像框
                    SvgaDownloadChecker.downloadAvatarSvga(avatarSvga)
                }
                mBinding?.micAvatarView3?.setMember(hostMember)
                mBinding?.micAvatarView3?.showAvatarWithPath(hostMember?.avatar_url, avatarSvgaPath)
                mBinding?.textView23?.text = hostMember?.nickname ?: ""

                if (DranoLorState.getCurrentRoom()?.isNeedShowGameInfo() == true) {
                    //主持人游戏信息显示隐藏
                    showGameInfo(
                        mBinding?.stateLinearLayout4,
                        mBinding?.textView18,
                        hostMember?.game_nickname,
                        mBinding?.stateTextView3,
                        hostMember?.show_sub_tags,
                        mBinding?.imageView8,
                        hostMember?.id == mSelf?.id

                    )
                } else {
                    //主持人游戏信息隐藏
                    mBinding?.stateLinearLayout4?.gone()
                    mBinding?.stateTextView3?.gone()
                }
            } else {
                //显示空麦位
                mBinding?.micAvatarView3?.setMember(null)
                mBinding?.micAvatarView3?.showEmpty(ResourceIds.emptyMicIcon)
                mBinding?.textView23?.text = "暂无主持"
                mBinding?.stateLinearLayout4?.gone()
                mBinding?.stateTextView3?.gone()
            }
            //主持人是自己时显示主持人操作按钮，否则隐藏
            if (hostUidFromMicArea == AuthSession.getUserId()) {
                mBinding?.imageView7?.makeVisible()
                mBinding?.textView5?.makeVisible()
                when (room?.mode) {
                    20 -> {
                        if (room?.show_type == 19) {
                            mBinding?.imageView7?.gone()
                            mBinding?.textView5?.gone()
                        }
                        //黑色召集麦位显示逻辑
                        mBinding?.textView5?.text = "开黑召集"
                        mBinding?.textView24?.gone()
                        mBinding?.textView25?.gone()
                        mBinding?.textView25?.setOnClickListener(object :
                            NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                //跳转家族房
                                transferToFamilyRoom()
                            }
                        })
                        hideGuestRewardPoints()
                    }

                    24 -> {
                        mBinding?.imageView7?.gone()
                        mBinding?.textView5?.gone()
                        mBinding?.textView5?.text = "召集小姐姐"
                        mBinding?.textView24?.gone()
                        mBinding?.textView25?.gone()
                        if (room?.show_type == 11) {
                            mBinding?.textView24?.text = "关闭锁房"
                            mBinding?.imageView7?.gone()
                            mBinding?.textView5?.gone()
                        } else {
                            mBinding?.textView24?.text = "开启锁房"
                        }
                        mBinding?.textView24?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                //开启或关闭锁房
                                openOrCloseTraining()
                            }
                        })

                    }
                }
                //主持人操作按钮点击
                mBinding?.imageView7?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                    }
                })
            } else {
                mBinding?.imageView7?.gone()
                mBinding?.textView5?.gone()
            }

            //男嘉宾设置
            val maleMicCard = room?.mic_areas?.find { it.mic_num == 2 } //男嘉宾在麦位数据
            // The male seat is filled only when mic 2's uid matches a listed member; an empty uid
            // or an unknown member resets the seat.
            if (!isNullish(maleMicCard?.uid)) {
                val maleMember = room?.getMemberById(maleMicCard?.uid)
                if (maleMember != null) {
                    // The background changes only when the seat goes from empty to taken, so
                    // rebinding the same guest keeps whatever background was set later, such as
                    // the cleared one from the bound layout.
                    if (mMaleMember == null) mBinding?.frameLayout8?.setBackgroundResource(
                        ResourceIds.micBackground
                    )
                    mMaleMember = maleMember
                    mBinding?.imageView11?.visibility = View.GONE
                    mBinding?.micAvatarView2?.visibility = View.VISIBLE

                    mBinding?.imageView29?.visibility = if (maleMember.is_meng_new_b()) View.VISIBLE else View.GONE
                    mBinding?.imageView30?.visibility = if (maleMember.is_meng_new_b()) View.VISIBLE else View.GONE

                    val avatarSvga = maleMember?.brand?.svga_name



                    val avatarSvgaPath = GiftResUtil.getSvgaFilePath(
                        context,
                        maleMember?.brand?.svga_name
                    )
                    if (avatarSvga.isNullOrEmpty().not() && avatarSvgaPath.isNullOrEmpty()) {
                        //下载头像框
                        SvgaDownloadChecker.downloadAvatarSvga(avatarSvga)
                    }
                    mBinding?.micAvatarView2?.setMember(maleMember)
                    mBinding?.micAvatarView2?.showAvatarWithPath(maleMember?.avatar_url, avatarSvgaPath)
                    mBinding?.textView21?.text = maleMember?.nickname ?: ""
                    mBinding?.textView22?.text = maleMember?.nickname ?: ""
                    mBinding?.textView21?.typeface = Typeface.DEFAULT_BOLD
                    mBinding?.textView22?.typeface = Typeface.DEFAULT_BOLD
                    mBinding?.stateConstraintLayout2?.visibility = View.GONE
                    if (mSelf?.isFemale() == true && isBlackRoom.not() && (mSelf?.family_role == 5 || mSelf?.family_role == 4)) {
                        //自己是女生且家族角色为 5 或 4 时绑定红包进度条
                        mBinding?.redPackageProgressView?.bindData(maleMember)
                    } else {
                        mBinding?.redPackageProgressView?.visibility = View.GONE
                    }
                    //停止倒计时
                    stopCountDown()
                } else {
                    resetMaleUI()
                }
            } else {
                resetMaleUI()
            }
            //女嘉宾设置
            val femaleMicCard = room?.mic_areas?.find { it.mic_num == 3 }//女嘉宾在麦位数据
            // onFemaleMicChange runs only when the uid on mic 3 differs from the stored guest;
            // both null counts as no change.
            if (!(mFemaleMember?.id == femaleMicCard?.uid)) {
                onFemaleMicChange(femaleMicCard?.uid)
            }
            // The female seat follows the male rules: a mic 3 uid without a listed member resets
            // the seat.
            if (!isNullish(femaleMicCard?.uid)) {
                val femaleMember = room?.getMemberById(femaleMicCard?.uid)
                if (femaleMember != null) {
                    if (mFemaleMember == null) mBinding?.frameLayout7?.setBackgroundResource(
                        ResourceIds.micBackground
                    )
                    mFemaleMember = femaleMember
                    mBinding?.imageView10?.visibility = View.GONE
                    mBinding?.micAvatarView1?.visibility = View.VISIBLE

                    mBinding?.imageView1?.visibility = if (femaleMember.is_meng_new_b()) View.VISIBLE else View.GONE
                    mBinding?.imageView2?.visibility = if (femaleMember.is_meng_new_b()) View.VISIBLE else View.GONE


                    val gSvgaPathFemale = GiftResUtil.getSvgaFilePath(
                        context,
                        femaleMember?.brand?.svga_name
                    )
                    val svga_name = femaleMember?.brand?.svga_name
                    if (svga_name.isNullOrEmpty().not() && gSvgaPathFemale.isNullOrEmpty()) {
                        //下载头像框
                        SvgaDownloadChecker.downloadAvatarSvga(svga_name)
                    }

                    mBinding?.micAvatarView1?.setMember(femaleMember)
                    mBinding?.micAvatarView1?.showAvatarWithPath(femaleMember?.avatar_url, gSvgaPathFemale)
                    mBinding?.textView12?.text = femaleMember?.nickname
                    mBinding?.textView13?.text = femaleMember?.nickname
                    mBinding?.textView12?.typeface = Typeface.DEFAULT_BOLD
                    mBinding?.textView13?.typeface = Typeface.DEFAULT_BOLD
                    // A seated female ends the red-packet guide flag and stops the guide effect
                    // over her seat, hides the female recruit button and then stops its countdown.
                    isShowingRedPacketGuide = false
                    mBinding?.svgaImageView6?.stopEffect()
                    mBinding?.stateConstraintLayout1?.visibility = View.GONE

                    //停止倒计时
                    stopFemaleCountDown()

                } else {
                    resetFemaleUI()
                }
            } else {
                resetFemaleUI()

            }
            // With only one guest the seats go to the unconnected layout here; with both, the
            // layout is left to refreshGuestsRelation.
            if (mMaleMember == null && mFemaleMember != null) {
                //只有女嘉宾在麦上
                mBinding?.frameLayout7?.setBackgroundResource(ResourceIds.micBackground)
                adjustViewWhenConnect(false)
                showGuestsGameInfo(false)
            } else if (mMaleMember != null && mFemaleMember == null) {
                //只有男嘉宾在麦上
                adjustViewWhenConnect(false)
                showGuestsGameInfo(false)
                mBinding?.frameLayout8?.setBackgroundResource(ResourceIds.micBackground)
            }

            //嘉宾之间的亲密关系
            getGuestsRelation()
            //自己与嘉宾的亲密关系
            getMeAndGuestRelation()

            // The layout flag, not the area count, decides whether small seats are bound, and
            // bindSmallMicData takes isFromSelf as its recruit flag.
            if (isBlackRoom) {
                if (room != null) {
                    initSmallMicData()
                    bindSmallMicData(room, isFromSelf)
                }
                mBinding?.imageView26?.visibility = View.GONE
            } else {
                // Three-mic rooms hide the small seats at a 72dp avatar size and reset any seats
                // still in the map from an earlier six-mic bind; the guide icon shows only when
                // its config holds an icon.
                mBinding?.also {
                    //三麦隐藏小麦位
                    it.micItemView1.visibility = View.GONE
                    it.micItemView2.visibility = View.GONE
                    it.micItemView3.visibility = View.GONE
                    it.micItemView1.setAvatarSize(72.dp2px())
                    it.micItemView2.setAvatarSize(72.dp2px())
                    it.micItemView3.setAvatarSize(72.dp2px())
                    resetAllItem()
                    //三麦隐藏小麦位亲密关系
                    it.intimacyConnectView2.visibility = View.GONE
                    it.intimacyConnectView3.visibility = View.GONE
                    //引导配置显示与隐藏
                    val threeLiveRoomConfig =
                        (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.three_live_room_config
                    if (!isNullish(threeLiveRoomConfig?.three_live_room_step_guide_icon)) {
                        it.imageView26.visibility = View.VISIBLE
                        ImageLoader.loadImage(
                            it.imageView26,
                            threeLiveRoomConfig?.three_live_room_step_guide_icon
                        )
                    } else
                        it.imageView26.visibility = View.GONE
                }
            }
        }

        // Pairs get their members after the seats are bound: pair 1 from the two guests, pairs 2
        // and 3 from the bound data of the small seat views.
        mIntimacyMap.get(1)?.mLeftMember = mMaleMember
        mIntimacyMap.get(1)?.mRightMember = mFemaleMember

        mIntimacyMap.get(2)?.mLeftMember = mBinding?.micItemView1?.getBindData()
        mIntimacyMap.get(2)?.mRightMember = mBinding?.micItemView2?.getBindData()

        mIntimacyMap.get(3)?.mLeftMember = mBinding?.micItemView2?.getBindData()
        mIntimacyMap.get(3)?.mRightMember = mBinding?.micItemView3?.getBindData()

        if (isRelationRefresh) {
            //重新获取亲密关系
            refreshAllRelations()
        } else {
            //绑定亲密关系
            bindAllRelations()
        }

        // Every bind shows or stops the guide by MicRedPacketManager's current answer.
        if (MicRedPacketManager.checkShowOnMicGuide()) {
            updateOnMicGuideView(true)
        } else {
            updateOnMicGuideView(false)
        }
    }

    /**
     * Restarts the looping guide on svgaImageView6 when the flag says it should play but the
     * animation has stopped.
     */
    fun checkResumeFemaleRedPacketGuide() {
        if (isShowingRedPacketGuide) {
            mBinding?.svgaImageView6?.run {
                if (!isAnimating) {
                    setmLoops(-1)
                    showEffect("public_live_red_pacakge_mic_guide.svga", null)
                }
            }
        }
    }

    /**
     * Screen y of the male seat frame's vertical centre: a frame whose top is at 500 px and height
     * is 120 px gives 560. Without a binding it returns 0.
     */
    fun getAvatarTop(): Int {
        val location = IntArray(2)
        mBinding?.frameLayout8?.getLocationOnScreen(location)
        return location[1] + ((mBinding?.frameLayout8?.height ?: 0) / 2)
    }

    /**
     * Seat views for outside callers: female (mic 3), male (mic 2) and owner here, then the small
     * seats for mics 4, 5 and 6.
     */
    val femaleAvatar: View?
        get() = mBinding?.micAvatarView1

    val maleAvatar: View?
        get() = mBinding?.micAvatarView2

    val ownerAvatar: View?
        get() = mBinding?.micAvatarView3

    val mic4View: PublicLiveMicItemView?
        get() = mBinding?.micItemView1

    val mic5View: PublicLiveMicItemView?
        get() = mBinding?.micItemView2

    val mic6View: PublicLiveMicItemView?
        get() = mBinding?.micItemView3

    /**
     * Finds a visible intimacy view whose pet has petId and returns its spine view's screen point
     * shifted 36dp right and 20dp down, or null when none matches. The loop does not stop at a
     * match, so the last match in map order wins.
     */
    fun findPetPosition(petId: Int) = mIntimacyMap.run {
        var pair: Pair<Int, Int>? = null
        for (o in this) {
            val connectView = o.value
            val intimacyData = connectView?.intimacyData
            LogFacade.info(
                TAG, "findPetPosition" +
                        "::index:${o.key}" +
                        "::petId:${petId}" +
                        ",intimacyData:${intimacyData?.pet?.pet_id}" +
                        ",uids:${intimacyData?.uids}" +
                        ",leftMember:${connectView?.mLeftMember?.id}" +
                        ",rightMember:${connectView?.mRightMember?.id}"
            )
            if (connectView != null && connectView.visibility == View.VISIBLE) {
                if (intimacyData?.pet?.pet_id == petId) {
                    val location = IntArray(2)
                    connectView.spineView?.getLocationOnScreen(location)
                    pair =
                        Pair(location[0] + 36.dp2px(), location[1] + 20.dp2px())
                }
            }
        }
        pair
    }

    /**
     * Hides the buff on each small seat bound to memberId; seats with no bound id are skipped, so
     * a null memberId matches nothing.
     */
    fun hiddenBuff(memberId: String?) {
        for (o in mSmallMicItemMap) {
            if (!o.value?.bindData?.id.isNullish()) {
                if (o.value?.bindData?.id == memberId) {
                    o.value?.hiddenBuff()
                }
            }
        }
    }

    fun onMaleMemberRedPackageProgressChange(member: Member?) {
        // Only a female viewer with family role 5 or 4 sees the male's red package progress
        if (mMaleMember?.id != member?.id || mSelf?.isFemale != true || isBlackRoom || (mSelf?.family_role != 5 && mSelf?.family_role != 4)) {
            mBinding?.redPackageProgressView?.visibility = View.GONE
        } else {
            // On a match the new carry_award is copied into the stored male member before
            // rebinding, so the stored member stays current.
            mMaleMember?.carry_award = member?.carry_award
            mBinding?.redPackageProgressView?.bindData(mMaleMember)
        }
    }

    /**
     * On reattach, shows the family reward hint again when it was requested for the female guest
     * still seated and its row is hidden.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mFemaleMember != null) {
            if (mFemaleNeedShowRewardGuideId != null && mFemaleNeedShowRewardGuideId == mFemaleMember?.id) {
                if (mBinding?.stateLinearLayout1?.visibility == GONE) {
                    checkShowGuestRewardPoints(mFemaleMember?.id)
                }
            }
        }
    }

    /**
     * Only the room owner asks for tips, and only until mCloseWarning is set; WarningTipsCallback
     * takes the answer.
     */
    fun checkWarningTips() {
        val room = DranoLorState.currentRoom
        if (room != null && room.checkIsOwner(AuthSession.userId) && !mCloseWarning) {
            RetrofitProvider.create(DranoLorApi::class.java).getPublicLiveWarningTips("live_room").request {
                onSuccess(WarningTipsCallback(this@PublicLiveThreeMicContainer))
            }
        }
    }

    /**
     * Type 1 is the female recruit and any other value the male. The countdown starts from the
     * server's limit_deadline in seconds with no cooldown; a missing deadline gives 0, which
     * starts no timer. An open result dialog is refreshed, otherwise one opens for this type.
     */
    override fun onRecruitStarted(result: SayHiResultBean?, type: Int) {
        if (type == 1) {
            mFemaleRecruitActive = true
            startFemaleRecruitCountDown(result?.limit_deadline ?: 0L, 0)
        } else {
            mMaleRecruitActive = true
            startRecruitCountDown(result?.limit_deadline ?: 0L, 0)
        }
        if (mRecruitResultDialog?.isAdded == true) {
            mRecruitResultDialog?.refreshData()
        } else {
            showRecruitResultDialog(type)
        }
    }

    /**
     * A failed start still brings up the result dialog, refreshed in place if it is already open.
     */
    override fun onRecruitFailed(type: Int) {
        if (mRecruitResultDialog?.isAdded == true) {
            mRecruitResultDialog?.refreshData()
        } else {
            showRecruitResultDialog(type)
        }
    }

    /**
     * Stores the server count for a side that is recruiting; reaching a positive limit ends the
     * countdown early and fetches the summary. For example count 10 with limit 10 stops the timer,
     * while a limit of 0 never does. Counts for a side that is not recruiting are dropped, and the
     * open dialog is refreshed in every case.
     */
    fun onHiRecommendReceived(count: Int, limit: Int, female: Boolean) {
        if (female) {
            if (mIsFindFemaleCountdown && mFemaleRecruitActive) {
                mFemaleRecruitCount = count
                if (limit > 0 && count >= limit) {
                    stopFemaleCountDown()
                    fetchSummaryAndDecide(true)
                }
            }
        } else {
            if (mIsCountdown && mMaleRecruitActive) {
                mRecruitCount = count
                if (limit > 0 && count >= limit) {
                    stopCountDown()
                    fetchSummaryAndDecide(false)
                }
            }
        }
        mRecruitResultDialog?.refreshData()
    }

    /**
     * Only this container itself turning GONE stops both timers; INVISIBLE, or a change on a
     * parent view, leaves them running.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView == this) {
            if (visibility == GONE) {
                stopCountDown()
                stopFemaleCountDown()
            }
        }
    }

    /**
     * Hides the hint, cancels the pending invite timer and forgets the shared guide id, so a
     * reattach does not show it again.
     */
    fun hideGuestRewardPoints() {
        mBinding?.stateLinearLayout1?.setVisibility(View.GONE)
        stopGuestRewardTimer()
        mFemaleNeedShowRewardGuideId = null
    }

    /**
     * Passes destroy on to the intimacy views in the map; timers and small seats are not touched
     * here.
     */
    fun onDestroy() {
        for (o in mIntimacyMap) {
            o.value?.onDestroy()
        }
    }

    /**
     * For each speaking id, starts the speak effect on every seat that id holds: a guest only with
     * mic open, the leader only when on mic 1 with mic open, and any small seat bound to that id.
     * The leader lookups are repeated for each id.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        for (id in speakIds) {
            if (id == mMaleMember?.id) {
                if (mMaleMember?.isMicOpen == true) {
                    mBinding?.micAvatarView2?.startSpeakSound()
                }
            }
            if (id == mFemaleMember?.id) {
                if (mFemaleMember?.isMicOpen == true) {
                    mBinding?.micAvatarView1?.startSpeakSound()
                }
            }
            val ownerId = DranoLorState.currentRoom?.ext?.leader?.id
            val micList =
                DranoLorState.currentRoom?.getMicStateInfoByMemberId(ownerId)
            val ownerMember = DranoLorState.currentRoom?.getMemberById(ownerId)
            if (id == ownerId) {
                if (micList?.mic_num == 1 && ownerMember?.isMicOpen == true) {
                    mBinding?.micAvatarView3?.startSpeakSound()
                }
            }
            for (mic in mSmallMicItemMap) {
                if (mic.value?.bindData?.id == id) {
                    mic.value?.notifySoundEffect()
                }
            }
        }
    }

    /**
     * Plays the add-friend effect between the two guests when both are seated and sender and
     * receiver are both among them; any other message is routed by receiver to maleCallback,
     * femaleCallback or other and returns. A null message does nothing.
     */
    fun playAddFriendMicSvga(cmdMsg: DranoLorRoomMsg?, maleCallback: (() -> Unit)?, femaleCallback: (() -> Unit)?, other: (() -> Unit)?) {
        if (cmdMsg == null) {
            return
        }
        if (mMaleMember == null || mFemaleMember == null || (cmdMsg.sender?.id != mMaleMember?.id && cmdMsg.sender?.id != mFemaleMember?.id) || (cmdMsg.receiver?.id != mMaleMember?.id && cmdMsg.receiver?.id != mFemaleMember?.id)) {
            if (cmdMsg.receiver?.id == mMaleMember?.id) {
                maleCallback?.invoke()
            } else if (cmdMsg.receiver?.id == mFemaleMember?.id) {
                femaleCallback?.invoke()
            } else {
                other?.invoke()
            }
            return
        }
        // The sender's side shoots toward the other seat; 2000 ms later, if both guests are still
        // seated, a heart plays (svgaImageView1 after a male sender, svgaImageView2 after a female
        // one) and, when is_friend is true, the centre heart as well.
        if (cmdMsg.sender?.id == mMaleMember?.id) {
            mBinding?.svgaImageView4?.showEffect("level_2_qbt_shot_to_right.svga", null)
            Threads.runOnMainDelayed(2000) {
                if (mMaleMember != null && mFemaleMember != null) {
                    mBinding?.svgaImageView1?.showEffect("mic_avatar_heart.svga", null)
                    if (cmdMsg.is_friend == true) {
                        mBinding?.svgaImageView5?.showEffect("three_person_room_mic_heart.svga", null)
                    }
                }
            }
        } else if (cmdMsg.sender?.id == mFemaleMember?.id) {
            mBinding?.svgaImageView3?.showEffect("level_2_qbt_shot_to_left.svga", null)
            Threads.runOnMainDelayed(2000) {
                if (mMaleMember != null && mFemaleMember != null) {
                    mBinding?.svgaImageView2?.showEffect("mic_avatar_heart.svga", null)
                    if (cmdMsg.is_friend == true) {
                        mBinding?.svgaImageView5?.showEffect("three_person_room_mic_heart.svga", null)
                    }
                }
            }
        }
    }

    /**
     * Asks again for both guest relations, and in the six-mic layout also for each small seat's
     * hand-hold state.
     */
    fun refreshAllRelation() {
        getGuestsRelation()
        getMeAndGuestRelation()
        if (isBlackRoom) {
            checkSmallMicHandHold()
        }
    }

    /**
     * Sorts the guest-to-guest answer into three layouts. normal_ship 3 with intimacy_relation 0
     * highlights the seats without connecting them; normal_ship 3 with any other intimacy value,
     * null included, switches to the bound layout, sets up the shared hand-hold button and reloads
     * all intimacy pairs; anything else shows the plain layout. The hand-hold row is hidden and
     * mGuestsIsBind cleared first, and only the bound branch sets them again.
     */
    override fun refreshGuestsRelation(data: AllRelationWrapper?) {
        val lastBind = mGuestsIsBind
        mGuestsIsBind = false
        mBinding?.linearLayout1?.isGone = true
        if (data?.relation_ship?.normal_ship == 3) {
            if (data.relation_ship?.intimacy_ship?.intimacy_relation == 0) {
                //亲密度
                refreshAvatarUI()
                adjustViewWhenConnect(false)
                showGuestsGameInfo(false)
                mBinding?.imageView25?.isGone = false
                mBinding?.imageView27?.isGone = true
                mBinding?.intimacyConnectView1?.isGone = true
                mBinding?.imageView9?.isGone = true
                // Leaving the bound state (true before, false now) asks for both relations again,
                // so the self-to-guest buttons hidden while bound come back.
                if (lastBind) {
                    refreshAllRelation()
                }
                return
            } else {
                //羁绊
                mGuestsIsBind = true
                adjustViewWhenConnect(true)
                showGuestsGameInfo(true)
                mBinding?.imageView25?.isGone = true
                mBinding?.imageView27?.isGone = false
                mBinding?.imageView9?.isGone = false
                // Background resource 0 removes the seat frames in the bound layout.
                mBinding?.frameLayout8?.setBackgroundResource(0)
                mBinding?.frameLayout7?.setBackgroundResource(0)
                mBinding?.frameLayout1?.isGone = true
                mBinding?.frameLayout2?.isGone = true
                mBinding?.linearLayout3?.isGone = true
                mBinding?.micPlaceholder?.isGone = false
                mBinding?.frameLayout3?.isGone = true
                mBinding?.frameLayout4?.isGone = true
                mBinding?.linearLayout6?.isGone = true
                mBinding?.linearLayout5?.isGone = false
                data.let {
                    showGuestHandHoldButton(it)
                }
                refreshAllRelations()
                return
            }
        } else {
            refreshAvatarUI()
            adjustViewWhenConnect(false)
            showGuestsGameInfo(false)
            mBinding?.imageView25?.isGone = true
            mBinding?.imageView27?.isGone = true
            mBinding?.intimacyConnectView1?.isGone = true
            mBinding?.imageView9?.isGone = true
            // Same as above: dropping out of the bound state asks for both relations again.
            if (lastBind) {
                refreshAllRelation()
            }
            return
        }
    }

    /**
     * Passing false makes the next bindAllData run the red-packet dialog check again.
     */
    fun setHasCheck(hasCheck: Boolean) {
        this.hasCheck = hasCheck
    }

    fun setItemOperateListener(mOperateListener: DranoLorMemberListener?) {
        this.mOperateListener = mOperateListener
    }

    /**
     * While the guests are bound every self-to-guest button hides. A male user gets the right
     * button about the female guest, anyone else the left button about the male guest. Checks run
     * in order: without normal_ship 3, state 100 gives 已申请 and anything else 加玩伴; with normal_ship
     * 3 but no intimacy_relation 1 to 4, state 101 gives CP申请中 and anything else 组CP;
     * intimacy_relation 1 gives 去牵手 for hand_hold_status 0 and 牵手中 for 1; every other case hides
     * the button.
     */
    override fun refreshMeAndGuestRelation(relationWrapper: AllRelationWrapper?) {
        mRelationWrapper = relationWrapper;

        if (mGuestsIsBind) {
            mBinding?.frameLayout1?.visibility = View.GONE
            mBinding?.frameLayout3?.visibility = View.GONE
            mBinding?.frameLayout4?.visibility = View.GONE
            mBinding?.linearLayout6?.visibility = View.GONE
            mBinding?.linearLayout5?.visibility = View.VISIBLE
            mBinding?.frameLayout2?.visibility = View.GONE
            mBinding?.linearLayout3?.visibility = View.GONE
            mBinding?.linearLayout2?.visibility = View.VISIBLE
            return
        }
        val originalIntimacyRelation = relationWrapper?.relation_ship?.intimacy_ship?.intimacy_relation;
        if (mSelf?.isMale == true) {
            mBinding?.frameLayout1?.visibility = View.GONE
            mBinding?.frameLayout2?.visibility = View.GONE
            mBinding?.linearLayout3?.visibility = View.GONE
            mBinding?.linearLayout2?.visibility = View.VISIBLE
            val isOne = relationWrapper?.relation_ship?.normal_ship == 3;
            if (!isOne) {
                when (relationWrapper?.relation_ship?.state) {
                    100 -> {
                        showRightRelationButton(false, bannerUrl = null, text = "已申请", countdown = 0)
                    }

                    110 -> {
                        showRightRelationButton(true, bannerUrl = null, text = "加玩伴", countdown = 0)
                    }

                    else -> {
                        showRightRelationButton(true, bannerUrl = null, text = "加玩伴", countdown = 0)
                    }
                }
                return
            }
            // Example: normal_ship 3, intimacy_relation null and state 101 show the disabled CP申请中
            // button, drawn only after getCpGiftInfo answers, with the gift icon as banner.
            if (relationWrapper?.relation_ship?.normal_ship == 3 && !listOf(1, 2, 3, 4).contains(originalIntimacyRelation)) {
                when (relationWrapper?.relation_ship?.state) {
                    101 -> {
                        getCpGiftInfo {
                            showRightRelationButton(false, bannerUrl = it?.icon_url, text = "CP申请中", countdown = 0)
                        }
                    }

                    else -> {
                        showRightRelationButton(true, bannerUrl = null, text = "组CP", countdown = 0)
                    }
                }
                return
            }
            val isBind = originalIntimacyRelation == 1 && relationWrapper?.relation_ship?.intimacy_ship?.hand_hold_status == 0
            val intimacyType = originalIntimacyRelation == 1 && relationWrapper?.relation_ship?.intimacy_ship?.hand_hold_status == 1
            if (isBind) {
                if (!mGuestsIsBind) {
                    showRightRelationButton(true, bannerUrl = null, text = "去牵手", countdown = 0)
                }
                return
            }

            if (intimacyType) {
                if (!mGuestsIsBind) {
                    showRightRelationButton(false, bannerUrl = null, text = "牵手中", countdown = 0)
                }
                return
            }
            // intimacy_relation 2, 3 or 4, or 1 with a hand_hold_status other than 0 or 1, reaches
            // here and hides the right button.
            mBinding?.frameLayout3?.visibility = View.GONE
            mBinding?.frameLayout4?.visibility = View.GONE
            mBinding?.linearLayout6?.visibility = View.GONE
            mBinding?.linearLayout5?.visibility = View.VISIBLE
        } else {
            mBinding?.frameLayout3?.visibility = View.GONE
            mBinding?.frameLayout4?.visibility = View.GONE
            mBinding?.linearLayout6?.visibility = View.GONE
            mBinding?.linearLayout5?.visibility = View.VISIBLE
            val intimacyRelation = relationWrapper?.relation_ship?.intimacy_ship?.intimacy_relation;
            val isOne = relationWrapper?.relation_ship?.normal_ship == 3;
            if (!isOne) {
                when (relationWrapper?.relation_ship?.state) {
                    100 -> {
                        showLeftRelationButton(false, followImage = null, text = "已申请", num = 0)
                    }

                    110 -> {
                        showLeftRelationButton(true, followImage = null, text = "加玩伴", num = 0)
                    }

                    else -> {
                        showLeftRelationButton(true, followImage = null, text = "加玩伴", num = 0)
                    }
                }
                return
            }
            if (relationWrapper?.relation_ship?.normal_ship == 3
                && !listOf(1, 2, 3, 4).contains(
                    intimacyRelation
                )
            ) {
                when (relationWrapper?.relation_ship?.state) {
                    101 -> {
                        getCpGiftInfo {
                            showLeftRelationButton(false, followImage = it?.icon_url, text = "CP申请中", num = 0)
                        }
                    }

                    else -> {
                        showLeftRelationButton(true, followImage = null, text = "组CP", num = 0)
                    }
                }
                return
            }
            val isBind = intimacyRelation == 1 && relationWrapper?.relation_ship?.intimacy_ship?.hand_hold_status == 0
            val intimacyType = intimacyRelation == 1 && relationWrapper?.relation_ship?.intimacy_ship?.hand_hold_status == 1
            if (isBind) {
                if (!mGuestsIsBind) {
                    showLeftRelationButton(true, followImage = null, text = "去牵手", num = 0)
                }
                return
            }
            if (intimacyType) {
                if (!mGuestsIsBind) {
                    showLeftRelationButton(false, followImage = null, text = "牵手中", num = 0)
                }
                return
            }
            // Same fall-through for the left side: no matching case hides the left button.
            mBinding?.frameLayout1?.visibility = View.GONE
            mBinding?.frameLayout2?.visibility = View.GONE
            mBinding?.linearLayout3?.visibility = View.GONE
            mBinding?.linearLayout2?.visibility = View.VISIBLE
        }
    }

    /**
     * Writes show_type into the current room so later checks in resetFemaleUI, resetMaleUI and
     * openOrCloseTraining see it, and relabels the lock toggle: 11 gives 关闭锁房, any other value
     * 开启锁房.
     */
    override fun refreshTrainingState(showType: Int) {
        RoomRepository.currentRoom?.let {
            it.show_type = showType;
        }
        if (showType == 11) {
            mBinding?.textView24?.text = "关闭锁房";
        } else {
            mBinding?.textView24?.text = "开启锁房";
        }
    }

    /**
     * Calls releaseGtv on every small seat in the map; an empty map does nothing.
     */
    fun releaseGtv() {
        val iterator: Iterator<Map.Entry<Int?, PublicLiveMicItemView?>?> = mSmallMicItemMap.entries.iterator()
        while (iterator.hasNext()) { //遍历map中的麦位微件
            val node: Map.Entry<Int?, PublicLiveMicItemView?>? = iterator.next()
            val smallMicItemView: PublicLiveMicItemView? = node!!.value
            smallMicItemView?.releaseGtv()
        }
    }

    /**
     * Requests both recruit summaries, "0" for male and "1" for female, each answer going to its
     * own side's handler; only success is handled here.
     */
    fun restoreRecruitState() {
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .getHiSummary("0")
            .request {
                onSuccess(MaleRecruitSummaryHandler(this@PublicLiveThreeMicContainer))
            }
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .getHiSummary("1")
            .request {
                onSuccess(FemaleRecruitSummaryHandler(this@PublicLiveThreeMicContainer))
            }
    }

    /**
     * Order matters: the binding and presenter must exist before initListener and getCpGiftInfo,
     * which read them, and getCpGiftInfo with an empty callback only fills the gift cache. The
     * guide observer keeps updateOnMicGuideView in step with MicRedPacketManager. The intimacy
     * pairs get their views here, while the small seat map starts empty.
     */
    init {
        mBinding = PublicLiveThreeMicContainerBinding.inflate(LayoutInflater.from(context), this, true)

        mSelf = AuthSession.getStore().getSelf()
        mPresenter = GuestRelationPresenter(this, DranoLorRepository())

        mBinding?.micAvatarView3?.setPadding(0, 0)

        mBinding?.micAvatarView3?.setAvatarMargin(7.dp2px(), 4.dp2px())
        mBinding?.micAvatarView3?.setMicEffectPadding(8.dp2px(), 8.dp2px())

        mBinding?.micAvatarView2?.setAvatarMargin(13.dp2px(), 5.dp2px())
        mBinding?.micAvatarView1?.setAvatarMargin(13.dp2px(), 5.dp2px())

        mBinding?.svgaExpressionView2?.setExpressionAndResultSize(48.dp2px(), 48.dp2px())
        mBinding?.svgaExpressionView3?.setExpressionAndResultSize(72.dp2px(), 72.dp2px())
        mBinding?.svgaExpressionView1?.setExpressionAndResultSize(72.dp2px(), 72.dp2px())
        initListener()
        getCpGiftInfo { }
        MicRedPacketManager.addGuideObserver { show -> updateOnMicGuideView(show) }
        mIntimacyMap[1] = mBinding?.intimacyConnectView1
        mIntimacyMap[2] = mBinding?.intimacyConnectView2
        mIntimacyMap[3] = mBinding?.intimacyConnectView3
        mSmallMicItemMap = hashMapOf<Int, PublicLiveMicItemView?>()
    }

    /**
     * Shows the buff on each small seat bound to memberId; the guest and host seats are not
     * covered, and seats with no bound id are skipped.
     */
    fun showBuff(memberId: String?, bean: SkillBuffBean?) {
        for (entry in mSmallMicItemMap.entries) {
            if (!entry.value?.bindData?.id.isNullish() && entry.value?.bindData?.id == memberId) {
                entry.value?.showBuff(bean)
            }
        }
    }

    /**
     * Acts when no female guest is seated or guideId is hers, and only for the owner whose own
     * family is not self-created. The id goes into the companion so onAttachedToWindow can show
     * the hint again.
     */
    fun showGuestRewardPoints(guideId: String?) {
        if (mFemaleMember == null || guideId == mFemaleMember?.id) {
            val isOwner = DranoLorState.getCurrentRoom()?.checkIsOwner(mSelf?.id) == true
            if (isOwner && AuthSession.getStore().getSelf()?.family?.ext?.isSelfCreateFamily != true) {
                mFemaleNeedShowRewardGuideId = guideId
                checkShowGuestRewardPoints(guideId)
            }
        }
    }

    /**
     * Plays on the first matching big seat: the leader, only if listed as a member, then the male
     * guest, then the female. Small seats are checked separately, so an id found on a big seat and
     * on a small seat plays on both.
     */
    fun showRandomExpression(targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String?) {
        val leaderId = DranoLorState.getCurrentRoom()?.ext?.leader?.id
        if (DranoLorState.getCurrentRoom()?.getMemberById(leaderId) != null && targetId == leaderId) {
            mBinding?.svgaExpressionView2?.showRandomExpression(svgaName, resultResId, gifUrl)
        } else if (targetId == mMaleMember?.id) {
            mBinding?.svgaExpressionView3?.showRandomExpression(svgaName, resultResId, gifUrl)
        } else if (targetId == mFemaleMember?.id) {
            mBinding?.svgaExpressionView1?.showRandomExpression(svgaName, resultResId, gifUrl)
        }
        for (entry in mSmallMicItemMap.entries) {
            if (!entry.value?.bindData?.id.isNullish() && entry.value?.bindData?.id == targetId) {
                entry.value?.showRandomExpression(svgaName, resultResId, gifUrl)
            }
        }
    }

    /**
     * Closes any dialog with the same tag and shows a new one built from count as a string;
     * mRecruitResultDialog tracks it until dismissed. Callers here pass 0 for the male recruit and
     * 1 for the female. Without a current fragment nothing happens.
     */
    fun showRecruitResultDialog(count: Int) {
        NavigatorHolder.getCurrentFragment()?.childFragmentManager?.let { fragmentManager ->
            val fragment: BaseDialogFragment? = fragmentManager.findFragmentByTag("RecruitResultDialog") as? RecruitResultDialog
            fragment?.dismissAllowingStateLoss()
            val recruitResultDialog = RecruitResultDialog.newInstance(count.toString())
            recruitResultDialog.onDismissListener = { mRecruitResultDialog = null }

            // Recruiting again from the dialog reuses the recruit type it was opened with.
            recruitResultDialog.onRecruitClick = { mPresenter?.startRecruit(count) }
            mRecruitResultDialog = recruitResultDialog
            recruitResultDialog.show(fragmentManager, "RecruitResultDialog")
        }
    }

    /**
     * Male countdown from a deadline alone; a null deadline becomes 0, which starts no timer.
     */
    fun startCountDown(limitDeadline: Long?) {
        startRecruitCountDown(limitDeadline ?: 0, 0)
    }

    /**
     * Stops any female timer, then turns second-based deadlines into ms left against server time.
     * Example: now 10_000_500 ms and limitDeadline 10_045 give (10_045 - 10_000) * 1000 = 45000 ms
     * of recruiting. Recruiting wins over cooldown; when both are 0 or past, no timer runs and the
     * flag stays false.
     */
    fun startFemaleRecruitCountDown(limitDeadline: Long, cooldownDeadline: Long) {
        stopFemaleCountDown()
        val now = ServerClock.now()
        val timeLeft = ((limitDeadline - now / 1000) * 1000).coerceAtLeast(0)
        val cooldownLeft = ((cooldownDeadline - now / 1000) * 1000).coerceAtLeast(0)
        when {
            timeLeft > 0 -> {
                //招募中
                mFemaleRecruitCount = 0
                mBinding?.imageView14?.visibility = View.GONE
                mFindFemaleCountdownTimer = FemaleRecruitCountDownTimer(timeLeft)
                mFindFemaleCountdownTimer?.start()
                mIsFindFemaleCountdown = true
            }
            cooldownLeft > 0 -> {
                startCooldownPhase(cooldownLeft, true)
            }
        }
    }

    /**
     * Female counterpart of startCountDown; a null deadline starts no timer.
     */
    fun startFindFemaleCountDown(limitDeadline: Long?) {
        startFemaleRecruitCountDown(limitDeadline ?: 0, 0)
    }

    /**
     * Male counterpart of startFemaleRecruitCountDown, with the same ms arithmetic and the same
     * priority of recruit over cooldown.
     */
    fun startRecruitCountDown(limitDeadline: Long, cooldownDeadline: Long) {
        stopCountDown()
        val now = ServerClock.now()
        val timeLeft = ((limitDeadline - now / 1000) * 1000).coerceAtLeast(0)
        val cooldownLeft = ((cooldownDeadline - now / 1000) * 1000).coerceAtLeast(0)
        when {
            timeLeft > 0 -> {
                //招募中
                mRecruitCount = 0
                mBinding?.imageView15?.visibility = View.GONE
                mCountdownTimer = MaleRecruitCountDownTimer(timeLeft)
                mCountdownTimer?.start()
                mIsCountdown = true
            }
            cooldownLeft > 0 -> {
                startCooldownPhase(cooldownLeft, false)
            }
        }
    }

    /**
     * Stops the five guest effect views that playAddFriendMicSvga uses; the guide animations keep
     * running.
     */
    fun stopAllSvga() {
        mBinding?.svgaImageView3?.stopEffect()
        mBinding?.svgaImageView4?.stopEffect()
        mBinding?.svgaImageView5?.stopEffect()
        mBinding?.svgaImageView2?.stopEffect()
        mBinding?.svgaImageView1?.stopEffect()
    }

    /**
     * With no timer running this only clears the flag.
     */
    fun stopCountDown() {
        mCountdownTimer?.cancel()
        mCountdownTimer = null
        mIsCountdown = false
    }

    /**
     * With no timer running this only clears the flag.
     */
    fun stopFemaleCountDown() {
        mFindFemaleCountdownTimer?.cancel()
        mFindFemaleCountdownTimer = null
        mIsFindFemaleCountdown = false
    }

    /**
     * Ticks once a second until timeLeft runs out.
     */
    inner class FemaleRecruitCountDownTimer(timeLeft: Long) : CountDownTimer(timeLeft, 1000) {
        override fun onFinish() {
            // Both deadlines are 0, so both remainders clamp to 0 and neither branch runs. This
            // only stops the timer and clears the flag. The count survives, because it is reset
            // only when a new recruit phase starts. The result opens for the female recruit, type 1.
            startFemaleRecruitCountDown(0, 0)
            showRecruitResultDialog(1)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Stores whole seconds elapsed against 60: with 30500 ms left it stores 60 - 30 = 30.
            mFemaleRecruitCount = 60 - (millisUntilFinished / 1000).toInt()
        }
    }

    /**
     * Ticks once a second until timeLeft runs out, like the female timer.
     */
    inner class MaleRecruitCountDownTimer(timeLeft: Long) : CountDownTimer(timeLeft, 1000) {
        override fun onFinish() {
            // Same as the female timer: stop without a cooldown, then show the result for the
            // male recruit, type 0.
            startRecruitCountDown(0, 0)
            showRecruitResultDialog(0)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Same count against 45: with 30500 ms left it stores 45 - 30 = 15.
            mRecruitCount = 45 - (millisUntilFinished / 1000).toInt()
        }
    }
}
