/*
 * Shows a seconds count-down label that ticks once per second on a main-looper Handler. bindData
 * turns milliseconds into whole seconds; when that is positive it starts ticking and shows the
 * view, otherwise it hides it. Each tick writes the value, decrements it and reschedules until the
 * value goes negative, then release stops the callbacks and hides the view. Detaching from the
 * window also calls release.
 */
package com.cydanix.dranolor.dranolor_api.view.peldetia

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePeldeTiaCountDownViewNewYearBinding
import com.cydanix.gone
import com.cydanix.makeVisible

class PublicLiveRedPeldeTiaCountDownViewNewYear : ConstraintLayout {

    constructor(context: Context) : super(context) {
        gone()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        gone()
    }

    private val TAG = PublicLiveRedPeldeTiaCountDownViewNewYear::class.java.simpleName

    /**
     * bindData overwrites this before any tick runs, so the 30 is never displayed.
     */
    private var mCountDownSeconds = 30

    private val mCountDownHandler = Handler(Looper.getMainLooper())

    private var mBinding: PublicLivePeldeTiaCountDownViewNewYearBinding? = PublicLivePeldeTiaCountDownViewNewYearBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun bindData(milliseconds: Long?) {
        setupCountDownTime(milliseconds)
        if (mCountDownSeconds > 0) {
            startCountDown()
            makeVisible()
        } else {
            release()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    fun release() {
        stopCountDown()
        gone()
    }

    private fun startCountDown() {
        // Removing first stops repeated bindData calls from running two tick chains at once.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    private fun stopCountDown() {
        mCountDownHandler.removeCallbacks(countDownRunnable)
    }

    private fun setupCountDownTime(milliseconds: Long?) {
        // Integer division truncates, so 2500 ms gives 2 s; null gives 0, which hides the view.
        mCountDownSeconds = (milliseconds ?: 0L).div(1000).toInt()
    }

    private val countDownRunnable = object : Runnable {
        override fun run() {
            mBinding?.titleText?.text = "${mCountDownSeconds}s"
            // Example: starting from 2, the label shows 2s, 1s and 0s, then the value reaches -1
            // and the view is released.
            mCountDownSeconds--
            if (mCountDownSeconds >= 0) {
                mCountDownHandler?.postDelayed(this, 1000)
            } else {
                release()
            }
        }
    }
}
