/*
 * Declares the Retrofit endpoints of the member-asset service for gifts, avatar frames and mounts.
 * Retrofit turns each method into an HTTP request, and the Call it returns carries a body wrapped
 * in ResponseBaseBean. Nothing is sent until a caller enqueues or executes that Call.
 */
package syvinex.api

import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.dress_up_mall.bean.TitleBeanResponse
import com.daltavia.business.gift.view.panel.bean.GiftFrameResponse
import com.daltavia.business.gift.view.panel.bean.GiftResponse
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Field
import retrofit2.http.Query
interface MemberAssetApi {
    @GET("member-asset/v1/gift_list")
    fun getGiftList(@Query("category") category: String, @Query("target_id") targetId: String): Call<ResponseBaseBean<GiftResponse>>

    @GET("member-asset/v1/asset")
    fun getAsset(): Call<ResponseBaseBean<GiftRoseResponse>>

    @FormUrlEncoded
    @POST("member-asset/v1/send_gifts")
    fun sendGift(
        @Field("gift_id") giftId: Int,
        @Field("package_item_id") package_gift_id: Int?,
        @Field("gift_count") count: Int,
        @Field("target_source") target_source: String,
        @Field("scene_type") sceneType: String,
        @Field("scene_id") sceneId: String,
        @Field("category") category: String,
        @Field("target_id") targetId: String,
        @Field("sku_type") sku_type: String,
        @Field("uuid") uuid: String
    ): Call<ResponseBaseBean<GiftSend>>

    /**
     * Posts ty with a nullable frame id and gift id; the presenter passes SyviNexContentBean
     * fields straight through.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/wear_frame")
    fun wearAvatarFrame(
        @Field("ty") type: Int,
        @Field("avatar_frame_id") avatar_frame_id: Int?,
        @Field("gift_id") gift_id: Int?,
        @Field("room_id") roomId: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * Same path as getFrameList, but with the type query and parsed as TitleBeanResponse;
     * SyviNexPresenter passes a list position here.
     */
    @GET("member-asset/v1/frame_list")
    fun getFrameListByType(@Query("type") type: Int): Call<ResponseBaseBean<TitleBeanResponse>>

    /**
     * Without the type query, the same endpoint is parsed as GiftFrameResponse.
     */
    @GET("member-asset/v1/frame_list")
    fun getFrameList(): Call<ResponseBaseBean<GiftFrameResponse>>

    @GET("member-asset/v1/mount/shop_list")
    fun getMountShopList(): Call<ResponseBaseBean<GiftResponse>>

    /**
     * Room id here is an Int query, while the wear_frame methods send it as a String field.
     */
    @GET("member-asset/v1/mount/buy")
    fun buyMount(@Query("gift_id") giftId: Int, @Query("room_id") roomId: Int): Call<ResponseBaseBean<Any>>

    @GET("member-asset/v1/mount/own_list")
    fun getMountOwnList(): Call<ResponseBaseBean<GiftResponse>>

    @GET("member-asset/v1/mount/action")
    fun actionMount(@Query("type") type: Int, @Query("mount_id") mountId: Int): Call<ResponseBaseBean<Any>>

    /**
     * Same endpoint, fields and types as wearAvatarFrame, so both methods send identical requests.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/wear_frame")
    fun wearAvatarFrameInRoom(
        @Field("ty") type: Int,
        @Field("avatar_frame_id") avatar_frame_id: Int?,
        @Field("gift_id") gift_id: Int?,
        @Field("room_id") roomId: String
    ): Call<ResponseBaseBean<Any>>
}
