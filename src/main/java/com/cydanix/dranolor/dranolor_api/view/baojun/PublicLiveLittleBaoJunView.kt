/*
 * Displays a small status widget: a progress bar of the remaining progress, a per-second countdown
 * to a close time, and an animated effect. The view starts gone and becomes visible only after
 * bindData receives data while the room's show type is neither 12 nor 14. bindData resets any
 * running countdown, recomputes the remaining seconds and restarts a main-thread Handler loop,
 * which posts BaojunCountDownEndEvent once time runs out. release stops the loop and hides the
 * view.
 */
package com.cydanix.dranolor.dranolor_api.view.baojun

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBaoJunViewLittleBinding
import baojunevent.BaojunCountDownEndEvent
import app.dranolor.state.RoomRepository as LiveRoomStore
import app.event.bus.EventBusProxy as EventBusHelper
import util.ToastUtil
import app.time.ServerClock as TimeUtils
import app.log6.Logger

class PublicLiveLittleBaoJunView : ConstraintLayout {
    private val TAG = PublicLiveLittleBaoJunView::class.java.simpleName
    private var mBinding: PublicLiveBaoJunViewLittleBinding? = PublicLiveBaoJunViewLittleBinding.inflate(LayoutInflater.from(context), this, true)

    private var mCountDownHandler = Handler(Looper.getMainLooper())
    private var mData: PeldeTiaMemberInfo? = null
    private var mCountDownLastSeconds: Long = 0L
    private var isDefeated = false

    constructor(context: Context) : super(context) {
        ViewUtils.gone(this)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        ViewUtils.gone(this)
    }

    /**
     * Stops the countdown loop and hides the view.
     */
    fun release() {
        stopCountDown()
        if (mBinding != null) {
            ViewUtils.gone(this)
        }
    }

    /**
     * Under one minute it returns only zero-padded seconds, e.g. 5 gives 05. Otherwise it returns
     * mm:ss, e.g. 125 gives 02:05.
     */
    private fun getExitTimeStr(lastSeconds: Long): String {
        val min = lastSeconds / 60
        val s = lastSeconds % 60
        var minStr = if (min < 10) "0$min" else "$min"
        val seStr = if (s < 10) "0$s" else "$s"
        return if (min == 0L) {
            "$seStr"
        } else "$minStr:$seStr"
    }

    @SuppressLint("SetTextI18n")
    fun bindData(mData: PeldeTiaMemberInfo?, isDefeated: Boolean) {
        // Clears the previous loop before rebinding, so two countdowns never run at once. A null
        // argument leaves the view unchanged.
        stopCountDown()
        if (mData == null) return
        this.mData = mData
        this.isDefeated = isDefeated
        if (LiveRoomStore.getCurrentRoom()?.show_type == 12 || LiveRoomStore.getCurrentRoom()?.show_type == 14) {
            ViewUtils.gone(this)
        } else {
            mBinding?.let { binding ->
                var total = mData.rain_data?.progress_max ?: 0
                var current = mData.rain_data?.current_progress ?: 0
                // current is clamped to total, and the bar shows what remains as a percentage:
                // total 200 and current 50 give 75. A total of 0 makes the float division NaN,
                // which toInt turns into 0.
                current = if (current > total) total else current
                val remain = total - current
                binding.progressBar?.let {
                    it.max = 100
                    it.progress = ((remain / total.toFloat()) * 100).toInt()
                }
                // In the defeated state the countdown text and its background are hidden. The
                // countdown still runs and still posts the end event.
                binding.countDownBg?.visibility = if (isDefeated) View.GONE else View.VISIBLE
                binding.tvCountDown?.visibility = if (isDefeated) View.GONE else View.VISIBLE
                playBaoJunEffect(isDefeated)
                // Seconds left are close_timestamp minus server seconds, e.g. 1090 - 1000 = 90.
                mCountDownLastSeconds = (this.mData?.rain_data?.close_timestamp
                    ?: 0) - TimeUtils.currentTimeMillis() / 1000
                startCountDown()
                ViewUtils.visible(this)
            }
        }
    }

    /**
     * 播放宝君动效
     */
    private fun playBaoJunEffect(isDefeated: Boolean) {
        // Nothing plays when ToastUtil.canPlayEffect returns false.
        if (!ToastUtil.canPlayEffect()) {
            return
        }
        val entities = mBinding
        if (entities != null) {
            try {
                entities.effectView.setMLoopCount(-1)
                // The defeated state plays the dizzy animation, otherwise the entrance one. Any
                // error is logged instead of thrown.
                entities.effectView.showEffect(if (isDefeated) "baojun_new_dizz.svga" else "baojun_new_enter.svga", null)
            } catch (e: Throwable) {
                Logger.e("showEffect", Log.getStackTraceString(e))
            }
        }
    }

    private fun startCountDown() {
        // Removing the callback first keeps a single tick chain alive when this is called again.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    private fun stopCountDown() {
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

    private var countDownRunnable: Runnable = object : Runnable {
        override fun run() {
            // The count is decremented before it is shown, so a 90-second start shows 01:29 at
            // once. Negative values are shown as 00.
            mCountDownLastSeconds--
            mBinding?.let {
                it.tvCountDown?.text = getExitTimeStr(mCountDownLastSeconds.coerceAtLeast(0L))
            }
            // The loop reschedules every second while the count is zero or more. The first
            // negative value ends the loop and posts the end event once.
            if (mCountDownLastSeconds >= 0) {
                mCountDownHandler.postDelayed(this, 1000)
            } else {
                EventBusHelper.post(BaojunCountDownEndEvent(true))
            }
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Replays the effect when the view is reattached while visible.
        if (visibility == View.VISIBLE) {
            playBaoJunEffect(isDefeated)
        }
    }
}
