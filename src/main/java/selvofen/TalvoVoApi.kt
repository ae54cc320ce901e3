/*
 * Declares the Retrofit endpoints for family-room pairing and love-value features, all under the
 * /live/v1/family path. Each method only builds a Call; nothing is sent until a caller executes or
 * enqueues it. Every endpoint except getFakeCpList is a form-encoded POST that sends its @Field
 * values in the body; getFakeCpList is a GET that sends scene_id as a query parameter. Retrofit
 * leaves out any @Field whose value is null, so passing a null scene or mic id drops that key from
 * the request. Every response is wrapped in ResponseBaseBean; only getFakeCpList has a typed
 * payload (PretendCpLoveValueListBean), and the rest use Any?.
 */
package selvofen

import com.cydanix.dranolor.dranolor_api.pretendcp.bean.PretendCpLoveValueListBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
/**
 * The name sent on the wire comes from each annotation, not from the Kotlin parameter name. For
 * example, iterateProgress takes a parameter called ope but sends it as "progress". Some methods
 * use snake_case parameter names and others camelCase, and this has no effect on the request.
 */
interface TalvoVoApi {
    /**
     * 选择配对
     */
    @FormUrlEncoded
    @POST("/live/v1/family/select_pairing")
    fun selectPairing(
        @Field("scene_id") sceneId: Int?,
        @Field("mic_num") micNum: Int?
    ): Call<ResponseBaseBean<Any?>>

    /**
     * 获取假cp列表
     */
    @GET("/live/v1/family/fake_cp_list")
    fun getFakeCpList(@Query("scene_id") sceneId: Int): Call<ResponseBaseBean<PretendCpLoveValueListBean?>>

    /**
     * 获取新的随机配对文案
     */
    @FormUrlEncoded
    @POST("/live/v1/family/random_change_text")
    fun randomChangeText(@Field("scene_id") sceneId: Int?): Call<ResponseBaseBean<Any?>>

    /**
     * 再次发起假cp
     */
    @FormUrlEncoded
    @POST("/live/v1/family/fake_cp_again")
    fun fakeCpAgain(@Field("scene_id") sceneId: Int?): Call<ResponseBaseBean<Any?>>

    /**
     * 设置假cp模式
     */
    @FormUrlEncoded
    @POST("/live/v1/family/fake_cp_mode")
    fun setFakeCpMode(
        @Field("room_id") room_id: Int?,
        @Field("scene_id") scene_id: Int?,
        @Field("ope") ope: Int
    ): Call<ResponseBaseBean<Any?>>

    /**
     * 保存publish图片
     */
    @FormUrlEncoded
    @POST("/live/v1/family/save_publish_image")
    fun savePublishImage(
        @Field("scene_id") sceneId: Int?,
        @Field("image") image: String
    ): Call<ResponseBaseBean<Any?>>

    /**
     * 公布好感度
     */
    @FormUrlEncoded
    @POST("/live/v1/family/publish_love")
    fun publishLove(
        @Field("scene_id") scene_id: Int?,
        @Field("lv") lv: Int,
        @Field("pairs") pairs: String
    ): Call<ResponseBaseBean<Any?>>

    /**
     * 查询配对
     */
    @FormUrlEncoded
    @POST("/live/v1/family/pairs_inquiry")
    fun queryPairs(@Field("scene_id") sceneId: Int?): Call<ResponseBaseBean<Any?>>

    /**
     * 集齐进度
     */
    @FormUrlEncoded
    @POST("/live/v1/family/iterate_progress")
    fun iterateProgress(
        @Field("scene_id") sceneId: Int?,
        @Field("progress") ope: Int
    ): Call<ResponseBaseBean<Any?>>

    /**
     * 获取场景列表
     */
    @FormUrlEncoded
    @POST("/live/v1/family/get_scene_list")
    fun getSceneList(
        @Field("scene_id") sceneId: Int?,
        @Field("text_id") textId: String
    ): Call<ResponseBaseBean<Any?>>

    /**
     * 切换到下一个麦位
     */
    @FormUrlEncoded
    @POST("/live/v1/family/switch_next_mic")
    fun switchNextMic(@Field("scene_id") sceneId: Int?): Call<ResponseBaseBean<Any?>>


    /**
     * 回复配对
     */
    @FormUrlEncoded
    @POST("/live/v1/family/pairs_response")
    fun pairsResponse(
        @Field("scene_id") scene_id: Int?,
        @Field("ope") ope: Int
    ): Call<ResponseBaseBean<Any?>>

    /**
     * 切换到指定麦位
     */
    @FormUrlEncoded
    @POST("/live/v1/family/switch_definite_mic")
    fun switchDefiniteMic(
        @Field("scene_id") sceneId: Int?,
        @Field("mic_num") micNum: Int?
    ): Call<ResponseBaseBean<Any?>>
}
