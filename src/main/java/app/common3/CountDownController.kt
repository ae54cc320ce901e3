package app.common3

import android.os.CountDownTimer

/**
 * One restartable countdown: start() cancels a running one first. onTick gets the whole seconds
 * left, onFinish runs when the time is up.
 */
class CountDownController {
    private var timer: CountDownTimer? = null

    fun start(totalMillis: Long, intervalMillis: Long, onTick: (Long) -> Unit, onFinish: () -> Unit) {
        cancel()
        timer = object : CountDownTimer(totalMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                onTick(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                onFinish()
            }
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
