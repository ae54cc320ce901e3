package app.zalvonor.api

import com.cydanix.core.common.data.ralrirel.RalrirelFriendExpendBean
import com.cydanix.core.common.data.zalvonor.ZalvonorResultBean
import com.cydanix.core.common.data.zalvonor.ReceiveRelationListBean
import com.cydanix.core.common.data.live.DefaultSpinePetInfo
import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.zalvonor.bean.ApplyRelationCustomBody
import com.cydanix.zalvonor.bean.OneDayCpStatus
import com.daltavia.core.common.api.ResponseBaseBean
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Body
import okhttp3.RequestBody

/**
 * 专属用户关系相关 API 接口
 *
 * 该接口包含专属用户资格申请、资格查看、以及资产接口等
 */

interface RelationApi {

    /** Reports what the user did with the app-market comment dialog (1 rate, 2 feedback, 3 closed). */
    @FormUrlEncoded
    @POST("members/v1/market_comment/report")
    fun reportAction(@Field("device_id") deviceId: String, @Field("action") action: Int): Call<ResponseBaseBean<Any?>>

    /**
     * 专属用户资格申请
     * @param body 申请请求体
     * @return 申请结果响应
     */
    @POST("/members/v1/intimacy_relation/apply")
    fun applyRelation(@Body body: ApplyRelationCustomBody): Call<ResponseBaseBean<Any>>

    /**
     * 专属用户资格申请
     * @param body 请求体
     * @return 申请结果响应
     */
    @POST("/members/v1/intimacy_relation/apply")
    fun applyRelationRaw(@Body body: RequestBody): Observable<ResponseBaseBean<Any>>

    /**
     * 展示专属用户
     * @param applyId 申请ID
     * @return 展示结果
     */
    @GET("/members/v1/intimacy_relation/request_showed")
    fun showRequest(@Query("apply_id") applyId: Int): Observable<ResponseBaseBean<Any>>

    /**
     * 切换专属用户信物状态
     * @param targetId 用户ID
     * @param giftId 礼物ID
     * @return 切换结果响应
     */
    @FormUrlEncoded
    @POST("member-asset/v1/switch_zalvonor")
    fun switchZalvonor(
        @Field("target_id") targetId: String,
        @Field("gift_id") giftId: Int
    ): Observable<ResponseBaseBean<Any>>

    /**
     * 获取专属用户资格列表
     * @param targetId 专属用户ID
     * @return 专属用户资格列表
     */
    @GET("/members/v1/intimacy_relation/keepsakes")
    fun getKeepsakes(
        @Query("target_id") targetId: String
    ): Observable<ResponseBaseBean<ZalvonorResultBean>>

    /**
     * 查看亲密用户是否到达
     * @return 待展示的亲密用户列表
     */
    @GET("/members/v1/intimacy_relation/request_arrived")
    fun getRequestArrived(): Observable<ResponseBaseBean<ReceiveRelationListBean>>

    /**
     * 获取专属用户总资产显示值
     * @param targetId 用户ID
     * @return 总资产数据
     */
    @GET("/members/v1/intimacy_relation/relation_members_new")
    fun getRelationMembers(@Query("targetId") targetId: String): Call<ResponseBaseBean<RalrirelFriendExpendBean>>

    /**
     * 获取默认精灵小球信息
     * @return 精灵小球信息
     */
    @GET("/members/v1/pet/dress/default")
    fun getDefaultPet(): Call<ResponseBaseBean<DefaultSpinePetInfo?>?>

    /**
     * 检查指定用户是否已在一天 CP 关系中
     * @param targetId 对方用户 ID
     * @return 一天 CP 状态
     */
    @GET("/members/v1/intimacy_relation/one_day_cp_status")
    fun getOneDayCpStatus(@Query("target_id") targetId: String): Call<ResponseBaseBean<OneDayCpStatus?>?>

    /**
     * 获取 CP 空间信息
     * @param myId 自己的 ID
     * @param targetId 对方的 ID
     * @return CP 空间数据
     */
    @GET("/members/v1/intimacy_relation/cp_space")
    fun getCpSpace(@Query("member_id") myId: String, @Query("target_id") targetId: String): Observable<ResponseBaseBean<ZalvonorResultBean?>?>

    // ==================== 专属用户资产相关接口 ====================

    /**
     * 专属用户赠送资产购买入口接口
     * @param activityType 活动类型，缺省为1
     * @param progress 进度，缺省为0
     * @return 购买结果
     */
    @FormUrlEncoded
    @POST("v1/activity/asset_activity")
    fun purchaseAssetActivity(
        @Field("activity_type") activityType: Int? = 1,
        @Field("progress") progress: Int? = 0
    ): Call<ResponseBaseBean<Any?>?>

    /**
     *  获取用户花园首次付款状态
     *  @return 首次付款状态
     */
    @GET("/v1/activity/garden_first_paid_status")
    fun getFirstPayStatus(): Call<ResponseBaseBean<FirstPayStatusBean>>

    /**
     * 专属用户赠送资产购买入口选择页接口
     *  @param activityType 活动类型
     *  @return 资产活动数据
     */
    @GET("v1/activity/asset_activity")
    fun getAssetActivity(
        @Query("activity_type") activityType: Int?
    ): Call<ResponseBaseBean<ActivityCPGiftPackageBean>>

}
