/*
 * Shows a floating red-packet widget to female users. It holds an amount label, a countdown ring,
 * one-shot and looping SVGA animations, and a tip bubble that hides itself. MicRedPacketManager
 * pushes events to the listener that initView registers, and each callback goes to a show or
 * update method. Those methods first check the foreground state or the current user's gender and
 * return otherwise. viewData caches the last RedPackageData so that updateView can replay it when
 * the window becomes visible again. One main-looper Handler hides tips after a delay, and callers
 * must invoke release to unregister the listener and clear that handler.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.opensource.svgaplayer.SVGACallback
import com.cydanix.dpToPxInt
import com.cydanix.ptToPx
import com.cydanix.core.common.data.live.OnMicRedPacketBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveRedPackageViewBinding
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

import app.config6.ConfigManager
import app.dranolor.state.DranoLorState
import dranolor.room.RalrirelFriendCache
import dranolor.room.MicRedPacketManager
import app.common3.AppGlobals
import app.config8.MarketConfig
import app.session.AuthSession
import router.Router
import router.addParameter
import app.display.toPx
import app.log6.LogFacade

class PublicLiveRedPackageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val TAG = PublicLiveRedPackageView::class.java.simpleName
    /**
     * Lets showShakeSvga start the looping shake effect only once. It is reset by hiddenView and
     * whenever the window stops being visible.
     */
    private var isShowingShakeSvga: Boolean = false
    private var mBinding: PublicLiveRedPackageViewBinding? = null
    /**
     * While true, speak prompts and red-packet info tips are ignored so they cannot overwrite the
     * withdraw tip, and the withdraw tip's click navigates to the wallet.
     */
    private var mAlwaysShowWithdrawTips = false
    /**
     * Defaults to true and is changed through setIsInPublicLive. It selects the smaller
     * public-live sizes, the thinner ring, and which tips may show.
     */
    private var viewIsInPublicLive = true
    /**
     * Last payload from onRedPackageData. onWindowVisibilityChanged replays it, and
     * startCountDownReward reads its progress.
     */
    private var viewData: RedPackageData? = null
    /**
     * Assigned in init only after initView has run, so nothing reached from initView may touch it.
     */
    private var tipHandler: Handler

    /**
     * Registered in initView and removed in release. The object refers to this view's members, so
     * release must be called for the manager to drop its reference to the view.
     */
    private val listener = object : MicRedPacketManager.RedPacketListener {
        override fun onRedPackageData(data: RedPackageData) {
            viewData = data
            updateView(data)
        }

        // The tick value is treated as an amount in hundredths of a yuan and shown by the
        // extra-reward animation.
        override fun onCountDownTick(secondTime: Long) {
            showAddExtraRewardSvga(secondTime)
        }

        override fun onWalletScoreChanged(score: Long) {
            showAmount(score)
        }

        override fun onSpeakPrompt(text: String, isInRoom: Boolean) {
            if (!mAlwaysShowWithdrawTips) {
                showTip(text, isInRoom)
            }
        }

        override fun onExtraReward(score: Long) {
            showAddRewardSvga(score)
        }

        // Action 3 and all other actions take different branches in showTipByAction. A null bean
        // counts as zero minutes on mic.
        override fun onRedPacketInfo(
            redPackageBean: OnMicRedPacketBean?,
            action: Int
        ) {
            if (!mAlwaysShowWithdrawTips) {
                showTipByAction(redPackageBean, action)
            }
        }
    }

    /**
     * Event payload. action selects the branch in updateView: 0 to 4 are handled, and any other
     * value or null hides the view. countDownProgress seeds the ring in startCountDownReward.
     */
    class RedPackageData : BaseBean() {
        var action = 0
        var data: OnMicRedPacketBean? = null
        var countDownProgress = 0f
    }

    init {
        // Attaches the inflated layout to this ConstraintLayout. mBinding is assigned only here,
        // so every later mBinding access finds the binding.
        mBinding = PublicLiveRedPackageViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        tipHandler = Handler(Looper.getMainLooper())
    }

    /**
     * For a user who is not female, this hides the whole view and stops its animations as a side
     * effect, so callers can simply return.
     */
    private fun checkFemale(): Boolean {
        if (!AuthSession.getStore().getCurrentUser().isFemale()) {
            hiddenView()
            return false
        }
        return true
    }

    /**
     * Any pending hide is cleared before a new one is posted, so the tip stays for 3 seconds after
     * the latest show. The null argument drops every callback queued on this handler.
     */
    private fun delayHiddenTip() {
        tipHandler.removeCallbacksAndMessages(null)
        tipHandler.postDelayed({
            hiddenTip()
        }, 3000L)
    }

    /**
     * INVISIBLE keeps the text's layout space, while GONE removes the pointer image from layout.
     */
    private fun hiddenTip() {
        mBinding?.apply {
            secondText.visibility = INVISIBLE
            thirdImage.visibility = GONE
        }
    }

    /**
     * Full reset: hides the view, stops the countdown and both persistent SVGA effects, and clears
     * the shake flag so the next show starts the shake again.
     */
    private fun hiddenView() {
        visibility = GONE
        mBinding?.apply {
            countDownView.stopCountDown()
            hiddenTip()
            thirdSvga.stopEffect()
            secondSvga.stopEffect()
            isShowingShakeSvga = false
        }
    }

    private fun pauseCountDownReward() {
        mBinding?.countDownView?.pauseCountDown()
    }

    private fun resumeCountDownReward() {
        mBinding?.countDownView?.resumeCountDown()
    }

    private fun setOnClick() {
        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The URL is chosen on each click, so a change to the test flag at runtime takes
                // effect on the next tap.
                val url = if (AppGlobals.isTestEnabled()) {
                    "https://h5-test.redpacket.example/webview/page/social/view/activity/hongbao_task/index.html"
                } else {
                    "https://h5.redpacket.example/webview/page/social/view/activity/hongbao_task/index.html"
                }
                Router.buildRoute("/webview")
                    .addParameter("url", url)
                    .addParameter("show_title_bar", false)
                    .build()
            }

        })
    }

    /**
     * Plays the "add" effect once and then hands over to the looping shake effect. It returns
     * early in the background or for a user who is not female. The value is shown in yuan: 150
     * becomes 150 / 100f = 1.5, so the label reads 1.5元.
     */
    private fun showAddExtraRewardSvga(secondTime: Long) {
        if (!AppGlobals.instance.isForeground()) return
        if (!checkFemale()) return
        mBinding?.firstSvga?.visibility = VISIBLE
        mBinding?.firstSvga?.setmLoops(1)
        mBinding?.firstSvga?.showEffect("public_live_red_package_add.svga", null)
        // The callback is replaced on every call, so only the latest one starts the shake when its
        // one loop ends.
        mBinding?.firstSvga?.callback = object : SVGACallback {
            override fun onPause() = Unit
            override fun onFinished() {
                showShakeSvga()
            }

            override fun onRepeat() = Unit
            override fun onStep(frame: Int, percentage: Double) = Unit
        }
        mBinding?.firstText?.text = String.format("%s元", (secondTime / 100f).toString())
        mBinding?.firstImage?.visibility = VISIBLE
        mBinding?.firstText?.visibility = VISIBLE
    }

    /**
     * Same steps as showAddExtraRewardSvga, but it plays the open effect on secondSvga. The amount
     * is still written to firstText.
     */
    private fun showAddRewardSvga(secondTime: Long) {
        if (!AppGlobals.instance.isForeground()) return
        if (!checkFemale()) return
        mBinding?.secondSvga?.visibility = VISIBLE
        mBinding?.secondSvga?.setmLoops(1)
        mBinding?.secondSvga?.showEffect("public_live_red_package_open.svga", null)
        mBinding?.secondSvga?.callback = object : SVGACallback {
            override fun onPause() = Unit
            override fun onFinished() {
                showShakeSvga()
            }

            override fun onRepeat() = Unit
            override fun onStep(frame: Int, percentage: Double) = Unit
        }
        mBinding?.firstText?.text = String.format("%s元", (secondTime / 100f).toString())
        mBinding?.firstImage?.visibility = VISIBLE
        mBinding?.firstText?.visibility = VISIBLE
    }

    /**
     * Only updates the amount label and has no foreground check, unlike the animation methods. For
     * example, 5200 shows as 52.0元.
     */
    private fun showAmount(score: Long) {
        if (!checkFemale()) return
        mBinding?.firstText?.text = String.format("%s元", (score / 100f).toString())
        mBinding?.firstImage?.visibility = VISIBLE
        mBinding?.firstText?.visibility = VISIBLE
    }

    /**
     * Starts the shake effect with loops set to -1 so it repeats without end, and hides
     * secondImage beneath it. Calls made in the background or after it has started do nothing.
     */
    private fun showShakeSvga() {
        if (!AppGlobals.instance.isForeground()) return
        if (isShowingShakeSvga) return
        isShowingShakeSvga = true
        mBinding?.thirdSvga?.visibility = VISIBLE
        mBinding?.secondImage?.visibility = android.view.View.GONE
        mBinding?.thirdSvga?.setmLoops(-1)
        mBinding?.thirdSvga?.showEffect("public_live_red_package_shake.svga", null)
    }

    /**
     * An in-room prompt is dropped only when the view is not in public live. Prompts from outside
     * a room always show, and each show restarts the 3-second hide.
     */
    private fun showTip(text: String, isInRoom: Boolean = true) {
        if (!isInRoom || viewIsInPublicLive) {
            mBinding?.apply {
                secondText.visibility = VISIBLE
                thirdImage.visibility = VISIBLE
                secondText.text = text
                delayHiddenTip()
            }
        }
    }

    /**
     * Action 3 sets a fixed text without scheduling a hide, so it stays until another tip replaces
     * or hides it. Other actions choose a text from the minutes spent on mic and configured
     * thresholds.
     */
    private fun showTipByAction(redPackageBean: OnMicRedPacketBean?, action: Int) {
        when (action) {
            3 -> {
                if (viewIsInPublicLive) {
                    mBinding?.apply {
                        secondText.visibility = VISIBLE
                        thirdImage.visibility = VISIBLE
                        secondText.text = "连麦红包计时停止，请保持交流沟通哦～"
                    }
                }
            }
            else -> {
                // In public live, the tip is hidden when MicRedPacketManager.isSelfOnMicThree() is
                // true, and returning here also skips delayHiddenTip.
                if (MicRedPacketManager.isSelfOnMicThree()) {
                    if (viewIsInPublicLive) {
                        hiddenTip()
                        return
                    }
                }
                mBinding?.apply {
                    // In public live, a tip already on screen is kept as it is, and this return
                    // also skips rescheduling its hide.
                    if (viewIsInPublicLive && secondText.visibility == VISIBLE) {
                        return
                    }
                    secondText.visibility = VISIBLE
                    thirdImage.visibility = VISIBLE
                    // Minute thresholds and amounts in hundredths of a yuan come from the module
                    // config. The fallback values apply when the config, its section or a single
                    // field is null.
                    val dranoLorConfig: AppConfiguration? =
                        ConfigManager.getModuleConfigHolder().get()
                    val config = dranoLorConfig?.sign_mic_red_packet_config
                    val newUserFirstExtraRewardMinute =
                        config?.new_user_first_extra_reward_minute ?: 15
                    val newUserSecondExtraRewardMinute =
                        config?.new_user_second_extra_reward_minute ?: 30
                    val newUserFirstDayDlgMinute = config?.new_user_first_day_dlg_minute ?: 15
                    val newUserFirstDayDlgAmountInegral =
                        config?.new_user_first_day_dlg_amount_integral ?: 5200
                    val newUserBecomeCpRewardIntegral =
                        config?.new_user_become_cp_reward_integral ?: 1000
                    val newUserFirstExtraRewardIntegral =
                        config?.new_user_first_extra_reward_integral ?: 50
                    val newUserSecondExtraRewardIntegral =
                        config?.new_user_second_extra_reward_integral ?: 150

                    // A missing bean or sign_mic counts as 0 minutes, which selects the first-day
                    // text.
                    val liveMins: Long = redPackageBean?.sign_mic?.live_mins ?: 0


                    // Worked through with the defaults: 0 minutes shows 15 and 52.0. 10 minutes
                    // falls in [1,15) and shows 10 done, 5 to go and 0.5. 20 minutes falls in
                    // [15,30) and shows 10 to go and 1.5. At 30 or more, the CP text shows 10.0
                    // unless RalrirelFriendCache.hasZenraRio() is true, in which case the tip is
                    // hidden.
                    when {
                        liveMins <= 0 -> {
                            secondText.text = String.format(
                                "连麦%d分钟,进家族领%s元红包", newUserFirstDayDlgMinute,
                                (newUserFirstDayDlgAmountInegral / 100f).toString()
                            )
                        }
                        1 <= liveMins && liveMins < newUserFirstExtraRewardMinute -> {
                            secondText.text = String.format(
                                "已连麦%d分钟，再连%d分钟可额外获得%s元红包",
                                liveMins,
                                newUserFirstExtraRewardMinute - liveMins,
                                (newUserFirstExtraRewardIntegral / 100f).toString()
                            )
                        }
                        newUserFirstExtraRewardMinute <= liveMins && liveMins < newUserSecondExtraRewardMinute -> {
                            secondText.text = String.format(
                                "已连麦%d分钟，再连%d分钟可额外获得%s元红包",
                                liveMins,
                                newUserSecondExtraRewardMinute - liveMins,
                                (newUserSecondExtraRewardIntegral / 100f).toString()
                            )
                        }
                        !RalrirelFriendCache.hasZenraRio() -> {
                            secondText.text = String.format(
                                "和用户组成cp，可获得%s元可提现红包",
                                (newUserBecomeCpRewardIntegral / 100f).toString()
                            )
                        }
                        else -> {
                            hiddenTip()
                        }
                    }
                }
                // Reached by every branch that did not return early, including the one that
                // already hid the tip.
                delayHiddenTip()
            }
        }
    }

    /**
     * Cancels pending hides so this tip stays up, then restyles secondText as a centered bubble.
     * The span colors characters 3 to 5 of the fixed text, with the end index excluded.
     */
    private fun showWithdrawTip() {
        mBinding?.apply {
            tipHandler.removeCallbacksAndMessages(null)
            secondText.gravity = android.view.Gravity.CENTER_HORIZONTAL
            secondText.setPadding(
                secondText.paddingLeft,
                8f.toPx(),
                secondText.paddingRight,
                secondText.paddingBottom
            )
            secondText.setBackgroundResource(R.drawable.background_public_live_traffic_tip)
            secondText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            if (secondText.layoutParams is ConstraintLayout.LayoutParams) {
                val layoutParams = secondText.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = 0
            }
            secondText.visibility = VISIBLE
            thirdImage.visibility = GONE
            val spanText = "当前有2元红包\n可立即提现"
            val spannableString = SpannableString(spanText)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FF284E"))
            spannableString.setSpan(colorSpan, 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            secondText.text = spannableString
            // The click navigates only while mAlwaysShowWithdrawTips is set.
            secondText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (mAlwaysShowWithdrawTips) {
                        Router.buildRoute("/member/my_wallet")
                            .addParameter("member_id", AuthSession.getUserId()).build()
                    }
                }

            })
        }
    }

    /**
     * The ring is 5 wide in public live and 7 otherwise. Progress comes from the cached data, or 0
     * when there is none, and is applied only when it is not negative.
     */
    private fun startCountDownReward() {
        mBinding?.secondImage?.visibility = android.view.View.GONE
        mBinding?.countDownView?.visibility = android.view.View.VISIBLE
        mBinding?.countDownView?.setRingColor(Color.parseColor("#FFE400"))
        if (viewIsInPublicLive) {
            mBinding?.countDownView?.setRingWidth(5f)
        } else {
            mBinding?.countDownView?.setRingWidth(7f)
        }
        val currentProgress = viewData?.countDownProgress ?: 0f
        if (currentProgress >= 0) {
            mBinding?.countDownView?.updateProgress(currentProgress)
        }
    }

    /**
     * On becoming visible, the cached data is replayed. Because the flag was cleared when the
     * window was hidden, the replay can start the shake effect again.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            updateView(viewData)
        } else {
            isShowingShakeSvga = false
        }
    }

    /**
     * Keeps the shake SVGA visible while hiding the open effect and the ring.
     */
    private fun stopCountDownReward() {
        mBinding?.secondSvga?.stopEffect()
        mBinding?.countDownView?.stopCountDown()
        mBinding?.thirdSvga?.visibility = VISIBLE
        mBinding?.secondSvga?.visibility = GONE
        mBinding?.countDownView?.visibility = GONE
    }

    /**
     * Maps each action to a state. 4 resumes, 2 starts and 1 stops the countdown, each with the
     * shake effect. 3 only pauses the countdown. 0 stops it and, in public live, stays visible
     * only in a room whose mode is 24. Null data or any other action hides everything.
     */
    private fun updateView(data: RedPackageData?) {
        if (AppGlobals.appContext.packageName == MarketConfig.getPackageConfig().sdkConfig) {
            // 当前包名与配置包名相同时整体隐藏
            this.visibility = GONE
        } else {
            if (!checkFemale()) return
            when (data?.action) {
                4 -> {
                    visibility = VISIBLE
                    showShakeSvga()
                    resumeCountDownReward()
                }
                2 -> {
                    visibility = VISIBLE
                    showShakeSvga()
                    startCountDownReward()
                }
                1 -> {
                    visibility = VISIBLE
                    showShakeSvga()
                    stopCountDownReward()
                }
                3 -> {
                    visibility = VISIBLE
                    pauseCountDownReward()
                }
                0 -> {
                    stopCountDownReward()
                    if (viewIsInPublicLive) {
                        val currentRoom = DranoLorState.getCurrentRoom()
                        if (currentRoom != null && currentRoom.mode == 24) {
                            showShakeSvga()
                            visibility = VISIBLE
                        } else {
                            visibility = GONE
                        }
                    } else {
                        showShakeSvga()
                        visibility = VISIBLE
                    }
                }
                else -> {
                    hiddenView()
                }
            }
        }
    }

    /**
     * Public live uses fixed dp sizes: a 60dp container and text widths from 60 to 84dp. Otherwise
     * sizes use pt only when desktop_rpg_use_pt is true and either pt flag is on, with
     * use_pt_adapter defaulting to true. In every other case they use dp.
     */
    private fun updateViewSize() {
        mBinding?.apply {
            if (viewIsInPublicLive) {
                secondText.setTextSize(12f)
                secondText.minWidth = 60.dpToPxInt()
                secondText.maxWidth = 84.dpToPxInt()
                val layoutParams = redPacketContainer.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = 60.dpToPxInt()
                    layoutParams.height = 60.dpToPxInt()
                }
                // Assigning the params again after changing their fields makes the container apply
                // the new size.
                redPacketContainer.layoutParams = layoutParams
                val svgaLayoutParams = firstSvga.layoutParams
                if (svgaLayoutParams != null) {
                    svgaLayoutParams.width = 60.dpToPxInt()
                }
                firstSvga.layoutParams = svgaLayoutParams
            } else {
                secondText.setTextSize(14f)
                val configuration: AppConfiguration? = ConfigManager.getConfigurationHolder().get()
                val cfg = configuration?.ui_adapter_cfg
                val usePtAdapter = cfg?.use_pt_adapter ?: true
                val usePtAsDp = cfg?.use_pt_as_dp ?: false
                if (cfg?.desktop_rpg_use_pt == true && (usePtAdapter || usePtAsDp)) {
                    secondText.minWidth = 88.ptToPx()
                    secondText.maxWidth = 100.ptToPx()
                    val layoutParams = redPacketContainer.layoutParams
                    if (layoutParams != null) {
                        layoutParams.width = 76.ptToPx()
                        layoutParams.height = 76.ptToPx()
                    }
                    redPacketContainer.layoutParams = layoutParams
                    val svgaLayoutParams = firstSvga.layoutParams
                    if (svgaLayoutParams != null) {
                        svgaLayoutParams.width = 76.ptToPx()
                    }
                    firstSvga.layoutParams = svgaLayoutParams
                } else {
                    secondText.minWidth = 88.dpToPxInt()
                    secondText.maxWidth = 100.dpToPxInt()
                    val layoutParams = redPacketContainer.layoutParams
                    if (layoutParams != null) {
                        layoutParams.width = 76.dpToPxInt()
                        layoutParams.height = 76.dpToPxInt()
                    }
                    redPacketContainer.layoutParams = layoutParams
                    val svgaLayoutParams = firstSvga.layoutParams
                    if (svgaLayoutParams != null) {
                        svgaLayoutParams.width = 76.dpToPxInt()
                    }
                    firstSvga.layoutParams = svgaLayoutParams
                }
            }
        }
    }

    /**
     * Restarts the looping shake effect when the view is visible and not already animating. It
     * does not change isShowingShakeSvga.
     */
    fun checkResume() {
        if (this.visibility == VISIBLE) {
            if (mBinding?.thirdSvga?.isAnimating == true) return
            mBinding?.thirdSvga?.setmLoops(-1)
            mBinding?.thirdSvga?.showEffect("public_live_red_package_shake.svga", null)
        }
    }

    /**
     * Runs from init and registers the manager listener, so release must be paired with it.
     */
    fun initView() {
        updateViewSize()
        mBinding?.countDownView?.setRingColor(Color.parseColor("#FFE400"))
        MicRedPacketManager.addListener(listener)
        setOnClick()
    }

    /**
     * Stops the countdown and the open effect, unregisters the listener and drops pending tip
     * hides. The view's visibility is not changed here.
     */
    fun release() {
        LogFacade.info(TAG, "release")
        stopCountDownReward()
        MicRedPacketManager.removeListener(listener)
        tipHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Resizes immediately. The new mode affects tip rules and ring width only from the next event
     * or the next updateView call.
     */
    fun setIsInPublicLive(isInPublicLive: Boolean) {
        viewIsInPublicLive = isInPublicLive
        updateViewSize()
    }
}
