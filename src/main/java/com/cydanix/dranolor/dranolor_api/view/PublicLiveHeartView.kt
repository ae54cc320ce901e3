/*
 * Shows either a heart progress indicator with an elapsed-time counter or a CP apply button,
 * chosen again on every updateState call. updateState hides the view unless the current room's
 * mode is 21, then tries tryUpdate2CpApplyView. Only when that returns false does it store the
 * clamped state, restart the one-second Timer and redraw the heart animation. The counter is
 * seeded from DranoLorState task info and pingTime, then incremented on the Timer thread, with
 * text updates posted to the main thread. The apply button sends a JSON request, and
 * InviteCallback updates the shared micStateMap entry before rebuilding the button.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cydanix.dpToPxInt
import com.cydanix.gone
import com.cydanix.makeVisible
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveHeartViewBinding
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.image2.ImageLoader.loadUrl
import app.api4.ApiHolder
import app.common.request.ApiErrorHandler
import app.span3.BitmapSpan
import app.common3.AppGlobals
import app.common3.ToastUtils.showToast
import app.router.config.RequestBuilder.Companion.buildRoute
import app.dranolor.state.DranoLorState
import api.DranoLorApi
import app.dranolor.mic.LiveTrackReporter
import app.log6.LogFacade
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import app.task3.Threads

class PublicLiveHeartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private var TAG = "PublicLiveHeartView"

    private var mBinding: PublicLiveHeartViewBinding? = null
    /**
     * Holds one of the companion STATE_* values; fixIllegalState keeps it within
     * STATE_INIT..STATE_FINISH.
     */
    private var mState = STATE_INIT
    /**
     * Set by updateTimeUsed on the caller's thread and incremented on the Timer thread;
     * showTimingText reads it on the main thread.
     */
    private var timingUsedSecond = 0
    private var timer: Timer? = null
    private var timeTask: TimerTask? = null
    /**
     * Only one listener is kept; it runs on every heart or timer-text click, before the mic check.
     */
    private var heatFullClickListener: (() -> Unit)? = null

    init {
        mBinding = PublicLiveHeartViewBinding.inflate(LayoutInflater.from(context), this, true)
        // svgView and secondText share onHeartClick, so both areas react the same way.
        mBinding?.svgView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onHeartClick()
            }
        })
        mBinding?.secondText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onHeartClick()
            }
        })

        // On a mode-21 room with no CP view to show, STATE_INIT makes updateHeartView set the
        // whole view to gone until a later state arrives.
        updateState(STATE_INIT)
    }

    /**
     * Because of this check, a showTimingText post that runs after a reset to STATE_INIT cannot
     * overwrite the "00:00:00" text.
     */
    private fun canShowTimer(): Boolean {
        return mState != STATE_INIT
    }

    /**
     * The listener fires for every user, but the tracking event (liveTitle, or empty when there is
     * no room, plus "heart") is sent only when the current user is on a mic.
     */
    private fun onHeartClick() {
        heatFullClickListener?.invoke()
        if (!isSelfInMic()) return
        val currentRoom = DranoLorState.getCurrentRoom()
        LiveTrackReporter.trackAppClick(
            currentRoom?.liveTitle ?: "",
            "heart",
        )
    }

    private fun isSelfInMic(): Boolean {
        //自己在麦上
        val isOwnInMicInMic = DranoLorState.micController?.isCurrentUserOnMic() == true
        return isOwnInMicInMic
    }

    /**
     * Returns true only when the other mic uid has an entry in micStateMap, its status is not 2,
     * and show, hasShowZalvonorCpApplyDialog and isZalvonorCpApplyDialogDismiss are all true; null
     * flags fail these checks.
     */
    fun tryUpdate2CpApplyView(): Boolean {
        val otherMicUid = DranoLorState.findOtherMicUid() ?: return false
        val mutableList =
            DranoLorState.micStateMap.get(otherMicUid) ?: return false
        if (mutableList.zalvonorCpApplyData?.status == 2) {
            return false
        }
        if (mutableList.zalvonorCpApplyData?.show != true) {
            return false
        }
        if (mutableList.hasShowZalvonorCpApplyDialog != true) {
            return false
        }
        if (mutableList.isZalvonorCpApplyDialogDismiss != true) {
            return false
        }
        mBinding?.containerLayout?.let { makeVisible(it) }
        mBinding?.bottomLayout?.let { gone(it) }
        loadUrl(mBinding?.firstIcon, mutableList.zalvonorCpApplyData?.gift?.icon_url)
        // Status 1 shows the pending label; every other status reaching here (0, or null read as
        // 0) builds the price label.
        if ((mutableList.zalvonorCpApplyData?.status ?: 0) == 1) {
            mBinding?.firstText?.text = "申请中"
            mBinding?.firstText?.setBackgroundResource(
                R.drawable.cp_apply_pending_bg
            )
        } else {
            // Example: cost_type 0 and price 520 give "申请CP(" followed by the coin image and
            // "520)"; cost_type 1 gives "申请CP(520小猪券)".
            val spBuilder = SpannableStringBuilder()
            spBuilder.append("申请CP(")
            val isGiftTypeCoin = mutableList.zalvonorCpApplyData?.gift?.cost_type == 0
            if (isGiftTypeCoin) {
                spBuilder.append(drawCoin())
            }
            spBuilder.append(mutableList.zalvonorCpApplyData?.gift?.price.toString())
            val isGiftTypeAppPiglet =
                mutableList.zalvonorCpApplyData?.gift?.cost_type == 1
            if (isGiftTypeAppPiglet) {
                spBuilder.append("小猪券")
            }
            spBuilder.append(")")
            mBinding?.firstText?.setText(spBuilder, TextView.BufferType.SPANNABLE)
            mBinding?.firstText?.setBackgroundResource(
                R.drawable.cp_apply_bg
            )  // 恢复背景
            mBinding?.firstText?.gravity = Gravity.CENTER
        }

        // Status is read at click time, not when the listener is set. After InviteCallback sets it
        // to 1, further clicks do nothing. On status 0, the pending label is shown before the
        // request returns.
        mBinding?.firstText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if ((mutableList.zalvonorCpApplyData?.status ?: 0) == 0) {
                    mBinding?.firstText?.text = "申请中"
                    mBinding?.firstText?.setBackgroundResource(R.drawable.cp_apply_pending_bg)
                    httpInviteBecomeRelation(otherMicUid)
                }
            }
        })

        return true
    }

    fun httpInviteBecomeRelation(targetId: String) {

        // If either the gift or the roomId is missing from the shared entry, the method returns
        // and no request is sent.
        val gift =
            DranoLorState.micStateMap[targetId]?.zalvonorCpApplyData?.gift ?: return
        val roomId =
            DranoLorState.micStateMap[targetId]?.zalvonorCpApplyData?.roomId ?: return
        val giftId = gift.id
        val giftCostType = gift.cost_type
        var skuType = ""
        // cost_type 0 maps to "rose" and 1 to "piglet"; any other value leaves skuType empty.
        when (giftCostType) {
            0 -> {
                skuType = "rose"
            }
            1 -> {
                skuType = "piglet"
            }
        }

        // giftId and roomId go in unquoted, while targetId and skuType are quoted. Example: target
        // "u1", gift 7, room 99 and cost_type 0 give …"gift_id":7…"sku_type":"rose"…"room_id":99….
        val jsonObjectStr =
            "{\"target_id\":\"" + targetId + "\", \"action\":1, \"type\":1, \"gift_id\":" + giftId + ", " +
                    "\"gift_count\":1, \"sku_type\":\"" + skuType + "\", \"scene_type\":\"AudioTrystDouble\", " +
                    "\"room_id\":" + roomId + ", \"source\":1}"
        val requestBody: RequestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            jsonObjectStr
        )

        // There is no observeOn, so the callback runs on an io thread; each callback method posts
        // its work to the main thread itself.
        ApiHolder.getInstanceForClass(DranoLorApi::class.java).applyIntimacyRelation(requestBody = requestBody)
            .subscribeOn(Schedulers.io())
            .subscribe(InviteCallback(targetId, this))
    }

    /**
     * callback class for invite intimacy relation
     */
    class InviteCallback(val targetId: String, val view: PublicLiveHeartView) : Observer<ResponseBaseBean<Any?>?> {
        override fun onSubscribe(d: Disposable) {

        }

        /**
         * On success, setting the shared bean's status to 1 makes both the label and the click
         * listener treat the apply as pending. Code 50101 builds the "/pay/buy_rose_dialog" route,
         * and other failures show result.error. On failure the status stays unchanged, so the
         * rebuild at the end restores the price button and undoes the optimistic pending label.
         */
        override fun onNext(result: ResponseBaseBean<Any?>) {
            Threads.runOnMainDelayed {
                if (result.isSuccess) {
                    val bean = DranoLorState.micStateMap[targetId]?.zalvonorCpApplyData
                    bean?.status = 1
                } else {
                    if (result.code == 50101) {
                        buildRoute("/pay/buy_rose_dialog")
                                .addParameter("from", "50101")
                                .addParameter("has_toast", true)
                                .build()
                    } else {
                        showToast(result.error)
                    }
                }
                view.tryUpdate2CpApplyView()
            }
        }

        /**
         * Transport or parsing errors show a message, and the rebuild restores the button from the
         * unchanged status.
         */
        override fun onError(error: Throwable) {
            Threads.runOnMainDelayed {
                showToast(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, error))
                view.tryUpdate2CpApplyView()
            }
        }

        override fun onComplete() {
        }

    }

    private fun getCurProgress(): Int {
        return DranoLorState.taskInfo?.cur_progress ?: 0
    }

    private fun getCurrentRound(): Int {
        return DranoLorState.taskInfo?.cur_round ?: 1
    }

    private fun isPeerResponse(): Boolean {
        return DranoLorState.minimized
    }

    private fun getFullPerRound(): Int {
        return DranoLorState.taskInfo?.full_per_round ?: 600
    }

    private fun allResponse(): Boolean {
        return DranoLorState.chatMuted
    }

    private fun isSelfResponse(): Boolean {
        return DranoLorState.pkRunning
    }

    private fun getStartTime(): Long {
        return DranoLorState.pingTime
    }

    private fun isWaitAffirm(): Boolean {
        return DranoLorState.taskInfo?.is_wait_affirm ?: false
    }

    /**
     * Example: 9 becomes STATE_FINISH (5) and -3 becomes STATE_INIT (-1).
     */
    private fun fixIllegalState() {
        if (mState < STATE_INIT) {
            mState = STATE_INIT
        } else if (mState > STATE_FINISH) {
            mState = STATE_FINISH
        }
    }

    private fun startTiming() {
        updateTimeUsed()
        showTimingText()
        // Cancelling first means only one TimerTask is left incrementing the counter.
        cancelTimer()
        // 每秒更新计时
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // This runs on the Timer's own thread, which is why showTimingText posts to the
                // main thread.
                timingUsedSecond++
                showTimingText()
            }
        }
        timeTask = task
        // The value just computed is shown at once; the first run is after 1000 ms, then one
        // every 1000 ms. Each run adds one second, so the count goes on from that value.
        timer?.schedule(task, 1000, 1000)
    }

    private fun updateTimeUsed() {
        // A negative pingTime adds no extra seconds. Otherwise the difference counts whole seconds
        // on the elapsedRealtime clock, which is only meaningful if pingTime uses the same clock.
        val diff = if (getStartTime() < 0) 0 else ((SystemClock.elapsedRealtime() - getStartTime()) / 1000).toInt()
        // Example: round 3, full_per_round 600, cur_progress 45 and 10 s since pingTime give
        // (3-1)*600+45+10 = 1255 seconds, shown as 00:20:55.
        timingUsedSecond = ((getCurrentRound() - 1) * getFullPerRound() + getCurProgress() + diff)
    }

    private fun cancelTimer() {
        // Exceptions from cancelling are swallowed, so cleanup never throws.
        try {
            timeTask?.cancel()
            timer?.cancel()
        } catch (e: Throwable) {

        }
    }

    private fun showTimingText() {
        // The value is read when the post runs, not when it is queued.
        Threads.runOnMainDelayed {
            if (mBinding != null && canShowTimer()) {
                mBinding?.secondText?.text = parseTimeText(timingUsedSecond)
            }
        }
    }

    private fun parseTimeText(second: Int): CharSequence {
        // Hours are not capped at 24. Example: 3725 gives 1 h, 125 % 60… more precisely 3725 %
        // 3600 / 60 = 2 min and 5 s, shown as "01:02:05".
        val hour = second / 3600
        val minute = second % 3600 / 60
        val sec = second % 60
        return String.format("%02d:%02d:%02d", hour, minute, sec)
    }


    private fun updateHeartView() {
        fixIllegalState()
        var svgPath = ""
        // STATE_PERCENT_20 to STATE_PERCENT_80 map to animations 1 to 4. STATE_FINISH plays
        // animation 5 only when pkRunning is false and the user is on a mic. STATE_INIT and
        // STATE_PERCENT_0 leave the path empty, which stops any running effect.
        when (mState) {

            STATE_PERCENT_20 -> {
                svgPath = "lwy_s_heart_1.svga"
            }
            STATE_PERCENT_40 -> {
                svgPath = "lwy_s_heart_2.svga"
            }
            STATE_PERCENT_60 -> {
                svgPath = "lwy_s_heart_3.svga"
            }
            STATE_PERCENT_80 -> {
                svgPath = "lwy_s_heart_4.svga"
            }
            STATE_FINISH -> {
                svgPath = if (!isSelfResponse() && isSelfInMic()) {
                    "lwy_s_heart_5.svga"
                } else {
                    ""
                }
            }
        }
        if (mBinding == null) {
            return
        }
        if (svgPath.isNotBlank()) {
            mBinding?.svgView?.apply {
                setBackground(null)
                setmLoops(-1)
                showEffect(svgPath)
            }
        } else {
            mBinding?.svgView?.stopEffect()
        }
        // The static images are set after the effect call; STATE_PERCENT_20 to STATE_PERCENT_80
        // fall to else and only make the root visible.
        when (mState) {
            STATE_INIT -> {
                mBinding?.svgView?.apply {
                    setImageResource(R.drawable.lwy_s_heart_0)
                }
            }
            STATE_PERCENT_0 -> {
                mBinding?.svgView?.apply {
                    setImageResource(R.drawable.lwy_s_heart_0)
                }

            }
            STATE_FINISH -> {
                mBinding?.secondIcon?.let { gone(it) }
                // The finish image is set only when the finish animation was not started above.
                if (!isSelfResponse() && isSelfInMic()) {
                } else {
                    mBinding?.svgView?.apply {
                        setImageResource(R.drawable.heart_finish_icon)
                    }
                }
            }
            else -> {
                mBinding?.root?.let { makeVisible(it) }
            }
        }
        // Visibility of the whole view follows the clamped state, so STATE_INIT always hides it.
        if (mState == STATE_INIT) {
            gone(this)
        } else {
            makeVisible(this)
        }
    }


    /**
     * 更新进度
     */
    @SuppressLint("SetTextI18n")
    fun updateState(mState: Int = this.mState) {
        // Outside a mode-21 room, the method only sets visibility to GONE and returns.
        val isDoubleRoom = DranoLorState.getCurrentRoom()?.mode == 21
        if (!isDoubleRoom) {
            visibility = View.GONE
            return
        }
        // The CP view takes priority. When it shows, the state is not stored and the timer is
        // neither started nor stopped.
        if (tryUpdate2CpApplyView()) {
            LogFacade.info(TAG, "DranoLorManager updateState:" + mState + "， show cp apply view")
            return
        }
        mBinding?.containerLayout?.let { gone(it) }
        mBinding?.bottomLayout?.let { makeVisible(it) }
        LogFacade.info(TAG, "DranoLorManager updateState:" + mState)
        // The parameter shadows the field; its default, this.mState, lets callers redraw with the
        // current state.
        this.mState = mState
        fixIllegalState()
        // This tests the raw parameter, while the reset below tests the clamped field. Example: -5
        // starts the timer, is then clamped to STATE_INIT, and is stopped again at the reset.
        if (mState != STATE_INIT) {
            startTiming()
        }
        updateHeartView()
        if (this.mState == STATE_INIT) {
            cancelTimer()
            mBinding?.secondText?.text = parseTimeText(0)
        }
    }

    /**
     * Draws coin_icon into a 13 dp square bitmap and spans it over the 5-character placeholder
     * "<img>". The builder is returned empty when the width is not positive or the context is
     * null.
     */
    private fun drawCoin(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val height = dpToPxInt(13)
        val width = dpToPxInt(13)
        if (width > 0) {
            val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val context = context
            context?.also {
                val drawable: Drawable? = ContextCompat.getDrawable(it, R.drawable.coin_icon)
                drawable?.bounds = Rect(0, 0, width, height)
                drawable?.draw(canvas)
                val bitmapSpan = BitmapSpan(it, bitmap)
                spannableStringBuilder.append("<img>")
                spannableStringBuilder.setSpan(bitmapSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        }
        return spannableStringBuilder
    }

    /**
     * Also called on detach. A later updateState with a non-INIT state creates a new Timer again.
     */
    fun onDestroy() {
        timeTask?.cancel()
        timer?.cancel()
        timer?.purge()
    }

    /**
     * The values run in order from -1 to 5, so fixIllegalState can clamp by comparison.
     */
    companion object {
        // 初始状态
        const val STATE_INIT = -1

        // 进度0%
        const val STATE_PERCENT_0 = 0

        // 进度20%
        const val STATE_PERCENT_20 = 1

        // 进度40%
        const val STATE_PERCENT_40 = 2

        // 进度60%
        const val STATE_PERCENT_60 = 3

        // 进度80%
        const val STATE_PERCENT_80 = 4

        // 火力全开
        const val STATE_FINISH = 5
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnHeartViewClickListener(clickListener: () -> Unit) {
        heatFullClickListener = clickListener
    }

}
