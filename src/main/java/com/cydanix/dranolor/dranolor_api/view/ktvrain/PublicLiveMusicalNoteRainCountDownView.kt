/*
 * Shows the musical-note rain countdown. The view starts hidden. bindData either reveals it and
 * starts a once-per-second tick on the main looper, or releases it, depending on the rain's
 * progress status. The remaining seconds are shared by bindData, which seeds them from the server
 * clock, and CountDownRunnable, which writes them to the text, decrements them and reschedules
 * itself. A looping shake SVGA effect runs alongside the tick and is resumed in
 * onAttachedToWindow. When the count passes zero the view releases itself and posts a
 * CountDownFinishedEvent on the event bus.
 */
package com.cydanix.dranolor.dranolor_api.view.ktvrain

import app.event.bus.EventBusProxy as EventBusManager
import app.time.ServerClock as TimeUtils
import com.cydanix.gone as hide
import app.power.live.rain.event.note.CountDownFinishedEvent
import com.cydanix.makeVisible as show
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMusicalNoteRainCountDownViewBinding

/*
    音符雨的 倒计时控件
 */
class PublicLiveMusicalNoteRainCountDownView : ConstraintLayout {
    private val TAG = PublicLiveMusicalNoteRainCountDownView::class.java.simpleName

    private var mData: PeldeTiaMemberInfo? = null
    /**
     * Seconds left. bindData seeds this value and CountDownRunnable lowers it by one per tick, so
     * it ends at -1 when the countdown finishes.
     */
    var mCountDownLastSeconds = 30L
    /**
     * Uses a main-looper handler so that ticks, and the text updates they make, run on the UI
     * thread.
     */
    private var mCountDownHandler = Handler(Looper.getMainLooper())
    private var mBinding: PublicLiveMusicalNoteRainCountDownViewBinding? =
        PublicLiveMusicalNoteRainCountDownViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context){
        hide()
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        hide()
    }
    /**
     * Formats the count as two-digit groups of seconds/60 and seconds%60, so 125 gives "02:05". A
     * first group above 99 keeps all its digits.
     */
    private fun getLastTimeFormat():String{
        val hours = mCountDownLastSeconds/60
        var hoursFormat = if (hours==0L){
            "00"
        }else if (hours in 1..9) "0$hours" else hours.toString()
        val minute = mCountDownLastSeconds%60
        var minuteFormat = if (minute==0L){
            "00"
        }else if (minute in 1..9) "0$minute" else minute.toString()
        return "$hoursFormat:$minuteFormat"
    }

    private fun startCountDown() {
        // Pending ticks are removed first so that a repeated bindData does not leave two chains
        // running, each decrementing the same count.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
        mBinding?.shakeSvga?.show()
        mBinding?.shakeSvga?.setmLoops(-1)
        mBinding?.shakeSvga?.showEffect("public_live_packet_rain_item_shake.svga")
    }

    private fun stopCountDown() {
        mCountDownHandler.removeCallbacks(countDownRunnable)

        mBinding?.shakeSvga?.hide()
        mBinding?.shakeSvga?.stopEffect()
    }

    fun bindData(data: PeldeTiaMemberInfo?) {
        mData = data
        //一分钟内要不要显示分钟呢？ -- 比如58倒计时结束，估计就不用显示分钟了叭
        if (mData?.rain_data?.progress_status == 2){
            show()
            //这里算出最后剩余的时间   秒
            val lastSeconds = (mData?.rain_data?.countdown_timestamp ?: 0L) - TimeUtils.currentTimeMillis()/1000
            mCountDownLastSeconds = lastSeconds
            if (mCountDownLastSeconds>0){
                startCountDown()
            }else{
                stopCountDown()
            }
        }else{
            release()
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The shake effect is resumed only when this view and the SVGA view are both visible and
        // the effect is not already animating, so reattaching does not restart a running effect.
        if (visibility == View.VISIBLE){
            mBinding?.shakeSvga?.takeIf { it.visibility == View.VISIBLE }?.let {
                if (!it.isAnimating){
                    it.setmLoops(-1)
                    it.showEffect("public_live_packet_rain_item_shake.svga")
                }
            }
        }
    }

    fun release(){
        stopCountDown()
        hide()
    }

    private var countDownRunnable: CountDownRunnable = CountDownRunnable()
    inner class CountDownRunnable : Runnable{
        override fun run() {
            // The text shows the value before the decrement. Starting from 3, the ticks show 3, 2,
            // 1 and 0, and the tick that shows 0 drops the count to -1 and finishes.
            mBinding?.secondsText?.setText(mCountDownLastSeconds.toString())
            mCountDownLastSeconds--
            if(mCountDownLastSeconds>=0){
                mCountDownHandler?.postDelayed(this, 1000)
            }else{
                //countdown结束
                release()
                EventBusManager.post(CountDownFinishedEvent(true))
            }
        }
    }
}
