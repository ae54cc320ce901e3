package app.heartbeat

import android.os.Handler
import android.os.Looper
import app.api4.RetrofitProvider
import app.common.request.request
import app.game.api.GameApi
import app.log6.LogFacade

object GameHeartBeat {

    private val tag = GameHeartBeat::class.java.simpleName

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Re-arms itself after each send, giving one beat per 30000 ms until the queue is cleared.
     */
    private var heartBeatTask = object : Runnable {
        override fun run() {
            sendHeartBeat()
            // Schedule the next heartbeat after the defined interval
            handler.postDelayed(this, 30000)
        }
    }

    private var gameTry: String? = null

    private fun sendHeartBeat() {
        LogFacade.info(tag, "apiHeartBeat::mGameTry:${gameTry}")
        // Retrieve the GameApi service from RetrofitProvider.
        RetrofitProvider.ApiHolder.getInstanceForClass(GameApi::class.java)
            .roomHeartBeat(gameTry)
            .request {
                // The reply is discarded, and later beats are unaffected by failures.
                onSuccess { _, _ -> }
            }
    }

    /**
     * Clearing the handler first keeps only one repeating chain alive, even after repeated start
     * calls.
     */
    fun start(gameTry: String?) {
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
