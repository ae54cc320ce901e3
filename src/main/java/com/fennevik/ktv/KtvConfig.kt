package com.fennevik.ktv

import app.api4.RetrofitProvider
import app.session.AuthSession
import cn.com.elradex.live.businiss.ktv.bean.KTVProgram
import framework.app.common.live.business.manager.VideoRoomManager

/**
 * The video room's KTV settings: its modes (sing, listen), the host's role (the room's presenter,
 * who picks and cuts the songs), the song rows' states, and where the song requests go.
 */
class KtvConfig {
    companion object {
        private const val HOST = "host"
        private const val SING = "sing"
        private const val LISTEN = "listen"

        @JvmStatic fun hostRole(): String = HOST
        /** The video room has no deputy host: no member's role is this. */
        @JvmStatic fun getSubLeaderRole(): String? = null
        @JvmStatic fun getPresenterMode(): String = HOST
        @JvmStatic fun ktvSource(): String = HOST
        @JvmStatic fun singTag(): String = HOST

        @JvmStatic fun singMode(): String = SING
        @JvmStatic fun kSongScene(): String = SING
        @JvmStatic fun listenMode(): String = LISTEN
        @JvmStatic fun listenScene(): String = LISTEN

        /** A song row's tag while its files load, and once they are in. */
        @JvmStatic fun selectingTag(): String = "selecting"
        @JvmStatic fun finishedTag(): String = "finished"

        /** Where a picked song comes from, as the song requests name it. */
        @JvmStatic fun sourceId(): String = "video_room"
        @JvmStatic fun stopAction(): String = "stop"

        @JvmStatic fun getUserId(): String? = AuthSession.getUserId()
        @JvmStatic fun userId(): String? = AuthSession.getUserId()

        @JvmStatic fun getBaseUrl(): String = RetrofitProvider.baseUrl
        @JvmStatic fun baseUrl(): String = RetrofitProvider.baseUrl
        @JvmStatic fun apiConfig(): String = RetrofitProvider.baseUrl
        @JvmStatic fun serviceConfig(): String = RetrofitProvider.baseUrl

        /** The song the room's KTV program plays now. */
        @JvmStatic fun getCurrentMusic(): KTVProgram? = VideoRoomManager.getCurrentProgram()?.ktv?.program
    }
}
