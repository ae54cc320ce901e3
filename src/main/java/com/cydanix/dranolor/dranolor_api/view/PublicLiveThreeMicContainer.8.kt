package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.dranolor.callback.RecruitCallback
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.config.bean.OnMicRpkConfigBean
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import image.loadUrlDefault
import app.log6.LogFacade
import app.dranolor.state.RoomRepository
import util.isNullish

class PublicLiveThreeMicContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), RecruitCallback {

    private var mBinding: PublicLiveThreeMicContainerBinding? = null

    private var isBlackRoom = false

    private var mIsCountdown = false
    private var mCountdownTimer: CountDownTimer? = null

    private var mIsFindFemaleCountdown = false
    private var mFindFemaleCountdownTimer: CountDownTimer? = null

    private var onMicConfig: OnMicRpkConfigBean? = null

    private fun showRightRelationButton(
        enable: Boolean, bannerUrl: String, text: String, countdown: Int
    ) {
        // isBlackRoom picks one of each paired view set (frameLayout4/linearLayout6 vs
        // frameLayout3/linearLayout5) and hides the other.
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
        // The hold-hand texts always use fixed icons and placeholders, ignoring enable and
        // bannerUrl.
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
                // An empty banner URL hides both banner views in either theme.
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
        // Both labels get the text regardless of theme; the "加玩伴" check below reads textView3.
        mBinding?.textView3?.text = text
        mBinding?.textView4?.text = text

        // A countdown of zero or less hides both badges and clears their text.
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
            // Both countdown texts are filled, though only the theme's one was made visible.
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

    val TAG: String

    /**
     * maleWaitPersonState selects the find-female views, timer and flag; otherwise the main
     * cooldown set is used.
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

    private var showInviteJoinFamilyTimer: CountDownTimer? = null
    private fun startGuestRewardTimer(countdown: Int) {
        val micIndex = 3
        val mDranoLorRoom = RoomRepository.currentRoom
        var mMemberInfo: DranoLorMember? = null
        // Only the member on mic 3 is looked up; with no room or no member there, nothing is
        // scheduled.
        mDranoLorRoom?.getMicStateInfoByMicNim(micIndex)?.let {
            RoomRepository.currentRoom?.getMemberById(it.uid)?.let {
                mMemberInfo = it
            }
        }
        if (mDranoLorRoom != null && mMemberInfo != null) {
            mMemberInfo?.let { me ->
                val delayTs = ((getOnMicConfig()?.ld_invite_dlg_start_second ?: 900) - countdown) * 1000L
                // Delay is the configured start second (900 when config is absent) minus the
                // countdown, in ms; e.g. countdown 300 gives (900 - 300) * 1000 = 600000. A
                // countdown past the start second makes it negative, and no timer starts.
                if (delayTs < 0) {
                    return
                }
                LogFacade.info(TAG, "startGuestRewardTimer::delayTs::$delayTs")
                // Cancel any pending invite timer first so only one is ever running after a
                // restart.
                showInviteJoinFamilyTimer?.cancel()
                showInviteJoinFamilyTimer = GuestRewardCountDownTimer(
                    delayTs, this,
                    me
                ).also { it.start() }
            }
        }
    }

    /**
     * Drop the reference after cancelling so a later cancel is a no-op.
     */
    private fun stopGuestRewardTimer() {
        showInviteJoinFamilyTimer?.cancel()
        showInviteJoinFamilyTimer = null
    }

}
