package feature.app.card.home.helper

import android.os.Handler
import android.os.Looper

/** Runs the matched card's delayed steps on the main thread; [cancel] drops those not yet run. */
class MatchHelper(private val handler: Handler = Handler(Looper.getMainLooper())) {
    fun cancel() {
        handler.removeCallbacksAndMessages(null)
    }
}
