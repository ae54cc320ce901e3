package feature.room.live.api.callback

import cn.com.elradex.live.common.bean.BreakTheRoleMsg
import cn.com.elradex.member.bean.VideoRoom
import com.elradex.live.common.data.bean.IMCustomMsg
import java.util.ArrayList

/**
 * What the 1:1 video call's engine ([feature.call.live.api.core.stage.RoomManager], its presenters
 * and the call API) tells the call screen: the room's state, its stage views, the call timer, the
 * load failure, likes and gifts.
 */
interface LiveRoomCallback {
    /** The room (or its members' stage) changed: show the video of each member on stage. */
    fun refreshStageVideoView(room: VideoRoom?)

    /** A pushed room message carrying the room's new state. */
    fun onRoomInfoUpdate(msg: IMCustomMsg?)

    fun onCustomMsg(msg: IMCustomMsg?, isSelf: Boolean) {}

    fun onSpeakIds(speakIds: ArrayList<String>) {}

    fun onBreakTheRole(msg: BreakTheRoleMsg?)

    fun onBreakRuleStateChange(isBreakRule: Boolean)

    fun updateMemberVolume(room: VideoRoom?, account: String?, volume: Int)

    fun onSpeakerChanged(speaker: String?)

    fun onSpeakerSwitch(isOn: Boolean)

    fun onRtcType(rtcType: String)

    fun onVibrate()

    fun onCallTimeout()

    fun showGift()

    fun showLikeReceived(msg: String?, type: Int)

    fun onLikeReceived()

    fun onLikeInviteSuccess()

    fun showVideoLayout()

    fun showLoadFailed(msg: String?)

    /** After a load failure: a tap on the failure view starts the call again. */
    fun bindLoadLayoutClick()

    fun setLiveTimer(enable: Boolean)

    fun stopLiveAndResetView()

    fun resetStageItem()

    /** The call is over: release it; [finish] also leaves the screen. */
    fun finishLiveFragment(finish: Boolean)
}
