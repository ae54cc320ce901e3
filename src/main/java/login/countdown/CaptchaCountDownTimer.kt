/*
 * Countdown that writes the remaining whole seconds into an optional TextView and forwards them to
 * an optional listener on each tick; on finish it re-enables the view, restores its label and
 * notifies the listener.
 */
package login.countdown

import android.os.CountDownTimer
import android.widget.TextView

class CaptchaCountDownTimer(
    private val textView: TextView?,
    millisInFuture: Long,
    countDownInterval: Long,
    private val listener: Listener?
) : CountDownTimer(
    millisInFuture,
    countDownInterval
) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4,999 ms left shows as 4s.
        textView?.text = "获取验证码（" + millisUntilFinished / 1000 + "s）"
        listener?.onTick2(millisUntilFinished / 1000)
    }

    override fun onFinish() {
        textView?.isEnabled = true
        textView?.text = "获取验证码"
        listener?.onFinish()
    }

    interface Listener {
        fun onTick2(millsUntilFinished: Long)
        fun onFinish()
    }
}
