package feature.audio.main.manager

import android.content.Context
import cn.com.bririrel.view.InterestBallFloatView
import com.imuxuan.floatingview.FloatingMagnetView
import com.imuxuan.floatingview.FloatingView

/**
 * The interest-ball room's float window: keeps the room (its manager) while the room screen is
 * closed to the window, and gives it back to the next room screen.
 */
object VideoViewFactory {
    private var roomManager: InterestBallRoomManager? = null

    fun getRoomManager(): InterestBallRoomManager? = roomManager

    /** Keeps [manager]'s room and shows the float window over the app's screens. */
    fun showFloatWindow(context: Context, manager: InterestBallRoomManager?) {
        roomManager = manager
        val window = FloatingMagnetView(context).apply { addView(InterestBallFloatView(context)) }
        FloatingView.get().customView(window).add()
    }

    fun hideFloatWindow() {
        if (FloatingView.get().getView()?.getChildAt(0) is InterestBallFloatView) FloatingView.get().remove()
    }

    /** The kept room went back to a room screen. */
    fun reset() {
        roomManager = null
    }

    /** Leaves the kept room (its audio channel) and, unless [keepWindow], closes the window. */
    fun release(keepWindow: Boolean) {
        roomManager?.leaveRoom()
        roomManager?.getAudioService()?.leaveChannel()
        roomManager?.release()
        roomManager = null
        if (!keepWindow) hideFloatWindow()
    }
}
