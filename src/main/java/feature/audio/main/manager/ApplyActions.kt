package feature.audio.main.manager

import android.view.View
import android.widget.TextView
import app.session.AuthSession as AppSession
import cn.com.bririrel.view.BallClosedInfoView
import cn.com.lorlalor.bean.InterestBallRoomDetail
import feature.audio.main.listener.RoomActionListener

/**
 * The interest-ball room's back button: a room that didn't load or is closed, and the leader's own
 * room, are left; anyone else goes on listening in the float window, off the mic.
 */
class ApplyActions(
    private val loadingText: TextView?,
    private val closedInfoView: BallClosedInfoView?,
    private val roomDetail: InterestBallRoomDetail?,
    private val listener: RoomActionListener
) {
    fun handleBack(room: InterestBallRoomDetail?) {
        val current = room ?: roomDetail
        if (current == null || loadingText?.visibility == View.VISIBLE ||
            closedInfoView?.visibility == View.VISIBLE || current.isSelfLeader()
        ) {
            listener.onExit(false)
            return
        }
        if (current.isInMic(AppSession.getInstance().getMember()?.id)) listener.onLeaveMic()
        listener.onExit(true)
    }
}
