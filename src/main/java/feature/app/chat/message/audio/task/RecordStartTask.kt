package feature.app.chat.message.audio.task

import android.os.SystemClock
import cn.com.elradex.msg.api.view.AudioRecordButton

/**
 * Started when the voice button is pressed: while the button records (state 1) it shows the seconds
 * recorded so far, once a second; it stops once the button is back to idle (state 0).
 */
class RecordStartTask(private val button: AudioRecordButton) : Runnable {
    private var startedAt = 0L

    override fun run() {
        if (button.state == 0) {
            startedAt = 0L
            return
        }
        val now = SystemClock.elapsedRealtime()
        if (startedAt == 0L) {
            startedAt = now
        }
        if (button.state == 1) {
            button.setHintText(((now - startedAt) / 1000).toInt())
        }
        button.postDelayed(this, 1000)
    }
}
