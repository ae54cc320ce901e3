package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import liveapi.FriendLiveApi
import app.api4.RetrofitProvider
import http.request
import app.common.util.isNullish
import app.dranolor.callback.RecruitCallback
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import app.session.AuthSession
import dimension.dp2px
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.bean.SayHiResultBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import com.cydanix.dranolor.dranolor_api.dialog.RecruitResultDialog

class PublicLiveThreeMicContainer(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), RecruitCallback {

    internal val TAG: String = PublicLiveThreeMicContainer::class.java.simpleName

    private lateinit var mIntimacyMap: HashMap<Int, PublicLiveIntimacyConnectView>

    companion object {
        // Shared by every container instance, so the pending guide target survives this view being
        // detached and re-attached.
        private var mFemaleNeedShowRewardGuideId: String? = null
    }

    var hasCheck: Boolean = false

    var mBinding: PublicLiveThreeMicContainerBinding? = null
    internal lateinit var mSmallMicItemMap: HashMap<Int, PublicLiveMicItemView>

    internal var mCloseWarning = false
    internal var mFemaleRecruitActive = false
    internal var mFemaleRecruitCount = 0
    internal var mMaleRecruitActive = false
    internal var mRecruitCount = 0
    private var mIsCountdown = false
    private var mIsFindFemaleCountdown = false
    private var mRecruitResultDialog: RecruitResultDialog? = null

    private var isShowingRedPacketGuide = false

    fun checkResumeFemaleRedPacketGuide() {
        if (isShowingRedPacketGuide) {
            mBinding?.svgaImageView6?.run {
                // Skips restarting the effect while it is still playing.
                if (!isAnimating) {
                    setmLoops(-1)
                    showEffect("public_live_red_pacakge_mic_guide.svga", null)
                }
            }
        }
    }

    fun getAvatarTop(): Int {
        val location = IntArray(2)
        mBinding?.frameLayout8?.getLocationOnScreen(location)
        // If the binding is missing, the location stays zero and the height falls back to 0, so
        // this returns 0 instead of the avatar's vertical centre on screen.
        return location[1] + ((mBinding?.frameLayout8?.height ?: 0) / 2)
    }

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
     * Returns the spine position, offset by 36dp and 20dp, of the last visible connect view whose
     * pet matches. Returns null when none match.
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
                    // If spineView is null, the location stays zero and only the dp offset is
                    // returned.
                    connectView.spineView?.getLocationOnScreen(location)
                    pair =
                        Pair(location[0] + 36.dp2px(), location[1] + 20.dp2px())
                }
            }
        }
        pair
    }

    fun hiddenBuff(memberId: String?) {
        for (o in mSmallMicItemMap) {
            // Slots with a nullish bound id are skipped, so a nullish memberId never matches empty
            // slots.
            if (!o.value?.bindData?.id.isNullish()) {
                if (o.value?.bindData?.id == memberId) {
                    o.value?.hiddenBuff()
                }
            }
        }
    }

    private var mSelf: Member? = null
    private var mMaleMember: DranoLorMember? = null
    private var mFemaleMember: DranoLorMember? = null
    private var isBlackRoom = false

    fun onMaleMemberRedPackageProgressChange(member: Member?) {
        // Only a female viewer with family role 5 or 4 sees the male's red package progress
        if (mMaleMember?.id != member?.id || mSelf?.isFemale != true || isBlackRoom || (mSelf?.family_role != 5 && mSelf?.family_role != 4)) {
            mBinding?.redPackageProgressView?.visibility = View.GONE
        } else {
            // The new award is copied onto the stored male member because the progress view is
            // bound from mMaleMember, not from the incoming member.
            mMaleMember?.carry_award = member?.carry_award
            mBinding?.redPackageProgressView?.bindData(mMaleMember)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mFemaleMember != null) {
            // Restores the reward panel only for the same female guest, and only while it is
            // hidden, so an already running panel is not started twice.
            if (mFemaleNeedShowRewardGuideId != null && mFemaleNeedShowRewardGuideId == mFemaleMember?.id) {
                if (mBinding?.stateLinearLayout1?.visibility == GONE) {
                    checkShowGuestRewardPoints(mFemaleMember?.id)
                }
            }
        }
    }

    fun checkWarningTips() {
        val room = DranoLorState.currentRoom
        // Only the room owner fetches the tips, and only until the warning has been closed.
        if (room != null && room.checkIsOwner(AuthSession.userId) && !mCloseWarning) {
            RetrofitProvider.create(FriendLiveApi::class.java).getPublicPromote("live_room").request {
                onSuccess(WarningTipsCallback(this@PublicLiveThreeMicContainer))
            }
        }
    }


    override fun onRecruitStarted(result: SayHiResultBean, type: Int) {
        // Type 1 is the female recruit; every other value is treated as male.
        if (type == 1) {
            mFemaleRecruitActive = true
            startFemaleRecruitCountDown(result.limit_deadline, 0)
        } else {
            mMaleRecruitActive = true
            startRecruitCountDown(result.limit_deadline, 0)
        }
        // An open dialog is refreshed in place rather than shown a second time.
        if (mRecruitResultDialog?.isAdded == true) {
            mRecruitResultDialog?.refreshData()
        } else {
            showRecruitResultDialog(type)
        }
    }

    override fun onRecruitFailed(type: Int) {
        if (mRecruitResultDialog?.isAdded == true) {
            mRecruitResultDialog?.refreshData()
        } else {
            showRecruitResultDialog(type)
        }
    }

    fun onHiRecommendReceived(count: Int, limit: Int, female: Boolean) {
        if (female) {
            // Counts are ignored unless both the countdown and the recruit are active. A limit of
            // 0 or less never ends the recruit early.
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
        // Refreshes the dialog for every report, even ignored ones.
        mRecruitResultDialog?.refreshData()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This callback also fires for ancestor visibility changes. Only this view turning GONE
        // stops the timers; INVISIBLE leaves them running.
        if (changedView == this) {
            if (visibility == GONE) {
                stopCountDown()
                stopFemaleCountDown()
            }
        }
    }

    fun hideGuestRewardPoints() {
        mBinding?.stateLinearLayout1?.setVisibility(View.GONE)
        stopGuestRewardTimer()
        // Clearing the shared id stops later re-attaches from showing the guide again.
        mFemaleNeedShowRewardGuideId = null
    }


    fun onDestroy() {
        for (o in mIntimacyMap) {
            o.value?.onDestroy()
        }
    }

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
                // The owner's avatar pulses only while the owner holds mic 1 with the mic open.
                if (micList?.mic_num == 1 && ownerMember?.isMicOpen == true) {
                    mBinding?.micAvatarView3?.startSpeakSound()
                }
            }
            // Every small mic slot bound to this id is notified, not just the first.
            for (mic in mSmallMicItemMap) {
                if (mic.value?.bindData?.id == id) {
                    mic.value?.notifySoundEffect()
                }
            }
        }
    }
}
