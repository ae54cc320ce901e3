package app.ktv.room

import android.os.Handler
import android.os.Looper
import app.log6.LogFacade

/**
 * Runs a KTV task on the main thread after the current work; a task that throws is logged under
 * its name instead of crashing the room.
 */
object KtvTaskRunner {
    private val handler = Handler(Looper.getMainLooper())

    fun run(name: String, task: Runnable) {
        handler.post {
            try {
                task.run()
            } catch (e: Exception) {
                LogFacade.info("KtvTaskRunner", "$name failed: $e")
            }
        }
    }

    fun asyncOrTrack(name: String, block: () -> Unit) = run(name, Runnable { block() })
}
