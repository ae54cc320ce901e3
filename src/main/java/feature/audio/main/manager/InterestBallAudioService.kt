package feature.audio.main.manager

import android.content.Context
import app.rtc.types.LiveMode
import app.rtc.types.RtcProvider
import app.rtc.types.RtcRole
import cn.com.lorlalor.bean.InterestBallRoomDetail
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.service.IRtcService

/** The interest-ball room's audio: the room's RTC channel (the app's [RtcService]), heard as an audience, spoken in on the mic. */
class InterestBallAudioService(private val context: Context?) {
    private var rtc: IRtcService? = null

    /** Joins the room's channel (its server's token and channel) as an audience; [onJoined] once asked. */
    fun joinChannel(room: InterestBallRoomDetail?, onJoined: () -> Unit) {
        val server = room?.rtc_server ?: return
        val context = context ?: return
        val service = rtc ?: RtcService.getInstance(context, RtcProvider.ZEGO.value) ?: return
        rtc = service
        service.setLiveMode(LiveMode.AUDIO_LIVE)
        service.joinChannel(server.access_token, server.push_url, server.channel_id, RtcRole.AUDIENCE)
        onJoined()
    }

    /** Speaks in the channel while [speaking], else only listens. */
    fun changeRole(speaking: Boolean) {
        rtc?.changeRole(if (speaking) RtcRole.MIC_SPEAKER else RtcRole.AUDIENCE)
        rtc?.muteLocalAudioStream(!speaking)
    }

    /** The channel's engine once the room joined it. */
    fun getAudioEngine(): IRtcService? = rtc

    fun leaveChannel() {
        rtc?.takeIf { it.isJoinChannelInvoked() }?.leaveChannel()
        rtc = null
    }
}
