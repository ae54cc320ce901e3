/*
 * Retrofit service declaring the server endpoints for the red packet feature: income records, a
 * recommended room, WeChat authorization, red packet preview, exchange, withdraw checks and
 * requests, and withdraw history. Every method except requestRecommendLiveRoom returns a Retrofit
 * Call wrapping ResponseBaseBean, which callers must execute or enqueue themselves. The companion
 * create obtains an implementation from RetrofitProvider.
 */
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
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
interface RedPacketApi {

    /**
     * Retrofit resolves paths without a leading slash, like this one, against the base URL's path,
     * and paths starting with a slash against the host root. The Kotlin defaults fill in omitted
     * arguments, so cost_type, only_exchange and page_size are always sent as query parameters.
     */
    @GET("member-asset/v1/wallet/income_sharing_coin_list")
    fun getRedPackageRecordList(
        @Query("page") page: Int,
        @Query("cost_type") cost_type: Int = 7,
        @Query("only_exchange") only_exchange: Boolean = false,
        @Query("page_size") pageSize: Int = 20
    ): Call<ResponseBaseBean<GameRedPackageRecordResponse>>

    /**
     * 获取推荐直播间
     */
    @MethodAnnotation
    @GET("/v1/garden/rec_room")
    suspend fun requestRecommendLiveRoom(
        @Query("from") from: String? = null
    ): RecommendRoomInfo.Item

    // 微信授权
    @FormUrlEncoded
    @POST("/cash_requests/v1/wechat_auth")
    fun wechatAuth(
        @Field("code") code: String
    ): Call<ResponseBaseBean<Any>>

    // 获取领取红包路径
    @GET("/v1/garden/red_packet/receive_path")
    fun getRedPacketReceivePath(): Call<ResponseBaseBean<GameGetRedPackageWayResponse>>

    // 获取红包信息
    @GET("/cash_requests/v1/garden_red_packets/preview")
    fun getRedPacketPreview(): Call<ResponseBaseBean<GameRedPackageInfoBean>>

    // 兑换红包
    @FormUrlEncoded
    @POST("/cash_requests/v1/garden_red_packets/exchange")
    fun exchangeRedPacket(
        @Field("stage_id") stage_id: Int
    ): Call<ResponseBaseBean<Any>>

    // 提现
    @FormUrlEncoded
    @POST("/cash_requests/v1/garden_red_packets/request")
    fun requestWithdraw(
        @Field("stage_id") stage_id: Int,
        @Field("cash_type") cash_type: Int,
        @Field("force") force: Boolean
    ): Call<ResponseBaseBean<GameWithDrawResponse>>

    // 提现预检查
    @FormUrlEncoded
    @POST("/cash_requests/v1/garden_red_packets/cash_check")
    fun checkWithdraw(
        @Field("stage_id") stage_id: Int
    ): Call<ResponseBaseBean<GameWithdrawCheckResponse>>

    // 提现记录
    @GET("cash_requests/v1/garden_red_packets/cash_history")
    fun getWithdrawRecordList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int = 20
    ): Call<ResponseBaseBean<GameWithDrawRecordListResponse>>

    companion object {

        // Without an argument this uses the FULL client type.
        fun create(type: RetrofitProvider.ClientType = RetrofitProvider.ClientType.FULL): RedPacketApi =
            RetrofitProvider.getInstanceWithDefaultUrl(type, RedPacketApi::class.java)
    }
}
