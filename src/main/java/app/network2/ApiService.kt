/*
 * Declares the HTTP endpoints as a Retrofit interface, where each method only builds a Call that
 * the caller must execute or enqueue. The response body is parsed into ResponseBaseBean or
 * ResponseWrapper around the named bean. Retrofit leaves out any query or form field passed as
 * null.
 */
package app.network2

import com.cydanix.dialog.QualityUserGiftInfo
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.cydanix.msg.msg_common.bean.TopEncounterBean
import com.cydanix.startup.bean.CheckUploadBean
import com.cydanix.startup.bean.CommonImgDialogInfo
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import com.daltavia.core.common.api.ResponseBaseBean
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Paths with a leading slash resolve against the host root and drop any path in the base URL,
 * while paths without one, such as v1/match/pop_up/meet, are appended to the base URL's path.
 */
interface ApiService {


    /**
     * 活动弹窗信息
     * @param scene    返回弹窗信息的场景
     */
    @GET("/v1/activity/personal_recharge_rebate/popup")
    fun getRechargePopup(@Query("scene") scene: String?, @Query("room_id") roomId: String?): Call<ResponseBaseBean<CommonImgDialogInfo?>?>


    /**
     * app 启动时接口
     * @param isFirst 是否首次启动
     */
    @GET("/v1/app/start")
    fun appStart(@Query("app_launch_request") isFirst: Boolean): Call<ResponseBaseBean<Any?>?>


    /**
     * 顶部遇见弹窗
     */
    @GET("v1/match/pop_up/meet")
    fun getTopEncounterPopup(): Call<ResponseBaseBean<TopEncounterBean?>?>

    /**
     * 优质用户弹窗信息
     */
    @GET("/members/v1/quality_user_pop")
    fun getQualityUserPopup(@Query("competin_name") name: String?): Call<ResponseBaseBean<QualityUserGiftInfo?>>
    /**
     * Checks whether uploading a crash report is allowed, with the answer carried in
     * CheckUploadBean.
     */
    @GET("/versions/v1/crash_reports/can_upload")
    fun canUploadCrashReport(): Call<ResponseBaseBean<CheckUploadBean?>?>
    /**
     * Sends a single multipart part, which the caller builds with its form name and file content.
     */
    @POST("/versions/v1/crash_reports/upload_log")
    @Multipart
    fun uploadCrashLog(@Part log: MultipartBody.Part): Call<ResponseBaseBean<Any?>?>

    /**
     * 用户自定义配置
     */
    @FormUrlEncoded
    @POST("members/v1/cfg/user_define")
    fun fetchUserDefineConfig(
        @Field("act") act: Int?,
        @Field("scene_type") scene_type: String?,
        @Field("scene_value") scene_value: Int?
    ): Call<ResponseWrapper<Any>>

    /**
     * 推荐房间弹窗
     */
    @GET("members/v1/recommend_room_pop_top")
    fun getRecommendRoomPopup(): Call<ResponseBaseBean<RecomRoomPopInfo?>?>


}
