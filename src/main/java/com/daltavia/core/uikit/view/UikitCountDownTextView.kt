/*
 * A TextView that runs a timed ValueAnimator from 0 to 1 and passes each fraction to a callback,
 * leaving the text to the caller. startCountdown stores the duration, makes the view visible,
 * cancels any earlier animator and starts a new one. At the end it reports (1f, true) and hides
 * the view; stopCountDown cancels the run.
 */
package com.daltavia.core.uikit.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.log6.LogUtil as LogUtils
@SuppressLint("AppCompatCustomView")
class UikitCountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null
    private var countdownDuration = 5000L

    fun startCountdown(countdownDuration: Long, action: (progress: Float, finished: Boolean) -> Unit) {
        this.countdownDuration = countdownDuration
        if (this.visibility != View.VISIBLE) this.visibility = View.VISIBLE

        animator?.cancel()
        try {
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                // The labels separate the animator's duration from the view's field of the same
                // name.
                this@apply.duration = this@UikitCountDownTextView.countdownDuration
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    LogUtils.d(TAG, "addUpdateListener::progress:$progress")
                    action(progress, false)
                    this@UikitCountDownTextView.invalidate()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    // A cancelled animator also reaches this method, so stopCountDown likewise
                    // reports (1f, true) and hides the view.
                    override fun onAnimationEnd(animation: Animator) {
                        action(1f, true)
                        this@UikitCountDownTextView.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                start()
            }
        } catch (e: Exception) {
            // A failure is only logged, and no countdown runs.
            LogUtils.d(TAG, "exception -> $e")
        }
    }

    fun stopCountDown() {
        animator?.cancel()
    }

    companion object {
        private const val TAG = "UikitCountDownTextView"
    }
}
