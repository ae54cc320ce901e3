package app.heartbeat

import android.os.Handler
import android.os.Looper
import app.api4.RetrofitProvider
import app.common.request.request
import app.game.api.GameApi
import app.log6.LogFacade

object SessionHeartBeat {

    private val tag = SessionHeartBeat::class.java.simpleName

    /**
     * Uses the main looper, so beats run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reposts itself every 30000 ms, so beats continue until stop() or start() clears the handler.
     */
    private var heartBeatTask = object : Runnable {
        override fun run() {
            sendHeartBeat()
            // Schedule the next heartbeat after the defined interval
            handler.postDelayed(this, 30000)
        }
    }

    private var session: String? = null

    private var gameTry: String? = null

    private fun sendHeartBeat() {
        LogFacade.info(tag, "apiHeartBeat::mSession:${session},mGameTry:${gameTry}")
        // Retrieve the GameApi service from RetrofitProvider.
        RetrofitProvider.ApiHolder.getInstanceForClass(GameApi::class.java)
            .sessionHeartbeat(session, gameTry)
            .request {
                // The response is ignored, and the next beat is posted regardless of its result.
                onSuccess { _, _ -> }
            }
    }

    /**
     * Stored before the first send, so every beat carries the new values.
     */
    fun start(session: String?, gameTry: String?) {
        this.session = session
        this.gameTry = gameTry
        // Immediately send one heartbeat when starting
        sendHeartBeat()
        // Remove any previous callbacks to prevent duplicates.
        handler.removeCallbacksAndMessages(null)
        // Post the first heartbeat task.
        handler.postDelayed(heartBeatTask, 30000)
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
    }
}
