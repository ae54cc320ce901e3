package dranolor.room

import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.nornevex.LoadingDialogHelper
import app.common3.ToastUtils
import app.foreground.ForegroundServiceManager
import com.fennevik.ktv.KtvManager
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.daltavia.core.wss.bean.WssParams
import app.router.config.Router
import util.NumberParser

class DranoLorManager {

    private object NoOpAction : Function0<Unit> {
        override fun invoke() {
            // Do nothing
        }
    }

    private object ResetStateAction : Function0<Unit> {
        override fun invoke() {
            LoadingDialogHelper.dismiss()
        }
    }

    private class OpenLiveRouteAction(
        private val msg: DranoLorRoomMsg?,
    ) : Function0<Unit> {
        override fun invoke() {
            Router.build("/friend/live")
                .addParameter(
                    "live_params",
                    LiveParamsBean().apply {
                        // The route's room_id comes from the PK room, and back_room_id from the
                        // enclosing room. Each is null when its id is absent.
                        val tempRoomId = msg?.room?.pk_room?.id
                        room_id = if (tempRoomId != null) NumberParser.parseInt(tempRoomId) else null
                        n_type = 1
                        val tempBackRoomId = msg?.room?.id
                        back_room_id = if (tempBackRoomId != null) NumberParser.parseInt(tempBackRoomId) else null
                    }
                )
                .build()
        }
    }

    private class PublicRoomMsgHandler(
        private val manager: DranoLorManager,
    ) : Function1<DranoLorRoomMsg?, Unit> {
        override fun invoke(msg: DranoLorRoomMsg?) {
            // Messages are handled only while the current room is a public live room. With no
            // current room, or any other type, the message is dropped.
            val isPublicRoom = manager.getCurrentRoom()?.isPublicLiveRoomType() == true
            if (isPublicRoom) {
                manager.handlePublicRoomMsg(msg!!)
            }
        }
    }

    private class RoomMsgDispatcher(
        private val manager: DranoLorManager,
        private val msg: DranoLorRoomMsg,
    ) : Function0<Unit> {
        override fun invoke() {
            manager.handlePublicRoomMsg(msg)
        }
    }

    private object ClearRoomIdParamsAction : Function1<WssParams, Unit> {
        override fun invoke(p1: WssParams) {
            p1.room_id = null
        }
    }

    private object KtvSongDispatcher : Function1<DranoLorRoomMsg, Unit> {
        override fun invoke(p1: DranoLorRoomMsg) {
            val songScore = p1.song
            if (songScore != null) {
                // Missing score members become an empty list; no score is shown without a song.
                KtvManager.showScore(songScore, p1.score_members ?: arrayListOf())
            }
        }
    }

    private class MicPermissionCallback(
        private val activity: FragmentActivity,
        private val manager: DranoLorManager,
    ) : Function1<Boolean, Unit> {
        override fun invoke(granted: Boolean) {
            if (granted) {
                // Strictly greater than TIRAMISU, so API 33 itself does not start the foreground
                // service.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    ForegroundServiceManager.startService(activity)
                }
            } else {
                // On denial the mic is switched with 0 on the warning view if one exists, the
                // failure is logged, and a toast asks the user to enable recording.
                val warningView = manager.getShareScreenWarning()
                warningView?.openOrCloseMic(0)
                manager.logRtcEvent("rtc_service", "reqeustIntimateMicSwitch", "request permission fail")
                ToastUtils.showToastWithGravity("请开启录音权限，开启后别人才能听到你的声音")
            }
        }
    }
}
