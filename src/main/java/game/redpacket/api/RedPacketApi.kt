package game.redpacket.api

import app.annotation.MethodAnnotation
import app.api4.RetrofitProvider
import com.quararo.game.game_redpackage.bean.GameGetRedPackageWayResponse
import com.quararo.game.game_redpackage.bean.GameRedPackageRecordResponse
import com.quararo.game.game_redpackage.bean.GameWithDrawRecordListResponse
import com.quararo.game.game_redpackage.bean.GameWithDrawResponse
import com.quararo.game.game_redpackage.bean.GameWithdrawCheckResponse
import com.quararo.game.game_redpackage.bean.RecommendRoomInfo
import com.cydanix.feature.common.bean.bean.GameRedPackageInfoBean
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2
import oOoOoo0o.o0O0O0Oo_2
import oOoOoo0o.o0O0OO0_2
import oOoOoo0o.o0O0OOO0_2
import oOoOoo0o.o0OO000_2
import oOoOoo0o.o0OO00o0_2

/**
 * Red packet records, exchange and withdrawal calls. The withdrawal pre-check and the request are
 * both keyed by stage_id. Every call except requestRecommendLiveRoom returns a wrapper that the
 * caller still has to run. requestRecommendLiveRoom is a suspend call that returns the item
 * directly, so it must be called from a coroutine.
 */
interface RedPacketApi {

    /**
     * Only page is required. cost_type, only_exchange and page_size fall back to their defaults,
     * and pages hold 20 entries unless pageSize is given.
     */
    @o0O0OOO0_2("member-asset/v1/wallet/income_sharing_coin_list")
    fun getRedPackageRecordList(
        @o0OO00o0_2("page") page: Int,
        @o0OO00o0_2("cost_type") cost_type: Int = 7,
        @o0OO00o0_2("only_exchange") only_exchange: Boolean = false,
        @o0OO00o0_2("page_size") pageSize: Int = 20
    ): o0OO0O0_2<ResponseBaseBean<GameRedPackageRecordResponse>>

    /**
     * 获取推荐直播间
     */
    @MethodAnnotation
    @o0O0OOO0_2("/v1/garden/rec_room")
    suspend fun requestRecommendLiveRoom(
        @o0OO00o0_2("from") from: String? = null
    ): RecommendRoomInfo.Item

    // 微信授权
    @o0O0OO0_2
    @o0OO000_2("/cash_requests/v1/wechat_auth")
    fun wechatAuth(
        @o0O0O0Oo_2("code") code: String
    ): o0OO0O0_2<ResponseBaseBean<Any>>

    // 获取领取红包路径
    @o0O0OOO0_2("/v1/garden/red_packet/receive_path")
    fun getRedPacketReceivePath(): o0OO0O0_2<ResponseBaseBean<GameGetRedPackageWayResponse>>

    // 获取红包信息
    @o0O0OOO0_2("/cash_requests/v1/garden_red_packets/preview")
    fun getRedPacketPreview(): o0OO0O0_2<ResponseBaseBean<GameRedPackageInfoBean>>

    // 兑换红包
    @o0O0OO0_2
    @o0OO000_2("/cash_requests/v1/garden_red_packets/exchange")
    fun exchangeRedPacket(
        @o0O0O0Oo_2("stage_id") stage_id: Int
    ): o0OO0O0_2<ResponseBaseBean<Any>>

    // 提现
    @o0O0OO0_2
    @o0OO000_2("/cash_requests/v1/garden_red_packets/request")
    fun requestWithdraw(
        @o0O0O0Oo_2("stage_id") stage_id: Int,
        @o0O0O0Oo_2("cash_type") cash_type: Int,
        @o0O0O0Oo_2("force") force: Boolean
    ): o0OO0O0_2<ResponseBaseBean<GameWithDrawResponse>>

    // 提现预检查
    @o0O0OO0_2
    @o0OO000_2("/cash_requests/v1/garden_red_packets/cash_check")
    fun checkWithdraw(
        @o0O0O0Oo_2("stage_id") stage_id: Int
    ): o0OO0O0_2<ResponseBaseBean<GameWithdrawCheckResponse>>

    // 提现记录
    @o0O0OOO0_2("cash_requests/v1/garden_red_packets/cash_history")
    fun getWithdrawRecordList(
        @o0OO00o0_2("page") page: Int,
        @o0OO00o0_2("page_size") pageSize: Int = 20
    ): o0OO0O0_2<ResponseBaseBean<GameWithDrawRecordListResponse>>

    companion object {

        // Uses the FULL client type unless told otherwise. Paths resolve against the provider's
        // default base URL.
        fun create(type: RetrofitProvider.ClientType = RetrofitProvider.ClientType.FULL): RedPacketApi =
            RetrofitProvider.getInstanceWithDefaultUrl(type, RedPacketApi::class.java)
    }
}
