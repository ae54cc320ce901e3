package feature.audio.main.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.session.AuthSession as AppSession
import cn.com.lorlalor.bean.InterestBallRoomDetail
import feature.audio.main.contract.InterestBallView

/**
 * One interest-ball room as self is in it: its detail, its audio channel and the room's timed
 * tasks; it outlives the room screen while the float window keeps the room.
 */
class InterestBallRoomManager(private var view: InterestBallView?, context: Context?) {
    private val detail = InterestBallRoomDetail()
    private var audioService: InterestBallAudioService? = InterestBallAudioService(context)
    private val handler = RoomHandler()

    /** The main looper's handler for the room's timed tasks. */
    class RoomHandler : Handler(Looper.getMainLooper()) {
        fun postDelayedTask(task: Runnable, delay: Long) = postDelayed(task, delay)
    }

    fun getRoomDetail(): InterestBallRoomDetail = detail

    fun getAudioService(): InterestBallAudioService? = audioService

    fun getHandler(): RoomHandler = handler

    /** A new room screen takes the room over (from the float window). */
    fun attachView(view: InterestBallView) {
        this.view = view
    }

    /** Speaks in the channel when self is on the mic with an open mic, else only listens. */
    fun refreshAudioRole() {
        val self = detail.micMembersMap[AppSession.getInstance().getMember()?.id]
        audioService?.changeRole(self?.can_speak == true)
    }

    /** Enters the room again (after it failed to load). */
    fun reload() {
        view?.joinRoom(true)
    }

    /** Stops the room's timed tasks (the mic state reports). */
    fun leaveRoom() {
        handler.removeCallbacksAndMessages(null)
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)
        audioService = null
        view = null
    }
}
