/*
 * Declares a Retrofit service for gift, package, frame, guard-rank and member endpoints. Retrofit
 * generates the implementation, so each method maps to one HTTP request and keeps no state of its
 * own. GET methods put their arguments in the query string, while the @FormUrlEncoded POST methods
 * send them as form fields. Retrofit leaves out a query parameter or field whose value is null, so
 * the nullable arguments are optional in the request. A List passed to @Field repeats the name
 * once per element, so two targets are sent as target_id_list[]=a&target_id_list[]=b. Paths that
 * begin with a slash resolve against the host root rather than under any path in the base URL,
 * unlike the relative paths beside them. The non-suspend methods only build a Call, and nothing is
 * sent until the caller executes or enqueues it.
 */
package app.gift.request

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.guard.GuardWallBean
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.gift.view.panel.bean.ConsumeGoldResponse
import com.daltavia.business.gift.view.panel.bean.GiftBannerResponse
import com.daltavia.business.gift.view.panel.bean.GiftFrameResponse
import com.daltavia.business.gift.view.panel.bean.GiftPackageResponse
import com.daltavia.business.gift.view.panel.bean.GiftPiecePackageResponse
import com.daltavia.business.gift.view.panel.bean.GiftResponse
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.core.common.api.ResponseBaseBean

import java.util.ArrayList

import app.annotation.MethodAnnotation

import retrofit2.Call
/**
 * Gift, package, frame, guard-rank and member-info calls. Most return a Call wrapping
 * ResponseBaseBean. getGiftBanner returns its response type without that wrapper.
 * getGiftPieceListSuspend reads the same path as getGiftPieceList, but as a suspend call it yields
 * GiftPiecePackageResponse directly rather than a Call. Callers of the two send methods pick
 * between one target (sendGifts, which can name a package item) and a target list (sendGiftsMulti,
 * sent as target_id_list[] alongside target_id).
 */
interface GiftApi {
    /**产品公共礼物列表 约会礼物*/
    @GET("member-asset/v1/gift_list")
    fun loadGiftList(
            @Query(value = "category") category: String?,
            @Query(value = "target_id") targetId: String?,
            @Query(value = "scene") scene: String?
    ): Call<ResponseBaseBean<GiftResponse>>


    /**产品公共送礼物接口*/
    @FormUrlEncoded
    @POST("member-asset/v1/send_gifts_multi")
    fun sendGiftsMulti(
        @Field("gift_id") giftId: Int,
        @Field("gift_count") count: Int,
        @Field("target_source") target_source: String?,
        @Field("scene_type") sceneType: String?,
        @Field("scene_id") sceneId: String?,
        @Field("category") category: String?,
        @Field("target_id") targetId: String?,
        @Field("sku_type") sku_type: String?,
        @Field("uuid") uuid: String?,
        @Field("target_id_list[]") targetIdList: List<String>?
    ): Call<ResponseBaseBean<GiftSend>>

    /**产品公共礼物接口*/
    @GET("member-asset/v1/asset")
    fun getAsset(): Call<ResponseBaseBean<GiftRoseResponse>>


    /**产品公共赠送礼物 v1*/
    @FormUrlEncoded
    @POST("member-asset/v1/send_gifts")
    fun sendGifts(
            @Field("gift_id") giftId: Int,
            @Field("package_item_id") package_gift_id: Int?,
            @Field("gift_count") count: Int,
            @Field("target_source") target_source: String?,
            @Field("scene_type") sceneType: String?,
            @Field("scene_id") sceneId: String?,
            @Field("category") category: String?,
            @Field("target_id") targetId: String?,
            @Field("sku_type") sku_type: String?,
            @Field("uuid") uuid: String?
    ): Call<ResponseBaseBean<GiftSend>>

    /**产品公共换挂件接口*/
    @FormUrlEncoded
    @POST("member-asset/v1/wear_frame")
    fun wearFrame(
            @Field("avatar_frame_id") avatar_frame_id: Int?,
            @Field("gift_id") gift_id: Int?
    ): Call<ResponseBaseBean<GiftSend>>

    /**
     * 送礼弹窗运营位
     */
    @GET("v3/operation/gift")
    fun getGiftBanner(
        @Query(value = "scene") scene: String?
    ): Call<GiftBannerResponse>

    /**
     * 获取守护榜
     */
    @GET("member-asset/v1/guard_rank")
    fun getGuardRank(
        @Query(value = "target_id") targetId: String?,
        @Query(value = "show_type") showType: Int?
    ): Call<ResponseBaseBean<ArrayList<GuardWallBean>>>

    /**v1 获取背包礼物和包裹列表*/
    @GET("member-asset/v1/package_list")
    fun getPackageList(
            @Query("category") category: String?
    ): Call<ResponseBaseBean<GiftPackageResponse>>


    /**产品公共合成接口*/
    @FormUrlEncoded
    @POST("/member-asset/v1/gift_piece_compose")
    fun composeGiftPiece(
            @Field("item_id") id: String?
    ):Call<ResponseBaseBean<Gift>>

    /**获取挂件列表*/
    @GET("member-asset/v1/frame_list")
    fun getFrameList(): Call<ResponseBaseBean<GiftFrameResponse>>

    /**大接口：获取礼物，包裹，碎片列表*/
    @GET("/member-asset/v1/gift_piece_list")
    fun getGiftPieceList(@Query("category") category: String?): Call<ResponseBaseBean<GiftPiecePackageResponse>>

    /**大接口：获取包裹，碎片列表*/
    @MethodAnnotation
    @GET("/member-asset/v1/gift_piece_list")
    suspend fun getGiftPieceListSuspend(@Query("category") category: String?): GiftPiecePackageResponse


    /**
     * Takes no arguments, so the request is the bare relative path, appended under the base URL's
     * path. Callers read the ConsumeGoldResponse from inside the ResponseBaseBean wrapper, as with
     * most calls here. Each returned Call can be executed or enqueued only once, so a retry needs
     * a new call to this method or clone() on the old one.
     */
    @GET("member-asset/v1/consume_gold")
    fun getConsumeGold(): Call<ResponseBaseBean<ConsumeGoldResponse>>

    /**获取用户信息*/
    @GET("members/v1/info")
    fun getMemberInfo(
            @Query("member_id") memberId: String?
    ): Call<ResponseBaseBean<Member>>

}
