/*
 * Shows a small countdown text with a looping shake SVGA effect while a packet rain's
 * progress_status is 2, counting to countdown_timestamp by ServerClock. bindData computes the
 * remaining seconds and starts a self-reposting runnable on the main-thread Handler that updates
 * titleText once per second. When the count passes zero, or is already up at bind time, release
 * stops the effect, hides the view and posts TeenFlag with the member's assisted value.
 * onAttachedToWindow restarts the effect if it was left visible but is no longer animating.
 */
package com.cydanix.dranolor.dranolor_api.view.peldetia

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import clock.ServerClock
import app.event.bus.EventBusProxy
import app.event2.TeenFlag
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePeldeTiaCountDownViewBinding
import com.cydanix.gone
import com.cydanix.visible

class PublicLivePeldeTiaCountDownView : ConstraintLayout {
    private val TAG = PublicLivePeldeTiaCountDownView::class.java.simpleName
    private var mData: PeldeTiaMemberInfo? = null
    private var mCountDownSeconds = 30
    private var mCountDownHandler = Handler(Looper.getMainLooper())
    private lateinit var countDownRunnable: Runnable
    /**
     * The binding is inflated and attached to this view in a property initializer, which runs
     * before either constructor body.
     */
    private var mBinding: PublicLivePeldeTiaCountDownViewBinding? = PublicLivePeldeTiaCountDownViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        gone()
        countDownRunnable = Runnable {
            // The text is set before the decrement. Starting from 3, it shows 3, 2, 1 and 0, and
            // the tick after 0 releases the view, so 0 stays on screen for one second.
            mBinding?.titleText?.text = mCountDownSeconds.toString()
            mCountDownSeconds--
            if (mCountDownSeconds >= 0) {
                mCountDownHandler.postDelayed(countDownRunnable, 1000)
            } else {
                release()
                EventBusProxy.post(TeenFlag(mData?.assisted ?: false))
            }
        }
    }

    /**
     * This repeats the first constructor; keep both runnables in step.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        gone()
        countDownRunnable = Runnable {
            mBinding?.titleText?.text = mCountDownSeconds.toString()
            mCountDownSeconds--
            if (mCountDownSeconds >= 0) {
                mCountDownHandler.postDelayed(countDownRunnable, 1000)
            } else {
                release()
                EventBusProxy.post(TeenFlag(mData?.assisted ?: false))
            }
        }
    }

    private fun startCountDown() {
        // Clearing pending ticks first stops a repeat bindData from running two chains at once.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
        mBinding?.svgaView?.visible()
        // The loop count -1 is passed to the SVGA view; stopCountDown stops the effect again.
        mBinding?.svgaView?.setmLoops(-1)
        mBinding?.svgaView?.showEffect("public_live_packet_rain_item_shake.svga")
    }

    private fun stopCountDown() {
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mBinding?.svgaView?.gone()
        mBinding?.svgaView?.stopEffect()
    }

    fun bindData(mData: PeldeTiaMemberInfo?) {
        this.mData = mData
        if (mData?.rain_data?.progress_status == 2) {
            // The formula matches the screen view: timestamp seconds minus server milliseconds
            // divided by 1000, with a missing timestamp taken as 0.
            mCountDownSeconds = ((mData?.rain_data?.countdown_timestamp ?: 0) - (ServerClock.serverTimeMillis() / 1000)).toInt()
            if (mCountDownSeconds > 0) {
                // Unlike the screen view, this one is made visible only when time remains, and
                // does not check assisted_user_list.
                visible()
                startCountDown()
            } else {
                release()
                EventBusProxy.post(TeenFlag(mData?.assisted ?: false))
            }
        } else {
            release()
        }
    }

    /**
     * The effect restarts only if both views are visible, so after release, when the SVGA view is
     * hidden, reattaching does not start it again.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resume the shake effect if it was stopped while detached
        if (visibility == View.VISIBLE && mBinding?.svgaView?.visibility == View.VISIBLE && mBinding?.svgaView?.isAnimating?.not() == true) {
            mBinding?.svgaView?.setmLoops(-1)
            mBinding?.svgaView?.showEffect("public_live_packet_rain_item_shake.svga")
        }
    }

    /**
     * Leaves mData and mCountDownSeconds unchanged; a later bindData recomputes both.
     */
    fun release() {
        stopCountDown()
        gone()
    }
}
