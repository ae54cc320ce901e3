package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import com.cydanix.dranolor.dranolor_api.dialog.RecruitResultDialog
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.common.util.isNullish
import app.dranolor.callback.RecruitCallback
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.presenter.GuestRelationPresenter
import app.dranolor.state.DranoLorState
import app.invite.DranoLorRepository
import app.session.AuthSession
import display.dp2px
import dranolor.room.MicRedPacketManager
import clock.ServerClock

// Three-microphone live room view: recruit and find-female countdowns, expression and buff
// effects on the mics, and the recruit result dialog.
class PublicLiveThreeMicContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), RecruitCallback {

    private val TAG = "PublicLiveThreeMicContainer"
    private var mBinding: PublicLiveThreeMicContainerBinding? = null
    private var mSelf: Member? = null
    private var mPresenter: GuestRelationPresenter? = null
    private var mFemaleMember: DranoLorMember? = null
    private var mMaleMember: DranoLorMember? = null
    private var mIntimacyMap = hashMapOf<Int, PublicLiveIntimacyConnectView?>()
    private lateinit var mSmallMicItemMap: HashMap<Int, PublicLiveMicItemView?>
    private var mRecruitResultDialog: RecruitResultDialog? = null
    private var mCountdownTimer: CountDownTimer? = null
    private var mFindFemaleCountdownTimer: CountDownTimer? = null
    private var mRecruitCount = 0
    private var mFemaleRecruitCount = 0
    private var mIsCountdown = false
    private var mIsFindFemaleCountdown = false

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
        // Intimacy views are keyed 1 to 3 by mic position.
        mIntimacyMap[1] = mBinding?.intimacyConnectView1
        mIntimacyMap[2] = mBinding?.intimacyConnectView2
        mIntimacyMap[3] = mBinding?.intimacyConnectView3
        // The map starts empty, so showBuff and the small-mic loop do nothing until it is filled.
        mSmallMicItemMap = hashMapOf<Int, PublicLiveMicItemView?>()
    }

    fun showBuff(memberId: String?, bean: SkillBuffBean?) {
        for (entry in mSmallMicItemMap.entries) {
            // Only items whose bound id is not nullish can match memberId.
            if (!entry.value?.bindData?.id.isNullish() && entry.value?.bindData?.id == memberId) {
                entry.value?.showBuff(bean)
            }
        }
    }

    fun showGuestRewardPoints(guideId: String?) {
        // With no female member on the mic, any guideId is accepted.
        if (mFemaleMember == null || guideId == mFemaleMember?.id) {
            val isOwner = DranoLorState.getCurrentRoom()?.checkIsOwner(mSelf?.id) == true
            if (isOwner && AuthSession.getStore().getSelf()?.family?.ext?.isSelfCreateFamily() != true) {
                // This field lives in the companion object, so every instance of this container
                // shares it.
                mFemaleNeedShowRewardGuideId = guideId
                checkShowGuestRewardPoints(guideId)
            }
        }
    }

    fun showRandomExpression(targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String?) {
        val leaderId = DranoLorState.getCurrentRoom()?.ext?.leader?.id
        // The leader's expression goes to the middle view only while the leader is in the room.
        // Otherwise the target is matched against the male, then the female member.
        if (DranoLorState.getCurrentRoom()?.getMemberById(leaderId) != null && targetId == leaderId) {
            mBinding?.svgaExpressionView2?.showRandomExpression(svgaName, resultResId, gifUrl)
        } else if (targetId == mMaleMember?.id) {
            mBinding?.svgaExpressionView3?.showRandomExpression(svgaName, resultResId, gifUrl)
        } else if (targetId == mFemaleMember?.id) {
            mBinding?.svgaExpressionView1?.showRandomExpression(svgaName, resultResId, gifUrl)
        }
        // Small mic items get the expression too, whether or not a large view matched.
        for (entry in mSmallMicItemMap.entries) {
            if (!entry.value?.bindData?.id.isNullish() && entry.value?.bindData?.id == targetId) {
                entry.value?.showRandomExpression(svgaName, resultResId, gifUrl)
            }
        }
    }

    fun showRecruitResultDialog(count: Int) {
        NavigatorHolder.getCurrentFragment()?.childFragmentManager?.let { fragmentManager ->
            val fragment: BaseDialogFragment? = fragmentManager.findFragmentByTag("RecruitResultDialog") as? RecruitResultDialog
            fragment?.dismissAllowingStateLoss()
            val recruitResultDialog = RecruitResultDialog.newInstance(count.toString())
            // The reference is cleared on dismiss so it never points at a closed dialog.
            recruitResultDialog.setOnDismissListener { mRecruitResultDialog = null }

            // Recruiting again from the dialog reuses the count it was opened with.
            recruitResultDialog.setOnRecruitClick { mPresenter?.startRecruit(count) }
            mRecruitResultDialog = recruitResultDialog
            recruitResultDialog.show(fragmentManager, "RecruitResultDialog")
        }
    }

    fun startCountDown(limitDeadline: Long?) {
        // A null deadline becomes 0. With no cooldown either, this only stops any running
        // countdown.
        startRecruitCountDown(limitDeadline ?: 0, 0)
    }

    fun startFemaleRecruitCountDown(limitDeadline: Long, cooldownDeadline: Long) {
        // Stopping first ensures a restart never leaves an older timer ticking on the same count.
        stopFemaleCountDown()
        val now = ServerClock.now()
        // Deadlines are in seconds and ServerClock.now() is in milliseconds, so now is cut to
        // whole seconds and the gap is scaled back to ms. With limitDeadline 1000 and now 940500,
        // that gives (1000 - 940) * 1000 = 60000 ms. A past deadline clamps to 0.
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

    fun startFindFemaleCountDown(limitDeadline: Long?) {
        startFemaleRecruitCountDown(limitDeadline ?: 0, 0)
    }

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

    fun stopAllSvga() {
        mBinding?.svgaImageView3?.stopEffect()
        mBinding?.svgaImageView4?.stopEffect()
        mBinding?.svgaImageView5?.stopEffect()
        mBinding?.svgaImageView2?.stopEffect()
        mBinding?.svgaImageView1?.stopEffect()
    }

    fun stopCountDown() {
        mCountdownTimer?.cancel()
        mCountdownTimer = null
        mIsCountdown = false
    }

    fun stopFemaleCountDown() {
        mFindFemaleCountdownTimer?.cancel()
        mFindFemaleCountdownTimer = null
        mIsFindFemaleCountdown = false
    }

    inner class FemaleRecruitCountDownTimer(timeLeft: Long) : CountDownTimer(timeLeft, 1000) {
        override fun onFinish() {
            // Both deadlines are 0, so both remainders clamp to 0 and neither branch runs. This
            // only stops the timer and clears the flag. The count survives, because it is reset
            // only when a new recruit phase starts.
            startFemaleRecruitCountDown(0, 0)
            showRecruitResultDialog(mFemaleRecruitCount)
        }

        override fun onTick(millisUntilFinished: Long) {
            // The count is 60 minus the whole seconds left. With 42500 ms left this is 60 - 42 =
            // 18. It only changes on ticks, so onFinish reads the value from the last tick.
            mFemaleRecruitCount = 60 - (millisUntilFinished / 1000).toInt()
        }
    }

    inner class MaleRecruitCountDownTimer(timeLeft: Long) : CountDownTimer(timeLeft, 1000) {
        override fun onFinish() {
            // Same as the female timer: stop without a cooldown, then show the result with the
            // count kept from the last tick.
            startRecruitCountDown(0, 0)
            showRecruitResultDialog(mRecruitCount)
        }

        override fun onTick(millisUntilFinished: Long) {
            // The same tick count on a 45-second base: with 30900 ms left it is 45 - 30 = 15.
            mRecruitCount = 45 - (millisUntilFinished / 1000).toInt()
        }
    }


    companion object {
        private var mFemaleNeedShowRewardGuideId: String? = null
    }
}
