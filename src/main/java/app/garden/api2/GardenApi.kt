/*
 * Declares the garden game's suspend Retrofit endpoints for reading the garden, seeds, earnings,
 * steal and relation lists, planting, picking and upgrading, plus member-asset wallet,
 * questionnaire and paid-relation calls. Callers get an implementation from the companion's
 * create, which builds it through RetrofitProvider with the default base URL. Some paths are
 * shared: both pick methods POST /v1/garden/pick with target_uid, and both relation methods GET
 * /v1/garden/relation_list. In each pair the same call is decoded into a different response type.
 */
package app.garden.api2

import app.annotation.MethodAnnotation
import app.api4.RetrofitProvider
import com.quararo.game.game_common.bean.GardenGameStealListBean
import com.cydanix.feature.common.bean.bean.TtFriendListResponse
import com.cydanix.pay.api.bean.NewRoseResponse
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.bean.GardenPickResult
import com.velneto.game.mining.bean.GardenSeedsBean
import com.velneto.game.mining.bean.MiningGameUpgradeResultBean
import com.velneto.game.mining.bean.PlantResponseBean
import com.velneto.game.mining.bean.PlaymateStateBean
import com.velneto.game.mining.bean.RecommendRoomInfo
import com.velneto.game.mining.bean.RewardedSurveyEntryBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GardenApi {
    /**
     * Decodes the pick response as GardenGameInfoBean.Earnings, while pickFruit decodes the same
     * request as GardenPickResult.
     */
    @MethodAnnotation
    @FormUrlEncoded
    @POST("/v1/garden/pick")
    suspend fun pickEarnings(@Field("target_uid") targetUid: String): GardenGameInfoBean.Earnings

    @MethodAnnotation
    @GET("/v1/garden/auto_incomes")
    suspend fun autoIncomes(): GardenGameInfoBean.Earnings

    @MethodAnnotation
    @GET("/member-asset/v1/questionnaire_appear")
    suspend fun questionnaireAppear(): RewardedSurveyEntryBean

    @MethodAnnotation
    @GET("/v1/garden/steal_list")
    suspend fun stealList(): GardenGameStealListBean

    /**
     * Sends seed_type as a form field, which is why FormUrlEncoded is required here.
     */
    @MethodAnnotation
    @FormUrlEncoded
    @POST("/v1/garden/plant")
    suspend fun plantSeed(@Field("seed_type") seedType: Int): PlantResponseBean


    /**
     * 采摘果实 接口地址
     */
    @MethodAnnotation
    @FormUrlEncoded
    @POST("/v1/garden/pick")
    suspend fun pickFruit(@Field("target_uid") target_uid: String): GardenPickResult


    /*** 我的花园游戏信息 */
    @MethodAnnotation
    @GET("/v1/garden/my_garden")
    suspend fun myGarden(): GardenGameInfoBean

    /**
     * 我的种子信息
     */
    @MethodAnnotation
    @GET("/v1/garden/my_seeds")
    suspend fun mySeeds(): GardenSeedsBean

    /**
     * Because this path has no leading slash, Retrofit resolves it against the base URL's path
     * rather than the host root. All five values are sent as form fields, and the body is returned
     * untyped.
     */
    @MethodAnnotation
    @FormUrlEncoded
    @POST("members/v1/members/paid_relation")
    suspend fun paidRelation(
        @Field("target") targetId: String,
        @Field("type") type: Int,
        @Field("scene_id") scene_id: Int,
        @Field("scene_type") sceneType: String,
        @Field("gift_id") gift_id: Int,
    ): Any
    /**
     * 游玩状态信息
     */
    @MethodAnnotation
    @GET("/v1/garden/relation_list")
    suspend fun playmateState(
        @Query("page") page: Int = 1,
        @Query("sence") sence: Int = 1,
    ): PlaymateStateBean


    /**
     * Shares the playmateState endpoint but sends only page, so no sence parameter is added, and
     * it decodes the result as TtFriendListResponse.
     */
    @MethodAnnotation
    @GET("/v1/garden/relation_list")
    suspend fun relationList(@Query("page") page: Int): TtFriendListResponse


    /**
     * When from is left null, Retrofit leaves the from query parameter out entirely.
     */
    @MethodAnnotation
    @GET("/v1/garden/rec_room")
    suspend fun recommendRoom(@Query("from") from: String? = null): RecommendRoomInfo.Item

    @MethodAnnotation
    @GET("/member-asset/v1/wallet/info")
    suspend fun walletInfo(@Query("target_Id") targetId: String): NewRoseResponse

    /**
     * Is a POST with no fields, so it has no FormUrlEncoded annotation.
     */
    @MethodAnnotation
    @POST("/v1/garden/upgrade")
    suspend fun upgradeGarden(): MiningGameUpgradeResultBean



    companion object {
        fun create(type: RetrofitProvider.ClientType = RetrofitProvider.ClientType.FULL): GardenApi {
            return RetrofitProvider.getInstanceWithDefaultUrl(type = type, GardenApi::class.java)
        }
    }


}
