/*
 * Inflates its layout and runs one CountDownTimer that writes the whole seconds left into
 * countDownText. Starting again cancels the old timer, and detaching from the window cancels it
 * too.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cydanix.dranolor.dranolor_api.databinding.CommonCountDownViewBinding

/**
 * A seconds count down shown in its text (the double game dialogs).
 */
class CommonCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CommonCountDownViewBinding =
        CommonCountDownViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var mTimer: CountDownTimer? = null

    fun startCountDown(seconds: Int) {
        // Cancels any running timer so that two timers never write the text at the same time.
        mTimer?.cancel()
        mBinding.countDownText.text = "${seconds}s"
        mTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so 2500 ms left shows 3s rather than 2s.
                mBinding.countDownText.text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                mBinding.countDownText.text = "0s"
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mTimer?.cancel()
        mTimer = null
    }
}
