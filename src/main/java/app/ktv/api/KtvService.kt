package app.ktv.api

import com.fennevik.bean.KTVScoreReportBean
import com.fennevik.bean.KtvRoleListBean
import com.fennevik.bean.KtvSingersWrapper
import com.fennevik.bean.KtvSongInfo
import com.fennevik.bean.KtvSongScoreBean
import com.fennevik.bean.OrderListBean
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2
import oOoOoo0o.o0O0O0Oo_2
import oOoOoo0o.o0O0OO0_2
import oOoOoo0o.o0O0OOO0_2
import oOoOoo0o.o0OO000_2
import oOoOoo0o.o0OO00o0_2
import oOoOoo0o.o0oO0O0o_2

/**
 * @description KTV服务接口
 */
interface KtvService {
    /**
     * 候麦列表
     */
    @o0O0OOO0_2("/live/v1/ktv/quick_singer_list")
    fun getQuickSingerList(
        @o0OO00o0_2("page") page: Int
    ): o0OO0O0_2<ResponseBaseBean<KtvSingersWrapper>>

    /**
     * 已点列表
     */
    @o0O0OOO0_2("/live/v1/ktv/order_list")
    fun getOrderList(
        @o0OO00o0_2("room_id") roomId: Int
    ): o0OO0O0_2<ResponseBaseBean<OrderListBean>>

    /**
     * 切歌
     * NOTE: 切换当前演唱的歌曲
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/ktv/cut_song")
    fun cutSong(
        @o0O0O0Oo_2("room_id") roomId: Int,
        @o0O0O0Oo_2("song_id") songId: String,
        @o0O0O0Oo_2("unique_id") uniqueId: String,
        @o0O0O0Oo_2("duration") duration: Long,
        @o0O0O0Oo_2("cp_id") cpId: String? = null
    ): o0OO0O0_2<ResponseBaseBean<Any>>

    /**
     * 结算
     */
    @o0O0OO0_2
    @o0OO000_2("live/v1/ktv/song_end_settle")
    fun settleSongEnd(
        @o0O0O0Oo_2("unique_id") uniqueId: Int?,
        @o0O0O0Oo_2("song_id") songId: String,
        @o0O0O0Oo_2("room_id") roomId: String
    ): o0OO0O0_2<ResponseBaseBean<Any>>

    /**
     * 置顶点歌
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/ktv/set_top")
    fun setTop(
        @o0O0O0Oo_2("room_id") roomId: Int,
        @o0O0O0Oo_2("song_id") songId: String,
        @o0O0O0Oo_2("unique_id") uniqueId: String
    ): o0OO0O0_2<ResponseBaseBean<Any>>

    /**
     * KTV 房间所有参与者列表
     */
    @o0O0OOO0_2("/live/v1/ktv/participant_list")
    fun getParticipantList(
        @o0OO00o0_2("room_id") roomId: Int
    ): o0OO0O0_2<ResponseBaseBean<KtvRoleListBean>>

    /**
     * 删除点歌
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/ktv/delete_song")
    fun deleteSong(
        @o0O0O0Oo_2("room_id") roomId: Int,
        @o0O0O0Oo_2("song_id") songId: String,
        @o0O0O0Oo_2("unique_id") uniqueId: String
    ): o0OO0O0_2<ResponseBaseBean<Any>>

    /**
     * 获取推荐歌曲
     */
    @o0O0OOO0_2("/live/v1/ktv/rec_song")
    fun recSong(
        @o0OO00o0_2("room_id") roomId: Int,
        @o0OO00o0_2("singer_name") songName: String
    ): o0OO0O0_2<ResponseBaseBean<KtvSongInfo>>

    /**
     * 下单指定歌曲
     */
    @o0O0OO0_2
    @o0OO000_2("/live/v1/ktv/order_song")
    fun orderSong(
        @o0O0O0Oo_2("room_id") roomId: Int,
        @o0O0O0Oo_2("song_id") songId: String,
        @o0O0O0Oo_2("lrc_token") lrcToken: String
    ): o0OO0O0_2<ResponseBaseBean<Any>>

    /**
     * 切换麦
     */
    @o0O0OO0_2
    @o0OO000_2("v1/room_intimate/mic_switch")
    fun micSwitch(
        @o0O0O0Oo_2("room_id") roomId: String,
        @o0O0O0Oo_2("type") type: Int
    ): o0OO0O0_2<ResponseBaseBean<String>>

    /**
     * 分数上报接口
     */
    @o0OO000_2("live/v1/ktv/report_score_newly")
    fun reportScore(@o0oO0O0o_2 body: KTVScoreReportBean): o0OO0O0_2<ResponseBaseBean<KtvSongScoreBean>>
}
