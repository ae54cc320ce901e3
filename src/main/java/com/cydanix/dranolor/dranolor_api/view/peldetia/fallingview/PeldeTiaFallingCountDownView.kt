/*
 * A countdown overlay that starts hidden and appears when startCountDown is called. Starting posts
 * one reusable CountDownTask on a main-thread Handler and plays a looping SVGA effect. Each tick
 * shows the remaining seconds, shrinks a bar in proportion to them, and posts itself again one
 * second later. When the count drops below zero, the view releases itself and then notifies the
 * listener. Detaching from the window cancels pending ticks without notifying.
 */
package com.cydanix.dranolor.dranolor_api.view.peldetia.fallingview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.gone
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePeldeTiaFallingCountDownViewBinding
import com.cydanix.makeVisible

class PeldeTiaFallingCountDownView : ConstraintLayout {

    private val TAG = PeldeTiaFallingCountDownView::class.java.simpleName
    private var mListener: CountDownFinishListener? = null

    /**
     * Decremented once per tick, and ticks continue while it stays at or above zero, so starting
     * at 20 shows 20 down to 0 (21 ticks).
     */
    private var mCountDownSeconds = 20
    private var maxCountDownSeconds = 20
    private val mCountDownHandler = Handler(Looper.getMainLooper())
    private val mBinding: PublicLivePeldeTiaFallingCountDownViewBinding? =
        PublicLivePeldeTiaFallingCountDownViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * One shared instance, so removeCallbacks cancels exactly the runnable that was posted.
     */
    private val countDownRunnable by lazy { CountDownTask() }

    constructor(context: Context) : super(context) {
        gone(this)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        gone(this)
    }

    private fun stopCountDown() {
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mBinding?.svgaView?.stopEffect()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountDown()
    }

    fun release() {
        stopCountDown()
        gone(this)
    }

    fun setListener(listener: CountDownFinishListener?) {
        mListener = listener
    }

    fun startCountDown(countDownSeconds: Int, maxCountDownSeconds: Int, isNeedShow: Boolean = true) {
        this.maxCountDownSeconds = maxCountDownSeconds
        this.mCountDownSeconds = countDownSeconds
        if (isNeedShow) {
            makeVisible(this)
        }
        startCountDown()
    }

    private fun startCountDown() {
        // Removing first keeps a restart from leaving two chains of ticks running at double speed.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
        mBinding?.svgaView?.setmLoops(-1)
        mBinding?.svgaView?.showEffect("public_live_packet_rain_item_shake.svga")
    }

    private inner class CountDownTask : Runnable {
        override fun run() {
            mBinding?.countDownText?.text = "剩余${mCountDownSeconds}s"
            // Progress bar width shrinks in proportion to the remaining seconds
            val parentWidth = mBinding?.stateLayout?.width ?: 0
            // Integer math, for example a width of 300 with 10 of 20 seconds left gives 150; an
            // unmeasured parent gives 0.
            val curWith = parentWidth * mCountDownSeconds / maxCountDownSeconds
            mBinding?.linearLayout?.run { layoutParams?.width = curWith }
            mCountDownSeconds--
            if (mCountDownSeconds >= 0) {
                mCountDownHandler.postDelayed(this, 1 * 1000L)
            } else {
                // The view is hidden and stopped before the callback runs, so onFinish may start a
                // new countdown.
                release()
                mListener?.onFinish()
            }
        }
    }

    interface CountDownFinishListener {
        fun onFinish()
    }
}
