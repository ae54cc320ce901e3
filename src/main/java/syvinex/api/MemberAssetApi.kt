package syvinex.api

import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.dress_up_mall.bean.TitleBeanResponse
import com.daltavia.business.gift.view.panel.bean.GiftFrameResponse
import com.daltavia.business.gift.view.panel.bean.GiftResponse
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET as Get
import retrofit2.http.FormUrlEncoded as Post
import retrofit2.http.POST as PostRequest
import retrofit2.http.Field as FormField
import retrofit2.http.Query
/**
 * Each method only describes a request under member-asset/v1; the presenter runs it with enqueue.
 */
interface MemberAssetApi {
    @Get("member-asset/v1/gift_list")
    fun getGiftList(@Query("category") category: String, @Query("target_id") targetId: String): Call<ResponseBaseBean<GiftResponse>>

    @Get("member-asset/v1/asset")
    fun getAsset(): Call<ResponseBaseBean<GiftRoseResponse>>

    /**
     * package_item_id may be null, for example when the gift is not sent from a package.
     */
    @Post
    @PostRequest("member-asset/v1/send_gifts")
    fun sendGift(
        @FormField("gift_id") giftId: Int,
        @FormField("package_item_id") package_gift_id: Int?,
        @FormField("gift_count") count: Int,
        @FormField("target_source") target_source: String,
        @FormField("scene_type") sceneType: String,
        @FormField("scene_id") sceneId: String,
        @FormField("category") category: String,
        @FormField("target_id") targetId: String,
        @FormField("sku_type") sku_type: String,
        @FormField("uuid") uuid: String
    ): Call<ResponseBaseBean<GiftSend>>

    /**
     * Posts ty with a nullable frame id and gift id; the presenter passes SyviNexContentBean
     * fields straight through.
     */
    @Post
    @PostRequest("member-asset/v1/wear_frame")
    fun wearAvatarFrame(
        @FormField("ty") type: Int,
        @FormField("avatar_frame_id") avatar_frame_id: Int?,
        @FormField("gift_id") gift_id: Int?,
        @FormField("room_id") roomId: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * Same path as getFrameList, but adds the type query and parses the result as
     * TitleBeanResponse instead of GiftFrameResponse.
     */
    @Get("member-asset/v1/frame_list")
    fun getFrameListByType(@Query("type") type: Int): Call<ResponseBaseBean<TitleBeanResponse>>

    @Get("member-asset/v1/frame_list")
    fun getFrameList(): Call<ResponseBaseBean<GiftFrameResponse>>

    @Get("member-asset/v1/mount/shop_list")
    fun getMountShopList(): Call<ResponseBaseBean<GiftResponse>>

    /**
     * A GET that sends room_id as an Int, while the wear calls send room_id as a String.
     */
    @Get("member-asset/v1/mount/buy")
    fun buyMount(@Query("gift_id") giftId: Int, @Query("room_id") roomId: Int): Call<ResponseBaseBean<Any>>

    @Get("member-asset/v1/mount/own_list")
    fun getMountOwnList(): Call<ResponseBaseBean<GiftResponse>>

    @Get("member-asset/v1/mount/action")
    fun actionMount(@Query("type") type: Int, @Query("mount_id") mountId: Int): Call<ResponseBaseBean<Any>>

    /**
     * Same endpoint and fields as wearAvatarFrame, so both methods send identical requests.
     */
    @Post
    @PostRequest("member-asset/v1/wear_frame")
    fun wearAvatarFrameInRoom(
        @FormField("ty") type: Int,
        @FormField("avatar_frame_id") avatar_frame_id: Int?,
        @FormField("gift_id") gift_id: Int?,
        @FormField("room_id") roomId: String
    ): Call<ResponseBaseBean<Any>>
}
