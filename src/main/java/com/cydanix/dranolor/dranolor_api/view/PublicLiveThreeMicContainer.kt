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
import api.DranoLorApi
import app.dranolor.presenter.GuestRelationPresenter
import dranolor.listener.DranoLorMemberListener
import display.dp2px
import app.common.util.isNullish
import app.log6.LogFacade
import app.session.AuthSession
import app.api4.RetrofitProvider
import http.request
import room.RoomRepository

class PublicLiveThreeMicContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RecruitCallback {

    private val TAG = ""
    var mBinding: PublicLiveThreeMicContainerBinding? = null
        private set
    private var mIntimacyMap: HashMap<Int, PublicLiveIntimacyConnectView?> = HashMap()
    private var mSelf: Member? = null
    private var mRelationWrapper: AllRelationWrapper? = null
    private var isBlackRoom: Boolean = false
    private var hasCheck: Boolean = false

    private var onMicConfig: OnMicRpkConfigBean? = null

    private var mIsCountdown = false

    private var mCountdownTimer: CountDownTimer? = null

    private var mIsFindFemaleCountdown = false

    private var mFindFemaleCountdownTimer: CountDownTimer? = null

    private var mGuestsIsBind = false


    companion object {
        /**
         * This lives in the companion, so the value is shared by every instance of the container.
         */
        private var mFemaleNeedShowRewardGuideId: String? = null
    }

    private fun adjustViewWhenConnect(isConnect: Boolean) {

        if (isConnect) {
            // Margins only change when the params are FrameLayout.LayoutParams. Any other type is
            // left untouched.
            mBinding?.frameLayout6?.layoutParams?.apply {
                (this as? FrameLayout.LayoutParams)?.leftMargin = 30.dp2px
            }
            mBinding?.frameLayout5?.layoutParams?.apply {
                (this as? FrameLayout.LayoutParams)?.rightMargin = 30.dp2px
            }
        } else {
            // When disconnected, both margins go back to 0, undoing the 30dp offsets.
            mBinding?.frameLayout6?.layoutParams?.apply {
                (this as? FrameLayout.LayoutParams)?.leftMargin = 0
            }
            mBinding?.frameLayout5?.layoutParams?.apply {
                (this as? FrameLayout.LayoutParams)?.rightMargin = 0
            }
        }
    }

    private var mSmallMicItemMap: HashMap<Int, PublicLiveMicItemView?> = HashMap()
    private var mOperateListener: DranoLorMemberListener? = null

    var mRecruitCount = 0//邀请上麦总数量
    var mFemaleRecruitCount = 0//邀请女用户上麦数量
    var mFemaleRecruitActive = false
    var mMaleRecruitActive = false
    private var mFemaleMember: DranoLorMember? = null
    var mCloseWarning = false
    private var mMaleMember: DranoLorMember? = null

    private var mRecruitResultDialog: RecruitResultDialog? = null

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
            // A relation is looked up only when both sides of the pair are filled. Otherwise the
            // view is unbound and hidden.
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
        // The hand-hold buttons hidden above are re-evaluated here for every small mic.
        checkSmallMicHandHold()
    }

    private fun bindData(
        micState: PublicLiveMicStateInfo?,
        member: DranoLorMember?,
        isMale: Boolean,
        isRecruit: Boolean = false
    ) {
        LogFacade.info(TAG, "bindData :: member${member?.nickname}")
        // A null mic_num falls back to key 0. Every call on the map is null-safe, so a key with no
        // registered item is skipped.
        val flTag = micState?.mic_num ?: 0
        mSmallMicItemMap[flTag]?.bindData(member, isMale, micState, false, isRecruit)
        // The listener is replaced on each bind. flTag is captured, so callbacks report the mic
        // number from the latest bind.
        mSmallMicItemMap[flTag]?.setItemOperateListener(object : PublicLiveMicItemView.ItemOperateListener {
            override fun onAvatarClick(
                sender: DranoLorMember?,
                micStatus: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.onAvatarClick(flTag, sender, micStatus)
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
        val mMicStateList = room.mic_areas?.filter {
            val micNum = it.mic_num ?: -1
            // Only mics numbered above 3 are bound here, and a null mic_num becomes -1 so it is
            // always dropped.
            micNum > 3  // 只显示3麦以上的
        }
        // With no such mic, or a null mic_areas, every small item is reset rather than left
        // showing stale members.
        if (mMicStateList.isNullOrEmpty()) {
            resetAllItem()
        } else {
            mMicStateList.forEach { micState ->
                if (!micState.uid.isNullish()) {
                    // bind user to 3+ mic items
                    val targetMember =
                        members?.firstOrNull { member -> member.id == micState.uid }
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
                    bindData(micState, null, isMale = false)
                }
            }
        }
    }

    private var mPresenter: GuestRelationPresenter? = null

    fun checkGroup(groupId: String?, callback: ((isFamily: Boolean, countDownTime: Int?) -> Unit)?) {
        val api = RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
        val room = RoomRepository.currentRoom
        // The room id is null when no room is current.
        api.checkGroup(groupId, room?.id).request(HistoryFamilyRequest(callback))
    }
    private fun checkOverRedPackageLimit(callback: (isOverLimit: Boolean) -> Unit){
        val api = RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
        api.getRedPacketInfo().request(RedPacketRequest(callback))
    }

    // 根据家族状态显示邀请进家族的积分奖励提示
    private fun checkShowGuestRewardPoints(groupId: String) {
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
                // With both defaults this gives 100 + 300, shown as "400积分".
                val total =
                    (ld_invite_dlg_integral + ld_invite_tomorrow_on_mic_reward_integral).toString() + "积分"
                val span = SpannableString(total)
                val colorSpan = Color.parseColor("#FFF237")
                // The span covers the whole number text, including the "积分" suffix.
                span.setSpan(
                    ViewClickTracker(colorSpan),
                    0,
                    total.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.append("邀请进家族可得").append(span).append("奖励")
                // LinkMovementMethod is what routes touches to clickable spans inside the text.
                mBinding?.tvGuestPoint?.movementMethod = LinkMovementMethod.getInstance()
                mBinding?.tvGuestPoint?.setText(spannable, TextView.BufferType.SPANNABLE)
                // A missing countdown is passed as 0.
                startGuestRewardTimer(countDownTime ?: 0)
            } else {
                mBinding?.stateLinearLayout1?.visibility = View.GONE
            }
        }
    }

    private fun checkSmallMicHandHold() {
        val self = AuthSession.userId
        mSmallMicItemMap.entries.forEach {
            val gate = it.key
            val micItem = it.value
            if (micItem != null) {
                val bindData = micItem.bindData
                // Empty mics and the current user's own mic are skipped, since there is no pair to
                // look up.
                if (bindData != null && bindData.id != self) {
                    // Only id is set on this member; it serves as the self side of the pair
                    // lookup.
                    val me: Member = DranoLorMember().apply {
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

    private var isShowingRedPacketGuide: Boolean = false


    private fun fetchSummaryAndDecide(isFemale: Boolean) {
        // A female lookup sends "1"; any other sends "0".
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

    private fun getCpGiftInfo(callback: (Gift?) -> Unit) {
        val cpGift = mCpGift
        // The gift is fetched once and then served from mCpGift.
        if (cpGift != null) {
            callback(cpGift)
        } else {
            // If mPresenter is null, the callback is never invoked.
            mPresenter?.let { presenter ->
                val giftId =
                    (ConfigManager.getAppConfig().get() as AppConfiguration?)
                        ?.audio_tryst_triadic_config?.request_cp_gift_id ?: 921
                presenter.getGiftInfo(giftId) { gift ->
                    if (gift != null) {
                        mCpGift = gift
                        callback(mCpGift)
                    } else {
                        // A null result is not cached, so the next call fetches again.
                        callback(null)
                    }
                }
            }
        }
    }

    private var mCpGift: Gift? = null
    private var mFriendGift: Gift? = null
    private var mOtherGift: Gift? = null


    private var showInviteJoinFamilyTimer: CountDownTimer? = null
}
